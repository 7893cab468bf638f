/*
 * Runs two server requests through Net tasks. loadConfig copies the config answer into the shared
 * SiteConfig that Ioc holds and refreshes TabConfig's tab list. loadAd turns the ad answer into
 * PicAd objects. Each request parses in buildResult and then passes the result or error on to the
 * caller's task.
 */
package net.duohuo.magappx.common.service;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;

/**
 * Loads the site config and the configured ads.
 */
public class ConfigService {

    /**
     * Fills SiteConfig and TabConfig from the server's config ("tabs" holds the tabs); then the
     * task gets the answer.
     */
    public void loadConfig(final Task<Result> task) {
        Net.url(API.Common.config).get(new Task<Result>() {
            @Override
            public Result buildResult(Result result) {
                if (result.success()) {
                    JSONObject data = result.getData();
                    // The answer is parsed into a fresh object, and each public field is then
                    // copied onto the instance Ioc holds, so existing holders of that SiteConfig
                    // see the new values. A field missing from the answer overwrites the old value
                    // with null or 0.
                    SiteConfig loaded = data.toJavaObject(SiteConfig.class);
                    SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                    try {
                        for (Field field : SiteConfig.class.getFields()) {
                            field.set(siteConfig, field.get(loaded));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    List<TabConfig.TabBean> tabs = SafeJsonUtil.parseList(SafeJsonUtil.getJSONArray(data, "tabs"), TabConfig.TabBean.class);
                    // The list is cleared and refilled in place, so callers keep the same list
                    // object that getTabs hands out.
                    TabConfig.getInstance().getTabs().clear();
                    TabConfig.getInstance().getTabs().addAll(tabs);
                }
                // On a failed answer neither config is touched, and the result still goes to the
                // task.
                return result;
            }

            @Override
            public void onResult(Result result) {
                task.onResult(result);
            }

            @Override
            public void onError() {
                task.onError();
            }
        });
    }

    /**
     * The ads of a place; an empty list when there are none.
     */
    public void loadAd(String place, final Task<List<PicAd>> task) {
        Net net = Net.url(API.Common.ad);
        net.param("place", place);
        net.get(new Task<List<PicAd>>() {
            @Override
            public List<PicAd> buildResult(Result result) {
                // A failed answer or a null parse both turn into an empty list, so onResult never
                // receives null.
                List<PicAd> ads = result.success() ? SafeJsonUtil.parseList(result.getList(), PicAd.class) : null;
                return ads == null ? new ArrayList<PicAd>() : ads;
            }

            @Override
            public void onResult(List<PicAd> ads) {
                task.onResult(ads);
            }

            @Override
            public void onError() {
                task.onError();
            }
        });
    }
}
