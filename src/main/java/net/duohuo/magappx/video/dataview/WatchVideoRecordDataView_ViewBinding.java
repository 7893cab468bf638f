/*
 * Binds every annotated view of a WatchVideoRecordDataView into its fields and routes taps on the
 * item row and the delete button to itemClick and deleteClick. unbind reverses both by clearing
 * the fields and detaching the two listeners.
 */
package net.duohuo.magappx.video.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class WatchVideoRecordDataView_ViewBinding implements Unbinder {
  private WatchVideoRecordDataView target;

  private View itemClickView;

  private View deleteClickView;

  public WatchVideoRecordDataView_ViewBinding(final WatchVideoRecordDataView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the inflated layout or the view is
    // not of the given class. The layout must therefore supply each bound id with a matching type.
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.videoPicBoxv = Utils.findRequiredViewAsType(source, R.id.video_pic_box, "field 'videoPicBoxv'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.viewBoxV = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBoxV'", ViewGroup.class);
    // The item and delete views are looked up once and serve both as fields, through castView, and
    // as click targets. They are kept in itemClickView and deleteClickView for unbind.
    view = Utils.findRequiredView(source, R.id.item, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view, R.id.item, "field 'itemV'", LinearLayout.class);
    itemClickView = view;
    // Debouncing drops a quick second tap, so a double tap calls itemClick or deleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'deleteV' and method 'deleteClick'");
    target.deleteV = Utils.castView(view, R.id.delete, "field 'deleteV'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the method still clear the view
    // fields on it. A second call throws.
    WatchVideoRecordDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuLayoutV = null;
    target.videoPicBoxv = null;
    target.picV = null;
    target.videoTimeV = null;
    target.titleV = null;
    target.sourceV = null;
    target.viewBoxV = null;
    target.itemV = null;
    target.deleteV = null;

    itemClickView.setOnClickListener(null);
    itemClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
