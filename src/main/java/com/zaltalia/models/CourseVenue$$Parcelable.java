/*
 * Parcels a CourseVenue in the same way as the other wrappers. It writes an identity number, then,
 * on first sight, the id, name, phone, the nested VenueLocation, the website and four text fields
 * in a fixed order. The nested location is written and read with the same IdentityCollection, so a
 * location shared by several venues in one parcel is written once and restored as one object.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CourseVenue$$Parcelable
    implements Parcelable, ParcelWrapper<CourseVenue>
{

  private CourseVenue courseVenue$$0;

  public CourseVenue$$Parcelable(CourseVenue courseVenue$$2) {
    courseVenue$$0 = courseVenue$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(courseVenue$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The field order here is the wire format; any change must be mirrored exactly in read.
   */
  public static void write(CourseVenue courseVenue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(courseVenue$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(courseVenue$$1));
      parcel$$1.writeInt(courseVenue$$1.id());
      parcel$$1.writeString(courseVenue$$1.name());
      parcel$$1.writeString(courseVenue$$1.phone());
      // Passing the same identity map down means the location is numbered in the same sequence as
      // this venue and its repeats are detected too.
      VenueLocation$$Parcelable.write(courseVenue$$1.location(), parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(courseVenue$$1.website());
      parcel$$1.writeString(courseVenue$$1.openingHoursText());
      parcel$$1.writeString(courseVenue$$1.bookingLimitsText());
      parcel$$1.writeString(courseVenue$$1.importantInfo());
      parcel$$1.writeString(courseVenue$$1.additionalInformation());
    }
  }

  @Override
  public CourseVenue getParcel() {
    return courseVenue$$0;
  }

  public static final Parcelable.Creator<CourseVenue$$Parcelable> CREATOR
    = new Parcelable.Creator<CourseVenue$$Parcelable>() {

    @Override
    public CourseVenue$$Parcelable[] newArray(int size) {
      return new CourseVenue$$Parcelable[size];
    }

    @Override
    public CourseVenue$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new CourseVenue$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;

  /**
   * Reserving a key before reading means a nested read that refers back to this venue finds a
   * reserved entry and throws rather than looping.
   */
  public static CourseVenue read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CourseVenue) identityMap$$1.get(identity$$0);
    } else {
      int key$$2 = identityMap$$1.reserve();
      // Java evaluates arguments left to right, so the reads happen in exactly the order write
      // produced them, including the nested location between phone and website.
      CourseVenue courseVenue$$3 = CourseVenue.build(parcel$$2.readInt(), parcel$$2.readString(), parcel$$2.readString(), VenueLocation$$Parcelable.read(parcel$$2, identityMap$$1), parcel$$2.readString(), parcel$$2.readString(), parcel$$2.readString(), parcel$$2.readString(), parcel$$2.readString());
      // Maps both the reserved key and the parcel identity to the venue, so later back-references
      // in the same parcel resolve to this same object.
      identityMap$$1.put(key$$2, courseVenue$$3);
      identityMap$$1.put(identity$$0, courseVenue$$3);
      return courseVenue$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
