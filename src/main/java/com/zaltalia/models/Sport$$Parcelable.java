/*
 * Writes a Sport to an Android Parcel and rebuilds it. read gathers id, name and the icon value
 * first and only then calls Sport.build, because Sport has no setters. A record is the identity
 * key, then id, name and iconOpt written as a Serializable, and the read order must match.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sport$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.Sport>
{

  private com.zaltalia.models.Sport sport;

  public Sport$$Parcelable(com.zaltalia.models.Sport sport$$2) {
    sport = sport$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(sport, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.Sport sport$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap) {
    // A sport already written in this pass is emitted as its key only.
    int identity = identityMap.getKey(sport$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
      parcel$$1 .writeInt(identityMap.put(sport$$1));
      parcel$$1 .writeInt(sport$$1.id());
      parcel$$1 .writeString(sport$$1.name());
      // writeSerializable needs iconOpt's value to be Serializable, and read casts it back to
      // b_2<String>.
      parcel$$1 .writeSerializable(sport$$1.iconOpt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.Sport getParcel() {
    return sport;
  }

  public static final Parcelable.Creator<Sport$$Parcelable> CREATOR = new Parcelable.Creator<Sport$$Parcelable>() {


    @Override
    public Sport$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new Sport$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public Sport$$Parcelable[] newArray(int size) {
      return new Sport$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.Sport read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity = parcel$$3.readInt();
    // A known key returns the earlier sport. A key that is still reserved throws the loop error.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.Sport) identityMap$$1.get(identity);
    } else {
      // The key is reserved before any field is read, but the sport exists only once build runs.
      // For that reason it is stored under both the reserved key and the stream identity at the
      // end.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.Sport sport$$0;
      {
        int id$$1 = parcel$$3.readInt();
        String name$$1 = parcel$$3.readString();
        b_2<String> icon;
        {
          java.io.Serializable s$$3 = parcel$$3.readSerializable();
          icon = (b_2<String>) s$$3;
        }
        // Sport.build passes icon.c() to the builder, so iconOpt is recomputed from the icon
        // string rather than restored directly.
        sport$$0 = Sport.build(id$$1, name$$1, icon);
      }
      identityMap$$1.put(key, sport$$0);
      identityMap$$1.put(identity, sport$$0);
      return sport$$0;
    }
  }

}
