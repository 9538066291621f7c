/*
 * A list row for a Course in the user's events, reusing the check-in row's view ids, that forwards
 * each tap to a CourseClickListener.
 */
package com.zaltalia.adapters.viewholders;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaltalia.R;
import com.zaltalia.models.Course;

public class MyEventsViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.listitem_checkin_title)
    public TextView mTitle;
    @BindView(R.id.listitem_checkin_subtitle)
    public TextView mSubtitle;
    @BindView(R.id.listitem_checkin_time)
    public TextView mTime;
    @BindView(R.id.listitem_checkin_sport_logo)
    @Nullable
    public ImageView mLogo;

    protected CourseViewholder.CourseClickListener listener;
    protected Course course;

    @Override
    public void onClick(View view) {
        // Uses the listener and course stored in this holder's protected fields; nothing in this
        // class assigns them.
        listener.onCourseClick(course);
    }

    protected MyEventsViewholder(View itemView) {
        super(itemView);
    }
}
