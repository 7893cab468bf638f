/*
 * Shows a fixed row of video tools that needs no bound data, so bindView does nothing. Search and
 * history each open a page through UrlSchemeProxy. The recode button appears only when the site
 * config has a jump_to_circle value. Tapping it first passes through UserApi.afterLogin, then
 * opens the post editor with camera video capture, preset to the circle that the JSON names.
 */
package net.duohuo.magappx.video.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class VideoToolsDataView extends DataView<Object> {

	public VideoToolsDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_video_tool, null);
		setView(view);
		// An empty or null jump_to_circle hides the recode button, so toRecode can only be tapped
		// when a circle is configured.
		if(TextUtils.isEmpty(Ioc.get(SiteConfig.class).jump_to_circle)){
			view.findViewById(R.id.recode).setVisibility(View.GONE);
		}else{
			view.findViewById(R.id.recode).setVisibility(View.VISIBLE);
		}

	}

	@Override
    public void bindView(Object data) {
	
	}
	
	@OnClick(R.id.search)
    public void toSearch(){
		UrlSchemeProxy.videoSearch(getContext()).go();
    }
	
	@OnClick(R.id.history)
    public void toHistory(){
		UrlSchemeProxy.videoHistory(getContext()).go();
    }

	@OnClick(R.id.recode)
	public void toRecode(){
		try {
			UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					try{
						// For a value like {"id":"7","name":"Clips"} this gives circleId "7" and
						// circleTitle "Clips". A parse failure, or a context that is not an
						// Activity, is caught, and the tap then opens nothing.
						JSONObject circleInfo = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
						String circleId = circleInfo.getString("id");
						String circleTitle = circleInfo.getString("name");
						UrlSchemeProxy.showPost(context)
								.addVideoFromCamera(true)
								.circle_id(circleId)
								.circleTitle(circleTitle)
								.goForResult(4099);
					}catch (Exception e){}
				}
			});
		}catch (Exception e){}

	}

}
