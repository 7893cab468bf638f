/*
 * Binds a BeanAdapter to one URL: each constructor creates a Net for that URL with the progress
 * display off, plus a DataPage that appends loaded pages to this adapter. Most methods pass
 * straight through to that Net or DataPage. Loading methods first set the progress display:
 * refreshWithLoading turns it on, while refresh and next turn it off. The item type comes from
 * TypeBeanRegister for a viewType, or from the caller along with a DataView class registered as
 * "default", or is left null.
 */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;
import net.duohuo.core.net.Loading;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

public class DataPageAdapter extends BeanAdapter {
    Net net;
    protected DataPage dataPage;
    /**
     * Mirror of the parameters set through param(), leaving out null and empty-string values; the
     * Net itself is given every value.
     */
    public HashMap<String,Object> params=new HashMap<>();


    /**
     * This field is separate from BeanAdapter's fragment. getView hands recycled views only
     * BeanAdapter's field, which the constructors that take a fragment set through super.
     */
    Fragment fragment;

    public DataPageAdapter(Activity activity, String url, String viewType) {
        super(activity, viewType);
        this.net = Net.url(url);
        this.net.showProgress(false);
        // The registry maps viewType to the class that DataPage passes to TypeBean.parseList when
        // no DataBuilder is set.
        Type type = TypeBeanRegister.instance().getType(viewType);
        dataPage = new DataPage(net, type, this);
    }

    public DataPageAdapter(Activity activity, String url, String viewType,Fragment fragment) {
        super(activity, viewType,fragment);
        this.fragment=fragment;
        this.net = Net.url(url);
        this.net.showProgress(false);
        Type type = TypeBeanRegister.instance().getType(viewType);
        dataPage = new DataPage(net, type, this);
    }
    public void setYfParams(JSONObject jsonObject){
        dataPage.setYfParams(jsonObject);
    }

    public void setUrl(String url) {
        this.net.setUrl(url);
    }

    public void setKeyName(String key) {
        this.dataPage.setKey(key);
    }

    public DataPageAdapter(Activity activity, String url) {
        super(activity, "");
        this.net = Net.url(url);
        this.net.showProgress(false);
        // No item class is given, so without a DataBuilder, items go through TypeBean.parseList
        // with a null type. Views come from the registry under the empty type unless an item is a
        // TypeBean with its own type.
        dataPage = new DataPage(net, null, this);
    }

    public DataPageAdapter(Activity activity, String url, Type type, Class<? extends DataView> dataViewClass) {
        super(activity, "default");
        // Items that are not TypeBeans with their own type resolve to "default" and so to
        // dataViewClass, which is built through its Context constructor.
        setDataView("default", dataViewClass);
        this.net = Net.url(url);
        this.net.showProgress(false);
        dataPage = new DataPage(net, type, this);
    }

    public DataPageAdapter(Activity activity, String url, Type type, Class<? extends DataView> dataViewClass,Fragment fragment) {
        super(activity, "default", fragment);
        this.fragment=fragment;
        setDataView("default", dataViewClass);
        this.net = Net.url(url);
        this.net.showProgress(false);
        dataPage = new DataPage(net, type, this);
    }
    /**
     * 跳过黑名单过滤
     */
    public void setSkipBlack(){
        // Turns off BlacklistHelper filtering for later page loads.
        dataPage.skipblack = true;
    }

    public void cache() {
        net.cache();
    }

    public void cache(CachePolicy noCache) {
        net.cache(noCache);
    }

    public void singlePage(){
        dataPage.singlePage();
    }
    public void refresh() {
        net.showProgress(false);
        // Restarts from page 1; existing rows are cleared only when that page's result arrives.
        dataPage.refresh();
    }
    public void refreshWithLoading() {
        net.showProgress(true);
        dataPage.refresh();
    }
    public void param(String name, Object value) {
        net.param(name, value);
        // Example: param("q", "") sends an empty q to the Net but removes q from params.
        if (value == null) {
            params.remove(name);
        } else if (value instanceof String && TextUtils.isEmpty((String) value)) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
    }

    public void setStep(int specialStep) {
        dataPage.setStep(specialStep);
    }

    public Boolean hasMore() {
        return dataPage.hasMore();
    }

    public void next() {
        net.showProgress(false);
        // Progress is hidden for paging loads, and DataPage's isLoading and hasMore decide whether
        // a request goes out.
        dataPage.next();
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        dataPage.setDataBuilder(dataBuilder);
    }
    public void hideProgress() {
        net.showProgress(false);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
    }

    public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        dataPage.setTempOnLoadSuccessCallBack(onLoadSuccessCallBack);
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener) {
        dataPage.setOnLoadPageListener(onLoadPageListener);
    }
    public Loading loadView(View view) {
        return net.loadView(view);
    }
    public Loading loadingView(View view) {
        return net.loadingView(view);
    }
    public void setMore(){
        dataPage.setMore();
    }
    public void setNomore(){
        dataPage.setNomore();
    }

    public  DataPage getDataPage(){
        return dataPage;
    }
}
