/*
 * Moves a BookedCourse into an Android Parcel and back, one field at a time. write emits an
 * identity number and then, the first time an instance is seen in a pass, every field in a fixed
 * order. It hands the nested sport and user booking to their own wrappers along with the same
 * IdentityCollection. read consumes the stream in exactly that order and rebuilds the value
 * through BookedCourse.build. Sharing one IdentityCollection across a top-level call lets an
 * instance that occurs twice be written once and restored as the same object.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookedCourse$$Parcelable
        implements Parcelable, ParcelWrapper<com.zaltalia.models.BookedCourse> {

    private com.zaltalia.models.BookedCourse bookedCourse$$0;
    /**
     * Android looks this static field up by name; each createFromParcel starts an empty
     * IdentityCollection, so identity numbers resolve only within one parcel.
     */
    public static final Parcelable.Creator<com.zaltalia.models.BookedCourse$$Parcelable>
            CREATOR = new Parcelable.Creator<com.zaltalia.models.BookedCourse$$Parcelable>() {
        @Override
        public com.zaltalia.models.BookedCourse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.zaltalia.models.BookedCourse$$Parcelable(
                    com.zaltalia.models.BookedCourse$$Parcelable.read(parcel$$2,
                            new org.parceler.IdentityCollection()));
        }
        @Override
        public com.zaltalia.models.BookedCourse$$Parcelable[] newArray(int size) {
            return new com.zaltalia.models.BookedCourse$$Parcelable[size];
        }
    };

    public BookedCourse$$Parcelable(com.zaltalia.models.BookedCourse bookedCourse$$2) {
        bookedCourse$$0 = bookedCourse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags) {
        // A new IdentityCollection per call means repeats are detected only among objects reached
        // from this one course.
        write(bookedCourse$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The order of writes is the wire format, so adding, removing or moving a field means changing
     * read in step.
     */
    public static void write(com.zaltalia.models.BookedCourse bookedCourse$$3, Parcel parcel$$4, int flags, IdentityCollection
            identityMap$$1) {
        // -1 marks an object not yet written in this pass; otherwise only the earlier key is
        // written, e.g. a course stored under key 3 becomes the single int 3.
        int identity$$1 = identityMap$$1.getKey(bookedCourse$$3);
        if (identity$$1 != -1) {
            parcel$$4.writeInt(identity$$1);
        } else {
            parcel$$4.writeInt(identityMap$$1.put(bookedCourse$$3));
            parcel$$4.writeInt(bookedCourse$$3.id());
            parcel$$4.writeString(bookedCourse$$3.title());
            parcel$$4.writeString(bookedCourse$$3.startTime());
            parcel$$4.writeString(bookedCourse$$3.endTime());
            // Nested writers share identityMap$$1, so a Sport reached twice in one pass is written
            // once.
            com.zaltalia.models.Sport$$Parcelable.write(bookedCourse$$3.sport(),
                    parcel$$4, flags, identityMap$$1);
            parcel$$4.writeString(bookedCourse$$3.bookingType());
            parcel$$4.writeString(bookedCourse$$3.courseType());
            // The b_2 access code and, further down, the Date go through Java serialization and
            // are cast back in read.
            parcel$$4.writeSerializable(bookedCourse$$3.accessCode());
            com.zaltalia.models.CourseBooking$$Parcelable.write(bookedCourse$$3.userBooking(),
                    parcel$$4, flags, identityMap$$1);
            parcel$$4.writeInt(bookedCourse$$3.venueId());
            parcel$$4.writeString(bookedCourse$$3.venueName());
            parcel$$4.writeString(bookedCourse$$3.cityName());
            parcel$$4.writeString(bookedCourse$$3.districtName());
            parcel$$4.writeSerializable(bookedCourse$$3.updated());
            parcel$$4.writeString(bookedCourse$$3.date());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses write: reads the identity int, then either returns the instance already built or
     * reads every field and builds a new one.
     */
    public static com.zaltalia.models.BookedCourse read(Parcel parcel$$5,
                                                               IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$5.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            // A slot that is reserved but not yet filled means a nested field points back to this
            // course while it is still being built; build needs every argument up front, so
            // reading stops with an exception.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                        "  This error is most likely due to using @ParcelConstructor or " +
                        "@ParcelFactory.");
            }
            return (com.zaltalia.models.BookedCourse)identityMap$$2.get(identity$$2);
        } else {
            // Reserving before the nested objects are read is what lets a loop back to this course
            // trip the isReserved check.
            int identity$$0 =  identityMap$$2.reserve();
            // Arguments are evaluated left to right, so the reads follow parameter order, matching
            // write: id, three strings, sport, two strings, access code, user booking, venue id,
            // three names, update time, date.
            com.zaltalia.models.BookedCourse
                    bookedCourse$$1 =
                    com.zaltalia.models.BookedCourse.build(
                            parcel$$5.readInt(),
                            parcel$$5.readString(),
                            parcel$$5.readString(),
                            parcel$$5.readString(),
                            com.zaltalia.models.Sport$$Parcelable.read(parcel$$5, identityMap$$2),
                            parcel$$5.readString(),
                            parcel$$5.readString(),
                            (b_2)parcel$$5.readSerializable(),
                            com.zaltalia.models.CourseBooking$$Parcelable.read(parcel$$5, identityMap$$2),
                            parcel$$5.readInt(),
                            parcel$$5.readString(),
                            parcel$$5.readString(),
                            parcel$$5.readString(),
                            (java.util.Date)parcel$$5.readSerializable(),
                            parcel$$5.readString()
                    );
            // The course is stored under both the reserved slot and the stream's identity, so
            // later references carrying that number resolve to this instance.
            identityMap$$2.put(identity$$0, bookedCourse$$1);
            identityMap$$2.put(identity$$2, bookedCourse$$1);
            return bookedCourse$$1;
        }
    }

    @Override
    public com.zaltalia.models.BookedCourse getParcel() {
        return bookedCourse$$0;
    }
}
