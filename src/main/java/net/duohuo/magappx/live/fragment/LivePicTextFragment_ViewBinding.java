/*
 * Connects LivePicTextFragment's list and post button to views found in a given source view, and
 * nulls them again on unbind. The list must be a MagListView and the post view a TextView, or the
 * lookup throws. A second unbind throws because the first one cleared the target.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LivePicTextFragment_ViewBinding implements Unbinder {
  private LivePicTextFragment target;

  @UiThread
  public LivePicTextFragment_ViewBinding(LivePicTextFragment target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.postV = Utils.findRequiredViewAsType(source, R.id.post, "field 'postV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePicTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listV = null;
    target.postV = null;
  }
}
