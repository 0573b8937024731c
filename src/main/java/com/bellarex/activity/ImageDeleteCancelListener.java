/*
 * Cancel-button listener for the image delete prompt; its click changes nothing, so the image
 * stays.
 */
package com.bellarex.activity;

import android.content.DialogInterface;

class ImageDeleteCancelListener implements DialogInterface.OnClickListener {
    final ImageDetailsActivity activity;

    ImageDeleteCancelListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
