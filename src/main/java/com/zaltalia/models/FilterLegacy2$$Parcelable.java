/*
 * Parcels a mutable FilterLegacy2 field by field. After the identity number it writes month, the
 * sports list, the cities list, year, the districts list, the hour offset, membership, the nested
 * region and day, and read consumes them in that same order. Nested sports, cities, districts and
 * the region go through their own wrappers with the shared IdentityCollection, so an object
 * repeated across these lists comes back as a single shared instance. Unlike the immutable
 * wrappers, read creates the empty filter and registers it before its fields are read.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class FilterLegacy2$$Parcelable
    implements Parcelable, ParcelWrapper<FilterLegacy2>
{

  private FilterLegacy2 filterLegacy2$$0;

  public FilterLegacy2$$Parcelable(FilterLegacy2 filterLegacy2$$2) {
    filterLegacy2$$0 = filterLegacy2$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(filterLegacy2$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(FilterLegacy2 filterLegacy2$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(filterLegacy2$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(filterLegacy2$$1));

      parcel$$1.writeInt(filterLegacy2$$1.month);


      // A null list is written as size -1 and an empty one as size 0, so read can restore null and
      // empty lists separately.
      if (filterLegacy2$$1.sports == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(filterLegacy2$$1.sports.size());
        for (SportLegacy sportLegacy$$1 : filterLegacy2$$1.sports) {
          SportLegacy$$Parcelable.write(sportLegacy$$1, parcel$$1, flags, identityMap$$0);
        }
      }

      if (filterLegacy2$$1.cities == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(filterLegacy2$$1.cities.size());
        for (Region.City city$$1 : filterLegacy2$$1.cities) {
          Region$City$$Parcelable.write(city$$1, parcel$$1, flags, identityMap$$0);
        }
      }

      parcel$$1.writeInt(filterLegacy2$$1.year);

      if (filterLegacy2$$1.districts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(filterLegacy2$$1.districts.size());
        for (Region.District district$$1 : filterLegacy2$$1.districts) {
          Region$District$$Parcelable.write(district$$1, parcel$$1, flags, identityMap$$0);
        }
      }

      parcel$$1.writeInt(filterLegacy2$$1.starttimeHourOffset);

      parcel$$1.writeString(filterLegacy2$$1.membership);

      // The region is handed to its own wrapper with the same identity map, so it is numbered in
      // the same sequence as the list elements.
      Region$$Parcelable.write(filterLegacy2$$1.region, parcel$$1, flags, identityMap$$0);

      parcel$$1.writeInt(filterLegacy2$$1.day);
    }
  }

  @Override
  public FilterLegacy2 getParcel() {
    return filterLegacy2$$0;
  }

  public static final Parcelable.Creator<FilterLegacy2$$Parcelable> CREATOR
    = new Parcelable.Creator<FilterLegacy2$$Parcelable>() {

    @Override
    public FilterLegacy2$$Parcelable[] newArray(int size) {
      return new FilterLegacy2$$Parcelable[size];
    }

    @Override
    public FilterLegacy2$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new FilterLegacy2$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;

  public static FilterLegacy2 read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FilterLegacy2) identityMap$$1.get(identity$$0);
    } else {
      // FilterLegacy2 has a no-argument constructor, so the instance is stored under the reserved
      // key before any nested value is read, whereas the immutable wrappers can only store theirs
      // after building.
      int key$$2 = identityMap$$1.reserve();
      FilterLegacy2 filterLegacy2$$3 = new FilterLegacy2();
      identityMap$$1.put(key$$2, filterLegacy2$$3);

      filterLegacy2$$3.month = parcel$$2.readInt();
      List<SportLegacy> list$$0;
      {
        int int$$1 = parcel$$2.readInt();
        // Any negative size, which write uses for a null list, restores null; for example, -1
        // gives null and 0 gives an empty ArrayList.
        if (int$$1 < 0) {
          list$$0 = null;
        } else {
          // The stored size pre-sizes the ArrayList, and the sport wrapper reads each element in
          // sequence.
          list$$0 = new ArrayList<SportLegacy>(int$$1);
          for (int i$$2 = 0; i$$2 < int$$1; i$$2++) {
            list$$0.add(SportLegacy$$Parcelable.read(parcel$$2, identityMap$$1));
          }
        }
      }
      filterLegacy2$$3.sports = list$$0;
      List<Region.City> list$$1;
      {
        int int$$3 = parcel$$2.readInt();
        if (int$$3 < 0) {
          list$$1 = null;
        } else {
          list$$1 = new ArrayList<Region.City>(int$$3);
          for (int i$$4 = 0; i$$4 < int$$3; i$$4++) {
            list$$1.add(Region$City$$Parcelable.read(parcel$$2, identityMap$$1));
          }
        }
      }
      filterLegacy2$$3.cities = list$$1;
      // Year sits between the cities and districts blocks because write put it there; moving it on
      // only one side misaligns every read that follows.
      filterLegacy2$$3.year = parcel$$2.readInt();
      List<Region.District> list$$2;
      {
        int int$$5 = parcel$$2.readInt();
        if (int$$5 < 0) {
          list$$2 = null;
        } else {
          list$$2 = new ArrayList<Region.District>(int$$5);
          for (int i$$6 = 0; i$$6 < int$$5; i$$6++) {
            list$$2.add(Region$District$$Parcelable.read(parcel$$2, identityMap$$1));
          }
        }
      }
      filterLegacy2$$3.districts = list$$2;
      filterLegacy2$$3.starttimeHourOffset = parcel$$2.readInt();

      filterLegacy2$$3.membership = parcel$$2.readString();

      filterLegacy2$$3.region = Region$$Parcelable.read(parcel$$2, identityMap$$1);

      filterLegacy2$$3.day = parcel$$2.readInt();

      // The parcel identity is mapped only after all fields have been read.
      identityMap$$1.put(identity$$0, filterLegacy2$$3);
      return filterLegacy2$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
