/*
 * Builds the text for sharing a venue and hands it to the attached VenueView. shareVenue fills a
 * localized format string with the venue's name, an address line and a web link. It then renders a
 * VenueViewState that asks the view to show the share intent, and does nothing if no view is
 * attached.
 */
package com.zaltalia.venueDetail;

import com.zaltalia.R;
import com.zaltalia.base.BasePresenter;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.di.BaseUrlProvider2;
import com.zaltalia.models.Venue;
import com.zaltalia.models.VenueLocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import javax.inject.Inject;

public final class VenuePresenter extends BasePresenter<VenueView> {
    private final LocalizedStrings resourcesProvider;
    private final BaseUrlProvider2 webUrlProvider;

    @Inject
    public VenuePresenter(LocalizedStrings resourcesProvider, BaseUrlProvider2 webUrlProvider) {
        super();

        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(webUrlProvider, "webUrlProvider");
        this.resourcesProvider = resourcesProvider;
        this.webUrlProvider = webUrlProvider;
    }

    public final void shareVenue(Venue venue) {
        Intrinsics.checkParameterIsNotNull(venue, "venue");
        String text = resourcesProvider.getLocalizedString(R.string.venue_share_text);
        StringCompanionObject strFormat = StringCompanionObject.INSTANCE;
        VenueLocation location = venue.location();
        Intrinsics.checkExpressionValueIsNotNull(location, "venue.location()");
        String venueUrl = venueUrl(venue.id());
        // The arguments are positional, name then address then URL, so the venue_share_text
        // resource must use its placeholders in that order.
        String format = String.format(text, Arrays.copyOf(new Object[] { venue.name(), formatAddress(location), venueUrl }, 3));
        Intrinsics.checkExpressionValueIsNotNull((Object)format, "java.lang.String.format(format, *args)");
        VenueView view = getView();
        if(view != null) {
            view.render(new VenueViewState(true, format));
        }
    }

    /**
     * Passes the relative path to webUrlProvider to be joined with its base; for example, venueId
     * 42 gives "venues/42".
     */
    private final String venueUrl(int venueId) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("venues").append("/").append(Integer.valueOf(venueId));
        return webUrlProvider.urlWithSuffix(urlBuilder.toString());
    }

    /**
     * Joins street, zip code and city name with a comma and a space, for example "Main St 1,
     * 12345, Springfield".
     */
    private final String formatAddress(VenueLocation venue) {
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(venue.street()).append(", ").append(venue.zipCode()).append(", ").append(venue.city().name());
        return addressBuilder.toString();
    }
}
