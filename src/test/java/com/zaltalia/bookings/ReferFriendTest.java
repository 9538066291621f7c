/*
 * Covers the refer-a-friend screen opened from the bookings tab and the tooltip that points to it.
 * The first test registers two fake ACTION_SEND apps, builds ReferFriendActivity from the intent
 * the tab started, then checks long-press copying and the share chooser. The chooser gives the
 * mail app message/rfc822 with a subject and the chat app plain text without one. The second test
 * builds the screen with no intent and no login, then checks that neither action does anything.
 * The third checks that the tooltip shows once and does not return on a later main screen.
 */
package com.zaltalia.bookings;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.main.MainActivity;
import com.zaltalia.main.bookings.BookingsFragment;
import com.zaltalia.main.referfriend.ReferFriendActivity;
import com.zaltalia.ui.customview.tooltip.Tooltip;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReferFriendTest extends BookingsTestBase {

    @Test
    public void theReferralCodeIsShownCopiedOnLongPressAndSharedWithMailAppsGettingASubject() {
        logIn();
        MainActivity main = openMainScreen();
        BookingsFragment bookings = openBookingsTab(main);
        bookings.getView().findViewById(R.id.refer_friend_button).performClick();
        // The started intent is kept so the activity below is built with the same extras the app
        // passed.
        Intent started = started(main, ReferFriendActivity.class);

        // Registered before the share button is tapped, so the app finds two ACTION_SEND handlers
        // to build per-app intents for.
        shareTarget("com.example.mail", "com.example.mail.ComposeMailActivity");
        shareTarget("com.example.chat", "com.example.chat.ShareActivity");
        ReferFriendActivity referFriend = Robolectric.buildActivity(ReferFriendActivity.class, started).setup().get();
        TextView code = referFriend.findViewById(R.id.referral_code_text);
        // The code arrives asynchronously, so the long press waits until it is shown.
        await(() -> "ANNA-7Q2K".contentEquals(code.getText()));

        code.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) referFriend.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ANNA-7Q2K", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        referFriend.findViewById(R.id.referral_share_button).performClick();
        // The share button starts a chooser, not a plain send; the predicate picks the chooser out
        // among the started activities.
        Intent chooser = started(referFriend, intent -> Intent.ACTION_CHOOSER.equals(intent.getAction()));
        Map<String, Intent> byPackage = new HashMap<>();
        // The chooser carries one intent as EXTRA_INTENT and the rest as EXTRA_INITIAL_INTENTS.
        // Indexing all of them by package finds each app's intent whatever the order.
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        byPackage.put(first.getPackage(), first);
        for (Parcelable each : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            byPackage.put(((Intent) each).getPackage(), (Intent) each);
        }
        String link = "https://www.fitness.example/invite/ANNA-7Q2K";
        Intent mail = byPackage.get("com.example.mail");
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Join me on Zaltalia", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body is a string resource formatted with the invite link. The chat text below
        // is a fixed prefix followed by the link.
        assertEquals(referFriend.getString(R.string.refer_friend_email_body, link), mail.getStringExtra(Intent.EXTRA_TEXT));
        Intent chat = byPackage.get("com.example.chat");
        assertEquals("text/plain", chat.getType());
        assertEquals("Join me on Zaltalia: " + link, chat.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(chat.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void beforeTheMemberLoadsTheCodeAndTheShareButtonDoNothing() {
        // Built without an intent and without logging in, so no referral code is loaded.
        ReferFriendActivity referFriend = Robolectric.buildActivity(ReferFriendActivity.class).setup().get();

        referFriend.findViewById(R.id.referral_code_text).performLongClick();
        referFriend.findViewById(R.id.referral_share_button).performClick();
        // Runs any work posted to the main looper, so a delayed copy or chooser start would
        // already have happened before the asserts.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) referFriend.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());
        assertNull(shadowOf(referFriend).getNextStartedActivity());
    }

    /**
     * Adds an activity that handles ACTION_SEND for text/plain in the default category.
     * addDataType declares a checked MalformedMimeTypeException, which is rethrown as an
     * AssertionError.
     */
    private static void shareTarget(String packageName, String activityName) {
        ComponentName component = new ComponentName(packageName, activityName);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("text/plain");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theReferAFriendTooltipShowsOnceOverTheBookingsTab() {
        logIn();
        MainActivity main = openMainScreen();
        openBookingsTab(main);
        // A one-element array lets the lambda given to await store the tooltip it found.
        Tooltip[] tooltip = new Tooltip[1];
        await(() -> (tooltip[0] = tooltip(main)) != null);
        assertNotNull(shown(tooltip[0], 0, "Refer a friend"));
        assertNotNull(shown(tooltip[0], 0, "Invite your friends to Zaltalia and train together."));

        TextView gotIt = shown(tooltip[0], 0, "Got it");
        gotIt.performClick();
        // After Got it, the tooltip is gone from the content view straight away.
        assertNull(tooltip(main));

        // a later visit: the tab's member and its showing come again, the tooltip does not
        MainActivity later = openMainScreen();
        BookingsFragment again = openBookingsTab(later);
        // Waiting for the member name means the tab has loaded as far as when the tooltip first
        // appeared, so its absence after idling means something.
        await(() -> text(again.getView(), R.id.user_name).equals("Anna Berger"));
        ShadowLooper.idleMainLooper();
        assertNull(tooltip(later));
    }

    /**
     * Scans only the direct children of the activity's content frame and returns the first
     * Tooltip, or null when there is none.
     */
    private static Tooltip tooltip(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof Tooltip) {
                return (Tooltip) child;
            }
        }
        return null;
    }
}
