/* Stand-in for CommonNavigator of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator), which is not served: a
   horizontally scrolling row of titles with an indicator under the selected one. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A HorizontalScrollView holding the title row (a LinearLayout) with the indicator laid over the
 * same area and drawn beneath the titles, so both scroll together. The adapter's views are built
 * by setAdapter and again by notifyDataSetChanged. Page events mark the selected title, move the
 * indicator and scroll the selected title to the scroll pivot.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<Rect> titleBounds = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private float scrollPivotX = 0.5f;
    private int selectedIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the selected title's centre is scrolled to, as a fraction of this view's width. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** Rebuilds the titles and the indicator from the adapter, keeping the selection if it exists. */
    public void notifyDataSetChanged() {
        titleContainer.removeAllViews();
        if (indicator != null) {
            content.removeView((View) indicator);
            indicator = null;
        }
        titleBounds.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = asView(adapter.getTitleView(getContext(), i), "title " + i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        IPagerIndicator newIndicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (newIndicator != null) {
            content.addView(asView(newIndicator, "indicator"), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = newIndicator;
        selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        onPageSelected(selectedIndex);
        requestLayout();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selectedIndex = position;
        int total = titleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, total);
            } else {
                title.onDeselected(i, total);
            }
        }
        // While the pager scrolls, onPageScrolled moves the indicator; setting it here would jump.
        if (indicator != null && scrollState == ViewPager.SCROLL_STATE_IDLE) {
            indicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE && indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            int x = titleContainer.getLeft();
            int y = titleContainer.getTop();
            titleBounds.add(new Rect(x + title.getLeft(), y + title.getTop(), x + title.getRight(), y + title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
        }
        scrollToSelected();
    }

    private void scrollToSelected() {
        if (selectedIndex < titleBounds.size()) {
            int target = titleBounds.get(selectedIndex).centerX() - (int) (getWidth() * scrollPivotX);
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        }
    }

    private static View asView(Object object, String what) {
        if (!(object instanceof View)) {
            throw new IllegalStateException(what + " is not a View: " + object);
        }
        return (View) object;
    }
}
