/*
 * Writes a Region.City and its districts into an Android Parcel and rebuilds them. Districts go
 * through Region$District$$Parcelable with the same IdentityCollection, so a district shared by
 * two cities is written once and read back as one instance. A record is the identity key, then
 * name, a district count with the districts, then id. Region$$Parcelable calls write and read here
 * for each city in its list.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Region$City$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.Region.City>
{

  private com.zaltalia.models.Region.City city;

  public Region$City$$Parcelable(com.zaltalia.models.Region.City city$$2) {
    city = city$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(city, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.Region.City city$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap) {
    // A city already written in this pass is emitted as its key alone, and read maps that key back
    // to the same City object.
    int identity = identityMap.getKey(city$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap.put(city$$1));
      parcel$$1 .writeString(city$$1.name);
      // -1 stands for a null district list, while 0 means an empty list. read uses a negative
      // count to restore null.
      if (city$$1.districts == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(city$$1.districts.size());
        for (com.zaltalia.models.Region.District district$$1 : city$$1.districts) {
          com.zaltalia.models.Region$District$$Parcelable.write(district$$1, parcel$$1, flags$$1, identityMap);
        }
      }
      // The id comes after the districts, so read must take every district first. Reading the id
      // earlier would misalign all the fields that follow.
      parcel$$1 .writeInt(city$$1.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.Region.City getParcel() {
    return city;
  }

  public static final Parcelable.Creator<Region$City$$Parcelable> CREATOR = new Parcelable.Creator<Region$City$$Parcelable>() {


    @Override
    public Region$City$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Region$City$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Region$City$$Parcelable[] newArray(int size) {
      return new Region$City$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.Region.City read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity = parcel$$3.readInt();
    // A key already in the map returns the existing city. If that key is only reserved, the city
    // is still being built and the method throws instead.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.Region.City) identityMap$$1.get(identity);
    } else {
      // The bare city is stored under a reserved key before the districts are read. It is stored
      // under the stream identity once id is set.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.Region.City city$$0 = new Region.City();
      identityMap$$1.put(key, city$$0);
      city$$0.name = parcel$$3.readString();
      int size = parcel$$3.readInt();
      List<Region.District> list$$0;
      // A negative count gives a null list. Otherwise each district is read into a list presized
      // to the count, for example 3 reads for a count of 3.
      if (size < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<Region.District>(size);
        for (int i$$0 = 0; i$$0 < size; i$$0++) {
          list$$0.add(com.zaltalia.models.Region$District$$Parcelable.read(parcel$$3, identityMap$$1));
        }
      }
      city$$0.districts = list$$0;
      city$$0.id = parcel$$3.readInt();
      identityMap$$1.put(identity, city$$0);
      return city$$0;
    }
  }

}
