/*
 * Connects CircleQuickPostLandWindow to its layout by finding each of its 17 bound views by id in
 * the source view and assigning them to the matching fields. No listeners are attached, so all
 * click handling stays in the window's constructor. unbind clears every field and can run only
 * once for each binding instance.
 */
package net.duohuo.magappx.circle.circle.popup;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class CircleQuickPostLandWindow_ViewBinding implements Unbinder {
    private CircleQuickPostLandWindow target;

    /**
     * Every lookup uses the required variant, so a missing id or a view of the wrong class fails
     * right away. The quoted text names the field that failed.
     */
    public CircleQuickPostLandWindow_ViewBinding(CircleQuickPostLandWindow target, View source) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
        target.tvTimeV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTimeV'", TextView.class);
        target.tvWeekV = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeekV'", TextView.class);
        target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_advert, "field 'ivAdvert'", FrescoImageView.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
        // closeV, menu1V and menu2V are plain View fields, so they are fetched without a type
        // check.
        target.closeV = Utils.findRequiredView(source, R.id.close, "field 'closeV'");
        target.tvLunarV = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunarV'", TextView.class);
        target.customBgV = Utils.findRequiredViewAsType(source, R.id.custom_bg, "field 'customBgV'", FrescoImageView.class);
        // The data_style Group is bound so the constructor can switch the date header's views
        // together with a single visibility call.
        target.dataStyleGroupV = Utils.findRequiredViewAsType(source, R.id.data_style, "field 'dataStyleGroupV'", Group.class);
        target.menu1V = Utils.findRequiredView(source, R.id.menu1, "field 'menu1V'");
        target.menuIcon1V = Utils.findRequiredViewAsType(source, R.id.menu_icon1, "field 'menuIcon1V'", FrescoImageView.class);
        target.menuTitle1V = Utils.findRequiredViewAsType(source, R.id.menu_title1, "field 'menuTitle1V'", TextView.class);
        target.menuDes1V = Utils.findRequiredViewAsType(source, R.id.menu_des1, "field 'menuDes1V'", TextView.class);
        target.menu2V = Utils.findRequiredView(source, R.id.menu2, "field 'menu2V'");
        target.menuIcon2V = Utils.findRequiredViewAsType(source, R.id.menu_icon2, "field 'menuIcon2V'", FrescoImageView.class);
        target.menuTitle2V = Utils.findRequiredViewAsType(source, R.id.menu_title2, "field 'menuTitle2V'", TextView.class);
        target.menuDes2V = Utils.findRequiredViewAsType(source, R.id.menu_des2, "field 'menuDes2V'", TextView.class);
    }

    @Override
    public void unbind() {
        CircleQuickPostLandWindow target = this.target;
        // Calling unbind a second time throws, because the target reference was already cleared by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the window's references to the views of its content layout.
        target.mPager = null;
        target.tvTimeV = null;
        target.tvWeekV = null;
        target.ivAdvert = null;
        target.dotView = null;
        target.closeV = null;
        target.tvLunarV = null;
        target.customBgV = null;
        target.dataStyleGroupV = null;
        target.menu1V = null;
        target.menuIcon1V = null;
        target.menuTitle1V = null;
        target.menuDes1V = null;
        target.menu2V = null;
        target.menuIcon2V = null;
        target.menuTitle2V = null;
        target.menuDes2V = null;
    }
}
