package net.duohuo.magappx.main.indextab;

import net.duohuo.magappx.common.base.BaseFragment;

/**
 * A page of the launcher or of a pager: lazyLoad runs once, when the page is first shown to the
 * user; refresh reloads it.
 */
public class TabFragment extends BaseFragment {
    private boolean loaded;

    public void refresh() {
    }

    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && getUserVisibleHint() && getView() != null) {
            loaded = true;
            lazyLoad();
        }
    }
}
