/*
 * Connects VideoPicActivity to its layout: it finds the required videoPicView, stores it in the
 * activity's field, and routes its click to onClick and its long click to onLongClick. unbind
 * undoes all of this and may be called only once.
 */
package net.duohuo.magappx.video.videoplay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

public class VideoPicActivity_ViewBinding implements Unbinder {
  private VideoPicActivity target;

  private View boundView;

  public VideoPicActivity_ViewBinding(VideoPicActivity target) {
    // Searches for views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPicActivity_ViewBinding(final VideoPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.videoPicView, "field 'videoPicView', method 'onClick', and method 'onLongClick'");
    target.videoPicView = Utils.castView(view, R.id.videoPicView, "field 'videoPicView'", VideoPicView.class);
    boundView = view;
    // Clicks pass through a debouncing listener, which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPicActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPicView = null;

    boundView.setOnClickListener(null);
    boundView.setOnLongClickListener(null);
    boundView = null;
  }
}
