/*
 * Wires the three tool buttons of a VideoToolsDataView to its toSearch, toHistory and toRecode
 * handlers. It keeps each view so that unbind can detach its listener and drop the reference to
 * the target.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoToolsDataView_ViewBinding implements Unbinder {
  private VideoToolsDataView target;

  private View searchView1;

  private View historyView1;

  private View recodeView1;

  public VideoToolsDataView_ViewBinding(VideoToolsDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the handler in its message. Each
    // listener is a DebouncingOnClickListener, so a quick double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    searchView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    historyView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.recode, "method 'toRecode'");
    recodeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecode();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView1.setOnClickListener(null);
    searchView1 = null;
    historyView1.setOnClickListener(null);
    historyView1 = null;
    recodeView1.setOnClickListener(null);
    recodeView1 = null;
  }
}
