/* Stand-in for IPagerIndicator of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which is not served: the mark
   under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark of the selected title; implementations are Views laid over the whole title row.
 * Positions are title indexes.
 */
public interface IPagerIndicator {

    /** The bounds of the titles, in this indicator's coordinates, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** The pager is between page position and the next one, positionOffset (0..1) of the way. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Page position is selected while the pager is not scrolling. */
    void onPageSelected(int position);
}
