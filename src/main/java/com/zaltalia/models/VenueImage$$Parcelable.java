/*
 * Parcels a VenueImage as its handle followed by the three cover sizes, and rebuilds it through
 * VenueImage.build. The venue writers call it with their IdentityCollection, so an image that
 * appears several times in one parcel is written in full only once.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VenueImage$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.VenueImage>
{

  private com.zaltalia.models.VenueImage venueImage;

  public VenueImage$$Parcelable(com.zaltalia.models.VenueImage venueImage) {
    this.venueImage = venueImage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    VenueImage$$Parcelable.write(venueImage, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.VenueImage venueImage, Parcel parcel, int flags, IdentityCollection identityMap) {
    int handle = identityMap.getKey(venueImage);
    if (handle != -1) {
      parcel.writeInt(handle);
    } else {
      parcel.writeInt(identityMap.put(venueImage));
      // The field order is width150Opt, width720, then width1024Opt, and read must keep that order
      // because the middle field is a plain string while the outer two are Serializable values.
      parcel.writeSerializable(venueImage.width150Opt());
      parcel.writeString(venueImage.width720());
      parcel.writeSerializable(venueImage.width1024Opt());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.VenueImage getParcel() {
    return venueImage;
  }

  public static final Parcelable.Creator<VenueImage$$Parcelable> CREATOR = new Parcelable.Creator<VenueImage$$Parcelable>() {
    @Override
    public VenueImage$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueImage$$Parcelable(VenueImage$$Parcelable.read(parcel, new IdentityCollection()));
    }
    @Override
    public VenueImage$$Parcelable[] newArray(int size) {
      return new VenueImage$$Parcelable[size];
    }
  };

  public static com.zaltalia.models.VenueImage read(Parcel parcel, IdentityCollection identityMap) {
    int handle = parcel.readInt();
    // A finished entry is returned as the shared instance; an entry still reserved means a read
    // has not finished, and it throws.
    if (identityMap.containsKey(handle)) {
      if (identityMap.isReserved(handle)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (VenueImage) identityMap.get(handle);
    }
    // The slot is reserved before reading and then replaced by the built image, so later handles
    // in the parcel resolve to it.
    int reservedId = identityMap.reserve();
    b_2 width150 = ((b_2) parcel.readSerializable());
    java.lang.String width720 = parcel.readString();
    b_2 width1024 = ((b_2) parcel.readSerializable());
    VenueImage result = com.zaltalia.models.VenueImage.build(
      width150,
      width720,
      width1024
    );
    identityMap.put(reservedId, result);
    identityMap.put(handle, result);
    return result;
  }

}
