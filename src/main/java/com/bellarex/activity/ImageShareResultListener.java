/*
 * Receives the Umeng share result for the image share list and shows a success toast for some
 * platforms.
 */
package com.bellarex.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ImageShareResultListener implements SocializeListeners.SnsPostListener {
    final ImageShareItemListener itemListener;

    ImageShareResultListener(ImageShareItemListener itemListener) {
        this.itemListener = itemListener;
    }
    
	@Override
	public void onStart() {}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// Code 200 means success; a toast appears only for platforms outside the excluded set,
		// such as Sina, Tencent and email. Other codes show nothing.
		if (eCode == 200) {
			if (platform != SHARE_MEDIA.FACEBOOK && platform != SHARE_MEDIA.WHATSAPP
					&& platform != SHARE_MEDIA.TWITTER && platform != SHARE_MEDIA.WEIXIN && platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
				Toast.makeText(itemListener.activity.context, "Share the success.", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
