/*
 * Binds the views of a LiveInteractFragment layout onto the fragment's fields, and clears them
 * again. The constructor looks up each id inside the given source view and assigns it to the
 * target, so the fragment's fields can be used only once construction has finished. unbind nulls
 * the same fields and the stored target, so a later unbind call fails at once instead of running
 * twice.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LiveInteractFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private LiveInteractFragment target;

  @UiThread
  public LiveInteractFragment_ViewBinding(LiveInteractFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error. The typed variant also checks the view's class.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", ListView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    target.redpacket1V = Utils.findRequiredViewAsType(source, R.id.redpacket_1, "field 'redpacket1V'", FrescoImageView.class);
    target.redpacket2V = Utils.findRequiredViewAsType(source, R.id.redpacket_2, "field 'redpacket2V'", FrescoImageView.class);
    target.redpacket3V = Utils.findRequiredViewAsType(source, R.id.redpacket_3, "field 'redpacket3V'", FrescoImageView.class);
    target.goodlayout = Utils.findRequiredView(source, R.id.good_layout, "field 'goodlayout'");
    target.goodPicV = Utils.findRequiredViewAsType(source, R.id.good_pic, "field 'goodPicV'", FrescoImageView.class);
    target.goodDesV = Utils.findRequiredViewAsType(source, R.id.good_des, "field 'goodDesV'", TextView.class);
    target.goodCloseV = Utils.findRequiredView(source, R.id.good_close, "field 'goodCloseV'");
    target.priceUnitV = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnitV'", TextView.class);
    target.priceV = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInteractFragment target = this.target;
    // A second unbind is rejected here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.fragment = null;
    target.redpacket1V = null;
    target.redpacket2V = null;
    target.redpacket3V = null;
    target.goodlayout = null;
    target.goodPicV = null;
    target.goodDesV = null;
    target.goodCloseV = null;
    target.priceUnitV = null;
    target.priceV = null;
  }
}
