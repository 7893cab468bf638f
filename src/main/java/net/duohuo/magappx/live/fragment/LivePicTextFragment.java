/*
 * Shows the picture-and-text feed of one live session as a list and lets permitted users open a
 * posting screen. newInstance stores the live id in the arguments, and lazyLoad reads it back.
 * lazyLoad then builds an IncludeEmptyAdapter against the live content list endpoint and turns
 * each server item into typed rows (head, text, pictures, videos) that the registered data views
 * render. The adapter exists only after lazyLoad, so visibility changes can refresh it only from
 * then on.
 */
package net.duohuo.magappx.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.live.LiveDetailActivity;
import net.duohuo.magappx.live.LivePicTextPostActivity;
import net.duohuo.magappx.live.dataview.LivePicTextHeadDataView;
import net.duohuo.magappx.live.dataview.LivePicTextImageV2DataView;
import net.duohuo.magappx.live.dataview.LivePicTextWordDataView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class LivePicTextFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listV;

    @BindView(R.id.post)
    TextView postV;
    IncludeEmptyAdapter adapter;
    String contentId;

    /**
     * The id is stored under the "contentId" argument key, which lazyLoad reads back; the
     * arguments bundle is kept when the fragment is re-created.
     */
    public static LivePicTextFragment newInstance(String live_id) {
        LivePicTextFragment proFragment = new LivePicTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contentId", live_id);
        proFragment.setArguments(bundle);
        return proFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout is not attached here and the returned view is
        // added by the fragment machinery. ButterKnife then fills listV and postV.
        View view = inflater.inflate(R.layout.fragment_pictext,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShapeUtil.shapeRect(postV, IUtil.dip2px(getContext(), 100), ContextCompat.getColor(getContext(), R.color.link));
        // The post button is shown only when the host is a LiveDetailActivity whose
        // user_push_content_rule is true; under any other host the layout's own visibility is left
        // as it is.
        if (getActivity() instanceof LiveDetailActivity) {
            postV.setVisibility(((LiveDetailActivity)getActivity()).user_push_content_rule ? View.VISIBLE : View.GONE);
        }
        postV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the post screen waits for the login callback. contentId is assigned only
                // in lazyLoad, so before that the live_id extra is null.
                UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(getActivity(), LivePicTextPostActivity.class);
                        intent.putExtra("live_id", contentId);
                        startActivity(intent);
                    }
                });
            }
        });
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        contentId = getArguments().getString("contentId");
        // Rows come from the "info_item" key of the liveContentList response, requested with
        // live_id as a parameter. Each TypeBean key below picks the data view that renders a row,
        // and picture rows and video rows share the same view class.
        adapter = new IncludeEmptyAdapter(getActivity(), API.Video.liveContentList, "info_item");
        adapter.param("live_id",contentId);
        adapter.setDataView("_head", LivePicTextHeadDataView.class);
        adapter.setDataView("_pic", LivePicTextImageV2DataView.class);
        adapter.setDataView("_text", LivePicTextWordDataView.class);
        adapter.setDataView("_video", LivePicTextImageV2DataView.class);
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (result.success()) {
                    List list = new ArrayList();
                    JSONArray array = result.getList();
                    for (int j = 0; j < array.size(); j++) {
                        JSONObject o = SafeJsonUtil.getJSONObjectFromArray(array, j);
                        JSONArray contents = SafeJsonUtil.getJSONArray(o, "contents");
                        if (contents.size() > 0) {
                            list.add(new TypeBean("_head", o));
                        }
                        String texts = SafeJsonUtil.getString(o, "texts");
                        JSONArray imgs = SafeJsonUtil.getJSONArray(o, "imgs");
                        JSONArray videoJa = SafeJsonUtil.getJSONArray(o, "videos");
                        if (!TextUtils.isEmpty(texts)) {
                            JSONObject type = new JSONObject();
                            type.put("type", "text");
                            type.put("data", texts);
                            // The text row closes the item only when no picture or video row
                            // follows it.
                            type.put("islast", imgs.isEmpty() && videoJa.isEmpty());
                            type.put("id", SafeJsonUtil.getString(o, "id"));
                            list.add(new TypeBean("_text", type));
                        }
                        if (!imgs.isEmpty()){
                            // The picture row is marked last only when no video rows follow it.
                            LivePicTextImageV2DataView.Model model = new LivePicTextImageV2DataView.Model(SafeJsonUtil.parseList(imgs, Pic.class), videoJa.isEmpty());
                            model.put("id", SafeJsonUtil.getString(o, "id"));
                            list.add(new TypeBean("_pic", model));
                        }
                        if (!videoJa.isEmpty()){
                            for (int k = 0; k < videoJa.size(); k++) {
                                JSONObject v = SafeJsonUtil.getJSONObjectFromArray(videoJa, k);
                                Pic pic = SafeJsonUtil.parseBean(v, Pic.class);
                                // Each video becomes a one-picture model whose thumbnail value is
                                // set from video_url.
                                pic.setVideoThumbnail(SafeJsonUtil.getString(v, "video_url"));
                                List picList = Collections.singletonList(pic);
                                // Only the item's final video carries the last flag.
                                LivePicTextImageV2DataView.Model model = new LivePicTextImageV2DataView.Model(picList, k == videoJa.size() - 1);
                                model.put("id", SafeJsonUtil.getString(o, "id"));
                                list.add(new TypeBean("_video", model));
                            }

                        }
                    }
                    return list;
                } else {
                    return new ArrayList();
                }
            }
        });
        listV.setAdapter(adapter);
        adapter.refresh();
    }

    @Override
    public void setOnUserVisibleHint(BaseFragment.OnUserVisibleHint onUserVisibleHint) {
        super.setOnUserVisibleHint(onUserVisibleHint);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while adapter is still null, which is before lazyLoad has run; after that the
        // list reloads each time the tab becomes visible.
        if (adapter!=null&&isVisibleToUser) {
            adapter.refresh();
        }
    }
}
