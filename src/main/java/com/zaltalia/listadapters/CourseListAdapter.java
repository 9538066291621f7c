/*
 * Lists courses in a RecyclerView with one listitem_class row per course, each holder built with
 * the shared click listener. setCourses only swaps the backing list reference, so the caller must
 * notify the adapter for the rows to refresh.
 */
package com.zaltalia.listadapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CourseViewholder;
import com.zaltalia.models.Course;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseViewholder> {
    private List<Course> courses;
    private CourseViewholder.CourseClickListener clickListener;

    public CourseListAdapter(List<Course> courses, CourseViewholder.CourseClickListener clickListener) {
        this.courses = courses;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(CourseViewholder holder, int position) {
        holder.bind(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /**
     * Returns the adapter's own list, so changes made to it through this reference change what the
     * adapter shows.
     */
    public List<Course> getCourses() {
        return courses;
    }

    @Override
    public CourseViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_class, parent, false);
        return new CourseViewholder(view, clickListener);
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }
}
