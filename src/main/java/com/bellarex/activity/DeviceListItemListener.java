/*
 * Turns a tap in DeviceListActivity's list into an Intent for the screen at the same index and
 * starts it from that activity.
 */
package com.bellarex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the screen of the tapped entry, in the order of device_list_entries.
 */
class DeviceListItemListener implements AdapterView.OnItemClickListener {
	/**
	 * Index i must name the screen of entry i of device_list_entries; a position of 5 or more
	 * throws.
	 */
	static final Class<?>[] SCREENS = { ForgotPassWordActivity.class, InitDeviceActivity.class,
			EditDevInfoActivity.class, AboutActivity.class, HelpActivity.class };
	final DeviceListActivity activity;

	DeviceListItemListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, SCREENS[position]));
	}
}
