/*
 * Writes a VenueCity into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so that one instance referenced twice in a parcel is written once and read back as the same
 * object. On first sight, write emits a handle followed by the fields; after that it emits only
 * the handle. read mirrors this, reserving a slot before reading the fields and then storing the
 * built city.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Field order is id then name, and read must follow the same order.
 */
public class VenueCity$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.VenueCity>
{

  private com.zaltalia.models.VenueCity venueCity;

  public VenueCity$$Parcelable(com.zaltalia.models.VenueCity venueCity) {
    this.venueCity = venueCity;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write means handles only have meaning within
    // this one parcel.
    VenueCity$$Parcelable.write(venueCity, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.VenueCity venueCity, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result other than -1 writes only that int in place of the fields.
    int handle = identityMap.getKey(venueCity);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      // The handle from put is written before the fields, because read takes the first int as the
      // handle.
      parcel.writeInt(identityMap.put(venueCity));
      parcel.writeInt(venueCity.id());
      parcel.writeString(venueCity.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.VenueCity getParcel() {
    return venueCity;
  }

  public static final Parcelable.Creator<VenueCity$$Parcelable> CREATOR = new Parcelable.Creator<VenueCity$$Parcelable>() {
    @Override
    public VenueCity$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueCity$$Parcelable(VenueCity$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public VenueCity$$Parcelable[] newArray(int size) {
      return new VenueCity$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.VenueCity read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A reserved handle means that object is still being built, which happens only in a reference
    // loop.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VenueCity) identityMap.get(handle);
    }
    int reservedId = identityMap.reserve();
    // Reads in the same order write used, id then name; reading name first would misalign the
    // parcel.
    int id = parcel.readInt();
    java.lang.String name = parcel.readString();
    VenueCity result = com.zaltalia.models.VenueCity.build(
      id,
      name
    );
    // Registered under both reservedId and handle so repeat references resolve here.
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
