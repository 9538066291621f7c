/*
 * Parcels a VenueLocation together with its nested city and district, two nullable coordinates and
 * two address strings, and rebuilds it through VenueLocation.build. City and district go through
 * their own writers with the same IdentityCollection, so a repeated city or district is written
 * once and then referenced by its handle. read must mirror the order of write exactly: city,
 * district, latitude, longitude, zip code, street.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VenueLocation$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.VenueLocation>
{

  private com.zaltalia.models.VenueLocation venueLocation;

  public VenueLocation$$Parcelable(com.zaltalia.models.VenueLocation venueLocation) {
    this.venueLocation = venueLocation;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    VenueLocation$$Parcelable.write(venueLocation, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.VenueLocation venueLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(venueLocation);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(venueLocation));
      // The nested objects are written inline before the coordinates, so their data sits between
      // this location's handle and its latitude.
      VenueCity$$Parcelable.write(venueLocation.city(), parcel, flags, identityMap);
      VenueDistrict$$Parcelable.write(venueLocation.district(), parcel, flags, identityMap);
      // Each Double is preceded by a presence flag because writeDouble takes a primitive: null
      // writes -1 alone, while 52.5 writes 1 and then 52.5.
      if (venueLocation.latitude() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(venueLocation.latitude());
      }
      if (venueLocation.longitude() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(venueLocation.longitude());
      }
      parcel.writeString(venueLocation.zipCode());
      parcel.writeString(venueLocation.street());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.VenueLocation getParcel() {
    return venueLocation;
  }

  public static final Parcelable.Creator<VenueLocation$$Parcelable> CREATOR = new Parcelable.Creator<VenueLocation$$Parcelable>() {
    @Override
    public VenueLocation$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueLocation$$Parcelable(VenueLocation$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public VenueLocation$$Parcelable[] newArray(int size) {
      return new VenueLocation$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.VenueLocation read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VenueLocation) identityMap.get(handle);
    }
    // Reserved before city and district are read, so a nested back-reference is caught as a loop
    // and does not resolve to an unbuilt object.
    int reservedId = identityMap.reserve();
    com.zaltalia.models.VenueCity venueCity = VenueCity$$Parcelable.read(parcel, identityMap);
    com.zaltalia.models.VenueDistrict venueDistrict = VenueDistrict$$Parcelable.read(parcel, identityMap);
    java.lang.Double latitude;
    // Any negative flag means null and no double follows; otherwise exactly one double is read,
    // and a mismatch here would shift every later field.
    if (parcel.readInt() < 0) {
      latitude = null;
    } else {
      latitude = parcel.readDouble();
    }
    java.lang.Double longitude;
    if (parcel.readInt() < 0) {
      longitude = null;
    } else {
      longitude = parcel.readDouble();
    }
    java.lang.String zipCode = parcel.readString();
    java.lang.String street = parcel.readString();
    VenueLocation result = com.zaltalia.models.VenueLocation.build(
      venueCity,
      venueDistrict,
      latitude,
      longitude,
      zipCode,
      street
    );
    // The built location replaces the reservation, and the written handle is registered as well.
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
