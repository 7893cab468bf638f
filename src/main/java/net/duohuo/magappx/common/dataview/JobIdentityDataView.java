/*
 * Job identity card. bindView fills a top spacer and a title/more header from JobIdentity. When
 * the user is logged out it shows dashes in the job-seeker panel. When logged in it fetches the
 * user's role and fills either the job-seeker panel (role "portal") or the corporate panel. The
 * fetched role is stored on the bound JobIdentity, and every link handler reads its URL from it.
 * While the view is attached, login and logout events call notifyChange, so the card switches
 * between the two states.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.info.model.JobIdentity;
import net.duohuo.magappx.main.login.UserApi;

public class JobIdentityDataView  extends DataView<JobIdentity> {


    @BindView(R.id.sms_num)
    TextView sms_num;
    @BindView(R.id.score_num)
    TextView score_num;
    @BindView(R.id.job_user)
    View jobUser;
    @BindView(R.id.delivery_count)
    TextView delivery_count;
    @BindView(R.id.interview_count)
    TextView interview_count;
    @BindView(R.id.collection_count)
    TextView collection_count;
    @BindView(R.id.resume_view_num)
    TextView resume_view_num;
    @BindView(R.id.job_corp)
    View jobCorp;
    @BindView(R.id.resume_num)
    TextView resume_num;
    @BindView(R.id.score_name)
    TextView scoreNameV;

    /**
     * Child views that wrap parts of the inflated layout; they are created once here and get new
     * data on every bind.
     */
    private TitleMoreDataView titleMoreDataView;
    private TopBlankDataView topBlankDataView;

    @BindView(R.id.tips)
    TextView tipsV;

    public JobIdentityDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dataview_job_identity, null);
        setView(v);


        topBlankDataView = new TopBlankDataView(context, v.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, v.findViewById(R.id.title_more_box));

        // Event listeners exist only while the view is attached. hashCode() inside this anonymous
        // listener is the listener's own, the same object in both callbacks, so registration and
        // removal use matching tags.
        getRootView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Ioc.get(EventBus.class).registerListener("loginOut", hashCode() + "", new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        notifyChange();
                        return super.doInUI(event);
                    }
                });

                Ioc.get(EventBus.class).registerListener("loginSuccess", hashCode() + "", new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        notifyChange();
                        return super.doInUI(event);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Ioc.get(EventBus.class).unregisterListener("loginOut", hashCode() + "");
                Ioc.get(EventBus.class).unregisterListener("loginSuccess", hashCode() + "");
            }
        });
    }

    /**
     * identity is used without a null check, so a bound value must be non-null.
     */
    @Override
    public void bindView(JobIdentity identity) {
        topBlankDataView.setData(identity.getTop_blank());
        titleMoreDataView.setData(new TitleMoreItem(identity.getUser_title(), identity.getMore_link(), identity.isMore_show(),
                identity.isTitle_show(), false));

        // The more-click handler is replaced on every bind. When logged in it opens the current
        // header's link, which after the fetch is the role's link. Otherwise it calls afterLogin
        // with no callback, so the link is not opened after login.
        titleMoreDataView.getRootView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserApi.checkLogin()) {
                    UrlScheme.toUrl(getContext(), titleMoreDataView.getData().getMoreLink());
                } else {
                    UserApi.afterLogin((Activity) getContext(), null);
                }

            }
        });

        // Only the job-seeker counters get dashes; the corporate counters keep whatever they
        // showed before, but that panel is hidden.
        if (UserApi.checkLogin() == false) {
            tipsV.setText("登录App查看详细数据");
            delivery_count.setText("-");
            interview_count.setText("-");
            collection_count.setText("-");
            resume_view_num.setText("-");

            jobUser.setVisibility(View.VISIBLE);
            jobCorp.setVisibility(View.GONE);
        } else {

            Net net = Net.url("https://app.portal.example/mag/index/v1/Index/getJobIdentity");
            net.cache();
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // The role is stored on the bound data so the link handlers can find it;
                        // until this succeeds, getRole() may be null and those taps do nothing.
                        JobIdentity.Role role = SafeJsonUtil.parseBean(result.getData(), JobIdentity.Role.class);

                        identity.setRole(role);
                        // The header title depends on the role ("portal" uses user_title, anything
                        // else corp_title), and the role's more link replaces the one from
                        // identity.
                        titleMoreDataView.setData(new TitleMoreItem("portal".equals(role.getUser_role())? identity.getUser_title() : identity.getCorp_title(), role.getMore_link(), identity.isMore_show(),
                                identity.isTitle_show(), false));

                        // Any other role value, including a missing one, shows the corporate
                        // panel.
                        if ("portal".equals(role.getUser_role())) {
                            jobUser.setVisibility(View.VISIBLE);
                            jobCorp.setVisibility(View.GONE);

                            delivery_count.setText(role.getDelivery_count() + "");
                            interview_count.setText(role.getInterview_count() + "");
                            collection_count.setText(role.getCollection_count() + "");
                            resume_view_num.setText(role.getResume_view_num() + "");
                            // resume_percent is appended as it comes, after the
                            // resume-completeness label.
                            tipsV.setText("简历完善度：" + role.getResume_percent());
                        } else {
                            jobUser.setVisibility(View.GONE);
                            jobCorp.setVisibility(View.VISIBLE);

                            score_num.setText(role.getScore_num() + "");
                            sms_num.setText(role.getSms_num() + "");
                            resume_num.setText(role.getResume_num() + "");
                            scoreNameV.setText(role.getScore_name());

                            tipsV.setText(role.getMeal_des());


                        }
                    }
                }
            });
        }


    }

    /**
     * The link handlers share this pattern: when logged in, open the role's link if the role has
     * been fetched, else do nothing; when logged out, prompt for login with no follow-up.
     */
    @OnClick(2131299010)
    public void toEditLink() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getResume_edit_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    /**
     * Needs no bound data; the server's message is shown as a toast whether the request succeeded
     * or failed.
     */
    @OnClick(R.id.refresh)
    public void refreshJobUserResume() {
        if (UserApi.checkLogin()) {
            Net.url("https://app.portal.example//mag/index/v1/Index/refreshJobUserResume").get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    showToast(result.msg());
                }
            });
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.interview_notice_link)
    public void interview_notice_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getInterview_notice_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.delivery_record_link)
    public void delivery_record_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getDelivery_record_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.collection_link)
    public void collection_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getCollection_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.seen_me_link)
    public void seen_me_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getSeen_me_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }


    /**
     * Same login and role checks as the other handlers; only the role field read differs.
     */
    @OnClick(R.id.position_manage_link)
    public void position_manage_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getPosition_manage_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.sms_manage_link)
    public void sms_manage_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getSms_manage_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.resume_manage_link)
    public void resume_manage_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getResume_manage_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    @OnClick(R.id.score_manage_link)
    public void score_manage_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getScore_manage_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }

    /**
     * Last handler; it uses the same gate and reads the resume-count management link from the
     * role.
     */
    @OnClick(R.id.resume_num_manage_link)
    public void resume_num_manage_link() {
        if (UserApi.checkLogin()) {
            if (getData().getRole() != null)
                UrlScheme.toUrl(getContext(), getData().getRole().getResume_num_manage_link());
        } else {
            UserApi.afterLogin((Activity) getContext(), null);
        }
    }
}
