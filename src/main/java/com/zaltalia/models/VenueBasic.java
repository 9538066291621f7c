/*
 * Immutable venue summary that has no attributes beyond VenueBasicAbs. build assembles it through
 * the generated builder in a single call from values gathered beforehand.
 */
package com.zaltalia.models;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable public abstract class VenueBasic extends VenueBasicAbs {
    static ImmutableVenueBasic build(int id, String name, VenueLocation location, List<String> membershipsRequired,
                     List<VenueImage> images, List<Sport> sports) {
        return ImmutableVenueBasic.builder()
                .id(id)
                .name(name)
                .location(location)
                .membershipsRequired(membershipsRequired)
                .images(images)
                .sports(sports)
                .build();
    }
}
