/*
 * Immutable venue model that adds phone, website and four free-text sections to the basic venue
 * attributes, filled from JSON through Gson field names. The Immutables processor generates
 * ImmutableVenue, and each Derived Opt method is computed from its raw string. Only the Opt forms
 * are written to parcels, and build turns them back into strings.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable public abstract class Venue extends VenueBasicAbs {
    /**
     * Receives the Opt forms and unwraps each with c() before passing it to the builder, so the
     * stored attributes are the raw strings that the Derived methods start from.
     */
    static Venue build(int id, String name, VenueLocation location, List<String> membershipsRequired,
                   List<VenueImage> images, List<Sport> sports, String phone, b_2<String> openingHours,
                   b_2<String> bookingLimits, b_2<String> importantInfo, b_2<String> description, String website) {
        return ImmutableVenue.builder()
                .id(id)
                .name(name)
                .location(location)
                .membershipsRequired(membershipsRequired)
                .images(images)
                .sports(sports)
                .phone(phone)
                .openingHours(openingHours.c())
                .bookingLimits(bookingLimits.c())
                .importantInfo(importantInfo.c())
                .description(description.c())
                .website(website)
                .build();
    }

    @SerializedName("openingHoursText") abstract String openingHours();

    @Value.Derived public b_2<String> openingHoursOpt() {
        final String hours = openingHours();
        // Null and the empty string both go to b_2.d(); any other text, such as "9:00-17:00", is
        // passed to b_2.c. The other three Opt methods apply the same rule.
        return (hours != null && !hours.isEmpty()) ? b_2.c(hours) : b_2.<String>d();
    }

    @SerializedName("bookingLimitsText") abstract String bookingLimits();

    @Value.Derived public b_2<String> bookingLimitsOpt() {
        final String bookingLimits = bookingLimits();
        return (bookingLimits != null && !bookingLimits.isEmpty()) ? b_2.c(bookingLimits) : b_2.<String>d();
    }

    @SerializedName("importantInfo") abstract String importantInfo();

    @Value.Derived public b_2<String> importantInfoOpt() {
        final String info = importantInfo();
        return (info != null && !info.isEmpty()) ? b_2.c(info) : b_2.<String>d();
    }

    @SerializedName("description") abstract String description();

    @Value.Derived public b_2<String> descriptionOpt() {
        final String descr = description();
        return (descr != null && !descr.isEmpty()) ? b_2.c(descr) : b_2.<String>d();
    }

    @SerializedName("phone") public abstract String phone();

    @SerializedName("website") public abstract String website();
}
