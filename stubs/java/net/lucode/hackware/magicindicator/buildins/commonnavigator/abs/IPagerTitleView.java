/* Stand-in for IPagerTitleView of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which is not served: a title
   of the tab strip. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; implementations are Views. CommonNavigator tells each whether it is selected. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
