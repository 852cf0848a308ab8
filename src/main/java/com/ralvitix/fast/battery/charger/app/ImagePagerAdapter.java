/*
 * Pager adapter with one image page for each entry of the fragment's screenDrawables array. Each
 * page is inflated from pager_item, given the drawable at its position and added to the container.
 * destroyItem and isViewFromObject cast the page object to LinearLayout.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ImagePagerAdapter extends PagerAdapter {

	Context context;
	LayoutInflater inflater;
	final ChargerFragment fragment;

	public ImagePagerAdapter(ChargerFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// attachToRoot is false because the view is added to the container a few lines below.
		View itemView = inflater.inflate(R.layout.pager_item, container, false);

		ImageView imgView = (ImageView) itemView.findViewById(R.id.imageView);
		imgView.setImageResource(fragment.screenDrawables[position]);

		container.addView(itemView);

		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView((LinearLayout) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((LinearLayout) object);
	}

	@Override
	public int getCount() {
		// The page count follows the array's current length.
		return fragment.screenDrawables.length;
	}

}
