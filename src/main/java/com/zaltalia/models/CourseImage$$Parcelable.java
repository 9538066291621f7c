/*
 * Wraps a CourseImage so it can travel in an Android Parcel. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and hand off to the static write and read, which other wrappers can
 * also call with a shared collection. An image already seen in that collection is written as just
 * its identity number. A new one gets a number followed by thumbnail, then original, and read must
 * consume them in that same order.
 */
package com.zaltalia.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CourseImage$$Parcelable
    implements Parcelable, ParcelWrapper<CourseImage>
{

  /**
   * Wrapped value returned by getParcel and written by writeToParcel.
   */
  private CourseImage courseImage$$0;

  public CourseImage$$Parcelable(CourseImage courseImage$$2) {
    courseImage$$0 = courseImage$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(courseImage$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writing the identity number first lets read tell a repeated reference from a new instance; a
   * getKey result of -1 means the image has not been recorded yet.
   */
  public static void write(CourseImage courseImage$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$1 = identityMap$$0.getKey(courseImage$$1);
    if (identity$$1 != -1) {
      parcel$$1.writeInt(identity$$1);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(courseImage$$1));
      parcel$$1.writeString(courseImage$$1.thumbnail());
      parcel$$1.writeString(courseImage$$1.original());
    }
  }

  @Override
  public CourseImage getParcel() {
    return courseImage$$0;
  }

  public static final Parcelable.Creator<CourseImage$$Parcelable> CREATOR
    = new Parcelable.Creator<CourseImage$$Parcelable>() {

    @Override
    public CourseImage$$Parcelable[] newArray(int size) {
      return new CourseImage$$Parcelable[size];
    }

    @Override
    public CourseImage$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new CourseImage$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
  }
  ;

  /**
   * reserve takes a slot before the strings are read, so a reference back to an instance still
   * being built hits a reserved entry and fails instead of recursing. Both the reserved key and
   * the identity read from the parcel are then mapped to the built image.
   */
  public static CourseImage read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0)) {
      if (identityMap$$1.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CourseImage) identityMap$$1.get(identity$$0);
    } else {
      int key$$2 = identityMap$$1.reserve();
      // The two readString calls are evaluated left to right, matching the thumbnail-then-original
      // order used by write.
      CourseImage courseImage$$3 = CourseImage.build(parcel$$2.readString(), parcel$$2.readString());
      identityMap$$1.put(key$$2, courseImage$$3);
      identityMap$$1.put(identity$$0, courseImage$$3);
      return courseImage$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
