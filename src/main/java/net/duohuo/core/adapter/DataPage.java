/*
 * Loads a paged list from a Net request into a BeanAdapter, one page per next() call. next()
 * writes the paging parameters into the shared Net, sets isLoading and issues an asynchronous get.
 * buildResult drops entries whose key was already seen or that BlacklistHelper blocks, rebuilds
 * the response and turns it into items. onResult clears the adapter for the first page, runs the
 * callbacks and appends the items. page, hasMore, isLoading, lastTime and keyList are shared
 * between these calls and the request callbacks, and onError rolls page back so a failed page is
 * requested again.
 */
package net.duohuo.core.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.BlacklistHelper;

public class DataPage {
    Class type;
    Net net;
    int page = 0;
    /**
     * After a successful network response, pages numbered below this value switch the Net to
     * POLICY_ON_NET_ERROR and later pages to POLICY_NOCACHE. With the default of 5, pages 1 to 4
     * keep a cache.
     */
    int cachePage = 5;
    BeanAdapter adapter;
    DataBuilder databuilder;

    boolean hasMore = true;
    boolean isLoading = false;
    boolean singlePage = false;
    boolean skipblack = false;

    public String lastTime = "";

    private final Object lock = new Object();

    List<OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<>();
    OnLoadPageListener onLoadPageListener;

    /**
     * Key values seen in network responses since page was last 0, used to drop repeats across
     * pages.
     */
    List<String> keyList = new ArrayList<>();

    String keyName = "id";

    public int specialStep;

    JSONObject yfParams;

    public void setYfParams(JSONObject yfParams) {
        this.yfParams = yfParams;
    }

    public void cachePage(int cachePage) {
        this.cachePage = cachePage;
    }

    public void setKey(String keyName) {
        this.keyName = keyName;
    }

    public DataPage(Net net, Type type, BeanAdapter adapter) {
        this.adapter = adapter;
        this.net = net;
        // The Type must be a Class or null, or this cast throws ClassCastException.
        this.type = (Class) type;
    }

    /**
     * If a request is still loading, next() returns at once and page stays 0 until a later next()
     * call.
     */
    public void refresh() {
        hasMore = true;
        synchronized (lock) {
            page = 0;
            next();
        }
    }

    public void setStep(int specialStep) {
        this.specialStep = specialStep;
    }

    public int getSpecialStep() {
        // Zero or a negative value falls back to 20 rows per page.
        return specialStep <= 0 ? 20 : specialStep;
    }

    public int getPage() {
        return page;
    }

    public Boolean hasMore() {
        return hasMore;
    }

    public boolean hadRequstNet = false;

    public boolean isIgnore = false;

    public void singlePage() {
        singlePage = true;
    }

    public void next() {
        if (isLoading) {
            return;
        }
        if (!hasMore) {
            return;
        }
        // page is 0 only after construction or refresh, so seen keys are forgotten at the start of
        // each cycle.
        if (page == 0) {
            keyList.clear();
        }
        page++;
        // In single-page mode, later calls still increment page and then return without sending a
        // request.
        if (singlePage && page > 1) {
            return;
        }
        if (page == 1) {
            // The first page sends an empty last_time; later pages send the value the previous
            // response returned.
            lastTime = "";
        }
        net.param("last_time", lastTime);

        net.param("step", getSpecialStep());

        isLoading = true;
        // The page number is captured so the callbacks use the page this request asked for, even
        // if refresh changes page in the meantime.
        final int tempPage = page;
        net.param("p", tempPage);

        if(yfParams!=null){
            // yfParams uses a 16-row offset, so page 3 gives idx 32. size is set to 16 only when
            // the caller has not set one.
            yfParams.put("idx",(page-1)*16);
            if(!yfParams.containsKey("size")){
                yfParams.put("size",16);
            }
            yfParams.put("clientVersion","v3.2.1");
            yfParams.put("terminalType","android");
            net.param("params",yfParams.toJSONString());
        }

        if (onLoadPageListener != null) {
            onLoadPageListener.onLoadPageListener(page);
        }
        net.get(new Task<List>() {
            /** Set once this request has handed a list to the adapter, stored or from the network. */
            boolean delivered;

            @Override
            public List buildResult(Result result) {
                // A cached result can arrive before the network one, so only a network result ends
                // the loading state.
                if (!result.isCache()) {
                    isLoading = false;
                }

                List list = null;
                if (result.success()) {
                    if (net.cachePolicy() != CachePolicy.POLICY_NOCACHE && !result.isCache()) {
                        net.cache(page < cachePage ? CachePolicy.POLICY_ON_NET_ERROR : CachePolicy.POLICY_NOCACHE);
                    }
                    JSONArray mList = result.getList();
                    // hasMore is judged from the raw page size before filtering, so a page made
                    // entirely of repeats or blocked entries still allows another next().
                    hasMore = mList != null && mList.size() > 0;
                    JSONArray array = new JSONArray();
                    for (int i = 0; mList != null && i < mList.size(); i++) {
                        JSONObject jsonObject = mList.getJSONObject(i);
                        // Entries without the key are kept even when repeated, subject only to the
                        // blacklist.
                        if (!jsonObject.containsKey(keyName) || !keyList.contains(jsonObject.getString(keyName))) {
                            if (skipblack || !BlacklistHelper.isBlocked(jsonObject)) {
                                array.add(jsonObject);
                            }
                        }
                        // Keys from cached results and single-page loads are not recorded, so the
                        // network copy of a cached page is not filtered out as a repeat.
                        if (jsonObject.containsKey(keyName) && !result.isCache() && !singlePage) {
                            keyList.add(jsonObject.getString(keyName));
                        }
                    }
                    // The response is rebuilt from the filtered list, so DataBuilder and
                    // TypeBean.parseList see only the kept entries. The original text is kept in
                    // originPlain.
                    result.jo.put("list", array);
                    String plain = result.plain();
                    result = new Result(result.jo.toJSONString());
                    result.originPlain=plain;
                    if (databuilder != null) {
                        list = databuilder.buildList(result,tempPage);

                        if(yfParams!=null){
                            // With yfParams set, hasMore is judged by the built list rather than
                            // the raw one.
                            hasMore=list.size()>0;
                        }
                        if (result.json().containsKey("last_time")) {
                            lastTime = result.json().getString("last_time");
                        }
                    } else {
                        if (result.json().containsKey("last_time")) {
                            lastTime = result.json().getString("last_time");
                        }
                        JSONArray listArray = result.getList();
                        if (listArray != null) {
                            list = TypeBean.parseList(listArray.toJSONString(), type);
                        }
                    }
                }
                return list;
            }

            @Override
            public void onResult(List obj) {

                delivered = true;
                hadRequstNet = true;
                // Page 1 clears the adapter on each delivery, so a cached copy followed by the
                // network copy does not duplicate rows.
                if (tempPage <= 1) {
                    adapter.clear();
                }
                // Callbacks run before the items are appended. The temporary callback runs once
                // and is then dropped.
                for (OnLoadSuccessCallBack onSuccessCallBack : onLoadSuccessCallBacks) {
                    onSuccessCallBack.onLoadSuccess(this, tempPage);
                }
                if (tempCallBack != null) {
                    tempCallBack.onLoadSuccess(this, tempPage);
                    tempCallBack = null;
                }
                addList(obj);
            }

            @Override
            public void onError() {
                super.onError();
                // Clearing isLoading lets next() request again. A page that handed over nothing is
                // asked for again, unless a refresh has reset the count since.
                isLoading = false;
                if (!delivered) {
                    // Example: a failed request for page 3 sets page back to 2, so the next call
                    // asks for page 3 again. If refresh and a new next() have already set page to
                    // 1, min keeps it at 1.
                    page = Math.min(page, tempPage - 1);
                }
                for (OnLoadSuccessCallBack onSuccessCallBack : onLoadSuccessCallBacks) {
                    onSuccessCallBack.onLoadFail();
                }
                if (tempCallBack != null) {
                    tempCallBack.onLoadFail();
                    tempCallBack = null;
                }
            }
        });
    }

    public void addList(List obj) {
        // In single-page mode, the first delivery ends paging.
        if (singlePage) {
            hasMore = false;
        }
        adapter.addAll(obj);
    }

    public void setDataBuilder(DataBuilder dataBuilder) {
        this.databuilder = dataBuilder;
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
        // A callback that is already registered (by equals) is ignored; registered callbacks are
        // called for every later page.
        if (!onLoadSuccessCallBacks.contains(onLoadSuccessCallBack)) {
            onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
        }
    }

    public void setOnLoadPageListener(OnLoadPageListener onLoadPageListener) {
        this.onLoadPageListener = onLoadPageListener;
    }

    /**
     * One-shot callback for the next success or failure; each set call replaces it.
     */
    public OnLoadSuccessCallBack tempCallBack;

    public void setTempOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
        this.tempCallBack = onLoadSuccessCallBack;
    }

    public void setMore(){
        hasMore=true;
    }
    public void setNomore(){
        hasMore=false;
    }
    public interface OnLoadSuccessCallBack {
        void onLoadSuccess(Task task, int page);

        default void onLoadFail(){}
    }

    public interface OnLoadPageListener {
        void onLoadPageListener(int page);
    }

    public interface DataBuilder {
        /**
         * Receives the filtered result and the page this request asked for, and returns the items
         * to append.
         */
        public List buildList(Result result, int page);
    }
}
