/*
 * Writes an IntroScreen into a Parcel and rebuilds it, tracking objects in an IdentityCollection
 * so that an instance already written in the same pass is emitted as its key alone. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so keys never carry across parcels, and
 * read must consume ints in exactly the order write produces them.
 */
package com.zaltalia.domain.intro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an IntroScreen (Parcels.wrap finds it by name): image id, title id, then the optional
 * description id, written as a presence flag and the id.
 */
public class IntroScreen$$Parcelable
    implements Parcelable, ParcelWrapper<IntroScreen>
{

  private IntroScreen introScreen;
  public static final Creator<IntroScreen$$Parcelable> CREATOR = new Creator<IntroScreen$$Parcelable>() {

    @Override
    public IntroScreen$$Parcelable createFromParcel(Parcel parcel) {
      return new IntroScreen$$Parcelable(IntroScreen$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public IntroScreen$$Parcelable[] newArray(int size) {
      return new IntroScreen$$Parcelable[size];
    }
  };

  public IntroScreen$$Parcelable(IntroScreen introScreen) {
    this.introScreen = introScreen;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(introScreen, parcel, flags, new IdentityCollection());
  }

  public static void write(IntroScreen introScreen, Parcel parcel, int flags, IdentityCollection identityMap) {
    // Example: the first write of a screen with image id 7, title id 3 and no description emits
    // its new key k, then 7, 3, 0, 0; writing the same instance again emits just k.
    int identity = identityMap.getKey(introScreen);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(introScreen));
      parcel.writeInt(introScreen.getImageUrlId());
      parcel.writeInt(introScreen.getTitleId());
      Integer descriptionId = introScreen.getDescriptionId();
      // Both the flag and the value are always written, so read can take a fixed five ints for a
      // new object; the 0 in the value slot is ignored when the flag is 0.
      parcel.writeInt(descriptionId == null ? 0 : 1);
      parcel.writeInt(descriptionId == null ? 0 : descriptionId);
    }
  }

  public static IntroScreen read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled means this object is still being built, so its
      // own data refers back to it and reading cannot finish.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    int key = identityMap.reserve();
    int imageUrlId = parcel.readInt();
    int titleId = parcel.readInt();
    boolean hasDescription = parcel.readInt() == 1;
    int descriptionId = parcel.readInt();
    IntroScreen introScreen = new IntroScreen(imageUrlId, titleId, hasDescription ? descriptionId : null);
    identityMap.put(key, introScreen);
    identityMap.put(identity, introScreen);
    return introScreen;
  }

  @Override
  public IntroScreen getParcel() {
    return introScreen;
  }
}
