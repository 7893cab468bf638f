/*
 * Binds IndexFragment's views: the constructor looks up each required view by id in the source
 * view, assigns it to the fragment field, attaches the navigation action click handler and
 * resolves grey_bg. unbind reverses this by clearing the fields and detaching the listener, and it
 * may run only once.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    /**
     * Kept separately so that unbind can remove the click listener after the target's own field
     * has been cleared.
     */
    private View naviActionView;

    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or has the wrong type, and the message
        // names the field involved.
        target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
        target.bgPagerView = Utils.findRequiredViewAsType(source, R.id.backgroundpager, "field 'bgPagerView'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
        target.naviActionV = view;
        naviActionView = view;
        // The debouncing listener forwards clicks to onNavActionClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNavActionClick(clicked);
            }
        });
        target.navititlepicV = Utils.findRequiredView(source, R.id.navi_title, "field 'navititlepicV'");
        target.dotV = Utils.findRequiredView(source, R.id.feature_dot, "field 'dotV'");
        target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
        target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
        target.index_bg_imageV = Utils.findRequiredViewAsType(source, R.id.index_bg_image, "field 'index_bg_imageV'", FrescoImageView.class);

        Context context = source.getContext();
        target.grey_bg = ContextCompat.getColor(context, R.color.grey_bg);
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        // Because target is cleared here, a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageView = null;
        target.bgPagerView = null;
        target.naviActionV = null;
        target.navititlepicV = null;
        target.dotV = null;
        target.navibarView = null;
        target.normalNaviV = null;
        target.index_bg_imageV = null;

        naviActionView.setOnClickListener(null);
        naviActionView = null;
    }
}
