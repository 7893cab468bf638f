/*
 * Once ConfigService reports a successful load, showTabs builds one equal-width title per
 * configured tab and selects the first. A failure or network error only shows a toast, leaving the
 * tab bar empty. select hides every fragment, then shows the one tagged "tab"+position, or creates
 * and adds it with a homePosition argument. current holds the selected index, so tapping the
 * selected tab again does nothing.
 */
package net.duohuo.magappx.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.Constants;
import net.duohuo.magappx.common.web.WebTabFragment;
import net.duohuo.magappx.index.IndexFragment;

/**
 * The launcher: loads the site config, then shows one tab per configured tab.
 */
public class MainActivity extends MagBaseActivity {
    /**
     * -1 means no tab is selected yet, so the first select(0) is not skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Ioc.get(ConfigService.class).loadConfig(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showTabs();
                } else {
                    showToast(result.msg());
                }
            }

            @Override
            public void onError() {
                showToast("网络不给力，请稍后再试");
            }
        });
    }

    private void showTabs() {
        LinearLayout tabsV = findViewById(R.id.main_tabs);
        List<TabConfig.TabBean> tabs = TabConfig.getInstance().getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView titleV = new TextView(this);
            titleV.setText(tabs.get(i).title);
            titleV.setGravity(Gravity.CENTER);
            titleV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            // Width 0 with weight 1 makes all titles share the bar equally.
            tabsV.addView(titleV, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        LinearLayout tabsV = findViewById(R.id.main_tabs);
        // With three tabs, select(1) goes ahead once, and a second select(1) returns here.
        // Positions past the last title are ignored too.
        if (position == current || position >= tabsV.getChildCount()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every attached fragment is hidden, not only tab fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + position);
        // A tab whose type has no screen adds nothing. current and the title colours still change,
        // so the content area is left empty.
        if (fragment == null) {
            fragment = tabFragment(TabConfig.getInstance().getTabs().get(position));
            if (fragment != null) {
                Bundle bundle = new Bundle();
                // The tab's index goes to the new fragment as the homePosition argument.
                bundle.putInt("homePosition", position);
                fragment.setArguments(bundle);
                transaction.add(R.id.main_content, fragment, "tab" + position);
            }
        } else {
            // Revisiting a tab shows the fragment kept from before rather than creating a new one.
            transaction.show(fragment);
        }
        transaction.commit();
        current = position;
        // Recolours every title, so only the selected one uses the link colour.
        for (int i = 0; i < tabsV.getChildCount(); i++) {
            ((TextView) tabsV.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == position ? R.color.link : R.color.grey_dark));
        }
    }

    /**
     * The screen of a tab's type, or null for a type that has none in this app.
     */
    private Fragment tabFragment(TabConfig.TabBean tab) {
        // Only two tab types have a screen: TAB_URL opens a web tab and TAB_INDEX the home tab.
        if (Constants.TAB_URL.equals(tab.type)) {
            return new WebTabFragment();
        }
        if (Constants.TAB_INDEX.equals(tab.type)) {
            return new IndexFragment();
        }
        return null;
    }
}
