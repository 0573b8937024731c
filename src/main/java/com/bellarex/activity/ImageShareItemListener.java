/*
 * Handles a tap in the share dialog's platform list for the image currently shown. The list
 * position picks a platform. The two WeChat entries skip Umeng and send the image file straight to
 * WeChat's share screens, and the SMS entry only shows a toast. Every other entry goes through the
 * Umeng social service, whose result is passed to ImageShareResultListener.
 */
package com.bellarex.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ithink.photowallfallsdemo.ImageList;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

class ImageShareItemListener implements AdapterView.OnItemClickListener {
    final ImageDetailsActivity activity;

    ImageShareItemListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Facebook is the default, so a position outside 0 to 8 also shares to Facebook.
        SHARE_MEDIA platform = SHARE_MEDIA.FACEBOOK;

        // The dialog closes first, whichever platform is chosen.
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
        // Positions map to Sina, Tencent, WeChat, WeChat Moments, email, SMS, Facebook, Twitter
        // and WhatsApp, in that order.
        if (position == 0) {
            platform = SHARE_MEDIA.SINA;
        } else if (position == 1) {
            platform = SHARE_MEDIA.TENCENT;
        } else if (position == 2) {
            platform = SHARE_MEDIA.WEIXIN;
            // The WeChat intent is sent only if the client is installed; otherwise a toast asks
            // for it.
            boolean isInstall = activity.wxHandler.isClientInstalled();
            if (isInstall) {
                // The file at the current pager position is sent as an image stream to WeChat's
                // share activity.
                String imagePath = ImageList.paths.get(activity.currentPosition);
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(
                                imagePath)));
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.context, R.string.wechat_client, Toast.LENGTH_SHORT).show();
            }

            // Returning here keeps WeChat shares out of the Umeng post below.
            return;
        } else if (position == 3) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;

            boolean isInstall = activity.wxHandler.isClientInstalled();
            // This is the same check as chat sharing, but it targets WeChat's timeline share
            // activity.
            if (isInstall) {
                String imagePath = ImageList.paths.get(activity.currentPosition);
                Intent intent = new Intent();
                ComponentName comp = new ComponentName(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(
                                imagePath)));
                intent.setType("image/*");
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.context, R.string.wechat_client, Toast.LENGTH_SHORT).show();
            }

            return;
        } else if (position == 4) {
            platform = SHARE_MEDIA.EMAIL;
        } else if (position == 5) {
            platform = SHARE_MEDIA.SMS;
            // SMS sharing is never posted; it only shows a "No SIM" toast.
            Toast.makeText(activity.context, "No SIM", Toast.LENGTH_SHORT).show();
            return;
        } else if (position == 6) {
            platform = SHARE_MEDIA.FACEBOOK;
        } else if (position == 7) {
            platform = SHARE_MEDIA.TWITTER;
        } else if (position == 8) {
            platform = SHARE_MEDIA.WHATSAPP;
        }
        // Only Sina, Tencent, email, Facebook, Twitter, WhatsApp and out-of-range positions reach
        // this post.
        activity.socialService.postShare(activity.context, platform,
                new ImageShareResultListener(this));
    }
}
