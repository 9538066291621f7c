/*
 * Writes a VenueBasic and reads it back, sharing the caller's IdentityCollection with the nested
 * location and image writers so that a repeated instance anywhere in the parcel is sent once and
 * then by key. read mirrors write field by field, so any change to one side needs the same change
 * to the other.
 */
package com.zaltalia.domain.venues.model;

import android.os.Parcel;

import b.b.a.c.b_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads a VenueBasic inside another parcel (VenueFavoriteViewState$$Parcelable): id, name,
 * location, then the image, plan type and sport lists, each preceded by its size.
 */
public class VenueBasic$$Parcelable {

  public static void write(VenueBasic venue, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(venue);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(venue));
    parcel.writeInt(venue.getId());
    parcel.writeString(venue.getName());
    VenueLocation$$Parcelable.write(venue.getLocation(), parcel, flags, identityMap);
    parcel.writeInt(venue.getImageList().size());
    for (VenueImage image : venue.getImageList()) {
      VenueImage$$Parcelable.write(image, parcel, flags, identityMap);
    }
    // writeStringList stores the list's size itself, and a null list is written as -1, which
    // createStringArrayList turns back into null.
    parcel.writeStringList(venue.getPlanTypeList());
    parcel.writeInt(venue.getSportList().size());
    // Sports are written inline with no identity key, so each one read back is a new Sport even if
    // the same instance appeared twice.
    for (Sport sport : venue.getSportList()) {
      parcel.writeInt(sport.getId());
      parcel.writeString(sport.getName());
      parcel.writeSerializable(sport.getIcon());
    }
  }

  public static VenueBasic read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int key = identityMap.reserve();
    int id = parcel.readInt();
    String name = parcel.readString();
    VenueLocation location = VenueLocation$$Parcelable.read(parcel, identityMap);
    List<VenueImage> images = new ArrayList<>();
    // Counting down from the stored size reads exactly that many images; a size of 0 reads none.
    for (int i = parcel.readInt(); i > 0; i--) {
      images.add(VenueImage$$Parcelable.read(parcel, identityMap));
    }
    List<String> planTypes = parcel.createStringArrayList();
    List<Sport> sports = new ArrayList<>();
    for (int i = parcel.readInt(); i > 0; i--) {
      sports.add(new Sport(parcel.readInt(), parcel.readString(), (b_2<String>) parcel.readSerializable()));
    }
    VenueBasic venue = new VenueBasic(id, name, location, images, planTypes, sports);
    identityMap.put(key, venue);
    identityMap.put(identity, venue);
    return venue;
  }
}
