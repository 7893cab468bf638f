/*
 * Connects the activity's annotated fields to views found under a root view, and routes clicks on
 * the done and back views to onDone and onClickBlack through debouncing listeners. unbind reverses
 * this: it nulls the fields, detaches both listeners and can run only once.
 */
package net.duohuo.magappx.video.videoedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoClipActivity_ViewBinding implements Unbinder {
	private VideoClipActivity target;

	private View doneClickView;
	private View backClickView;

	public VideoClipActivity_ViewBinding(VideoClipActivity target) {
		// With no root given, views are looked up under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public VideoClipActivity_ViewBinding(final VideoClipActivity target, View source) {
		this.target = target;

		View view;
		target.mFrameListView = Utils.findRequiredViewAsType(source, R.id.video_frame_list, "field 'mFrameListView'", LinearLayout.class);
		target.mHandlerLeft = Utils.findRequiredView(source, R.id.handler_left, "field 'mHandlerLeft'");
		target.mHandlerRight = Utils.findRequiredView(source, R.id.handler_right, "field 'mHandlerRight'");
		target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
		target.durationV = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationV'", TextView.class);
		// The same view is both the mTvDone field and the source of onDone clicks; it is kept in
		// doneClickView so unbind can clear its listener.
		view = Utils.findRequiredView(source, R.id.navi_action_text, "field 'mTvDone' and method 'onDone'");
		target.mTvDone = view;
		doneClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDone(p0);
			}
		});
		target.toolBoxV = Utils.findRequiredViewAsType(source, R.id.tool_box, "field 'toolBoxV'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.navi_back, "method 'onClickBlack'");
		backClickView = view;

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickBlack();
			}
		});
	}

	@Override
	public void unbind() {
		VideoClipActivity target = this.target;
		// A second unbind throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFrameListView = null;
		target.mHandlerLeft = null;
		target.mHandlerRight = null;
		target.mPreview = null;
		target.durationV = null;
		target.mTvDone = null;
		target.toolBoxV = null;

		// Detaching the listeners stops the views from calling back into the activity after
		// unbinding.
		doneClickView.setOnClickListener(null);
		doneClickView= null;
		backClickView.setOnClickListener(null);
		backClickView = null;

	}
}
