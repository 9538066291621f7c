/*
 * Lists courses followed by one trailing not-found row. Rows of view type 0 inflate listitem_class
 * with a CourseNoVenueViewholder and are bound to the course at their position. The single type 1
 * row at the end inflates listitem_check_in_not_found with its own listener and receives no data.
 */
package com.zaltalia.listadapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CheckInNotListedViewholder;
import com.zaltalia.adapters.viewholders.CourseNoVenueViewholder;
import com.zaltalia.adapters.viewholders.CourseViewholder;
import com.zaltalia.models.Course;

import java.util.List;

public class CourseWithNotFoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Course> courses;
    private CourseViewholder.CourseClickListener courseClickListener;
    private CheckInNotListedViewholder.NotListedListener notFoundClickListener;

    public CourseWithNotFoundAdapter(List<Course> courses, CourseViewholder.CourseClickListener courseClickListener, CheckInNotListedViewholder.NotListedListener notFoundClickListener) {
        this.courses = courses;
        this.courseClickListener = courseClickListener;
        this.notFoundClickListener = notFoundClickListener;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    // one extra row at the end for the "not found" item
    @Override
    public int getItemCount() {
        return (courses.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With three courses the count is 4, so position 3 is the not-found row and positions 0 to
        // 2 are courses. An empty list gives just that row, at position 0.
        if (position == getItemCount() - 1) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check skips the not-found row, whose position equals courses.size() and would
        // be out of range for courses.get.
        if (holder instanceof CourseNoVenueViewholder)
            ((CourseNoVenueViewholder) holder).bind(courses.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_class, parent, false);
            return new CourseNoVenueViewholder(view, courseClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_check_in_not_found, parent, false);
            return new CheckInNotListedViewholder(view, notFoundClickListener);
        }
    }
}
