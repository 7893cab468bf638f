/*
 * Renders one FindItem as a card with its title, click count, status badge, date and an optional
 * cover image. Tapping the card opens the item's link through UrlScheme. The constructor applies
 * the global card style and sizes the image. bindView fills the views again for each item it is
 * given.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.FindItem;

public class FindItemDataView extends DataView<FindItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.click_count)
    TextView clickCountV;

    @BindView(R.id.process)
    TextView processV;

    @BindView(R.id.date)
    TextView dateV;

    @BindView(R.id.find_layout)
    View findLayoutV;
    @BindView(R.id.box)
    View boxV;

    public FindItemDataView(Context context) {
        super(context);
        View  view = View.inflate(context, R.layout.find_item, null);
        setView(view);
        Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(boxV);
        // Sets the image height to half of the display width minus the card padding, using integer
        // division. For example, a 1080 px display with 40 px padding gives 520 px.
        picV.getLayoutParams().height = (IUtil.getDisplayWidth() - Ioc.get(SiteConfig.class).getGlobalCardStylePadding())/2;
    }

    @Override
    public void bindView(FindItem findItem) {
        // A null item leaves the previous contents in place.
        if (findItem == null){
            return;
        }
        nameV.setText(findItem.getTitle());
        clickCountV.setText(findItem.getClickShow() + "");
        processV.setVisibility(View.VISIBLE);
        // Status code 1 shows "ended" in grey, 2 shows "starting soon" in red and 3 shows "in
        // progress" in the link colour. Any other value hides the badge.
        if (1 == findItem.getIsDated()){
            processV.setText("已经结束");
            processV.setBackgroundResource(R.drawable.btn_rectangle_grey);
        }else if (2 == findItem.getIsDated()) {
            processV.setText("即将开始");
            processV.setBackgroundResource(R.drawable.btn_rectangle_red);
        }else if (3 == findItem.getIsDated()) {
            processV.setText("正在进行");
            processV.setBackgroundResource(R.drawable.btn_rectangle_link);
        }else {
            processV.setVisibility(View.GONE);
        }

        dateV.setText(findItem.getCreateTimeCp());

        // Only a null cover URL hides the image; an empty string still shows it.
        boolean isPic = findItem.getCoverPicUrl() != null;
        picV.setVisibility(isPic ? View.VISIBLE: View.GONE);
        if(!isPic){
            return;
        }
        // Sets the image to twice as wide as it is tall.
        picV.setAspectRatio(2f);
        picV.loadView(findItem.getCoverPicUrl(), R.color.grey_bg);
    }

    @OnClick(R.id.find_layout)
    public void findLayoutClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
