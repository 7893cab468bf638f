/*
 * Shows a comment composer for a live session: the user's avatar, a text box that may be prefilled
 * from the "msg" intent extra, and an emoji panel. Typing recolors the send button, the face
 * button swaps the keyboard for the emoji panel, and touching the box swaps back. Sending
 * non-empty text hands it to the static commentCallBack, if one is set, and closes the screen.
 * finish clears that callback, so a caller must assign it before each launch.
 */
package net.duohuo.magappx.live;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.view.FaceGroupLayout;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SendLiveMsgActivity extends LyeahActivity {


    @BindView(R.id.facelayout)
    FaceGroupLayout faceLayout;
    @BindView(R.id.comment)
    EditText commentV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.send)
    TextView sendV;
    String msg;

    /**
     * Static so the launching screen can set it before starting this activity; it is read only in
     * toComment and reset to null in finish.
     */
    public static CommentCallBack commentCallBack;

    public interface CommentCallBack {
        void onCommentSuccess(String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_live_msg);
        ButterKnife.bind(this);
        headV.loadView(Ioc.get(UserPreference.class).head, R.color.image_def, true);
        // Returning false leaves the touch to the EditText itself, so it still takes focus and
        // raises the keyboard while the emoji panel is hidden.
        commentV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                faceLayout.setVisibility(View.GONE);
                return false;
            }
        });
        msg = getIntent().getStringExtra("msg");
        commentV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added before the prefill below, so setText(msg) also runs this
                // and a prefilled message starts with the dark send color.
                if (!TextUtils.isEmpty(commentV.getText().toString())) {
                    sendV.setTextColor(ContextCompat.getColor(getActivity(),R.color.grey_dark));
                } else {
                    sendV.setTextColor(ContextCompat.getColor(getActivity(),R.color.grey_light));
                }
            }
        });
        if (!TextUtils.isEmpty(msg)){
            commentV.setText(msg);
            // Puts the cursor at the start of the prefilled text instead of after it.
            commentV.setSelection(0);
        }
        IUtil.delayShowSoftInput(commentV);
        faceLayout.bindFunction(commentV,  new FaceGroupLayout.CustomFaceClick() {
            @Override
            public void onClick(JSONObject json) {
                //点击自定义表情时候的回调
            }
        }, false);
    }

    @OnClick(R.id.faceV)
    public void onFace() {
        IUtil.hideSoftInput(commentV);
        // The 500 ms delay lets the keyboard close before the panel appears, so the two are not on
        // screen together.
        commentV.postDelayed(new Runnable() {
            @Override
            public void run() {
                faceLayout.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @OnClick(R.id.top)
    public void onCancle() {
       finish();
    }


   @OnClick(R.id.send)
    public void toComment() {
       // Only zero-length text is rejected; a message of spaces passes and is sent as is.
       if (TextUtils.isEmpty(commentV.getText().toString())){
           showToast("内容不能为空");
           return;
       }
       if (commentCallBack!=null){
           commentCallBack.onCommentSuccess(commentV.getText().toString());
       }
       finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Reset after super.finish so a later launch does not call this caller's callback again.
        commentCallBack = null;
    }
}
