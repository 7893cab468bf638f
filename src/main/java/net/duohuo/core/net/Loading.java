package net.duohuo.core.net;

import android.view.View;

/**
 * The loading state a request shows on a view: a loading indicator is shown while the request
 * runs, a content view is hidden until it ends.
 */
public class Loading {
    private final View view;
    private final boolean indicator;

    Loading(View view, boolean indicator) {
        this.view = view;
        this.indicator = indicator;
    }

    void show() {
        view.setVisibility(indicator ? View.VISIBLE : View.INVISIBLE);
    }

    void hide() {
        view.setVisibility(indicator ? View.GONE : View.VISIBLE);
    }
}
