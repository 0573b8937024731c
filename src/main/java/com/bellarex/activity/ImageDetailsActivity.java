/*
 * Shows full-size images from the static ImageList.paths in a ViewPager, starting at the page
 * given by the "position" extra. ImageDetailsPageListener keeps currentPosition and the title in
 * step with the page. confirmDelete, deleteImageFile and scanMedia serve deletion, and shareImage
 * opens a grid of share targets. The pager, the title and the delete dialog each read
 * ImageList.paths at the moment they run.
 */
package com.bellarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ithink.photowallfallsdemo.ImageList;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.controller.UMWXHandler;

/**
 * Pages through ImageList.paths from the int extra "position"; deletes and shares the image shown.
 */
public class ImageDetailsActivity extends Activity {
	Context context = this;
	UMWXHandler wxHandler;
	UMSocialService socialService = new UMSocialService();
	boolean resultChanged;
	int currentPosition;
	TextView titleText;
	ViewPager viewPager;
	PagerAdapter pagerAdapter = new ImageDetailsPagerAdapter();
	Dialog shareDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_details);
		wxHandler = new UMWXHandler(this);
		titleText = (TextView) findViewById(R.id.titleText);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ImageDetailsPageListener(this));
		// Without the extra, the viewer opens on the first image.
		currentPosition = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(currentPosition);
		// Position 2 of three paths reads 3/3, because the title is 1-based while positions are
		// 0-based.
		titleText.setText((currentPosition + 1) + "/" + ImageList.paths.size());
		findViewById(R.id.closeButton).setOnClickListener(new ImageDetailsCloseListener(this));
		findViewById(R.id.deleteButton).setOnClickListener(new ImageDetailsDeleteListener(this));
		findViewById(R.id.shareButton).setOnClickListener(new ImageDetailsShareListener(this));
	}

	/**
	 * The path is fetched when the dialog is built, so the confirm listener gets that image even
	 * if the page changes while the dialog is open; currentPosition must be a valid index here.
	 */
	void confirmDelete() {
		new AlertDialog.Builder(this).setMessage(R.string.delete_confirm)
				.setPositiveButton(android.R.string.ok,
						new ImageDeleteConfirmListener(this, ImageList.paths.get(currentPosition)))
				.setNegativeButton(android.R.string.cancel, new ImageDeleteCancelListener(this))
				.show();
	}

	void deleteImageFile(String path) {
		// Removes the media store rows whose data column equals path; the path goes in as a
		// selection argument rather than being pasted into the clause.
		getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Images.Media.DATA + "=?", new String[] { path });
	}

	void scanMedia() {
		MediaScannerConnection.scanFile(this,
				new String[] { Environment.getExternalStorageDirectory().getAbsolutePath() }, null,
				new ExternalStorageScanListener(this));
	}

	void shareImage() {
		GridView grid = new GridView(this);
		// Three columns per row. A new dialog is built on each call and kept in shareDialog,
		// replacing the earlier one.
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.share_targets)));
		grid.setOnItemClickListener(new ImageShareItemListener(this));
		shareDialog = new Dialog(this);
		shareDialog.setContentView(grid);
		shareDialog.show();
	}
}
