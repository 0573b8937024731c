/*
 * Click handler that passes every click on its view to the device-info screen's handleAction,
 * whichever view was clicked.
 */
package com.bellarex.activity;

import android.view.View;

class EditDevInfoActionListener implements View.OnClickListener {
    final EditDevInfoActivity activity;

    EditDevInfoActionListener(EditDevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.handleAction();
	}
}
