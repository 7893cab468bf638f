/*
 * Holds app-wide settings as public fields of a Preference subclass. Field initializers set the
 * starting values, and fields without one start at Java defaults: false, 0 or null. The fields
 * cover onboarding and privacy-consent flags, display choices such as font and map provider,
 * timestamps, a saved city and a backup-domain index.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.core.util.Preference;

public class AppPreference extends Preference {
	public String key;
	public String type;
	public String id;
	public boolean hasShowGuide = false;
	public boolean isProtectEye = false;
	public boolean closeChatRecovery;
	public int loginBgVideoVersion;
	public boolean weatherPush = true;
	public long cache_clear_timestamp = 0;
	public boolean hasNear = false;
	public boolean hasNearbyDynamic = false;
	public boolean hasSeeSearchUpdate = false;
	public boolean hasMakeFriends = false;
	public boolean hasTopChat = false;
	public boolean hasOpenIndexAd = false;
	/**
	 * Starts true, unlike most other has- and is- flags here, which start false.
	 */
	public boolean isFisrtToConfig = true;
	public boolean hasShortVideoFilter = true;
	public boolean needShowPrivacy = true;  //显示隐私政策
	public boolean agreePrivacy = false;   //同意隐私政策
	public int mapMakers = 0;  //0 默认 1 阿里 2 高德 3 百度

	public boolean needCheckAgreeAndPrivacy = false;  //需要检查同意和隐私

	public long zipStartTime; //zip压缩开始时间
	public long zipEndTime; //zip压缩结束时间
	public boolean has_show_not_sync_user_home = false;  //检测状态至服务端，引导至首页， 避免重复显示


	/**
	 * -1 lies outside every list index, so it marks that no backup domain index has been saved
	 * yet.
	 */
	public int bankupUrlIndex = -1; //保存企业码备用域名加载的index
	public long requestPermissionTime;  //权限申请的时间
	public String unZipPath; //解压路径

	public int find_nearby_fragment_style_type = 0; //发现的样式 ： 0 普通  1 搜索样式

	public int skipClipboardCount = 0; //跳过剪贴板检测数量

	public boolean hasChangedFont = false; //是否手动更改过字体
	public int fontIndex = 0; //字体index 0 1 2
	public String feature_pack_str; //热修复包的更新版本号
	public int feature_pack_time; //上次显示热修复更新的间隔时间戳

	public String cloudAdConfig;

	/**
	 * Starts as an empty string rather than null, so string methods can be called on it before a
	 * city is chosen; selectCityId and childLockPassword follow the same rule.
	 */
	public String selectCity = ""; //选择的城市
	public String selectCityId = "";  //选择的城市id

	public String childLockPassword = "";  //青少年模式密码

}
