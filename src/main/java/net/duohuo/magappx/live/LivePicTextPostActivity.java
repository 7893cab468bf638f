package net.duohuo.magappx.live;

import android.os.Bundle;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The post screen of a live, opened with its live_id; it names the live it posts to.
 */
public class LivePicTextPostActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_pictext_post);
        TextView titleV = findViewById(R.id.navi_title);
        titleV.setText("发布图文 · 直播 " + getIntent().getStringExtra("live_id"));
    }
}
