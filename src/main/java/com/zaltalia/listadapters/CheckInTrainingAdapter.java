/*
 * Shows a list of courses as check-in rows in a RecyclerView. Each row inflates
 * listitem_check_in_training and gets the shared click listener, and binding hands the course at
 * that position to the view holder. The list is held by reference, so the count reads its current
 * size each time.
 */
package com.zaltalia.listadapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltalia.R;
import com.zaltalia.adapters.viewholders.CheckInTrainingViewholder;
import com.zaltalia.adapters.viewholders.CourseViewholder;
import com.zaltalia.models.Course;

import java.util.List;

public class CheckInTrainingAdapter extends RecyclerView.Adapter<CheckInTrainingViewholder> {
    private List<Course> courses;
    private CourseViewholder.CourseClickListener clickListener;

    public CheckInTrainingAdapter(List<Course> courses, CourseViewholder.CourseClickListener clickListener) {
        this.courses = courses;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(CheckInTrainingViewholder holder, int position) {
        // position is below courses.size(), because that size is what getItemCount reports.
        holder.bindCourse(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public CheckInTrainingViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_check_in_training, parent, false);
        return new CheckInTrainingViewholder(view, clickListener);
    }
}
