/*
 * Converts a CourseDetail to and from a Parcel with the same identity-key protocol as the Course
 * wrapper. After id, title and times, it writes images, sport, memberships and venue, with -1
 * marking a null list. The user's booking then goes through CourseBooking$$Parcelable and shares
 * this parcel's identity map. It is followed by the description, spot counts, a 0/1 bookable flag,
 * the type strings and the cancellation deadline. read consumes these in the same sequence and
 * hands them to CourseDetail.build.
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

public class CourseDetail$$Parcelable implements Parcelable, ParcelWrapper<CourseDetail> {

    private CourseDetail courseDetail;

    public CourseDetail$$Parcelable(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }

    @Override
    public CourseDetail getParcel() {
        return courseDetail;
    }

    public static final Creator<CourseDetail$$Parcelable> CREATOR = new Creator<CourseDetail$$Parcelable>() {
        @Override
        public CourseDetail$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per unparcel keeps keys local to this parcel.
            return new CourseDetail$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CourseDetail$$Parcelable[] newArray(int i) {
            return new CourseDetail$$Parcelable[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(courseDetail, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CourseDetail read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<CourseImage> list;
        // The first int is either a new key or a back-reference to an instance already read from
        // this parcel.
        int identityKey = parcel.readInt();
        // An already known identity refers to an instance read earlier in this parcel
        if (identityMap.containsKey(identityKey)) {
            // A reserved key means the instance is still being read higher up; because build runs
            // only after all fields are read, a cycle cannot be completed.
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CourseDetail) identityMap.get(identityKey);
        }
        // The slot is reserved before any nested read so that a cycle reaching back here triggers
        // the check above.
        int key = identityMap.reserve();
        int int1 = parcel.readInt();
        String string1 = parcel.readString();
        String string2 = parcel.readString();
        String string3 = parcel.readString();
        // Unlike Course, no date string sits between endTime and the image count, so the two
        // formats are not interchangeable.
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
        // A negative size3 leaves membershipsRequired null, mirroring the -1 that write uses.
        int size3 = parcel.readInt();
        if (size3 >= 0) {
            arrayList = new ArrayList<>(size3);
            for (int i2 = 0; i2 < size3; i2++) {
                arrayList.add(parcel.readString());
            }
        }
        // The arguments are read left to right in write's order: venue, booking, description,
        // freeSpots, maxParticipants, the bookable int, bookingType, courseType and cancelUntil.
        // The bookable flag becomes true only for exactly 1; for example, 1 gives true and 0 gives
        // false.
        CourseDetail courseDetail = CourseDetail.build(int1, string1, string2, string3, list, sport2, arrayList,
                CourseVenue$$Parcelable.read(parcel, identityMap),
                CourseBooking$$Parcelable.read(parcel, identityMap),
                (b_2<String>) parcel.readSerializable(), parcel.readInt(),
                parcel.readInt(), parcel.readInt() == 1,
                parcel.readString(), parcel.readString(),
                (b_2<Date>) parcel.readSerializable());
        // The instance is stored under both the reserved key and identityKey so later references
        // in this parcel return it.
        identityMap.put(key, courseDetail);
        identityMap.put(identityKey, courseDetail);
        return courseDetail;
    }

    public static void write(CourseDetail courseDetail, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        int identityKey = identityMap.getKey(courseDetail);
        // getKey gives -1 for instances not yet written with this map; otherwise only the key is
        // emitted.
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
            return;
        }
        // The key comes first, as read expects it before any field.
        parcel.writeInt(identityMap.put(courseDetail));
        parcel.writeInt(courseDetail.id());
        parcel.writeString(courseDetail.title());
        parcel.writeString(courseDetail.startTime());
        parcel.writeString(courseDetail.endTime());
        // Writing -1 for a null images list keeps null distinct from empty when read back.
        if (courseDetail.images() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(courseDetail.images().size());
            for (CourseImage courseImage : courseDetail.images()) {
                CourseImage$$Parcelable.write(courseImage, parcel, parcelableFlags, identityMap);
            }
        }
        Sport$$Parcelable.write(courseDetail.sport(), parcel, parcelableFlags, identityMap);
        if (courseDetail.membershipsRequired() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(courseDetail.membershipsRequired().size());
            for (String str : courseDetail.membershipsRequired()) {
                parcel.writeString(str);
            }
        }
        CourseVenue$$Parcelable.write(courseDetail.venue(), parcel, parcelableFlags, identityMap);
        // The booking is written as a nested CourseBooking record with its own identity key, not
        // through Java serialization as in the Course wrapper.
        CourseBooking$$Parcelable.write(courseDetail.userBooking(), parcel, parcelableFlags, identityMap);
        parcel.writeSerializable(courseDetail.descriptionOpt());
        parcel.writeInt(courseDetail.freeSpots());
        parcel.writeInt(courseDetail.maxParticipants());
        // The boolean is stored as an int, 1 for true and 0 for false, and read compares it with
        // 1.
        parcel.writeInt(courseDetail.userCanBook() ? 1 : 0);
        parcel.writeString(courseDetail.bookingType());
        parcel.writeString(courseDetail.courseType());
        parcel.writeSerializable(courseDetail.cancelUntilOpt());
    }
}
