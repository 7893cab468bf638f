/*
 * Bottom bar for a content page: it shows a comment prompt, an applaud button with its count, a
 * comment count, a collect toggle and red-packet icons, all drawn from a bound CommentInfo.
 * setCollect asks the server whether the item is collected and keeps the answer in isCollect. A
 * tap on the collect icon waits for login, then adds or cancels the collection and flips that
 * flag. A tap on the applaud icon posts to the add or cancel URL carried by the bound data and
 * updates that same object's count and flag. After each change notifyChange runs, and bindView
 * redraws from the data plus isCollect.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 评论点赞组合
 */
public class CommentApplaudView extends DataView<CommentInfo> {
    CommentActivity.CommentCallBack commentCallBack;
    @BindView(R.id.icon_share)
    ImageView iconShareV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.zan_number)
    TextView applaudCount;
    @BindView(R.id.comment_number)
    TextView commentCount;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.page_icon)
    ImageView pageIcon;
    @BindView(R.id.page)
    TextView pageV;
    @BindView(R.id.facecomment)
    View facecomment;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.reply_icon_red)
    ImageView replyIconRedV;
    @BindView(R.id.collect_view)
    View collect_view;
    @BindView(R.id.collect_number)
    TextView collect_number;
    @BindView(R.id.collect_icon)
    ImageView collect_icon;
    /**
     * Describes the item to collect, and its key identifies it to the server; while this is null
     * the collect icon does nothing.
     */
    Collect collect;
    /**
     * Collected state as reported by the server; it is false until setCollect's request succeeds,
     * and bindView reads it here rather than from CommentInfo.
     */
    boolean isCollect;

    public void setCommentCallBack(CommentActivity.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    /**
     * Default prompt text for the comment entry, used by bindView when there is no reply red
     * packet.
     */
    @BindString(R.string.content_bottom_comment)
    String contentHint;


    /**
     * Inflates its own bar layout; the second constructor wraps a view the caller already has.
     */
    public CommentApplaudView(Context context) {
        super(context);
        View container = LayoutInflater.from(context).inflate(R.layout.include_comment_bar, null);
        setView(container);
    }

    public CommentApplaudView(Context context, View view) {
        super(context, view);
    }

    /**
     * Makes the face-comment entry and the collect block visible; nothing in this class hides them
     * again.
     */
    public void showFaceCommentAndCollect() {
        facecomment.setVisibility(View.VISIBLE);
        collect_view.setVisibility(View.VISIBLE);
    }

    /**
     * Stores c even when it is null, in which case no request is sent and isCollect keeps its
     * previous value. A failed query is silent and also leaves the flag unchanged.
     */
    public void setCollect(Collect c) {
        collect = c;
        if (c != null) {
            Net net = Net.url("https://app.portal.example/mag/user/v1/User/isCollect");
            net.param("key", c.getKey());
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        isCollect = result.getData().getBoolean("isCollect");
                        notifyChange();
                    }
                }
            });
        }
    }

    /**
     * Add or cancel is decided from isCollect at tap time, before login; the request itself runs
     * only once afterLogin reports a logged-in user. The collect field is read inside that
     * callback, so a setCollect call made in between changes which item is sent.
     */
    @OnClick(R.id.collect_icon)
    public void collectContent() {
        if (collect == null) {
            return;
        }
        if (!isCollect) {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // Sends the whole descriptor (title, picture, category name, key, link, owner
                    // user id) as query parameters; only success marks the item collected, and a
                    // failure shows the server's message as a toast.
                    Net net = Net.url("https://app.portal.example/mag/user/v1/User/userCollectAdd");
                    net.param("title", collect.getTitle());
                    net.param("pic", collect.getPic());
                    net.param("cat_name", collect.getCatName());
                    net.param("key", collect.getKey());
                    net.param("link", collect.getLink());
                    net.param("to_user_id", collect.getUserId());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                isCollect = true;
                                notifyChange();
                            } else {
                                Ioc.get(DialogImpl.class).showToastShort(CommentApplaudView.this.getContext(), result.msg());
                            }
                        }
                    });
                }
            });
        } else {
            UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // Cancelling needs only the key that was used when adding.
                    Net net = Net.url("https://app.portal.example/mag/user/v1/User/cancelCollect");
                    net.param("key", collect.getKey());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                isCollect = false;
                                notifyChange();
                            } else {
                                Ioc.get(DialogImpl.class).showToastShort(CommentApplaudView.this.getContext(), result.msg());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Called only with true, and only after a toggle succeeds; failed requests do not call it.
     */
    ApplaudCallBck applaudCallback;

    public void setApplaudCallback(ApplaudCallBck applaudCallback) {
        this.applaudCallback = applaudCallback;
    }

    public interface ApplaudCallBck {
        public void onApplaudCallBck(Boolean sucess);
    }

    /**
     * Fast repeat taps are ignored, and so are taps before any data is bound. The endpoint is
     * picked when the login callback runs: the cancel URL if the data is already applauded,
     * otherwise the add URL. The parameter name and value both come from the data.
     */
    @OnClick(R.id.applauds_icon)
    public void setApplaudIconVClick(View view) {
        if (OnClickUtil.isFastDoubleClick() || getData() == null) {
            return;
        }


        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net request = Net.url(getData().isApplaud ? getData().applaudCancelUrl : getData().applaudAddUrl);

                request.param(getData().applaudKey, getData().applaudValue);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count is adjusted locally instead of being reloaded, and it is
                            // computed before the flag flips. For example, 5 while applauded
                            // becomes 4 with the flag false, and 0 while not applauded becomes 1.
                            // Flipping the flag first would move the count the wrong way.
                            getData().setApplaudCount(getData().isApplaud() ?
                                    getData().getApplaudCount() - 1 :
                                    getData().getApplaudCount() + 1);
                            getData().isApplaud = !getData().isApplaud;
                            notifyChange();

                            if (applaudCallback != null) {
                                applaudCallback.onApplaudCallBck(true);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Copy of the applaud flag, taken on each bind.
     */
    private boolean isApplaudComment;

    /**
     * Null data returns early and leaves the bar showing whatever it showed before.
     */
    @Override
    public void bindView(CommentInfo commentInfo) {
        if (commentInfo == null) {
            return;
        }
        TextUtils.isEmpty(commentInfo.getCommentText());

        // The reply red packet flag is compared with the string "1". When it is set, the server's
        // comment_prompt replaces the default hint and the red reply icon appears. Otherwise the
        // hint is "C " followed by contentHint, passed through TextFaceUtil.parseCommentHint.
        if ("1".equals(SafeJsonUtil.getString(commentInfo.replyRedPacket, "has_reply_red_packet"))) {
            replyIconRedV.setVisibility(View.VISIBLE);
            commentV.setText(SafeJsonUtil.getString(commentInfo.replyRedPacket, "comment_prompt"));
        } else {
            replyIconRedV.setVisibility(View.GONE);
            commentV.setText(TextFaceUtil.parseCommentHint("C " + contentHint));
        }

        pageIcon.setVisibility(commentInfo.showPage ? View.VISIBLE : View.GONE);

        // share icon stays hidden whatever isShowShare() says
        iconShareV.setVisibility(commentInfo.isShowShare() ? View.GONE : View.GONE);

        isApplaudComment = commentInfo.isApplaud();
        applaudsIconV.setVisibility(commentInfo.isShowApplaud() ? View.VISIBLE : View.GONE);
        applaudsIconV.setImageResource(commentInfo.isApplaud() ? R.drawable.toolbar_icon_praise_f_v2 : R.drawable.toolbar_icon_praise_n_black_v2);
        // Red when applauded and near-black otherwise; the collect label below uses the same two
        // colours.
        applaudCount.setTextColor(Color.parseColor(commentInfo.isApplaud() ? "#F93434" : "#111111"));
        // A zero count shows a label word instead of a number: 0 gives "点赞", 12 gives "12"; the
        // comment count works the same way with "评论".
        applaudCount.setText(commentInfo.getApplaudCount() == 0 ? "点赞" : commentInfo.getApplaudCount() + "");
        commentCount.setText(commentInfo.getCommentCount() == 0 ? "评论" : commentInfo.getCommentCount() + "");//评论数目

        // The share red packet uses a boolean has_red_packet field in a different JSON object from
        // the reply red packet's string flag.
        boolean hasRedPacket = SafeJsonUtil.getBoolean(commentInfo.redPacket, "has_red_packet");
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

        // Collect widgets follow isCollect, so they change only when a later notifyChange runs
        // bindView again.
        collect_icon.setImageResource(isCollect ? R.drawable.toolbar_icon_collect_f_v2 : R.drawable.toolbar_icon_collect_n_v2);
        collect_number.setText(isCollect ? "已收藏" : "收藏");
        collect_number.setTextColor(isCollect ? Color.parseColor("#F93434") : Color.parseColor("#111111"));

    }

    @OnClick({2131298576, R.id.icon_pic_picker})
    public void onClick(View view) {
        view.getId();
    }

    public interface shareListenClick {
        void shareClick();
    }

    private shareListenClick shareListenClick;

    /**
     * Passes the tap to the registered share listener; with none set, the tap is ignored.
     */
    @OnClick(2131299227)
    public void onShare() {
        if (shareListenClick != null) shareListenClick.shareClick();
    }

    public void setShareListen(shareListenClick listen) {
        this.shareListenClick = listen;
    }

}
