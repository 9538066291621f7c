/*
 * Writes a VenueDistrict as a key plus its id and name, or as the key alone if the shared
 * IdentityCollection already holds it.
 */
package com.zaltalia.domain.venues.model;

import android.os.Parcel;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads a VenueDistrict inside another parcel (VenueLocation$$Parcelable): id, then name.
 */
public class VenueDistrict$$Parcelable {

  public static void write(VenueDistrict venueDistrict, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(venueDistrict);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(venueDistrict));
      parcel.writeInt(venueDistrict.getId());
      parcel.writeString(venueDistrict.getName());
    }
  }

  public static VenueDistrict read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int key = identityMap.reserve();
    // Java evaluates arguments left to right, so readInt takes the id before readString takes the
    // name, matching the order of write.
    VenueDistrict venueDistrict = new VenueDistrict(parcel.readInt(), parcel.readString());
    // The finished district replaces the reservation under key and is also stored under the
    // identity read from the parcel, which is the number later back references carry.
    identityMap.put(key, venueDistrict);
    identityMap.put(identity, venueDistrict);
    return venueDistrict;
  }
}
