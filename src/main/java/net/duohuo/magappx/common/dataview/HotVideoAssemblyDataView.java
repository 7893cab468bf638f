/*
 * Renders a titled card of video and live-stream items whose list layout depends on the bound
 * bean's style. bindView hides the card when the bean says not to show it, fills the title header,
 * then picks a layout manager and trims the item list per style. Style 2 is a vertical list capped
 * at five items, style 3 a two-column grid whose first item spans both columns (also five), style
 * 4 a plain two-column grid capped at ten, and anything else a horizontal list. A single adapter
 * is built once and reused. Its convert reads getData() on each call, so sizes and labels follow
 * the most recent bind.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotVideoAssemblyBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;

public class HotVideoAssemblyDataView extends DataView<HotVideoAssemblyBean> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Header view for the card's title and "more" link, built once over the title_more_box child
     * and given fresh data on every bind.
     */
    private TitleMoreDataView titleMoreDataView;

    private RecyclerCommonAdapter recyclerCommonAdapter;
    /**
     * Shared by the horizontal and vertical styles and reused across binds, so its orientation is
     * reset on each bind before it is installed.
     */
    LinearLayoutManager linearLayoutManager;
    private int width;

    public HotVideoAssemblyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.hot_video_assembly_view, null);
        setView(view);
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        width = IUtil.dip2px(context, 220);
        // Starts horizontal. bindView still sets the manager again on every bind because a style 3
        // or 4 bind may have replaced it with a grid.
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(HotVideoAssemblyBean item) {
        // A null item skips this branch and goes on to the header call below, which dereferences
        // it.
        if (item != null && !item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        // The header is filled before the empty-list check, so a card with no items still shows
        // its title and "more" link.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.getGuide_jump_des(),item.isMore_show(),item.isTitle_show(),false));
        // Returning here leaves the adapter's data and layout manager exactly as the previous bind
        // left them.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        // Kept final because the anonymous span lookup reads it.
        final int style = item.style;
        // Starts as the whole list and is only narrowed to a leading prefix, so adapter positions
        // always match indices in item.getItems().
        List<HotVideoAssemblyBean.ItemsBean> subList = item.getItems();
        if(style==2){
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerview.setLayoutManager(linearLayoutManager);

            // Keeps the first five items when there are more than four. With 8 items, subList(0,5)
            // gives items 0 to 4. With 4 items, all four stay.
            if(item.getItems().size() > 4){
                subList = item.getItems().subList(0,5);
            }
        }else if(style == 3 || style == 4){
            // A new two-column grid manager is created on each style 3 or 4 bind, unlike the
            // shared linear manager.
            GridLayoutManager layoutManager = new GridLayoutManager(context,2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // For style 3, position 0 takes both columns as a wide lead item and every
                    // later item takes one column. Style 4 gives every item one column.
                    if(style == 3){
                        if(i == 0){
                            return 2;
                        }
                    }
                    return 1;
                }
            });
            mRecyclerview.setLayoutManager(layoutManager);
            if(style == 3){
                if(item.getItems().size() > 4){
                    subList = item.getItems().subList(0,5);
                }
            }else {
                // Style 4 shows at most ten items as five rows of two.
                if(item.getItems().size() > 9){
                    subList = item.getItems().subList(0,10);
                }
            }
        }else {
            // Every style other than 2, 3 and 4 falls back to the horizontal strip, with no cap on
            // item count.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerview.setLayoutManager(linearLayoutManager);
        }

        // The adapter is built on the first bind only. Its convert reads the style and item of the
        // latest bind. Later binds only swap the data list.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<HotVideoAssemblyBean.ItemsBean>(context, R.layout.hot_video_assembly_item,subList) {

                @Override
                protected void convert(RecyclerViewHolder holder, final HotVideoAssemblyBean.ItemsBean cmBean, int position) {
                    // Read on every convert rather than captured, so rows rebound after setmDatas
                    // use the current bean's style and video_show_style.
                    HotVideoAssemblyBean item = HotVideoAssemblyDataView.this.getData();
                    int style = item.style;
                    try {


                        // Only items whose isUmEventShow() is false get an uploadUmengEvent(true)
                        // call here. Clicks report separately with false.
                        if(!cmBean.isUmEventShow())
                        cmBean.uploadUmengEvent(true);

                        ViewGroup video_view_bg = (ViewGroup)holder.getView(R.id.video_view);
                        final TextView video_time = (TextView) holder.getView(R.id.video_time);
                        View play_icon = holder.getView(R.id.play_icon);
                        TextView live_status = (TextView) holder.getView(R.id.live_status);
                        int screenWidth = IUtil.getDisplayWidth();
                        ViewGroup.LayoutParams params = video_view_bg.getLayoutParams();
                        // With video_show_style 1 the cover scales with the screen: on a 750 px
                        // wide display, width = 750*224/375 = 448 and height = 448*128/224 = 256.
                        // Otherwise it is a fixed 150×198 dp.
                        if(item.video_show_style==1){
                            params.width = screenWidth * 224 / 375;
                            params.height = params.width * 128 / 224;
                        }else{
                            params.width = IUtil.dip2px(HotVideoAssemblyDataView.this.getContext(),150);
                            params.height = IUtil.dip2px(HotVideoAssemblyDataView.this.getContext(),198);
                        }



                        // The style-specific sizes below replace the base size just set, so the
                        // base size only applies to the horizontal strip.
                        if(style == 2){
                            // The item spans the screen less 24 dp at a 351:197 ratio. For a 702
                            // px width, height = 702*197/351 = 394.
                            params.width = IUtil.getDisplayWidth() - IUtil.dip2px(HotVideoAssemblyDataView.this.context, 24);
                            params.height = params.width * 197 / 351;
                        }else if(style == 3){
                            if(position == 0){
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                // The lead item's height uses the screen width less 36 dp at the
                                // same 351:197 ratio, while MATCH_PARENT lets the grid cell set
                                // the width.
                                params.height = (IUtil.getDisplayWidth() - IUtil.dip2px(HotVideoAssemblyDataView.this.context, 36)) * 197 / 351;
                            }else {
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                // Half the usable width at a 170:95 ratio, with integer division
                                // at each step. For 702 px usable, (702/2)*95/170 = 351*95/170 =
                                // 196.
                                params.height = (IUtil.getDisplayWidth() - IUtil.dip2px(HotVideoAssemblyDataView.this.context, 36))/2 * 95 / 170;
                            }
                        }else if(style == 4){
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = (IUtil.getDisplayWidth() - IUtil.dip2px(HotVideoAssemblyDataView.this.context, 36))/2 * 95 / 170;
                        }
                        video_view_bg.setLayoutParams(params);

                        String title=cmBean.getTitle();
                        holder.setText(R.id.title, TextFaceUtil.parseFaceLink(title, false));
                        FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.pic);
                        // The image view is sized from params after the style overrides, so with
                        // MATCH_PARENT it is handed that constant rather than a pixel width.
                        frescoImageView.setWidthAndHeight(params.width, params.height);
                        holder.loadView(R.id.pic,cmBean.getCover_pic_url(),R.color.image_def);

                        live_status.setVisibility(cmBean.isLive() ? View.VISIBLE : View.GONE);
                        // Live items hide the play icon and duration and show a colored status
                        // label instead. Non-live items do the reverse.
                        if(cmBean.isLive()) {

                            play_icon.setVisibility(View.GONE);
                            video_time.setVisibility(View.GONE);
                            String liveStatusStr = "";
                            String liveStatusColor = "#B3F93434";

                            // Studio type 3 gets its own label regardless of liveStatus. Other
                            // types choose the label and color from liveStatus 0 to 3.
                            if (cmBean.getStudioType() == 3) {
                                liveStatusColor = "#B3F93434";
                                liveStatusStr = "图文直播";
                            } else {
                                if (cmBean.getLiveStatus() == 0) {
                                    liveStatusColor = "#B3004AFF";
                                    liveStatusStr = "即将开播";

                                } else if (cmBean.getLiveStatus() == 1) {
                                    liveStatusColor = "#B3F93434";
                                    liveStatusStr = "直播中";
                                } else if (cmBean.getLiveStatus() == 2) {
                                    liveStatusColor = "#CC262626";
                                    // Status 2 shows a replay label with the duration appended
                                    // only when needFilm is 1 and filmStatus is 2 or 3. Otherwise
                                    // it shows the ended label.
                                    liveStatusStr = (cmBean.getNeedFilm() == 1 && (cmBean.getFilmStatus() == 2 || cmBean.getFilmStatus() == 3)) ? "回看" + TimerUtils.getTime(cmBean.getDuration()) : "直播结束";
                                } else if (cmBean.getLiveStatus() == 3) {
                                    liveStatusColor = "#B3F93434";
                                    liveStatusStr = "直播中";
                                }

                            }
                            // Any liveStatus outside 0 to 3 keeps the empty label and the default
                            // color set above.
                            ShapeUtil.shapeRect(live_status, IUtil.dip2px(HotVideoAssemblyDataView.this.getContext(), 4), liveStatusColor);
                            live_status.setText(liveStatusStr);

                        }else {

                            play_icon.setVisibility(View.VISIBLE);
                            video_time.setText(TimerUtils.getTime(cmBean.getDuration()));
                            // A zero duration hides the time label, even though its text was
                            // already set.
                            video_time.setVisibility(cmBean.getDuration()==0?View.GONE:View.VISIBLE);

                        }






                    } catch (Exception e) {

                    }
                }
            };

           mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {

            // On later binds only the data list is swapped and the whole list is redrawn. The
            // adapter instance and its convert stay the same.
            recyclerCommonAdapter.setmDatas(subList);
            recyclerCommonAdapter.notifyDataSetChanged();

        }
        // A new listener is installed on every bind so that it captures this bind's item rather
        // than an earlier one.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Indexes the full item list. This is correct because subList is always a leading
                // prefix of it.
                UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                item.getItems().get(position).uploadUmengEvent(false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
