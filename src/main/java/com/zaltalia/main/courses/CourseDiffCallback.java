/*
 * DiffUtil callback over two course lists, both held by reference. A row counts as the same item
 * when its id() matches, and as unchanged when Course.equals holds. This lets DiffUtil emit moves
 * and per-row changes instead of reloading the whole list.
 */
package com.zaltalia.main.courses;

import android.support.v7.util.DiffUtil;

import com.zaltalia.models.Course;

import java.util.List;

public class CourseDiffCallback extends DiffUtil.Callback {

    List<Course> oldList;
    List<Course> newList;

    public CourseDiffCallback(List<Course> oldList, List<Course> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return newList.get(newItemPosition).equals(oldList.get(oldItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newList.get(newItemPosition).id() == oldList.get(oldItemPosition).id();

    }
}
