/*
 * Binds one news-list entry to a recycled row view and opens its link when tapped. The constructor
 * sizes the thumbnail and video-cover views once from the screen width. Each bindView call then
 * picks one of two layouts for the entry: a 16:9 video card, or a text block with one of three
 * picture layouts (one wide image, a single side thumbnail, or a three-image strip). The private
 * setVisibleOrGONE helper switches those picture layouts and the two text blocks together.
 * setAdapter hides the bottom gap when the next list item has certain types, and infoItemClick
 * records the visit and marks the entry as read.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.AssembleScrollDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.info.model.InfoItem;

public class InfoDataView extends DataView<InfoItem> {


    /**
     * Single right-side thumbnail. It is used when the list has fewer than three pictures and the
     * cover setting is not "1".
     */
    @BindView(R.id.pic)
    FrescoImageView picV;


    /**
     * Full-width cover of the video card. layoutPic skips setAnim only for this view.
     */
    @BindView(R.id.video_cover)
    FrescoImageView videoCoverV;
    @BindView(R.id.video_label)
    FrescoImageView videoLabelV;
    @BindView(R.id.video_play_left)
    View videoPlayLeftV;
    @BindView(R.id.video_play_right)
    View videoPlayRightV;

    /**
     * Audio badges for the left and right thumbnails. Only the badge on the thumbnail being shown
     * is turned on.
     */
    @BindView(R.id.audio_tag_left)
    View audioTagLeftV;
    @BindView(R.id.audio_tag_right)
    View audioTagRightV;
    @BindView(R.id.live_status)
    TextView liveStatusV;



    /**
     * The three images of the strip layout, also collected in picVs for looping.
     */
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.user_head)
    FrescoImageView userHeadV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    /**
     * Fills the user-name views from the same inflated row. It is built in the constructor, not by
     * ButterKnife.
     */
    UserNameDataView userNameDataView;


    @BindView(R.id.publish_time)
    TextView publishTimeV;

    @BindView(R.id.pic_left)
    FrescoImageView picLeftV;

    @BindView(R.id.video_box)
    View videoBoxV;

    @BindView(R.id.tag1)
    FrescoImageView tag1V;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.time1)
    TextView time1V;
    @BindView(R.id.click1)
    TextView click1V;

    @BindView(R.id.tag2)
    FrescoImageView tag2V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.time2)
    TextView time2V;
    @BindView(R.id.click2)
    TextView click2V;

    @BindView(R.id.video_title)
    TextView videoTitleV;
    @BindView(R.id.video_from)
    TextView videoFromV;
    @BindView(R.id.video_time)
    TextView videoTimeV;
    @BindView(R.id.video_publish_time)
    TextView videoPublistTimeV;
    /**
     * Play icon on the video cover. It is hidden for live entries and shown otherwise.
     */
    @BindView(R.id.cover_stop_play)
    View stopPlayImage;

    /**
     * Text block laid out beside the left thumbnail. setVisibleOrGONE shows it only when
     * showLeftPic is true.
     */
    @BindView(R.id.box1)
    ViewGroup box1V;
    /**
     * Text block used by every other non-video layout. It is hidden only when the left thumbnail
     * is shown on its own.
     */
    @BindView(R.id.box2)
    LinearLayout box2V;

    @BindView(R.id.picboxs)
    LinearLayout picboxs;
    @BindView(R.id.picBig)
    FrescoImageView picBigV;
    /**
     * Scrolling tag row inside the assemble_box view. It is shown only for entries that highlight
     * their publisher.
     */
    AssembleScrollDataView assembleScrollDataView;
    @BindView(R.id.info_pubisher_layout)
    View info_pubisher_layout;
    @BindView(R.id.info_layout)
    View infoLayoutV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindView(R.id.cert_divider)
    View certDivider;

    /**
     * Views pic1V to pic3V in display order, so index i shows picList.get(i).
     */
    FrescoImageView[] picVs;

    public InfoDataView(Context context) {
        super(context);
        // The row layout is inflated with no parent, so the @BindView fields are expected to be
        // bound during setView before the fields below are used.
        View view = LayoutInflater.from(context).inflate(R.layout.info_list_item, null);
        setView(view);
        userNameDataView = new UserNameDataView(context, view);
        assembleScrollDataView = new AssembleScrollDataView(context, view.findViewById(R.id.assemble_box));

        // Three thumbnails share the width left after a 30dp margin and the card padding. Example:
        // a width of 1080px at density 3 with zero padding gives (1080 - 90 - 0) / 3 = 330px.
        int picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30) - Ioc.get(SiteConfig.class).getGlobalCardStylePadding() ) / 3;
        // The default aspect ratio is 4:3, so 330 gives 247 after truncation. Style 2 switches to
        // 113:75, so 330 / 113 * 75 gives 219.
        int picheight = (int) ((float) picWidth / 4.0f * 3.0f);
        if(Ioc.get(SiteConfig.class).info_list_pic_show_style==2){
            picheight = (int) ((float) picWidth / 113.0f * 75.0f);
        }

        layoutPic(picV, picWidth, picheight);
        layoutPic(picLeftV, picWidth, picheight);
        layoutPic(pic1V, picWidth, picheight);
        layoutPic(pic2V, picWidth, picheight);
        layoutPic(pic3V, picWidth, picheight);

        picVs = new FrescoImageView[3];
        picVs[0] = pic1V;
        picVs[1] = pic2V;
        picVs[2] = pic3V;
        // Each strip image gets its decode size and a GifsControllerListener, so both are set once
        // per recycled view rather than on every bind.
        for (int i = 0; i < picVs.length; i++) {
            picVs[i].setWidthAndHeight(picWidth, picheight);
            picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
        }

        picBigV.setControllerListener(new GifsControllerListener(picBigV, context));
        picV.setWidthAndHeight(picWidth, picheight);
        picV.setControllerListener(new GifsControllerListener(picV, context));
        picLeftV.setWidthAndHeight(picWidth, picheight);
        picLeftV.setControllerListener(new GifsControllerListener(picLeftV, context));

        // The video cover fills the width minus 20dp at 16:9. Example: 1080 - 60 = 1020, and 1020
        // * 9 / 16 = 573 in integer arithmetic.
        int videoWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        int videoHeight = videoWidth * 9 / 16;
        layoutPic(videoCoverV, videoWidth, videoHeight);
        videoCoverV.setWidthAndHeight(videoWidth, videoHeight);

    }

    /**
     * Writes the given pixel size into the view's existing LayoutParams. It therefore requires the
     * view to already have params from its inflated parent. It also turns on animation for every
     * image except the video cover.
     */
    public void layoutPic(FrescoImageView picView, int picWidth, int picheight) {
        ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
        layoutParams.width = picWidth;
        layoutParams.height = picheight;
        picView.setLayoutParams(layoutParams);
        if (picView != videoCoverV) {
            picView.setAnim(true);
        }
    }

    @Override
    public void setAdapter(BeanAdapter adapter) {
        super.setAdapter(adapter);
        // The blank separator is optional. Rows without a dataview_blank view are left alone.
        View line = getRootView().findViewById(R.id.dataview_blank);
        if (adapter != null && line !=null) {
            // The last row has no next item, so its separator keeps whatever visibility it already
            // has.
            if(getPosition()+1 < adapter.getCount()){
                try {
                    // The next adapter item must be a TypeBean. Any exception here, such as a
                    // failed cast, leaves the separator unchanged.
                    TypeBean bean = (TypeBean) adapter.getTItem(getPosition() + 1);
                    boolean delLine = false;
                    // A next item with an empty type, or one of the four listed types, hides the
                    // gap. Any other type shows it.
                    if(!TextUtils.isEmpty(bean.type)){
                        switch (bean.type){
                            case "info_item":
                            case "info_vote":
                            case "gallery_info_item":
                            case "pic_ad":
                                delLine = true;
                                break;
                        }
                    } else {
                        delLine = true;
                    }
                    line.setVisibility(delLine ? View.GONE : View.VISIBLE);
                }catch (Exception e){
                }
            }
        }
    }

    @Override
    public void bindView(InfoItem data) {
        // The card style is applied before the null check, so even an empty row gets the card
        // styling for its position.
        Ioc.get(SiteConfig.class).buildGlobalCardStyleForInfo(getRootView().findViewById(R.id.card_style_swich_box),
                Ioc.get(SiteConfig.class).getType(getAdapter(),getPosition()));

        // A null entry collapses the whole info layout. Nothing below it runs.
        if (data == null) {
            infoLayoutV.setVisibility(View.GONE);
            return;
        } else {
            infoLayoutV.setVisibility(View.VISIBLE);
        }
        // Only a highlight value of exactly "1" shows the publisher header with avatar, name, time
        // and tags. Any other value hides both the header and the tag row.
        if("1".equals(data.getHighlight_publisher())){
            info_pubisher_layout.setVisibility(View.VISIBLE);
            // The certificate text and its divider appear together only when the user exists, the
            // show-cert flag parses as true, and the description is not empty.
            if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
                certDivider.setVisibility(View.VISIBLE);
                certDesV.setVisibility(View.VISIBLE);
                certDesV.setText(data.getUser().getCertDes());
            }else{
                certDivider.setVisibility(View.GONE);
                certDesV.setVisibility(View.GONE);
            }

            if(data.getUser()!=null){
                userHeadV.loadView(data.getUser().getHead(), R.drawable.default_avatar, true);
            }
            if(data.getUser()!=null){
                // The certificate badge is loaded only when the user has a badge URL. A null user
                // or an empty URL hides it.
                if(TextUtils.isEmpty(data.getUser().getCertPicUrl())){
                    headTag.setVisibility(View.GONE);
                }else{
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
                }
            }else{
                headTag.setVisibility(View.GONE);
            }
            if(data.getUser()!=null){
                data.getUser().setName(data.getUser().getName());
            }
            userNameDataView.setData(data.getUser());
            publishTimeV.setText(data.getPublishTime());
            assembleScrollDataView.getRootView().setVisibility(View.VISIBLE);
            assembleScrollDataView.setData(data.getAssembleTags());
            // With the publisher header shown, these three views are hidden or made invisible.
            // Nothing in this file shows them again for a later non-highlighted entry.
            getRootView().findViewById(R.id.linearlayout).setVisibility(View.INVISIBLE);
            getRootView().findViewById(R.id.bottom2).setVisibility(View.GONE);
            getRootView().findViewById(R.id.bottom3).setVisibility(View.GONE);
        }else{
            assembleScrollDataView.getRootView().setVisibility(View.GONE);
            info_pubisher_layout.setVisibility(View.GONE);
        }

        boolean showPic = false;
        List<Pic> picList = data.getPicList();
        if (picList != null && picList.size() > 0) {
            showPic = true;
        }
        // Types "9" and "10" count as video. This flag is then dropped when the cover type is 3 or
        // when video is switched off in the site config.
        boolean isVideo = "9".equals(data.getType()) || "10".equals(data.getType());
        isVideo = isVideo && data.getCoverType() != 3 && !Ioc.get(SiteConfig.class).isVideoClose();
        // Only type "23" sets the audio flag. It adds a badge to the single-thumbnail layout.
        boolean isAudio = "23".equals(data.getType());

        boolean isVideoPlay = false;
        // A video with video_cover_type 2 is not shown as a video card. It uses the picture
        // layouts instead, with a play badge on its thumbnail.
        if (isVideo && data.getVideo_cover_type() == 2) {
            isVideoPlay = true;
            isVideo = false;
        }

        // The video card and the two text blocks exclude each other here. The picture path later
        // resets the text blocks through setVisibleOrGONE.
        videoBoxV.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        box1V.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        box2V.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        if (isVideo) {
            boolean hasLab = !TextUtils.isEmpty(data.getLabel());
            videoLabelV.setVisibility(hasLab ? View.VISIBLE : View.GONE);
            if (hasLab) {
                FrescoResizeUtil.loadPic(videoLabelV, API.fixUrl(data.getLabel()));
            }
            PicSetUitl.picWithRadius(videoCoverV);
            // An entry with no pictures still loads the cover, using an empty URL, so the
            // placeholder colour replaces any image left over from an earlier bind.
            videoCoverV.loadView(showPic ? API.fixUrl(picList.get(0).getUrl()) : "", R.color.image_def);

            liveStatusV.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
            // Live entries swap the play icon and duration for a status label.
            if (data.isLive()) {
                stopPlayImage.setVisibility(View.GONE);
                videoTimeV.setVisibility(View.GONE);
                // The defaults below cover any case the chain does not override.
                String liveStatusStr = "直播结束";
                String liveNumBgColor = "#B3F93434";
                // Studio type 3 wins over liveStatus. Otherwise statuses 0 to 3 each set a label,
                // and any other status clears the text. Statuses 1 and 3 get the same label and
                // the default colour.
                if (data.getStudioType() == 3) {
                    liveStatusStr = "图文直播";
                } else if (data.getLiveStatus() == 0) {
                    liveStatusStr = "即将开播";
                    liveNumBgColor = "#B3004AFF";
                } else if (data.getLiveStatus() == 1) {
                    liveStatusStr = "直播中";
                } else if (data.getLiveStatus() == 2) {
                    String settings = "回看";
                    // For status 2, the label becomes the replay prefix plus the formatted
                    // duration only when needFilm is 1 and filmStatus is 2 or 3. Otherwise it
                    // keeps the default text, but still uses the dark background.
                    if (data.getNeedFilm() == 1 && (data.getFilmStatus() == 2 || data.getFilmStatus() == 3)) {
                        liveStatusStr = settings + TimerUtils.getTime(data.getDuration());
                    }
                    liveNumBgColor = "#CC262626";
                } else if (data.getLiveStatus() == 3) {
                    liveStatusStr = "直播中";
                } else {
                    liveStatusStr = "";
                }
                ShapeUtil.shapeRect(liveStatusV, IUtil.dip2px(getContext(),4),liveNumBgColor);
                liveStatusV.setText(liveStatusStr);
            } else {
                stopPlayImage.setVisibility(View.VISIBLE);
                videoTimeV.setText(TimerUtils.getTime(data.getDuration()));
                // A zero duration hides the time label instead of showing a formatted zero.
                videoTimeV.setVisibility(data.getDuration() == 0 ? View.GONE : View.VISIBLE);
            }
            // Read entries parse the title with parseNoticeLink and unread ones with
            // parseTopicLink. The text-block titles below follow the same rule.
            videoTitleV.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) :
                    TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
            String fromS = data.getSource();
            // Sources longer than 10 characters are cut to 10 plus "...". Example: a 12-character
            // source keeps its first 10 characters. This line requires getSource() to return
            // non-null.
            if (fromS.length() > 10) {
                fromS = fromS.substring(0, 10) + "...";
            }
            boolean showFromClick = !TextUtils.isEmpty(data.getSource()) || !TextUtils.isEmpty(data.getClick());
            // The three-space gap is added only when both source and click text are present. The
            // label is hidden only when both are empty.
            boolean showSpace = !TextUtils.isEmpty(data.getSource()) && !TextUtils.isEmpty(data.getClick());
            videoFromV.setText(fromS + (!showSpace ? "" : "   ") + data.getClick());
            videoFromV.setVisibility(showFromClick ? View.VISIBLE : View.GONE);
            videoPublistTimeV.setText(data.getPublishTime());
            videoPublistTimeV.setVisibility(TextUtils.isEmpty(data.getPublishTime()) ? View.GONE : View.VISIBLE);

        } else {
            if (showPic) {
                // Pic type 3 wins over the picture count and shows only the first picture, scaled
                // to the card width.
                if (data.getPicType() == 3) {
                    // The wide image spans the width minus 24dp and the card padding. Its height
                    // defaults to half the width. Example: 1080 - 72 = 1008, so the height is 504.
                    // An 800x600 picture instead gives 600 * 1008 / 800 = 756.
                    int w = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 24) - Ioc.get(SiteConfig.class).getGlobalCardStylePadding() );
                    int h = w / 2;
                    if (picList.get(0).getWidth() != 0 && picList.get(0).getHeight() != 0) {
                        h = picList.get(0).getHeight() * w / picList.get(0).getWidth();
                    }
                    layoutPic(picBigV, w, h);
                    picBigV.setWidthAndHeight(w, h);
                    PicSetUitl.picWithRadius(picBigV);
                    picBigV.setImageSize(picList.get(0).getWidth(), picList.get(0).getHeight());
                    picBigV.loadView(API.fixUrl(picList.get(0).getUrl()), R.color.image_def);
                    setVisibleOrGONE(true, false, false);
                } else if (data.getPicType() != 3 && picList.size() < 3) {
                    // All four badges are reset first, because the row is recycled and only one
                    // badge should end up visible.
                    videoPlayRightV.setVisibility(View.GONE);
                    videoPlayLeftV.setVisibility(View.GONE);
                    audioTagRightV.setVisibility(View.GONE);
                    audioTagLeftV.setVisibility(View.GONE);
                    // A cover setting of "1" puts the small image on the left, which
                    // setVisibleOrGONE pairs with box1V. Any other value uses the right thumbnail.
                    if ("1".equals(data.getCoverSet())) {
                        PicSetUitl.picWithRadius(picLeftV);
                        picLeftV.loadView(API.fixUrl(picList.get(0).getUrlSmall()), R.color.image_def);
                        picLeftV.setVisibility(View.VISIBLE);
                        if (isVideoPlay) {
                            videoPlayLeftV.setVisibility(View.VISIBLE);
                        }
                        if(isAudio){
                            audioTagLeftV.setVisibility(View.VISIBLE);
                        }
                        picV.setVisibility(View.GONE);
                    } else {
                        PicSetUitl.picWithRadius(picV);
                        picV.loadView(API.fixUrl(picList.get(0).getUrlSmall()), R.color.image_def);
                        if (isVideoPlay) {
                            videoPlayRightV.setVisibility(View.VISIBLE);
                        }
                        if(isAudio){
                            audioTagRightV.setVisibility(View.VISIBLE);
                        }
                        picV.setVisibility(View.VISIBLE);
                        picLeftV.setVisibility(View.GONE);
                    }
                    setVisibleOrGONE(false, true, false);
                } else if (picList.size() >= 3) {
                    // The strip shows the first three pictures even when the list holds more.
                    for (int i = 0; i < picVs.length; i++) {
                        if (i < picList.size()) {
                            if (i == 0) {
                                // Fresco's corner order is top-left, top-right, bottom-right,
                                // bottom-left. So the first image rounds its outer left corners
                                // and the third its outer right corners, and the middle image
                                // keeps the rounding params it already has.
                                picVs[i].setRoundingParmas(picVs[i].getRoundingParams());
                                RoundingParams roundingParams = picVs[i].getRoundingParams();
                                roundingParams.setCornersRadii(MajiaApplication.listRadius, 0, 0, MajiaApplication.listRadius);
                                picVs[i].getHierarchy().setRoundingParams(roundingParams);
                            }
                            if (i == 2) {
                                picVs[i].setRoundingParmas(picVs[i].getRoundingParams());
                                RoundingParams roundingParams = picVs[i].getRoundingParams();
                                roundingParams.setCornersRadii(0, MajiaApplication.listRadius, MajiaApplication.listRadius, 0);
                                picVs[i].getHierarchy().setRoundingParams(roundingParams);
                            }
                            picVs[i].loadView(API.fixUrl(picList.get(i).getUrlSmall()), R.color.image_def);
                        }
                    }
                    setVisibleOrGONE(false, false, true);
                } else {
                    setVisibleOrGONE(false, false, false);
                }
            } else {
                setVisibleOrGONE(false, false, false);
            }


            // The text fields are filled only in whichever block setVisibleOrGONE left visible.
            // That is box1V when the left thumbnail is shown, otherwise box2V.
            boolean hasLab = !TextUtils.isEmpty(data.getLabel());
            boolean hasTitle = !TextUtils.isEmpty(data.getTitle());
            if (box1V.getVisibility() == View.VISIBLE) {
                tag1V.setVisibility(hasLab ? View.VISIBLE : View.GONE);
                if (hasLab) {
                    FrescoResizeUtil.loadPic(tag1V, API.fixUrl(data.getLabel()));
                }
                // An empty title leaves title1V with its previous text and colour. Only the box2V
                // branch below hides its title.
                if(hasTitle){
                    // Read entries get the lighter grey so visited items stand out in the list.
                    title1V.setTextColor(ContextCompat.getColor(context, data.isReadContent()?R.color.grey_light:R.color.grey_dark));
                    title1V.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) :
                        TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
                }
                String fromS = data.getSource();
                if(fromS.length()>10){
                      fromS = fromS.substring(0,10)+"...";
                }
                boolean need = !TextUtils.isEmpty(data.getSource()) || !TextUtils.isEmpty(data.getClick());
                boolean need2 = !TextUtils.isEmpty(data.getSource()) && !TextUtils.isEmpty(data.getClick());
                time1V.setText(fromS + (need2?"   ":"") + data.getClick());
                time1V.setVisibility(need ? View.VISIBLE:View.GONE);
                // The publish time goes into the view named click1V, while source and click text
                // share time1V.
                click1V.setText(data.getPublishTime());

            } else {

                tag2V.setVisibility(hasLab ? View.VISIBLE : View.GONE);
                if (hasLab) {
                    FrescoResizeUtil.loadPic(tag2V, API.fixUrl(data.getLabel()));
                }


                if(hasTitle){
                    title2V.setTextColor(ContextCompat.getColor(context, data.isReadContent()?R.color.grey_light:R.color.grey_dark));
                    title2V.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle(), data.getTags()) :
                          TextFaceUtil.parseTopicLink(data.getTitle(), data.getTags()));
                }
                title2V.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

                String fromS = data.getSource();
                if(fromS.length()>10){
                    fromS = fromS.substring(0,10)+"...";
                }
                boolean need = !TextUtils.isEmpty(data.getSource()) || !TextUtils.isEmpty(data.getClick());
                boolean need2 = !TextUtils.isEmpty(data.getSource()) && !TextUtils.isEmpty(data.getClick());
                time2V.setText(fromS + (need2?"   ":"") + data.getClick());
                time2V.setVisibility(need? View.VISIBLE:View.GONE);
                click2V.setText(data.getPublishTime());
            }

        }

    }

    /**
     * Exactly one picture layout is expected to be true at a time. Example: (false, true, false)
     * shows box1V and hides box2V, while (false, false, false) shows box2V alone.
     */
    private void setVisibleOrGONE(boolean showBigPic, boolean showLeftPic, boolean showPics) {
        picBigV.setVisibility(showBigPic ? View.VISIBLE : View.GONE);
        picboxs.setVisibility(showPics?View.VISIBLE:View.GONE);
        box2V.setVisibility((!showBigPic&&!showPics&&showLeftPic)?View.GONE:View.VISIBLE);
        box1V.setVisibility(showLeftPic? View.VISIBLE : View.GONE);
    }


    /**
     * 资讯click
     *
     * @param view
     */
    @OnClick({R.id.info_layout, R.id.box1, R.id.box2})
    public void infoItemClick(View view) {
        // All three click targets share this handler. It requires getData() to be non-null,
        // because a null entry is only hidden and not detached.
        UrlScheme.toUrl(context, getData().getLink());
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        ReadRecordUtil.saveReadRecord(getData().getId(), "info_item");
        // The read flag is set before notifyChange runs, so a rebind through bindView picks the
        // lighter grey title colour.
        getData().setReadContent(true);


        // The refresh is posted on the row view 500ms after the tap.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyChange();
            }
        }, 500);
    }


}
