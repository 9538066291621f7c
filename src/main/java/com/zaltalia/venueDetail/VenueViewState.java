/*
 * Value object that tells a VenueView whether to show the venue share intent and with which text;
 * equality, hashing and printing all use both fields.
 */
package com.zaltalia.venueDetail;

import kotlin.jvm.internal.Intrinsics;

public final class VenueViewState {
    private final boolean showVenueShareIntent;
    private final String venueShareIntentText;

    public VenueViewState(boolean showVenueShareIntent, String venueShareIntentText) {
        // The text must be non-null; the Kotlin check throws at construction otherwise, so later
        // code need not test it.
        Intrinsics.checkParameterIsNotNull(venueShareIntentText, "venueShareIntentText");
        this.showVenueShareIntent = showVenueShareIntent;
        this.venueShareIntentText = venueShareIntentText;
    }

    public final boolean showVenueShareIntent() {
        return this.showVenueShareIntent;
    }

    public final String venueShareIntentText() {
        return this.venueShareIntentText;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once; otherwise both the flag and the text must
        // match, with areEqual handling nulls.
        if(this != other) {
            if(other instanceof VenueViewState) {
                VenueViewState state = (VenueViewState)other;
                if(this.showVenueShareIntent == state.showVenueShareIntent && Intrinsics.areEqual((Object)this.venueShareIntentText, (Object)state.venueShareIntentText)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 or 0 for the flag, times 31, plus the text's hash; for example, true with
        // "a" gives 31 + 97 = 128.
        int showHash = this.showVenueShareIntent ? 1 : 0;
        if(showHash != 0) {
            showHash = 1;
        }

        int result = showHash * 31;
        String text = this.venueShareIntentText;
        int textHash;
        if(text != null) {
            textHash = text.hashCode();
        } else {
            textHash = 0;
        }

        return result + textHash;
    }

    @Override
    public String toString() {
        return "VenueViewState(showVenueShareIntent=" + this.showVenueShareIntent + ", venueShareIntentText=" + this.venueShareIntentText + ")";
    }
}
