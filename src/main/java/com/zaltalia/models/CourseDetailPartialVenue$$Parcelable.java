/*
 * Converts a CourseDetailPartialVenue to and from a Parcel with the identity-key protocol shared
 * by the other course wrappers. The field order matches CourseDetail$$Parcelable, except that the
 * user's booking is written with Java serialization instead of as a nested CourseBooking record.
 * So this format and the CourseDetail one cannot be read with each other's code. read consumes the
 * fields in the order write emits them and passes them to CourseDetailPartialVenue.build.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Date;

public class CourseDetailPartialVenue$$Parcelable implements Parcelable, ParcelWrapper<CourseDetailPartialVenue> {

    private CourseDetailPartialVenue courseDetailPartialVenue;

    public CourseDetailPartialVenue$$Parcelable(CourseDetailPartialVenue courseDetailPartialVenue) {
        this.courseDetailPartialVenue = courseDetailPartialVenue;
    }

    @Override
    public CourseDetailPartialVenue getParcel() {
        return courseDetailPartialVenue;
    }

    public static final Creator<CourseDetailPartialVenue$$Parcelable> CREATOR = new Creator<CourseDetailPartialVenue$$Parcelable>() {
        @Override
        public CourseDetailPartialVenue$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a new identity map, so keys never refer across
            // parcels.
            return new CourseDetailPartialVenue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CourseDetailPartialVenue$$Parcelable[] newArray(int i) {
            return new CourseDetailPartialVenue$$Parcelable[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(courseDetailPartialVenue, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CourseDetailPartialVenue read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<CourseImage> list;
        // The first int is either a fresh key or a back-reference to an instance already read from
        // this parcel.
        int identityKey = parcel.readInt();
        // An already known identity refers to an instance read earlier in this parcel
        if (identityMap.containsKey(identityKey)) {
            // A reserved key marks an instance that is still being read, so a reference back to it
            // cannot be filled in.
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CourseDetailPartialVenue) identityMap.get(identityKey);
        }
        // Reserving before the nested reads makes a cycle through images, sport or venue fail at
        // the check above.
        int key = identityMap.reserve();
        int int1 = parcel.readInt();
        String string1 = parcel.readString();
        String string2 = parcel.readString();
        String string3 = parcel.readString();
        // The image count follows endTime directly; like CourseDetail, this format has no date
        // string.
        int size2 = parcel.readInt();
        ArrayList<String> arrayList = null;
        // A negative size marks a null list
        if (size2 < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size2);
            for (int i = 0; i < size2; i++) {
                list.add(CourseImage$$Parcelable.read(parcel, identityMap));
            }
        }
        Sport sport2 = Sport$$Parcelable.read(parcel, identityMap);
        int size3 = parcel.readInt();
        // A negative size3 leaves membershipsRequired null, matching the -1 written for a null
        // list.
        if (size3 >= 0) {
            arrayList = new ArrayList<>(size3);
            for (int i2 = 0; i2 < size3; i2++) {
                arrayList.add(parcel.readString());
            }
        }
        // Arguments are evaluated left to right, so the serialized booking is read right after the
        // venue, followed by description, freeSpots, maxParticipants, the bookable int,
        // bookingType, courseType and cancelUntil. Only a stored 1 gives a true bookable flag.
        CourseDetailPartialVenue courseDetailPartialVenue = CourseDetailPartialVenue.build(int1, string1, string2, string3, list, sport2, arrayList,
                CourseVenue$$Parcelable.read(parcel, identityMap),
                (b_2<CourseBooking>) parcel.readSerializable(),
                (b_2<String>) parcel.readSerializable(), parcel.readInt(),
                parcel.readInt(), parcel.readInt() == 1, parcel.readString(),
                parcel.readString(),
                (b_2<Date>) parcel.readSerializable());
        // The instance is stored under both keys so later back-references to identityKey return
        // it.
        identityMap.put(key, courseDetailPartialVenue);
        identityMap.put(identityKey, courseDetailPartialVenue);
        return courseDetailPartialVenue;
    }

    public static void write(CourseDetailPartialVenue courseDetailPartialVenue, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(courseDetailPartialVenue);
        // A key other than -1 means the instance was already written with this map, so only the
        // key goes out.
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
            return;
        }
        // put assigns the key, and read expects it before any field.
        parcel.writeInt(identityMap.put(courseDetailPartialVenue));
        parcel.writeInt(courseDetailPartialVenue.id());
        parcel.writeString(courseDetailPartialVenue.title());
        parcel.writeString(courseDetailPartialVenue.startTime());
        parcel.writeString(courseDetailPartialVenue.endTime());
        // Writing -1 for a null list lets read tell null apart from empty.
        if (courseDetailPartialVenue.images() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(courseDetailPartialVenue.images().size());
            for (CourseImage courseImage : courseDetailPartialVenue.images()) {
                CourseImage$$Parcelable.write(courseImage, parcel, parcelableFlags, identityMap);
            }
        }
        Sport$$Parcelable.write(courseDetailPartialVenue.sport(), parcel, parcelableFlags, identityMap);
        if (courseDetailPartialVenue.membershipsRequired() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(courseDetailPartialVenue.membershipsRequired().size());
            for (String str : courseDetailPartialVenue.membershipsRequired()) {
                parcel.writeString(str);
            }
        }
        CourseVenue$$Parcelable.write(courseDetailPartialVenue.venue(), parcel, parcelableFlags, identityMap);
        // userBookingOpt is written through Java serialization at this position, where
        // CourseDetail's wrapper writes a nested CourseBooking.
        parcel.writeSerializable(courseDetailPartialVenue.userBookingOpt());
        parcel.writeSerializable(courseDetailPartialVenue.descriptionOpt());
        parcel.writeInt(courseDetailPartialVenue.freeSpots());
        parcel.writeInt(courseDetailPartialVenue.maxParticipants());
        // The bookable flag is written as 1 or 0 and read back as true only for 1.
        parcel.writeInt(courseDetailPartialVenue.userCanBook() ? 1 : 0);
        parcel.writeString(courseDetailPartialVenue.bookingType());
        parcel.writeString(courseDetailPartialVenue.courseType());
        parcel.writeSerializable(courseDetailPartialVenue.cancelUntilOpt());
    }
}
