/*
 * Binds the popup's text view and wires its reply button to onRply through a click listener that
 * drops rapid repeat clicks. unbind clears the text field, removes the reply listener and rejects
 * a second call.
 */
package net.duohuo.magappx.live.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LiveInteractPopupWindow_ViewBinding implements Unbinder {
  private LiveInteractPopupWindow target;

  private View view2131299090;

  @UiThread
  public LiveInteractPopupWindow_ViewBinding(final LiveInteractPopupWindow target, View source) {
    this.target = target;

    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reply, "method 'onRply'");
    // Stored so that unbind can remove the listener from this same view.
    view2131299090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInteractPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textV = null;

    view2131299090.setOnClickListener(null);
    view2131299090 = null;
  }
}
