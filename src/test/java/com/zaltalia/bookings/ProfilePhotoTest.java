/*
 * Drives the avatar on the bookings tab of a logged-in main screen, where a tap opens the
 * "editPhoto" dialog. The gallery test answers the pick request with a generated 2000x1500 PNG. It
 * then checks that the backend profile names an upload, that the file the app wrote to its cache
 * has been downsampled, and that the header image changed. The camera test grants the camera
 * permission and checks only the capture intent the app launches.
 */
package com.zaltalia.bookings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.soundcloud.android.crop.Crop;
import com.zaltalia.R;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.bookings.BookingsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfilePhotoTest extends BookingsTestBase {

    @Test
    public void aPhotoFromTheGalleryIsUploadedDownsampledAndShownInTheHeader() throws IOException {
        logIn();
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        ImageView avatar = bookings.getView().findViewById(R.id.user_image);
        // Waits for the first avatar so the final check can tell the uploaded picture from it by
        // identity.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable);
        Drawable seeded = avatar.getDrawable();

        avatar.performClick();
        // Item 1 of the editPhoto dialog is the gallery choice; item 0 is the camera, as the
        // second test uses.
        shadowOf(dialog(bookings, "editPhoto")).clickOnItem(1);
        ShadowActivity.IntentForResult pick = startedForResult(main, Crop.REQUEST_PICK);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // Delivers the picker's answer as RESULT_OK with the file URI of the generated picture,
        // matched against the pending pick request.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto(main)));
        // Polls the member profile until its avatarUrl names an upload, which shows the picture
        // reached the backend.
        await(() -> backendForm("GET", "customers/me", null).getAsJsonObject()
                .get("avatarUrl").getAsString().contains("/media/avatars/upload-1-"));
        // halved while both sides stay at least 640 pixels: 2000x1500 is sent as 1000x750
        BitmapFactory.Options sent = new BitmapFactory.Options();
        // Decodes only the bounds, not the pixels, of the JPEG the app left in its cache photos
        // directory.
        sent.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(main.getCacheDir(), "photos/ProfilePic.jpeg").getPath(), sent);
        assertEquals(1000, sent.outWidth);
        assertEquals(750, sent.outHeight);
        // Passes only once the header holds a bitmap drawable other than the one seen before the
        // upload.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != seeded);
    }

    @Test
    public void theCameraOptionAsksForThePermissionThenTakesThePhotoIntoTheSharedFile() {
        logIn();
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        // Granting the permission first lets the tap on item 0 go straight on to the capture
        // intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);

        bookings.getView().findViewById(R.id.user_image).performClick();
        AlertDialog options = dialog(bookings, "editPhoto");
        shadowOf(options).clickOnItem(0);
        ShadowActivity.IntentForResult capture = startedForResult(main, 8567);

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes into ProfilePicCopy.jpeg through the app's content provider, so the
        // next line requires the intent to grant write access to that URI.
        assertEquals("content://com.zaltalia.provider/photos/ProfilePicCopy.jpeg", output.toString());
        assertTrue((capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The photos cache directory exists once the capture has been started.
        assertTrue(new File(main.getCacheDir(), "photos").isDirectory());
    }

    /** A picture as the gallery hands it back. */
    private static Uri galleryPhoto(Activity activity) throws IOException {
        File file = new File(activity.getFilesDir(), "gallery.png");
        // 2000x1500 halves once to 1000x750 with both sides still at least 640; a second halving
        // would give 500x375, below that limit.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
