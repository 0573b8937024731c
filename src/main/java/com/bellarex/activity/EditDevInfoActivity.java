/*
 * Reads a new device name and hands it to EditDevInfoSubmitTask on a worker thread.
 * EditDevInfoHandler then shows the outcome on the UI thread. The task reads name, operationType
 * and context from these fields and posts its result code through handler.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

/**
 * Renames the device chosen in UserInfoBean.
 */
public class EditDevInfoActivity extends Activity {
	Context context = this;
	Handler handler = new EditDevInfoHandler(this);
	String permission;
	int operationType;
	String name;
	EditText nameInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_dev_info);
		String extra = getIntent().getStringExtra("permission");
		// A missing extra becomes the empty string, so permission is never null.
		permission = extra == null ? "" : extra;
		nameInput = (EditText) findViewById(R.id.nameInput);
		findViewById(R.id.saveButton).setOnClickListener(new EditDevInfoSaveListener(this));
		findViewById(R.id.backButton).setOnClickListener(new EditDevInfoActionListener(this));
	}

	void handleAction() {
		finish();
	}

	void submitOperation() {
		// The name is trimmed before the thread starts, so the task reads a settled value: "
		// Bedroom " is sent as "Bedroom".
		name = nameInput.getText().toString().trim();
		new Thread(new EditDevInfoSubmitTask(this)).start();
	}
}
