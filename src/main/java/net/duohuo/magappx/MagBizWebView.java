package net.duohuo.magappx;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.duohuo.magappx.common.web.SimpleCookieJar;

/**
 * The app's web view: loads pages with the app's cookies and tells its fragment when a page
 * starts, how far it has loaded and what its title is.
 */
public class MagBizWebView extends WebView {
    private BaseWebFragment fragment;

    public MagBizWebView(Context context) {
        this(context, null);
    }

    public MagBizWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (fragment != null) {
                    fragment.onShowLoading(url);
                    fragment.onShowProgress();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (fragment != null) {
                    fragment.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (fragment != null) {
                    fragment.onReceivedTitle(title);
                }
            }
        });
    }

    public void setFragment(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads the page with the cookies the app's requests have gathered.
     */
    public void loadFromNet(String url) {
        new SimpleCookieJar().synCookieToWebView();
        loadUrl(url);
    }
}
