/*
 * Supplies ViewPager pages for a list of image file names, each page an inflated layout whose
 * ImageView loads the file at directory followed by the name. Pages are created on demand and
 * removed when the pager discards them. The page view itself is the key object, which
 * isViewFromObject matches by identity.
 */
package com.weldetra.paint.draw;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class GalleryAdapter extends PagerAdapter {

	Context mContext;
	String[] images;
	String directory;
	
	
	public GalleryAdapter(Context context, String[] images_name, String dir) {
		mContext = context;
		images = images_name;
		directory  = dir;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
	
	@Override
	public int getCount() {
		return (images != null? images.length :0);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(com.tongliang.draw.R.layout.image, null , false);
		ImageView imageView =(ImageView) rootView.findViewById(com.tongliang.draw.R.id.iv_gallery_image);
		rootView.setTag(imageView);
		// The path is the two strings joined as they are, for example "/sdcard/pics/" plus
		// "a.png"; a null array yields no pages because getCount is 0.
		imageView.setImageURI(Uri.parse(directory + images[position]));
		((ViewPager)container).addView(rootView,0);
		return rootView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
