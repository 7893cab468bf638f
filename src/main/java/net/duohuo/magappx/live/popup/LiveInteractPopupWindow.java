/*
 * Popup for one interaction message that shows "name：message" with the sender's name coloured and
 * offers a reply action. The constructor shortens the name, builds a spannable with a clickable
 * span over the name and shows it. The reply button runs a login check, hands the shown text to
 * the caller's callback, then closes the popup.
 */
package net.duohuo.magappx.live.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class LiveInteractPopupWindow extends MagBasePopWindow {
    JSONObject contentJo;

    @BindView(R.id.text)
    TextView textV;

    OnReplyCallback onReplyCallback;

    public LiveInteractPopupWindow(Activity context, JSONObject contentObject, OnReplyCallback onReplyCallback) {
        super(context, R.layout.view_live_interact_popup);
        this.contentJo = contentObject;
        this.onReplyCallback = onReplyCallback;
        String name = SafeJsonUtil.getString(contentObject, "user.name");
        // Names longer than 9 characters are cut to 9 plus "...". A 12-character name is shown as
        // 12 characters, so the span below covers 13 characters including the colon.
        if (name.length() > 9) {
            name = name.substring(0, 9) + "...";
        }
        JSONObject user = SafeJsonUtil.getJSONObject(contentObject, "user");
        String nickName = name + "：" + SafeJsonUtil.getString(contentObject, "value");
        SpannableString spanString = SpannableString.valueOf(nickName);
        // Applied to the spannable before the span range is worked out; start is found by
        // searching that text for the name.
        TextFaceUtil.getFace(spanString, nickName);
        int start = spanString.toString().indexOf(name);
        // the span covers the name and the colon after it
        int end = name.length() + start + 1;
        textV.setMovementMethod(LinkMovementMethod.getInstance());
        // VIP users get their vip_name_color and others get the fixed #9DAED7. The string must be
        // a colour that Color.parseColor accepts, since updateDrawState parses it each time the
        // span is drawn.
        ClickableSpan clickableSpan = new UserClickableSpan(context, SafeJsonUtil.getString(user, "id"), SafeJsonUtil.getBoolean(user, "is_vip") ? SafeJsonUtil.getString(user, "vip_name_color") : "#9DAED7");
        spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textV.setText(spanString);
    }


    @OnClick({R.id.reply})
    public void onRply() {
        // With a null callback, afterLogin only reports whether the user can go on. When it
        // returns false the popup stays open and no reply is sent.
        if (!UserApi.afterLogin(mActivity, null)) {
            return;
        }
        if (onReplyCallback != null) {
            // The reply receives the whole displayed line, including the shortened name and the
            // full-width colon.
            onReplyCallback.onReply(textV.getText().toString());

        }
        dismiss();
    }


    public interface OnReplyCallback {
        void onReply(String text);
    }

    public class UserClickableSpan extends ClickableSpan {
        private String id;
        private Context context;
        private String nameColor;

        public UserClickableSpan(Context context, String id, String nameColor) {
            super();
            this.context = context;
            this.id = id;
            this.nameColor = nameColor;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The name is drawn in its own colour with no underline, which sets it apart from the
            // message text.
            ds.setColor(Color.parseColor(nameColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
