package net.duohuo.magappx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A page around a MagBizWebView: the web view reports loading, progress and title to it through
 * the on* callbacks, and addWebObj hands an object to the page's script. On its own it shows the
 * link given in its arguments ("url"); a subclass brings its own layout with the web view
 * R.id.webView and loads it itself.
 */
public class BaseWebFragment extends TabFragment {
    /** the name under which the page's script reaches the WebObj */
    public static final String JS_OBJECT = "MagApp";

    private MagBizWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MagBizWebView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view instanceof MagBizWebView ? (MagBizWebView) view : (MagBizWebView) view.findViewById(R.id.webView);
        webView.setFragment(this);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadFromNet(url);
        }
    }

    public void addWebObj(WebObj webObj) {
        webView.addJavascriptInterface(webObj, JS_OBJECT);
    }

    /**
     * A page starts loading.
     */
    public void onShowLoading(String url) {
    }

    /**
     * The progress of the starting page is to be shown.
     */
    public void onShowProgress() {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    @Override
    public void refresh() {
        webView.reload();
    }
}
