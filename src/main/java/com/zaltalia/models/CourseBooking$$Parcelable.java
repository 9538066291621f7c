/*
 * Converts a CourseBooking to and from a Parcel as an id followed by a status string. The identity
 * key from the shared IdentityCollection is written before both fields.
 * CourseDetail$$Parcelable.write and read call the static methods with their own map, so a booking
 * reached twice in one parcel is stored once.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CourseBooking$$Parcelable implements Parcelable, ParcelWrapper<CourseBooking> {

    private CourseBooking courseBooking;

    public CourseBooking$$Parcelable(CourseBooking courseBooking) {
        this.courseBooking = courseBooking;
    }

    @Override
    public CourseBooking getParcel() {
        return courseBooking;
    }

    public static final Creator<CourseBooking$$Parcelable> CREATOR = new Creator<CourseBooking$$Parcelable>() {
        @Override
        public CourseBooking$$Parcelable createFromParcel(Parcel parcel) {
            return new CourseBooking$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CourseBooking$$Parcelable[] newArray(int i) {
            return new CourseBooking$$Parcelable[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(courseBooking, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CourseBooking read(Parcel parcel, IdentityCollection identityMap) {
        // A key already in the map points to a booking read earlier in this parcel.
        int identityKey = parcel.readInt();
        // An already known identity refers to an instance read earlier in this parcel
        if (identityMap.containsKey(identityKey)) {
            // A reserved key means the booking is still being built; nothing can legally point
            // back to it, so reading stops.
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CourseBooking) identityMap.get(identityKey);
        }
        int key = identityMap.reserve();
        // The id is read before the status, matching the order write uses.
        CourseBooking courseBooking = CourseBooking.build(parcel.readInt(), parcel.readString());
        identityMap.put(key, courseBooking);
        // Storing under identityKey lets later back-references in this parcel return this same
        // instance.
        identityMap.put(identityKey, courseBooking);
        return courseBooking;
    }

    public static void write(CourseBooking courseBooking, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(courseBooking);
        // -1 means this booking has not yet been written with this map; any other value is written
        // alone as a back-reference.
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
            return;
        }
        // The new key from put precedes the fields because read consumes it first.
        parcel.writeInt(identityMap.put(courseBooking));
        parcel.writeInt(courseBooking.id());
        parcel.writeString(courseBooking.status());
    }
}
