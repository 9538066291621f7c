/*
 * Writes a VenueCity as a key followed by its fields, or as the key alone once the same
 * IdentityCollection has seen it, and rebuilds it on read.
 */
package com.zaltalia.domain.venues.model;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads a VenueCity inside another parcel (VenueLocation$$Parcelable): id, then name.
 */
public class VenueCity$$Parcelable {

  public static void write(VenueCity venueCity, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(venueCity);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // Example: a first write of a city with id 12 emits its new key k, the int 12 and the name
      // string; later writes of that instance in the same pass emit only k.
      parcel.writeInt(identityMap.put(venueCity));
      parcel.writeInt(venueCity.getId());
      parcel.writeString(venueCity.getName());
    }
  }

  public static VenueCity read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int key = identityMap.reserve();
    VenueCity venueCity = new VenueCity(parcel.readInt(), parcel.readString());
    identityMap.put(key, venueCity);
    identityMap.put(identity, venueCity);
    return venueCity;
  }
}
