/*
 * Converts a CourseBookingStatus to and from a Parcel as an identity key followed by a single
 * status string. Nested callers pass in their own IdentityCollection; CREATOR and writeToParcel
 * each create a new one. An instance already written with the same map is emitted as its key only,
 * and read then returns the instance it rebuilt earlier.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CourseBookingStatus$$Parcelable implements Parcelable, ParcelWrapper<CourseBookingStatus> {

    private CourseBookingStatus courseBookingStatus;

    public CourseBookingStatus$$Parcelable(CourseBookingStatus courseBookingStatus) {
        this.courseBookingStatus = courseBookingStatus;
    }

    @Override
    public CourseBookingStatus getParcel() {
        return courseBookingStatus;
    }

    public static final Creator<CourseBookingStatus$$Parcelable> CREATOR = new Creator<CourseBookingStatus$$Parcelable>() {
        @Override
        public CourseBookingStatus$$Parcelable createFromParcel(Parcel parcel) {
            return new CourseBookingStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CourseBookingStatus$$Parcelable[] newArray(int i) {
            return new CourseBookingStatus$$Parcelable[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(courseBookingStatus, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CourseBookingStatus read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is either a fresh key or a back-reference to an earlier entry in this
        // parcel.
        int identityKey = parcel.readInt();
        // An already known identity refers to an instance read earlier in this parcel
        if (identityMap.containsKey(identityKey)) {
            // A reserved key is one whose instance has not been finished yet, so a reference to it
            // cannot be satisfied.
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CourseBookingStatus) identityMap.get(identityKey);
        }
        // The slot is reserved before the status is read, keeping the map's keys in step with the
        // order write assigned them.
        int key = identityMap.reserve();
        CourseBookingStatus courseBookingStatus = CourseBookingStatus.build(parcel.readString());
        identityMap.put(key, courseBookingStatus);
        // Under identityKey, later back-references in the same parcel resolve to this object.
        identityMap.put(identityKey, courseBookingStatus);
        return courseBookingStatus;
    }

    public static void write(CourseBookingStatus courseBookingStatus, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(courseBookingStatus);
        // A key other than -1 means this instance is already in the parcel, so only the key is
        // written.
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
            return;
        }
        // put returns the new key, which read expects before the status string.
        parcel.writeInt(identityMap.put(courseBookingStatus));
        parcel.writeString(courseBookingStatus.status());
    }
}
