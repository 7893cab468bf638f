/*
 * Connects PraiseDataView to its layout by looking up each bound view by id in the source view and
 * storing it in the target's fields. The item_member view also gets a debouncing click listener
 * that forwards to memberClick. unbind undoes all of this, and it may be called only once.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PraiseDataView_ViewBinding implements Unbinder {
    private PraiseDataView target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View itemView;

    public PraiseDataView_ViewBinding(final PraiseDataView target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted text
        // names the field in that failure.
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
        // The single lookup of item_member serves both the itemV field and the click handler.
        itemView = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
        target.itemV = itemView;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.memberClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PraiseDataView target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headV = null;
        target.headTag = null;
        target.nameV = null;
        target.sexV = null;
        target.itemV = null;

        // The listener is cleared so the view no longer holds a reference back to the old target.
        itemView.setOnClickListener(null);
        itemView = null;
    }
}
