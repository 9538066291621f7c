/*
 * Fixed lookup from page type to the page title sent with analytics events.
 */
package com.zaltalia.tracking;

import com.zaltalia.events.PageType;

import java.util.HashMap;
import java.util.Map;

public final class TrackingPageTitles {
    public static final TrackingPageTitles INSTANCE = new TrackingPageTitles();
    private static final Map<PageType, String> pageTitles;

    static {
        HashMap<PageType, String> map = new HashMap<>();
        map.put(PageType.CHECK_IN, "3.2 Confirmation");
        map.put(PageType.LOG_IN, "1.0 Login");
        // Three list pages share one title, so their refresh hits are told apart by label rather
        // than by screen name.
        map.put(PageType.BOOKING_LIST, "2.0 Home");
        map.put(PageType.COURSE_LIST, "2.0 Home");
        map.put(PageType.VENUES, "2.0 Home");
        pageTitles = map;
    }

    private TrackingPageTitles() {
    }

    public final String getPageTitle(PageType trackingPageType) {
        // Unmapped types, and a null key, give an empty string rather than null; for example,
        // PageType.MAIN returns "".
        return pageTitles.containsKey(trackingPageType) ? pageTitles.get(trackingPageType) : "";
    }

}
