package co.ralverio.android.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import co.ralverio.android.sdk.library.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

/**
 * This class contains helper and utility methods used across the Lokalise SDK library.
 */
public final class LokaliseUtils {
    // Prevent instantiating this class
    private LokaliseUtils() { }

    /**
     * Constant used for pulling the font style.
     */
    public static final int[] ANDROID_ATTR_TEXT_APPEARANCE = new int[]{android.R.attr.textAppearance};

    /**
     * Null means not checked yet. Concurrent first calls may both run the lookup, but they store
     * the same value.
     */
    private static Boolean sAppCompatViewCheck;

    /**
     * Store current process name so we don't have to check it on recurring basis.
     */
    private static String CURRENT_PROCESS_NAME;

    /**
     * @return Tells whether we have support for extended v7 AppCompat views.
     */
    /*package*/ static boolean canAddV7AppCompatViews() {
        if (sAppCompatViewCheck == null) {
            try {
                Class.forName("android.support.v7.widget.AppCompatTextView");
                sAppCompatViewCheck = true;
            } catch (ClassNotFoundException ignore) {
                sAppCompatViewCheck = false;
            }
        }
        return sAppCompatViewCheck;
    }

    /**
     * Tells whether the v7 support library Toolbar is available.
     */
    private static Boolean sToolbarCheck;
    public static boolean canCheckForV7Toolbar() {
        if (sToolbarCheck == null) {
            try {
                Class.forName("android.support.v7.widget.Toolbar");
                sToolbarCheck = true;
            } catch (ClassNotFoundException ignore) {
                sToolbarCheck = false;
            }
        }
        return sToolbarCheck;
    }

    /**
     * Find current process name and cache it.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = "";

        // The cached value is returned even when it is empty, so a failed lookup is never retried.
        if (CURRENT_PROCESS_NAME != null) {
            return CURRENT_PROCESS_NAME;
        }

        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        // First of three strategies: find our own pid among the running app processes. Any
        // exception falls through to the next strategy.
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            // getRunningAppProcesses can return null, and then this strategy yields nothing.
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        } catch (Exception ignore) {}

        // Maybe we have processName still empty?
        if (TextUtils.isStringEmpty(processName)) {
            try {
                // Second strategy is a chain of reflective lookups. A missing field or method
                // throws, is ignored, and leaves processName unchanged.
                Field loadedApkField = context.getClass().getField("mLoadedApk");
                loadedApkField.setAccessible(true);
                Object loadedApk = loadedApkField.get(context);
                Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
                activityThreadField.setAccessible(true);
                Object activityThread = activityThreadField.get(loadedApk);
                processName = (String) activityThread.getClass().getDeclaredMethod("getProcessName").invoke(activityThread);
            } catch (Exception ignore) {}
        }

        // Still here? Try one last method and read from /proc/$$/cmdline
        if (TextUtils.isStringEmpty(processName)) {
            BufferedReader cmdlineReader = null;

            try {
                // ISO-8859-1 maps each byte to exactly one char, so reading char by char never
                // splits or merges bytes.
                cmdlineReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                        "iso-8859-1"));
                int c;
                StringBuilder processNameBuilder = new StringBuilder();
                // cmdline arguments are separated by NUL bytes. Reading stops at the first NUL
                // (read returns 0) or at end of stream (-1), so only the first argument, the
                // process name, is kept.
                while ((c = cmdlineReader.read()) > 0) {
                    processNameBuilder.append((char) c);
                }
                processName = processNameBuilder.toString();
            } catch (Exception ignore) {
            } finally {
                if (cmdlineReader != null) {
                    try {
                        cmdlineReader.close();
                    } catch (Exception ignore) { }
                }
            }
        }

        // Whatever the strategies produced is cached, including an empty result.
        CURRENT_PROCESS_NAME = processName;
        return processName;
    }

    public static String getMainProcessName(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext().getApplicationInfo().processName : context.getApplicationInfo().processName;
    }

    /**
     * @return True if we're on the app's main process; false otherwise (e.g. if running on a separate process).
     */
    public static boolean isMainProcess(Context context) {
        // Compares the running process name with the one declared in ApplicationInfo; any
        // secondary process gives false.
        return getCurrentProcessName(context).equals(getMainProcessName(context));
    }

    /**
     * Tries to resolve custom font path defined in the View's styles.
     */
    static String pullFontPathFromStyle(Context context, AttributeSet attrs, int[] attributeId) {
        if (attributeId == null || attrs == null) {
            return null;
        }

        String fontPathStyle = null;
        // A TypedArray must be recycled after use. The finally block does this on the early return
        // as well.
        TypedArray textAppearance = context.obtainStyledAttributes(attrs, attributeId);
        if (textAppearance != null) {
            try {
                // Index 0 reads the first attribute listed in attributeId.
                fontPathStyle = textAppearance.getString(0);
                if (!android.text.TextUtils.isEmpty(fontPathStyle)) {
                    // Yay, we got a winner.
                    return fontPathStyle;
                }
            } catch (Exception ignore) {
            } finally {
                textAppearance.recycle();
            }
        }
        return null;
    }

    /**
     * Tries to resolve custom font path defined in the View's direct TextAppearance.
     */
    static String pullFontPathFromTextAppearance(Context context, AttributeSet attrs, int[] attributeId) {
        if (attributeId == null || attrs == null) {
            return null;
        }

        int textAppearanceId = -1;

        // Try to get text appearance resource id.
        TypedArray a = context.obtainStyledAttributes(attrs, ANDROID_ATTR_TEXT_APPEARANCE);
        if (a != null) {
            try {
                // -1 is returned when the view sets no textAppearance.
                textAppearanceId = a.getResourceId(0, -1);
            } catch (Exception ignore) {
                return null;
            } finally {
                a.recycle();
            }
        }

        // Check if we could find any font path from text appearance style
        TypedArray textAppearance = context.obtainStyledAttributes(textAppearanceId, attributeId);
        if (textAppearance != null) {
            try {
                return textAppearance.getString(0);
            } catch (Exception ignore) {
            } finally {
                textAppearance.recycle();
            }
        }
        return null;
    }

    /**
     * Tries to resolve custom font path defined in the View's Theme.
     */
    static String pullFontPathFromTheme(Context context, int attributeId, int[] styleAttrId) {
        if (attributeId == -1 || styleAttrId == null)
            return null;

        final Resources.Theme theme = context.getTheme();
        final TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed through to the style resource id that
        // the theme points at.
        theme.resolveAttribute(attributeId, value, true);

        final TypedArray themeAttrs = theme.obtainStyledAttributes(value.resourceId, styleAttrId);

        try {
            return themeAttrs.getString(0);
        } catch (Exception ignore) {
            return null;
        } finally {
            themeAttrs.recycle();
        }
    }

    /**
     * Tries to resolve custom typeface attribute defined directly in the View itself (e.g. android:typeface=)
     */
    static String pullFontPathFromView(Context context, AttributeSet attrs, int[] attributeId) {
        if (attributeId == null || attrs == null) {
            return null;
        }

        String attributeName;
        try {
            // The attribute's entry name is used to read the raw attribute from the XML with no
            // namespace.
            attributeName = context.getResources().getResourceEntryName(attributeId[0]);
        } catch (Resources.NotFoundException e) {
            return null;
        }

        int resourceId = attrs.getAttributeResourceValue(null, attributeName, -1);

        // The default of -1 marks a literal value. A positive id is a string reference and is
        // resolved through resources.
        return resourceId > 0 ? context.getString(resourceId) : attrs.getAttributeValue(null, attributeName);
    }

    /**
     * Two-step lookup: the theme attribute gives a style, that style's appearanceSubId gives a
     * text appearance, and attributeId is read from the text appearance.
     */
    static String pullFontPathFromTheme(Context context, int textAppearanceId, int appearanceSubId, int[] attributeId) {
        if (textAppearanceId == -1 || attributeId == null)
            return null;

        final Resources.Theme theme = context.getTheme();
        final TypedValue value = new TypedValue();
        theme.resolveAttribute(textAppearanceId, value, true);

        final TypedArray themeAttrs = theme.obtainStyledAttributes(value.resourceId, new int[]{appearanceSubId});
        int textAppearanceToolbarId;
        try {
            textAppearanceToolbarId = themeAttrs.getResourceId(0, -1);
        } catch (Exception ignore) {
            return null;
        } finally {
            themeAttrs.recycle();
        }

        // -1 means the resolved style does not set appearanceSubId.
        if (textAppearanceToolbarId == -1) {
            // We couldn't find a font style for the toolbar
            return null;
        }

        // Pull out font path from the appearance style
        final TypedArray appearance = context.obtainStyledAttributes(textAppearanceToolbarId, attributeId);
        if (appearance != null) {
            try {
                return appearance.getString(0);
            } catch (Exception ignore) {
            } finally {
                appearance.recycle();
            }
        }
        return null;
    }
}
