/*
 * Supplies the viewer's pages straight from the static ImageList.paths. It builds each ImageView
 * when the pager asks for a position and removes the view when that page is destroyed.
 */
package com.bellarex.activity;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ithink.photowallfallsdemo.ImageList;

/**
 * One ImageView a path of ImageList.paths. Every page counts as changed, so notifyDataSetChanged
 * rebuilds them all after a deletion.
 */
class ImageDetailsPagerAdapter extends PagerAdapter {

	@Override
	public int getCount() {
		// The count is read live, so removing a path shrinks the pager on its next data change.
		return ImageList.paths.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(container.getContext());
		// decodeFile returns null for a missing or undecodable file, which leaves the page blank.
		image.setImageBitmap(BitmapFactory.decodeFile(ImageList.paths.get(position)));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
