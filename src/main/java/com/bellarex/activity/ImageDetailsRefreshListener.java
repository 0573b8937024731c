package com.bellarex.activity;

import android.view.View;

/**
 * A click calls shareImage.
 */
class ImageDetailsRefreshListener implements View.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDetailsRefreshListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.shareImage();
	}
}
