/*
 * Multi-choice dialog for picking sports, built on MultiChoiceFilterDialog. newInstance parcels
 * all sports into the fragment arguments, and adds the current selection only when selected.b() is
 * true. getAllItems and getSelectedItems read those arguments back for the base dialog. onAttach
 * requires the host activity to implement SportDialogListener, and onItemsConfirmed hands the
 * confirmed list to it.
 */
package com.zaltalia.filter;

import android.app.Activity;
import android.os.Parcelable;

import b.b.a.c.b_2;

import com.zaltalia.R;
import com.zaltalia.animation.ArgsBuilder;
import com.zaltalia.models.Sport;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportDialogFragment extends MultiChoiceFilterDialog<Sport> {

    public static MultiChoiceFilterDialog newInstance(List<Sport> sports, b_2<List<Sport>> selected) {
        SportDialogFragment df = new SportDialogFragment();
        ArgsBuilder argsBuilder = ArgsBuilder.newBuilder();
        argsBuilder.setSports(Parcels.wrap(sports));
        if (selected.b())
            argsBuilder.setSportsSelected(Parcels.wrap(selected.a()));
        argsBuilder.injectInto(df);
        return df;
    }

    @Override
    protected List<Sport> getAllItems() {
        // The argument list is cast to ArrayList and sorted by name in place, so the dialog shows
        // sports alphabetically.
        ArrayList<Sport> sports = (ArrayList<Sport>) Parcels.unwrap(ArgsBuilder.getSports(this));
        Collections.sort(sports, new SportNameComparator());
        return sports;
    }

    @Override
    protected int getTitleResId() {
        return R.string.filter_activities_dialog_title;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (SportDialogListener) activity;
        } catch (ClassCastException e) {
            // A host without the listener fails on attach rather than later, when the user
            // confirms.
            throw new ClassCastException(activity.toString()
                    + " must implement FilterDialogListener");
        }
    }

    @Override
    protected List<Sport> getSelectedItems() {
        Parcelable parcel = ArgsBuilder.getSportsSelected(this);
        // A missing selection parcel yields null rather than being unwrapped.
        return parcel == null ? null : (List<Sport>) Parcels.unwrap(parcel);
    }

    @Override
    protected void onItemsConfirmed(List<Sport> selectedSports) {
        mListener.onSportsSelected(selectedSports);
    }

    SportDialogListener mListener;

    /**
     * The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     */
    public interface SportDialogListener {
        void onSportsSelected(List<Sport> selectedSports);
    }
}
