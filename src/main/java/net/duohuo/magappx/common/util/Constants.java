/*
 * Collects shared constants in one place. These include request codes for phone login and account
 * flows, chat type codes, tab, link and layout type keys, query-string fragments for web pages,
 * intent and bundle keys for video recording, and file extensions with MIME types. Login page and
 * adapter item type codes are kept here too. Some fields are public static but not final, so code
 * can reassign them at runtime. Those non-final fields are also not constant expressions, so they
 * cannot be used as switch case labels.
 */
package net.duohuo.magappx.common.util;

public class Constants {
	
	/**
	 * The phone-flow codes are distinct but not consecutive: 1, 3, 4, 5, 6, 7 and 9. Each flow can
	 * therefore be told apart by value, but the codes cannot be walked as a range.
	 */
	public static int LOGIN_PHONE=1;
	public static int REGISTER_PHONE=3;
	public static int LOGIN_QQ_BIND_PHONE=5;
	public static int CHANGE_PHONE=6;
	public static int FORGET_LOGIN_PWD=7;
	public static int CHANGE_PWD=9;
	public static int LOGIN_WX_BIND_PHONE=4;

	/**
	 * Chat types are held as strings ("0", "1", "20"), so they are compared with equals, not ==.
	 */
	public static String SERVICE_CHAT_TYPE ="1";
	public static String ASSISTANT_CHAT_TYPE ="0";
	public static String SUBSCRIPTION_CHAT_TYPE ="20";

	/*
	基础路径
	 */
	public final static String TAB_URL = "url";
	/**
	 * Each tab key is a distinct lowercase string; matching one against incoming data is an exact,
	 * case-sensitive string comparison.
	 */
	public final static String TAB_INDEX = "index";
	public final static String TAB_FORUM = "forum";
	public final static String TAB_CHANNEL = "channel";
	public final static String TAB_GROUP = "group";
	public final static String TAB_MSG = "msg";
	public final static String TAB_SEEK = "seek";
	public final static String TAB_FIND = "find";
	public final static String TAB_MY = "my";
	public final static String TAB_MEET = "meet";
	public final static String TAB_RONG = "rong";
	/**
	 * The value is "feeds", which is what any comparison sees, whatever the field name says.
	 */
	public final static String TAB_FREEDS = "feeds";
	public final static String TAB_VIDEO = "video";
	public final static String TAB_POST = "post";
	public final static String SHOW_ITEM_LIST = "show_item_list";

	public final static String SHOW_DETAIL = "show_detail";
	public final static String SHOW_DETAIL_COMMENT = "show_detail_comment";
	public final static String SHOW_DETAIL_COMMENT_DETAIL = "show_detail_comment_detail";
	public final static String PAGE_INFO = "info";

	public final static String LINK_FORUM = "thread";
	public final static String LINK_TOPIC = "topic";
	public final static String LINK_SHOW = "show";
	public final static String LINK_Job = "job";
	public final static String LINK_COMMON = "common_web";
	public final static String LINK_COLLECTION = "collect";

	public final static String KAPIAN_STYLE = "kapian";

	/**
	 * 组的home类型
	 */
	public final static String INFO_ITEM = "info_item";
	public final static String FORUM_ITEM = "forum_item";

	/**
	 * url后面拼接的参数
	 */
	public final static String MAG_SAPP_STYLE = "mag_sapp_style=1";//隐藏系统状态栏。app置顶。
	public final static String MAG_HIDE_PROGRESS = "mag_hide_progress=1";//隐藏阅读进度线
	public final static String MAG_HIDE_MORE = "mag_hide_more=1";//隐藏webview内部的分享和下一篇。
	/**
	 * Unlike the three fragments above it, this one is not final, so it can be reassigned at
	 * runtime.
	 */
	public static String MAG_NAVI_TRANSPARENT = "mag_navi_transparent=1";//透明导航栏

	/**
	 * 服务器
	 */
	public final static String ERROR_MSG_NET_DISCONNECTED = "网络异常，请检查网络";

	/**
	 * 跳转至字符串
	 */
	public static final String MAG_COMMENT_TYPE = "magCommentType";
	public static final String MAG_COMMENT_HINT = "magCommentHint";
	/**
	 * The task type values are camelCase strings, so comparisons must match that exact casing.
	 */
	public static final String TYPE_READ_CONTENT = "readContent";
	public static final String TYPE_WATCH_VIDEO = "watchVideo";
	public static final String TYPE_WATCH_SMALL_VIDEO = "watchSmallVideo";
	public static final String TYPE_READ_CIRCLE_CONTENT = "readCircleContent";

	/**
	 * fastToken
	 */
	public static String FAST_UMENG_LOGIN = "fastUmengLogin";


	/**
	 * 娃娃机的首页排序方式
	 */
	public static final String HOME_POSITION = "homePosition";


	/**
	 * 跳转的默认文件夹名称
	 */
	public static final String DEFAULT_MEDIA_PACK_FOLDER = "txrtmp";
	public static final String MAGAPP_LOGIN_TYPE = "magapp_login_type";  //记录app的登录方式，//主要记录邮箱登录 防止code获取不统一问题

	public static final String WEIBO_STYLE = "weibo";
	public static final String WEIBO_DES = "weibo_des";
	public static final String POSITION_CITY = "position_city";
	public static final String CLOCK_IN_COMMENT = "clock_in_comment";
	public static final String VIDEO_DOUBLE_STYLE = "video_double";
	public static final String VIDEO_SINGLE_STYLE = "video_single";
	public static final String RECORD_CONFIG_BITE_RATE = "record_config_bite_rate";


	public static final String TO_USER_ID = "toUserId";
	public static final String TO_USER_NAME = "toUserName";
	public static final String VERIFY_LOGIN_ACTIVITY = "verifyLoginActivity";
	public static final String ACCOUNT_TYPE = "accountType";
	public static final String MAIL = "mail";
	public static final String PINTU = "pintu";
	/**
	 * An int priority value; it is separate from the phone-flow codes at the top of the class.
	 */
	public static final int LOGIN_VERIFY_PRIORITY = 8;

	/**
	 * These are bare file names with no directory, so callers supply the location when loading
	 * them.
	 */
	public final static String JQUERYMINJS = "jquery-1.8.0.min.js";
	public final static String VUEMINJS = "vue-2.1.8.js";
	public final static String UNDERSCOREMINJS = "underscore-min.js";
	public final static String MAGXJS = "magjs-x.js";

	/**
	 * 课堂栏目的详情
	 */
	public static final String INFO_AD_PIC_TEXT = "info_ad_pic_text";
	public static final String INFO_AD_WIDE_PIC = "info_ad_wide_pic";

	/**
	 * Starts with "/" while THREAD_ARTICLE does not, so joining either to a base URL needs
	 * different separator handling.
	 */
	public final static String THREAD_VIEW_PAGE = "/mag/circle/v1/forum/threadViewPage";
	public final static String THREAD_ARTICLE = "show/showArticleView";


	/**
	 * 登陆页面的类型
	 */
	public final static int LOGIN_BG_NONE = 1;//登录无背景图
	/**
	 * Background types start at 1, not 0, so a zero int does not match any of them.
	 */
	public final static int LOGIN_BG_PIC = 2;//登录图片背景
	public final static int LOGIN_BG_VIDEO = 3;//登录视频背景

	/**
	 * 登陆页面中部内容类型
	 */
	public final static int LOGIN_MIDDLE_NONE = 1;//登录中部无内容
	/**
	 * Same 1-to-3 numbering as the background types, but a separate set of meanings, so the two
	 * must not be mixed.
	 */
	public final static int LOGIN_MIDDLE_TEXT = 2;//登录文字
	public final static int LOGIN_MIDDLE_LOGO = 3;//登录logo

	/**
	 * 登陆页面模式
	 */
	public final static int LOGIN_light_mode = 1;//登陆页面light 模式
	/**
	 * Page modes are 1 for light and 2 for dark; as with the other login codes, 0 matches neither.
	 */
	public final static int LOGIN_DARK_MODE = 2;//登陆页面Dark 模式

	//录制视频结果
	public static final String VIDEO_RECORD_RESULT ="result";
	/**
	 * These keys are short generic words such as "path", "type" and "duration". Any other entry
	 * under the same key in one Bundle or Intent would overwrite them.
	 */
	public static final String VIDEO_RECORD_VIDEPATH ="path";
	public static final String VIDEO_RECORD_COVERPATH ="coverpath";
	public static final String VIDEO_RECORD_DURATION = "duration";
	public static final String VIDEO_RECORD_RESOLUTION = "resolution";
	public static final String VIDEO_RECORD_TYPE = "type";
	public static final String VIDEO_RECORD_DESCMSG = "descmsg";
	public final static String VIDEO_EDITER_PATH = "key_video_editer_path";
	/**
	 * Has the same value, "duration", as VIDEO_RECORD_DURATION, so both constants address one
	 * entry.
	 */
	public final static String VIDEO_DURATION = "duration";

	/**
	 * Video flow codes run publish 1, play 2, UGC record 3 and edit 4.
	 */
	public final static int VIDEO_RECORD_TYPE_PLAY = 2;
	public final static int VIDEO_RECORD_TYPE_PUBLISH = 1;
	public final static int VIDEO_RECORD_TYPE_UGC_RECORD = 3;
	public final static int VIDEO_RECORD_TYPE_EDIT = 4;

	//腾讯小视频录制
	//licence，在控制台申请
	public final static String UGC_LICENCE_NAME = "TXUgcSDK.licence";
	public final static String INTENT_KEY_MULTI_CHOOSE = "multi_video";
	public final static String INTENT_KEY_SINGLE_CHOOSE = "single_video";
	/**
	 * Single and multi choose differ only in their last path segment, so an exact string match is
	 * needed to tell them apart.
	 */
	public final static String ACTION_UGC_SINGLE_CHOOSE = "com.tencent.qcloud.xiaozhibo.single";
	public final static String ACTION_UGC_MULTI_CHOOSE = "com.tencent.qcloud.xiaozhibo.multi";
	public final static String INTENT_KEY_TX_VIDEO_INFO = "key_tx_video_info";


	/**
	 * 主要用在今日推荐中生成一个Adapter类型
	 */
	public final static int TYPE_PIC = 1;
	/**
	 * Adapter item types are ints 1 to 4, while TYPE_FORUM just below is the string "forum". That
	 * string shares its value with TAB_FORUM.
	 */
	public final static int TYPE_VIDEO =2;
	public final static int TYPE_AD = 3;
	public final static int TYPE_RECOMMEND_GALLERY = 4;
	public final static String TYPE_FORUM = "forum";

	/**
	 * 评论的类型
	 */
	/**
	 * 内部H5或者外部H5
	 */
	public static final int COMMENT_WEB = 1;
	/**
	 * 联系人
	 */
	public static final String NORMAL_FRIEND = "normal";
	/**
	 * 谷歌
	 */
	public static final int GOOGLE_MAP = 1;
	/**
	 * 百度
	 */
	public static final int BAIDU_MAP = 2;

	/**
	 * 文件类型相关
	 */
	public static final String voice = "voice";
	/**
	 * Extensions are lowercase and carry no leading dot.
	 */
	public static final String DOCX = "docx";
	public static final String DOC = "doc";
	public static final String MP3 = "mp3";
	public static final String MP4 = "mp4";

	public static final String XLS = "xls";
	public static final String XLSX = "xlsx";

	public static final String PDF = "pdf";
	public final static String TXT = "txt";
	public final static String PPT = "ppt";
	public final static String PPTX = "pptx";
	public final static String ZIP = "zip";

	/**
	 * mime相关
	 */
	public final static String MIME_OTHER = "*/*";
	public final static String MIME_DOC = "application/msword";
	public final static String MIME_XLS = "application/vnd.ms-excel";
	public final static String MIME_TXT = "text/plain";
	public final static String MIME_PDF = "application/pdf";
	public final static String MIME_PPT = "application/vnd.ms-powerpoint";
	public final static String MIME_ZIP = "application/x-gzip";
	public final static String MIME_MP4 = "video/mp4";
	public final static String MIME_MP3 = "audio/x-mpeg";

	/**
	 * 改版后的阈值
	 */
	public static final int THUMBNAIL_MAX_COUNT = 8;
	/**
	 * Threshold values: up to 8 thumbnails, with 5 and 3 as the upper and lower counts.
	 */
	public static final int MAX_COUNT = 5;
	public static final int MIN_COUNT = 3;
	/**
	 * 划分是否换行的空码
	 */
	public static final String LINE = "2";
	public static final String NO_BLANK_NO_LINE = "3";
	public static final String BLANK = "1";
	/**
	 * OTHER and BLANK both hold "1", so a check against "1" cannot tell the two apart.
	 */
	public static final String OTHER = "1";

	/**
	 * 文章显示的类型
	 */
	public static final String SHOW_ARTICLE = "3";

	/**
	 * Long text is "2" and article is "3". No display type here uses "1".
	 */
	public static final String SHOW_LONG_TEXT ="2";


	public static final String EIGHT_CLOCK_STRING = "8:00:00";
	//查找 是否在最大和最小的范围
	public static final int TWELVE_CLOCK_INT = 24;

	/**
	 * The same hour as EIGHT_CLOCK_STRING, held as an int so it can be compared with
	 * TWELVE_CLOCK_INT, whose value is 24.
	 */
	public static final int EIGHT_CLOCK_INT = 8;


	/**
	 * 免费注册送券的需求  bbs的接口
	 */
	public static final String CODE_EXISTED_MAIL = "1015";
	/**
	 * Server response codes are kept as strings, so they are matched with equals against the
	 * returned code text.
	 */
	public static final String CODE_BIND_MAIL = "1014";




}
