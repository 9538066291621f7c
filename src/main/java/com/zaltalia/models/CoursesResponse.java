/*
 * Immutable response holding two course lists, which Gson reads from the "classes" and
 * "freeTrainings" JSON keys.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface CoursesResponse {

    @SerializedName(value="classes")
    public List<Course> classes();

    @SerializedName(value="freeTrainings")
    public List<Course> freeTrainings();
}
