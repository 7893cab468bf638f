/*
 * Wires SendLiveMsgActivity to its layout: it looks up the four required views into the activity's
 * fields and attaches click handlers to send, face and top, which call toComment, onFace and
 * onCancle. The three clickable views are also kept here so unbind can detach their listeners and
 * clear every field; unbind may run only once.
 */
package net.duohuo.magappx.live;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceGroupLayout;

public class SendLiveMsgActivity_ViewBinding implements Unbinder {
  private SendLiveMsgActivity target;

  private View view7f090bda;

  private View view7f090488;

  private View view7f090dad;

  public SendLiveMsgActivity_ViewBinding(SendLiveMsgActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SendLiveMsgActivity_ViewBinding(final SendLiveMsgActivity target, View source) {
    this.target = target;

    View view;
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'faceLayout'", FaceGroupLayout.class);
    target.commentV = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentV'", EditText.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // The send view is both a field and a click target, so it is looked up once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.send, "field 'sendV' and method 'toComment'");
    target.sendV = Utils.castView(view, R.id.send, "field 'sendV'", TextView.class);
    view7f090bda = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so a quick double tap does not call toComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.faceV, "method 'onFace'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.top, "method 'onCancle'");
    view7f090dad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancle();
      }
    });
  }

  @Override
  public void unbind() {
    SendLiveMsgActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceLayout = null;
    target.commentV = null;
    target.headV = null;
    target.sendV = null;

    view7f090bda.setOnClickListener(null);
    view7f090bda = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090dad.setOnClickListener(null);
    view7f090dad = null;
  }
}
