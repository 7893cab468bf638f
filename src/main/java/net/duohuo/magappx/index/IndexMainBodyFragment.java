package net.duohuo.magappx.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The home tab's body page: the home content from the server, one row per item, each built by
 * the view registered for the item's type. It loads when first shown and reloads on refresh().
 */
public class IndexMainBodyFragment extends TabFragment {
    MagListView listView;
    IncludeEmptyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_main_body_fragment, container, false);
        listView = view.findViewById(R.id.listview);
        adapter = new IncludeEmptyAdapter(getActivity(), API.Common.page, "");
        adapter.set("EMPTY_KEY_HINT", "暂无内容");
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void lazyLoad() {
        adapter.refresh();
    }

    @Override
    public void refresh() {
        if (listView != null) {
            listView.autoRefresh();
        }
    }
}
