/*
 * Binds ToolDataView's annotated fields to views found in the source view, and throws if a
 * required view is missing or has the wrong type. The delete_icon view gets a debounced listener
 * that calls deleteIconClick. unbind clears the fields and that listener, and throws if it is
 * called twice. The tile's own root click listener is set by ToolDataView itself, not here.
 */
package net.duohuo.magappx.find.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ToolDataView_ViewBinding implements Unbinder {
  private ToolDataView target;

  private View deleteIconView;

  public ToolDataView_ViewBinding(ToolDataView target, View source) {
    this.target = target;

    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    View view;
    // The untyped view is found first, so the same reference can be kept for removing the
    // listener, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.delete_icon, "field 'deleteIcon' and method 'deleteIconClick'");
    target.deleteIcon = Utils.castView(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because deleteIconClick takes no arguments.
        target.deleteIconClick();
      }
    });
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ToolDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;
    target.icon = null;
    target.deleteIcon = null;
    target.box = null;

    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
