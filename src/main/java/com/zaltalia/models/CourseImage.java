/*
 * Immutable value type for an image's thumbnail and original strings, which Gson fills from the
 * matching JSON keys; build goes through the generated ImmutableCourseImage builder.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CourseImage {

    @SerializedName("thumbnail")
    public abstract String thumbnail();

    @SerializedName("original")
    public abstract String original();

    public static CourseImage build(String thumbnail, String original) {
        return ImmutableCourseImage.builder().thumbnail(thumbnail).original(original).build();
    }
}
