/*
 * Completion callback for media scans started from the image details screen; it only logs the
 * scanned path and the resulting content URI under the ExternalStorage tag.
 */
package com.bellarex.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ithink.log.Logger;

class ExternalStorageScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ImageDetailsActivity activity;

    ExternalStorageScanListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.log("ExternalStorage", "Scanned " + path + ":");
		Logger.log("ExternalStorage", "-> uri=" + uri);
	}
}
