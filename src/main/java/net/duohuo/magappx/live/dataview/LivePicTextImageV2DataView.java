package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Picture row of a picture-text post: all the post's pictures, or one video's cover with a play
 * mark, which a tap plays full screen. The last row of a post ends with a space.
 */
public class LivePicTextImageV2DataView extends DataView<LivePicTextImageV2DataView.Model> {
    ViewGroup picsV;
    View bottomSpaceV;

    public LivePicTextImageV2DataView(Context context) {
        super(context, R.layout.item_pictext_image);
        picsV = rootView.findViewById(R.id.pics);
        bottomSpaceV = rootView.findViewById(R.id.bottom_space);
    }

    @Override
    public void bindView(Model model) {
        picsV.removeAllViews();
        for (final Pic pic : model.pics) {
            View itemV = LayoutInflater.from(context).inflate(R.layout.item_pictext_image_pic, picsV, false);
            FrescoImageView picV = itemV.findViewById(R.id.pic);
            picV.loadView(pic.url, R.color.image_def);
            // a video's Pic carries the video's address in videoThumbnail and its cover in url
            boolean video = !TextUtils.isEmpty(pic.videoThumbnail);
            itemV.findViewById(R.id.play).setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                itemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPicActivity.class);
                        intent.putExtra("url", pic.videoThumbnail);
                        intent.putExtra("urlPic", pic.url);
                        context.startActivity(intent);
                    }
                });
            }
            picsV.addView(itemV);
        }
        bottomSpaceV.setVisibility(model.isLast ? View.VISIBLE : View.GONE);
    }

    /**
     * The pictures of one row and whether the row is its post's last. A JSONObject, so that rows
     * can be told apart by their post's "id" like the post's other rows.
     */
    public static class Model extends JSONObject {
        public List<Pic> pics;
        public boolean isLast;

        public Model(List<Pic> pics, boolean isLast) {
            this.pics = pics;
            this.isLast = isLast;
        }
    }
}
