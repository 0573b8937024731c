/*
 * Wires the viewer's share button to ImageDetailsActivity.shareImage, which builds and shows a
 * fresh dialog of share targets on each click.
 */
package com.bellarex.activity;

import android.view.View;

/**
 * A click calls shareImage.
 */
class ImageDetailsShareListener implements View.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDetailsShareListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.shareImage();
	}
}
