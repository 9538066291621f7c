/*
 * Writes a SportLegacy to an Android Parcel and rebuilds it by setting its fields directly. A
 * record is the identity key, then imageUrl, name, id and iconUrl. Each CREATOR read or
 * writeToParcel call uses a fresh IdentityCollection, so an instance repeated within one pass
 * becomes a key reference.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SportLegacy$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.SportLegacy>
{

  private com.zaltalia.models.SportLegacy sportLegacy;

  public SportLegacy$$Parcelable(com.zaltalia.models.SportLegacy sportLegacy$$2) {
    sportLegacy = sportLegacy$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(sportLegacy, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.SportLegacy sportLegacy$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap) {
    // -1 means the instance is new to this pass and its full record follows. Any other value is
    // written alone.
    int identity = identityMap.getKey(sportLegacy$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
      // Field order here is the record layout: imageUrl, name, id, iconUrl. read assigns them in
      // exactly this sequence, so swapping two lines would load a URL into name.
      parcel$$1 .writeInt(identityMap.put(sportLegacy$$1));
      parcel$$1 .writeString(sportLegacy$$1.imageUrl);
      parcel$$1 .writeString(sportLegacy$$1.name);
      parcel$$1 .writeInt(sportLegacy$$1.id);
      parcel$$1 .writeString(sportLegacy$$1.iconUrl);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.SportLegacy getParcel() {
    return sportLegacy;
  }

  public static final Parcelable.Creator<SportLegacy$$Parcelable> CREATOR = new Parcelable.Creator<SportLegacy$$Parcelable>() {


    @Override
    public SportLegacy$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new SportLegacy$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public SportLegacy$$Parcelable[] newArray(int size) {
      return new SportLegacy$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.SportLegacy read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity = parcel$$4.readInt();
    // A known key returns the earlier instance, and a still-reserved key throws the loop error.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.SportLegacy) identityMap$$1.get(identity);
    } else {
      // The empty instance is stored under a reserved key before its fields are read. It is stored
      // under the stream identity once all four are set.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.SportLegacy sportLegacy$$0 = new SportLegacy();
      identityMap$$1.put(key, sportLegacy$$0);
      sportLegacy$$0.imageUrl = parcel$$4.readString();
      sportLegacy$$0.name = parcel$$4.readString();
      sportLegacy$$0.id = parcel$$4.readInt();
      sportLegacy$$0.iconUrl = parcel$$4.readString();
      identityMap$$1.put(identity, sportLegacy$$0);
      return sportLegacy$$0;
    }
  }

}
