/*
 * Shows one tool tile with its title, icon and an add/remove badge that is visible only while the
 * shared EditState is in edit mode. Outside edit mode, tapping the tile opens the tool's link.
 * Tapping the badge flips the item's isAdd flag and calls notifyChange. setState registers the
 * tile for change callbacks on the shared EditState.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.ToolItem;

public class ToolDataView extends DataView<ToolItem> implements View.OnClickListener {
    @BindView(R.id.text)
    TextView textV;
    @BindView(R.id.icon)
    FrescoImageView icon;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.box)
    LinearLayout box;
    ToolItem.EditState state;

    public ToolDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.find_tool_item, null);
        setView(view);
        view.setOnClickListener(this);
    }


    @Override
    public void bindView(ToolItem data) {
        textV.setText(data.title);
        icon.loadView(data.pic, R.color.image_def);
        // An added tool shows the minus icon and any other tool shows the plus icon.
        deleteIcon.setImageResource(data.isAdd ? R.drawable.discover_addon_manage_icon_minus_n : R.drawable.discover_addon_manage_icon_add_n);
        // A null state counts as not editing, for both the badge and the border.
        deleteIcon.setVisibility( state != null && state.isEdit ? View.VISIBLE : View.GONE);
        box.setBackgroundResource( state != null && state.isEdit ? R.drawable.line_border : R.color.transparent);
    }

    @Override
    public void onClick(View v) {
       // Taps on the tile are ignored while editing.
       if (state == null || !state.isEdit){
           UrlScheme.toUrl(context, getData().link);
       }
    }

    @OnClick(R.id.delete_icon)
    public void deleteIconClick() {
        getData().isAdd = !getData().isAdd;
        getData().notifyChange();
    }

    public void setState(ToolItem.EditState state) {
        // Unregisters from the previous state so a reused tile gets callbacks only from its
        // current one. The new state must not be null, because it is registered right away.
        if(this.state != null){
            this.state.unRegisterDataChangeCallBack(this);
        }
        this.state = state;
        state.registerDataChangeCallBack(this);
    }
}
