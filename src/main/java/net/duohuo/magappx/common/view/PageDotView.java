package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager; the dot of the current page shows the selected
 * drawable, the others the normal one.
 */
public class PageDotView extends LinearLayout {
    private int dotSize;
    private int selectedRes;
    private int normalRes;

    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The space on each side of a dot, in pixels (a dot's size is its drawable's).
     */
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setCheckBg(int selectedRes, int normalRes) {
        this.selectedRes = selectedRes;
        this.normalRes = normalRes;
    }

    /**
     * Makes pageCount dots that follow the pager's current page.
     */
    public void bindPgeView(ViewPager pager, int pageCount) {
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dotSize, 0, dotSize, 0);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? selectedRes : normalRes);
        }
    }
}
