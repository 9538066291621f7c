/*
 * Writes a CityArea into an Android Parcel and reads it back. Each area is written as an identity
 * int and, the first time it is met in a pass, its id, name and the subAreasOpt value. read takes
 * them in the same order and rebuilds the area through CityArea.build. Sub-areas travel inside
 * that Java-serialized value rather than through this class, so only the top area goes through the
 * IdentityCollection.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings("all")
public class CityArea$$Parcelable implements Parcelable, ParcelWrapper<com.zaltalia.models.CityArea> {

  private com.zaltalia.models.CityArea cityArea$$0;
  public static final Parcelable.Creator<com.zaltalia.models.CityArea$$Parcelable> CREATOR = new Parcelable.Creator<com.zaltalia.models.CityArea$$Parcelable>() {
    @Override
    public com.zaltalia.models.CityArea$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.zaltalia.models.CityArea$$Parcelable(com.zaltalia.models.CityArea$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
    }

    @Override
    public com.zaltalia.models.CityArea$$Parcelable[] newArray(int size) {
      return new com.zaltalia.models.CityArea$$Parcelable[size];
    }
  };

  public CityArea$$Parcelable(com.zaltalia.models.CityArea cityArea$$2) {
    cityArea$$0 = cityArea$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(cityArea$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.zaltalia.models.CityArea cityArea$$3, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
    // -1 means this is the first sighting in the pass; otherwise only the earlier key is written.
    int identity$$1 = identityMap$$1.getKey(cityArea$$3);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      parcel$$4.writeInt(identityMap$$1.put(cityArea$$3));
      parcel$$4.writeInt(cityArea$$3.id());
      parcel$$4.writeString(cityArea$$3.name());
      parcel$$4.writeSerializable(cityArea$$3.subAreasOpt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.zaltalia.models.CityArea read(Parcel parcel$$5, IdentityCollection identityMap$$2) {
    int identity$$2 = parcel$$5.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      if (identityMap$$2.isReserved(identity$$2)) {
        // A slot still reserved signals an area that refers to itself before build has finished,
        // which cannot be restored.
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.CityArea) identityMap$$2.get(identity$$2);
    } else {
      // Reserved before reading, so that a loop back to this area is detected.
      int identity$$0 =  identityMap$$2.reserve();
      // Reads follow argument order: int id, string name, then the serialized sub-area value cast
      // to b_2.
      com.zaltalia.models.CityArea cityArea$$1 = com.zaltalia.models.CityArea.build(parcel$$5.readInt(), parcel$$5.readString(), (b_2)parcel$$5.readSerializable());
      // Registered under both keys, so later references carrying the stream identity get this
      // instance.
      identityMap$$2.put(identity$$0, cityArea$$1);
      identityMap$$2.put(identity$$2, cityArea$$1);
      return cityArea$$1;
    }
  }

  @Override
  public com.zaltalia.models.CityArea getParcel() {
    return cityArea$$0;
  }

}
