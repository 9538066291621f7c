package com.zaltalia.models;

import shared.core.types.option.Option;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/*
 * Gson type adapters for the model classes.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  /**
   * Reads and writes CourseBookingStatus as an object with a single bookingStatus string. Both the
   * interface and its immutable implementation map here.
   */
  private static class CourseBookingStatusTypeAdapter extends TypeAdapter<CourseBookingStatus> {
    CourseBookingStatusTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CourseBookingStatus.class == type.getRawType()
          || ImmutableCourseBookingStatus.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableCourseBookingStatus.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // Dispatch on the first letter, then an exact name match. A name that matches no case falls
      // through to default and is skipped. An empty name throws from charAt(0).
      switch (attributeName.charAt(0)) {
        case 'b':
          // The JSON key is bookingStatus but the property is status, and writeCourseBookingStatus
          // uses the same key.
          if ("bookingStatus".equals(attributeName)) {
            readInStatus(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    private CourseBookingStatus readCourseBookingStatus(
        JsonReader reader) throws IOException {
      ImmutableCourseBookingStatus.Builder builder = ImmutableCourseBookingStatus.builder();
      // beginObject and endObject bracket the loop. Each call to eachAttribute consumes exactly
      // one name and its value, so hasNext stays in step with the stream.
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void readInStatus(JsonReader reader, ImmutableCourseBookingStatus.Builder builder)
        throws IOException {
      // nextString throws IllegalStateException on a JSON null. It also accepts a number token and
      // returns its text.
      builder.status(reader.nextString());
    }

    private void writeCourseBookingStatus(JsonWriter writer, CourseBookingStatus instance)
        throws IOException {
      writer.beginObject();
      writer.name("bookingStatus");
      writer.value(instance.status());
      writer.endObject();
    }

    @Override
    public CourseBookingStatus read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null instance instead of an empty builder result. The null
      // token is consumed so the reader stays positioned correctly.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readCourseBookingStatus(reader);
    }

    @Override
    public void write(JsonWriter writer, CourseBookingStatus value) throws IOException {
      // A null instance is written as a JSON null, which read turns back into null.
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeCourseBookingStatus(writer, value);
    }
  }

  /**
   * Reads and writes Member. imageUrl is exchanged under the key avatarUrl, and the optional
   * string fields may be null or absent.
   */
  private static class MemberTypeAdapter extends TypeAdapter<Member> {
    public final Membership membershipTypeSample = null;
    public final Option<String> imageUrlOptTypeSample = null;
    private final TypeAdapter<Membership> membershipTypeAdapter;
    private final TypeAdapter<Option<String>> imageUrlOptTypeAdapter;

    /**
     * Nested adapters are looked up once, here, from the Gson instance's registered factories, and
     * then reused for every read and write.
     */
    MemberTypeAdapter(Gson gson) {
      this.membershipTypeAdapter = gson.getAdapter(Membership.class);
      this.imageUrlOptTypeAdapter = gson.getAdapter(new TypeToken<Option<String>>() {});
    }

    static boolean adapts(TypeToken<?> type) {
      return Member.class == type.getRawType()
          || ImmutableMember.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableMember.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // Cases deliberately fall through. A name whose first letter matches but whose full text
      // does not runs on into the later cases, and those compare the whole name and also miss. It
      // finally reaches default and is skipped. An empty attribute name makes charAt(0) throw
      // StringIndexOutOfBoundsException.
      switch (attributeName.charAt(0)) {
        case 'a':
          // The JSON key avatarUrl feeds the imageUrl property. The writer uses the same key, so
          // both sides must change together.
          if ("avatarUrl".equals(attributeName)) {
            readInImageUrl(reader, builder);;
            return;
          }

        case 'f':
          if ("firstName".equals(attributeName)) {
            readInFirstName(reader, builder);;
            return;
          }

        case 'l':
          if ("lastName".equals(attributeName)) {
            readInLastName(reader, builder);;
            return;
          }

        case 'm':
          if ("membership".equals(attributeName)) {
            readInMembership(reader, builder);;
            return;
          }

        case 'r':
          if ("referralCode".equals(attributeName)) {
            readInReferralCode(reader, builder);;
            return;
          }
          if ("referralUrl".equals(attributeName)) {
            readInReferralUrl(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    private Member readMember(
        JsonReader reader) throws IOException {
      ImmutableMember.Builder builder = ImmutableMember.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void readInReferralCode(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      // A JSON null leaves referralCode unset on the builder instead of passing null to it.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for referralCode
      } else {
        builder.referralCode(reader.nextString());
      }
    }

    private void readInLastName(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      builder.lastName(reader.nextString());
    }

    private void readInFirstName(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      builder.firstName(reader.nextString());
    }

    private void readInMembership(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      builder.membership(membershipTypeAdapter.read(reader));
    }

    private void readInImageUrl(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for imageUrl
      } else {
        builder.imageUrl(reader.nextString());
      }
    }

    private void readInReferralUrl(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for referralUrl
      } else {
        builder.referralUrl(reader.nextString());
      }
    }

    private void writeMember(
        JsonWriter writer,
        Member instance) throws IOException {
      writer.beginObject();
      writer.name("firstName");
      writer.value(instance.firstName());
      writer.name("lastName");
      writer.value(instance.lastName());
      String imageUrl = instance.imageUrl();
      // A null imageUrl is omitted from the output unless the writer has serializeNulls on. The
      // reader treats a missing key and an explicit null the same way.
      if (imageUrl != null) {
        writer.name("avatarUrl");
        writer.value(imageUrl);
      } else if (writer.getSerializeNulls()) {
        writer.name("avatarUrl");
        writer.nullValue();
      }
      writer.name("membership");
      membershipTypeAdapter.write(writer, instance.membership());
      String referralCode = instance.referralCode();
      if (referralCode != null) {
        writer.name("referralCode");
        writer.value(referralCode);
      } else if (writer.getSerializeNulls()) {
        writer.name("referralCode");
        writer.nullValue();
      }
      String referralUrl = instance.referralUrl();
      if (referralUrl != null) {
        writer.name("referralUrl");
        writer.value(referralUrl);
      } else if (writer.getSerializeNulls()) {
        writer.name("referralUrl");
        writer.nullValue();
      }
      // imageUrlOpt is written, but eachAttribute has no case for it, so reading this output back
      // drops it through skipValue. Any change to the name or shape here is not checked on read.
      writer.name("imageUrlOpt");
      imageUrlOptTypeAdapter.write(writer, instance.imageUrlOpt());
      writer.endObject();
    }

    @Override
    public Member read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readMember(reader);
    }

    @Override
    public void write(JsonWriter writer, Member value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeMember(writer, value);
    }
  }

  /**
   * Reads and writes CourseImage as an object with thumbnail and original strings. Both are read
   * with nextString, so a JSON null in either throws.
   */
  private static class CourseImageTypeAdapter extends TypeAdapter<CourseImage> {
    CourseImageTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CourseImage.class == type.getRawType()
          || ImmutableCourseImage.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableCourseImage.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
        case 'o':
          if ("original".equals(attributeName)) {
            readInOriginal(reader, builder);;
            return;
          }

        case 't':
          if ("thumbnail".equals(attributeName)) {
            readInThumbnail(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    private CourseImage readCourseImage(
        JsonReader reader) throws IOException {
      ImmutableCourseImage.Builder builder = ImmutableCourseImage.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void readInOriginal(JsonReader reader, ImmutableCourseImage.Builder builder)
        throws IOException {
      builder.original(reader.nextString());
    }

    private void readInThumbnail(JsonReader reader, ImmutableCourseImage.Builder builder)
        throws IOException {
      builder.thumbnail(reader.nextString());
    }

    private void writeCourseImage(
        JsonWriter writer,
        CourseImage instance) throws IOException {
      writer.beginObject();
      writer.name("thumbnail");
      writer.value(instance.thumbnail());
      writer.name("original");
      writer.value(instance.original());
      writer.endObject();
    }

    @Override
    public CourseImage read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readCourseImage(reader);
    }

    @Override
    public void write(JsonWriter writer, CourseImage value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeCourseImage(writer, value);
    }
  }

  /**
   * Reads and writes Sport. id must be an int and name a string, while icon may be null or absent.
   */
  private static class SportTypeAdapter extends TypeAdapter<Sport> {
    public final Option<String> iconOptTypeSample = null;
    private final TypeAdapter<Option<String>> iconOptTypeAdapter;

    SportTypeAdapter(Gson gson) {
      this.iconOptTypeAdapter = gson.getAdapter(new TypeToken<Option<String>>() {});
    }

    static boolean adapts(TypeToken<?> type) {
      return Sport.class == type.getRawType()
          || ImmutableSport.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableSport.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
        // Both id and icon begin with 'i'. The full-name checks keep them apart, so their order
        // does not matter.
        case 'i':
          if ("id".equals(attributeName)) {
            readInId(reader, builder);;
            return;
          }
          if ("icon".equals(attributeName)) {
            readInIcon(reader, builder);;
            return;
          }

        case 'n':
          if ("name".equals(attributeName)) {
            readInName(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    private Sport readSport(
        JsonReader reader) throws IOException {
      ImmutableSport.Builder builder = ImmutableSport.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void readInIcon(JsonReader reader, ImmutableSport.Builder builder)
        throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for icon
      } else {
        builder.icon(reader.nextString());
      }
    }

    private void readInName(JsonReader reader, ImmutableSport.Builder builder)
        throws IOException {
      builder.name(reader.nextString());
    }

    private void readInId(JsonReader reader, ImmutableSport.Builder builder)
        throws IOException {
      // nextInt also accepts a quoted numeric string. It throws NumberFormatException for a value
      // that does not fit an int, such as 1.5.
      builder.id(reader.nextInt());
    }

    private void writeSport(
        JsonWriter writer,
        Sport instance) throws IOException {
      writer.beginObject();
      writer.name("id");
      writer.value(instance.id());
      writer.name("name");
      writer.value(instance.name());
      String icon = instance.icon();
      if (icon != null) {
        writer.name("icon");
        writer.value(icon);
      } else if (writer.getSerializeNulls()) {
        writer.name("icon");
        writer.nullValue();
      }
      // iconOpt is written but never read back. eachAttribute has no case for it, so skipValue
      // discards it on input.
      writer.name("iconOpt");
      iconOptTypeAdapter.write(writer, instance.iconOpt());
      writer.endObject();
    }

    @Override
    public Sport read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readSport(reader);
    }

    @Override
    public void write(JsonWriter writer, Sport value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeSport(writer, value);
    }
  }

  /**
   * Reads and writes Course. Nested objects are delegated to the adapters resolved in the
   * constructor. The two lists accept an array, a single value or null on input.
   */
  private static class CourseTypeAdapter extends TypeAdapter<Course> {
    public final CourseImage imagesTypeSample = null;
    public final CourseVenue venueTypeSample = null;
    public final CourseBooking userBookingTypeSample = null;
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    private final TypeAdapter<CourseImage> imagesTypeAdapter;
    private final TypeAdapter<CourseVenue> venueTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;

    /**
     * The adapters for images, venue, booking, sport and external are resolved once per Gson
     * instance. The sport field goes through whatever adapter Gson returns for Sport.
     */
    CourseTypeAdapter(Gson gson) {
      this.imagesTypeAdapter = gson.getAdapter(CourseImage.class);
      this.venueTypeAdapter = gson.getAdapter(CourseVenue.class);
      this.userBookingTypeAdapter = gson.getAdapter(CourseBooking.class);
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return Course.class == type.getRawType()
          || ImmutableCourse.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableCourse.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // The wire names differ from the builder properties: covers is images, category is sport,
      // planTypes is membershipsRequired, serviceType is courseType and booking is userBooking.
      // Renaming either side breaks the mapping silently, because unmatched keys are skipped.
      switch (attributeName.charAt(0)) {
        case 'b':
          if ("bookingType".equals(attributeName)) {
            readInBookingType(reader, builder);;
            return;
          }
          if ("booking".equals(attributeName)) {
            readInUserBooking(reader, builder);;
            return;
          }

        case 'c':
          // covers and category both begin with 'c'. Each is matched on its full name before
          // falling through.
          if ("covers".equals(attributeName)) {
            readInImages(reader, builder);;
            return;
          }
          if ("category".equals(attributeName)) {
            readInSport(reader, builder);;
            return;
          }

        case 'd':
          if ("date".equals(attributeName)) {
            readInDate(reader, builder);;
            return;
          }

        case 'e':
          if ("endTime".equals(attributeName)) {
            readInEndTime(reader, builder);;
            return;
          }
          if ("external".equals(attributeName)) {
            readInExternal(reader, builder);;
            return;
          }

        case 'i':
          if ("id".equals(attributeName)) {
            readInId(reader, builder);;
            return;
          }

        case 'p':
          if ("planTypes".equals(attributeName)) {
            readInMembershipsRequired(reader, builder);;
            return;
          }

        case 's':
          if ("startTime".equals(attributeName)) {
            readInStartTime(reader, builder);;
            return;
          }
          // serviceType is read into courseType, and writeCourse writes courseType back under the
          // same key.
          if ("serviceType".equals(attributeName)) {
            readInCourseType(reader, builder);;
            return;
          }

        case 't':
          if ("title".equals(attributeName)) {
            readInTitle(reader, builder);;
            return;
          }

        case 'v':
          if ("venue".equals(attributeName)) {
            readInVenue(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    private Course readCourse(
        JsonReader reader) throws IOException {
      ImmutableCourse.Builder builder = ImmutableCourse.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void readInBookingType(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.bookingType(reader.nextString());
    }

    private void readInDate(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.date(reader.nextString());
    }

    private void readInId(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.id(reader.nextInt());
    }

    private void readInCourseType(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.courseType(reader.nextString());
    }

    private void readInSport(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.sport(sportTypeAdapter.read(reader));
    }

    private void readInEndTime(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.endTime(reader.nextString());
    }

    private void readInMembershipsRequired(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      // Accepts either an array or a single bare value. For example, "planTypes": "A" gives the
      // same result as ["A"]. An array element that is null makes nextString throw.
      if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        while (reader.hasNext()) {
          builder.addMembershipsRequired(reader.nextString());
        }
        reader.endArray();
      } else if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.addMembershipsRequired(reader.nextString());;
      }
    }

    private void readInStartTime(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.startTime(reader.nextString());
    }

    private void readInUserBooking(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      // A JSON null leaves userBooking unset. Only non-null values are handed to the CourseBooking
      // adapter.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for userBooking
      } else {
        builder.userBooking(userBookingTypeAdapter.read(reader));
      }
    }

    private void readInVenue(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.venue(venueTypeAdapter.read(reader));
    }

    private void readInExternal(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      // A JSON null leaves external unset. Any other token goes to Gson's Boolean adapter.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for external
      } else {
        builder.external(externalTypeAdapter.read(reader));
      }
    }

    private void readInTitle(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.title(reader.nextString());
    }

    private void readInImages(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      // Same tolerance as planTypes: an array, a single object or null. A null inside the array is
      // passed to the CourseImage adapter, which returns null for it.
      if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        while (reader.hasNext()) {
          builder.addImages(imagesTypeAdapter.read(reader));
        }
        reader.endArray();
      } else if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.addImages(imagesTypeAdapter.read(reader));;
      }
    }

    private void writeCourse(
        JsonWriter writer,
        Course instance) throws IOException {
      writer.beginObject();
      // The lists are always written as arrays, even when empty, so the writer never emits the
      // single-value or null forms that the reader also accepts.
      List<CourseImage> images = instance.images();
      writer.name("covers");
      writer.beginArray();
      for (CourseImage element : images) {
        imagesTypeAdapter.write(writer, element);
      }
      writer.endArray();
      List<String> membershipsRequired = instance.membershipsRequired();
      writer.name("planTypes");
      writer.beginArray();
      for (String element : membershipsRequired) {
        writer.value(element);
      }
      writer.endArray();
      writer.name("venue");
      venueTypeAdapter.write(writer, instance.venue());
      // The booking key is dropped when userBooking is null, unless serializeNulls is on. The
      // readers for booking and external accept both the missing and the null form.
      CourseBooking userBooking = instance.userBooking();
      if (userBooking != null) {
        writer.name("booking");
        userBookingTypeAdapter.write(writer, userBooking);
      } else if (writer.getSerializeNulls()) {
        writer.name("booking");
        writer.nullValue();
      }
      writer.name("id");
      writer.value(instance.id());
      writer.name("title");
      writer.value(instance.title());
      writer.name("date");
      writer.value(instance.date());
      writer.name("startTime");
      writer.value(instance.startTime());
      writer.name("endTime");
      writer.value(instance.endTime());
      writer.name("category");
      sportTypeAdapter.write(writer, instance.sport());
      writer.name("serviceType");
      writer.value(instance.courseType());
      writer.name("bookingType");
      writer.value(instance.bookingType());
      Boolean external = instance.external();
      if (external != null) {
        writer.name("external");
        externalTypeAdapter.write(writer, external);
      } else if (writer.getSerializeNulls()) {
        writer.name("external");
        writer.nullValue();
      }
      writer.endObject();
    }

    @Override
    public Course read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readCourse(reader);
    }

    @Override
    public void write(JsonWriter writer, Course value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeCourse(writer, value);
    }
  }
}
