package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Gson type adapters for CourseDetail and Filter. They map between the JSON key names and the
 * immutable builders, and tolerate unknown keys.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {
  private static class CourseDetailTypeAdapter extends TypeAdapter<CourseDetail> {
    private final TypeAdapter<Date> cancelUntilTypeAdapter;
    private final TypeAdapter<b_2<String>> descriptionOptTypeAdapter;
    private final TypeAdapter<b_2<Date>> cancelUntilOptTypeAdapter;
    private final TypeAdapter<CourseImage> imagesTypeAdapter;
    private final TypeAdapter<CourseVenue> venueTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;
    /**
     * Adapters are taken from the given Gson once, per adapter instance. How a Date or a b_2 value
     * looks on the wire therefore follows whatever that Gson has registered.
     */
    CourseDetailTypeAdapter(Gson gson) {
      this.cancelUntilTypeAdapter = gson.getAdapter(Date.class);
      this.descriptionOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.cancelUntilOptTypeAdapter = gson.getAdapter(TypeToken.getParameterized(b_2.class, Date.class));
      this.imagesTypeAdapter = gson.getAdapter(CourseImage.class);
      this.venueTypeAdapter = gson.getAdapter(CourseVenue.class);
      this.userBookingTypeAdapter = gson.getAdapter(CourseBooking.class);
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }
    public final Date cancelUntilTypeSample = null;
    public final b_2<String> descriptionOptTypeSample = null;
    public final b_2<Date> cancelUntilOptTypeSample = null;
    public final CourseImage imagesTypeSample = null;
    public final CourseVenue venueTypeSample = null;
    public final CourseBooking userBookingTypeSample = null;
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    /**
     * Matches on the raw type only, so both the interface and its immutable class are handled,
     * whatever type arguments the token carries.
     */
    static boolean adapts(TypeToken<?> type) {
      return CourseDetail.class == type.getRawType()
          || ImmutableCourseDetail.class == type.getRawType();
    }
    @SuppressWarnings("rawtypes")
    @Override
    public CourseDetail read(JsonReader in) throws IOException {
      // A top-level JSON null is consumed and mapped to a null result, so the reader stays
      // positioned after the token.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseDetail(in);
    }

    private void eachAttribute(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Keys are routed by their first character, then matched exactly. A new JSON key needs a
      // branch under its first letter, or it falls to a skip and is silently dropped. For example,
      // "booking" goes to case 'b', misses "bookable", and matches the second test. Unknown keys,
      // including "descriptionOpt", "cancelUntilOpt" and "userCanBook" that write() emits, are
      // skipped so extra fields never fail the read. An empty key name makes charAt(0) throw
      // StringIndexOutOfBoundsException.
      switch (attributeName.charAt(0)) {
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(in, builder);
        } else if ("date".equals(attributeName)) {
          readInDate(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'f':
        if ("freeSpots".equals(attributeName)) {
          readInFreeSpots(in, builder);
        } else if ("freeCancellationUntil".equals(attributeName)) {
          readInCancelUntil(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'm':
        if ("maximumNumber".equals(attributeName)) {
          readInMaxParticipants(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'b':
        if ("bookable".equals(attributeName)) {
          readInUserCanBookBit(in, builder);
        } else if ("booking".equals(attributeName)) {
          readInUserBooking(in, builder);
        } else if ("bookingType".equals(attributeName)) {
          readInBookingType(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'p':
        if ("planTypes".equals(attributeName)) {
          readInMembershipsRequired(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 't':
        if ("title".equals(attributeName)) {
          readInTitle(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 's':
        if ("startTime".equals(attributeName)) {
          readInStartTime(in, builder);
        } else if ("serviceType".equals(attributeName)) {
          readInCourseType(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'v':
        if ("venue".equals(attributeName)) {
          readInVenue(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'e':
        if ("endTime".equals(attributeName)) {
          readInEndTime(in, builder);
        } else if ("external".equals(attributeName)) {
          readInExternal(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'c':
        if ("covers".equals(attributeName)) {
          readInImages(in, builder);
        } else if ("category".equals(attributeName)) {
          readInSport(in, builder);
        } else {
          in.skipValue();
        }
        break;
      default:
        in.skipValue();
        break;
      }
    }

    /**
     * The builder collects attributes in any key order, and a repeated key sets the value again.
     * Any attribute that never appeared is left for build() to deal with.
     */
    private CourseDetail readCourseDetail(JsonReader in) throws IOException {
      ImmutableCourseDetail.Builder builder = ImmutableCourseDetail.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void readInBookingType(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      // nextString does not accept a JSON null, so "bookingType" must be non-null when present.
      // The same holds for date, startTime, endTime, title and serviceType.
      String bookingTypeInstance = in.nextString();
      builder.bookingType(bookingTypeInstance);
    }

    private void readInCancelUntil(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // Parsing of the date text is left to the Gson Date adapter. A JSON null is consumed and
        // cancelUntil is not set.
        Date cancelUntilInstance = cancelUntilTypeAdapter.read(in);
        builder.cancelUntil(cancelUntilInstance);
      }
    }

    private void readInCourseType(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String courseTypeInstance = in.nextString();
      builder.courseType(courseTypeInstance);
    }

    private void readInDate(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String dateInstance = in.nextString();
      builder.date(dateInstance);
    }

    private void readInDescription(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String descriptionInstance = in.nextString();
        builder.description(descriptionInstance);
      }
    }

    private void readInEndTime(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String endTimeInstance = in.nextString();
      builder.endTime(endTimeInstance);
    }

    private void readInExternal(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // Going through the Boolean adapter rather than nextBoolean lets the null check above keep
        // "external" unset on a JSON null.
        Boolean externalInstance = externalTypeAdapter.read(in);
        builder.external(externalInstance);
      }
    }

    private void readInFreeSpots(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      // nextInt fails on a JSON null or a non-integer number, so "freeSpots" must carry an integer
      // when present.
      int freeSpotsInstance = in.nextInt();
      builder.freeSpots(freeSpotsInstance);
    }

    private void readInId(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      int idInstance = in.nextInt();
      builder.id(idInstance);
    }

    private void readInImages(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      // Accepts three shapes. An array adds each element. A null leaves images untouched. A single
      // bare object is taken as a one-element list, so "covers": {...} yields one image.
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addImages(imagesTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addImages(imagesTypeAdapter.read(in));
      }
    }

    private void readInMaxParticipants(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      int maxParticipantsInstance = in.nextInt();
      builder.maxParticipants(maxParticipantsInstance);
    }

    private void readInMembershipsRequired(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      // Same three shapes as covers: an array of strings, null for no change, or one bare string
      // added as a single entry.
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addMembershipsRequired(in.nextString());
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addMembershipsRequired(in.nextString());
      }
    }

    private void readInSport(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      Sport sportInstance = sportTypeAdapter.read(in);
      builder.sport(sportInstance);
    }

    private void readInStartTime(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String startTimeInstance = in.nextString();
      builder.startTime(startTimeInstance);
    }

    private void readInTitle(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String titleInstance = in.nextString();
      builder.title(titleInstance);
    }

    private void readInUserBooking(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        CourseBooking userBookingInstance = userBookingTypeAdapter.read(in);
        builder.userBooking(userBookingInstance);
      }
    }

    private void readInUserCanBookBit(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      // "bookable" is read and written as an int, for example "bookable": 1 gives
      // userCanBookBit(1). A JSON true or false is not accepted by nextInt.
      int userCanBookBitInstance = in.nextInt();
      builder.userCanBookBit(userCanBookBitInstance);
    }

    private void readInVenue(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      CourseVenue venueInstance = venueTypeAdapter.read(in);
      builder.venue(venueInstance);
    }

    @Override
    public void write(JsonWriter out, CourseDetail instance) throws IOException {
      // A null instance is written as a JSON null value, never as an empty object.
      if (instance == null) {
        out.nullValue();
      } else {
        writeCourseDetail(out, instance);
      }
    }

    /**
     * Keys are written under their JSON names, not the accessor names: maxParticipants becomes
     * "maximumNumber", images becomes "covers", membershipsRequired becomes "planTypes", sport
     * becomes "category", courseType becomes "serviceType" and userBooking becomes "booking". A
     * rename must change read and write together. Nullable fields are left out unless the writer
     * serializes nulls; all others are always written.
     */
    private void writeCourseDetail(JsonWriter out, CourseDetail instance) throws IOException {
      out.beginObject();
      String descriptionValue = instance.description();
      // With serializeNulls off, a null description leaves out both the name and the value, so the
      // key is absent rather than null.
      if (descriptionValue != null || out.getSerializeNulls()) {
        out.name("description");
        if (descriptionValue != null) {
          out.value(descriptionValue);
        } else {
          out.nullValue();
        }
      }
      out.name("freeSpots");
      out.value(instance.freeSpots());
      out.name("maximumNumber");
      out.value(instance.maxParticipants());
      out.name("bookable");
      out.value(instance.userCanBookBit());
      Date cancelUntilValue = instance.cancelUntil();
      if (cancelUntilValue != null || out.getSerializeNulls()) {
        out.name("freeCancellationUntil");
        if (cancelUntilValue != null) {
          cancelUntilTypeAdapter.write(out, cancelUntilValue);
        } else {
          out.nullValue();
        }
      }
      // The next three keys have no matching branch in eachAttribute, so a value written here and
      // read back through this adapter loses them.
      out.name("descriptionOpt");
      {
        b_2<String> value = instance.descriptionOpt();
        descriptionOptTypeAdapter.write(out, value);
      }
      out.name("cancelUntilOpt");
      {
        b_2<Date> value = instance.cancelUntilOpt();
        cancelUntilOptTypeAdapter.write(out, value);
      }
      out.name("userCanBook");
      out.value(instance.userCanBook());
      out.name("covers");
      out.beginArray();
      for (CourseImage item : instance.images()) {
        imagesTypeAdapter.write(out, item);
      }
      out.endArray();
      out.name("planTypes");
      out.beginArray();
      for (String item : instance.membershipsRequired()) {
        out.value(item);
      }
      out.endArray();
      out.name("venue");
      venueTypeAdapter.write(out, instance.venue());
      CourseBooking userBookingValue = instance.userBooking();
      if (userBookingValue != null || out.getSerializeNulls()) {
        out.name("booking");
        if (userBookingValue != null) {
          userBookingTypeAdapter.write(out, userBookingValue);
        } else {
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
      Boolean externalValue = instance.external();
      if (externalValue != null || out.getSerializeNulls()) {
        out.name("external");
        if (externalValue != null) {
          externalTypeAdapter.write(out, externalValue);
        } else {
          out.nullValue();
        }
      }
      out.endObject();
    }
  }

  private static class FilterTypeAdapter extends TypeAdapter<Filter> {
    private final TypeAdapter<Integer> starttimeHourOffsetTypeAdapter;
    FilterTypeAdapter(Gson gson) {
      this.starttimeHourOffsetTypeAdapter = gson.getAdapter(Integer.class);
    }
    public final Integer starttimeHourOffsetTypeSample = null;
    /**
     * Raw-type match, as for CourseDetail: Filter and ImmutableFilter share this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return Filter.class == type.getRawType()
          || ImmutableFilter.class == type.getRawType();
    }
    @SuppressWarnings("rawtypes")
    @Override
    public Filter read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readFilter(in);
    }

    /**
     * Dispatch works the same way as in CourseDetail. A Filter key needs a branch under its first
     * letter, unknown keys are skipped, and an empty name throws.
     */
    private void eachAttribute(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'c':
        if ("cityId".equals(attributeName)) {
          readInCityId(in, builder);
        } else if ("cityAreaIds".equals(attributeName)) {
          readInCityAreaIds(in, builder);
        } else if ("cityDistrictIds".equals(attributeName)) {
          readInCityDistrictIds(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'y':
        if ("year".equals(attributeName)) {
          readInYear(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'm':
        if ("month".equals(attributeName)) {
          readInMonth(in, builder);
        } else if ("membership".equals(attributeName)) {
          readInMembership(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 'd':
        if ("day".equals(attributeName)) {
          readInDay(in, builder);
        } else {
          in.skipValue();
        }
        break;
      case 's':
        if ("starttimeHourOffset".equals(attributeName)) {
          readInStarttimeHourOffset(in, builder);
        } else if ("sportIds".equals(attributeName)) {
          readInSportIds(in, builder);
        } else if ("searchQuery".equals(attributeName)) {
          readInSearchQuery(in, builder);
        } else {
          in.skipValue();
        }
        break;
      default:
        in.skipValue();
        break;
      }
    }

    private Filter readFilter(JsonReader in) throws IOException {
      ImmutableFilter.Builder builder = ImmutableFilter.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    private void readInCityAreaIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // The flag tracks whether any element arrived. When the array is empty, addAllCityAreaIds
        // is still called with an empty list, so the builder hears about the key. A JSON null or
        // an absent key makes no call at all.
        boolean cityAreaIdsIsEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            cityAreaIdsIsEmpty = false;
            builder.addCityAreaIds(in.nextInt());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          cityAreaIdsIsEmpty = false;
          builder.addCityAreaIds(in.nextInt());
        }
        if (cityAreaIdsIsEmpty) {
          builder.addAllCityAreaIds(Collections.<Integer>emptyList());
        }
      }
    }

    private void readInCityDistrictIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // Same rule as cityAreaIds: an empty array still reaches the builder through an empty
        // addAll, while null or absence makes no call.
        boolean cityDistrictIdsIsEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            cityDistrictIdsIsEmpty = false;
            builder.addCityDistrictIds(in.nextInt());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          cityDistrictIdsIsEmpty = false;
          builder.addCityDistrictIds(in.nextInt());
        }
        if (cityDistrictIdsIsEmpty) {
          builder.addAllCityDistrictIds(Collections.<Integer>emptyList());
        }
      }
    }

    private void readInCityId(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      // cityId, year, month and day are required ints on the wire. A JSON null in any of them
      // makes nextInt throw.
      int cityIdInstance = in.nextInt();
      builder.cityId(cityIdInstance);
    }

    private void readInDay(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      int dayInstance = in.nextInt();
      builder.day(dayInstance);
    }

    private void readInMembership(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String membershipInstance = in.nextString();
        builder.membership(membershipInstance);
      }
    }

    private void readInMonth(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      int monthInstance = in.nextInt();
      builder.month(monthInstance);
    }

    private void readInSearchQuery(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String searchQueryInstance = in.nextString();
        builder.searchQuery(searchQueryInstance);
      }
    }

    private void readInSportIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        // Same rule as cityAreaIds: an empty array still reaches the builder through an empty
        // addAll, while null or absence makes no call.
        boolean sportIdsIsEmpty = true;
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            sportIdsIsEmpty = false;
            builder.addSportIds(in.nextInt());
          }
          in.endArray();
        } else if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          sportIdsIsEmpty = false;
          builder.addSportIds(in.nextInt());
        }
        if (sportIdsIsEmpty) {
          builder.addAllSportIds(Collections.<Integer>emptyList());
        }
      }
    }

    private void readInStarttimeHourOffset(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      // A null offset leaves starttimeHourOffset unset. Any other value goes through the Integer
      // adapter.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        Integer starttimeHourOffsetInstance = starttimeHourOffsetTypeAdapter.read(in);
        builder.starttimeHourOffset(starttimeHourOffsetInstance);
      }
    }

    private void readInYear(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      int yearInstance = in.nextInt();
      builder.year(yearInstance);
    }

    @Override
    public void write(JsonWriter out, Filter instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeFilter(out, instance);
      }
    }

    /**
     * cityId, year, month and day are always written. The remaining fields are written when
     * non-null, or as explicit nulls only when the writer serializes nulls.
     */
    private void writeFilter(JsonWriter out, Filter instance) throws IOException {
      out.beginObject();
      out.name("cityId");
      out.value(instance.cityId());
      out.name("year");
      out.value(instance.year());
      out.name("month");
      out.value(instance.month());
      out.name("day");
      out.value(instance.day());
      Integer starttimeHourOffsetValue = instance.starttimeHourOffset();
      if (starttimeHourOffsetValue != null) {
        out.name("starttimeHourOffset");
        starttimeHourOffsetTypeAdapter.write(out, starttimeHourOffsetValue);
      } else if (out.getSerializeNulls()) {
        out.name("starttimeHourOffset");
        out.nullValue();
      }
      List<Integer> sportIdsValue = instance.sportIds();
      if (sportIdsValue != null) {
        out.name("sportIds");
        out.beginArray();
        // Each element is unboxed to int, so a null entry in the list throws NullPointerException
        // here.
        for (int item : sportIdsValue) {
          out.value(item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("sportIds");
        out.nullValue();
      }
      List<Integer> cityAreaIdsValue = instance.cityAreaIds();
      if (cityAreaIdsValue != null) {
        out.name("cityAreaIds");
        out.beginArray();
        // Elements are unboxed as above, so a null entry throws.
        for (int item : cityAreaIdsValue) {
          out.value(item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("cityAreaIds");
        out.nullValue();
      }
      List<Integer> cityDistrictIdsValue = instance.cityDistrictIds();
      if (cityDistrictIdsValue != null) {
        out.name("cityDistrictIds");
        out.beginArray();
        // Elements are unboxed as above, so a null entry throws.
        for (int item : cityDistrictIdsValue) {
          out.value(item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("cityDistrictIds");
        out.nullValue();
      }
      String membershipValue = instance.membership();
      if (membershipValue != null) {
        out.name("membership");
        out.value(membershipValue);
      } else if (out.getSerializeNulls()) {
        out.name("membership");
        out.nullValue();
      }
      String searchQueryValue = instance.searchQuery();
      if (searchQueryValue != null) {
        out.name("searchQuery");
        out.value(searchQueryValue);
      } else if (out.getSerializeNulls()) {
        out.name("searchQuery");
        out.nullValue();
      }
      out.endObject();
    }
  }
}
