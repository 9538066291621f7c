/*
 * Turns an inflated layout root into its binding object. getDataBinder picks the binding class by
 * layout id, and getLayoutId turns a root view's "layout/<name>_0" tag back into that id. Each
 * case first checks that the root's tag names the same layout, so a view from another layout fails
 * loudly instead of being bound by the wrong class. Unknown layouts get null or 0. The single
 * dependency mapper from collectDependencies covers the library's own bindings.
 */
package com.zaltalia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zaltalia.binding.ActivityLoginBindingImpl;
import com.zaltalia.binding.BookingsCheckinsListBindingImpl;
import com.zaltalia.binding.CheckinCoursesBindingImpl;
import com.zaltalia.binding.CityPinBindingImpl;
import com.zaltalia.binding.CoursesBindingImpl;
import com.zaltalia.binding.CoursesListBindingImpl;
import com.zaltalia.binding.MainActivityBindingImpl;
import com.zaltalia.binding.TextBindingImpl;
import com.zaltalia.binding.VenueDetailBindingImpl;
import com.zaltalia.binding.VenuesBindingImpl;

import java.util.Collections;
import java.util.List;

/** Normally generated: maps the app's binding layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Binding classes are paired with layouts case by case, not by name: activity_main gives
     * MainActivityBindingImpl and snippet_account_status gives TextBindingImpl. Any id not listed
     * returns null rather than throwing.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                checkTag(view, "activity_login");
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_main:
                checkTag(view, "activity_main");
                return new MainActivityBindingImpl(component, view);
            case R.layout.activity_venue:
                checkTag(view, "activity_venue");
                return new VenueDetailBindingImpl(component, view);
            case R.layout.fragment_bookings_checkins_list:
                checkTag(view, "fragment_bookings_checkins_list");
                return new BookingsCheckinsListBindingImpl(component, view);
            case R.layout.fragment_checkin_courses:
                checkTag(view, "fragment_checkin_courses");
                return new CheckinCoursesBindingImpl(component, view);
            case R.layout.fragment_courses:
                checkTag(view, "fragment_courses");
                return new CoursesBindingImpl(component, view);
            case R.layout.fragment_courses_list:
                checkTag(view, "fragment_courses_list");
                return new CoursesListBindingImpl(component, view);
            case R.layout.fragment_venues_list:
                checkTag(view, "fragment_venues_list");
                return new VenuesBindingImpl(component, view);
            case R.layout.snippet_account_status:
                checkTag(view, "snippet_account_status");
                return new TextBindingImpl(component, view);
            case R.layout.view_city_pin:
                checkTag(view, "view_city_pin");
                return new CityPinBindingImpl(component, view);
            default:
                return null;
        }
    }

    /**
     * Throws unless the root's tag is exactly "layout/" + layout + "_0"; for layout
     * "activity_venue" that is "layout/activity_venue_0". A view with no tag has a null tag, which
     * never equals the string, so it also throws, with "Received: null" in the message.
     */
    private static void checkTag(View view, String layout) {
        Object tag = view.getTag();
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout has a <merge> root
        return null;
    }

    /**
     * Inverse of getDataBinder's switch: "layout/fragment_courses_0" gives
     * R.layout.fragment_courses, which getDataBinder then turns into a CoursesBindingImpl. A null
     * tag and any tag not listed give 0, meaning no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_venue_0": return R.layout.activity_venue;
            case "layout/fragment_bookings_checkins_list_0": return R.layout.fragment_bookings_checkins_list;
            case "layout/fragment_checkin_courses_0": return R.layout.fragment_checkin_courses;
            case "layout/fragment_courses_0": return R.layout.fragment_courses;
            case "layout/fragment_courses_list_0": return R.layout.fragment_courses_list;
            case "layout/fragment_venues_list_0": return R.layout.fragment_venues_list;
            case "layout/snippet_account_status_0": return R.layout.snippet_account_status;
            case "layout/view_city_pin_0": return R.layout.view_city_pin;
            default: return 0;
        }
    }

    /**
     * For example, 0 gives "_all" and any other id, such as 3, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // there is no BR class; 0 is always _all
        return localId == 0 ? "_all" : null;
    }

    /**
     * Each call returns a new one-element list holding the data binding library's base adapters
     * mapper, so layouts bound through that mapper are resolved alongside this app's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
