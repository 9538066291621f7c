/*
 * Specialises the multi-choice filter dialog for city areas. newInstance packs all cities and,
 * optionally, a current selection into the fragment arguments as parcels, and the base dialog
 * later reads them back through getAllItems and getSelectedItems. The hosting activity must
 * implement FilterDialogListener, which receives the confirmed list.
 */
package com.zaltalia.filter;

import android.app.Activity;

import b.b.a.c.b_2;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.models.CityArea;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityAreaFilterDialog extends MultiChoiceFilterDialog<CityArea> {
    public interface FilterDialogListener { void onFilterApplied(List<CityArea> cities); }
    FilterDialogListener listener;

    public static MultiChoiceFilterDialog newInstance(List<CityArea> cities, b_2<List<CityArea>> cityAreas) {
        CityAreaFilterDialog cityAreaFilterDialog = new CityAreaFilterDialog();
        ArgsBuilder args = ArgsBuilder.newBuilder();
        args.setCities(Parcels.wrap(cities));
        // The selection argument is written only when this call returns true; otherwise no
        // selection is stored.
        if (cityAreas.b()) {
            args.setCitiesSelected(Parcels.wrap(cityAreas.a()));
        }
        args.injectInto(cityAreaFilterDialog);
        return cityAreaFilterDialog;
    }

    @Override
    protected List<CityArea> getAllItems() {
        ArrayList<CityArea> cities = (ArrayList<CityArea>) Parcels.unwrap(ArgsBuilder.getCities(this));
        // Sorted with CityAreaNameComparator each time the dialog is built, and the base class's
        // click indexes refer to this sorted order.
        Collections.sort(cities, new CityAreaNameComparator());
        return cities;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with the activity's name, so a host without the interface
            // fails as soon as the dialog attaches.
            listener = (FilterDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FilterDialogListener");
        }
    }

    @Override
    protected List<CityArea> getSelectedItems() {
        return (List<CityArea>) Parcels.unwrap(ArgsBuilder.getCitiesSelected(this));
    }

    @Override
    protected void onItemsConfirmed(List<CityArea> cities) {
        listener.onFilterApplied(cities);
    }

    @Override
    protected int getTitleResId() {
        return R.string.filter_cities_dialog_title;
    }
}
