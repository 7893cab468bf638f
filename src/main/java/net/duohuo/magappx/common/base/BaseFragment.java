package net.duohuo.magappx.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; tells a listener when the page is shown to the user or hidden.
 */
public class BaseFragment extends Fragment {
    private OnUserVisibleHint onUserVisibleHint;

    public void setOnUserVisibleHint(OnUserVisibleHint onUserVisibleHint) {
        this.onUserVisibleHint = onUserVisibleHint;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (onUserVisibleHint != null) {
            onUserVisibleHint.onUserVisibleHint(isVisibleToUser);
        }
    }

    public interface OnUserVisibleHint {
        void onUserVisibleHint(boolean isVisibleToUser);
    }
}
