/*
 * Shows one row in a list of users who praised something: it loads the user's avatar, shows a
 * certification badge only when the user has a badge image, and fills the name through a shared
 * UserNameDataView. Tapping the row opens that user's home page. The data is applied in bindView
 * and read back through getData() when the row is clicked.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView extends DataView<PraiseItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(R.id.sex)
    ImageView sexV;

    /**
     * Helper that renders the user's name into the same inflated row layout, so the name is not
     * set directly on nameV here.
     */
    UserNameDataView nameDataView;

    @BindView(R.id.item_member)
    View itemV;
    public PraiseDataView(Context context) {
        super(context);
        // The layout is inflated once and passed to both UserNameDataView and setView, so the
        // helper and this view work on the same view tree.
        View view = View.inflate(context, R.layout.circle_member_item, null);
        nameDataView = new UserNameDataView(context, view);
        setView(view);

    }


    @Override
    public void bindView(PraiseItem item) {
        // An item without a user leaves every view as it was last bound.
        if(item == null || item.getUser() == null) {
            return;
        }
        headV.loadView(item.getUser().getHead(),R.color.grey_bg, true);
        // Visibility is set in both branches, so a row that earlier showed a badge hides it again
        // when the new user has no certification image.
        if(TextUtils.isEmpty(item.getUser().getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getUser().getCertPicUrl(),R.color.image_def);
        }

        nameDataView.setData(item.getUser());
    }

    @OnClick(R.id.item_member)
    public void memberClick(View v) {
        IUtil.touchAlpha(v);
        // The user id comes from the item currently bound through getData(), not from a value
        // captured during bindView.
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
