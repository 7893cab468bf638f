package net.duohuo.magappx.common.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import net.duohuo.magapp.R;

/**
 * Base of the app's popups: inflates the layout and binds the subclass's views; a view with id
 * "close" closes it; show() shows it over its activity.
 */
public class MagBasePopWindow extends PopupWindow {
    protected Activity mActivity;

    public MagBasePopWindow(Activity activity, int layoutRes) {
        super(LayoutInflater.from(activity).inflate(layoutRes, null), -1, -1, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(0));
        ButterKnife.bind(this, getContentView());
        View closeV = getContentView().findViewById(R.id.close);
        if (closeV != null) {
            closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Items that fade in one after another, sliding in along the axis ("x" or "y").
     */
    public LayoutAnimationController getAnimationController(String axis) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0, 1));
        set.addAnimation("x".equals(axis)
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0));
        set.setDuration(300);
        return new LayoutAnimationController(set, 0.1f);
    }
}
