package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * Text row of a picture-text post ({data, islast}): the text with its faces, and the space that
 * ends the post when it is the post's last row.
 */
public class LivePicTextWordDataView extends DataView<JSONObject> {
    TextView textV;
    View bottomSpaceV;

    public LivePicTextWordDataView(Context context) {
        super(context, R.layout.item_pictext_word);
        textV = rootView.findViewById(R.id.text);
        bottomSpaceV = rootView.findViewById(R.id.bottom_space);
    }

    @Override
    public void bindView(JSONObject data) {
        String text = SafeJsonUtil.getString(data, "data");
        SpannableString spannable = new SpannableString(text);
        TextFaceUtil.getFace(spannable, text);
        textV.setText(spannable);
        bottomSpaceV.setVisibility(SafeJsonUtil.getBoolean(data, "islast") ? View.VISIBLE : View.GONE);
    }
}
