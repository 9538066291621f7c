package com.zaltalia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.ralverio.android.sdk.LokaliseSDK;
import com.zaltalia.filter2.PreferenceStore;
import com.zaltalia.models.Country;
import co.ralverio.android.sdk.library.api.APIController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendServer;
import stubserver.TranslationServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test): starts the stand-in servers, points the app's custom
 * environment and the localization SDK at them, launches the manifest's launcher activity on a fresh
 * install (or with the deep link given as -Ddeeplink=URI, and as the seeded member back in Germany, logged
 * in through the app's TokenStore, when -Dlogin=true) and follows each activity the app starts.
 * Asked for a permission, the user allows it. For every screen it prints the activity and its visible
 * texts and writes target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer().start();
        TranslationServer translations = new TranslationServer().start();
        try {
            StandInTest.pointAt(backend.url());
            LokaliseSDK.getInstance();
            APIController.getInstance().addEnvironment("Stand-in", translations.url());
            APIController.getInstance().setEnvironment("Stand-in");

            if (Boolean.getBoolean("login")) {
                new PreferenceStore(StandInTest.app().getSharedPreferences("prefs", 0)).saveCountry(Country.GERMANY);
                StandInTest.logIn();
            }
            Intent intent = launcherIntent();
            String deeplink = System.getProperty("deeplink", "");
            if (!deeplink.isEmpty()) {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deeplink));
            }
            Activity previous = null;
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                StandInTest.settle();
                show(screen, activity);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null && intent.getComponent() == null && previous != null) {
                    // the system's permission dialog: the user allows, and the screen that asked shows
                    allowPermissions(activity);
                    StandInTest.settle();
                    activity = previous;
                    show(++screen, activity);
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                previous = activity;
            }
        } finally {
            backend.stop();
            translations.stop();
        }
    }

    private static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(StandInTest.app()).grantPermissions(request.requestedPermissions);
        // all PERMISSION_GRANTED (0)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        System.out.println("    allowed: " + String.join(", ", request.requestedPermissions));
    }

    private static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(StandInTest.app().getPackageName());
        ResolveInfo launcher = StandInTest.app().getPackageManager().queryIntentActivities(main, 0).get(0);
        return main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("=== " + screen + ". " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("    " + text);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // Picasso hands its images over and fades them in on the looper's clock, which moves
            // only while the looper is idled for a while.
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                StandInTest.settle();
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(String.format("target/screens/%02d-%s.png", screen, name));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    [screenshot " + file + "]");
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
