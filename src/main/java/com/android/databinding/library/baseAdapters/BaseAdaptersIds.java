/*
 * Holds resource ids as int constants, one per resource entry name, for the data binding base
 * adapters to refer to. Since each is a static final int with a literal value, the compiler copies
 * the number into every class that uses it, so changing a value only takes effect in callers after
 * they are recompiled.
 */
package com.android.databinding.library.baseAdapters;

/**
 * Resource ids used by the data binding base adapters.
 */
public final class BaseAdaptersIds {
    /**
     * Constants are kept in ascending value order, which here matches the alphabetical order of
     * their names; keeping both orders makes a new or duplicated id easy to spot.
     */
    public static final int action_container = 2131296272;
    public static final int action_divider = 2131296276;
    public static final int action_image = 2131296278;
    public static final int action_text = 2131296287;
    public static final int actions = 2131296288;
    public static final int async = 2131296302;
    public static final int blocking = 2131296307;
    public static final int chronometer = 2131296345;
    public static final int dataBinding = 2131296380;
    public static final int forever = 2131296451;
    public static final int icon = 2131296458;
    public static final int icon_group = 2131296460;
    public static final int info = 2131296468;
    public static final int italic = 2131296474;
    public static final int line1 = 2131296480;
    public static final int line3 = 2131296481;
    public static final int normal = 2131296557;
    public static final int notification_background = 2131296558;
    public static final int notification_main_column = 2131296559;
    public static final int notification_main_column_container = 2131296560;
    public static final int onAttachStateChangeListener = 2131296561;
    public static final int onDateChanged = 2131296562;
    public static final int right_icon = 2131296595;
    public static final int right_side = 2131296596;
    public static final int text = 2131296660;
    public static final int text2 = 2131296661;
    public static final int textWatcher = 2131296665;
    public static final int time = 2131296670;
    public static final int title = 2131296671;
}
