/*
 * Binds FindItemDataView's annotated fields to views found in the source view, and throws if a
 * required view is missing or has the wrong type. The find_layout view also gets a debounced click
 * listener that forwards to findLayoutClick. unbind clears every field and the listener. A second
 * unbind throws IllegalStateException.
 */
package net.duohuo.magappx.find.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindItemDataView_ViewBinding implements Unbinder {
  private FindItemDataView target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View findLayoutView;

  public FindItemDataView_ViewBinding(FindItemDataView target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickCountV = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCountV'", TextView.class);
    target.processV = Utils.findRequiredViewAsType(source, R.id.process, "field 'processV'", TextView.class);
    target.dateV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateV'", TextView.class);
    View view;
    // One lookup fills both the findLayoutV field and the click target.
    view = Utils.findRequiredView(source, R.id.find_layout, "field 'findLayoutV' and method 'findLayoutClick'");
    target.findLayoutV = view;
    findLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, not the field that unbind sets to null.
        target.findLayoutClick(p0);
      }
    });
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
  }

  @Override
  public void unbind() {
    FindItemDataView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.nameV = null;
    target.clickCountV = null;
    target.processV = null;
    target.dateV = null;
    target.findLayoutV = null;
    target.boxV = null;

    findLayoutView.setOnClickListener(null);
    findLayoutView = null;
  }
}
