/*
 * Converts a MembershipUSCPlan to and from an Android Parcel. writeToParcel and CREATOR each start
 * a new IdentityCollection and call the static write or read; other wrappers can call those with a
 * shared collection. A record is an int identity key, followed by the name string only the first
 * time that instance is written, and read must consume the stream in the same order.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MembershipUSCPlan$$Parcelable
    implements Parcelable, ParcelWrapper<com.zaltalia.models.MembershipUSCPlan>
{

  private com.zaltalia.models.MembershipUSCPlan membershipUSCPlan;

  public MembershipUSCPlan$$Parcelable(com.zaltalia.models.MembershipUSCPlan membershipUSCPlan$$2) {
    membershipUSCPlan = membershipUSCPlan$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Because a new collection is made here, identity keys are shared only among objects written
    // during this one call.
    write(membershipUSCPlan, parcel, flags, new IdentityCollection());
  }

  public static void write(com.zaltalia.models.MembershipUSCPlan membershipUSCPlan$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet written with this collection. Otherwise only its
    // key goes out, so a repeated instance costs one int and reads back as the same object.
    int identity = identityMap.getKey(membershipUSCPlan$$1);
    if (identity != -1) {
      parcel$$1 .writeInt(identity);
    } else {
      // put assigns and returns a new key, which is written ahead of the fields so that read can
      // tell a full record from a back-reference.
      parcel$$1 .writeInt(identityMap.put(membershipUSCPlan$$1));
      parcel$$1 .writeString(membershipUSCPlan$$1.name);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.zaltalia.models.MembershipUSCPlan getParcel() {
    return membershipUSCPlan;
  }

  public static final Parcelable.Creator<MembershipUSCPlan$$Parcelable> CREATOR = new Parcelable.Creator<MembershipUSCPlan$$Parcelable>() {


    @Override
    public MembershipUSCPlan$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new MembershipUSCPlan$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public MembershipUSCPlan$$Parcelable[] newArray(int size) {
      return new MembershipUSCPlan$$Parcelable[size];
    }

  };

  public static com.zaltalia.models.MembershipUSCPlan read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity = parcel$$4.readInt();
    // A known key is a back-reference. A key that is still reserved means that object is only part
    // built, so the method reports a loop instead of returning it.
    if (identityMap$$1.containsKey(identity)) {
      if (identityMap$$1.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.zaltalia.models.MembershipUSCPlan) identityMap$$1.get(identity);
    } else {
      // The new instance is stored under a reserved key before its name is read. It is stored
      // again under the stream's identity once filled, so later back-references resolve to it.
      int key = identityMap$$1.reserve();
      com.zaltalia.models.MembershipUSCPlan membershipUSCPlan$$0 = new MembershipUSCPlan();
      identityMap$$1.put(key, membershipUSCPlan$$0);
      membershipUSCPlan$$0.name = parcel$$4.readString();
      identityMap$$1.put(identity, membershipUSCPlan$$0);
      return membershipUSCPlan$$0;
    }
  }

}
