package com.zaltalia.main;

import io.reactivex.Observable;

/**
 * The main screen's binding view model, with its tabs.
 */
public class MainView {

    public enum Tab {
        COURSES,
        VENUES,
        BOOKINGS
    }

    /** Implemented by MainActivity: the selected tab, each time it changes. */
    public interface TabSource {
        Observable<Tab> tabChanges();
    }
}
