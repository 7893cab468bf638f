/*
 * Copies three string extras of the launching Intent into VideoPicActivity's fields when inject is
 * called; the two event hooks do nothing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * 注入类
 */
public class VideoPicActivity$$Proxy implements IProxy<VideoPicActivity> {

    @Override
    public void injectEvent(VideoPicActivity target) {

    }

    /**
     * Each extra is read under its camel-case key first, then under its camel2Underline form. A
     * null or empty result becomes the field's def, "" for all three.
     */
    @Override
    public void inject(Context context, VideoPicActivity target) {
        // hasExtra, not a null test, picks the key: an extra under "url" that holds null or ""
        // still wins, so the underline key is never tried, and the step below then turns the field
        // into "".
        if (target.getIntent().hasExtra("url")) {
            target.url = target.getIntent().getStringExtra("url");
        } else {
            target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        // After this step the field is never null, so later code can read it without a null check.
        if (target.url == null || target.url.length() == 0) {
            target.url = "";
        }

        if (target.getIntent().hasExtra("urlPic")) {
            target.urlPic = target.getIntent().getStringExtra("urlPic");
        } else {
            target.urlPic = target.getIntent().getStringExtra(StrUtil.camel2Underline("urlPic"));
        }
        if (target.urlPic == null || target.urlPic.length() == 0) {
            target.urlPic = "";
        }

        if (target.getIntent().hasExtra("isDelete")) {
            // getStringExtra gives null for an extra of another type, so a boolean isDelete extra
            // ends up as "".
            target.isDelete = target.getIntent().getStringExtra("isDelete");
        } else {
            target.isDelete = target.getIntent().getStringExtra(StrUtil.camel2Underline("isDelete"));
        }
        if (target.isDelete == null || target.isDelete.length() == 0) {
            target.isDelete = "";
        }
    }

    @Override
    public void unInjectEvent(VideoPicActivity target) {

    }
}
