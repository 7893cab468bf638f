/*
 * Shows the web page configured for one home tab in a MagBizWebView, with a tab navibar, optional
 * pull-to-refresh, a loading placeholder image and a thin top progress bar. onCreateView inflates
 * and binds the layout once. onActivityCreated then reads the tab position, looks up its URL in
 * TabConfig, sets up refresh and starts the load. The base class callbacks (loading, progress,
 * title) then drive the placeholder, the bar and the title text. The bar grows through
 * ObjectAnimators on progressAnim's width property, and showAnimator and hideAnimator track the
 * running animations so they do not overlap.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BaseWebFragment;
import net.duohuo.magappx.MagBizWebView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;

public class WebTabFragment extends BaseWebFragment {
	public static final int code_qrcode = 0x1004;

	private static final int file_chooser_result_code = 0x1003;
	@BindView(R.id.navibar)
	NavibarView navibarView;
	@BindView(R.id.swipe_refresh)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.webView)
	MagBizWebView webView;
	@BindView(R.id.navigator_bar)
	View normalNaviV;

	private ImageView commonWebPlaceHolderV; //web加载时占位图
	private View webProgressView;
	private AnimationDrawable animationDrawable;
	/**
	 * Lets showLoadView reveal the placeholder only on the first load; later loads skip it.
	 */
	private boolean firstExecute = true;
	View view;
	WebObj webObj;
	String url;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The hierarchy is cached, so on later calls the back-button removal and the ButterKnife
		// binding do not run again.
		if(view == null){
			view = inflater.inflate(R.layout.web_tab_fragment, null);
			//这里是为了将返回按钮移出layout,使其不占位置
			View childAt = view.findViewById(R.id.navi_back);
			((ViewGroup)childAt.getParent()).removeView(childAt);
			ButterKnife.bind(this, view);

		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		addWebObj(new WebObj((MagBaseActivity)getActivity(), this));
		// The position comes from the "homePosition" argument and indexes the TabConfig tab list
		// to pick the URL.
		int position = getArguments().getInt("homePosition");
		url = TabConfig.getInstance().getTabs().get(position).getUrl();

		// Runs before the load so the refresh gesture matches this URL from the start.
		loadMoreMessage(url);
		TextView titleV = getView().findViewById(R.id.navi_title);
		titleV.setText(getResources().getString(R.string.tab_web));
		webView.loadFromNet(url);
		// A valid tab position shows the tab's navibar in place of the plain navigation bar.
		if(position >= 0){
			navibarView.setData(position);
			navibarView.setVisibility(View.VISIBLE);
			normalNaviV.setVisibility(View.GONE);
		}else{
			navibarView.setVisibility(View.GONE);
			normalNaviV.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void showLoadView() {
		// The placeholder is looked up lazily. When the web_placeholder_count resource is "2" or
		// "3", it gets the matching loading animation. Any other value keeps the layout's static
		// image and leaves animationDrawable null.
		if (commonWebPlaceHolderV == null) {
			commonWebPlaceHolderV = getView().findViewById(R.id.list_empty_image);
		    String webplacehodercount = getResources().getString(R.string.web_placeholder_count);
		    if ("2".equals(webplacehodercount) || "3".equals(webplacehodercount)) {
		    	commonWebPlaceHolderV.setImageResource( "2".equals(webplacehodercount) ? R.drawable.loading_2: R.drawable.loading_3);
                animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
		    }
		}
		if (commonWebPlaceHolderV != null) {
			if(firstExecute){
				commonWebPlaceHolderV.setVisibility(View.VISIBLE);
				firstExecute =false;
			}
		}
	}

	/**
	 * Pull-to-refresh is switched off unless the URL contains "mag_need_refresh=1". A pull waits
	 * 600 ms on a Handler, reloads the page and then stops the spinner.
	 */
	public void loadMoreMessage(String url) {
		swipeRefreshLayout.setEnabled(false);
		if (swipeRefreshLayout != null) {
			// 下拉刷新
			if (webView != null) {
				if (!TextUtils.isEmpty(url) && url.indexOf("mag_need_refresh=1") != -1) {
					swipeRefreshLayout.setEnabled(true);
					swipeRefreshLayout.setColorSchemeResources(
							R.color.link, R.color.blue,
							R.color.yellow, R.color.red);
					swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
						public void onRefresh() {
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									webView.onResume();
									webView.reload();
									swipeRefreshLayout.setRefreshing(false);
								}
							}, 600);
						}
					});
				}
			}
		}
	}

	public void setTitle(CharSequence title) {
		// A null title is shown as an empty string. Nothing happens once the fragment has no view.
		if(title == null){
			title = "";
		}
		if(getView() != null){
			TextView titleV = getView().findViewById(R.id.navi_title);
			if(titleV != null){
				titleV.setText(title);
			}
		}

	}

	public void finishProgress() {
		// The placeholder is hidden and its animation stopped before the bar is finished.
		if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
			commonWebPlaceHolderV.setVisibility(View.GONE);
			if(animationDrawable != null){
				animationDrawable.stop();
			}
		}
		// Returns early while a hide is already running, and when the bar was never shown or is
		// already gone.
		if (hideAnimator != null) {
			return;
		}
		if (webProgressView == null || webProgressView.getVisibility() == View.GONE) {
			return;
		}
		if (showAnimator != null) {
			showAnimator.cancel();
			showAnimator = null;
		}
		// Continues from the bar's current fraction to the full width in 100 ms, then hides the
		// bar. Clearing hideAnimator lets a later finish run again.
		hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1.0f).setDuration(100);
		hideAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}
			@Override
			public void onAnimationEnd(Animator animator) {
				webProgressView.setVisibility(View.GONE);
				hideAnimator = null;
			}
			@Override
			public void onAnimationCancel(Animator animator) {
			}
			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
		hideAnimator.start();
	}

	ObjectAnimator showAnimator;
	ObjectAnimator hideAnimator;

	/**
	 * The bar width as a fraction of the display width. It is updated by the animators and used as
	 * the start point of the hide animation.
	 */
	float aniWidth = 0;

	/**
	 * ObjectAnimator calls setWidth by reflection for the "width" property. For example, 0.5 on a
	 * 1080 px wide display gives a 540 px bar.
	 */
	Object progressAnim = new Object() {
		public void setWidth(float width) {
			aniWidth = width;
			ViewGroup.LayoutParams layoutParams = webProgressView.getLayoutParams();
			layoutParams.width = (int) (aniWidth * IUtil.getDisplayWidth());
			webProgressView.setLayoutParams(layoutParams);
		}
	};

	/**
	 * Resets the bar to zero and grows it to 0.8 of the screen over one second. It then stays at
	 * 80% until finishProgress takes it to full width. Returns without effect if the layout has no
	 * web_progress view.
	 */
	public void showProgressView() {
		this.aniWidth = 0;
		if (showAnimator != null) {
			showAnimator.cancel();
		}
		if (webProgressView == null) {
			webProgressView = getView().findViewById(R.id.web_progress);
		}
		if (webProgressView == null) {
			return;
		}
		webProgressView.setVisibility(View.VISIBLE);
		showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.8f).setDuration(1000);
		showAnimator.start();
	}


	@Override
	public void onShowLoading(String url) {
		super.onShowLoading(url);
		showLoadView();
	}

	@Override
	public void onShowProgress() {
		super.onShowProgress();
		showProgressView();
	}

	@Override
	public void onProgressChanged(int newProgress) {
		super.onProgressChanged(newProgress);
		// Above 20 the placeholder is hidden, and above 50 the bar is finished. A progress of 60
		// does both.
		if (newProgress > 20) {
			if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
				commonWebPlaceHolderV.setVisibility(View.GONE);
			}
		}
		if (newProgress > 50) {
			finishProgress();
		}
	}

	@Override
	public void onReceivedTitle(String title) {
		super.onReceivedTitle(title);
		if (!webView.getUrl().equals("http://" + title)
				&& !webView.getUrl().equals("https://" + title)) {
			setTitle(title);
		}
	}

	@Override
	public void refresh() {
		// Reloads the tab's configured URL, not the page currently shown.
		webView.loadFromNet(url);
	}


}
