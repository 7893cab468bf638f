/*
 * Builds the quick-post popup entirely in its constructor, using the site configuration. The top
 * area is either a date header (date, weekday, lunar date and an optional ad) or a configured
 * background image. Up to two configured banner menus follow. Below them is a paged grid of post
 * entries from post_config, with page dots and a rotating close button. The bound views are used
 * right after the super call, so they must already be set when that call returns.
 */
package net.duohuo.magappx.circle.circle.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.nineoldandroids.animation.ObjectAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.CircleQuickPostAdapter;
import net.duohuo.magappx.circle.circle.model.CirclePostItem;
import net.duohuo.magappx.circle.circle.model.PostEntranceConfig;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.popup.AdTagClosePopupWindow;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

public class CircleQuickPostLandWindow extends MagBasePopWindow {

    @BindView(R.id.viewpager)
    ViewPager mPager;

    @BindView(R.id.tv_time)
    TextView tvTimeV;

    @BindView(R.id.tv_week)
    TextView tvWeekV;
    @BindView(R.id.iv_advert)
    FrescoImageView ivAdvert;

    @BindView(R.id.dots)
    PageDotView dotView;

    @BindView(R.id.close)
    View closeV;
    @BindView(R.id.tv_lunar)
    TextView tvLunarV;
    @BindView(R.id.custom_bg)
    FrescoImageView customBgV;
    @BindView(R.id.data_style)
    Group dataStyleGroupV;

    @BindView(R.id.menu1)
    View menu1V;
    @BindView(R.id.menu_icon1)
    FrescoImageView menuIcon1V;
    @BindView(R.id.menu_title1)
    TextView menuTitle1V;
    @BindView(R.id.menu_des1)
    TextView menuDes1V;

    @BindView(R.id.menu2)
    View menu2V;
    @BindView(R.id.menu_icon2)
    FrescoImageView menuIcon2V;
    @BindView(R.id.menu_title2)
    TextView menuTitle2V;
    @BindView(R.id.menu_des2)
    TextView menuDes2V;

    /**
     * Rows per grid page; with itemCount this gives 2 × 4 = 8 entries per page.
     */
    int itemLine = 2;
    int itemCount = 4;

    public CircleQuickPostLandWindow(Activity context) {
        super(context, R.layout.circle_post_landscape_pop_window);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        PostEntranceConfig postEntranceConfig = SafeJsonUtil.parseBean(siteConfig.post_entrance_config,PostEntranceConfig.class);
        // A missing or unparsable entrance config, or a top style type of 1, selects the date
        // header; any other style shows the custom background instead.
        if (postEntranceConfig == null || postEntranceConfig.getTopStyleType()==1){
            customBgV.setVisibility(View.GONE);
            dataStyleGroupV.setVisibility(View.VISIBLE);
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            tvTimeV.setText(formatter.format(date));
            // The "EEEE" pattern gives the full weekday name in the default locale.
            SimpleDateFormat w_formatter = new SimpleDateFormat("EEEE");
            tvWeekV.setText(w_formatter.format(date));
            //阳历转阴历
            try {
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH is zero-based, hence the +1, so January is passed as 1. The year
                // part is cut off at the first 年 character, leaving only the lunar month and day
                // after the prefix.
                String lunarText = StringUtils.substringAfter(ChinaDate.oneDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)), "年");
                tvLunarV.setText("农历" + lunarText);
            } catch (Exception e) {
            }

            // The ad loads asynchronously. Only the first ad and its first picture are used, and
            // any exception, such as an ad with no pictures, is swallowed and leaves the ad view
            // unloaded.
            Ioc.get(ConfigService.class).loadAd("quick_publish_plug_in_ad", new Task<List<PicAd>>() {

                @Override
                public void onResult(List<PicAd> picAds) {
                    if (picAds != null && picAds.size() > 0) {
                        try {
                            final PicAd picAd = picAds.get(0);
                            ivAdvert.loadView(picAd.getPics().get(0).getUrl(), R.color.transparent);
                            // Closing the ad makes the image INVISIBLE rather than GONE, so its
                            // space in the layout is kept.
                            AdTagClosePopupWindow.setAdTag(getContentView().findViewById(R.id.ad_tag),picAd.showLabel, picAd.isCanclose, new AdTagClosePopupWindow.AdClosecallback() {
                                @Override
                                public void callback() {
                                    getContentView().findViewById(R.id.ad_tag).setVisibility(View.GONE);
                                    ivAdvert.setVisibility(View.INVISIBLE);
                                }
                            });
                            ivAdvert.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UrlScheme.toUrl(mActivity, picAd.getLink());
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }else{
            customBgV.setVisibility(View.VISIBLE);
            dataStyleGroupV.setVisibility(View.GONE);
            FrescoResizeUtil.loadPic(customBgV, postEntranceConfig.getPicUrl());
            // Tapping the custom background opens its configured link and then closes the popup.
            customBgV.setOnClickListener(v -> {
                UrlScheme.toUrl(mActivity, postEntranceConfig.getLink());
                dismiss();
            });
        }
        // The menus are only ever switched to VISIBLE here; when the config is missing or a flag
        // is not 1, the menu keeps whatever visibility the layout gives it.
        if (postEntranceConfig != null){
            if (postEntranceConfig.getBannerMenu1Open() == 1){
                menu1V.setVisibility(View.VISIBLE);
                PostEntranceConfig.BannerMenuConfigBean bannerMenuConfigBean = postEntranceConfig.getBannerMenu1Config();
                // Rounded rectangle with an 8dp corner radius, filled with the background colour
                // from the config.
                ShapeUtil.shapeRect(menu1V, IUtil.dip2px(mActivity, 8f), bannerMenuConfigBean.getBgColor());
                menuIcon1V.loadView(bannerMenuConfigBean.getIconUrl(), R.color.image_def);
                menuTitle1V.setText(bannerMenuConfigBean.getTitle());
                menuDes1V.setText(bannerMenuConfigBean.getDes());
                menu1V.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(mActivity, bannerMenuConfigBean.getLink());
                        dismiss();
                    }
                });
            }
            if (postEntranceConfig != null && postEntranceConfig.getBannerMenu2Open() == 1){
                menu2V.setVisibility(View.VISIBLE);
                PostEntranceConfig.BannerMenuConfigBean bannerMenuConfigBean = postEntranceConfig.getBannerMenu2Config();
                ShapeUtil.shapeRect(menu2V, IUtil.dip2px(mActivity, 8f), bannerMenuConfigBean.getBgColor());
                menuIcon2V.loadView(bannerMenuConfigBean.getIconUrl(), R.color.image_def);
                menuTitle2V.setText(bannerMenuConfigBean.getTitle());
                menuDes2V.setText(bannerMenuConfigBean.getDes());
                menu2V.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(mActivity, bannerMenuConfigBean.getLink());
                        dismiss();
                    }
                });
            }

        }


        // If post_config cannot be parsed, the constructor stops here, so the pager stays empty
        // and the close-button animation never runs.
        List<CirclePostItem> items = SafeJsonUtil.parseList(siteConfig.post_config,CirclePostItem.class);
        if(items == null) {
            return;
        }
        // 界面数据
        int w = IUtil.dip2px(mActivity, 80);
        int vSpace = IUtil.dip2px(mActivity, 5);
        // Each page can hold itemLine × itemCount entries.
        int itemTotalCount = itemLine * itemCount;

        // Example: 10 items with 8 per page gives ceil(1.25) = 2 pages, while 0 items gives 0
        // pages.
        int pageSize = (int) Math.ceil(items.size() * 1.0 / itemTotalCount);
        ViewGroup.LayoutParams params = mPager.getLayoutParams();
        // The pager height fits two rows of 80dp cells with 5dp spacing, which is 2 × 85dp.
        params.height = itemLine * (w + vSpace);
        mPager.setLayoutParams(params);
        List<View> pageList = new ArrayList<View>();
        for (int i = 0; i < pageSize; i++) {
            GridView grid = new GridView(mActivity);
            // Only the first page gets the entrance layout animation.
            if (i == 0) {
                grid.setLayoutAnimation(getAnimationController("x"));
            }
            grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
            pageList.add(grid);
            grid.setPadding(0, vSpace, 0, vSpace);
            // With itemLine at 2, the else branch gives 8 / 2 = 4 columns.
            if (itemLine == 1) {
                grid.setNumColumns(itemCount);
            } else {
                grid.setNumColumns(itemTotalCount / 2);
            }
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            int itemSize;
            // Every page is full except the last. With 10 items, page 0 holds 8 and page 1 holds
            // 10 − 8 = 2. With exactly 16 items, page 1 takes the else branch and holds 16 − 8 =
            // 8.
            if (items.size() > (i + 1) * itemTotalCount) {
                itemSize = itemTotalCount;
            } else {
                itemSize = items.size() - i * itemTotalCount;
            }
            // The adapter receives the whole list along with the page index, the count for this
            // page and the page capacity; how positions map into the list is decided by the
            // adapter.
            CircleQuickPostAdapter<CirclePostItem> adapter = new CircleQuickPostAdapter<CirclePostItem>(mActivity, items, i, itemSize,itemTotalCount) {
                @Override
                protected void convert(CircleQuickPostAdapter.ViewHolder holder, CirclePostItem item, int position) {
                    holder.tv.setText(item.getName());
                    holder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.iv.loadView(item.getIconUrl(), R.color.image_def);
                }
            };
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Opening an entry requires login. Once logged in, the popup closes first and
                    // then the entry's link is opened; a null item is skipped.
                    UserApi.afterLogin(mActivity, new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            dismiss();
                            CirclePostItem item = adapter.getItem(position);
                            if(item != null) {
                                UrlScheme.toUrl(mActivity, item.getLink());
                            }
                        }
                    });
                }
            });
            grid.setAdapter(adapter);
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageList);
        mPager.setAdapter(pagerAdapter);
        dotView.setDotSize(IUtil.dip2px(mActivity, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageSize);
        // The dots are hidden when there is one page or none.
        dotView.setVisibility(pageSize > 1 ? View.VISIBLE : View.GONE);
        // The close button rotates from −90° to 0° over 300 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(closeV, "rotation", -90, 0);
        objectAnimator.setDuration(300).start();
    }
}
