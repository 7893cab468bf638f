/*
 * Lets the user choose a time range of a video by dragging two handles over a strip of eight
 * thumbnails, and loops the preview inside that range. It then asks the editor to cut the range
 * into a new file and returns that file's path as a JSON array in the result intent.
 * mSelectedBeginMs and mSelectedEndMs are shared by the preview loop, the range text and
 * generation. mCurrentState decides whether stopGenerate or cancelGenerate acts. onCreate needs
 * the editor and its video info to exist, and handle positions only map to times after the strip's
 * first layout has set mSlicesTotalLength.
 */
package net.duohuo.magappx.video.videoedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.qiniu.pili.droid.shortvideo.g.e;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.VideoWorkProgressFragment;
import net.duohuo.magappx.video.model.MagVideoFrame;

public class VideoClipActivity extends MagBaseActivity implements TCVideoEditerWrapper.TXVideoPreviewListenerWrapper, TXVideoEditer.TXVideoGenerateListener {

	private static final String TAG = "VideoTrimActivity";

	// 生成状态
	private static final int STATE_IDLE = 0;
	/**
	 * Values of mCurrentState: cancelGenerate acts only in STATE_CANCEL_GENERATE, stopGenerate
	 * only in STATE_GENERATE_PROGRESS, and both return to STATE_IDLE.
	 */
	private static final int STATE_CANCEL_GENERATE = 5;
	private static final int STATE_GENERATE_PROGRESS = 8;

	@BindView(R.id.video_frame_list)
	LinearLayout mFrameListView;
	@BindView(R.id.handler_left)
	View mHandlerLeft;
	@BindView(R.id.handler_right)
	View mHandlerRight;
	@BindView(R.id.preview)
	VideoView mPreview;
	@BindView(R.id.duration)
	TextView durationV;
	@BindView(R.id.navi_action_text)
	View mTvDone;
	@BindView(R.id.tool_box)
	RelativeLayout toolBoxV;

	private long mVideoDuration;
	private Handler mHandler = new Handler();

	private String videoPath;

	/**
	 * Pixel width of the eight equal slices together; it is the divisor that turns handle
	 * positions into time ratios, and it stays 0 until the strip's first layout pass.
	 */
	private int mSlicesTotalLength;

	private VideoWorkProgressFragment mWorkLoadingProgress;
	private TXVideoEditer mTXVideoEditer;
	private String mVideoOutputPath;
	private int mCurrentState;

	/**
	 * Selected range in milliseconds; it starts as the whole video and is recomputed only when a
	 * handle is released.
	 */
	private long mSelectedBeginMs;
	private long mSelectedEndMs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSwipeBackEnable(false);
		setContentView(R.layout.activity_video_clip);

		// The preview takes 203/320 of the display width and keeps a 203:327 aspect; for example,
		// a 1080 px display gives a width of 685 and a height of 685*327/203 = 1103.
		int previewWidth = IUtil.getDisplayWidth()*203/320;
		ViewGroup.LayoutParams lp = mPreview.getLayoutParams();
		lp.height = previewWidth*327/203;
		lp.width = previewWidth;
		mPreview.setLayoutParams(lp);


		videoPath = getIntent().getStringExtra("key_video_editer_path");
		TCVideoEditerWrapper instance = TCVideoEditerWrapper.getInstance();
		instance.addTXVideoPreviewListenerWrapper(this);
		mTXVideoEditer = instance.getEditer();
		// Finishes before the duration is read, because every time calculation below depends on
		// the editor's video info.
		if (mTXVideoEditer == null || instance.getTXVideoInfo() == null) {
			Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// 单位毫秒
		mSelectedEndMs = mVideoDuration = instance.getTXVideoInfo().duration;

		TCVideoEditerWrapper.getInstance().setCutterStartTime(0, mVideoDuration);
		// 设置视频路径
		mPreview.setVideoPath(videoPath);

		// When playback reaches the file's end, it restarts at the selected begin instead of
		// stopping.
		mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				startVideo();
			}
		});


		initVideoFrameList();
		updateRangeText();
	}


	@Override
	protected void onResume() {
		super.onResume();
		startVideo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseVideo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopVideo();
		if (mWorkLoadingProgress != null) {
			mWorkLoadingProgress.setOnClickStopListener(null);
		}
		if (mTXVideoEditer != null) {
			mTXVideoEditer.setTXVideoPreviewListener(null);
		}
	}

	// 视频播放指示
	private void startTrackPlayProgress() {
		// Clears pending callbacks first, so repeated starts never leave two polling loops
		// running.
		stopTrackPlayProgress();
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Polls every 100 ms and seeks back to the begin once the position reaches the
				// end, which loops the range; overshoot can be up to about one poll interval.
				if (mPreview.getCurrentPosition() >= mSelectedEndMs) {
					mPreview.seekTo((int) mSelectedBeginMs);
				}
				mHandler.postDelayed(this, 100);
			}
		}, 100);
	}

	private void stopTrackPlayProgress() {
		// Removes every runnable and message queued on mHandler; the polling loop is the only
		// thing posted to it.
		mHandler.removeCallbacksAndMessages(null);
	}

	private void startVideo() {
		if (mPreview == null) return;
		mPreview.seekTo((int) mSelectedBeginMs);
		mPreview.start();
		startTrackPlayProgress();
	}

	private void pauseVideo() {
		if (mPreview == null) return;
		mPreview.pause();
		stopTrackPlayProgress();
	}

	private void initVideoFrameList() {
		mHandlerLeft.setOnTouchListener(new View.OnTouchListener() {
			private float startX;
			private int startLeftMargin;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				LogUtil.i("kkkkk", "fjafjafl");

				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						startX = event.getRawX();
						startLeftMargin = lp.leftMargin;
						break;
					case MotionEvent.ACTION_MOVE:
						// Adds the finger's raw-X travel since touch-down to the margin recorded
						// at touch-down, so the handle keeps the same offset under the finger.
						float offsetX = event.getRawX() - startX;
						int currentLeftMargin = (int) (startLeftMargin + offsetX);
						updateHandlerLeftPosition(currentLeftMargin);
						break;
					case MotionEvent.ACTION_UP:
						// Times are recomputed only on release, and calculateRange also restarts
						// playback from the new begin.
						calculateRange();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
				}

				return true;
			}
		});

		mHandlerRight.setOnTouchListener(new View.OnTouchListener() {
			private float startX;
			private int startLeftMargin;
			private boolean isRuleRemoved = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
				LogUtil.i("kkkkk", "fjafjafl");
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						startX = event.getRawX();
						// The right handle is initially pinned to the parent's right edge; on the
						// first touch the rule is dropped and its current X becomes leftMargin, so
						// that later margin changes can move it.
						startLeftMargin = (int) v.getX();
						if (!isRuleRemoved) {
							lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
							lp.leftMargin = startLeftMargin;
							v.setLayoutParams(lp);
							isRuleRemoved = true;
						}
						break;
					case MotionEvent.ACTION_MOVE:
					case MotionEvent.ACTION_HOVER_MOVE:
						float offsetX = event.getRawX() - startX;
						int currentLeftMargin = (int) (startLeftMargin + offsetX);
						updateHandlerRightPosition(currentLeftMargin);
						break;
					case MotionEvent.ACTION_UP:
						calculateRange();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
				}

				return true;
			}
		});

		// 计算控制点大小
		mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removes itself so the slices are sized and the thumbnails loaded only once.
				mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				// Example: a 803 px strip gives slices of 100 px and handles 62*100/39 = 158 px
				// tall; mSlicesTotalLength is 800, so the 3 leftover pixels lie outside the range
				// mapping.
				int sliceWidth = mFrameListView.getWidth() / 8;
				int itemHeight = 62 * sliceWidth / 39;
				ViewGroup.LayoutParams lpLeft = mHandlerLeft.getLayoutParams();
				lpLeft.height = itemHeight;
				mHandlerLeft.setLayoutParams(lpLeft);
				ViewGroup.LayoutParams lpRight = mHandlerRight.getLayoutParams();
				lpRight.height = itemHeight;
				mHandlerRight.setLayoutParams(lpRight);

				mSlicesTotalLength = sliceWidth * 8;
				final float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
				new AsyncTask<Void, MagVideoFrame, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						for (int i = 0; i < 8; i++) {
							// Frame i is taken at i/8 of the duration, converted from ms to µs;
							// for a 16000 ms video, i=3 gives 6,000,000 µs. fast=true asks for the
							// nearest sync frame.
							publishProgress(getVideoThumbnail((long) (i * 1f / 8 * mVideoDuration * 1000f), true, sliceWidth, itemHeight));
						}
						return null;
					}

					@Override
					protected void onProgressUpdate(MagVideoFrame... values) {
						super.onProgressUpdate(values);
						MagVideoFrame magVideoFrame = values[0];
						// Frames that fail to load come back null and are skipped, so the strip
						// may hold fewer than eight items.
						if (magVideoFrame != null) {
							View view = LayoutInflater.from(VideoClipActivity.this).inflate(R.layout.frame_item, null);
							int rotation = magVideoFrame.getRotation();
							ImageView imageView = view.findViewById(R.id.thumbnail);
							imageView.setImageBitmap(magVideoFrame.toBitmap());
							imageView.setRotation(rotation);
							FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
							// Rotated frames get side margins and others get top and bottom
							// margins; frames built by getVideoThumbnail carry rotation 0, so they
							// take the top and bottom branch.
							if (rotation == 90 || rotation == 270) {
								layoutParams.leftMargin = layoutParams.rightMargin = (int) margin;
							} else {
								layoutParams.topMargin = layoutParams.bottomMargin = (int) margin;
							}
							imageView.setLayoutParams(layoutParams);
							LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sliceWidth, itemHeight);
							mFrameListView.addView(view, lp);
						}
					}
				}.execute();
			}
		});
	}


	/**
	 * 获取视频缩略图
	 *
	 * @param timeUs        帧时间，单位us
	 * @param fast          为 true 时取最近的关键帧
	 * @param thumbnailWidth 缩略图宽度，为 0 时不缩放
	 * @param thumbnailHeight 缩略图高度，为 0 时不缩放
	 * @return 视频帧，失败时为 null
	 */
	private MagVideoFrame getVideoThumbnail(long timeUs, boolean fast, int thumbnailWidth, int thumbnailHeight) {
		// A fresh retriever is used for each call and is released before every return.
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();

		try {

			// 部分资源会因为文件问题，抛出异常，做处理规避
			mmr.setDataSource(videoPath);

		} catch (RuntimeException re) {
			try { mmr.release(); } catch (IOException ignored) { }
			return null;
		}

		int option = fast ?
				MediaMetadataRetriever.OPTION_CLOSEST_SYNC :
				MediaMetadataRetriever.OPTION_CLOSEST;

		Bitmap bitmap = mmr.getFrameAtTime(timeUs, option);
		try { mmr.release(); } catch (IOException ignored) { }
		if (bitmap != null) {
			MagVideoFrame.PixelFormat px;

			Bitmap.Config config = bitmap.getConfig();
			// Only RGB_565 and ARGB_8888 bitmaps are turned into frames; any other config returns
			// null.
			if (config == Bitmap.Config.RGB_565)
				px = MagVideoFrame.PixelFormat.RGB;
			else if (config == Bitmap.Config.ARGB_8888)
				px = MagVideoFrame.PixelFormat.ARGB;
			else {
				e.w.d("MediaFile", config + " config not supported");
				return null;
			}
			// extractThumbnail scales and centre-crops to exactly the slice size; if either size
			// is 0, the full frame is kept.
			if (thumbnailWidth != 0 && thumbnailHeight != 0) {
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
			}

			// The buffer holds exactly the bitmap's pixel bytes; because allocate gives a heap
			// buffer, array() returns them directly.
			ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(byteBuffer);

			MagVideoFrame videoFrame = new MagVideoFrame();
			videoFrame.setTimestampMs(timeUs / 1000);
			videoFrame.setData(byteBuffer.array());
			videoFrame.setDataFormat(px);
			videoFrame.setIsKeyFrame(fast);
			videoFrame.setWidth(bitmap.getWidth());
			videoFrame.setHeight(bitmap.getHeight());
			videoFrame.setRotation(0);
			return videoFrame;
		}
		return null;
	}


	private void updateHandlerLeftPosition(float startX) {

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHandlerLeft.getLayoutParams();

		// Keeps the left handle's margin between 0 and the point where its centre would pass the
		// right handle's X; for example, with the right handle at 500 and a left width of 40, the
		// margin is capped at 480.
		if (mHandlerLeft.getWidth() / 2 + startX > mHandlerRight.getX()) {
			lp.leftMargin = (int) (mHandlerRight.getX() - mHandlerLeft.getWidth() / 2);
		} else if (startX < 0) {
			lp.leftMargin = 0;
		} else {
			lp.leftMargin = (int) startX;
		}
		mHandlerLeft.setLayoutParams(lp);
	}

	private void updateHandlerRightPosition(float startX) {

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHandlerRight.getLayoutParams();

		// Keeps the right handle at or after the left handle's centre and no further than the
		// strip's start plus mSlicesTotalLength.
		if (startX < mHandlerLeft.getX() + mHandlerLeft.getWidth() / 2) {
			lp.leftMargin = (int) (mHandlerLeft.getX() + mHandlerLeft.getWidth() / 2);
		} else if (startX > mFrameListView.getX() + mSlicesTotalLength) {
			LogUtil.i("zmhzjy", "ddddd");
			lp.leftMargin = (int) (mFrameListView.getX() + mSlicesTotalLength);
		} else {
			LogUtil.i("zmhzjy", "kkkkk");
			lp.leftMargin = (int) startX;
		}
		mHandlerRight.setLayoutParams(lp);
	}

	private void calculateRange() {
		// 根据比例获取时间
		float startRatio = (mHandlerLeft.getX() + mHandlerLeft.getWidth() / 2 - mFrameListView.getX()) * 1f / mSlicesTotalLength;
		float endRatio = (mHandlerRight.getX() + mHandlerRight.getWidth() / 2 - mFrameListView.getX()) * 1f / mSlicesTotalLength;

		float startRatioValid = clamp(startRatio);
		float endRatioValid = clamp(endRatio);

		mSelectedBeginMs = (long) (startRatioValid * mVideoDuration);
		mSelectedEndMs = (long) (endRatioValid * mVideoDuration);

		updateRangeText();
		startVideo();
	}


	@OnClick(R.id.navi_action_text)
	 public void onDone(View view) {
		 
		
		int maxTime = FilterUtil.getVideoMaxTime(Ioc.get(SiteConfig.class).global_editor_video_time);
		
		// Length is compared in whole seconds after integer division: 60999 ms counts as 60, and
		// 999 ms counts as 0, so the second check rejects it.
		if((mSelectedEndMs - mSelectedBeginMs)/1000 > maxTime) {
			showToast("视频时长不能大于"+maxTime+"秒");
			return;
		}
		
		if((mSelectedEndMs - mSelectedBeginMs)/1000 < 1) {
			showToast("视频时长不能小于1秒");
			return;
		}
		pauseVideo();
		
		TCVideoEditerWrapper instance = TCVideoEditerWrapper.getInstance();
		// Fetches the editor again and repeats the same check, since generation below needs both
		// the editor and its video info.
		instance.addTXVideoPreviewListenerWrapper(this);

		mTXVideoEditer = instance.getEditer();
		if (mTXVideoEditer == null || instance.getTXVideoInfo() == null) {
			Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		TXVideoEditConstants.TXVideoInfo txVideoInfo = instance.getTXVideoInfo();
		// Done is disabled until the generation completes or is cancelled, so a second generation
		// cannot be started meanwhile.
		mCurrentState = STATE_GENERATE_PROGRESS;

		mTvDone.setEnabled(false);
		mTvDone.setClickable(false);

		// 显示进度条
		if (mWorkLoadingProgress == null) {
			initWorkLoadingProgress();
		}
		mWorkLoadingProgress.setProgress(0);
		mWorkLoadingProgress.setCancelable(false);
		mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");

		// 处理视频
		mVideoOutputPath = MakeFilePath.createFilePath(772);
		// The output bitrate is derived from the source bitrate, and the listener is set before
		// generateVideo so that progress and completion reach this activity.
		mTXVideoEditer.setVideoBitrate(FilterUtil.getCustomBitrate(txVideoInfo.bitrate));
		mTXVideoEditer.setCutFromTime(mSelectedBeginMs, mSelectedEndMs);
		mTXVideoEditer.setVideoGenerateListener(this);
		mTXVideoEditer.generateVideo(3, mVideoOutputPath);
	}

	@Override
	public void onPreviewFinishedWrapper() {

	}

	@Override
	public void onPreviewProgressWrapper(int progress) {

	}

	@OnClick(R.id.navi_back)
	public void onClickBlack() {
		finish();
	}

	public void stopVideo() {
		stopTrackPlayProgress();

		if (mPreview == null) return;
		mPreview.stopPlayback();
	}

	private void initWorkLoadingProgress() {
		if (mWorkLoadingProgress == null) {
			mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("视频裁剪中...");
			mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The state must be set first, because cancelGenerate does nothing outside
					// STATE_CANCEL_GENERATE; the preview then resumes at the selected begin.
					mCurrentState = STATE_CANCEL_GENERATE;
					cancelGenerate();
					startVideo();
				}
			});
		}
		mWorkLoadingProgress.setProgress(0);
	}

	/**
	 * Acts only while a generation is in progress: it re-enables Done, hides the progress, resets
	 * the state and cancels the editor.
	 */
	private void stopGenerate() {
		if (mCurrentState == STATE_GENERATE_PROGRESS) {

			mTvDone.setEnabled(true);
			mTvDone.setClickable(true);

			mWorkLoadingProgress.dismiss();
			mWorkLoadingProgress.setProgress(0);
			mCurrentState = STATE_IDLE;
			if (mTXVideoEditer != null) {
				mTXVideoEditer.cancel();
			}
		}
	}

	private void cancelGenerate() {
		if (mCurrentState == STATE_CANCEL_GENERATE) {

			mTvDone.setEnabled(true);
			mTvDone.setClickable(true);

			mWorkLoadingProgress.dismiss();
			mWorkLoadingProgress.setProgress(0);
			mCurrentState = STATE_IDLE;
			if (mTXVideoEditer != null) {
				mTXVideoEditer.cancel();
			}
		}
	}

	private String formatTime(long duration) {
		// Formats as mm:ss, taking seconds as the total seconds minus the whole minutes; 125000 ms
		// gives 02:05, and minutes do not wrap at 60.
		return String.format(Locale.CHINA, "%02d:%02d",
				TimeUnit.MILLISECONDS.toMinutes(duration),
				TimeUnit.MILLISECONDS.toSeconds(duration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
		);
	}

	private void updateRangeText() {
		// Shows the selected length truncated to whole seconds, the same rounding that onDone
		// checks.
		durationV.setText("已选取" + (mSelectedEndMs - mSelectedBeginMs) / 1000 + "秒");
	}

	// 确保 0 <= value <= 1
	private float clamp(float value) {

		if (value < 0) {
			return 0;
		}

		if (value > 1) {
			return 1;
		}

		return value;
	}

	@Override
	public void onGenerateProgress(final float progress) {
		// Runs the update on the UI thread and scales progress by 100; for example, 0.375 shows as
		// 37.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mWorkLoadingProgress.setProgress((int) (progress * 100));
			}
		});
	}

	@Override
	public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A retCode of 0 leads to the size check and result; any other code hides the
				// progress and shows the editor's message.
				if (result.retCode == 0) {
					
					
					createThumbFile(result);
				} else {
					mWorkLoadingProgress.dismiss();
					showToast(result.descMsg);
				}
				// Runs after either branch; in the oversize path, cancelGenerate has already done
				// the same reset.
				mTvDone.setEnabled(true);
				mTvDone.setClickable(true);
				mCurrentState = STATE_IDLE;
			}
		});
	}

	
	private void createThumbFile(final TXVideoEditConstants.TXGenerateResult result) {

		long size= FileUtil.getVideoSize(mVideoOutputPath);
		// The limit and the number in the message both come from SiteConfig.videoSize; the
		// dialog's callback does nothing, and editing continues.
		if(size > Ioc.get(SiteConfig.class).videoSize){
			Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "编辑后视频大小超过"+Ioc.get(SiteConfig.class).videoSize+"M，不能上传,请重新编辑", "", "确定", new DialogCallBack() {
				
				@Override
				public void onClick(int index) {
					 
				}
			});
			// Goes through the cancel path to hide the progress, re-enable Done and cancel the
			// editor, then resumes the preview.
			mCurrentState = STATE_CANCEL_GENERATE;
			cancelGenerate();
			startVideo();
			return;
		}
		
		// Answers through the launching intent, with a one-element JSON array string under
		// "result".
		Intent intent = getIntent();
		JSONArray paths = new JSONArray();
		paths.add(mVideoOutputPath);
		intent.putExtra("result", paths.toJSONString());
		setResult(RESULT_OK, intent);
		finish();

	}
}
