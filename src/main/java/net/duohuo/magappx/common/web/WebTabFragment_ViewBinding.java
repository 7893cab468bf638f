/*
 * The constructor looks up four views by id in source and assigns them to the fragment's fields.
 * unbind sets those fields back to null and clears its own target, so a second unbind throws
 * IllegalStateException.
 */
package net.duohuo.magappx.common.web;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.view.NavibarView;

/**
 * Wires WebTabFragment's annotated fields to views in the inflated layout.
 */
public class WebTabFragment_ViewBinding implements Unbinder {
    private WebTabFragment target;

    public WebTabFragment_ViewBinding(WebTabFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes this throw, naming the field in the
        // message.
        target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagBizWebView.class);
        // This one is kept as a plain View, so it gets no type check.
        target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    }

    @Override
    public void unbind() {
        WebTabFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navibarView = null;
        target.swipeRefreshLayout = null;
        target.webView = null;
        target.normalNaviV = null;
    }
}
