/*
 * Writes a MemberOld into an Android Parcel and reads it back, one field at a time, for the
 * Parceler library. A Parcel carries no field names, so write() and read() must handle the same
 * fields in the same order with the same types. An IdentityCollection is shared with
 * MembershipUSCPlan$$Parcelable so that an instance already in the parcel can be sent again as
 * just its integer key. Android calls CREATOR to rebuild the wrapper from a Parcel.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MemberOld$$Parcelable implements Parcelable, ParcelWrapper<com.zaltalia.models.MemberOld> {

    private com.zaltalia.models.MemberOld memberOld;

    public MemberOld$$Parcelable(com.zaltalia.models.MemberOld memberOld) {
        this.memberOld = memberOld;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(memberOld, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zaltalia.models.MemberOld memberOld, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 as "not yet in this parcel"; any other key is written on its own as a
        // back-reference, with no fields after it.
        int identity = identityMap.getKey(memberOld);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // On first sight the instance is recorded, its new key is written, and then every
            // field follows in the order read() expects.
            parcel.writeInt(identityMap.put(memberOld));
            parcel.writeString(memberOld.portraitUrl);
            parcel.writeInt(memberOld.checkInsMonthlyLimit);
            // -1 marks a missing home city, 1 a present one
            if (memberOld.usc_city == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(memberOld.usc_city);
            }
            parcel.writeSerializable(memberOld.membershipPauseEndDate);
            // The plan goes through its own wrapper with the same identity map, so a plan that is
            // already in the parcel is written only as its key.
            MembershipUSCPlan$$Parcelable.write(memberOld.membershipName, parcel, flags, identityMap);
            // The enum is written as its name, or as a null string when absent, and read() turns
            // the name back into the enum with Enum.valueOf.
            parcel.writeString(memberOld.accountStatus == null ? null : memberOld.accountStatus.name());
            parcel.writeString(memberOld.number);
            parcel.writeSerializable(memberOld.memberSince);
            parcel.writeSerializable(memberOld.membershipStartDate);
            parcel.writeString(memberOld.name);
            parcel.writeInt(memberOld.id);
            parcel.writeString(memberOld.accountStatusMessage);
            parcel.writeInt(memberOld.checkInsMonthCount);
            parcel.writeInt(memberOld.checkInsCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zaltalia.models.MemberOld getParcel() {
        return memberOld;
    }

    public static final Parcelable.Creator<MemberOld$$Parcelable> CREATOR = new Parcelable.Creator<MemberOld$$Parcelable>() {

        @Override
        public MemberOld$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MemberOld$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MemberOld$$Parcelable[] newArray(int size) {
            return new MemberOld$$Parcelable[size];
        }
    };

    public static com.zaltalia.models.MemberOld read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key seen before returns the stored instance. A key that is still only reserved means
        // the object is being rebuilt further up this same read, which is a cycle this reader
        // cannot resolve.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zaltalia.models.MemberOld) identityMap.get(identity);
        }
        // A slot is reserved and the empty object is registered in it before any of its fields are
        // read.
        int key = identityMap.reserve();

        com.zaltalia.models.MemberOld memberOld;
        memberOld = new com.zaltalia.models.MemberOld();
        identityMap.put(key, memberOld);
        memberOld.portraitUrl = parcel.readString();
        memberOld.checkInsMonthlyLimit = parcel.readInt();
        // Reads the marker that write() put before the home city: a negative value leaves it null,
        // and otherwise the next int is the city id.
        if (parcel.readInt() < 0) {
            memberOld.usc_city = null;
        } else {
            memberOld.usc_city = parcel.readInt();
        }
        memberOld.membershipPauseEndDate = (java.util.Date) parcel.readSerializable();
        memberOld.membershipName = MembershipUSCPlan$$Parcelable.read(parcel, identityMap);
        String statusName = parcel.readString();
        // A name that is not in AccountStatus makes Enum.valueOf throw IllegalArgumentException.
        memberOld.accountStatus = statusName == null ? null : (com.zaltalia.models.AccountStatus) Enum.valueOf(com.zaltalia.models.AccountStatus.class, statusName);
        memberOld.number = parcel.readString();
        memberOld.memberSince = (java.util.Date) parcel.readSerializable();
        memberOld.membershipStartDate = (java.util.Date) parcel.readSerializable();
        memberOld.name = parcel.readString();
        memberOld.id = parcel.readInt();
        memberOld.accountStatusMessage = parcel.readString();
        memberOld.checkInsMonthCount = parcel.readInt();
        memberOld.checkInsCount = parcel.readInt();
        // The object is also stored under the key read from the parcel, which is the key that
        // later back-references in this parcel carry.
        identityMap.put(identity, memberOld);
        return memberOld;
    }
}
