/*
 * Wires IconTextDataView to its inflated layout. The constructor stores the box view, routes
 * debounced taps on the left and right boxes to leftBoxClick and rightBoxClick, and builds the
 * three view arrays in left-then-right order. unbind clears the fields and both listeners and
 * throws if it is called a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconTextDataView_ViewBinding implements Unbinder {
  private IconTextDataView target;

  /**
   * These two fields hold the left and right box views so that unbind can remove their listeners.
   */
  private View view7f09074f;

  private View view7f090b51;

  public IconTextDataView_ViewBinding(IconTextDataView target, View source) {
    this.target = target;

    View view;
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    view = Utils.findRequiredView(source, R.id.left_box, "method 'leftBoxClick'");
    view7f09074f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, although both handlers choose the entry by fixed
        // index rather than by the view.
        target.leftBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_box, "method 'rightBoxClick'");
    view7f090b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBoxClick(p0);
      }
    });
    // arrayFilteringNull keeps argument order, so index 0 is the left view and 1 the right. Both
    // lookups are required, so neither entry can be dropped.
    target.icons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icons'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icons'", FrescoImageView.class));
    target.contents = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.content_left, "field 'contents'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contents'", TextView.class));
    target.dess = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.des_left, "field 'dess'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.des_right, "field 'dess'", TextView.class));
  }

  @Override
  public void unbind() {
    IconTextDataView target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
    target.icons = null;
    target.contents = null;
    target.dess = null;

    // Detaching both listeners drops their references to the target, so they can no longer call
    // into an unbound view.
    view7f09074f.setOnClickListener(null);
    view7f09074f = null;
    view7f090b51.setOnClickListener(null);
    view7f090b51 = null;
  }
}
