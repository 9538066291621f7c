/*
 * Wraps a Bundle so screen arguments can be set by chained setters and then attached to a Fragment
 * with injectInto or to an Intent with applyTo. Static getters read the same keys back from an
 * Activity's launch intent or a Fragment's arguments. When the intent or arguments are absent,
 * they fall back to null, 0, false or "". Setter and getter must agree on each key string, so
 * renaming a key means changing both sides.
 */
package com.zaltalia.animation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.zaltalia.models.Country;

import java.io.Serializable;

public class ArgsBuilder {

  /**
   * Every setter writes into this one Bundle, which is never replaced after construction.
   */
  private Bundle bundle;

  /**
   * Rejecting null here lets every later put and attach use the bundle unchecked.
   */
  public ArgsBuilder(Bundle bundle) {
    if(bundle == null) {
      throw new IllegalArgumentException("Bundle must not be null.");
    }
    this.bundle = bundle;
  }


  public static ArgsBuilder of(Bundle bundle) {
    return new ArgsBuilder(bundle);
  }

  /**
   * Starts from an empty Bundle, whereas of() adds to an existing one and keeps its entries.
   */
  public static ArgsBuilder newBuilder() {
    return of(new Bundle());
  }


  /**
   * Returning the same fragment lets creation and argument setup sit in one expression.
   */
  public <T extends Fragment> T injectInto(T fragment) {
    fragment.setArguments(this.bundle);
    return fragment;
  }

  /**
   * Entries are merged into the intent's extras; a key already present there is overwritten.
   */
  public void applyTo(Intent intent) {
    intent.putExtras(this.bundle);
  }


  public static String getUrl(Activity activity) {
    return activity.getIntent() == null ? null : activity.getIntent().getStringExtra("url");
  }

  public static int getVenueId(Activity activity) {
    // Returns 0 both with no intent and with the extra missing, so 0 cannot be told apart from an
    // absent id.
    return activity.getIntent() != null ? activity.getIntent().getIntExtra("venueId", 0) : 0;
  }

  public static String getVenueSlug(Activity activity) {
    return activity.getIntent() == null ? null : activity.getIntent().getStringExtra("venueSlug");
  }

  public static boolean hasUrl(Activity activity) {
    return activity.getIntent() != null && activity.getIntent().hasExtra("url");
  }

  public static boolean hasUrl(Intent intent) {
    return intent.hasExtra("url");
  }

  /**
   * Checking hasExtra first ensures getExtras() is non-null before getParcelable runs.
   */
  public static Parcelable getConfirmationFrom(Activity activity) {
    return activity.getIntent() != null && activity.getIntent().hasExtra("confirmation")
        ? (Parcelable) activity.getIntent().getExtras().getParcelable("confirmation")
        : null;
  }

  public static String getUrl(Intent intent) {
    return intent.getStringExtra("url");
  }

  public static String getMessage(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getString("message");
  }

  public static boolean isShowStarttimeSlider(Activity activity) {
    return activity.getIntent() != null
        ? activity.getIntent().getBooleanExtra("showStarttimeSlider", false)
        : false;
  }

  public static boolean hasVenueSlug(Activity activity) {
    return activity.getIntent() != null && activity.getIntent().hasExtra("venueSlug");
  }

  public static Parcelable getConfirmation(Fragment fragment) {
    return fragment.getArguments() == null
        ? null
        : fragment.getArguments().getParcelable("confirmation");
  }

  public static Country getCountry(Fragment fragment) {
    return fragment.getArguments() == null
        ? null
        : (Country) fragment.getArguments().getSerializable("country");
  }

  public static Parcelable getCities(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("cities");
  }

  public static Parcelable getCitiesSelected(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("citiesSelected");
  }

  public static Parcelable getDistricts(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("districts");
  }

  public static Parcelable getDistrictsSelected(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("districtsSelected");
  }

  public static Parcelable getSports(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("sports");
  }

  public static Parcelable getSportsSelected(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("sportsSelected");
  }

  public static Parcelable getCourseDetail(Fragment fragment) {
    return fragment.getArguments() == null ? null : fragment.getArguments().getParcelable("course_detail");
  }

  /**
   * Unlike the Activity overload, missing arguments give "" here, but arguments without the key
   * still give null from getString.
   */
  public static String getVenueSlug(Fragment fragment) {
    return fragment.getArguments() == null ? "" : fragment.getArguments().getString("venueSlug");
  }


  /**
   * Each setter stores under the key its getter reads, e.g. setCities writes "cities" for
   * getCities(Fragment), and returns this for chaining.
   */
  public ArgsBuilder setVenueSlug(String venueSlug) {
    return putString("venueSlug", venueSlug);
  }

  public ArgsBuilder setUrl(String url) {
    return putString("url", url);
  }

  public ArgsBuilder setMessage(String message) {
    return putString("message", message);
  }

  public ArgsBuilder setConfirmation(Parcelable confirmation) {
    return putParcelable("confirmation", confirmation);
  }

  public ArgsBuilder setCountry(Country country) {
    return putSerializable("country", country);
  }

  public ArgsBuilder setCities(Parcelable cities) {
    return putParcelable("cities", cities);
  }

  public ArgsBuilder setCitiesSelected(Parcelable citiesSelected) {
    return putParcelable("citiesSelected", citiesSelected);
  }

  public ArgsBuilder setDistricts(Parcelable districts) {
    return putParcelable("districts", districts);
  }

  public ArgsBuilder setDistrictsSelected(Parcelable districtsSelected) {
    return putParcelable("districtsSelected", districtsSelected);
  }

  public ArgsBuilder setShowStarttimeSlider(boolean showStarttimeSlider) {
    return putBoolean("showStarttimeSlider", showStarttimeSlider);
  }

  public ArgsBuilder setCourseDetail(Parcelable courseDetail) {
    return putParcelable("course_detail", courseDetail);
  }

  public ArgsBuilder setSports(Parcelable sports) {
    return putParcelable("sports", sports);
  }

  public ArgsBuilder setSportsSelected(Parcelable sportsSelected) {
    return putParcelable("sportsSelected", sportsSelected);
  }


  /**
   * Sets "firstStart" to true; no method here writes it false.
   */
  public ArgsBuilder markFirstStart() {
    return putBoolean("firstStart", true);
  }


  /**
   * Each put replaces any earlier value for the same key, so the later setter call wins.
   */
  private ArgsBuilder putBoolean(String key, boolean value) {
    bundle.putBoolean(key, value);
    return this;
  }

  private ArgsBuilder putParcelable(String key, Parcelable value) {
    bundle.putParcelable(key, value);
    return this;
  }

  private ArgsBuilder putSerializable(String key, Serializable value) {
    bundle.putSerializable(key, value);
    return this;
  }

  private ArgsBuilder putString(String key, String value) {
    bundle.putString(key, value);
    return this;
  }
}
