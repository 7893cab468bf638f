/*
 * Keeps the latest progress in a field, so setProgress can be called before the dialog's views
 * exist or after they are gone. onCreateView applies the stored value again, and onDestroyView
 * drops the view references. The message travels in the fragment arguments, so it survives
 * recreation. The stop button calls whichever listener is set when it is tapped.
 */
package net.duohuo.magappx.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import net.duohuo.magapp.R;

/**
 * Progress dialog of a video being processed: its message, the percentage done and a stop button.
 */
public class VideoWorkProgressFragment extends DialogFragment {
    private View.OnClickListener onClickStopListener;
    private int progress;
    private TextView percentV;
    private ProgressBar progressV;

    public static VideoWorkProgressFragment newInstance(String message) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_work_progress, container, false);
        ((TextView) view.findViewById(R.id.message)).setText(getArguments().getString("message"));
        percentV = view.findViewById(R.id.percent);
        progressV = view.findViewById(R.id.progress);
        view.findViewById(R.id.stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on stop does nothing.
                if (onClickStopListener != null) {
                    onClickStopListener.onClick(v);
                }
            }
        });
        // Shows any progress that was set before the views were inflated.
        setProgress(progress);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are null, setProgress only stores the value until the views are rebuilt.
        percentV = null;
        progressV = null;
    }

    public void setOnClickStopListener(View.OnClickListener onClickStopListener) {
        this.onClickStopListener = onClickStopListener;
    }

    /**
     * Percent done, 0 to 100; kept for when the dialog shows.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // Both views are set and cleared together, so one null check covers both. For example, 42
        // shows "42%" and fills the bar to 42.
        if (percentV != null) {
            percentV.setText(progress + "%");
            progressV.setProgress(progress);
        }
    }
}
