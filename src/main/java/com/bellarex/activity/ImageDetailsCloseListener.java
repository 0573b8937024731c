/*
 * Close button for the image details screen; it returns RESULT_OK only if an image was deleted,
 * then finishes.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.view.View;

class ImageDetailsCloseListener implements View.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDetailsCloseListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		if(activity.resultChanged){
			activity.setResult(Activity.RESULT_OK, null);
		}
		activity.finish();	
	}
}
