// Stand-in for the Umeng share SDK (not served by any registry): the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE, EMAIL, SMS, FACEBOOK, TWITTER, WHATSAPP
}
