package com.zaltalia.models;

import common.functional.data.option.Option;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This holds one read/write adapter per model type. Each adapter reads JSON into its immutable
 * builder and writes the model's accessors back under the same names.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  private static class BookingLimitedCourseTypeAdapter extends TypeAdapter<BookingLimitedCourse> {
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;

    BookingLimitedCourseTypeAdapter(Gson gson) {
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Only the exact abstract type or its immutable implementation is matched by raw type. Other
     * subclasses or implementations do not get this adapter.
     */
    static boolean adapts(TypeToken<?> typeToken) {
      return BookingLimitedCourse.class == typeToken.getRawType()
          || ImmutableBookingLimitedCourse.class == typeToken.getRawType();
    }

    @Override
    public void write(JsonWriter out, BookingLimitedCourse value) throws IOException {
      // A null object is written as JSON null instead of an empty object. read turns that null
      // back into null.
      if (value == null) {
        out.nullValue();
      } else {
        writeBookingLimitedCourse(out, value);
      }
    }

    @Override
    public BookingLimitedCourse read(JsonReader in) throws IOException {
      // A JSON null is consumed and returned as null before beginObject, which would otherwise
      // throw on a NULL token.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readBookingLimitedCourse(in);
    }

    /**
     * Fields are read in any order and repeated keys go to the builder again. Whatever build()
     * enforces about required fields applies once the object ends.
     */
    private BookingLimitedCourse readBookingLimitedCourse(JsonReader in) throws IOException {
      ImmutableBookingLimitedCourse.Builder builder = ImmutableBookingLimitedCourse.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Dispatch on the first character, then compare the whole name exactly and case-sensitively.
      // Adding a field means adding its name under the case for its first letter, or it will be
      // silently skipped. The JSON names are not the builder names: "serviceType" fills courseType
      // and "category" fills sport. The writer uses the same JSON names, so a written object reads
      // back the same.
      switch (attributeName.charAt(0)) {
      case 'i':
        {
          if ("id".equals(attributeName)) {
            readInId(in, builder);
            return;
          }
          break;
        }
      case 'v':
        {
          if ("venueId".equals(attributeName)) {
            readInVenueId(in, builder);
            return;
          }
          if ("venueName".equals(attributeName)) {
            readInVenueName(in, builder);
            return;
          }
          break;
        }
      case 's':
        {
          if ("startTime".equals(attributeName)) {
            readInStartTime(in, builder);
            return;
          }
          if ("serviceType".equals(attributeName)) {
            readInCourseType(in, builder);
            return;
          }
          break;
        }
      case 'c':
        {
          if ("cityName".equals(attributeName)) {
            readInCityName(in, builder);
            return;
          }
          if ("category".equals(attributeName)) {
            readInSport(in, builder);
            return;
          }
          break;
        }
      case 'b':
        {
          if ("bookingType".equals(attributeName)) {
            readInBookingType(in, builder);
            return;
          }
          break;
        }
      case 'd':
        {
          if ("districtName".equals(attributeName)) {
            readInDistrictName(in, builder);
            return;
          }
          if ("date".equals(attributeName)) {
            readInDate(in, builder);
            return;
          }
          break;
        }
      case 't':
        {
          if ("title".equals(attributeName)) {
            readInTitle(in, builder);
            return;
          }
          break;
        }
      case 'e':
        {
          if ("endTime".equals(attributeName)) {
            readInEndTime(in, builder);
            return;
          }
          if ("external".equals(attributeName)) {
            readInExternal(in, builder);
            return;
          }
          break;
        }
      default: 
        {
        }
      }
      // Every branch that does not return lands here, so an unknown or unexpected name still has
      // its value consumed. Without this the reader would sit on a value when the loop next calls
      // nextName and fail. This also keeps newer server fields from breaking parsing.
      in.skipValue();
    }

    private void readInCourseType(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      // nextString also accepts a JSON number and returns its text, so 42 becomes "42". A JSON
      // null throws IllegalStateException instead of producing a null field.
      builder.courseType(in.nextString());
    }

    private void readInBookingType(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.bookingType(in.nextString());
    }

    private void readInExternal(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      // An explicit JSON null is consumed and the builder is not called, so a null here reads the
      // same as a missing key.
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.external(externalTypeAdapter.read(in));
      }
    }

    private void readInTitle(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.title(in.nextString());
    }

    private void readInDate(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.date(in.nextString());
    }

    private void readInStartTime(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.startTime(in.nextString());
    }

    private void readInEndTime(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.endTime(in.nextString());
    }

    private void readInSport(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      // JSON null is not checked here. It goes to the Sport adapter, so what a null category
      // yields is up to that adapter.
      builder.sport(sportTypeAdapter.read(in));
    }

    private void readInId(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      // nextInt also accepts a quoted number, so "17" gives 17. A value such as 1.5 or one outside
      // the int range throws NumberFormatException, and null throws IllegalStateException.
      builder.id(in.nextInt());
    }

    private void readInDistrictName(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.districtName(in.nextString());
    }

    private void readInVenueName(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.venueName(in.nextString());
    }

    private void readInVenueId(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.venueId(in.nextInt());
    }

    private void readInCityName(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.cityName(in.nextString());
    }

    private void writeBookingLimitedCourse(JsonWriter out, BookingLimitedCourse instance) throws IOException {
      // Fields are written in a fixed order that differs from the read dispatch. Reading does not
      // depend on key order.
      out.beginObject();
      out.name("venueId");
      out.value(instance.venueId());
      out.name("venueName");
      out.value(instance.venueName());
      out.name("cityName");
      out.value(instance.cityName());
      out.name("districtName");
      out.value(instance.districtName());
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
      // The sport is written under "category" by its own adapter, matching the name readInSport is
      // dispatched from.
      sportTypeAdapter.write(out, instance.sport());
      out.name("serviceType");
      out.value(instance.courseType());
      out.name("bookingType");
      out.value(instance.bookingType());
      // An absent external value is left out of the object unless the writer serializes nulls, in
      // which case "external": null is written. Reading either form leaves the builder's external
      // unset.
      Boolean externalValue = instance.external();
      if (externalValue != null) {
        out.name("external");
        externalTypeAdapter.write(out, externalValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("external");
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  private static class CourseVenueTypeAdapter extends TypeAdapter<CourseVenue> {
    public final Option<String> bookingLimitsOptTypeSample = null;
    public final Option<String> importantInfoOptTypeSample = null;
    public final Option<String> openingHoursOptTypeSample = null;
    public final VenueLocation locationTypeSample = null;
    private final TypeAdapter<Option<String>> bookingLimitsOptTypeAdapter;
    private final TypeAdapter<Option<String>> importantInfoOptTypeAdapter;
    private final TypeAdapter<Option<String>> openingHoursOptTypeAdapter;
    private final TypeAdapter<VenueLocation> locationTypeAdapter;

    /**
     * The same Option<String> type is requested three times, once per property, so the properties
     * never share a field.
     */
    CourseVenueTypeAdapter(Gson gson) {
      this.bookingLimitsOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.importantInfoOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.openingHoursOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.locationTypeAdapter = gson.getAdapter(VenueLocation.class);
    }

    static boolean adapts(TypeToken<?> typeToken) {
      return CourseVenue.class == typeToken.getRawType()
          || ImmutableCourseVenue.class == typeToken.getRawType();
    }

    @Override
    public void write(JsonWriter out, CourseVenue value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeCourseVenue(out, value);
      }
    }

    @Override
    public CourseVenue read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseVenue(in);
    }

    private CourseVenue readCourseVenue(JsonReader in) throws IOException {
      ImmutableCourseVenue.Builder builder = ImmutableCourseVenue.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        {
          if ("importantInfo".equals(attributeName)) {
            readInImportantInfo(in, builder);
            return;
          }
          if ("id".equals(attributeName)) {
            readInId(in, builder);
            return;
          }
          break;
        }
      case 'l':
        {
          if ("location".equals(attributeName)) {
            readInLocation(in, builder);
            return;
          }
          break;
        }
      case 'a':
        {
          if ("additionalInformation".equals(attributeName)) {
            readInAdditionalInformation(in, builder);
            return;
          }
          break;
        }
      case 'w':
        {
          if ("website".equals(attributeName)) {
            readInWebsite(in, builder);
            return;
          }
          break;
        }
      case 'p':
        {
          if ("phone".equals(attributeName)) {
            readInPhone(in, builder);
            return;
          }
          break;
        }
      case 'b':
        {
          if ("bookingLimitsText".equals(attributeName)) {
            readInBookingLimitsText(in, builder);
            return;
          }
          break;
        }
      case 'n':
        {
          if ("name".equals(attributeName)) {
            readInName(in, builder);
            return;
          }
          break;
        }
      case 'o':
        {
          if ("openingHoursText".equals(attributeName)) {
            readInOpeningHoursText(in, builder);
            return;
          }
          break;
        }
      default: 
        {
        }
      }
      in.skipValue();
    }

    private void readInPhone(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      builder.phone(in.nextString());
    }

    private void readInWebsite(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      builder.website(in.nextString());
    }

    private void readInId(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      builder.id(in.nextInt());
    }

    private void readInName(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      builder.name(in.nextString());
    }

    private void readInLocation(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      // A null location goes to the VenueLocation adapter as it is, with no null check here.
      builder.location(locationTypeAdapter.read(in));
    }

    private void readInAdditionalInformation(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      // Null is consumed without touching the builder, so the property stays unset. This is the
      // same as the key being absent.
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.additionalInformation(in.nextString());
      }
    }

    private void readInImportantInfo(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.importantInfo(in.nextString());
      }
    }

    private void readInBookingLimitsText(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.bookingLimitsText(in.nextString());
      }
    }

    private void readInOpeningHoursText(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.openingHoursText(in.nextString());
      }
    }

    private void writeCourseVenue(JsonWriter out, CourseVenue instance) throws IOException {
      out.beginObject();
      // phone and website are written without a null check. JsonWriter.value turns a null String
      // into nullValue, so the name and the null are dropped unless nulls are serialized.
      out.name("phone");
      out.value(instance.phone());
      out.name("website");
      out.value(instance.website());
      // These four optional texts follow one rule: omitted when null unless the writer serializes
      // nulls.
      String openingHoursTextValue = instance.openingHoursText();
      if (openingHoursTextValue != null) {
        out.name("openingHoursText");
        out.value(openingHoursTextValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("openingHoursText");
          out.nullValue();
        }
      }
      String bookingLimitsTextValue = instance.bookingLimitsText();
      if (bookingLimitsTextValue != null) {
        out.name("bookingLimitsText");
        out.value(bookingLimitsTextValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("bookingLimitsText");
          out.nullValue();
        }
      }
      String importantInfoValue = instance.importantInfo();
      if (importantInfoValue != null) {
        out.name("importantInfo");
        out.value(importantInfoValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("importantInfo");
          out.nullValue();
        }
      }
      String additionalInformationValue = instance.additionalInformation();
      if (additionalInformationValue != null) {
        out.name("additionalInformation");
        out.value(additionalInformationValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("additionalInformation");
          out.nullValue();
        }
      }
      // None of these three "...Opt" names has a case in eachAttribute, so on reading they fall
      // through to skipValue. The Option properties are not restored from this output.
      out.name("bookingLimitsOpt");
      bookingLimitsOptTypeAdapter.write(out, instance.bookingLimitsOpt());
      out.name("importantInfoOpt");
      importantInfoOptTypeAdapter.write(out, instance.importantInfoOpt());
      out.name("openingHoursOpt");
      openingHoursOptTypeAdapter.write(out, instance.openingHoursOpt());
      out.name("id");
      out.value(instance.id());
      out.name("name");
      out.value(instance.name());
      out.name("location");
      // location is written through its adapter, which also decides how a null location is
      // emitted.
      locationTypeAdapter.write(out, instance.location());
      out.endObject();
    }
  }

  private static class MemberOptionsTypeAdapter extends TypeAdapter<MemberOptions> {
    public final Option<String> messageOptTypeSample = null;
    private final TypeAdapter<Option<String>> messageOptTypeAdapter;

    MemberOptionsTypeAdapter(Gson gson) {
      this.messageOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
    }

    static boolean adapts(TypeToken<?> typeToken) {
      return MemberOptions.class == typeToken.getRawType()
          || ImmutableMemberOptions.class == typeToken.getRawType();
    }

    @Override
    public void write(JsonWriter out, MemberOptions value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeMemberOptions(out, value);
      }
    }

    @Override
    public MemberOptions read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readMemberOptions(in);
    }

    private MemberOptions readMemberOptions(JsonReader in) throws IOException {
      ImmutableMemberOptions.Builder builder = ImmutableMemberOptions.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableMemberOptions.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'm':
        {
          if ("message".equals(attributeName)) {
            readInMessage(in, builder);
            return;
          }
          if ("missing_payment_method".equals(attributeName)) {
            readInIsPaymentMethodMissing(in, builder);
            return;
          }
          break;
        }
      default: 
        {
        }
      }
      in.skipValue();
    }

    private void readInIsPaymentMethodMissing(JsonReader in, ImmutableMemberOptions.Builder builder) throws IOException {
      // "missing_payment_method" in the JSON maps to isPaymentMethodMissing. nextBoolean requires
      // a literal true or false, and a null throws.
      builder.isPaymentMethodMissing(in.nextBoolean());
    }

    private void readInMessage(JsonReader in, ImmutableMemberOptions.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.message(in.nextString());
      }
    }

    private void writeMemberOptions(JsonWriter out, MemberOptions instance) throws IOException {
      out.beginObject();
      // message is left out when null unless the writer serializes nulls. missing_payment_method
      // is always written because it is a primitive.
      String messageValue = instance.message();
      if (messageValue != null) {
        out.name("message");
        out.value(messageValue);
      }
      else {
        if (out.getSerializeNulls()) {
          out.name("message");
          out.nullValue();
        }
      }
      out.name("missing_payment_method");
      out.value(instance.isPaymentMethodMissing());
      // As with CourseVenue, "messageOpt" has no reader case and is skipped when read back.
      out.name("messageOpt");
      messageOptTypeAdapter.write(out, instance.messageOpt());
      out.endObject();
    }
  }

  private static class AgreementLinkTypeAdapter extends TypeAdapter<AgreementLink> {

    AgreementLinkTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> typeToken) {
      return AgreementLink.class == typeToken.getRawType()
          || ImmutableAgreementLink.class == typeToken.getRawType();
    }

    @Override
    public void write(JsonWriter out, AgreementLink value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeAgreementLink(out, value);
      }
    }

    @Override
    public AgreementLink read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAgreementLink(in);
    }

    private AgreementLink readAgreementLink(JsonReader in) throws IOException {
      ImmutableAgreementLink.Builder builder = ImmutableAgreementLink.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableAgreementLink.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        {
          if ("country".equals(attributeName)) {
            readInCountry(in, builder);
            return;
          }
          break;
        }
      case 'l':
        {
          if ("link".equals(attributeName)) {
            readInLink(in, builder);
            return;
          }
          break;
        }
      default: 
        {
        }
      }
      in.skipValue();
    }

    private void readInCountry(JsonReader in, ImmutableAgreementLink.Builder builder) throws IOException {
      builder.country(in.nextString());
    }

    private void readInLink(JsonReader in, ImmutableAgreementLink.Builder builder) throws IOException {
      builder.link(in.nextString());
    }

    /**
     * Both fields are always written. A null country or link goes through JsonWriter.value, which
     * drops the pair unless nulls are serialized.
     */
    private void writeAgreementLink(JsonWriter out, AgreementLink instance) throws IOException {
      out.beginObject();
      out.name("country");
      out.value(instance.country());
      out.name("link");
      out.value(instance.link());
      out.endObject();
    }
  }
}
