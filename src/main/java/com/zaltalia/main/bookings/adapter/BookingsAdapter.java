/*
 * Adapter over a flat list of booked courses that picks one of two row layouts per position.
 * getItemViewType returns 0 for a course that BookingActionFactory reports as recently checked in,
 * and 1 otherwise. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * then dispatches on the holder's class to fill it from the same list entry.
 */
package com.zaltalia.main.bookings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.booking.BookingActionFactory;
import com.zaltalia.main.bookings.viewholder.BookedCourseViewholder;
import com.zaltalia.main.bookings.viewholder.BookingRecentViewholder;
import com.zaltalia.models.BookedCourse;

import java.util.List;

public class BookingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BookedCourse> items;
    private BookedCourseViewholder.OnBookingClickListener listener;

    public BookingsAdapter(List<BookedCourse> items, BookedCourseViewholder.OnBookingClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Subclasses can override this to supply a BookedCourseViewholder subclass for the regular
     * course layout.
     */
    protected BookedCourseViewholder createViewHolder(View view, BookedCourseViewholder.OnBookingClickListener listener) {
        return new BookedCourseViewholder(view, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the course layout; any other value, which is 0 from getItemViewType, gets
        // the recent check-in layout and holder.
        if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_class, parent, false);
            return createViewHolder(view, listener);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_checkin_recent, parent, false);
            return new BookingRecentViewholder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides the binding. onItemClick is the call that
        // fills a BookedCourseViewholder.
        if(holder instanceof BookedCourseViewholder) {
            ((BookedCourseViewholder) holder).onItemClick(items.get(position));
        }
        else if(holder instanceof BookingRecentViewholder) {
            ((BookingRecentViewholder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These two values must stay in step with the check in onCreateViewHolder.
        if(BookingActionFactory.isCheckedInRecently(items.get(position))) return 0;
        return 1;
    }

}
