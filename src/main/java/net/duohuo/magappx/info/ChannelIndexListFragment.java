package net.duohuo.magappx.info;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A channel's list page; the home tab refreshes it through its own refresh().
 */
public class ChannelIndexListFragment extends TabFragment {
}
