package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.duohuo.magappx.common.model.TabConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The top bar of a launcher tab, drawn from that tab's config: its background, and in the middle
 * either its title or (navi_middle 4) the column indicator.
 */
public class NavibarView extends FrameLayout {
    private final TextView titleV;
    private final MagicIndicator magicIndicator;

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleV = new TextView(context);
        titleV.setTextSize(18);
        addView(titleV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        magicIndicator = new MagicIndicator(context);
        magicIndicator.setVisibility(View.GONE);
        addView(magicIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Draws the bar of the launcher tab at homePosition; a position without a tab (such as -1)
     * leaves the bar as it is.
     */
    public void setData(int homePosition) {
        if (homePosition < 0 || homePosition >= TabConfig.getInstance().getTabs().size()) {
            return;
        }
        TabConfig.TabBean tab = TabConfig.getInstance().getTabs().get(homePosition);
        if (!TextUtils.isEmpty(tab.navi_bg_color)) {
            setBackgroundColor(Color.parseColor(tab.navi_bg_color));
        }
        boolean columns = tab.getNavi_middle() == 4;
        magicIndicator.setVisibility(columns ? View.VISIBLE : View.GONE);
        titleV.setVisibility(columns ? View.GONE : View.VISIBLE);
        titleV.setText(tab.title);
        if (!TextUtils.isEmpty(tab.getNavi_title_color())) {
            titleV.setTextColor(Color.parseColor(tab.getNavi_title_color()));
        }
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }
}
