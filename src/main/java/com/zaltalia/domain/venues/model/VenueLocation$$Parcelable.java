/*
 * Parcels a VenueLocation with Parceler's identity scheme: writeToParcel and the CREATOR each open
 * a fresh IdentityCollection, and the static write and read do the work. The city and district are
 * handed to VenueCity$$Parcelable and VenueDistrict$$Parcelable along with the same collection, so
 * nested objects share one identity numbering. Fields go out as identity, city, district,
 * latitude, longitude, zipCode, street, and read takes them back in exactly that order.
 */
package com.zaltalia.domain.venues.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VenueLocation$$Parcelable
    implements Parcelable, ParcelWrapper<VenueLocation>
{

  private VenueLocation venueLocation;
  public static final Creator<VenueLocation$$Parcelable> CREATOR = new Creator<VenueLocation$$Parcelable>() {


    @Override
    public VenueLocation$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueLocation$$Parcelable(VenueLocation$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VenueLocation$$Parcelable[] newArray(int size) {
      return new VenueLocation$$Parcelable[size] ;
    }

  }
  ;

  public VenueLocation$$Parcelable(VenueLocation venueLocation) {
    this.venueLocation = venueLocation;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(venueLocation, parcel, flags, new IdentityCollection());
  }

  public static void write(VenueLocation venueLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this location has not been written through this collection; a repeat is written as
    // its int identity alone, and read returns the earlier instance for it.
    int identity = identityMap.getKey(venueLocation);
    if (identity != -1) {
      parcel .writeInt(identity);
    }
    else {
      // The identity is registered before city and district are written, so any later reference to
      // this same location within the nested writes is recorded as that int.
      parcel .writeInt(identityMap.put(venueLocation));
      VenueCity$$Parcelable.write(InjectionUtil.getField(com.zaltalia.domain.venues.model.VenueCity.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "city"), parcel, flags, identityMap);
      VenueDistrict$$Parcelable.write(InjectionUtil.getField(com.zaltalia.domain.venues.model.VenueDistrict.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "district"), parcel, flags, identityMap);
      parcel .writeDouble(InjectionUtil.getField(double.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "latitude"));
      parcel .writeDouble(InjectionUtil.getField(double.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "longitude"));
      parcel .writeString(InjectionUtil.getField(String.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "zipCode"));
      parcel .writeString(InjectionUtil.getField(String.class, com.zaltalia.domain.venues.model.VenueLocation.class, venueLocation, "street"));
    }
  }

  public static VenueLocation read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap.containsKey(identity)) {
      // The key stays reserved until the constructor has run; if the nested data refers back to
      // this identity, the location cannot exist yet, so reading stops with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else {
        return identityMap.get(identity);
      }
    }
    else {
      // Reserving before reading the nested objects is what lets a back-reference be recognised as
      // reserved.
      int key = identityMap.reserve();
      VenueLocation venueLocation;
      // Read order must match write: city, district, two doubles, then two strings; any mismatch
      // shifts every later value.
      VenueCity city = VenueCity$$Parcelable.read(parcel, identityMap);
      VenueDistrict district = VenueDistrict$$Parcelable.read(parcel, identityMap);
      double latitude = parcel .readDouble();
      double longitude = parcel .readDouble();
      String zipCode = parcel .readString();
      String street = parcel .readString();
      // The constructor rejects a null city, district, zipCode or street, so a parcel carrying a
      // null string for either fails here.
      venueLocation = new VenueLocation(city, district, latitude, longitude, zipCode, street);
      identityMap.put(key, venueLocation);
      identityMap.put(identity, venueLocation);
      return venueLocation;
    }
  }

  @Override
  public VenueLocation getParcel() {
    return venueLocation;
  }

}
