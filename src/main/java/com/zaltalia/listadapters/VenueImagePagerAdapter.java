/*
 * Feeds a ViewPager one full-width image per venue image. instantiateItem creates a centre-cropped
 * ImageView, starts an ImageRequest for it and adds it to the container, and destroyItem removes
 * that same view. Because the returned key is the view itself, isViewFromObject is a plain
 * identity check.
 */
package com.zaltalia.listadapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.models.VenueImage;

import java.util.List;

public class VenueImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<VenueImage> images;

    public VenueImagePagerAdapter(Context context, List<VenueImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made for every page; nothing is reused between pages.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        VenueImage image = images.get(position);
        // prefer the 1024px image, fall back to the 720px one
        ImageRequest.BUILDER.create((String) image.width1024Opt().a(image.width720()), imageView).submit();
        container.addView(imageView);
        return imageView;
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
