package com.zaltalia.models;

import vendor.library.common.types.Option;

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
 * Gson factory with one nested TypeAdapter per model type. Each adapter reads keys in any order
 * into a builder and writes them in a fixed order.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  private static class SettingsFeaturesTypeAdapter extends TypeAdapter<SettingsFeatures> {
    /**
     * Both attributes of this type are written and read as primitives, so no delegate adapter is
     * taken from gson.
     */
    SettingsFeaturesTypeAdapter(Gson gson) {
    }

    /**
     * Matching is on the raw type, so requests for either SettingsFeatures or
     * ImmutableSettingsFeatures get this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return SettingsFeatures.class == type.getRawType()
          || ImmutableSettingsFeatures.class == type.getRawType();
    }

    @Override
    public void write(final JsonWriter out, final SettingsFeatures value) throws IOException {
      // A null instance is written as JSON null, not as an empty object.
      if (value == null) {
        out.nullValue();
      } else {
        writeSettingsFeatures(out, value);
      }
    }

    @Override
    public SettingsFeatures read(final JsonReader in) throws IOException {
      // A JSON null yields a null instance. The token must be consumed with nextNull so the reader
      // stays on the next value.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSettingsFeatures(in);
    }

    private void writeSettingsFeatures(JsonWriter out, SettingsFeatures instance) throws IOException {
      out.beginObject();
      // Key countrySelection carries countrySelectionActiveInternal and is read back with nextInt.
      out.name("countrySelection");
      out.value(instance.countrySelectionActiveInternal());
      out.endObject();
    }

    private SettingsFeatures readSettingsFeatures(JsonReader in) throws IOException {
      ImmutableSettingsFeatures.Builder builder = ImmutableSettingsFeatures.builder();
      // beginObject throws if the value is not a JSON object, for example an array or a string.
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableSettingsFeatures.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("countrySelection".equals(attributeName)) {
          readInCountrySelectionActiveInternal(in, builder);
          return;
        }
        break;

      default:
        break;
      }
      in.skipValue();
    }

    private void readInCountrySelectionActiveInternal(JsonReader in, ImmutableSettingsFeatures.Builder builder) throws IOException {
      // A non-integer or out-of-range value throws here. A quoted integer such as "1" is accepted.
      int countrySelectionActiveInternal0 = in.nextInt();
      builder.countrySelectionActiveInternal(countrySelectionActiveInternal0);
    }
  }

  private static class VenueCityTypeAdapter extends TypeAdapter<VenueCity> {
    /**
     * id and name are plain int and string values, so gson is not consulted.
     */
    VenueCityTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return VenueCity.class == type.getRawType()
          || ImmutableVenueCity.class == type.getRawType();
    }

    @Override
    public void write(final JsonWriter out, final VenueCity value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeVenueCity(out, value);
      }
    }

    @Override
    public VenueCity read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readVenueCity(in);
    }

    private void writeVenueCity(JsonWriter out, VenueCity instance) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      out.endObject();
    }

    private VenueCity readVenueCity(JsonReader in) throws IOException {
      ImmutableVenueCity.Builder builder = ImmutableVenueCity.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableVenueCity.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private void readInId(JsonReader in, ImmutableVenueCity.Builder builder) throws IOException {
      // A JSON null or a fraction throws. A quoted integer is accepted.
      int id0 = in.nextInt();
      builder.id(id0);
    }

    private void readInName(JsonReader in, ImmutableVenueCity.Builder builder) throws IOException {
      String name0 = in.nextString();
      builder.name(name0);
    }
  }

  private static class CourseDetailPartialVenueTypeAdapter extends TypeAdapter<CourseDetailPartialVenue> {
    // Sample fields that record the attribute types; they are never assigned.
    public final Date cancelUntilTypeSample = null;
    public final Option<String> descriptionOptTypeSample = null;
    public final Option<Date> cancelUntilOptTypeSample = null;
    public final CourseImage imagesTypeSample = null;
    public final CourseVenue venueTypeSample = null;
    public final CourseBooking userBookingTypeSample = null;
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    private final TypeAdapter<Date> cancelUntilTypeAdapter;
    private final TypeAdapter<Option<String>> descriptionOptTypeAdapter;
    private final TypeAdapter<Option<Date>> cancelUntilOptTypeAdapter;
    private final TypeAdapter<CourseImage> imagesTypeAdapter;
    private final TypeAdapter<CourseVenue> venueTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;
    /**
     * Delegate adapters are looked up once, when this adapter is built, and reused for every read
     * and write.
     */
    CourseDetailPartialVenueTypeAdapter(Gson gson) {
      {
        TypeAdapter<Date> _element = gson.getAdapter(Date.class);
        this.cancelUntilTypeAdapter = _element;
      }
      {
        // getAdapter with a parameterized TypeToken returns TypeAdapter<?>, so this cast is
        // unchecked. The type arguments come from the token built on the same line.
        TypeAdapter<Option<String>> _element = (TypeAdapter<Option<String>>) gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
        this.descriptionOptTypeAdapter = _element;
      }
      {
        TypeAdapter<Option<Date>> _element = (TypeAdapter<Option<Date>>) gson.getAdapter(TypeToken.getParameterized(Option.class, Date.class));
        this.cancelUntilOptTypeAdapter = _element;
      }
      {
        TypeAdapter<CourseImage> _element = gson.getAdapter(CourseImage.class);
        this.imagesTypeAdapter = _element;
      }
      {
        TypeAdapter<CourseVenue> _element = gson.getAdapter(CourseVenue.class);
        this.venueTypeAdapter = _element;
      }
      {
        TypeAdapter<CourseBooking> _element = gson.getAdapter(CourseBooking.class);
        this.userBookingTypeAdapter = _element;
      }
      {
        TypeAdapter<Sport> _element = gson.getAdapter(Sport.class);
        this.sportTypeAdapter = _element;
      }
      {
        TypeAdapter<Boolean> _element = gson.getAdapter(Boolean.class);
        this.externalTypeAdapter = _element;
      }
    }

    /**
     * Matching is on the raw type only, so both the model type and its Immutable implementation
     * are served by this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return CourseDetailPartialVenue.class == type.getRawType()
          || ImmutableCourseDetailPartialVenue.class == type.getRawType();
    }

    @Override
    public void write(final JsonWriter out, final CourseDetailPartialVenue value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCourseDetailPartialVenue(out, value);
      }
    }

    @Override
    public CourseDetailPartialVenue read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseDetailPartialVenue(in);
    }

    private void writeCourseDetailPartialVenue(JsonWriter out, CourseDetailPartialVenue instance) throws IOException {
      out.beginObject();
      // A nullable attribute is left out when it is null, unless the writer has serializeNulls on,
      // in which case an explicit null is written.
      final String description = instance.description();
      if (description != null) {
        out.name("description");
        out.value(description);
      } else {
        if (out.getSerializeNulls()) {
          out.name("description");
          out.nullValue();
        }
      }
      // JSON keys differ from accessor names: maximumNumber is maxParticipants, bookable is
      // userCanBookBit, freeCancellationUntil is cancelUntil, covers is images, planTypes is
      // membershipsRequired, booking is userBooking, category is sport and serviceType is
      // courseType. eachAttribute maps the same keys back, so a key renamed here must also be
      // renamed there.
      out.name("freeSpots");
      out.value(instance.freeSpots());
      out.name("maximumNumber");
      out.value(instance.maxParticipants());
      out.name("bookable");
      out.value(instance.userCanBookBit());
      final Date _cancelUntil = instance.cancelUntil();
      if (_cancelUntil != null) {
        out.name("freeCancellationUntil");
        cancelUntilTypeAdapter.write(out, _cancelUntil);
      } else {
        if (out.getSerializeNulls()) {
          out.name("freeCancellationUntil");
          out.nullValue();
        }
      }
      // descriptionOpt, cancelUntilOpt and userCanBook are written, but eachAttribute has no case
      // for them. On reading they fall through to skipValue and are not set on the builder.
      out.name("descriptionOpt");
      descriptionOptTypeAdapter.write(out, instance.descriptionOpt());
      out.name("cancelUntilOpt");
      cancelUntilOptTypeAdapter.write(out, instance.cancelUntilOpt());
      out.name("userCanBook");
      out.value(instance.userCanBook());
      {
        // covers and planTypes are always written as arrays. An empty list gives [].
        List<CourseImage> _list = instance.images();
        out.name("covers");
        out.beginArray();
        for (CourseImage _item : _list) {
          imagesTypeAdapter.write(out, _item);
        }
        out.endArray();
      }
      {
        List<String> _list = instance.membershipsRequired();
        out.name("planTypes");
        out.beginArray();
        for (String _item : _list) {
          out.value(_item);
        }
        out.endArray();
      }
      out.name("venue");
      venueTypeAdapter.write(out, instance.venue());
      // booking is omitted when absent, under the same serializeNulls rule as description.
      final CourseBooking _userBooking = instance.userBooking();
      if (_userBooking != null) {
        out.name("booking");
        userBookingTypeAdapter.write(out, _userBooking);
      } else {
        if (out.getSerializeNulls()) {
          out.name("booking");
          out.nullValue();
        }
      }
      out.name("id");
      out.value(instance.id());
      out.name("title");
      out.value(instance.title());
      out.name("date");
      out.value(instance.date());
      out.name("startTime");
      out.value(instance.startTime());
      out.name("endTime");
      out.value(instance.endTime());
      out.name("category");
      sportTypeAdapter.write(out, instance.sport());
      out.name("serviceType");
      out.value(instance.courseType());
      out.name("bookingType");
      out.value(instance.bookingType());
      // external is a Boolean that may be null and follows the same omit-or-null rule.
      final Boolean _external = instance.external();
      if (_external != null) {
        out.name("external");
        externalTypeAdapter.write(out, _external);
      } else {
        if (out.getSerializeNulls()) {
          out.name("external");
          out.nullValue();
        }
      }
      out.endObject();
    }

    private CourseDetailPartialVenue readCourseDetailPartialVenue(JsonReader in) throws IOException {
      ImmutableCourseDetailPartialVenue.Builder builder = ImmutableCourseDetailPartialVenue.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // The switch on the first character only narrows the candidates, and each case still
      // compares the full name. A key with no matching case falls through to skipValue, so unknown
      // keys are ignored. A new JSON key needs a case for its first letter or it will be skipped.
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'v':
        if ("venue".equals(attributeName)) {
          readInVenue(in, builder);
          return;
        }
        break;
      case 't':
        if ("title".equals(attributeName)) {
          readInTitle(in, builder);
          return;
        }
        break;
      case 's':
        if ("startTime".equals(attributeName)) {
          readInStartTime(in, builder);
          return;
        }
        if ("serviceType".equals(attributeName)) {
          readInCourseType(in, builder);
          return;
        }
        break;
      case 'm':
        if ("maximumNumber".equals(attributeName)) {
          readInMaxParticipants(in, builder);
          return;
        }
        break;
      case 'p':
        if ("planTypes".equals(attributeName)) {
          readInMembershipsRequired(in, builder);
          return;
        }
        break;
      case 'b':
        if ("bookable".equals(attributeName)) {
          readInUserCanBookBit(in, builder);
          return;
        }
        if ("booking".equals(attributeName)) {
          readInUserBooking(in, builder);
          return;
        }
        if ("bookingType".equals(attributeName)) {
          readInBookingType(in, builder);
          return;
        }
        break;
      case 'c':
        if ("covers".equals(attributeName)) {
          readInImages(in, builder);
          return;
        }
        if ("category".equals(attributeName)) {
          readInSport(in, builder);
          return;
        }
        break;
      case 'f':
        if ("freeSpots".equals(attributeName)) {
          readInFreeSpots(in, builder);
          return;
        }
        if ("freeCancellationUntil".equals(attributeName)) {
          readInCancelUntil(in, builder);
          return;
        }
        break;
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
          return;
        }
        if ("date".equals(attributeName)) {
          readInDate(in, builder);
          return;
        }
        break;
      case 'e':
        if ("endTime".equals(attributeName)) {
          readInEndTime(in, builder);
          return;
        }
        if ("external".equals(attributeName)) {
          readInExternal(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private void readInVenue(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // There is no null check here, so a JSON null token is handed to the venue adapter to read.
      CourseVenue venue0 = venueTypeAdapter.read(in);
      builder.venue(venue0);
    }

    private void readInDescription(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // A JSON null leaves description unset on the builder instead of passing null to it.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String description0 = in.nextString();
        builder.description(description0);
      }
    }

    private void readInFreeSpots(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // nextInt also accepts a quoted integer such as "5". A JSON null, a fraction such as 2.5, or
      // a value outside int range throws.
      int freeSpots0 = in.nextInt();
      builder.freeSpots(freeSpots0);
    }

    private void readInMaxParticipants(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int maxParticipants0 = in.nextInt();
      builder.maxParticipants(maxParticipants0);
    }

    private void readInUserCanBookBit(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int userCanBookBit0 = in.nextInt();
      builder.userCanBookBit(userCanBookBit0);
    }

    private void readInCancelUntil(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // As with description, a JSON null is consumed and cancelUntil stays unset.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        Date cancelUntil0 = cancelUntilTypeAdapter.read(in);
        builder.cancelUntil(cancelUntil0);
      }
    }

    private void readInMembershipsRequired(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // Three shapes are accepted. An array adds each element. A JSON null adds nothing. A bare
      // string becomes a one-element list, so "planTypes":"a" yields ["a"].
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          String membershipsRequiredItem = in.nextString();
          builder.addMembershipsRequired(membershipsRequiredItem);
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String membershipsRequiredItem = in.nextString();
        builder.addMembershipsRequired(membershipsRequiredItem);
      }
    }

    private void readInImages(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // Same three shapes as planTypes: an array, a JSON null that adds nothing, or a single
      // object read as a one-item list.
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          CourseImage imagesItem = imagesTypeAdapter.read(in);
          builder.addImages(imagesItem);
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        CourseImage imagesItem = imagesTypeAdapter.read(in);
        builder.addImages(imagesItem);
      }
    }

    private void readInExternal(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        Boolean external0 = externalTypeAdapter.read(in);
        builder.external(external0);
      }
    }

    private void readInId(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int id0 = in.nextInt();
      builder.id(id0);
    }

    private void readInTitle(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text, so 42 becomes "42". A JSON
      // null throws.
      String title0 = in.nextString();
      builder.title(title0);
    }

    private void readInDate(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String date0 = in.nextString();
      builder.date(date0);
    }

    private void readInStartTime(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String startTime0 = in.nextString();
      builder.startTime(startTime0);
    }

    private void readInEndTime(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String endTime0 = in.nextString();
      builder.endTime(endTime0);
    }

    private void readInSport(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      // As with venue, a JSON null token is passed to the sport adapter unchanged.
      Sport sport0 = sportTypeAdapter.read(in);
      builder.sport(sport0);
    }

    private void readInUserBooking(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        CourseBooking userBooking0 = userBookingTypeAdapter.read(in);
        builder.userBooking(userBooking0);
      }
    }

    private void readInCourseType(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String courseType0 = in.nextString();
      builder.courseType(courseType0);
    }

    private void readInBookingType(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String bookingType0 = in.nextString();
      builder.bookingType(bookingType0);
    }
  }
}
