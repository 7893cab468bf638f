/*
 * Shows one image of a picture-and-text entry at a fixed aspect ratio, with GIF-aware loading and
 * a bottom spacer only under the last image.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.listener.GifsControllerListener;

public class LivePicTextImageDataView extends DataView<JSONObject> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.bottom_space)
    View bottomV;
    @BindView(R.id.top_space)
    View topV;

    public LivePicTextImageDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_pictext_pic, null));
        ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
        // Height is the screen width minus 65 dp, scaled by 183/310, multiplying before the
        // integer division; for a 1080 px screen where 65 dp is 195 px, (1080 - 195) * 183 / 310 =
        // 522.
        layoutParams.height = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 65)) * 183 / 310;
        picV.setControllerListener(new GifsControllerListener(picV, context));
        picV.setLayoutParams(layoutParams);
        picV.setAnim(true);
    }

    @Override
    public void bindView(JSONObject data) {
        picV.loadView(SafeJsonUtil.getString(data, "data"), R.color.image_def);
        topV.setVisibility(View.GONE);
        bottomV.setVisibility(SafeJsonUtil.getBoolean(data, "islast") ? View.VISIBLE : View.GONE);
    }

}
