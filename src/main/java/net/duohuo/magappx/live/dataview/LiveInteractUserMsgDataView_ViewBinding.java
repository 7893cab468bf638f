/*
 * Binds the two text views of LiveInteractUserMsgDataView from a given root and routes their
 * clicks to toComment and toComment2 respectively; unbind detaches both listeners, clears the
 * fields and may be called only once.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LiveInteractUserMsgDataView_ViewBinding implements Unbinder {
  private LiveInteractUserMsgDataView target;

  private View view7f090d0c;

  private View view7f090d0e;

  public LiveInteractUserMsgDataView_ViewBinding(final LiveInteractUserMsgDataView target, View source) {
    this.target = target;

    View view;
    // Each view is fetched as a plain View first because it serves both as a field, after a cast
    // to TextView, and as a click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.text, "field 'textV' and method 'toComment'");
    target.textV = Utils.castView(view, R.id.text, "field 'textV'", TextView.class);
    view7f090d0c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'textV2' and method 'toComment2'");
    target.textV2 = Utils.castView(view, R.id.text2, "field 'textV2'", TextView.class);
    view7f090d0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment2();
      }
    });
  }

  @Override
  public void unbind() {
    LiveInteractUserMsgDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.textV2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    view7f090d0c.setOnClickListener(null);
    view7f090d0c = null;
    view7f090d0e.setOnClickListener(null);
    view7f090d0e = null;
  }
}
