package com.zaltalia.domain.venues.model;

import android.os.Parcel;
import android.os.Parcelable;

import h.b.a_2;
import h.b.b_2;
import h.b.e_2;
import h.b.f_2;

public class VenueImage$$Parcelable
    implements Parcelable, e_2<VenueImage>
{

  private VenueImage venueImage;
  public static final Creator<VenueImage$$Parcelable> CREATOR = new Creator<VenueImage$$Parcelable>() {


    @Override
    public VenueImage$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh identityMap, as writeToParcel does, so identities
      // only refer to instances within one parcel.
      return new VenueImage$$Parcelable(VenueImage$$Parcelable.read(parcel, new a_2()));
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
    write(venueImage, parcel, flags, new a_2());
  }

  public static void write(VenueImage venueImage, Parcel parcel, int flags, a_2 identityMap) {
    // Any value other than -1 means this instance was already written with this map; only its
    // identity is written, with no fields after it.
    int identity = identityMap.a(venueImage);
    if (identity != -1) {
      parcel .writeInt(identity);
    }
    else {
      parcel .writeInt(identityMap.b(venueImage));
      // This order fixes the parcel layout and must match read: width150, width720, width1024.
      parcel .writeString(b_2.a(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width150"));
      parcel .writeString(b_2.a(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width720"));
      parcel .writeString(b_2.a(String.class, com.zaltalia.domain.venues.model.VenueImage.class, venueImage, "width1024"));
    }
  }

  public static VenueImage read(Parcel parcel, a_2 identityMap) {
    int identity = parcel .readInt();
    // An identity already known to identityMap is a back-reference, so no fields follow it in the
    // parcel.
    if (identityMap.a(identity)) {
      if (identityMap.c(identity)) {
        throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else {
        return identityMap.b(identity);
      }
    }
    else {
      int key = identityMap.a();
      VenueImage venueImage;
      String width150 = parcel .readString();
      String width720 = parcel .readString();
      String width1024 = parcel .readString();
      // Built through the constructor, so a width720 read from the parcel still goes through
      // d_2.b.
      venueImage = new VenueImage(width150, width720, width1024);
      identityMap.a(key, venueImage);
      identityMap.a(identity, venueImage);
      return venueImage;
    }
  }

  @Override
  public VenueImage getParcel() {
    return venueImage;
  }

}
