/*
 * Square sport icon for a LinearLayout row, with a fixed size, padding, right margin and
 * background, and its image loaded from a URI.
 */
package com.zaltalia.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.image.ImageRequest;

public class SportIconView extends AppCompatImageView {

    public SportIconView(final Context context, final String uri) {
        // The two-argument form uses the large size.
        this(context, uri, false);
    }

    public SportIconView(final Context context, final String uri, final boolean isSmall) {
        super(context);

        setScaleType(ScaleType.CENTER_INSIDE);

        // A small icon is 24dp with 4dp padding, leaving a 16dp image area. A large one is 30dp
        // with 6dp padding, leaving 18dp.
        int padding = AppUtils.dpToPx(isSmall ? 4 : 6);
        setPadding(padding, padding, padding, padding);

        int sideLength = AppUtils.dpToPx(isSmall ? 24 : 30);
        // Because these are LinearLayout params, the view expects a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sideLength, sideLength);
        params.setMargins(0, 0, AppUtils.dpToPx(4), 0);
        setLayoutParams(params);
        setBackgroundResource(R.drawable.sport_bg);

        ImageRequest.BUILDER
            .create(uri, this)
            .submit();

    }
}
