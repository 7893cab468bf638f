/*
 * Looks up the image and the two spacer views of LivePicTextImageDataView from a given root into
 * its fields; none is clickable, so unbind only clears the fields, and throws if called a second
 * time.
 */
package net.duohuo.magappx.live.dataview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LivePicTextImageDataView_ViewBinding implements Unbinder {
  private LivePicTextImageDataView target;

  public LivePicTextImageDataView_ViewBinding(LivePicTextImageDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.bottomV = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomV'");
    // All three ids are required, so a layout missing any of them fails at bind time instead of
    // later with a null field.
    target.topV = Utils.findRequiredView(source, R.id.top_space, "field 'topV'");
  }

  @Override
  public void unbind() {
    LivePicTextImageDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.bottomV = null;
    target.topV = null;
  }
}
