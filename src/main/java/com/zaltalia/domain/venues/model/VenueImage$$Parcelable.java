/*
 * Wraps a VenueImage so Android can pass it through a Parcel using Parceler's identity scheme.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read, which other wrappers can also call with a shared collection. Each image is
 * written as an int identity, followed by its three width strings only the first time it is met in
 * that collection. read must consume the same values in the same order.
 */
package com.zaltalia.domain.venues.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VenueImage$$Parcelable
    implements Parcelable, ParcelWrapper<VenueImage>
{

  private VenueImage venueImage;
  /**
   * Rebuilds the wrapped image from the parcel's current position, starting with an empty identity
   * collection.
   */
  public static final Creator<VenueImage$$Parcelable> CREATOR = new Creator<VenueImage$$Parcelable>() {


    @Override
    public VenueImage$$Parcelable createFromParcel(Parcel parcel) {
      return new VenueImage$$Parcelable(VenueImage$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public VenueImage$$Parcelable[] newArray(int size) {
      return new VenueImage$$Parcelable[size] ;
    }

  }
  ;

  public VenueImage$$Parcelable(VenueImage venueImage) {
    this.venueImage = venueImage;
  }

  @Override
  public int describeContents() {
    return  0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(venueImage, parcel, flags, new IdentityCollection());
  }

  public static void write(VenueImage venueImage, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an image not yet in this collection; an image already seen is written as
    // its identity alone, so shared references come back as one object.
    int identity = identityMap.getKey(venueImage);
    if (identity != -1) {
      parcel .writeInt(identity);
    }
    else {
      parcel .writeInt(identityMap.put(venueImage));
      parcel .writeString(InjectionUtil.getField(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width150"));
      parcel .writeString(InjectionUtil.getField(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width720"));
      parcel .writeString(InjectionUtil.getField(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width1024"));
    }
  }

  public static VenueImage read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key marks an image still being built; meeting it again means a loop, so reading
      // stops with an exception rather than returning an object that does not exist yet.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else {
        return identityMap.get(identity);
      }
    }
    else {
      // The key is reserved before the fields are read and filled in once the image is built; the
      // three strings follow the identity in the same order write used.
      int key = identityMap.reserve();
      VenueImage venueImage;
      String width150 = parcel .readString();
      String width720 = parcel .readString();
      String width1024 = parcel .readString();
      venueImage = new VenueImage(width150, width720, width1024);
      identityMap.put(key, venueImage);
      identityMap.put(identity, venueImage);
      return venueImage;
    }
  }

  @Override
  public VenueImage getParcel() {
    return venueImage;
  }

}
