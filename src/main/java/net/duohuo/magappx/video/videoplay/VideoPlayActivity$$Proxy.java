/*
 * Fills the four string extras of VideoPlayActivity from its launching intent. Each field is read
 * under its own name, or under the StrUtil.camel2Underline form of that name when the intent lacks
 * it. A null or empty result is replaced by an empty string, so the fields are never null after
 * inject. The two event methods do nothing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * 注入类
 */
public class VideoPlayActivity$$Proxy implements IProxy<VideoPlayActivity> {

    @Override
    public void injectEvent(VideoPlayActivity target) {

    }

    @Override
    public void inject(Context context, VideoPlayActivity target) {
        // hasExtra alone picks the key, so an extra present under the plain name wins even when it
        // holds an empty string, which then becomes "".
        if (target.getIntent().hasExtra("info_cat_id")) {
            target.info_cat_id = target.getIntent().getStringExtra("info_cat_id");
        } else {
            target.info_cat_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("info_cat_id"));
        }
        if (target.info_cat_id == null || target.info_cat_id.length() == 0) {
            target.info_cat_id = "";
        }



        if (target.getIntent().hasExtra("albumId")) {
            target.albumId = target.getIntent().getStringExtra("albumId");
        } else {
            target.albumId = target.getIntent().getStringExtra(StrUtil.camel2Underline("albumId"));
        }
        if (target.albumId == null || target.albumId.length() == 0) {
            target.albumId = "";
        }



        // If contentId was sent as an int, getStringExtra gives null here, the field becomes
        // empty, and VideoPlayActivity then reads the int extra instead.
        if (target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        } else {
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if (target.contentId == null || target.contentId.length() == 0) {
            target.contentId = "";
        }



        if (target.getIntent().hasExtra("type")) {
            target.type = target.getIntent().getStringExtra("type");
        } else {
            target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (target.type == null || target.type.length() == 0) {
            target.type = "";
        }


    }

    @Override
    public void unInjectEvent(VideoPlayActivity target) {

    }
}
