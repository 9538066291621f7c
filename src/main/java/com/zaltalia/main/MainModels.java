package com.zaltalia.main;

/**
 * The UI events the main screen's fragments post to MainViewModel for MainActivity to handle.
 */
public final class MainModels {

    private MainModels() {
    }

    /** The toolbar's menu button: open the drawer. */
    public static final class MenuClicked {
    }

    /** The QR button: check in. */
    public static final class QrClicked {
    }

    /** The QR button for a member who may not check in yet: apply (the check-in tutorial). */
    public static final class ApplyClicked {
    }

    /** Show the classes tab. */
    public static final class ShowScheduleEvent {
    }
}
