package net.duohuo.magappx.common.web;

import net.duohuo.magappx.BaseWebFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The object a web page's script reaches (BaseWebFragment.addWebObj), tied to the screen and the
 * page that show it.
 */
public class WebObj {
    final MagBaseActivity activity;
    final BaseWebFragment fragment;

    public WebObj(MagBaseActivity activity, BaseWebFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
