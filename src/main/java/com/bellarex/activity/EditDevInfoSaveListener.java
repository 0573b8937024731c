/*
 * Save-button handler for the device-info screen.
 */
package com.bellarex.activity;

import android.view.View;

class EditDevInfoSaveListener implements View.OnClickListener {
    final EditDevInfoActivity activity;

    EditDevInfoSaveListener(EditDevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
    	// A permission of "0" makes the click do nothing; otherwise operation type 3 is set before
    	// submitOperation is called.
    	if(!activity.permission.equals("0")){
    		activity.operationType=3;
    		activity.submitOperation();
    	}
	}
}
