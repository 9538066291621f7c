package co.ralverio.android.sdk.library;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtils {

    /**
     * The app's version code as a string, or "0" when the package info cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static String getApplicationVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return "0";
        }
    }
}
