/* Stand-in for ScaleTransitionPagerTitleView of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles), which is not served: a
   title shown larger, in its own colour, while it is selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A one-line centred title: normal size and colour, or selected size and colour when selected. */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalSize = 16;
    private int selectedSize = 16;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private boolean selected;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        showState();
    }

    /** Text size in sp when not selected. */
    public void setNormalSize(int sp) {
        normalSize = sp;
        showState();
    }

    /** Text size in sp when selected. */
    public void setSelectedSize(int sp) {
        selectedSize = sp;
        showState();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        showState();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        showState();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        showState();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        showState();
    }

    private void showState() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
        setTextColor(selected ? selectedColor : normalColor);
    }
}
