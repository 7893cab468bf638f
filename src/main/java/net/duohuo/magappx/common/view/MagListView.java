/*
 * Extends ListView with a hidden header row that shows while a refresh runs, and with an on-scroll
 * check that asks a DataPageAdapter for its next page. setAdapter registers a load callback that
 * hides the header after success or failure, and autoRefresh shows it before calling refresh. Both
 * paths reach the adapter through dataPageAdapter, because ListView wraps the adapter in a
 * HeaderViewListAdapter once a header exists.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;

/**
 * The app's list: with a DataPageAdapter it loads the next page when scrolled to its end, and
 * autoRefresh() shows the refreshing state while the adapter reloads from the first page.
 */
public class MagListView extends ListView {
    private final TextView refreshingV;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshingV = new TextView(context);
        refreshingV.setText("正在刷新...");
        refreshingV.setGravity(Gravity.CENTER);
        refreshingV.setHeight(IUtil.dip2px(context, 40));
        refreshingV.setVisibility(View.GONE);
        // The header is added in the constructor, before any adapter is set. Passing false makes
        // it unselectable.
        addHeaderView(refreshingV, null, false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                DataPageAdapter adapter = dataPageAdapter();
                // getCount() > 0 stops paging while the list is still empty. The end test counts
                // the header too: with first 3, visible 7 and total 10, the last row is on screen.
                if (adapter != null && adapter.getCount() > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && adapter.hasMore()) {
                    adapter.next();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The check runs on the adapter passed in, before ListView wraps it.
        if (adapter instanceof DataPageAdapter) {
            ((DataPageAdapter) adapter).addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                @Override
                public void onLoadSuccess(Task task, int page) {
                    refreshingV.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFail() {
                    refreshingV.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Scrolls to the top, shows the refreshing state and reloads the list.
     */
    public void autoRefresh() {
        DataPageAdapter adapter = dataPageAdapter();
        if (adapter == null) {
            return;
        }
        // Position 0 is the header, so the refreshing row scrolls into view.
        setSelection(0);
        refreshingV.setVisibility(View.VISIBLE);
        adapter.refresh();
    }

    private DataPageAdapter dataPageAdapter() {
        ListAdapter adapter = getAdapter();
        // Unwraps the adapter so a DataPageAdapter is still found behind the header wrapper.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof DataPageAdapter ? (DataPageAdapter) adapter : null;
    }
}
