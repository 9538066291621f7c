package com.zaltalia.models;

import lib.base.core.option.Option;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * A {@link TypeAdapterFactory Gson type adapter factory} for JSON values.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  /**
   * Maps VenueImage to a JSON object with keys cover150, cover720 and cover1024. The Java names
   * (width150, ...) differ from the JSON keys, so a rename must change both eachAttribute and
   * writeVenueImage to keep the format.
   */
  private static class VenueImageTypeAdapter extends TypeAdapter<VenueImage> {
    private final TypeAdapter<Option<String>> width150OptTypeAdapter;
    private final TypeAdapter<Option<String>> width1024OptTypeAdapter;

    @SuppressWarnings("unchecked")
    VenueImageTypeAdapter(Gson gson) {
      // getParameterized gives an untyped TypeToken, so getAdapter returns TypeAdapter<?>. The
      // unchecked cast, suppressed on the constructor, restores the Option<String> type.
      this.width150OptTypeAdapter = (TypeAdapter<Option<String>>) gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.width1024OptTypeAdapter = (TypeAdapter<Option<String>>) gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
    }

    @SuppressWarnings("unused")
    public final Option<String> width150OptTypeSample = null;

    @SuppressWarnings("unused")
    public final Option<String> width1024OptTypeSample = null;

    @Override
    public VenueImage read(JsonReader reader) throws IOException {
      // The null token must be consumed before returning. Otherwise the reader stays on it and the
      // enclosing read misaligns.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenueImage(reader);
    }

    /**
     * Any key order is accepted. A repeated key calls the builder setter again with the later
     * value.
     */
    private VenueImage readVenueImage(JsonReader reader) throws IOException {
      ImmutableVenueImage.Builder builder = ImmutableVenueImage.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    /**
     * Reads one name/value pair. Each branch must consume exactly one value, or the next nextName
     * call fails.
     */
    private void eachAttribute(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // Dispatch on the first character limits the equals checks to names sharing that letter. Any
      // name with no match falls through to skipValue below, including one whose first letter does
      // match. An empty key name throws StringIndexOutOfBoundsException from charAt(0).
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("cover150".equals(attributeName)) {
          readInWidth150(reader, builder);
          return;
        }
        if ("cover720".equals(attributeName)) {
          readInWidth720(reader, builder);
          return;
        }
        if ("cover1024".equals(attributeName)) {
          readInWidth1024(reader, builder);
          return;
        }
        break;
      default:
        break;
      }
      // skipValue consumes the whole value of an unrecognised key, nested objects and arrays
      // included, so unknown fields are ignored instead of failing the read.
      reader.skipValue();
    }

    private void readInWidth150(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.width150(reader.nextString());
      }
    }

    private void readInWidth720(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      // There is no null branch here, unlike cover150 and cover1024. A JSON null for cover720
      // makes nextString throw IllegalStateException. A number token is accepted and returned as
      // its text.
      builder.width720(reader.nextString());
    }

    private void readInWidth1024(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.width1024(reader.nextString());
      }
    }

    @Override
    public void write(JsonWriter writer, VenueImage instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenueImage(writer, instance);
      }
    }

    /**
     * cover720 is always written, even when null, while the two optional covers follow the
     * serialize-nulls setting.
     */
    private void writeVenueImage(JsonWriter writer, VenueImage instance) throws IOException {
      writer.beginObject();
      String width150 = instance.width150();
      // A null optional value is left out unless the writer serializes nulls. Reading treats a
      // missing key and an explicit null the same way (nextNull, builder untouched), so both forms
      // read back as unset.
      if (width150 != null) {
        writer.name("cover150");
        writer.value(width150);
      } else if (writer.getSerializeNulls()) {
        writer.name("cover150");
        writer.nullValue();
      }
      writer.name("cover720");
      writer.value(instance.width720());
      String width1024 = instance.width1024();
      if (width1024 != null) {
        writer.name("cover1024");
        writer.value(width1024);
      } else if (writer.getSerializeNulls()) {
        writer.name("cover1024");
        writer.nullValue();
      }
      // These two keys are written but never matched on read, because eachAttribute has no case
      // for 'w'. They are skipped, so the values come back only through cover150 and cover1024.
      writer.name("width150Opt");
      width150OptTypeAdapter.write(writer, instance.width150Opt());
      writer.name("width1024Opt");
      width1024OptTypeAdapter.write(writer, instance.width1024Opt());
      writer.endObject();
    }

    /**
     * Compares raw types exactly, so only VenueImage and ImmutableVenueImage match. Other subtypes
     * of VenueImage are left to other adapters.
     */
    static boolean adapts(TypeToken<?> type) {
      return VenueImage.class == type.getRawType()
          || ImmutableVenueImage.class == type.getRawType();
    }
  }

  /**
   * Maps VenueDistrict to a JSON object with keys id, name and an optional area.
   */
  private static class VenueDistrictTypeAdapter extends TypeAdapter<VenueDistrict> {
    private final TypeAdapter<Option<String>> areaOptTypeAdapter;

    @SuppressWarnings("unchecked")
    VenueDistrictTypeAdapter(Gson gson) {
      this.areaOptTypeAdapter = (TypeAdapter<Option<String>>) gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
    }

    @SuppressWarnings("unused")
    public final Option<String> areaOptTypeSample = null;

    @Override
    public VenueDistrict read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenueDistrict(reader);
    }

    private VenueDistrict readVenueDistrict(JsonReader reader) throws IOException {
      ImmutableVenueDistrict.Builder builder = ImmutableVenueDistrict.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("area".equals(attributeName)) {
          readInArea(reader, builder);
          return;
        }
        break;
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(reader, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(reader, builder);
          return;
        }
        break;
      default:
        break;
      }
      reader.skipValue();
    }

    private void readInId(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      // nextInt throws NumberFormatException for a value that is not an exact int. For example,
      // 1.5 fails, and so does 3000000000 because it is above 2147483647. A quoted "42" is
      // accepted.
      builder.id(reader.nextInt());
    }

    private void readInName(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      builder.name(reader.nextString());
    }

    private void readInArea(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.area(reader.nextString());
      }
    }

    @Override
    public void write(JsonWriter writer, VenueDistrict instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenueDistrict(writer, instance);
      }
    }

    /**
     * id and name are always written. area follows the serialize-nulls setting.
     */
    private void writeVenueDistrict(JsonWriter writer, VenueDistrict instance) throws IOException {
      writer.beginObject();
      writer.name("id");
      writer.value(instance.id());
      writer.name("name");
      writer.value(instance.name());
      String area = instance.area();
      if (area != null) {
        writer.name("area");
        writer.value(area);
      } else if (writer.getSerializeNulls()) {
        writer.name("area");
        writer.nullValue();
      }
      // "areaOpt" is written but skipped on read, since the 'a' case matches only "area".
      writer.name("areaOpt");
      areaOptTypeAdapter.write(writer, instance.areaOpt());
      writer.endObject();
    }

    static boolean adapts(TypeToken<?> type) {
      return VenueDistrict.class == type.getRawType()
          || ImmutableVenueDistrict.class == type.getRawType();
    }
  }

  /**
   * Maps BookedCourse. Several JSON keys differ from the builder attributes: "category" is sport,
   * "serviceType" is courseType and "booking" is userBooking.
   */
  private static class BookedCourseTypeAdapter extends TypeAdapter<BookedCourse> {
    private final TypeAdapter<Date> updatedTypeAdapter;
    private final TypeAdapter<Option<String>> accessCodeTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;

    @SuppressWarnings("unchecked")
    BookedCourseTypeAdapter(Gson gson) {
      this.updatedTypeAdapter = gson.getAdapter(Date.class);
      // Same unchecked cast as the other Option<String> adapters. The remaining adapters come from
      // Class tokens and need no cast.
      this.accessCodeTypeAdapter = (TypeAdapter<Option<String>>) gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.userBookingTypeAdapter = gson.getAdapter(CourseBooking.class);
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unused")
    public final Date updatedTypeSample = null;

    @SuppressWarnings("unused")
    public final Option<String> accessCodeTypeSample = null;

    @SuppressWarnings("unused")
    public final CourseBooking userBookingTypeSample = null;

    @SuppressWarnings("unused")
    public final Sport sportTypeSample = null;

    @SuppressWarnings("unused")
    public final Boolean externalTypeSample = null;

    @Override
    public BookedCourse read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readBookedCourse(reader);
    }

    private BookedCourse readBookedCourse(JsonReader reader) throws IOException {
      ImmutableBookedCourse.Builder builder = ImmutableBookedCourse.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(reader, builder);
          return;
        }
        break;
      case 't':
        if ("title".equals(attributeName)) {
          readInTitle(reader, builder);
          return;
        }
        break;
      case 'd':
        if ("date".equals(attributeName)) {
          readInDate(reader, builder);
          return;
        }
        if ("districtName".equals(attributeName)) {
          readInDistrictName(reader, builder);
          return;
        }
        break;
      case 's':
        if ("startTime".equals(attributeName)) {
          readInStartTime(reader, builder);
          return;
        }
        if ("serviceType".equals(attributeName)) {
          readInCourseType(reader, builder);
          return;
        }
        break;
      case 'e':
        if ("endTime".equals(attributeName)) {
          readInEndTime(reader, builder);
          return;
        }
        if ("external".equals(attributeName)) {
          readInExternal(reader, builder);
          return;
        }
        break;
      case 'a':
        if ("accessCodeIntern".equals(attributeName)) {
          readInAccessCodeIntern(reader, builder);
          return;
        }
        break;
      case 'b':
        if ("booking".equals(attributeName)) {
          readInUserBooking(reader, builder);
          return;
        }
        if ("bookingType".equals(attributeName)) {
          readInBookingType(reader, builder);
          return;
        }
        break;
      case 'c':
        if ("cityName".equals(attributeName)) {
          readInCityName(reader, builder);
          return;
        }
        if ("category".equals(attributeName)) {
          readInSport(reader, builder);
          return;
        }
        break;
      case 'u':
        if ("updated".equals(attributeName)) {
          readInUpdated(reader, builder);
          return;
        }
        break;
      case 'v':
        if ("venueId".equals(attributeName)) {
          readInVenueId(reader, builder);
          return;
        }
        if ("venueName".equals(attributeName)) {
          readInVenueName(reader, builder);
          return;
        }
        break;
      default:
        break;
      }
      reader.skipValue();
    }

    private void readInVenueId(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.venueId(reader.nextInt());
    }

    private void readInVenueName(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.venueName(reader.nextString());
    }

    private void readInCityName(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.cityName(reader.nextString());
    }

    private void readInDistrictName(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.districtName(reader.nextString());
    }

    /**
     * The accepted date format is whatever the Date adapter held by this Gson instance parses.
     * There is no null branch here, so a JSON null is passed to that adapter.
     */
    private void readInUpdated(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.updated(updatedTypeAdapter.read(reader));
    }

    private void readInAccessCodeIntern(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.accessCodeIntern(reader.nextString());
      }
    }

    /**
     * A JSON null leaves userBooking unset. Any other value is handed whole to the CourseBooking
     * adapter.
     */
    private void readInUserBooking(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.userBooking(userBookingTypeAdapter.read(reader));
      }
    }

    private void readInId(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.id(reader.nextInt());
    }

    private void readInTitle(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.title(reader.nextString());
    }

    private void readInDate(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.date(reader.nextString());
    }

    private void readInStartTime(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.startTime(reader.nextString());
    }

    private void readInEndTime(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.endTime(reader.nextString());
    }

    /**
     * The "category" value may be any JSON shape the Sport adapter accepts, including an object.
     */
    private void readInSport(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.sport(sportTypeAdapter.read(reader));
    }

    private void readInCourseType(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.courseType(reader.nextString());
    }

    private void readInBookingType(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.bookingType(reader.nextString());
    }

    /**
     * A JSON null leaves external unset instead of passing a null Boolean to the builder. The
     * writer mirrors this by omitting the key.
     */
    private void readInExternal(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.external(externalTypeAdapter.read(reader));
      }
    }

    @Override
    public void write(JsonWriter writer, BookedCourse instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeBookedCourse(writer, instance);
      }
    }

    /**
     * Keys are written in a different order than eachAttribute lists them. Reading does not depend
     * on key order.
     */
    private void writeBookedCourse(JsonWriter writer, BookedCourse instance) throws IOException {
      writer.beginObject();
      writer.name("venueId");
      writer.value(instance.venueId());
      writer.name("venueName");
      writer.value(instance.venueName());
      writer.name("cityName");
      writer.value(instance.cityName());
      writer.name("districtName");
      writer.value(instance.districtName());
      writer.name("updated");
      updatedTypeAdapter.write(writer, instance.updated());
      String accessCodeIntern = instance.accessCodeIntern();
      if (accessCodeIntern != null) {
        writer.name("accessCodeIntern");
        writer.value(accessCodeIntern);
      } else if (writer.getSerializeNulls()) {
        writer.name("accessCodeIntern");
        writer.nullValue();
      }
      // "accessCode" is written but skipped on read, since the 'a' case matches only
      // accessCodeIntern. Only accessCodeIntern reaches the builder.
      writer.name("accessCode");
      accessCodeTypeAdapter.write(writer, instance.accessCode());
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
      // The sport goes out under "category" to match the key readInSport is dispatched from.
      writer.name("category");
      sportTypeAdapter.write(writer, instance.sport());
      // courseType is written under "serviceType", the key readInCourseType is dispatched from, so
      // the value reads back.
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

    static boolean adapts(TypeToken<?> type) {
      return BookedCourse.class == type.getRawType()
          || ImmutableBookedCourse.class == type.getRawType();
    }
  }

  /**
   * Maps VenueBasic. "covers" is images, "categories" is sports and "planTypes" is
   * membershipsRequired.
   */
  private static class VenueBasicTypeAdapter extends TypeAdapter<VenueBasic> {
    private final TypeAdapter<VenueImage> imagesTypeAdapter;
    private final TypeAdapter<Sport> sportsTypeAdapter;
    private final TypeAdapter<VenueLocation> locationTypeAdapter;

    VenueBasicTypeAdapter(Gson gson) {
      this.imagesTypeAdapter = gson.getAdapter(VenueImage.class);
      this.sportsTypeAdapter = gson.getAdapter(Sport.class);
      this.locationTypeAdapter = gson.getAdapter(VenueLocation.class);
    }

    @SuppressWarnings("unused")
    public final VenueImage imagesTypeSample = null;

    @SuppressWarnings("unused")
    public final Sport sportsTypeSample = null;

    @SuppressWarnings("unused")
    public final VenueLocation locationTypeSample = null;

    @Override
    public VenueBasic read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenueBasic(reader);
    }

    private VenueBasic readVenueBasic(JsonReader reader) throws IOException {
      ImmutableVenueBasic.Builder builder = ImmutableVenueBasic.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(reader, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(reader, builder);
          return;
        }
        break;
      case 'c':
        if ("covers".equals(attributeName)) {
          readInImages(reader, builder);
          return;
        }
        if ("categories".equals(attributeName)) {
          readInSports(reader, builder);
          return;
        }
        break;
      case 'l':
        if ("location".equals(attributeName)) {
          readInLocation(reader, builder);
          return;
        }
        break;
      case 'p':
        if ("planTypes".equals(attributeName)) {
          readInMembershipsRequired(reader, builder);
          return;
        }
        break;
      default:
        break;
      }
      reader.skipValue();
    }

    private void readInId(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      builder.id(reader.nextInt());
    }

    private void readInName(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      builder.name(reader.nextString());
    }

    /**
     * Accepts an array, null, or one bare object. A bare object is added as a single image, and
     * null adds nothing. A repeated "covers" key calls addImages again on the same builder.
     */
    private void readInImages(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        while (reader.hasNext()) {
          builder.addImages(imagesTypeAdapter.read(reader));
        }
        reader.endArray();
      } else if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.addImages(imagesTypeAdapter.read(reader));
      }
    }

    /**
     * Same leniency as readInImages: an array, null, or a single bare Sport.
     */
    private void readInSports(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        while (reader.hasNext()) {
          builder.addSports(sportsTypeAdapter.read(reader));
        }
        reader.endArray();
      } else if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.addSports(sportsTypeAdapter.read(reader));
      }
    }

    private void readInLocation(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      builder.location(locationTypeAdapter.read(reader));
    }

    private void readInMembershipsRequired(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      // Same leniency: a single bare string adds one entry, e.g. "planTypes": "x" gives a
      // one-element list.
      if (reader.peek() == JsonToken.BEGIN_ARRAY) {
        reader.beginArray();
        while (reader.hasNext()) {
          builder.addMembershipsRequired(reader.nextString());
        }
        reader.endArray();
      } else if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.addMembershipsRequired(reader.nextString());
      }
    }

    @Override
    public void write(JsonWriter writer, VenueBasic instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenueBasic(writer, instance);
      }
    }

    private void writeVenueBasic(JsonWriter writer, VenueBasic instance) throws IOException {
      writer.beginObject();
      // Lists are always written as arrays, empty ones as [], never as null or a bare value.
      // Reading them back therefore always takes the array branch.
      List<String> membershipsRequired = instance.membershipsRequired();
      writer.name("planTypes");
      writer.beginArray();
      for (String string : membershipsRequired) {
        writer.value(string);
      }
      writer.endArray();
      List<VenueImage> images = instance.images();
      writer.name("covers");
      writer.beginArray();
      for (VenueImage venueImage : images) {
        imagesTypeAdapter.write(writer, venueImage);
      }
      writer.endArray();
      List<Sport> sports = instance.sports();
      writer.name("categories");
      writer.beginArray();
      for (Sport sport : sports) {
        sportsTypeAdapter.write(writer, sport);
      }
      writer.endArray();
      writer.name("id");
      writer.value(instance.id());
      writer.name("name");
      writer.value(instance.name());
      writer.name("location");
      locationTypeAdapter.write(writer, instance.location());
      writer.endObject();
    }

    static boolean adapts(TypeToken<?> type) {
      return VenueBasic.class == type.getRawType()
          || ImmutableVenueBasic.class == type.getRawType();
    }
  }
}
