/*
 * Confirm-button listener for deleting the image currently shown in the details pager. It removes
 * the file and its list entry, then rescans media and refreshes the pager. It then picks the page
 * and "n/total" title to show next, or leaves when no images remain.
 */
package com.bellarex.activity;

import android.content.DialogInterface;

import com.ithink.photowallfallsdemo.ImageList;

import java.io.File;

class ImageDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ImageDetailsActivity activity;
    private final String path;

    ImageDeleteConfirmListener(ImageDetailsActivity activity, String path) {
        this.activity = activity;
        this.path = path; 
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		// 重新改变imagelist列表。重新指定item显示图片。

		File file = new File(path);

		// The file is passed to the activity's own delete routine and also deleted directly, then
		// its entry at currentPosition is removed from the shared path list.
		activity.deleteImageFile(path);
		file.delete();
		ImageList.paths.remove(activity.currentPosition);
		activity.scanMedia();
		// resultChanged makes the close button return RESULT_OK so the caller knows the list
		// changed.
		activity.resultChanged = true;
		activity.pagerAdapter.notifyDataSetChanged();

		if (ImageList.paths.size() > 0) {
			// Deleting the last image moves back one page. For example, with 5 images on index 4,
			// the size becomes 4, so page 3 shows "4/4". Otherwise the next image slides into the
			// same index, so index 1 of 5 shows "2/4".
			if (activity.currentPosition == ImageList.paths.size()) {
				activity.viewPager.setCurrentItem(activity.currentPosition - 1);
				activity.titleText.setText(activity.currentPosition
						+ "/" + ImageList.paths.size());
			} else {
				activity.viewPager.setCurrentItem(activity.currentPosition);
				activity.titleText.setText((activity.currentPosition + 1)
						+ "/" + ImageList.paths.size());
			}
		} else {
			activity.onBackPressed();
		}
	}
}
