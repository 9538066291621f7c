/*
 * Serializes a BookingLimitedCourse to an Android Parcel and back. write emits an identity int
 * and, for an instance first seen in the current pass, the id, title, start and end times, sport,
 * course type, venue id, and the venue, city and district names. read consumes these in the same
 * order and rebuilds the value with BookingLimitedCourse.build. One IdentityCollection per
 * top-level call is shared with the nested Sport wrapper, so an instance met twice is written once
 * and read back as the same object.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("all")
public class BookingLimitedCourse$$Parcelable implements Parcelable, ParcelWrapper<com.zaltalia.models.BookingLimitedCourse> {

  private com.zaltalia.models.BookingLimitedCourse bookingLimitedCourse$$0;
  /**
   * Android looks this up by name; each createFromParcel starts with an empty IdentityCollection.
   */
  public static final Parcelable.Creator<com.zaltalia.models.BookingLimitedCourse$$Parcelable> CREATOR = new Parcelable.Creator<com.zaltalia.models.BookingLimitedCourse$$Parcelable>() {
    @Override
    public com.zaltalia.models.BookingLimitedCourse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.zaltalia.models.BookingLimitedCourse$$Parcelable(com.zaltalia.models.BookingLimitedCourse$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zaltalia.models.BookingLimitedCourse$$Parcelable[] newArray(int size) {
      return new com.zaltalia.models.BookingLimitedCourse$$Parcelable[size];
    }
  };

  public BookingLimitedCourse$$Parcelable(com.zaltalia.models.BookingLimitedCourse bookingLimitedCourse$$2) {
    bookingLimitedCourse$$0 = bookingLimitedCourse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(bookingLimitedCourse$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
  }

  /**
   * The write order is the format; changing it without changing read in step shifts every later
   * field.
   */
  public static void write(com.zaltalia.models.BookingLimitedCourse bookingLimitedCourse$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
    // Any value other than -1 means the course was already written in this pass, e.g. key 2 is
    // written as just the int 2 and nothing else.
    int identity$$1 = identityMap$$1.getKey(bookingLimitedCourse$$3);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      // put assigns and returns the key that read later uses to recognise repeats.
      parcel$$4.writeInt(identityMap$$1.put(bookingLimitedCourse$$3));
      parcel$$4.writeInt(bookingLimitedCourse$$3.id());
      parcel$$4.writeString(bookingLimitedCourse$$3.title());
      parcel$$4.writeString(bookingLimitedCourse$$3.startTime());
      parcel$$4.writeString(bookingLimitedCourse$$3.endTime());
      // Sport shares identityMap$$1, so a sport reached twice in one pass is written once.
      com.zaltalia.models.Sport$$Parcelable.write(bookingLimitedCourse$$3.sport(), parcel$$4, flags, identityMap$$1);
      parcel$$4.writeString(bookingLimitedCourse$$3.courseType());
      parcel$$4.writeInt(bookingLimitedCourse$$3.venueId());
      parcel$$4.writeString(bookingLimitedCourse$$3.venueName());
      parcel$$4.writeString(bookingLimitedCourse$$3.cityName());
      parcel$$4.writeString(bookingLimitedCourse$$3.districtName());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the cached instance for a known identity; otherwise reads every field and builds a new
   * one.
   */
  public static com.zaltalia.models.BookingLimitedCourse read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A slot that is only reserved means the course is still being built and a nested field
      // points back to it; build needs all values first, so reading stops with an exception.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.BookingLimitedCourse) identityMap$$2.get(identity$$2);
    } else {
      // Reserve before reading the nested sport, so that a cycle hits the check above.
      int identity$$0 =  identityMap$$2.reserve();
      // Arguments are evaluated left to right, so the reads follow parameter order, matching
      // write: int id, three strings, sport, course type, int venue id, three names.
      com.zaltalia.models.BookingLimitedCourse bookingLimitedCourse$$1 = com.zaltalia.models.BookingLimitedCourse.build(parcel$$5.readInt(), parcel$$5.readString(), parcel$$5.readString(), parcel$$5.readString(), com.zaltalia.models.Sport$$Parcelable.read(parcel$$5, identityMap$$2), parcel$$5.readString(), parcel$$5.readInt(), parcel$$5.readString(), parcel$$5.readString(), parcel$$5.readString());
      // Both the reserved slot and the stream's identity point to the finished course.
      identityMap$$2.put(identity$$0, bookingLimitedCourse$$1);
      identityMap$$2.put(identity$$2, bookingLimitedCourse$$1);
      return bookingLimitedCourse$$1;
    }
  }

  @Override
  public com.zaltalia.models.BookingLimitedCourse getParcel() {
    return bookingLimitedCourse$$0;
  }

}
