/*
 * Receives each VenueViewState a presenter renders, such as VenuePresenter's share state.
 */
package com.zaltalia.venueDetail;

public interface VenueView {
    void render(VenueViewState state);
}
