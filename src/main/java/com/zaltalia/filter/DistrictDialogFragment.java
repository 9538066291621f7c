/*
 * Multi-choice dialog for picking districts, built on MultiChoiceFilterDialog. newInstance parcels
 * the full district list into the fragment arguments, and adds the current selection only when
 * selected.b() is true. getAllItems and getSelectedItems unwrap those arguments again for the base
 * dialog. onAttach requires the host activity to implement DistrictDialogListener, and
 * onItemsConfirmed forwards the confirmed list to it.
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

public class DistrictDialogFragment extends MultiChoiceFilterDialog<CityArea> {
    public static MultiChoiceFilterDialog newInstance(List<CityArea> districts, b_2<List<CityArea>> selected) {
        DistrictDialogFragment df = new DistrictDialogFragment();
        ArgsBuilder argsBuilder = ArgsBuilder.newBuilder();
        argsBuilder.setDistricts(Parcels.wrap(districts));
        if (selected.b())
            argsBuilder.setDistrictsSelected(Parcels.wrap(selected.a()));
        argsBuilder.injectInto(df);
        return df;
    }

    @Override
    protected List<CityArea> getAllItems() {
        // The unwrapped argument is cast to ArrayList and sorted by name in place, so the stored
        // list must be an ArrayList, and the dialog shows districts alphabetically.
        ArrayList<CityArea> items = (ArrayList<CityArea>) Parcels.unwrap(ArgsBuilder.getDistricts(this));
        Collections.sort(items, new CityAreaNameComparator());
        return items;
    }

    @Override
    protected int getTitleResId() {
        return R.string.filter_districts_dialog_title;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DistrictDialogListener) activity;
        } catch (ClassCastException e) {
            // A host that lacks the listener fails as soon as it attaches, rather than later when
            // the user confirms.
            throw new ClassCastException(activity.toString()
                    + " must implement FilterDialogListener");
        }
    }

    @Override
    protected List<CityArea> getSelectedItems() {
        return (List<CityArea>) Parcels.unwrap(ArgsBuilder.getDistrictsSelected(this));
    }

    @Override
    protected void onItemsConfirmed(List<CityArea> selected) {
        mListener.onDistrictsSelected(selected);
    }

    DistrictDialogListener mListener;

    /**
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    public interface DistrictDialogListener {
        void onDistrictsSelected(List<CityArea> selected);
    }
}
