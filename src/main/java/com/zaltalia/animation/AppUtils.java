/*
 * Static Android helpers for device naming, share, email, browser and dialer intents, dp
 * conversion, keyboard hiding, toasts, theme and package lookups, distance and image downsampling.
 * Most intent helpers start an activity from the caller's Context and either catch a missing
 * handler or check for one first. dpToPx and showToast use appContext() instead, so they need no
 * caller Context. downsampleImage runs on the RxJava io scheduler and reads the image twice: once
 * for its size, then to decode it at a power-of-two sample size.
 */
package com.zaltalia.animation;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import b.b.a.c.b_2;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zaltalia.USCApp;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AppUtils {

    private static String TAG = "j";

    /**
     * Skips the manufacturer when the model already starts with it (case-sensitive): manufacturer
     * "acme" with model "T1" gives "Acme T1", and model "acme T1" gives "Acme T1" alone.
     */
    public static String getDeviceName() {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      if (model.startsWith(manufacturer)) {
        return capitalize(model);
      } else {
        return capitalize(manufacturer) + " " + model;
      }
    }


    /**
     * With no app to handle ACTION_SEND, the ActivityNotFoundException is caught and nothing
     * happens.
     */
    public static void shareText(Context context, String text) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
        }
    }


    /**
     * Adding 0.5 before truncating rounds to nearest, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5
     * px.
     */
    public static int dpToPx(int dp) {
        float density = appContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only the first character is uppercased and the rest is kept; null or empty input yields "".
     */
    static String capitalize(String s) {
      if (s == null || s.length() == 0) {
        return "";
      }
      char first = s.charAt(0);
      if (Character.isUpperCase(first)) {
        return s;
      } else {
        return Character.toUpperCase(first) + s.substring(1);
      }
    }

  /**
   * msg is parsed as HTML, so markup in it is rendered rather than shown literally.
   */
  public static void showToast(String msg) {
    Toast.makeText(appContext(), Html.fromHtml(msg), Toast.LENGTH_LONG).show();
  }

  public static int getActionBarHeight(Context context) {
    int actionBarHeight = 0;
    // getDimension falls back to 0 when the theme has no actionBarSize, and recycle releases the
    // TypedArray once the value is read.
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
    actionBarHeight = (int) styledAttributes.getDimension(0, 0);
    styledAttributes.recycle();
    return actionBarHeight;
  }

    private static Context appContext() {
        return USCApp.getInstance();
    }

    public static void openUrl(Context context, String url) {
      Log.d(TAG, "open url " + url);
      String prefix = "http";
      if (!url.startsWith("http") && !url.startsWith("https")) {
        url = prefix + "://" + url;
      }
      try{
          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          context.startActivity(i);
      } catch (Exception e) {
          e.printStackTrace();
      }
    }

   public static void hideKeyboard(Context context, View editText) {
     if (editText!= null) {
       InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
       inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
     }
  }


  /**
   * Subject and text are added only when their b() returns true, taking the value from a(), and
   * the text is parsed as HTML; with no handler found by hasActivityFor, nothing starts.
   */
  public static void sendEmail(Context context, String email, b_2<String> subject, b_2<String> text) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
    if (subject.b()) {
      intent.putExtra(Intent.EXTRA_SUBJECT, subject.a());
    }

    if (text.b()) {
      intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text.a()));
    }
    if (hasActivityFor(context, intent)) {
      context.startActivity(intent);
    }
  }

  public static int getVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // The NameNotFoundException for the app's own package is rethrown unchecked, so callers get
      // a plain int.
      throw new RuntimeException("Could not get package name: " + e);
    }
  }

  private static boolean hasActivityFor(Context context, Intent i) {
    return context.getPackageManager().queryIntentActivities(i, 0).size() > 0;
  }

  public static void dial(Context context, String phone) {
    String uri = "tel:" + phone.trim() ;
    // ACTION_DIAL fills in the trimmed number without placing the call; FLAG_ACTIVITY_NEW_TASK
    // lets a non-activity Context start it.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse(uri));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }


  /**
   * Haversine distance on a sphere of radius 6371 km, inputs in degrees; one degree of latitude
   * gives 6371 × π/180 ≈ 111.2 km.
   */
  public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
      double earthRadius = 6371;
      double dLat = Math.toRadians(lat2 - lat1);
      double dLng = Math.toRadians(lng2 - lng1);
      double sindLat = Math.sin(dLat / 2);
      double sindLng = Math.sin(dLng / 2);
      double a = sindLat * sindLat
              + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * sindLng * sindLng;
      double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
      double dist = earthRadius * c;

      return dist;
  }

  public static Single<Boolean> downsampleImage(
      final ContentResolver contentResolver,
      final Uri uri,
      final File output,
      final int minSize) {
    return Single.fromCallable(() -> {

          BitmapFactory.Options opts = new BitmapFactory.Options();
          // This pass only fills outWidth and outHeight without allocating pixels; the stream is
          // reopened below because this one is consumed.
          opts.inJustDecodeBounds = true;
          try (InputStream boundsIn = contentResolver.openInputStream(uri)) {
            BitmapFactoryInstrumentation.decodeStream(boundsIn, null, opts);
          }

          int w = opts.outWidth;
          int h = opts.outHeight;

          // Halves both sides while each half stays at least minSize: 4000×3000 with minSize 700
          // goes to 2000×1500 (factor 2), then 1000×750 (factor 4), and stops since 500 < 700.
          int factor = 1;
          while (true) {
             if (w / 2 < minSize || h / 2 < minSize) {
               break;
             } else {
               w = w / 2;
               h = h / 2;
               factor = factor * 2;
             }
          }

          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inSampleSize = factor;

          try (FileOutputStream out = new FileOutputStream(output);
               InputStream in = contentResolver.openInputStream(uri)) {
            BitmapFactoryInstrumentation.decodeStream(in, null, options)
                .compress(Bitmap.CompressFormat.JPEG, 90, out);
          }
          // Emits true once the downsampled image is written; an exception from opening, decoding
          // or writing fails the result.
          return true;
        })
        .subscribeOn(Schedulers.io());

  }

}
