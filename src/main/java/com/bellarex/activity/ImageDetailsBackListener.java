package com.bellarex.activity;

import android.view.View;

/**
 * A click starts confirmDelete and does not navigate back.
 */
class ImageDetailsBackListener implements View.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDetailsBackListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.confirmDelete();
	}
}
