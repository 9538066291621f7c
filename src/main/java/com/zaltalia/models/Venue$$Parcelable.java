/*
 * Flattens a Venue into an Android Parcel and rebuilds it. The static write and read methods pass
 * one IdentityCollection to the nested location, image and sport writers, so an object met twice
 * in one parcel is written once and afterwards only as its integer handle. The wrapper instance
 * just holds the venue, and writeToParcel and the CREATOR each start a fresh collection. read must
 * consume values in exactly the order write produced them, and it rebuilds the venue in one step
 * through Venue.build.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class Venue$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.Venue>
{

  private com.zaltalia.models.Venue venue;

  public Venue$$Parcelable(com.zaltalia.models.Venue venue) {
    this.venue = venue;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Venue$$Parcelable.write(venue, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.Venue venue, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written to this parcel; any other value is the handle
    // assigned earlier, and then only that handle is written.
    int handle = identityMap.getKey(venue);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      // put registers the venue and returns its new handle, which goes ahead of the fields so read
      // can map the rebuilt object to the same number.
      parcel.writeInt(identityMap.put(venue));
      parcel.writeInt(venue.id());
      parcel.writeString(venue.name());
      VenueLocation$$Parcelable.write(venue.location(), parcel, flags, identityMap);
      // Each list is written as a count followed by its elements, and null becomes count -1 so
      // read can tell it from an empty list: ["a","b"] gives 2, "a", "b", while an empty list
      // gives just 0.
      if (venue.membershipsRequired() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venue.membershipsRequired().size());
        for (java.lang.String string : venue.membershipsRequired()) {
          parcel.writeString(string);
        }
      }
      if (venue.images() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venue.images().size());
        for (com.zaltalia.models.VenueImage venueImage : venue.images()) {
          VenueImage$$Parcelable.write(venueImage, parcel, flags, identityMap);
        }
      }
      if (venue.sports() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venue.sports().size());
        for (com.zaltalia.models.Sport sport : venue.sports()) {
          Sport$$Parcelable.write(sport, parcel, flags, identityMap);
        }
      }
      parcel.writeString(venue.phone());
      // The four text sections go out through their derived Opt accessors as Serializable values
      // rather than as raw strings; Venue.build turns each back into a string with c().
      parcel.writeSerializable(venue.openingHoursOpt());
      parcel.writeSerializable(venue.bookingLimitsOpt());
      parcel.writeSerializable(venue.importantInfoOpt());
      parcel.writeSerializable(venue.descriptionOpt());
      parcel.writeString(venue.website());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.Venue getParcel() {
    return venue;
  }

  public static final Parcelable.Creator<Venue$$Parcelable> CREATOR = new Parcelable.Creator<Venue$$Parcelable>() {
    @Override
    public Venue$$Parcelable createFromParcel(Parcel parcel) {
      return new Venue$$Parcelable(Venue$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public Venue$$Parcelable[] newArray(int size) {
      return new Venue$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.Venue read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A known handle is either a finished object, which is returned as the shared instance, or an
    // entry reserved by a read still in progress, which is a reference loop and is rejected.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Venue) identityMap.get(handle);
    }
    // Reserving before any nested read is what lets a nested reference back to this venue be seen
    // as reserved rather than unknown.
    int reservedId = identityMap.reserve();
    int id = parcel.readInt();
    java.lang.String name = parcel.readString();
    com.zaltalia.models.VenueLocation venueLocation = VenueLocation$$Parcelable.read(parcel, identityMap);
    int membershipsCount = parcel.readInt();
    java.util.List<java.lang.String> membershipsRequired;
    // A negative count restores null; zero yields an empty ArrayList.
    if (membershipsCount < 0) {
      membershipsRequired = null;
    } else {
      membershipsRequired = new ArrayList<String>(membershipsCount);
      for (int i = 0; i < membershipsCount; i++) {
        membershipsRequired.add(parcel.readString());
      }
    }
    int imagesCount = parcel.readInt();
    java.util.List<com.zaltalia.models.VenueImage> images;
    if (imagesCount < 0) {
      images = null;
    } else {
      images = new ArrayList<VenueImage>(imagesCount);
      for (int i = 0; i < imagesCount; i++) {
        images.add(VenueImage$$Parcelable.read(parcel, identityMap));
      }
    }
    int sportsCount = parcel.readInt();
    java.util.List<com.zaltalia.models.Sport> sports;
    if (sportsCount < 0) {
      sports = null;
    } else {
      sports = new ArrayList<Sport>(sportsCount);
      for (int i = 0; i < sportsCount; i++) {
        sports.add(Sport$$Parcelable.read(parcel, identityMap));
      }
    }
    java.lang.String phone = parcel.readString();
    b_2 openingHours = ((b_2) parcel.readSerializable());
    b_2 bookingLimits = ((b_2) parcel.readSerializable());
    b_2 importantInfo = ((b_2) parcel.readSerializable());
    b_2 description = ((b_2) parcel.readSerializable());
    java.lang.String website = parcel.readString();
    // Every value has to be collected first because the immutable venue is built in one step, so
    // no reference to it exists during the nested reads.
    Venue result = com.zaltalia.models.Venue.build(
      id,
      name,
      venueLocation,
      membershipsRequired,
      images,
      sports,
      phone,
      openingHours,
      bookingLimits,
      importantInfo,
      description,
      website
    );
    // The reservation is replaced by the finished venue and the written handle is registered too,
    // so later handles in this parcel resolve to it.
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
