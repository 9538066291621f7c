/*
 * Dialog fragment that opens a platform date picker on a given day, limits it to a min–max range
 * and reports the chosen date to a listener set from outside. setDates and setOnDateSetListener
 * must both be called before the dialog is created, because onCreateDialog reads their values.
 */
package com.zaltalia.main.courses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.zaltalia.base.CachedDialogFragment;

import timber.log.Timber;

import java.util.Calendar;

public class CourseDatePickerDialogFragment extends CachedDialogFragment {
    private int day;
    private int month;
    private int year;
    private Calendar minDate, maxDate;
        @Override
    public Dialog onCreateDialog(Bundle bundle) {
            Timber.d("mOnDateSetListener %s",mOnDateSetListener );
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),mOnDateSetListener,year,month,day);
        // minDate and maxDate are dereferenced here, so setDates must have run first; the bounds
        // are passed as epoch milliseconds taken from the given Calendars.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            return datePickerDialog;
        }

    private DatePickerDialog.OnDateSetListener mOnDateSetListener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDaySetListener)
    {
        this.mOnDateSetListener = onDaySetListener;
    }

    public void setDates(Calendar current, Calendar min, Calendar max){
        day = current.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, with January as 0, which is what DatePickerDialog expects,
        // so the month is stored without any adjustment.
        month = current.get(Calendar.MONTH);
        year = current.get(Calendar.YEAR);
        this.minDate = min;
        this.maxDate = max;
    }

}
