/*
 * Runs on each page change of the viewer's ViewPager and updates the activity's shared
 * currentPosition, which confirmDelete reads.
 */
package com.bellarex.activity;

import android.support.v4.view.ViewPager;

import com.ithink.photowallfallsdemo.ImageList;

/**
 * Keeps currentPosition and the "i/n" title on the page shown.
 */
class ImageDetailsPageListener extends ViewPager.SimpleOnPageChangeListener {
	final ImageDetailsActivity activity;

	ImageDetailsPageListener(ImageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		// Page 0 of 3 reads 1/3.
		activity.titleText.setText((position + 1) + "/" + ImageList.paths.size());
	}
}
