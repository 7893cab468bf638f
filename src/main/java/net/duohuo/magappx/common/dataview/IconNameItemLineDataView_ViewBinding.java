/*
 * Wires IconNameItemLineDataView to its inflated layout. The constructor finds the icon, name and
 * info views by id and stores them in the target's fields. It also routes debounced taps on
 * item_view to target.onClick(). unbind reverses this and may be called only once.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconNameItemLineDataView_ViewBinding implements Unbinder {
  private IconNameItemLineDataView target;

  /**
   * Kept so that unbind can detach the click listener from item_view.
   */
  private View view7f0906d5;

  public IconNameItemLineDataView_ViewBinding(IconNameItemLineDataView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has the
    // wrong type, rather than leaving a null field.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onClick'");
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IconNameItemLineDataView target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.infoV = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
  }
}
