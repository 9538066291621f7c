/*
 * Writes a Region, its cities and their districts into an Android Parcel and rebuilds them. Each
 * city is handed to Region$City$$Parcelable.write/read with the same IdentityCollection, so a city
 * or district instance that appears twice is stored once and restored as one shared object. A
 * Region record is its identity key, then a city count and the cities, then name, lon, id and lat.
 * read must follow exactly this order.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Region$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.Region>
{

  private com.zaltalia.models.Region region;

  public Region$$Parcelable(com.zaltalia.models.Region region$$2) {
    region = region$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(region, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.Region region$$1, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap) {
    // -1 from getKey means this region has not been seen yet in this write pass, so its full
    // record follows.
    int identity = identityMap.getKey(region$$1);
    if (identity != -1) {
      parcel$$4 .writeInt(identity);
    } else {
      parcel$$4 .writeInt(identityMap.put(region$$1));
      // -1 marks a null list, which differs from 0 for an empty one, so read can restore null
      // rather than an empty list.
      if (region$$1.cities == null) {
        parcel$$4 .writeInt(-1);
      } else {
        parcel$$4 .writeInt(region$$1.cities.size());
        // Cities are written inline between the count and the name. Their bytes must therefore be
        // fully consumed before the name is read back.
        for (com.zaltalia.models.Region.City city$$1 : region$$1.cities) {
          com.zaltalia.models.Region$City$$Parcelable.write(city$$1, parcel$$4, flags$$1, identityMap);
        }
      }
      parcel$$4 .writeString(region$$1.name);
      parcel$$4 .writeDouble(region$$1.lon);
      parcel$$4 .writeInt(region$$1.id);
      parcel$$4 .writeDouble(region$$1.lat);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.Region getParcel() {
    return region;
  }

  public static final Parcelable.Creator<Region$$Parcelable> CREATOR = new Parcelable.Creator<Region$$Parcelable>() {


    @Override
    public Region$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Region$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Region$$Parcelable[] newArray(int size) {
      return new Region$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.Region read(Parcel parcel$$5, IdentityCollection identityMap$$1) {
    int identity = parcel$$5.readInt();
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.Region) identityMap$$1.get(identity);
    } else {
      // The empty region is stored under a reserved key before the nested city reads begin. It is
      // stored under the stream's identity only after every field is set.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.Region region$$0 = new Region();
      identityMap$$1.put(key, region$$0);
      int size = parcel$$5.readInt();
      List<Region.City> list$$0;
      // A negative count, as written for a null list, restores null. Otherwise the list is
      // presized and the cities are read in the order they were written.
      if (size < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<Region.City>(size);
        for (int i$$0 = 0; i$$0 < size; i$$0++) {
          list$$0.add(com.zaltalia.models.Region$City$$Parcelable.read(parcel$$5, identityMap$$1));
        }
      }
      region$$0.cities = list$$0;
      region$$0.name = parcel$$5.readString();
      region$$0.lon = parcel$$5.readDouble();
      region$$0.id = parcel$$5.readInt();
      region$$0.lat = parcel$$5.readDouble();
      identityMap$$1.put(identity, region$$0);
      return region$$0;
    }
  }

}
