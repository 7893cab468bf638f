/*
 * Gathers the app's server endpoints and two request helpers in one static holder. Most endpoint
 * strings join a path onto basePre. A few groups put a domain read from the SiteConfig object in
 * front instead, some use a host built from the app_code string resource, and some point at fixed
 * outside hosts. fixUrl turns a root-relative path into an absolute address on the basePre host.
 * getUserAgent builds a '|' joined identification string and also stores two derived hashes in
 * name1 and name2. The nested classes group endpoints by feature, and Event holds plain string
 * keys rather than addresses.
 */
package net.duohuo.magappx;

import android.os.Build;
import android.text.TextUtils;

import com.umeng.ut.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

/**
 * basePre is a compile-time constant, and javac copies it into every place that reads it. So
 * reading basePre, or any final nested field built only from basePre and literals, never runs this
 * class's static initializer. Touching ai_url, METT, name1, name2, fixUrl or getUserAgent does run
 * it. The initializer calls Ioc.get(SiteConfig.class), so that lookup must already work the first
 * time one of those members is used. Nested classes are initialized on their own first use, not
 * together with this one.
 */
public class API {

    /**
     * An absolute address on its own host, not derived from basePre. It is not final, so any code
     * may reassign it, and every later reader sees the new value.
     */
    public static String ai_url = "https://assistant.example/h5/#/";

    /**
     * Ends with '/', so the paths joined to it are normally written without a leading slash.
     * fixUrl cuts this value at index 20, which drops the last of its 21 characters (the slash).
     * If the host text changes length, that count has to change with it, or fixUrl will cut in the
     * wrong place.
     */
    public static final String basePre = "https://apps.example/";

    /**
     * Stays null until getUserAgent first runs. Each call then overwrites it with a hash of that
     * call's slot-5 hash, so a reader always sees the value from the most recent call.
     */
    public static String name1;
    /**
     * Filled the same way as name1 but from slot 6, the hash that uses the literal salt. Like
     * name1, it is null before the first getUserAgent call and is replaced on every call.
     */
    public static String name2;
    /**
     * Copied once, when API is initialized, from SiteConfig's make_friends_domain. Later changes
     * to that SiteConfig field do not reach this copy. A null field gives null here, not an empty
     * string.
     */
    public static String METT = Ioc.get(SiteConfig.class).make_friends_domain;

    public static String fixUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("/")) {
            // basePre without its trailing slash
            return basePre.substring(0, 20) + url;
        }
        return url;
    }

    /**
     * Builds a '|' separated string with 7 or 8 fields. In order: a fixed product tag, the
     * build_version resource with a fixed version suffix, the OS release with brand and model,
     * app_code, the UTDevice device id, two hashes that tie app_code and the device id to a salt,
     * and cust when one is given. Each call also refreshes name1 and name2, so code that reads
     * those fields depends on this having run.
     */
    public static String getUserAgent(String cust) {

        // A slot for cust is reserved only when cust is non-empty and not the literal text "null";
        // null, "" and "null" all give 7 slots. This test has to stay identical to the one further
        // down. Otherwise slot 7 is either written outside the array, throwing
        // ArrayIndexOutOfBoundsException, or left null before the join.
        String[] requestHeader = new String[!TextUtils.isEmpty(cust) && !cust.equals("null") ? 8 : 7];
        requestHeader[0] = "MAGAPPX";
        // The build_version resource comes first, then a fixed suffix. For example, a resource
        // value of "3" gives "3-6.5.0-162".
        requestHeader[1] = Ioc.getApplicationContext().getString(R.string.build_version) + "-6.5.0-162";
        // The four parts are joined with single spaces. For example, release 13, brand Acme and
        // model X1 give "Android 13 Acme X1".
        requestHeader[2] = "Android" + " " + Build.VERSION.RELEASE + " " + Build.BRAND + " " + Build.MODEL;
        requestHeader[3] = Ioc.getApplicationContext().getString(R.string.app_code);
        // This device id feeds both hashes below. If the id changes, slot 5, slot 6, name1 and
        // name2 all change with it.
        requestHeader[4] = UTDevice.getUtdid(Ioc.getApplicationContext());
        // The hash input is app_code, the literal "magapp", the device id and a string resource,
        // run together with no separators. For example, code "c1" and id "d9" hash the text
        // "c1magappd9" followed by the resource value. Slot 3 and slot 4 must be filled before
        // this line.
        requestHeader[5] = StrUtil.md5(requestHeader[3] + "magapp" + requestHeader[4] + Ioc.getApplicationContext().getString(R.string.app_sign_secret));
        // Same layout as slot 5, but a literal salt takes the place of the resource. This gives a
        // second hash that does not depend on that resource.
        requestHeader[6] = StrUtil.md5(requestHeader[3] + "magapp" + requestHeader[4] + "YOUR_SIGN_SALT");

        // Mirrors the size test above, so slot 7 is written only when the array was created with 8
        // slots.
        if (!TextUtils.isEmpty(cust) && !cust.equals("null")) {
            requestHeader[7] = cust;
        }
        // Joins the slots in array order, so each value's position is part of the format. The tag
        // is always first, and cust, when present, is always last.
        String userAgent = StrUtil.join(requestHeader, "|");
        // Hashes the slot-5 hash again, so name1 changes whenever app_code, the device id or the
        // resource changes. These assignments come after the join, so they do not affect the
        // returned string.
        name1 = StrUtil.md5(requestHeader[5]);
        name2 = StrUtil.md5(requestHeader[6]);
        return userAgent;
    }

    /**
     * Department subscription endpoints. Every field here is non-final, so it is computed when
     * Subscription is first used rather than copied into callers. Reassigning one at runtime
     * redirects every later reader. Unlike most groups, each path here starts with '/'.
     */
    public static class Subscription {
        public static String departmentContentList = basePre + "/mag/subscribe/v1/department/departmentContentList";
        public static String departmentDetail = basePre + "/mag/subscribe/v1/department/departmentDetail";
        public static String departmentList = basePre + "/mag/subscribe/v1/department/departmentList";
        public static String getLastContent = basePre + "/mag/subscribe/v1/Department/getLastContent";
        public static String groupAllList = basePre + "/mag/subscribe/v1/department/groupAllList";
        public static String groupDepartmentList = basePre + "/mag/subscribe/v1/department/groupDepartmentList";
        public static String infoContent = basePre + "/mag/subscribe/v1/department/infoContent";
        public static String setCare = basePre + "/mag/subscribe/v1/department/setCare";
        public static String typeList = basePre + "/mag/subscribe/v1/department/typeList";
        public static String userAddContent = basePre + "/mag/subscribe/v1/chat/userAddContent";
        public static String videoContent = basePre + "/mag/subscribe/v1/department/videoContent";
    }

    /**
     * People-finding and visitor endpoints. The version segment differs from field to field (v1,
     * v3, v4) and is part of each literal, so changing one endpoint's version touches only that
     * field. All are non-final and read at runtime.
     */
    public static class FindPeople {
        public static String checkMyInfo = basePre + "mag/user/v4/user/checkMyInfo";
        public static String exposeUser = basePre + "mag/user/v3/User/exposeUser";
        public static String findUserFilter = basePre + "mag/user/v1/findUser/findUserFilter";
        public static String findUserPage = basePre + "mag/user/v1/findUser/findUserPage";
        public static String loadPageConfig = basePre + "mag/user/v1/findUser/loadPageConfig";
        public static String myViewUser = basePre + "mag/user/v3/User/myViewUser";
        public static String myVisitor = basePre + "mag/user/v3/User/myVisitor";
        public static String setInvisitble = basePre + "mag/user/v3/User/setInvisitble";
        public static String setMyVisitorInvisible = basePre + "mag/user/v3/User/setMyVisitorInvisible";
    }

    /**
     * The largest group: circle posts (the paths call them show), their comments, topics, edits,
     * rewards, roles and some shop searches. Final fields built from basePre are compile-time
     * constants that javac copies into callers. Non-final ones are read at runtime and trigger
     * Show's initialization.
     */
    public static class Show {


        /**
         * Forwarding lookup under the v2 show path. Its path starts with '/', unlike most
         * neighbours.
         */
        public static String getForwardTurn = basePre + "/mag/circle/v2/show/getForwardTurn";
        /**
         * These shop queries sit under the index module (MagShop), not under circle, even though
         * they are grouped inside Show. Search uses v2 and the recommendation lists use v1.
         */
        public static String getRecommendBusiness = basePre + "mag/index/v1/MagShop/getRecommendBusiness";
        public static String getRecommendGoods = basePre + "mag/index/v1/MagShop/getRecommendGoods";
        public static String goodsSearch = basePre + "mag/index/v2/MagShop/goodsSearch";
        public static String businessSearch = basePre + "mag/index/v2/MagShop/businessSearch";
        /**
         * Paid access to a post's attachment. buyContent below buys the post itself; both use the
         * v1 show path.
         */
        public static String buyAttach = basePre + "mag/circle/v1/show/buyAttach";
        public static String buyContent = basePre + "mag/circle/v1/show/buyContent";
        public static String loadContentSubject = basePre + "mag/circle/v4/show/loadContentSubject";

        /**
         * XiguaShop versions of the shop queries. There are bought, collected, published, nearby
         * and recommended lists, covering goods and businesses. All are v1 and non-final.
         */
        public static String xiguagetBuyBusiness = basePre + "mag/index/v1/XiguaShop/getBuyBusiness";
        public static String xiguagetBuyGoods = basePre + "mag/index/v1/XiguaShop/getBuyGoods";
        public static String xiguagetCollectionBusiness = basePre + "mag/index/v1/XiguaShop/getCollectionBusiness";
        public static String xiguagetCollectionGoods = basePre + "mag/index/v1/XiguaShop/getCollectionGoods";
        public static String xiguagetMyPublishGoods = basePre + "mag/index/v1/XiguaShop/getMyPublishGoods";
        public static String xiguagetNearbyBusiness = basePre + "mag/index/v1/XiguaShop/getNearbyBusiness";
        public static String xiguagetNearbyGoods = basePre + "mag/index/v1/XiguaShop/getNearbyGoods";
        public static String xiguagetRecommendBusiness = basePre + "mag/index/v1/XiguaShop/getRecommendBusiness";
        public static String xiguagetRecommendGoods = basePre + "mag/index/v1/XiguaShop/getRecommendGoods";
        //首贴接口
        public static final String contentNew = basePre + "mag/circle/v1/show/contentNew";
        //新首贴接口v3
        public static final String contentNewv3 = basePre + "mag/circle/v1/show/contentNewv3";
        //帖子点赞
        public static final String addApplaud = basePre + "mag/circle/v1/show/contentAddApplaud";
        //帖子标签
        public static String allTopic = basePre + "mag/circle/v1/show/allTopic";
        //帖子标签搜索
        public static String allTopicSearch = basePre + "mag/circle/v1/show/allTopicSearch";
        //我的话题
        public static String myTopic = basePre + "mag/circle/v1/show/myTopic";
        //推荐话题
        public static final String recommendTopic = basePre + "mag/circle/v1/Show/topicRecommend";
        //话题推荐列表
        public static String recommendTopicPage = basePre + "mag/circle/v1/show/topicRecommendPage";
        /**
         * Despite the field name, this points at the topicSearch path. Circle.circleSearch is the
         * separate circle search endpoint.
         */
        public static final String circleSearch = basePre + "mag/circle/v1/Show/topicSearch";
        public static final String circleInfo = basePre + "mag/circle/v1/show/circleInfo";
        /**
         * Same circleInfo action, but on the v2 path named circleInfoV2, so callers can choose the
         * older or newer response.
         */
        public static final String circleInfo2 = basePre + "mag/circle/v2/show/circleInfoV2";
        /**
         * The path is circleView, so this fetches a circle's view, whatever the field name
         * suggests.
         */
        public static final String show_info = basePre + "mag/circle/v1/show/circleView";
        /**
         * Points at the same circleUser path as showMember further down, so both fields build the
         * identical address.
         */
        public static final String circleMember = basePre + "mag/circle/v1/show/circleUser";
        /**
         * Post submission on the v3 contentAdd path. This is unrelated to Event.show_post, which
         * is only a string key.
         */
        public static final String show_post = basePre + "mag/circle/v3/Show/contentAdd";

        /**
         * Circle classification on the v2 path. It is non-final, so it is read when Show
         * initializes and can be reassigned.
         */
        public static String circleTypeClass = basePre + "mag/circle/v2/Show/getCircleClass";
        //圈子设置状态
        public static String circleConfig = basePre + "mag/circle/v1/show/getCircleCatConfig";
        /**
         * Lists a user's posts on basePre. Circle.contentUser reaches the same path on a fixed
         * separate host.
         */
        public static final String contentUser = basePre + "mag/circle/v1/show/contentUser";


        //圈友动态
        public static final String contentFriend = basePre + "mag/circle/v2/show/contentFriend";


        /**
         * Topic details on the v1 path. topicInfoV2 below uses the topicInfov2 path for the newer
         * response.
         */
        public static final String topicInfo = basePre + "mag/circle/v1/show/topicInfo";
        public static final String topicInfoV2 = basePre + "mag/circle/v1/Show/topicInfov2";
        //话题动态
        public static final String contentTopicNew = basePre + "mag/circle/v1/show/contentTopicNew";
        /**
         * Newer topic feed; the path ends in contentTopicNewv2, alongside the plain
         * contentTopicNew above.
         */
        public static final String contentTopicNewv2 = basePre + "mag/circle/v1/show/contentTopicNewv2";

        /**
         * Topic feed ordered as the path name says (hot). contentTopicApplaud uses a capitalised
         * Show segment, which is kept exactly as written.
         */
        public static final String contentTopicHot = basePre + "mag/circle/v1/show/contentTopicHot";
        public static final String contentTopicApplaud = basePre + "mag/circle/v1/Show/contentTopicApplaud";
        public static final String contentHot = basePre + "mag/circle/v1/show/contentHot";
        /**
         * The field ends in 2, but the path ends in contentHotv2.
         */
        public static final String contentHot2 = basePre + "mag/circle/v1/show/contentHotv2";
        //当前参与提问的所有用户
        public static final String topicAnimateList = basePre + "mag/circle/v1/Show/pageTopicUserList";
        /**
         * Paged list of all topics; the path segment is topicPage.
         */
        public static final String topicAll = basePre + "mag/circle/v1/show/topicPage";

        //重新编辑内容获取详情
        public static String editContentDetail = basePre + "mag/circle/v1/show/editContentDetail";

        /**
         * Reply list for a single comment; the path segment is showReplyList on v2.
         */
        public static String commentDetail = basePre + "mag/circle/v2/show/showReplyList";
        /**
         * v1 comment list; commentListv2 below targets showCommentv2 on the v2 path.
         */
        public static final String commentList = basePre + "mag/circle/v1/show/showComment";
        public static final String commentListv2 = basePre + "mag/circle/v2/show/showCommentv2";
        public static String articlePublishGet = basePre + "mag/circle/v1/show/articlePublishGet";
        /**
         * Adds a comment through the v2 path, while liking and cancelling likes on comments use
         * v1.
         */
        public static final String commentAdd = basePre + "mag/circle/v2/show/contentAddComment";
        /**
         * Lists the users who liked a post, through the applaudPage path.
         */
        public static final String allPraisePerson = basePre + "mag/circle/v1/show/applaudPage";
        public static String previewDetail = basePre + "mag/circle/v1/show/previewDetail";
        /**
         * Post editing endpoints. editContent is under show, while editContentSelect is under a
         * circle segment. Both are non-final.
         */
        public static String editContent = basePre + "mag/circle/v1/show/editContent";
        public static String editContentSelect = basePre + "mag/circle/v1/circle/editContentSelect";
        /**
         * Sits in Show, but targets the user module's myAuditedContent path. User-side lookups
         * therefore also live in this group.
         */
        public static String myAuditedContent = basePre + "mag/user/v1/user/myAuditedContent";

        //获取文章素材内容
        public static String editLongTextDetail = basePre + "mag/circle/v2/show/editLongTextDetail";
        //编辑图文内容
        public static String editTextContent = basePre + "/mag/circle/v1/show/editTextContent";
        //编辑帖子内容
        public static String editTextContentForSecondPost = basePre + "mag/circle/v2/show/editTextContent";
        //文章发布提交
        public static String articlePublish = basePre + "mag/circle/v3/show/articlePublish";
        //文章发布预览
        public static String articlePublishPreview = basePre + "mag/circle/v1/show/articlePublishPreview";
        //评论点赞
        public static final String applaudComment = basePre + "mag/circle/v1/show/applaudComment";
        //取消评论点赞
        public static final String cancelApplaudComment = basePre + "mag/circle/v1/show/cancelApplaudComment";
        /**
         * Undoes circleAttention below; both are v1 show paths.
         */
        public static final String cancelAttention = basePre + "mag/circle/v1/show/circleCancleAttention";
        //取消点赞
        public static final String cancelApplaud = basePre + "mag/circle/v1/show/contentCancelApplaud";
        public static String attachDownload = basePre + "mag/circle/v1/show/attachDownload";
        public static final String circleAttention = basePre + "mag/circle/v1/show/circleAttention";
        public static final String auditContent = basePre + "mag/circle/v1/show/auditContent";
        public static final String auditComment = basePre + "mag/circle/v1/show/auditComment";
        /**
         * Media-only feeds. Video is on v2 and pictures on v1.
         */
        public static final String contentVideo = basePre + "mag/circle/v2/show/contentVideo";
        public static final String contentPic = basePre + "mag/circle/v1/show/contentPic";
        /**
         * Text posting on v3, with a path segment that ends in V2.
         */
        public static final String contentTextAdd = basePre + "mag/circle/v3/show/contentTextAddV2";
        public static final String replyScoreDetail = basePre + "mag/circle/v2/show/replyScoreDetail";
        public static final String deleteComment = basePre + "mag/circle/v1/Show/commentDelete";

        /**
         * Post detail: v1 here, while showViewv3 below actually targets the v4 showView path.
         */
        public static final String contentView = basePre + "mag/circle/v1/show/showView";
        public static final String showViewv3 = basePre + "mag/circle/v4/show/showView";
        public static final String showMember = basePre + "mag/circle/v1/show/circleUser";
        /**
         * Sits in Show, but points at the info module's share configuration.
         */
        public static String hbShareConfig = basePre + "mag/info/v1/info/hbShareConfig";
        public static String getContentPrivacy = basePre + "mag/circle/v1/show/getContentPrivacy";
        /**
         * List of a post's forwards. This path starts with '/', unlike most in this group.
         */
        public static final String contentForwardList = basePre + "/mag/circle/v1/show/contentForwardList";
        public static String limitCommentHot = basePre + "mag/circle/v2/show/limitCommentHot";
        public static String contentTopicAssistanceHot = basePre + "mag/circle/v1/show/contentTopicAssistanceHot";

        /**
         * Post deletion on a v1 path with a capitalised Show segment.
         */
        public static final String showDel = basePre + "mag/circle/v1/Show/showDel";
        public static String showShared = basePre + "mag/circle/v2/show/showShared";
        /**
         * Already carries a query string (mag_hide_more=1), so further parameters must be added
         * with '&', not '?'.
         */
        public static String pcPosterArticle = basePre + "posterArticle/scanQrcode?mag_hide_more=1";
        /**
         * Video listing under the v2 show path.
         */
        public static String showListVideo = basePre + "mag/circle/v2/show/listVideo";
        public static final String applaudPage = basePre + "/mag/circle/v1/show/applaudPage";


        /**
         * Pinning for video comments uses the circle comment path. setTop and cancelTop further
         * down use the pc comment path instead.
         */
        public static String videocancelTop = basePre + "mag/circle/v1/comment/cancelTop";
        public static String videosetTop = basePre + "mag/circle/v1/comment/setTop";

        /**
         * Marks or unmarks a comment as featured, through the divinity paths on v2.
         */
        public static String cancelDivinityComment = basePre + "mag/circle/v2/show/cancelDivinityComment";
        public static String setDivinityComment = basePre + "mag/circle/v2/show/setDivinityComment";

        public static String cancelTop = basePre + "mag/pc/v1/pcComment/cancelTop";
        public static String setTop = basePre + "mag/pc/v1/pcComment/setTop";

        /**
         * Role management endpoints under the user module's dictRole segment. Most of these paths
         * start with '/'.
         */
        public static String batchCreateRole = basePre + "/mag/user/v1/dictRole/batchCreateRole";
        /**
         * Fetches the public vest list. getVestUserList below uses a separate AdminUser path.
         */
        public static String getVestList = basePre + "mag/user/v1/publicVest/getVestList";
        public static String dictRoleboxList = basePre + "/mag/user/v1/dictRole/boxList";
        public static String dictRolecreateRole = basePre + "/mag/user/v1/dictRole/createRole";
        public static String dictRoleeditRole = basePre + "/mag/user/v1/dictRole/editRole";
        public static String dictRolegroupList = basePre + "/mag/user/v1/dictRole/groupList";
        public static String dictRoleownRoleList = basePre + "/mag/user/v1/dictRole/ownRoleList";
        public static String dictRoleremoveRole = basePre + "/mag/user/v1/dictRole/removeRole";
        public static String dictRoleroleList = basePre + "/mag/user/v1/dictRole/roleList";
        public static String dictRoleAvatarList = basePre + "/mag/user/v1/dictRole/avatarList";

        /**
         * Same address as User.getVestUserList; the two fields are separate strings, so changing
         * one does not change the other.
         */
        public static String getVestUserList = basePre + "mag/user/v1/AdminUser/getVestUserList";
        /**
         * Topic task endpoints: listing, assistance, the gold assistance view and the per-post
         * assistance list.
         */
        public static String showTopicTaskList = basePre + "mag/circle/v1/showTopicTask/showTopicTaskList";
        public static String topicBaseAssist = basePre + "mag/circle/v1/showTopicTask/assistance";
        public static String goldAssistanceWap = basePre + "mag/circle/v1/showTopicTask/goldAssistanceView";
        public static String showContentAssistanceList = basePre + "mag/circle/v1/showTopicTask/showContentAssistanceList";

        /**
         * Searches within topic content through the topicContentSearch path.
         */
        public static String search = basePre + "mag/circle/v1/show/topicContentSearch";

        public static String userTopic = basePre + "mag/circle/v1/show/userTopic";
        public static String myAuditContent = basePre + "mag/user/v1/User/myAuditContent";
        /**
         * Content link conversion under the showContentFeeds segment.
         */
        public static String appContentTurnLink = basePre + "mag/circle/v1/showContentFeeds/appContentTurnLink";
    }

    /**
     * Declared without static, but its fields are compile-time constants, so code reads
     * API.Find.find_index without creating any API object. A member here that is not a constant
     * would need an enclosing instance.
     */
    public class Find {
        public static final String find_index = basePre + "mag/find/v1/find/cityLifeList";
        /**
         * Activity listings. find_act_list targets activityList and find_act_all_list targets
         * activityListAll, both in the activity module.
         */
        public static final String find_act_list = basePre + "mag/activity/v1/activity/activityList";
        public static final String find_act_all_list = basePre + "mag/activity/v1/activity/activityListAll";
    }

    /**
     * Post collection endpoints, with finals and non-finals mixed. selectCollection builds exactly
     * the same address as myCollectList, but as a separate, reassignable field.
     */
    public static class Collection {
        public static final String myCollectList = basePre + "mag/circle/v1/collect/myCollectList";
        public static final String collectContentPage = basePre + "mag/circle/v1/collect/collectContentPage";
        public static String selectCollection = basePre + "mag/circle/v1/collect/myCollectList";
        /**
         * Switches a collection's state through the serialOrFinish path.
         */
        public static String serialOrFinish = basePre + "mag/circle/v1/collect/serialOrFinish";
        public static String createCollect = basePre + "mag/circle/v1/collect/createCollect";
        public static final String collectDetail = basePre + "mag/circle/v1/collect/collectDetail";
        public static String addCollectContent = basePre + "mag/circle/v1/collect/addCollectContent";
        /**
         * Removes a post from a collection. This path starts with '/', unlike addCollectContent
         * above.
         */
        public static String removeCollectContent = basePre + "/mag/circle/v1/collect/removeCollectContent";
        public static final String subscribe = basePre + "mag/circle/v1/collect/subscribe";
        public static String setOrder = basePre + "mag/circle/v1/collect/setOrder";
        public static String editCollect = basePre + "mag/circle/v1/collect/editCollect";
        public static String collectDelete = basePre + "mag/circle/v1/collect/collectDelete";
        public static String mySubCollectList = basePre + "mag/circle/v1/collect/mySubCollectList";
        public static String userContentList = basePre + "mag/circle/v1/collect/userContentList";
        /**
         * Pagination inside a collection through getContentNextPage.
         */
        public static String getContentNextPage = basePre + "mag/circle/v1/collect/getContentNextPage";
        public static String setCollectPrice = basePre + "mag/circle/v1/collect/setCollectPrice";
    }

    /**
     * Picture album endpoints under the info module's pics path. They cover likes, comments,
     * columns, details and related lists, mirroring the sets in Show and Video.
     */
    public static class Gallery {
        public static final String albumDetail = basePre + "mag/info/v1/pics/albumDetail";
        public static final String albumList = basePre + "mag/info/v1/pics/albumList";
        public static String applaudComment = basePre + "mag/info/v1/pics/applaudComment";
        public static String cancelApplaudComment = basePre + "mag/info/v1/pics/cancelApplaudComment";
        public static final String commentListv2 = basePre + "mag/info/v1/pics/showCommentv2";
        public static final String contentAddApplaud = basePre + "mag/info/v1/pics/contentAddApplaud";
        public static String contentAddComment = basePre + "mag/info/v1/pics/contentAddComment";
        public static String contentCancelApplaud = basePre + "mag/info/v1/pics/contentCancelApplaud";
        public static String deleteComment = basePre + "mag/info/v1/pics/commentDelete";
        public static String limitCommentHot = basePre + "mag/info/v1/pics/limitCommentHot";
        public static final String picColumn = basePre + "mag/info/v1/pics/columnDetail";
        public static final String picsDetail = basePre + "mag/info/v1/pics/picsDetail";
        public static final String relatedPicList = basePre + "mag/info/v1/pics/relatedPicList";
        /**
         * The field name says replay, but the path segment is replyList.
         */
        public static String replayList = basePre + "mag/info/v1/pics/replyList";
    }

    /**
     * Circle listing, searching, uploading, feed and map endpoints. Every field is final except
     * allCircle. Most are built from basePre; three use fixed outside hosts.
     */
    public static class Circle {
        public static final String addVote = basePre + "mag/circle/v1/show/addVote";
        public static final String attentionForTopic = basePre + "mag/circle/v1/show/attentionForTopic";
        public static final String cancelAttentionForTopic = basePre + "mag/circle/v1/show/cancelAttentionForTopic";
        public static final String circleNormalList = basePre + "mag/circle/v1/circle/circleList";
        public static final String circleGroup = basePre + "mag/circle/v1/circle/circleGroup";
        public static final String circleClassifyList = basePre + "mag/circle/v1/circle/circleClassifyList";
        /**
         * The v2 contentNew path. Show.contentNew targets the v1 path.
         */
        public static final String contentNew = basePre + "mag/circle/v2/show/contentNew";
        public static final String circleHotList = basePre + "mag/circle/v1/circle/circleHotList";
        public static final String circleNewList = basePre + "mag/circle/v1/circle/circleNewList";
        /**
         * Sits in Circle, but points at the XiguaShop city list. This path starts with '/'.
         */
        public static final String getCityList = basePre + "/mag/index/v1/XiguaShop/getCityList";
        public static final String circleRecommend = basePre + "mag/circle/v1/circle/circleRecommend";
        public static final String circleSearch = basePre + "mag/circle/v1/circle/circleSearch";
        /**
         * Picture and voice uploads go through the core attachment module, not the circle module.
         */
        public static final String uploadPicNew = basePre + "core/attachment/attachment/uploadPicNew";
        public static final String uploadVoice = basePre + "core/attachment/attachment/uploadVoice";
        public static final String picSet = basePre + "mag/circle/v1/circle/picSet";
        public static final String userCircleList = basePre + "mag/circle/v1/circle/userCircleList";
        //我的circle加入圈子以及是否加入圈子
        public static final String groupJoinedList = basePre + "mag/circle/v1/circle/myCircleList";
        public static final String contentRecommend = basePre + "mag/circle/v2/show/contentRecommend";
        public static final String index = basePre + "mag/circle/v1/circle/CircleIndex";
        /**
         * Local circle content on the v2 show path.
         */
        public static final String localCircle = basePre + "mag/circle/v2/show/localCircle";
        //搜索内容页面
        public static final String pageAllContent = basePre + "mag/circle/v1/circle/pageAllContent";
        // 全部订阅源配置接口
        public static final String feedscatList = basePre + "mag/circle/v1/showContentFeeds/catList";
        /**
         * The only non-final field in Circle, so it is computed at Circle's initialization and can
         * be reassigned.
         */
        public static String allCircle = basePre + "mag/circle/v1/circle/allCircleList";
        /**
         * Builds the same address as circleNewList above. seekCircle below is a separate circle
         * lookup path.
         */
        public static final String searchCircle = basePre + "mag/circle/v1/circle/circleNewList";
        public static final String searchCircleInfo = basePre + "mag/circle/v1/Circle/seekCircle";

        public static final String listReadTaskRule = basePre + "mag/circle/v1/redPacketShare/listReadTaskRule";
        /**
         * Absolute Google Places web service addresses, independent of basePre. textsearch takes a
         * text query, nearbysearch searches around a location, and both return JSON. Callers must
         * add the query parameters and key themselves.
         */
        public static final String searchPositionForGoogle = "https://maps.googleapis.com/maps/api/place/textsearch/json";
        public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
        public static final String newCardActivityPage = basePre + "mag/circle/v1/circle/newCardActivityPage";
        /**
         * A fixed http address on a separate host, so changes to basePre do not affect it.
         */
        public static final String contentUser = "http://platform.example/mag/circle/v1/show/contentUser";//圈友页面接口
        /**
         * Paged feed under showContentFeeds; feedscatList above lists that feed's categories.
         */
        public static final String showContentFeeds = basePre + "mag/circle/v1/showContentFeeds/page";
        public static final String toTopMyCircle = basePre + "mag/circle/v1/circle/toTopMyCircle";
        public static final String userCommentPrivacy = basePre + "mag/circle/v1/show/userCommentPrivacy";
        //我的订阅的用户
        public static final String myFollowUserList = basePre + "mag/user/v5/user/myFollowUserList";
        /**
         * Circle tree endpoints. circleTree is on v1, and the group and grouped list are on v2.
         */
        public static final String circleTree = basePre + "mag/circle/v1/Circle/circleTree";
        public static final String circleTreeGroup = basePre + "mag/circle/v2/circle/circleGroup";
        public static final String circleTreeListGroup = basePre + "mag/circle/v2/circle/circleListByGroup";
        /**
         * Looks up the users who picked a vote option, through the getOptionUser path.
         */
        public static final String getVoteOptionUser = basePre + "mag/circle/v1/show/getOptionUser";


    }

    /**
     * Friend-making addon endpoints on basePre. MemberMakeFriends below uses its own configured
     * domain instead. All fields are non-final.
     */
    public static class MakeFriends {

        public static String makeFriendsIndex = basePre + "mag/addon/v1/friend/index";
        public static String makeFriendsList = basePre + "mag/addon/v1/friend/getMatchingFriends";
        public static String makeFriendsSaveLike = basePre + "mag/addon/v1/friend/saveLike";
        public static String makeFriendsHiUser = basePre + "mag/addon/v1/friend/getHiUser";
        public static String makeFriendsPayHiPair = basePre + "mag/addon/v1/friend/payHiPair";
    }

    public static class Business {
        public static String addManager = basePre + "mag/user/v1/Merchant/addManager";
        public static String businessAllBusiness = basePre + "mag/user/v1/Merchant/businessList";
        public static String businessAllCoupon = basePre + "mag/user/v1/Merchant/couponList";
        public static String businessCircle = basePre + "mag/user/v1/Merchant/businessCircleList";
        public static String businessFans = basePre + "mag/circle/v1/circle/fansPage";
        public static String businessHomePage = basePre + "mag/user/v1/Merchant/businessHome";
        public static String businessPhoto = basePre + "mag/user/v1/Merchant/businessPhotoAlbum";
        public static String businessStore = basePre + "mag/user/v1/Merchant/businessShopsAddress";
        public static String delBusinessFans = basePre + "mag/user/v1/Merchant/delCircleFans";
        public static String delManager = basePre + "mag/user/v1/Merchant/delManager";
        public static String getAllClassification = basePre + "mag/user/v1/Merchant/getAllClassification";
        public static String merchantCircleHome = basePre + "mag/user/v1/Merchant/businessCircleHome";
    }

    /**
     * Every address here starts with SiteConfig.make_friends_domain, read when this class is first
     * used. The domain must end with '/', because the paths have no leading slash. A null field
     * produces addresses starting with the text "null". If the SiteConfig lookup itself yields
     * null, initialization throws ExceptionInInitializerError, and later uses throw
     * NoClassDefFoundError.
     */
    public static class MemberMakeFriends {
        public static String cardList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cardList";
        public static String queryConditions = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/queryConditions";
        public static String makeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendInfo";
        public static String saveMakeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/saveMakeFriendInfo";
        public static String savePrivacySet = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/savePrivacySet";
        public static String listLikeMe = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLikeMe";
        public static String listMyLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMyLike";
        public static String listMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMatching";
        public static String toEncounterOperation = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/toEncounterOperation";
        public static String cancelLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelLike";
        public static String cancelMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelMatching";
        /**
         * final only stops reassignment here. The value comes from a runtime lookup, so it is
         * still computed at class initialization and not copied into callers.
         */
        public static final String makeFriendsHomepage = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsHomepage";
        public static String makeFriendList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsList";
        public static String makeFriendsStyleList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsStyleList";
        /**
         * The field is latelyOnline, but the path segment is listLatelyOnline.
         */
        public static String latelyOnline = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLatelyOnline";
        /**
         * Same domain, but under the api/pay module rather than api/meet.
         */
        public static String meetPay = Ioc.get(SiteConfig.class).make_friends_domain + "api/pay/v1/payForSee";
        public static String remindUserPerfectInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/remindUserPerfectInfo";

    }

    /**
     * Paid column endpoints built on SiteConfig.pay_column_domain, which is read once at this
     * class's first use. The same trailing-slash and null rules as MemberMakeFriends apply.
     */
    public static class SpecialColumn {
        public static String getColumnInfo = Ioc.get(SiteConfig.class).pay_column_domain + "api/v2/column/getColumnInfo";
        public static String pageContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageContent";
        public static String buyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/buyColumn";
        public static String buyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/buyContent";
        /**
         * The only field here built on basePre. It reaches the user module's virtual currency
         * recharge, not the column domain.
         */
        public static String recharge = basePre + "mag/user/v1/virtualCurrency/budgetRecharge";
        public static String pageBuyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/pageBuyColumn";
        public static String pageBuyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageBuyContent";
        /**
         * Content view on v2 (api/content/v2). Most other content calls here use v1, and
         * videoContentView below also uses v2.
         */
        public static String contentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v2/contentView";
        /**
         * Comment and like calls use an api/v1/comment or api/v1/applaud layout, with the version
         * before the module name.
         */
        public static String replyList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/replyList";
        public static String commentList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentList";
        public static String applaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/applaud";
        public static String cancelApplaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/cancelApplaud";
        public static String commentReply = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentReply";
        public static String commentDelete = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentDelete";
        /**
         * Redeem link with no version segment in its path.
         */
        public static String redeemUrl = Ioc.get(SiteConfig.class).pay_column_domain + "api/redeem/redeemUrl";
        public static String categoryColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/listPage";
        public static String videoContentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v2/videoContentView";
    }

    /**
     * Video endpoints, all non-final and all on basePre. Most are in the livevideo module, but
     * some use the circle, lychat and voice paths.
     */
    public static class Video {
        public static String albumDetail = basePre + "mag/livevideo/v1/Video/albumDetail";
        public static String albumList = basePre + "mag/livevideo/v1/Video/albumList";
        public static String applaudComment = basePre + "mag/livevideo/v1/Video/applaudComment";
        public static String cancelApplaudComment = basePre + "mag/livevideo/v1/Video/cancelApplaudComment";
        public static String changeAnother = basePre + "mag/livevideo/v1/Video/changeAnother";
        public static String columnList = basePre + "mag/livevideo/v1/Video/columnList";
        public static String columnVideoList = basePre + "mag/livevideo/v1/Video/columnVideoList";
        public static String contentAddApplaud = basePre + "mag/livevideo/v1/Video/contentAddApplaud";
        public static String contentAddComment = basePre + "mag/livevideo/v1/Video/contentAddComment";
        public static String contentCancelApplaud = basePre + "mag/livevideo/v1/Video/contentCancelApplaud";
        public static String deleteComment = basePre + "mag/livevideo/v1/Video/commentDelete";
        /**
         * Small-video feeds for friends and nearby come from the circle module's v2 show path, not
         * livevideo.
         */
        public static String friendSmallVideoList = basePre + "mag/circle/v2/Show/friendSmallVideoList";
        /**
         * Room and channel messaging go through the lychat API path on the same host.
         */
        public static String getRoomInfo = basePre + "lychat/api/room/getInfo";
        /**
         * Live content list and removal use the v2 video path.
         */
        public static String liveContentList = basePre + "mag/livevideo/v2/video/liveContentList";
        public static String removeContent = basePre + "mag/livevideo/v2/video/removeContent";
        public static String nearbySmallVideoList = basePre + "mag/circle/v2/Show/nearbySmallVideoList";
        public static String pageChannelMessage = basePre + "lychat/api/chat/pageChannelMessage";
        public static String playNumCount = basePre + "mag/livevideo/v1/Video/playNumCount";
        public static String sendToChannel = basePre + "lychat/api/chat/sendToChannel";
        public static String showCommentv2 = basePre + "mag/livevideo/v1/Video/showCommentv2";
        public static String smallVideoList = basePre + "mag/livevideo/v1/Video/smallVideoList";
        public static String videoDetail = basePre + "mag/livevideo/v1/Video/videoDetail";
        /**
         * Video details on the v2 path; videoDetail above uses v1.
         */
        public static String videoDetail2 = basePre + "mag/livevideo/v2/Video/videoDetail";
        /**
         * The name mentions video, but this updates a download count in the voice module.
         */
        public static String videoDownloadCount = basePre + "mag/voice/v1/VoiceConfig/updateDownLoadCount";
        public static String videoHome = basePre + "mag/livevideo/v1/Video/videoHome";
        public static String videoReplyList = basePre + "mag/livevideo/v1/Video/videoReplyList";
        /**
         * Screen recording check on the v2 video path.
         */
        public static String videoScreenRecordCheck = basePre + "mag/livevideo/v2/video/videoScreenRecordCheck";
        public static String videoSearch = basePre + "mag/livevideo/v1/Video/videoSearch";
        public static String voiceList = basePre + "mag/voice/v1/VoiceConfig/voiceList";
    }

    /**
     * A single endpoint: attachment deletion through the circle forum path.
     */
    public static class Download {
        public static String delAttachment = basePre + "mag/circle/v1/forum/delAttachment";
    }

    /**
     * xygCircleHome is on basePre. xygNearByStore is a fixed address on a separate host, ending in
     * a .php script.
     */
    public static class XinYueGou {
        public static String xygCircleHome = basePre + "mag/xyg/v1/xyg/xygCircleHome";
        public static String xygNearByStore = "https://store.example/application/mallApi/majia/nearByStore.php";
    }

    public static class Chat {
        public static final String sendMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.cloud.example/msg/sendMsg";
        public static final String unReadMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.cloud.example/msg/unReadMsg";
        public static final String groupMsgCount = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.cloud.example/msg/groupMsgCount";
        public static final String groupMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.cloud.example/msg/groupMsg";
        public static final String msgHistory = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.cloud.example/msg/msgHistory";
        /**
         * From here on, all Chat addresses use basePre. The user-module notification, relation and
         * search paths are on mixed versions.
         */
        public static final String notifyList = basePre + "mag/user/v3/UserNotify/notifyList";
        public static final String visitor = basePre + "mag/user/v1/User/listUserVisitor";
        public static final String nearByList = basePre + "mag/user/v1/UserNotify/userNearbyList";
        public static final String followList = basePre + "mag/user/v1/UserNotify/MyFollowsList";
        public static final String fansList = basePre + "mag/user/v1/UserNotify/myFansList";
        public static final String userFollowList = basePre + "mag/user/v3/user/userFollowList";
        public static final String userFansList = basePre + "mag/user/v3/user/userFansList";
        /**
         * Block list management. blackAdd here is on the User path, while User.addUserToBlack
         * targets the lowercase user path.
         */
        public static final String blackAdd = basePre + "mag/user/v1/User/blackAdd";
        public static final String blackDelete = basePre + "mag/user/v1/User/blackDelete";
        public static final String blackAlls = basePre + "mag/user/v1/User/blacks";
        public static final String serviceChat = basePre + "mag/user/v1/UserNotify/cmsServiceChat";
        public static final String serviceChatPage = basePre + "mag/user/v1/UserNotify/cmsServiceChatPage";
        public static final String exitLocation = basePre + "mag/user/v1/UserNotify/clearLocation";
        public static final String letterMessage = basePre + "mag/user/v1/UserNotify/userMessageList";
        public static final String letterDelete = basePre + "mag/user/v1/UserNotify/userMessageDelUser";
        public static final String listFriend = basePre + "mag/user/v1/UserRelation/listFriendApply";
        /**
         * Group management under the easemob ChatGroups path: managers, join requests, details,
         * members, block lists and audit status.
         */
        public static final String addGroupsManager = basePre + "mag/easemob/ChatGroups/addGroupsManager";
        public static final String getGroupsManagerInfo = basePre + "mag/easemob/ChatGroups/getGroupsManagerInfo";
        public static final String removeGroupsManager = basePre + "mag/easemob/ChatGroups/removeGroupsManager";
        public static final String agreedApplyJoinMember = basePre + "mag/easemob/ChatGroups/agreedApplyJoinMember";
        public static final String deleteApplyJoinMember = basePre + "mag/easemob/ChatGroups/deleteApplyJoinMember";
        public static final String groupDetail = basePre + "mag/easemob/ChatGroups/getChatGroupInfo";
        /**
         * The member list path is pageChatGroupUserv2.
         */
        public static final String groupMembers = basePre + "mag/easemob/ChatGroups/pageChatGroupUserv2";
        public static final String groupList = basePre + "mag/easemob/ChatGroups/listJoinedChatGroups";
        /**
         * The newer joined group list; the path ends in listJoinedChatGroupsv2.
         */
        public static final String groupListV2 = basePre + "mag/easemob/ChatGroups/listJoinedChatGroupsv2";
        public static final String groupContent = basePre + "mag/easemob/ChatGroups/getChatGroupAnnouncement";
        public static final String groupAvatar = basePre + "mag/easemob/ChatGroups/getChatGroupPic";
        public static final String groupBlackAdd = basePre + "mag/easemob/ChatGroups/addBlocksUser";
        public static final String groupBlackRemove = basePre + "mag/easemob/ChatGroups/deleteBlocksUser";
        public static final String groupBlackList = basePre + "mag/easemob/ChatGroups/listChatGroupBlocksUserv2";
        public static final String updateGroupsAuditStatus = basePre + "mag/easemob/ChatGroups/updateGroupsAuditStatus";
        /**
         * Non-final, unlike most of its neighbours, so it is read at runtime and can be
         * reassigned.
         */
        public static String applyChatGroup = basePre + "mag/easemob/ChatGroups/userApply";
        public static final String groupAnnouncementSend = basePre + "mag/easemob/ChatGroups/publicAnnouncement";
        public static final String userMsgList = basePre + "mag/user/v1/UserNotify/userMessageGroupList";
        public static final String userSearch = basePre + "mag/user/v1/User/userSearch";
        public static final String searchIndex = basePre + "mag/user/v1/UserNotify/searchIndex";
        public static final String sendMessage = basePre + "mag/user/v1/UserNotify/userMessageSendMsg";
        public static final String myFriend = basePre + "mag/user/v1/UserRelation/listMyFriend";
        /**
         * Assistant message pulls. pullAssistantMsg serves current messages and
         * pullOldAssistantMsg serves older ones.
         */
        public static final String assistant = basePre + "mag/operative/v1/assistant/pullAssistantMsg";
        public static final String oldassistant = basePre + "mag/operative/v1/assistant/pullOldAssistantMsg";
        public static final String applyAgree = basePre + "mag/user/v1/UserRelation/applyAgree";
        public static final String nearByDynamic = basePre + "mag/user/v1/User/userNearActivityPage";
        public static String assistantDetailInfo = basePre + "mag/operative/v1/assistant/assistantDetail";
        public static final String remindList = basePre + "mag/user/v1/UserNotify/remindList";
        public static final String delFriendApply = basePre + "mag/user/v1/UserRelation/delFriendApply";
        public static final String syncChatInfor = basePre + "mag/easemob/ChatGroups/updateUserInfo";
        public static final String loadUsers = basePre + "mag/user/v1/User/LoadUsers";
        public static final String pageApplyJoinMember = basePre + "mag/easemob/ChatGroups/pageApplyJoinMember";
        /**
         * Join-request check on the v2 ChatGroups path.
         */
        public static String checkUserApply = basePre + "mag/easemob/v2/ChatGroups/checkUserApply";
        public static final String messageIndex = basePre + "mag/user/v3/UserNotify/userNotifyIndex";
        public static String createGroup = basePre + "mag/easemob/ChatGroups/createChatGroup";
        public static String checkCreateGroup = basePre + "mag/easemob/ChatGroups/checkInfo";//创群前检测
        /**
         * Group information on the v2 chatGroupInfo path. groupDetail above uses the v1
         * getChatGroupInfo path.
         */
        public static String getChatGroupInfo = basePre + "mag/easemob/v2/ChatGroups/chatGroupInfo";//获取群信息
        public static String editOrCreateChatGroup = basePre + "mag/easemob/ChatGroups/editOrCreateChatGroup";//编辑群信息
        public static String getGroupAudit = basePre + "mag/easemob/ChatGroups/getChatGroupAudit";
        public static String quitGroups = basePre + "mag/easemob/ChatGroups/quitGroups";//退群
        public static String dismissGroups = basePre + "mag/easemob/ChatGroups/dismissGroups";//解散群
        /**
         * These two use a lowercase chatGroups segment, kept exactly as written.
         */
        public static String noDisturbGroup = basePre + "mag/easemob/chatGroups/noDisturbGroup";
        public static String noDisturb = basePre + "mag/easemob/chatGroups/noDisturb";
        public static String removeGroupsUser = basePre + "mag/easemob/ChatGroups/removeGroupsUser";//群移除成员
        public static String removeChatGroup = basePre + "mag/easemob/ChatGroups/removeChatGroup";
        /**
         * Conversation list under the userNotify segment.
         */
        public static String getUserAliImConversationList = basePre + "mag/user/v1/userNotify/getUserAliImConversationList";//获取最近会话列表
        public static String chatRoomList = basePre + "mag/easemob/ChatGroups/chatRoomSearch";
        public static String customMenu = basePre + "mag/operative/v1/assistant/assistantMenu";
        public static String communityHistory = basePre + "mag/operative/v1/assistant/listHistoryAssistantMsg";

        /**
         * Older notifications on the v3 oldNotifyList path. The delete calls below use v1.
         */
        public static String historyNotifyList = basePre + "mag/user/v3/userNotify/oldNotifyList";

        public static String deleteNotify = basePre + "mag/user/v1/userNotify/delUserNotify";
        public static String deleteAllNotify = basePre + "mag/user/v1/userNotify/delAllUserNotify";
        public static String getChatKeyWords = basePre + "mag/index/v2/index/getChatKeyWords";
        /**
         * The paths from here to reportChatTimes start with '/'.
         */
        public static String chatRecod = basePre + "/mag/user/v3/userNotify/pullMagPersonalChatRecode";
        public static String mineEmotionPackagePage = basePre + "/mag/user/v1/userEmotionPackage/mineEmotionPackagePage";
        public static String addEmotionPackage = basePre + "/mag/user/v1/userEmotionPackage/addEmotionPackage";
        public static String updateEmotionPackage = basePre + "/mag/user/v1/userEmotionPackage/updateEmotionPackage";
        public static String reportChatTimes = basePre + "/mag/user/v1/User/reportChatTimes";
        /**
         * Reports or fetches the user's active status through the user module.
         */
        public static String userActiveStatus = basePre + "mag/user/v1/user/userActiveStatus";
        /**
         * The groups a user owns; the only final field in this trailing block.
         */
        public static final String userOwnGroup = basePre + "mag/easemob/ChatGroups/userOwnGroup";

    }

    /**
     * Check-in endpoints. All are final, and every path is under mag/circle/v1/PunchCard.
     */
    public static class Clock {
        public static final String clockInAddApplaud = basePre + "mag/circle/v1/PunchCard/contentAddApplaud";
        public static final String clockInAddComment = basePre + "mag/circle/v1/PunchCard/contentAddComment";
        public static final String clockInCancelApplaud = basePre + "mag/circle/v1/PunchCard/contentCancelApplaud";
        public static final String clockInapplaudComment = basePre + "mag/circle/v1/PunchCard/applaudComment";
        public static final String clockIncancelapplaudComment = basePre + "mag/circle/v1/PunchCard/cancelApplaudComment";
        public static final String clockIncommentDel = basePre + "mag/circle/v1/PunchCard/commentDelete";
        public static final String clockIncontentHot = basePre + "mag/circle/v1/PunchCard/contentHot";
        /**
         * The field says list, but the path segment is contentView.
         */
        public static final String clockIncontentList = basePre + "mag/circle/v1/PunchCard/contentView";
        public static final String clockIncontentNew = basePre + "mag/circle/v1/PunchCard/contentNew";
        public static final String clockInshowComment = basePre + "mag/circle/v1/PunchCard/showComment";
        /**
         * The field is clockRing, but the path is PunchCard/circleInfo.
         */
        public static final String clockRing = basePre + "mag/circle/v1/PunchCard/circleInfo";
        public static final String contentAdd = basePre + "mag/circle/v1/PunchCard/contentAdd";
        public static final String contentDel = basePre + "mag/circle/v1/PunchCard/contentDel";
        public static final String getTaskLists = basePre + "mag/circle/v1/PunchCard/getTaskList";
        public static final String habitRank = basePre + "mag/circle/v1/PunchCard/habitAllRank";
        /**
         * Records a check-in through addPunchCardRecord.
         */
        public static final String punchCard = basePre + "mag/circle/v1/PunchCard/addPunchCardRecord";
        public static final String taskRank = basePre + "mag/circle/v1/PunchCard/taskRank";
    }

    /**
     * Info module listings and configuration; every field is final.
     */
    public static class Info {
        /**
         * Same address as Common.ad; the two are separate fields, so changing one leaves the other
         * unchanged.
         */
        public static final String PicSlidePlace = basePre + "mag/operative/v1/ad/listNotEndByPlace";
        public static final String catInfo = basePre + "mag/info/v1/info/catInfo";
        public static final String catNearActivityPage = basePre + "mag/user/v1/User/catNearActivityPage";
        public static final String channelConfigById = basePre + "mag/info/v3/channel/channelConfigById";
        /**
         * Channel item lists: channelInfo uses v2 and channelInfoList uses v1 of infoListByCatId.
         */
        public static final String channelInfo = basePre + "mag/info/v2/channel/infoListByCatId";
        public static final String channelInfoList = basePre + "mag/info/v1/channel/infoListByCatId";
        public static final String cnmpDiy = basePre + "mag/config/v1/cnmpDiy/listData";
        public static final String getInfoStyleType = basePre + "mag/info/v2/info/getInfoStyleType";
        public static final String getJobIdentity = basePre + "mag/index/v1/Index/getJobIdentity";
        /**
         * Category lists for classified posts, goods and jobs, each with its own module path.
         */
        public static final String infoFenLeiListByCatId = basePre + "mag/info/v1/infoFenLei/infoFenLeiListByCatId";
        public static final String infoGoodsListByCatId = basePre + "mag/info/v1/infoShopGoods/infoGoodsListByCatId";
        public static final String infoJobListByCatId = basePre + "mag/info/v1/infoJob/infoJobListByCatId";
        public static final String infoShared = basePre + "mag/info/v1/info/infoShared";
        /**
         * v3 infoListByCatId. This is the same address as Common.rolling.
         */
        public static final String list = basePre + "mag/info/v3/info/infoListByCatId";
        /**
         * Sits in Info, but refreshes a job resume through the index module. This path starts with
         * '/'.
         */
        public static final String refreshJobUserResume = basePre + "/mag/index/v1/Index/refreshJobUserResume";
        public static final String subjectInfoList = basePre + "mag/info/v1/Info/infoSubject";
        /**
         * The field is subjectLis, and the path segment is subjectList.
         */
        public static final String subjectLis = basePre + "mag/info/v1/info/subjectList";
    }

    /**
     * Forum thread endpoints: posting, listing, editing, likes, replies and configuration. All are
     * final except forumConfig, threadTopList and threadMultiple.
     */
    public static class Forum {
        public static final String thread_post = basePre + "mag/circle/v1/Forum/threadAdd";
        /**
         * Threads can be posted through threadAdd (capitalised Forum segment) or threadAddV2
         * (lowercase forum segment).
         */
        public static final String thread_post_v2 = basePre + "mag/circle/v1/forum/threadAddV2";
        /**
         * The field says thread list, but the path is the v2 forumView.
         */
        public static final String thread_list = basePre + "mag/circle/v2/forum/forumView";
        public static final String editThreadDetail = basePre + "mag/circle/v1/forum/editThreadDetail";
        public static final String editContent = basePre + "mag/circle/v1/forum/editContent";
        public static final String listSortByFid = basePre + "mag/circle/v1/Forum/listSortByFid";
        /**
         * Forum details through forumDetail; the field name says form.
         */
        public static final String thread_form_detail = basePre + "mag/circle/v1/forum/forumDetail";
        public static final String contentAddApplaud = basePre + "mag/circle/v1/Forum/contentAddApplaud";
        public static final String contentCancelApplaud = basePre + "mag/circle/v1/Forum/contentCancelApplaud";
        public static final String forumClassified = basePre + "mag/circle/v1/forum/forumClassified";
        public static final String forumMember = basePre + "mag/circle/v1/forum/forumFansList";
        public static final String threadShared = basePre + "mag/circle/v1/forum/threadShared";
        public static final String replyAdd = basePre + "mag/circle/v1/Forum/replyAdd";
        public static String forumConfig = basePre + "mag/circle/v2/forum/getCircleCatConfig";
        /**
         * Sits in Forum, but returns an upload token from the core attachment module.
         */
        public static final String getUploadToken = basePre + "core/attachment/attachment/getUploadToken";//获取上传token
        public static final String threadAddColumnInfo = basePre + "mag/circle/v1/forum/threadAddColumnInfoV2";
        /**
         * Top threads and the combined view both use the v2 forum paths.
         */
        public static String threadTopList = basePre + "mag/circle/v2/forum/forumViewTopList";
        public static String threadMultiple = basePre + "mag/circle/v2/forum/forumViewV2";
    }

    /**
     * Paid circle endpoints; every field is final.
     */
    public static class PaymentCircle {
        /**
         * Builds the same address as Show.circleConfig, as a separate field.
         */
        public final static String getCircleCatConfig = basePre + "mag/circle/v1/show/getCircleCatConfig";
        public final static String joinPcircle = basePre + "mag/circle/v1/circle/joinPcircle";
        //进入收费圈子今日更新
        public final static String contentNewByFeeCircle = basePre + "mag/circle/v1/show/contentNewByFeeCircle";
        public final static String pCircleFansList = basePre + "mag/circle/v1/circle/pCircleFansList";
        //当前用户是否已经加入该圈子
        public final static String checkUserJoinCircle = basePre + "mag/circle/v1/circle/checkUserJoinCircle";
        public final static String pCircleInfo = basePre + "mag/circle/v1/circle/pCircleInfo";
        /**
         * Leaving a paid circle. This path starts with '/', unlike the rest of the group.
         */
        public final static String outCircle = basePre + "/mag/circle/v1/circle/outCircle";
    }

    /**
     * Single sign-on endpoints on a fixed outside host, independent of basePre: token setup, login
     * and logout. They are non-final and can be reassigned at runtime.
     */
    public static class YouZan {
        public static String initToken = "https://uic.youzan.com/sso/open/initToken";
        public static String loginYouZan = "https://uic.youzan.com/sso/open/login";
        public static String loginOutYouZan = "https://uic.youzan.com/sso/open/logout";

    }

    /**
     * User account endpoints: login, registration, binding, profile, privacy, relations and cards.
     * Most are final compile-time constants. Some carry a query string or end in an empty
     * parameter waiting for a value.
     */
    public static class User {
        /**
         * User agreement page on the v1 user path.
         */
        public static final String agreement = basePre + "mag/user/v1/user/userAgreement";


        //         验证图片验证码
        public static final String verifyPic = basePre + "mag/user/v1/User/verifyPicSecurityCode";
        public static final String about = basePre + "mag/user/v1/user/about";
        public static final String levelDetail = basePre + "mag/user/v1/user/level";
        /**
         * Email registration, plus an email login code and login by that code.
         */
        public static final String registerMail = basePre + "mag/user/v1/User/registerMail";
        public static final String sendMailLoginCode = basePre + "mag/user/v1/User/sendMailLoginCode";
        public static final String mailCodeLogin = basePre + "mag/user/v1/User/mailCodeLogin";
        /**
         * Phone registration code and its validation step.
         */
        public static final String registerPhoneCode = basePre + "mag/user/v1/user/registerPhoneCode";
        public static final String registerPhoneCodeValidate = basePre + "mag/user/v1/user/registerPhoneCodeValidate";
        public static final String login = basePre + "mag/user/v1/user/login";
        /**
         * The field is userDetailInfo, but the path is the v4 myInfo.
         */
        public static final String userDetailInfo = basePre + "mag/user/v4/user/myInfo";

        public static final String getAllInfo = basePre + "mag/user/v1/User/getUserInfo";
        public static final String loginOut = basePre + "mag/user/v1/User/logout";
        public static final String userContentList = basePre + "mag/user/v1/user/userContentList";
        /**
         * Already carries "?type=1", so any further parameter must be added with '&'.
         */
        public static final String replyList = basePre + "mag/user/v1/User/userReplyList?type=1";
        /**
         * Home page on the v5 userHome path.
         */
        public static final String myHome = basePre + "mag/user/v5/user/userHome";
        public static final String myCenter = basePre + "mag/user/v1/user/myCenter";


        /**
         * Profile update on the v4 updateUser path.
         */
        public static final String updateUser = basePre + "mag/user/v4/User/updateUser";
        /**
         * Password changes have separate email, email-code and phone-code paths on v1.
         * changePassword below uses v5.
         */
        public static final String changePasswordMail = basePre + "mag/user/v1/User/changePasswordMail";
        public static final String changePswdMailCode = basePre + "mag/user/v1/User/changePswdMailCode";
        public static final String changePasswordPhoneCode = basePre + "mag/user/v1/User/changePswdPhoneCode";
        public static final String userActivityPage = basePre + "mag/user/v2/User/userActivityPage";
        /**
         * Phone binding exists on v1 and, through bindPhone2, on v2.
         */
        public static final String bindPhone = basePre + "mag/user/v1/User/bindPhone";
        public static final String bindPhone2 = basePre + "mag/user/v2/user/bindPhone";
        public static final String bindPhoneCode = basePre + "mag/user/v1/User/bindPhoneCode";
        public static final String bindMail = basePre + "mag/user/v1/User/bindMail";
        public static final String bindMailCode = basePre + "mag/user/v1/User/bindMailCode";
        /**
         * Follow and unfollow. fansRemove targets the removeRelation path.
         */
        public static final String fansAdd = basePre + "mag/user/v1/UserRelation/fansAdd";
        public static final String fansRemove = basePre + "mag/user/v1/UserRelation/removeRelation";
        public static final String applyFriend = basePre + "mag/user/v1/UserRelation/applyFriend";
        public static final String newRegisterAndLastActive = basePre + "mag/user/v1/User/newRegisterAndLastActive";
        public static final String userTagDetailsPage = basePre + "mag/user/v1/user/userTagDetailsPage";
        /**
         * Password and username checks on the v2 User path.
         */
        public static final String checkPassword = basePre + "mag/user/v2/User/checkPassword";
        public static final String checkUserName = basePre + "mag/user/v2/User/checkUserName";
        public static final String saveTagsByMyHome = basePre + "mag/user/v1/user/saveTagsByMyHome";
        public static final String getTagsByMyHome = basePre + "mag/user/v1/user/getTagsByMyHome";
        public static final String changePassword = basePre + "mag/user/v5/user/changePassword";
        public static final String changUserHead = basePre + "mag/user/v1/user/changUserHead";
        /**
         * Both captcha addresses end in "time=" with no value, so text appended directly becomes
         * that parameter's value.
         */
        public static final String piccode = basePre + "captcha?time=";
        public static final String getpiccode = basePre + "captcha.html?time=";
        /**
         * The field name mentions a background picture; the path segment is changeHeadpic.
         */
        public static final String changeUserBackPic = basePre + "mag/user/v1/User/changeHeadpic";

        /**
         * This path starts with '/', unlike most in User.
         */
        public static final String tpisl = basePre + "/mag/user/v1/user/tpisl";
        public static final String userCollect = basePre + "mag/user/v1/User/userCollectList";
        public static final String userDynamic = basePre + "mag/user/v1/User/userActivityPage";
        /**
         * userProfileList uses the v2 userProfileListV2 path, while the field named
         * userProfileListv3 below actually targets the v4 path.
         */
        public static final String userProfileList = basePre + "mag/user/v2/User/userProfileListV2";
        public static final String userProfileListv3 = basePre + "mag/user/v4/User/userProfileList";
        public static final String cooperation = basePre + "mag/user/v1/user/business";
        public static final String repairChatAndResToken = basePre + "mag/user/v1/User/repairChatAndResToken";
        /**
         * Third-party login and binding endpoints: wxLogin and qqLogin here, bindWx and bindQQ
         * below.
         */
        public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";
        public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";
        public static final String friendActivityPage = basePre + "mag/user/v1/user/friendActivityPage";
        /**
         * Phone code login. phone_login_code below requests the code.
         */
        public static final String phone_login = basePre + "mag/user/v1/user/phoneLogin";
        public static final String userPhotoAlbumPage = basePre + "mag/user/v2/User/userPhotoAlbumPage";
        public static final String changeCurrentCert = basePre + "mag/user/v1/user/changeCurrentCert";
        public static final String bindWx = basePre + "mag/user/v1/user/bindWx";
        public static final String bindQQ = basePre + "mag/user/v1/user/bindQQ";
        public static final String myCert = basePre + "mag/user/v1/User/myCert";
        public static final String allCertAndClass = basePre + "mag/user/v1/User/getAllCertAndClass";
        public static final String phone_login_code = basePre + "mag/user/v1/user/phoneLoginCode";
        /**
         * QQ connect redirect and its status check.
         */
        public static final String loginByQQConnectJump = basePre + "mag/user/v1/user/loginByQQConnectJump";
        public static final String loginByQQConnectCheck = basePre + "mag/user/v1/user/loginByQQConnectCheck";
        /**
         * Both device login addresses end in "device=", so a value appended directly becomes that
         * parameter.
         */
        public static final String fastLogin = basePre + "plugin/user/user/deviceLogin?device=";
        public static final String fastLoginState = basePre + "plugin/user/user/checkDeviceStatus?device=";
        public static final String picl = basePre + "mag/user/v1/user/picl";
        public static final String interestInPeopleList = basePre + "mag/user/v1/user/interestInPeopleList";
        public static final String checkPhoneCode = basePre + "mag/user/v1/user/checkPhoneCode";
        public static final String userDigestActivity = basePre + "mag/user/v2/User/userDigestActivity";
        public static final String getVideoPage = basePre + "mag/user/v2/user/getVideoPage";
        /**
         * Non-final, so it is read when User initializes and can be reassigned at runtime.
         */
        public static String memberCard = basePre + "mag/user/v1/user/memberCard";
        /**
         * Notification settings read and update through the v2 userNotify path.
         */
        public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";
        public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";
        /**
         * Username change endpoints, including the country code lookup, payment setting and order
         * creation.
         */
        public static String usernameChange = basePre + "mag/user/v1/usernameChange/usernameChange";
        public static String getCountryCode = basePre + "mag/user/v1/CountryCode/getCountryCode";
        public static String getUsernamePaySetting = basePre + "mag/user/v1/user/getUsernamePaySetting";
        public static String setOrder = basePre + "mag/user/v1/usernameChange/setOrder";
        public static String activityRoleSetting = basePre + "mag/user/v1/User/activityRoleSetting";
        /**
         * Merchant classification and home use the lowercase merchant path. Several of these start
         * with '/'.
         */
        public static final String businessClassify = basePre + "/mag/user/v1/merchant/businessClassify";
        public static final String businessPage = basePre + "mag/user/v1/merchant/businessPage";
        public static final String userListByClass = basePre + "mag/user/v1/User/getUserListByClass";
        public static final String checkChat = basePre + "mag/user/v1/User/checkChat";
        public static final String businessHomeNew = basePre + "/mag/user/v1/merchant/businessHomeNew";
        /**
         * Privacy endpoints. setApplyChat is final, and the rest are non-final.
         */
        public static String privacy = basePre + "mag/user/v1/user/privacy";
        public static final String setApplyChat = basePre + "mag/user/v1/user/privacyChatSetting";
        public static String userPrivacySet = basePre + "mag/user/v3/user/userPrivacySet";
        public static String yszctc = basePre + "mag/user/v1/user/yszctc";
        public static String unbindWx = basePre + "/mag/user/v1/user/unbindWx";
        public static String unbindQQ = basePre + "/mag/user/v1/user/unbindQQ";
        public static String getNavigationUserScore = basePre + "/mag/user/v1/user/getNavigationUserScore";
        /**
         * The field name mentions a login provider, but the path is quickLogin.
         */
        public static String fastUmengLogin = basePre + "mag/user/v1/user/quickLogin";
        public static String makeFriendArea = basePre + "/mag/index/v1/index/makeFriendArea";
        public static String saveUserRemarkName = basePre + "mag/user/v1/user/saveUserRemarkName";
        public static String userRemarkList = basePre + "mag/user/v1/user/userRemarkList";
        public static String privacyFindSet = basePre + "/mag/user/v1/user/privacyFindSet";
        /**
         * Child account endpoints: pinning, listing, deletion, login and adding.
         */
        public static String toTopAccount = basePre + "mag/user/v1/User/toTopAccount";
        public static String userCardInfo = basePre + "mag/user/v1/user/userCardInfo";
        public static String userFeedsPage = basePre + "mag/user/v3/user/userFeedsPage";
        public static String delAccount = basePre + "mag/user/v1/User/delAccount";
        public static String listAccount = basePre + "mag/user/v1/User/listAccount";
        public static String childAccountLogin = basePre + "mag/user/v1/User/childAccountLogin";
        public static String addChildrenAccount = basePre + "mag/user/v1/User/addChildAccount";
        public static String addUserToBlack = basePre + "mag/user/v1/user/blackAdd";
        public static String userReportView = basePre + "mag/user/v1/user/userReportView";
        /**
         * User info on the v3 getUserInfo path. getAllInfo above uses the v1 path.
         */
        public static String getUserInfoV3 = basePre + "mag/user/v3/user/getUserInfo";
        public static String getUsePrivacy = basePre + "mag/user/v3/user/getUsePrivacy";
        public static String userForumOrShowPage = basePre + "mag/user/v2/user/userForumOrShowPage";
        public static String userFuncManageList = basePre + "mag/user/v3/user/userFuncManageList";
        /**
         * Special relation add and remove. Both paths start with '/'.
         */
        public static String removeSpecialRelation = basePre + "/mag/user/v1/userRelation/removeSpecialRelation";
        public static String specialRelationAdd = basePre + "/mag/user/v1/userRelation/specialRelationAdd";
        public static String dayReadFinish = basePre + "mag/user/v2/user/dayReadFinish";
        public static String getVestUserList = basePre + "mag/user/v1/AdminUser/getVestUserList";
        /**
         * Avatar pendant endpoint from the addon module. Its path starts with '/'.
         */
        public static String userHeadPendant = basePre + "/mag/addon/v1/pendant/userHeadPendant";
        /**
         * Card and coupon endpoints under the Card path: sending, usage pages and viewing.
         */
        public static final String sendCard = basePre + "mag/user/v1/Card/cardGiveSend";
        public static final String couponUsedPage = basePre + "mag/user/v1/card/couponUsedPage";
        public static final String vipUsedCardPage = basePre + "mag/user/v1/card/vipUsedCardPage";
        public static final String userProfileUpdate = basePre + "mag/user/v4/User/userProfileUpdate";


        public static final String businessDynamic = basePre + "/mag/user/v1/merchant/businessDynamic";
        public static final String businessHomeFenLeiDynamic = basePre + "mag/user/v1/merchant/businessHomeFenLeiDynamic";
        public static final String businessHomeShopGood = basePre + "mag/user/v1/merchant/businessHomeShopGood";
        /**
         * Pinning and unpinning a user's record on the v2 User path.
         */
        public static final String userTopRecord = basePre + "mag/user/v2/User/userTopRecord";

        public static final String cancelUserTopRecord = basePre + "mag/user/v2/User/cancelUserTopRecord";
        /**
         * Ends in "themecolor=", so a color value appended directly becomes that parameter.
         */
        public static String aboutusergroup = basePre + "mag/user/v1/user/aboutusergroup?themecolor=";
        /**
         * Withdrawal request and its recall.
         */
        public static String applyWithdraw = basePre + "mag/user/v1/userWithdraw/applyWithdraw";
        public static String recallWithdraw = basePre + "mag/user/v1/userWithdraw/recallWithdraw";
        public static final String cardView = basePre + "mag/user/v1/card/receiveCardView";
        public static final String checkInviteCode = basePre + "mag/index/v2/index/checkInviteCode";
        public static final String couponPage = basePre + "mag/user/v1/Card/couponPage";
        public static final String joinCircle = basePre + "mag/user/v1/user/userCircle";
        public static final String joinTopic = basePre + "mag/user/v1/user/userShowTopic";
        public static final String merchantCardRecord = basePre + "mag/user/v1/Card/merchantCardList";
        public static final String receiveCard = basePre + "mag/user/v1/Card/receiveCard";
        /**
         * Registration exists on v3 (register) and v4 (registerV4). registerConfig below is in the
         * index module.
         */
        public static final String register = basePre + "mag/user/v3/user/register";
        public static final String registerConfig = basePre + "mag/index/v1/index/registerConfig";
        public static final String registerV4 = basePre + "mag/user/v4/user/register";
        /**
         * Ends in "user_id=", so the caller appends the user id directly.
         */
        public static final String score = basePre + "mag/user/v1/user/scoreview?user_id=";
        /**
         * Non-final home page setting, read at runtime.
         */
        public static String setHomeVisible = basePre + "mag/user/v1/user/homePageSetting";
        public static final String userCardList = basePre + "mag/user/v1/Card/getUserCardList";
        public static final String vipCardPage = basePre + "mag/user/v1/Card/vipCardPage";

    }

    /**
     * Endpoints shared across features: configuration, payments, uploads, red packets, gifts,
     * sharing and map lookups. Most are final constants. geocoder and search are computed at class
     * initialization and need the application context.
     */
    public static class Common {
        /**
         * Same address as Info.PicSlidePlace.
         */
        public static final String ad = basePre + "mag/operative/v1/ad/listNotEndByPlace";
        public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";
        public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";
        /**
         * Payment success checks have three addresses: checkOrderPaySuccess (core pay), checkPay
         * (circle red packets) and checkPaySuccess (operative red packets).
         */
        public static final String checkOrderPaySuccess = basePre + "core/pay/pay/checkOrderPaySuccess";
        public static String checkPay = basePre + "mag/circle/v1/redPacketShare/checkPaySuccess";
        public static String checkPaySuccess = basePre + "mag/operative/v2/RedPacket/checkPaySuccess";
        public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";
        public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";
        public static final String config = basePre + "mag/index/v2/index/config";
        public static final String defaultWebUrl = basePre + "mag/index/v1/index/defaultWap";
        public static final String defaulttools = basePre + "mag/config/v1/Tools/toolsDefaultGetFour";
        public static final String discernCodeWord = basePre + "mag/operative/v1/CodeWord/discernCodeWord";
        /**
         * Both ad id addresses already carry "?type=2", so further parameters need '&'.
         */
        public static final String getCJCloudAdIds = basePre + "mag/index/v1/cloudAd/getChuangJianAdIds?type=2";
        public static final String getCloudAdIds = basePre + "mag/open/cloudAd/getCloudAdIds?type=2";
        public static final String getCodeWord = basePre + "mag/operative/v1/CodeWord/getCodeWord";
        public static final String getCoverByCode = basePre + "mag/redpacketcover/v1/cover/getCoverByCode";
        public static final String getIndexWeather = basePre + "mag/index/v1/Index/getIndexWeather";
        public static String getLccload = basePre + "mag/config/v1/layoutConfig/getLccload";
        public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";
        public static final String getUserActInfo = basePre + "mag/user/v2/User/getUserActInfo";
        public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";
        public static final String getUserRedPacketCover = basePre + "mag/redpacketcover/v1/cover/getUserRedPacketCover";
        public static final String giftAllAvailableList = basePre + "mag/operative/v1/Gift/giftAllAvailableList";
        public static final String grabRedPacket = basePre + "mag/circle/v1/redPacketShare/grabRedPacket";
        public static String openRedPacket = basePre + "mag/circle/v1/redPacketShare/receiveRedPacket";
        /**
         * Order creation and wallet payment under core pay. getPhoneCode and validatePhone below
         * handle phone verification in the same module.
         */
        public static final String orderCreate = basePre + "core/pay/pay/payOrder";
        public static final String orderPay = basePre + "core/pay/pay/walletPay";
        /**
         * The oss_* and qiniu_* fields form two parallel upload families. Each has a token
         * endpoint and save endpoints for pictures, audio, video and attachments. Callers pick one
         * family, and its token and save fields have to be used together.
         */
        public static final String oss_attachment_save = basePre + "core/attachment/attachment/uploadOssAttach";
        public static final String oss_audio_save = basePre + "core/attachment/attachment/uploadOssAudioNew";
        public static final String oss_save = basePre + "core/attachment/attachment/uploadOssPicNew";
        public static final String oss_token = basePre + "core/attachment/Attachment/getOssStsInfo";
        public static final String oss_video_save = basePre + "core/attachment/Attachment/uploadOssVideoNew";
        public static String page = basePre + "mag/index/v2/index/pages";
        public static final String qiniu_attachment_save = basePre + "core/attachment/attachment/uploadQiNiuAttach";
        public static final String qiniu_audio_save = basePre + "core/attachment/attachment/uploadQiNiuAudioNew";
        public static final String qiniu_save = basePre + "core/attachment/attachment/uploadQiNiuPicNew";
        public static final String qiniu_token = basePre + "core/attachment/attachment/getQiNiuToken";
        public static final String qiniu_video_save = basePre + "core/attachment/Attachment/uploadQiNiuVideoNew";
        /**
         * Red packet sending and receiving are split by module: operative v2 sends, operative v1
         * receives, and replyreward covers reply rewards.
         */
        public static final String readPackSend = basePre + "mag/operative/v2/redPacket/sendRedPacket";
        public static final String receiveRedPacket = basePre + "mag/operative/v1/redPacket/receiveRedPacket";
        public static final String redPacketPage = basePre + "mag/operative/v1/redPacket/redpacket";
        public static final String replySendRedPacket = basePre + "mag/replyreward/v1/replyRedpacket/sendRedPacket";
        /**
         * This path starts with '/', unlike its sending counterpart above.
         */
        public static final String replyreceiveRedPacket = basePre + "/mag/replyreward/v1/replyRedpacket/receiveRedPacket";
        public static final String report = basePre + "mag/user/v1/User/userReport";
        /**
         * Same address as Info.list, as a separate final field.
         */
        public static final String rolling = basePre + "mag/info/v3/info/infoListByCatId";
        public static final String ruiCken = basePre + "mag/index/v1/index/ruiCken";
        /**
         * Non-final sharing and red packet addresses under the circle module.
         */
        public static String shareCallBack = basePre + "mag/circle/v1/show/showShareCallback";
        public static String showForumRedPacket = basePre + "mag/circle/v1/redPacketShare/sendRedPacket";
        public static final String signpopupIndex = basePre + "mag/sign/v1/sign/popupIndex";
        public static final String successCallBack = basePre + "mag/user/v1/share/successCallBack";
        /**
         * Union token from the cloud module.
         */
        public static final String token = basePre + "mag/cloud/cloud/getUnionToken";
        public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";
        public static final String userGivingGift = basePre + "mag/operative/v1/Gift/userGivingGift";
        public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";
        public static final String videoChuangjianCheck = basePre + "mag/index/v1/cloudAd/videoChuangjianCheck";
        public static final String videoDownloadInfo = basePre + "mag/circle/v1/circle/loadVideoDownloadInfo";
        public static final String wapManage = basePre + "/mag/circle/v1/adminCircle/wapManage";
        /**
         * A format template with one %s inside the braces, next to 'ver':1. It is filled with
         * String.format, and the map key from the skymapkey resource is appended at class
         * initialization. Reading this field needs the application context to be available.
         */
        public static final String geocoder = "http://api.tianditu.gov.cn/geocoder?postStr={%s,'ver':1}&type=geocode&tk="
                + Ioc.getApplicationContext().getString(R.string.skymapkey);
        /**
         * A format template with two %s slots: the keyword first, then the point coordinates.
         * Level 12, radius 5000, query type 3, start 0 and count 30 are fixed in the text. The key
         * comes from the skymapkey resource, read when Common initializes.
         */
        public static final String search = "https://api.tianditu.gov.cn/v2/search?postStr={'keyWord':'%s','level':12,'queryRadius':5000,'pointLonlat':'%s','queryType':3,'start':0,'count':30}&type=query&tk="
                + Ioc.getApplicationContext().getString(R.string.skymapkey);
    }


    /**
     * Event keys as plain strings. A receiver matches on the value, not the field name, and they
     * often differ: ciccleTree is "circle_tree_change", signOut is "sign_out", CLOSEAudioService
     * is "audioservice". All are final except deleteNotify.
     */
    public static class Event {
        public static final String finish = "finish";
        public static final String loaction = "loaction";
        public static final String setting_font = "setting_font";
        public static final String update_vote = "update_vote";
        public static final String notification_next = "notification_next";
        public static final String show_post = "show_post";
        public static final String clickAll = "clickAll";
        /**
         * Service control keys. The CLOSE_ and START keys hold lowercase values that differ from
         * their field names.
         */
        public static final String CLOSE_VoicePlayback_Service = "voiceplaybackservice";
        public static final String CLOSEFloatViewService = "closefloatviewservice";
        public static final String STARTAUDIOSERVICE = "startaudioservice";

        /**
         * Key for a finished recording.
         */
        public static final String recordOk = "recordOk";
        public static final String STARTFLOATVIEWSERVICE = "startfloatviewservice";
        public static final String CLOSEAudioService = "audioservice";

        /**
         * Key raised when a remark name changes.
         */
        public static final String remark_name_change = "remark_name_change";

        public static final String pauseMusic = "pauseMusic";
        public static final String changeUserHead = "changeUserHead";
        public static final String clockInContentDetail = "clockInContentDetail";

        public static final String playMusic = "playMusic";
        public static final String clockInRemind = "clockInRemind";

        public static final String showInfo = "showInfo";
        public static final String shareChat = "shareChat";

        /**
         * Keys for joining and leaving a paid circle, payment success and the back-press check.
         */
        public static final String JOIN_PAYMENT_CIRCLE = "JOIN_PAYMENT_CIRCLE";
        public static final String isInterceptBack = "isInterceptBack";
        public static final String OUT_PAYMENT_CIRCLE = "OUT_PAYMENT_CIRCLE";
        public static final String paySuccess = "paySuccess";
        public static final String isMediaPlayer = "isMediaPlayer";
        /**
         * Account switching has two keys: switchAcccount and switchAccountNumber, each with its
         * own value.
         */
        public static final String switchAcccount = "switchAcccount";
        public static final String common_web_destory = "common_web_destory";
        public static final String loginSuccess = "loginSuccess";
        public static final String getUserInfo = "getUserInfo";

        public static final String announcementSend = "announcementSend";

        /**
         * Key for an arriving chat message.
         */
        public static final String chat_msg_come = "chat_msg_come";
        public static final String switchAccountNumber = "switchAccountNumber";

        public static final String comment_delete = "comment_delete";


        /**
         * Key whose value is lowercase "select_tag_count", unlike its uppercase field name.
         */
        public static final String SELECT_TAG_COUNT = "select_tag_count";
        public static final String send_card_success = "send_card_success";
        public static final String switch_tab = "switch_tab";
        /**
         * Location keys loactionsIndex and loactionsRank. Their values repeat the field names
         * exactly, spelling included.
         */
        public static final String loactionsIndex = "loactionsIndex";
        public static final String ciccleTree = "circle_tree_change";
        public static final String signOut = "sign_out";
        public static final String pic_captcha_success = "pic_captcha_success";
        public static final String loactionsRank = "loactionsRank";
        public static final String threadPost = "threadPost";
        /**
         * Keys for a FACH order change and, further down, a FACH add change.
         */
        public static final String FACH_ORDER_CHANGE = "FACH_ORDER_CHANGE";

        public static final String send_card_success_close = "send_card_success_close";

        /**
         * Group management keys.
         */
        public static final String add_group_manager = "add_group_manager";


        public static final String updateGroup = "updateGroup";

        /**
         * Key for a change in a business's managers.
         */
        public static final String businessManagerChange = "businessManagerChange";

        /**
         * Keys for signature and password changes. MEET_FILTER has the value "meet_filter".
         */
        public static final String change_sign = "change_sign";
        public static final String change_pwd = "change_pwd";
        public static final String MEET_FILTER = "meet_filter";
        public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";
        /**
         * FullScreen and unFullScreen are paired keys for entering and leaving full screen.
         */
        public static final String FullScreen = "FullScreen";
        public static final String unFullScreen = "unFullScreen";
        /**
         * The field is nearPost, but the value is "near_post".
         */
        public static final String nearPost = "near_post";
        public static final String redraw  = "redraw";
        public static final String collect = "collect";
        public static final String commentReward = "commentReward";

        /**
         * Keys for removing and dissolving a group, and for chat login success.
         */
        public static final String removeGroup = "removeGroup";
        public static final String dissolveGroup = "dissolveGroup";
        public static final String chat_login_sucess = "chat_login_sucess";

        /**
         * Page and join change keys.
         */
        public static final String circle_join_change = "circle_join_change";
        public static final String index_page_change = "index_page_change";
        public static final String find_page_change = "index_page_change";

        /**
         * Fragment change, account conflict and apply keys. applyAddGroup has the value
         * "apply_add_group".
         */
        public static final String index_fragment_change = "index_fragment_change";
        public static final String chat_account_Conflict = "chat_account_Conflict";
        public static final String agreeOrdelApply = "agreeOrdelApply";
        public static final String applyAddGroup = "apply_add_group";

        /**
         * Key for a change in a post's state.
         */
        public static final String post_state_change = "post_state_change";

        /**
         * Keys for tool list changes, payment verification, gifts, check-in and login.
         */
        public static final String user_tools_change = "user_tools_change";
        public static final String payVerify = "payVerify";
        public static final String SEND_GIFT = "SEND_GIFT";
        public static final String clockInSuccess = "clockInSuccess";
        public static final String youzanLoginSuccess = "youzanLoginSuccess";
        /**
         * Find-people filter and nearby style keys. Their values repeat the field names.
         */
        public static final String FINDPEOPLE_FILTER = "FINDPEOPLE_FILTER";
        public static final String loginOut = "loginOut";
        public static final String FINDPEOPLE_nearby_fragment_style_type_change = "FINDPEOPLE_nearby_fragment_style_type_change";
        /**
         * Keys for message count refresh and the eye protection mode change.
         */
        public static final String refresh_msg_count = "refresh_msg_count";
        public static final String FACH_Add_CHANGE = "FACH_Add_CHANGE";
        public static final String login_main_index = "login_main_index";
        public static final String protect_eye_mode_change = "protect_eye_mode_change";
        /**
         * The field ends in a lowercase h, while the value is all lowercase:
         * "red_pack_cover_refresh".
         */
        public static final String RED_PACK_COVER_REFRESh = "red_pack_cover_refresh";
        /**
         * Unlike its neighbours, this key is not final. It is read at runtime, and reassigning it
         * would change the value that every sender and receiver uses afterwards.
         */
        public static String deleteNotify = "deleteNotify";
        /**
         * Keys for viewing a circle picture, updating the UI and adding an account.
         */
        public static final String circle_look_pic = "circle_look_pic";
        public static final String updateUI = "updateUI";
        public static final String addAccount = "addAccount";
    }
}
