/*
 * Makes an empty first page still show something: after each batch is added, a first page with no
 * rows gets a centred hint TextView as its only row.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * A paged adapter that shows one row with the "EMPTY_KEY_HINT" text (set through set) when the
 * first page brings no rows.
 */
public class IncludeEmptyAdapter extends DataPageAdapter {
    private static final String EMPTY_ROW = "EMPTY_KEY_HINT";

    public IncludeEmptyAdapter(Activity activity, String url, String viewType) {
        super(activity, url, viewType);
    }

    @Override
    public void addAll(List list) {
        super.addAll(list);
        // A page number of 1 or less with zero rows means the first load came back empty; later
        // pages that bring nothing add no hint.
        if (getDataPage().getPage() <= 1 && getCount() == 0) {
            TextView hintV = new TextView(context);
            // The text is read from the value stored under the same key, so it has to be set
            // before the first page arrives.
            hintV.setText((String) get("EMPTY_KEY_HINT"));
            hintV.setGravity(Gravity.CENTER);
            hintV.setTextColor(ContextCompat.getColor(context, R.color.grey_night));
            // 60 dp converted to pixels for the current screen density.
            int padding = IUtil.dip2px(context, 60);
            hintV.setPadding(0, padding, 0, padding);
            // The same key string is the row that gets added and the key under which the hint view
            // is registered.
            setView(EMPTY_ROW, hintV);
            add(EMPTY_ROW);
        }
    }
}
