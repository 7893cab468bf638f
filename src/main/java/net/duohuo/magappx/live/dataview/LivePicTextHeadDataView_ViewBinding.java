/*
 * Binds LivePicTextHeadDataView's views from a given root: avatar, badge, dot, time and pin as
 * plain fields, and head box, name box and delete as both fields and click targets. Head box and
 * name box both call headClick, and delete calls deleteClick. unbind clears all eight fields,
 * detaches the three listeners and throws if run twice.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LivePicTextHeadDataView_ViewBinding implements Unbinder {
  private LivePicTextHeadDataView target;

  private View view7f0905df;

  private View view7f090897;

  private View view7f0903d0;

  public LivePicTextHeadDataView_ViewBinding(final LivePicTextHeadDataView target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // Assigned without a cast because the field is declared as View, unlike the image and text
    // fields.
    view = Utils.findRequiredView(source, R.id.headbox, "field 'headBox' and method 'headClick'");
    target.headBox = view;
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // A second click target for the same method, so tapping the name acts exactly like tapping the
    // avatar.
    view = Utils.findRequiredView(source, R.id.name_box, "field 'nameBox' and method 'headClick'");
    target.nameBox = view;
    view7f090897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.dotV = Utils.findRequiredView(source, R.id.dot, "field 'dotV'");
    // Both ids must exist in the inflated layout, or findRequiredView throws.
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.topV = Utils.findRequiredView(source, R.id.top, "field 'topV'");
    // Delete gets its listener even though bindView hides it; the handler works whenever the view
    // is made visible.
    view = Utils.findRequiredView(source, R.id.delete, "field 'deleteV' and method 'deleteClick'");
    target.deleteV = view;
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    LivePicTextHeadDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.headTag = null;
    target.headBox = null;
    target.nameBox = null;
    target.dotV = null;
    target.timeV = null;
    target.topV = null;
    target.deleteV = null;

    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f090897.setOnClickListener(null);
    view7f090897 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
  }
}
