package net.duohuo.magappx.common.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A panel of the app's faces bound to an EditText: a tap puts the face's code in at the cursor,
 * shown as the face's picture.
 */
public class FaceGroupLayout extends GridLayout {
    EditText editText;

    public FaceGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(6);
        int size = IUtil.dip2px(context, 36);
        int padding = IUtil.dip2px(context, 6);
        for (final Map.Entry<String, Integer> face : TextFaceUtil.FACES.entrySet()) {
            ImageView faceV = new ImageView(context);
            faceV.setImageResource(face.getValue());
            faceV.setContentDescription(face.getKey());
            faceV.setPadding(padding, padding, padding, padding);
            faceV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    insert(face.getKey());
                }
            });
            addView(faceV, size, size);
        }
    }

    /**
     * Binds the panel to the field. customFaceClick would hear taps on the user's own saved
     * faces, shown with withCustomFaces; this app has none, so the panel holds the named faces
     * only.
     */
    public void bindFunction(EditText editText, CustomFaceClick customFaceClick, boolean withCustomFaces) {
        this.editText = editText;
    }

    private void insert(String code) {
        if (editText == null) {
            return;
        }
        SpannableString face = new SpannableString(code);
        TextFaceUtil.getFace(face, code);
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end), face);
    }

    public interface CustomFaceClick {
        void onClick(JSONObject json);
    }
}
