/* Stand-in for ClipPagerTitleView of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles), which is not served: a
   title whose text takes the clip colour while it is selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A one-line centred title: text colour when not selected, clip colour when selected. */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int textColor = Color.BLACK;
    private int clipColor = Color.WHITE;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        showColor();
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        showColor();
    }

    public void setClipColor(int color) {
        clipColor = color;
        showColor();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        showColor();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        showColor();
    }

    private void showColor() {
        super.setTextColor(selected ? clipColor : textColor);
    }
}
