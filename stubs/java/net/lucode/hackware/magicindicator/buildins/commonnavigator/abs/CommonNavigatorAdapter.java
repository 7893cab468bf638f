/* Stand-in for CommonNavigatorAdapter of the MagicIndicator library
   (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which is not served: the
   source of a CommonNavigator's titles and indicator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a CommonNavigator. It declares only these three
 * methods: anonymous subclasses call their outer class's members by unqualified names.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The title of page index; it must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator, a View, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
