/*
 * Delete button on the image details screen; it asks the activity to show its delete confirmation.
 */
package com.bellarex.activity;

import android.view.View;

class ImageDetailsDeleteListener implements View.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDetailsDeleteListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.confirmDelete();
	}
}
