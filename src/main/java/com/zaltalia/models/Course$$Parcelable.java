/*
 * Converts a Course to and from an Android Parcel through the Parceler runtime. CREATOR and
 * writeToParcel each start a fresh IdentityCollection and hand off to the static read and write
 * methods. Those methods pass the same map down to the CourseImage, Sport and CourseVenue
 * wrappers, so an instance reached twice is written once and afterwards only referenced by its
 * key. A Parcel carries no field names, so write and read must emit and consume fields in exactly
 * the same order.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Course$$Parcelable implements Parcelable, ParcelWrapper<Course> {

    /**
     * Wrapped value; getParcel hands it back after unparcelling, and writeToParcel serializes it.
     */
    private Course course;

    public Course$$Parcelable(Course course) {
        this.course = course;
    }

    @Override
    public Course getParcel() {
        return course;
    }

    public static final Creator<Course$$Parcelable> CREATOR = new Creator<Course$$Parcelable>() {
        @Override
        public Course$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets its own identity map, so back-references are resolved
            // only within one parcel.
            return new Course$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Course$$Parcelable[] newArray(int i) {
            return new Course$$Parcelable[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(course, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static Course read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<CourseImage> list;
        // The first int is either the key the writer assigned to a new instance or a key that
        // already appeared earlier in this parcel.
        int identityKey = parcel.readInt();
        // An already known identity refers to an instance read earlier in this parcel
        if (identityMap.containsKey(identityKey)) {
            // A key that is still reserved belongs to an instance whose fields are being read
            // further up the call stack. Course is only built after all of its fields are read, so
            // such a self-reference cannot be resolved.
            if (identityMap.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Course) identityMap.get(identityKey);
        }
        // Reserving the slot before nested objects are read makes any cycle back to this course
        // hit the isReserved check above.
        int key = identityMap.reserve();
        int int1 = parcel.readInt();
        String string1 = parcel.readString();
        String string2 = parcel.readString();
        String string3 = parcel.readString();
        String date = parcel.readString();
        // A size of -1 from write means images() was null, so list is rebuilt as null; 0 gives an
        // empty list.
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
        // membershipsRequired uses the same -1 convention, and arrayList stays null when size3 is
        // negative.
        int size3 = parcel.readInt();
        if (size3 >= 0) {
            arrayList = new ArrayList<>(size3);
            for (int i2 = 0; i2 < size3; i2++) {
                arrayList.add(parcel.readString());
            }
        }
        // Java evaluates arguments left to right, so venue, bookingType, the serialized
        // userBooking and courseType are read here in exactly the order write emits them.
        // Reordering these arguments would shift every later read.
        Course course = Course.build(int1, string1, string2, string3, date, list, sport2, arrayList,
                CourseVenue$$Parcelable.read(parcel, identityMap),
                parcel.readString(), (b_2<CourseBooking>) parcel.readSerializable(),
                parcel.readString());
        // The course is stored under both keys so that later references to identityKey return this
        // instance rather than being read again.
        identityMap.put(key, course);
        identityMap.put(identityKey, course);
        return course;
    }

    public static void write(Course course, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written to this parcel.
        int identityKey = identityMap.getKey(course);
        if (identityKey != -1) {
            // When the instance was already written, only its key goes out, and read returns the
            // earlier instance.
            parcel.writeInt(identityKey);
            return;
        }
        // put registers the course and returns its new key. The key must come before the fields
        // because read takes it first.
        parcel.writeInt(identityMap.put(course));
        parcel.writeInt(course.id());
        parcel.writeString(course.title());
        parcel.writeString(course.startTime());
        parcel.writeString(course.endTime());
        parcel.writeString(course.date());
        // Writing -1 for a null list lets read restore null instead of an empty list.
        if (course.images() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(course.images().size());
            for (CourseImage courseImage : course.images()) {
                CourseImage$$Parcelable.write(courseImage, parcel, parcelableFlags, identityMap);
            }
        }
        Sport$$Parcelable.write(course.sport(), parcel, parcelableFlags, identityMap);
        if (course.membershipsRequired() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(course.membershipsRequired().size());
            for (String str : course.membershipsRequired()) {
                parcel.writeString(str);
            }
        }
        CourseVenue$$Parcelable.write(course.venue(), parcel, parcelableFlags, identityMap);
        parcel.writeString(course.bookingType());
        // userBookingOpt goes through Java serialization and is read back by readSerializable at
        // the same position.
        parcel.writeSerializable(course.userBookingOpt());
        parcel.writeString(course.courseType());
    }
}
