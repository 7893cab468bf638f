/*
 * Binds one row showing an icon, a name and a secondary text line from an IconName, and turns a
 * tap on the row into either a callback or a link jump. The secondary line shows the description
 * when it is non-empty and falls back to the info text otherwise.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

public class IconNameItemLineDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.info)
    TextView infoV;

    public IconNameItemLineDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_icon_name_item, null));
    }

    @Override
    public void bindView(IconName iconName) {
        iconV.loadView(iconName.getIconPath(), R.color.image_def);
        nameV.setText(iconName.getName());
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the row show
        // getInfo() instead.
        if (TextUtils.isEmpty(iconName.getDes()))
            infoV.setText(iconName.getInfo());
        else
            infoV.setText(iconName.getDes());
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A listener set by the owner takes over the tap entirely, and then the row's own link is
        // not opened.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
