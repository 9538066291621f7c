/*
 * Writes a Region.District as its name and id into an Android Parcel and rebuilds it. The static
 * write and read are called directly by Region$City$$Parcelable with a shared IdentityCollection,
 * so one district instance reached twice is written once. A record is the identity key, then name,
 * then id, and read must use the same order.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Region$District$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.Region.District>
{

  private com.zaltalia.models.Region.District district;

  public Region$District$$Parcelable(com.zaltalia.models.Region.District district$$2) {
    district = district$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(district, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.Region.District district$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap) {
    // -1 means this district is new to the collection. Any other key is written alone as a
    // back-reference.
    int identity = identityMap.getKey(district$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
      // The assigned key precedes the name and id, so read can tell a full record from a
      // reference.
      parcel$$1 .writeInt(identityMap.put(district$$1));
      parcel$$1 .writeString(district$$1.name);
      parcel$$1 .writeInt(district$$1.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.Region.District getParcel() {
    return district;
  }

  public static final Parcelable.Creator<Region$District$$Parcelable> CREATOR = new Parcelable.Creator<Region$District$$Parcelable>() {


    @Override
    public Region$District$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Region$District$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Region$District$$Parcelable[] newArray(int size) {
      return new Region$District$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.Region.District read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity = parcel$$2.readInt();
    // Back-references return the stored district. A still-reserved key is treated as a
    // construction loop and throws.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.Region.District) identityMap$$1.get(identity);
    } else {
      // The slot is reserved and filled with the new district before its fields are read. After
      // name and id are set, the district is registered under the stream identity too.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.Region.District district$$0 = new Region.District();
      identityMap$$1.put(key, district$$0);
      district$$0.name = parcel$$2.readString();
      district$$0.id = parcel$$2.readInt();
      identityMap$$1.put(identity, district$$0);
      return district$$0;
    }
  }

}
