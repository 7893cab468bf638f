package net.duohuo.magappx.common.dataview;

import androidx.fragment.app.Fragment;

/**
 * The slide block of a list page, whose background the page's parent fragment draws behind its
 * bar. Only the contracts between those fragments are part of this build.
 */
public class SlideCombinationDataView {

    /**
     * A fragment that hosts pages holding a slide block and draws the block's background.
     */
    public interface ParentFragment {
        Fragment getCurrentFragment();

        /**
         * Shows the picture bg (fading from the colour cl) behind the bar, or hides it.
         */
        void setSlideCombinationBg(boolean show, String bg, String cl);
    }

    /**
     * A page that may hold a slide block.
     */
    public interface ChildFragment {
        /**
         * The page's slide block, or null when it has none.
         */
        SlideCombinationDataView getSlideCombinationDataView();
    }
}
