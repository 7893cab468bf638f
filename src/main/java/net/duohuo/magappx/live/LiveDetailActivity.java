package net.duohuo.magappx.live;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.live.fragment.LivePicTextFragment;

/**
 * A live's page: shows the live's picture-text tab for the live_id it is started with. The
 * boolean extra user_push_content_rule says whether this user may post to it.
 */
public class LiveDetailActivity extends MagBaseActivity {
    public boolean user_push_content_rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_push_content_rule = getIntent().getBooleanExtra("user_push_content_rule", false);
        setContentView(R.layout.activity_live_detail);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LivePicTextFragment.newInstance(getIntent().getStringExtra("live_id")))
                    .commit();
        }
    }
}
