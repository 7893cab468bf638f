/*
 * Builds the home screen: a main ViewPager of child pages, a second ViewPager of background images
 * that follows it, and an optional column indicator in the navigation bar. onActivityCreated reads
 * the site configuration to choose one main-body page or one page per configured top column, sets
 * up the indicator, and then calls buildViewpager to wire both pagers together. The fragments list
 * feeds both adapters, refresh, onHiddenChanged and getCurrentFragment, so its order must match
 * the column array. Child pages report slide backgrounds back through setSlideCombinationBg, which
 * shows or hides the blurred background views and asks the navigator to rebuild.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.SlideCombinationDataView;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.info.ChannelIndexListFragment;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

/**
 * 首页的主界面fragment
 */
public class IndexFragment extends TabFragment implements SlideCombinationDataView.ParentFragment {
    /**
     * Main pager over the fragments list. Its current item decides which page refresh,
     * onHiddenChanged and getCurrentFragment act on.
     */
    @BindView(R.id.page)
    ViewPager pageView;
    /**
     * Background pager with one image per page. buildViewpager keeps it scrolled in step with
     * pageView.
     */
    @BindView(R.id.backgroundpager)
    ViewPager bgPagerView;
    FragmentStatePagerAdapter adapter;
    /**
     * Cached inflated layout. Later onCreateView calls return this same view, so binding and
     * service lookups run only once.
     */
    private View view;
    //所有的item
    List<Tab> tabs = new ArrayList<>();
    String tabstring = "";
    /**
     * Pages in column order. The list is rebuilt in onActivityCreated and then updated in place by
     * the pager adapter with the instances it restores.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String serverConfigIndexDefault = "-1";
    ConfigService configService;
    EventBus bus;
    AppPreference appPreference;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.navi_title)
    View navititlepicV;
    @BindView(R.id.feature_dot)
    View dotV;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.index_bg_image)
    FrescoImageView index_bg_imageV;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    ListView listV;
    SiteConfig siteConfig;
    /**
     * Set only when multiple columns are on. Otherwise it stays null, and setSlideCombinationBg
     * checks for that before notifying.
     */
    CommonNavigator commonNavigator;

    Handler handler = new Handler();
    /**
     * True while a slide background is shown. Each toggle compares against it, so the navigator is
     * rebuilt only when the state actually flips.
     */
    boolean userSlideCombinationColor = false;
    /**
     * Time in milliseconds of the last accepted show request. Further show requests within 1000 ms
     * of it are dropped.
     */
    long lastSetChangeTime = 0L;

    /**
     * Inflates and binds only when no view is cached yet, so the bound fields and services come
     * from the first call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.index_fragment, null);
            configService = Ioc.get(ConfigService.class);
            siteConfig = Ioc.get(SiteConfig.class);
            ButterKnife.bind(this, view);
            bus = Ioc.get(EventBus.class);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IUtil.init(getActivity());
        appPreference = Ioc.get(AppPreference.class);
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();
        // A value of -1, used when the argument is absent, means there is no tab bean; later this
        // shows the plain navigator bar instead of navibarView.
        int homePosition = getArguments().getInt("homePosition", -1);
        TabConfig.TabBean tabBean = homePosition >= 0
                ? TabConfig.getInstance().getTabs().get(homePosition) : null;
        boolean multipleColumnsOpen = false;
        int open = 0;
        // The string "1" turns on multiple columns. The tab's middle navigation value is then
        // forced to 4 before navibarView.setData reads the tab at position homePosition.
        if ("1".equals(siteConfig.index_top_multiple_columns_open)) {
            multipleColumnsOpen = true;
            if (tabBean != null && tabBean.getNavi_middle() != 4) {
                tabBean.setNavi_middle(4);
            }
            SiteConfig.IndexTopMultipleColumn[] indexTopMultipleColumns = Ioc.get(SiteConfig.class).index_top_multiple_columns;
            // Adds one page per column, in column order. The last column flagged is_default wins
            // as the start page; for example, columns [index, link, link(default)] give
            // IndexMainBodyFragment, two link pages, and open = 2.
            for (int i = 0; i < indexTopMultipleColumns.length; i++) {
                SiteConfig.IndexTopMultipleColumn indexTopMultipleColumn = indexTopMultipleColumns[i];
                if (indexTopMultipleColumn.is_default) {
                    open = i;
                }
                if ("index".equals(indexTopMultipleColumn.type)) {
                    fragments.add(new IndexMainBodyFragment());
                } else {
                    fragments.add(UrlScheme.urlToFragment(indexTopMultipleColumn.link));
                }
            }
            boolean style = false;
            // Style 2 selects clip titles over a rounded line indicator. Any other value gives
            // scaling titles with no indicator.
            if (siteConfig.index_top_multiple_columns_style == 2) {
                style = true;
            }
            String backgroundColorString = SafeJsonUtil.getString(siteConfig.indexTopMultipleColumnsColor, "background_color");
            // Each empty color from the configuration falls back to a fixed hex default, which
            // Color.parseColor accepts.
            String backgroundColor = TextUtils.isEmpty(backgroundColorString) ? "#E7E7E7" : backgroundColorString;
            String checkColorString = SafeJsonUtil.getString(siteConfig.indexTopMultipleColumnsColor, "check_color");
            String checkColor = TextUtils.isEmpty(checkColorString) ? "#5500FF" : checkColorString;
            String noColorString = SafeJsonUtil.getString(siteConfig.indexTopMultipleColumnsColor, "no_color");
            String noColor = TextUtils.isEmpty(noColorString) ? "#FFFFFF" : noColorString;
            CommonNavigator navigator = new CommonNavigator(getActivity());
            commonNavigator = navigator;
            navigator.setScrollPivotX(0.65f);
            // This copy is effectively final so the anonymous adapter below can capture it.
            boolean finalStyle = style;
            navigator.setAdapter(new CommonNavigatorAdapter() {
                // The count equals the column count, which matches the fragments list built above.
                @Override
                public int getCount() {
                    return indexTopMultipleColumns.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    if (finalStyle) {
                        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                        int p = UIUtil.dip2px(context, 12);
                        clipPagerTitleView.setPadding(p, 0, p, 0);
                        clipPagerTitleView.setText(indexTopMultipleColumns[index].title);
                        clipPagerTitleView.setTextColor(Color.parseColor(checkColor));
                        clipPagerTitleView.setClipColor(Color.parseColor(noColor));
                        clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the title of the page already shown refreshes that page;
                                // tapping any other title switches to it with animation.
                                if (pageView.getCurrentItem() == index) {
                                    refresh();
                                } else {
                                    pageView.setCurrentItem(index, true);
                                }
                            }
                        });
                        return clipPagerTitleView;
                    } else {
                        // Text is 17 normally and 20 when selected. Colors come from the tab's
                        // title color when a tab bean exists, and from resources otherwise.
                        ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                        colorTransitionPagerTitleView.setText(Ioc.get(SiteConfig.class).index_top_multiple_columns[index].title);
                        colorTransitionPagerTitleView.setNormalSize(17);
                        colorTransitionPagerTitleView.setSelectedSize(20);
                        if (tabBean != null) {
                            colorTransitionPagerTitleView.setNormalColor(Color.parseColor(tabBean.getNavi_title_color()));
                            colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                        } else {
                            colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.grey_night));
                            colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                        }
                        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pageView.getCurrentItem() == index) {
                                    refresh();
                                } else {
                                    pageView.setCurrentItem(index, true);
                                }
                            }
                        });
                        return colorTransitionPagerTitleView;
                    }
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    if (finalStyle) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        // Example: a 32 dp bar with a 2 dp border gives a 28 dp line height, a 14
                        // dp radius and a 2 dp offset, so the pill fills the bar inside the
                        // border.
                        float navigatorHeight = IUtil.dip2px(getContext(), 32);
                        float borderWidth = UIUtil.dip2px(context, 2);
                        float lineHeight = navigatorHeight - 2 * borderWidth;
                        linePagerIndicator.setLineHeight(lineHeight);
                        linePagerIndicator.setRoundRadius(lineHeight / 2);
                        linePagerIndicator.setYOffset(borderWidth);
                        linePagerIndicator.setColors(Color.parseColor(backgroundColor));
                        return linePagerIndicator;
                    }
                    // Returning null leaves the scaling style without an indicator.
                    return null;
                }
            });
            // The indicator is configured only when navibarView provides one.
            if (navibarView.getMagicIndicator() != null) {
                navibarView.getMagicIndicator().setNavigator(navigator);
                if (style) {
                    // Sets a 32 dp height and 2 dp side padding to match the navigatorHeight and
                    // borderWidth the indicator uses. A transparent 6 dp divider spaces the titles
                    // apart.
                    ViewGroup.LayoutParams layoutParams = navibarView.getMagicIndicator().getLayoutParams();
                    layoutParams.height = IUtil.dip2px(getActivity(), 32);
                    navibarView.getMagicIndicator().setLayoutParams(layoutParams);
                    navibarView.getMagicIndicator().setPadding(IUtil.dip2px(getActivity(), 2), 0, IUtil.dip2px(getActivity(), 2), 0);
                    LinearLayout titleContainer = navigator.getTitleContainer();
                    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    ShapeDrawable divider = new ShapeDrawable();
                    divider.setShape(new RectShape());
                    divider.getPaint().setColor(Color.TRANSPARENT);
                    divider.setIntrinsicWidth(IUtil.dip2px(getActivity(), 6));
                    titleContainer.setDividerDrawable(divider);
                    ShapeUtil.shapeRect(navibarView.getMagicIndicator(), IUtil.dip2px(getActivity(), 32), "#0D000000");
                }
                // Forwards pageView's scroll and selection events to the indicator so that it
                // tracks the current page.
                ViewPagerHelper.bind(navibarView.getMagicIndicator(), pageView);
            }
        } else {
            // With columns off there is a single main-body page, and commonNavigator stays null.
            fragments.add(new IndexMainBodyFragment());
        }
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        // A configured cover image is loaded only when columns are off, but the navigation bar is
        // made transparent in either case.
        if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).index_background_cover)) {
            if (!multipleColumnsOpen) {
                index_bg_imageV.loadView(Ioc.get(SiteConfig.class).index_background_cover);
            }
            navibarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }
        // Must run after the fragments list is filled, because both adapters take their counts
        // from it.
        buildViewpager();
        if (multipleColumnsOpen) {
            // Must follow buildViewpager, because ViewPager ignores setCurrentItem while it has no
            // adapter.
            pageView.setCurrentItem(open);
        }
    }

    /**
     * Attaches adapters to both pagers and links them: pageView drives the page and bgPagerView
     * mirrors its scroll position. Page selection also clears the slide background for pages that
     * do not provide one.
     */
    public void buildViewpager() {
        SiteConfig.IndexTopMultipleColumn[] indexTopMultipleColumns = Ioc.get(SiteConfig.class).index_top_multiple_columns;
        // Keeps every background page attached, so neighbouring images are already in place while
        // the user swipes.
        bgPagerView.setOffscreenPageLimit(fragments.size());
        PagerAdapter bgAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrescoImageView imageView = new FrescoImageView(container.getContext());
                // Loads the column's background picture with a transparent placeholder, indexed by
                // the same position as the page.
                imageView.loadView(indexTopMultipleColumns[position].bg_pic_url, R.color.transparent);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        bgPagerView.setAdapter(bgAdapter);
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt page and copies this fragment's homePosition into its
                // arguments, keeping any arguments it already had.
                Fragment f = fragments.get(position);
                Bundle bundle = f.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("homePosition", getArguments().getInt("homePosition", -1));
                f.setArguments(bundle);
                return f;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a recreation the pager shows the instances it restored, so the list
                // takes them in place of the new ones.
                Fragment f = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, f);
                return f;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes notifyDataSetChanged re-create every page instead
                // of keeping the old instances.
                return POSITION_NONE;
            }
        };
        // Keeps three pages on each side of the current one alive.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(adapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last scroll state reported by onPageScrollStateChanged. onPageScrolled reads it.
            private int scrollState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging or settling, copies pageView's scroll offset to the background
                // pager so the images move with the pages.
                if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
                    bgPagerView.scrollTo(pageView.getScrollX(), pageView.getScrollY());
                }
            }

            @Override
            public void onPageSelected(int position) {
                // If the new page does not report a slide view, the slide background is cleared so
                // that an earlier page's picture does not stay visible.
                if (!(getCurrentFragment() instanceof SlideCombinationDataView.ChildFragment)
                        || ((SlideCombinationDataView.ChildFragment) getCurrentFragment()).getSlideCombinationDataView() == null) {
                    setSlideCombinationBg(false, "", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // Once scrolling stops, snaps the background pager to the same page without
                // animation, which corrects any drift left by scroll copying.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    bgPagerView.setCurrentItem(pageView.getCurrentItem(), false);
                }
            }
        });
    }

    /**
     * 外部调用刷新列表
     */
    @Override
    public void refresh() {
        //刷新当前显示的页面
        boolean isTop = false;
        Fragment fragment = null;
        // This guard keeps the lookup from running past the end of the list when the current item
        // has no matching entry.
        if (fragments.size() > pageView.getCurrentItem()) {
            fragment = fragments.get(pageView.getCurrentItem());
        }
        listV = null;
        if (fragment != null && fragment.getView() != null) {
            listV = fragment.getView().findViewById(R.id.listview);
        }
        // Only pages with a list view other than these two fragment types are handled here. All
        // other pages are delegated to their own refresh.
        if (listV != null && !(fragment instanceof ChannelIndexListFragment) && !(fragment instanceof IndexMainBodyFragment)) {
            // The list counts as at the top only when item 0 is visible and its top edge sits at
            // 0.
            if (listV.getFirstVisiblePosition() == 0) {
                View firstVisibleItemView = listV.getChildAt(0);
                if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                    isTop = true;
                }
            }
            if (isTop) {
                if (listV instanceof MagListView) {
                    ((MagListView) listV).autoRefresh();
                }
            } else {
                listV.smoothScrollToPosition(0);
                // The 900 ms delay gives the smooth scroll time to run. setSelection(0) then
                // forces position 0 before the auto refresh starts.
                listV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listV.setSelection(0);
                        if (listV instanceof MagListView) {
                            ((MagListView) listV).autoRefresh();
                        }
                    }
                }, 900);
            }
        } else {
            // Every page reaching this branch must be a TabFragment, or the cast throws.
            if (fragment != null) {
                ((TabFragment) fragment).refresh();
            }
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The dot is hidden once the search update has been seen. Nothing here shows it again.
        if (appPreference.hasSeeSearchUpdate) {
            dotV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state on to the page currently shown only.
        if (fragments.size() > pageView.getCurrentItem()) {
            Fragment f = fragments.get(pageView.getCurrentItem());
            if (f != null) {
                f.onHiddenChanged(hidden);
            }
        }
    }


    @Override
    public Fragment getCurrentFragment() {
        // The result is in range because the pager count equals the list size.
        return fragments.get(pageView.getCurrentItem());
    }

    @Override
    public void setSlideCombinationBg(boolean show, String bg, String cl) {
        FrescoImageView bgV = getView().findViewById(R.id.slide_combination_pic_bg);
        bgV.setPostProcessor(new IterativeBoxBlurPostProcessor(5, 10));
        View bgvF = getView().findViewById(R.id.slide_combination_pic_bg_f);
        View bottomBg = getView().findViewById(R.id.slide_combination_bottom_bg);

        if (show) {
            // Throttles show requests: for example, one accepted at 0 ms causes one at 500 ms to
            // be ignored, while one at 1200 ms is accepted.
            if (System.currentTimeMillis() - lastSetChangeTime > 1000) {
                lastSetChangeTime = System.currentTimeMillis();
                navibarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                bgV.setVisibility(View.VISIBLE);
                bgvF.setVisibility(View.VISIBLE);
                bottomBg.setVisibility(View.VISIBLE);
                bgV.loadView(bg);
                ShapeUtil.shapeRectShadow(bgvF, cl, "#00F8F8F8", GradientDrawable.Orientation.TOP_BOTTOM);
                // The navigator is notified only on the first show after a hide.
                boolean change = !userSlideCombinationColor;
                userSlideCombinationColor = true;
                if (commonNavigator != null && change) {
                    commonNavigator.notifyDataSetChanged();
                }
            }
        } else {
            // Hiding restores the navigation bar for this tab position through setData.
            int homePosition = getArguments().getInt("homePosition", -1);
            navibarView.setData(homePosition);
            bgV.setVisibility(View.GONE);
            bgvF.setVisibility(View.GONE);
            bottomBg.setVisibility(View.GONE);

            boolean change = userSlideCombinationColor;
            userSlideCombinationColor = false;
            if (commonNavigator != null && change) {
                commonNavigator.notifyDataSetChanged();
            }

            // Makes the bar transparent again after setData when a cover image is configured,
            // matching onActivityCreated.
            if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).index_background_cover)) {
                navibarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        }
    }
}
