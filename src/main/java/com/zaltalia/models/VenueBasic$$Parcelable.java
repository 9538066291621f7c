/*
 * Writes a VenueBasic to an Android Parcel and reads it back, covering only the id, name, location
 * and the three lists it shares with Venue. Nested locations, images and sports go through their
 * own writers, and all of them share one IdentityCollection, so a repeated object is sent once and
 * then referenced by its handle. The field order in read must stay identical to the order in
 * write, and unlike Venue nothing follows the sports list.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

public class VenueBasic$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.VenueBasic>
{

  private com.zaltalia.models.VenueBasic venueBasic;

  public VenueBasic$$Parcelable(com.zaltalia.models.VenueBasic venueBasic) {
    this.venueBasic = venueBasic;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    VenueBasic$$Parcelable.write(venueBasic, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.VenueBasic venueBasic, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the object is not yet in this parcel; any other value means only that earlier
    // handle is emitted and the fields are skipped.
    int handle = identityMap.getKey(venueBasic);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      // The handle returned by put comes before the fields so the reader can map it to the rebuilt
      // object.
      parcel.writeInt(identityMap.put(venueBasic));
      parcel.writeInt(venueBasic.id());
      parcel.writeString(venueBasic.name());
      // The location is written inline through the same identity map, so a location shared by two
      // venues in one parcel is written in full only once.
      VenueLocation$$Parcelable.write(venueBasic.location(), parcel, flags, identityMap);
      // Lists carry a count prefix, with -1 for null: three images write 3 and then three image
      // records, and each record may itself be only a handle.
      if (venueBasic.membershipsRequired() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venueBasic.membershipsRequired().size());
        for (java.lang.String string : venueBasic.membershipsRequired()) {
          parcel.writeString(string);
        }
      }
      if (venueBasic.images() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venueBasic.images().size());
        for (com.zaltalia.models.VenueImage venueImage : venueBasic.images()) {
          VenueImage$$Parcelable.write(venueImage, parcel, flags, identityMap);
        }
      }
      if (venueBasic.sports() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(venueBasic.sports().size());
        for (com.zaltalia.models.Sport sport : venueBasic.sports()) {
          Sport$$Parcelable.write(sport, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.VenueBasic getParcel() {
    return venueBasic;
  }

  public static final Parcelable.Creator<VenueBasic$$Parcelable> CREATOR = new Parcelable.Creator<VenueBasic$$Parcelable>() {
    @Override
    public VenueBasic$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueBasic$$Parcelable(VenueBasic$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public VenueBasic$$Parcelable[] newArray(int size) {
      return new VenueBasic$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.VenueBasic read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A known handle is returned directly unless its entry is still reserved, meaning a nested
    // value pointed back to an object that is not built yet; that case throws.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VenueBasic) identityMap.get(handle);
    }
    // The reservation must come before the nested reads so the loop check above can detect them.
    int reservedId = identityMap.reserve();
    int id = parcel.readInt();
    java.lang.String name = parcel.readString();
    com.zaltalia.models.VenueLocation venueLocation = VenueLocation$$Parcelable.read(parcel, identityMap);
    int membershipsCount = parcel.readInt();
    java.util.List<java.lang.String> membershipsRequired;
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
    // A negative count restores null, and zero restores an empty ArrayList.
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
    VenueBasic result = com.zaltalia.models.VenueBasic.build(
      id,
      name,
      venueLocation,
      membershipsRequired,
      images,
      sports
    );
    // The reservation is replaced and the written handle is registered, so later handles in the
    // same parcel resolve to this instance.
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
