/*
 * Holds the regular course list, the free-training list and a country code for the check-in
 * screen, with equality, hash and text form built from all three fields.
 */
package com.zaltalia.checkIn;

import com.zaltalia.models.Course;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CheckInCoursesModel {
    private final List<Course> courseList;
    private final List<Course> freeTrainingList;
    private final String countryCode;

    public CheckInCoursesModel(List<? extends Course> courseList, List<? extends Course> freeTrainingList, String countryCode) {
        // Both lists must be non-null, and Kotlin's Intrinsics throws here if either is null;
        // countryCode is not checked and may be null.
        Intrinsics.checkParameterIsNotNull(courseList, "courseList");
        Intrinsics.checkParameterIsNotNull(freeTrainingList, "freeTrainingList");
        // The lists are kept as passed, not copied, so later changes to the caller's lists show
        // through the getters and affect equals and hashCode.
        this.courseList = (List<Course>) courseList;
        this.freeTrainingList = (List<Course>) freeTrainingList;
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final List<Course> getCourseList() {
        return this.courseList;
    }

    public final List<Course> getFreeTrainingList() {
        return this.freeTrainingList;
    }

    @Override
    public boolean equals(Object obj) {
        // Two models are equal when all three fields match under Intrinsics.areEqual, which treats
        // two nulls as equal; this matters only for countryCode.
        if (this != obj) {
            if (obj instanceof CheckInCoursesModel) {
                CheckInCoursesModel checkInCoursesModel = (CheckInCoursesModel) obj;
                if (Intrinsics.areEqual(this.courseList, checkInCoursesModel.courseList) &&
                        Intrinsics.areEqual(this.freeTrainingList, checkInCoursesModel.freeTrainingList) &&
                        Intrinsics.areEqual((Object) this.countryCode, (Object) checkInCoursesModel.countryCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Course> list = this.courseList;
        // Combines the field hashes with multiplier 31 and uses 0 for null, so equal models hash
        // alike. For example, field hashes a, b and c give (a*31 + b)*31 + c.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<Course> list2 = this.freeTrainingList;
        int hashCode2 = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str = this.countryCode;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "CheckInCoursesModel(courseList=" + this.courseList + ", freeTrainingList=" + this.freeTrainingList + ", countryCode=" + this.countryCode + ")";
    }
}
