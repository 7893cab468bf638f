/*
 * Binds the user-card popup's views to its fields and routes five clickable views to its handlers:
 * report, chat, follow, and two separate views that both open the user's home. Each clickable view
 * is kept in its own field so unbind can remove the listener set on it. unbind then nulls every
 * bound field and the target, so calling it twice throws. Lookups throw if an id is missing from
 * source or a view has the wrong class.
 */
package net.duohuo.magappx.live.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LiveUserCardPopupWindow_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound.
   */
  private LiveUserCardPopupWindow target;

  private View view2131298251;

  private View view2131297545;

  private View view2131299865;

  private View view2131296626;

  private View view2131296770;

  @UiThread
  public LiveUserCardPopupWindow_ViewBinding(final LiveUserCardPopupWindow target, View source) {
    this.target = target;

    target.toolV = Utils.findRequiredView(source, R.id.tool, "field 'toolV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.headV = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'headV'", FrescoImageView.class);
    target.headPendantV = Utils.findRequiredViewAsType(source, R.id.head_pendant, "field 'headPendantV'", FrescoImageView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.fansV = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fansV'", TextView.class);
    target.attendV = Utils.findRequiredViewAsType(source, R.id.attend, "field 'attendV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    View view;
    // report_text is both a bound field and the report click target; the same view object is also
    // stored for unbinding.
    view = Utils.findRequiredView(source, R.id.report_text, "field 'report_text' and method 'onReport'");
    target.report_text = view;
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport(p0);
      }
    });
    target.report_icon = Utils.findRequiredView(source, R.id.report_icon, "field 'report_icon'");
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
    // The add icon and the home button use ids from net.duohuo.core's resources rather than the
    // app's, so the popup layout must contain those ids.
    target.addIcon = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'addIcon'");
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'chatV' and method 'toChat'");
    // castView checks that the chat view already found is a TextView before assigning chatV; the
    // listener is set on that same view.
    target.chatV = Utils.castView(view, R.id.chat, "field 'chatV'", TextView.class);
    view2131297545 = view;
    // Each handler receives the clicked view, so toChat, onReport, onAttention and toUserHome get
    // the exact view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'onAttention'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttention(p0);
      }
    });
    // home and head_box both call toUserHome. Each has its own stored view so that both listeners
    // are removed on unbind.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.home, "method 'toUserHome'");
    view2131299865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_box, "method 'toUserHome'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUserCardPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolV = null;
    target.lineV = null;
    target.headV = null;
    target.headPendantV = null;
    target.signatureV = null;
    target.fansV = null;
    target.attendV = null;
    target.nameV = null;
    target.report_text = null;
    target.report_icon = null;
    target.levelV = null;
    target.medalV = null;
    target.llMemberGroup = null;
    target.addIcon = null;
    target.attentionTextV = null;
    target.chatV = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into a released popup.
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131299865.setOnClickListener(null);
    view2131299865 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
