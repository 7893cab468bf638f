/*
 * Renders one watch-history entry as a swipe row. The constructor sizes the thumbnail, the row and
 * the delete button from the screen width. bindView fills the picture, title, description and
 * duration from a WatchVideoRecordBean. A tap opens the entry's link, and the delete button
 * removes the record from a DhDB and refreshes the list adapter.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

public class WatchVideoRecordDataView  extends DataView<WatchVideoRecordBean>{
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.video_pic_box)
    ViewGroup videoPicBoxv;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.video_time)
    TextView videoTimeV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.source)
    TextView sourceV;
    @BindView(R.id.view_box)
    ViewGroup viewBoxV;
    @BindView(R.id.item)
    LinearLayout itemV;
    @BindView(R.id.delete)
    TextView deleteV;

    public WatchVideoRecordDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.watch_video_record_item, null);
        setView(view);
        // The thumbnail is 102/320 of the display width with a 102:72 aspect. On a 1080 px screen
        // the width is 110160/320 = 344 and the height 344*72/102 = 242 after integer truncation.
        // The delete button then becomes 242 tall and 242*83/87 = 230 wide.
        int width = IUtil.getDisplayWidth() * 102 / 320;
        ViewGroup.LayoutParams params = videoPicBoxv.getLayoutParams();
        params.width = width;
        int height = params.width * 72 / 102;
        params.height = height;
        videoPicBoxv.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = viewBoxV.getLayoutParams();
        params1.height = height;
        viewBoxV.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = deleteV.getLayoutParams();
        params2.height = height;
        params2.width = params2.height * 83 / 87;
        deleteV.setLayoutParams(params2);

    }

    @Override
    public void bindView(WatchVideoRecordBean data) {
        picV.loadView(data.getPicUrl(),  R.color.image_def);
        titleV.setText(data.getTitle());
        sourceV.setText(data.getDesc());
        videoTimeV.setText(TimerUtils.getTime(data.getVideoTime()));
    }

    @OnClick(R.id.item)
    public void itemClick(){
        if(getData() != null){
            UrlScheme.toUrl(getContext(), getData().link);
        }
    }

    /**
     * Delete acts only when this database has been assigned; otherwise the tap is ignored.
     */
    DhDB db;

    @OnClick(R.id.delete)
    public void deleteClick(){
        if(db != null){
            // The record is removed before the adapter refresh, so the reloaded list no longer
            // holds it. The adapter has to be a DbBeanAdapter or the cast fails.
            db.delete(getData());
            ((DbBeanAdapter) getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }
    }
}
