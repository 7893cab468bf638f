package net.duohuo.magappx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * A page that shows the link given in its arguments ("url").
 */
public class BaseWebFragment extends TabFragment {
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    @Override
    public void refresh() {
        webView.reload();
    }
}
