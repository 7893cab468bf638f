/*
 * On inject, applies IUtil.touchAlpha to six picture views of a CombPicDataView, reading the
 * target's fields directly; the event inject and un-inject hooks do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView> {
    @Override
    public void inject(Context context, CombPicDataView target) {
        IUtil.touchAlpha(target.forthPicV);
        IUtil.touchAlpha(target.rlFirstPic);
        IUtil.touchAlpha(target.thirdPicV);
        IUtil.touchAlpha(target.rlSecondPic);
        IUtil.touchAlpha(target.secondPicV);
        IUtil.touchAlpha(target.firstPicV);
    }

    @Override
    public void injectEvent(CombPicDataView target) {}
    @Override
    public void unInjectEvent(CombPicDataView target) {}
}
