/*
 * Parcels a VenueDistrict as its handle, id, name and derived areaOpt value, and rebuilds it
 * through VenueDistrict.build. The IdentityCollection comes from the caller, such as the location
 * writer, so a district already written in the same parcel is sent again only as its handle.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VenueDistrict$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.VenueDistrict>
{

  private com.zaltalia.models.VenueDistrict venueDistrict;

  public VenueDistrict$$Parcelable(com.zaltalia.models.VenueDistrict venueDistrict) {
    this.venueDistrict = venueDistrict;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    VenueDistrict$$Parcelable.write(venueDistrict, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.VenueDistrict venueDistrict, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(venueDistrict);
    // A district seen earlier in this parcel writes only its handle; two locations sharing one
    // district therefore emit the full record once.
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(venueDistrict));
      parcel.writeInt(venueDistrict.id());
      parcel.writeString(venueDistrict.name());
      // The area is written in its derived form as a Serializable value, and build unwraps it
      // again with c().
      parcel.writeSerializable(venueDistrict.areaOpt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.VenueDistrict getParcel() {
    return venueDistrict;
  }

  public static final Parcelable.Creator<VenueDistrict$$Parcelable> CREATOR = new Parcelable.Creator<VenueDistrict$$Parcelable>() {
    @Override
    public VenueDistrict$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueDistrict$$Parcelable(VenueDistrict$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public VenueDistrict$$Parcelable[] newArray(int size) {
      return new VenueDistrict$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.VenueDistrict read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A handle whose entry is still reserved belongs to an object whose read has not finished and
    // is rejected; a finished entry is returned as the shared instance.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VenueDistrict) identityMap.get(handle);
    }
    // The slot is reserved in the same order write assigned handles, and both it and the written
    // handle end up mapped to the result below.
    int reservedId = identityMap.reserve();
    int id = parcel.readInt();
    java.lang.String name = parcel.readString();
    b_2 area = ((b_2) parcel.readSerializable());
    VenueDistrict result = com.zaltalia.models.VenueDistrict.build(
      id,
      name,
      area
    );
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
