package net.duohuo.magappx.common.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.magapp.R;

/**
 * Base of the app's screens: fills the @Extra fields from the intent, binds the views after
 * setContentView, drives the layout's navigator bar and closes on a swipe from the left edge.
 */
public class MagBaseActivity extends LyeahActivity {
    private boolean swipeBackEnable = true;
    private float swipeStartX = -1;
    private Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProxyTool.inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public MagBaseActivity getActivity() {
        return this;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * A swipe that starts at the left edge and crosses a third of the screen closes the screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() < edge ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getResources().getDisplayMetrics().widthPixels / 3f) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public Navigator getNavigator() {
        if (navigator == null) {
            navigator = new Navigator();
        }
        return navigator;
    }

    /**
     * The layout's navigator bar (navigator_bar) and its action button (navi_action).
     */
    public class Navigator {

        public void setVisible(boolean visible) {
            findViewById(R.id.navigator_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setAction(int drawableRes, View.OnClickListener listener) {
            ImageView actionV = findViewById(R.id.navi_action);
            actionV.setImageResource(drawableRes);
            actionV.setOnClickListener(listener);
            actionV.setVisibility(View.VISIBLE);
        }
    }
}
