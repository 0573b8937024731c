package com.bellarex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start screen: lists the screens reached from the app's menus and opens the one tapped.
 */
public class DeviceListActivity extends Activity {
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.device_list_entries)));
		list.setOnItemClickListener(new DeviceListItemListener(this));
		setContentView(list);
	}
}
