/*
 * Renders the header row of one picture-and-text entry from a JSON object: avatar, certification
 * badge and name when a "user" object is present, the display time, and a pinned marker. Tapping
 * the avatar or name opens that user's home page. Delete asks for confirmation, posts the entry id
 * to the removal API and, on success, drops every adapter row with that id and refreshes the list.
 */
package net.duohuo.magappx.live.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class LivePicTextHeadDataView extends DataView<JSONObject> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.headbox)
    View headBox;
    UserNameDataView userNameDataView;
    @BindView(R.id.name_box)
    View nameBox;
    @BindView(R.id.dot)
    View dotV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.top)
    View topV;
    @BindView(R.id.delete)
    View deleteV;

    public LivePicTextHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_pictext_head, null));
        // Must follow setView, since it reads nameBox from the inflated layout.
        userNameDataView = new UserNameDataView(context, nameBox);
        userNameDataView.commentStyle();
    }

    @Override
    public void bindView(JSONObject data) {
        // The delete button starts hidden on each bind; nothing in this method shows it.
        deleteV.setVisibility(View.GONE);
        if (data.containsKey("user")) {
            User user = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(data, "user"), User.class);
            headV.loadView(user.getHead(), R.color.image_def, true);
            userNameDataView.setData(user);
            // Setting visibility in both branches means a badge from an earlier bind never carries
            // over; an empty or null certification URL hides it.
            if (TextUtils.isEmpty(user.getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(user.getCertPicUrl(), R.color.image_def, true);
            }
            nameBox.setVisibility(View.VISIBLE);
            headBox.setVisibility(View.VISIBLE);
        } else {
            // Without a user both boxes are hidden, so the header shows only the time and pin
            // state.
            nameBox.setVisibility(View.GONE);
            headBox.setVisibility(View.GONE);
        }
        timeV.setText(SafeJsonUtil.getString(data, "create_time_show"));
        // is_top drives both the pin label and the dot background, so the two always agree.
        topV.setVisibility(SafeJsonUtil.getBoolean(data, "is_top") ? View.VISIBLE : View.GONE);
        dotV.setBackgroundResource(SafeJsonUtil.getBoolean(data, "is_top") ? R.drawable.bg_pictext_head_top : R.drawable.bg_pictext_head_dot);
    }

    @OnClick({R.id.headbox, R.id.name_box})
    public void headClick() {
        // Checked again because the header can be bound without a user; then the tap does nothing.
        if (getData().containsKey("user")) {
            JSONObject user = SafeJsonUtil.getJSONObject(getData(), "user");
            UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(user, "user_id")).go();
        }
    }

    @OnClick(R.id.delete)
    public void deleteClick() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确认删除当前图文内容？", new DialogCallBack() {
            @Override
            public void onClick(int index) {
                // Only the positive button starts the removal; any other choice does nothing.
                if(index == DialogInterface.BUTTON_POSITIVE){
                    Net request = Net.url(API.Video.removeContent);
                    request.param("id", SafeJsonUtil.getString(LivePicTextHeadDataView.this.getData(), "id"));
                    request.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // On failure nothing is shown or removed.
                            if (result.success()) {
                                List<TypeBean> typeBeans = LivePicTextHeadDataView.this.getAdapter().getValues();
                                List<TypeBean> deletes = new ArrayList<>();
                                // Matches are gathered first and removed afterwards, since
                                // removing inside a for-each loop over the same list throws
                                // ConcurrentModificationException. Every row whose id matches is
                                // removed, not only this one.
                                for (TypeBean typeBean : typeBeans) {
                                    JSONObject data = (JSONObject) typeBean.getData();
                                    if(data.getString("id").equals(SafeJsonUtil.getString(LivePicTextHeadDataView.this.getData(), "id"))){
                                        deletes.add(typeBean);
                                    }
                                }
                                typeBeans.removeAll(deletes);
                                Ioc.get(IDialog.class).showToastShort(LivePicTextHeadDataView.this.context,"删除成功");
                                LivePicTextHeadDataView.this.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });

    }

}
