/*
 * Writes a Booking into an Android Parcel and reads it back through the Parcelable interface.
 * write emits an identity number and, the first time an instance is seen in a pass, its id, update
 * time, status, access code and course. read consumes the same sequence and rebuilds the booking
 * through Booking.build. The nested course goes through BookingLimitedCourse$$Parcelable with the
 * same IdentityCollection, so an instance that is shared gets written once.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Booking$$Parcelable implements Parcelable, ParcelWrapper<com.zaltalia.models.Booking> {

  private com.zaltalia.models.Booking booking$$0;
  public static final Parcelable.Creator<com.zaltalia.models.Booking$$Parcelable> CREATOR = new Parcelable.Creator<com.zaltalia.models.Booking$$Parcelable>() {
    @Override
    public com.zaltalia.models.Booking$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.zaltalia.models.Booking$$Parcelable(com.zaltalia.models.Booking$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zaltalia.models.Booking$$Parcelable[] newArray(int size) {
      return new com.zaltalia.models.Booking$$Parcelable[size];
    }
  };

  public Booking$$Parcelable(com.zaltalia.models.Booking booking$$2) {
    booking$$0 = booking$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(booking$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.zaltalia.models.Booking booking$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
    // -1 means not yet written in this pass; for any other value only that earlier identity int is
    // written.
    int identity$$1 = identityMap$$1.getKey(booking$$3);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      parcel$$4.writeInt(identityMap$$1.put(booking$$3));
      parcel$$4.writeInt(booking$$3.id());
      // The Date and the b_2 access code go through Java serialization and are cast back in read.
      parcel$$4.writeSerializable(booking$$3.updated());
      parcel$$4.writeString(booking$$3.bookingStatus());
      parcel$$4.writeSerializable(booking$$3.accessCode());
      com.zaltalia.models.BookingLimitedCourse$$Parcelable.write(booking$$3.course(), parcel$$4, flags, identityMap$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.zaltalia.models.Booking read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A reserved but unfilled slot means a nested object points back to this booking mid-build,
      // which build cannot express.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.Booking) identityMap$$2.get(identity$$2);
    } else {
      // Reserving before the nested course is read is what lets such a loop be detected.
      int identity$$0 =  identityMap$$2.reserve();
      // Arguments are read left to right, in exactly the order write used.
      com.zaltalia.models.Booking booking$$1 = com.zaltalia.models.Booking.build(parcel$$5.readInt(), (java.util.Date)parcel$$5.readSerializable(), parcel$$5.readString(), (b_2)parcel$$5.readSerializable(), com.zaltalia.models.BookingLimitedCourse$$Parcelable.read(parcel$$5, identityMap$$2));
      // Stored under both keys, so later references to the stream identity return this instance.
      identityMap$$2.put(identity$$0, booking$$1);
      identityMap$$2.put(identity$$2, booking$$1);
      return booking$$1;
    }
  }

  @Override
  public com.zaltalia.models.Booking getParcel() {
    return booking$$0;
  }

}
