/*
 * Declares the venue detail screen's binding as a set of final widget references: an included
 * binding for the account status, the image pagers and page indicator, a MapView, text views for
 * the title, address, price, rating, hours, description, category, review count and distance,
 * several containers and the toolbar. The constructor passes the root view and local field count
 * to ViewDataBinding, then stores the widgets. Some fields take parameters with other names, so
 * check the assignments before reordering arguments.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class VenueDetailBinding extends ViewDataBinding {
  // views
  public final TextBindingBase accountStatus;
  public final AppCompatImageView venueImageView;
  public final TextView venueTitle;
  public final LinearLayout infoContainer;
  public final RelativeLayout mapContainer;
  public final TextView addressText;
  public final TextView priceText;
  public final TextView ratingText;
  public final ViewPager imagePager;
  public final TabLayout imageTabs;
  public final AppCompatImageButton backButton;
  public final ViewPager secondaryPager;
  public final CirclePageIndicator pageIndicator;
  public final TextView openingHoursText;
  public final TextView descriptionText;
  public final MapView mapView;
  public final LinearLayout amenitiesContainer;
  public final TextView categoryText;
  public final TextView reviewCountText;
  public final TextView distanceText;
  public final ProgressBar loadingIndicator;
  public final AppCompatImageView favoriteIcon;
  public final LinearLayout sportsContainer;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Twelve parameters are TextViews and two are ViewPagers, so an argument shifted within either
   * group still compiles but stores the wrong widget.
   */
  protected VenueDetailBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      TextBindingBase toolbarLayout,
      AppCompatImageView venueImageView,
      TextView venueTitle,
      TextView venueTitle2,
      LinearLayout infoContainer,
      ImageView loadingIndicator,
      RelativeLayout mapContainer,
      TextView addressText,
      ImageView contentContainer,
      TextView priceText,
      TextView ratingText,
      ViewPager imagePager,
      TabLayout imageTabs,
      AppCompatImageButton backButton,
      ViewPager secondaryPager,
      CirclePageIndicator pageIndicator,
      TextView openingHoursText,
      TextView descriptionText,
      MapView mapView,
      LinearLayout amenitiesContainer,
      TextView categoryText,
      TextView reviewCountText,
      TextView distanceText,
      ProgressBar loadingIndicator2,
      AppCompatImageView favoriteIcon,
      LinearLayout contentContainer2,
      Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout2,
      TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    // accountStatus is filled from the parameter named toolbarLayout, whose type is
    // TextBindingBase, not a layout widget.
    this.accountStatus = toolbarLayout;
      // Runs after the assignment so that the stored reference is the one registered.
      setContainedBinding(this.accountStatus);
    this.venueImageView = venueImageView;
    this.venueTitle = venueTitle;
    this.infoContainer = infoContainer;
    this.mapContainer = mapContainer;
    this.addressText = addressText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.imagePager = imagePager;
    this.imageTabs = imageTabs;
    this.backButton = backButton;
    this.secondaryPager = secondaryPager;
    this.pageIndicator = pageIndicator;
    this.openingHoursText = openingHoursText;
    this.descriptionText = descriptionText;
    this.mapView = mapView;
    this.amenitiesContainer = amenitiesContainer;
    this.categoryText = categoryText;
    this.reviewCountText = reviewCountText;
    this.distanceText = distanceText;
    // This is the ProgressBar parameter loadingIndicator2, not the ImageView parameter named
    // loadingIndicator.
    this.loadingIndicator = loadingIndicator2;
    this.favoriteIcon = favoriteIcon;
    // sportsContainer takes the LinearLayout parameter contentContainer2.
    this.sportsContainer = contentContainer2;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
