/*
 * Converts this package's model types to and from JSON for Gson. The factory's create method
 * matches a requested type against each model and returns a dedicated TypeAdapter, and each
 * adapter obtains any nested adapters (other models, Date, Boolean, Integer, Double, b_2 types)
 * from the same Gson instance in its constructor. Reading consumes one JSON object and hands each
 * name to eachAttribute, which switches on the first character, compares the full name and stores
 * the value in the model's builder; unknown names are skipped, and build() runs at the end.
 * Writing emits fixed keys in a fixed order and omits a nullable attribute that is null unless the
 * writer serializes nulls.
 */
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
 * Has no fields, so one instance can be consulted by any number of Gson instances; all per-Gson
 * state lives in the adapters that create builds.
 */
@SuppressWarnings({"all", "ImmutablesReferenceEquality"})
public final class GsonAdaptersModels implements TypeAdapterFactory {

  // Tests each model in turn and returns a new adapter for the first whose adapts accepts the
  // token's raw class. Matching uses ==, so only the model type itself or its Immutable class
  // qualifies, not a further subclass. A token such as List<Course> has raw class List, so it is
  // left to Gson's collection handling, which then asks again for Course.
  @Override
  @SuppressWarnings("unchecked") // safe unchecked as checked by calls to adapts
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    
    // A new adapter is built on every call; Gson caches the adapter it gets per type, so this
    // normally runs once per Gson instance and model type.
    if (CoursesResponseTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CoursesResponseTypeAdapter(gson);

    if (CityTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CityTypeAdapter(gson);

    if (CourseDetailTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseDetailTypeAdapter(gson);

    if (FilterTypeAdapter.adapts(type)) return (TypeAdapter<T>) new FilterTypeAdapter(gson);

    if (VenueLocationTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueLocationTypeAdapter(gson);

    if (VenueTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueTypeAdapter(gson);

    if (CourseDetailPartialVenueTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseDetailPartialVenueTypeAdapter(gson);

    if (VenueCityTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueCityTypeAdapter(gson);

    if (SettingsFeaturesTypeAdapter.adapts(type)) return (TypeAdapter<T>) new SettingsFeaturesTypeAdapter(gson);

    if (CourseTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseTypeAdapter(gson);

    if (SportTypeAdapter.adapts(type)) return (TypeAdapter<T>) new SportTypeAdapter(gson);

    if (CourseImageTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseImageTypeAdapter(gson);

    if (MemberTypeAdapter.adapts(type)) return (TypeAdapter<T>) new MemberTypeAdapter(gson);

    if (CourseBookingStatusTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseBookingStatusTypeAdapter(gson);

    if (AgreementTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AgreementTypeAdapter(gson);

    if (BookingTypeAdapter.adapts(type)) return (TypeAdapter<T>) new BookingTypeAdapter(gson);

    if (MembershipTypeAdapter.adapts(type)) return (TypeAdapter<T>) new MembershipTypeAdapter(gson);

    if (SettingsTypeAdapter.adapts(type)) return (TypeAdapter<T>) new SettingsTypeAdapter(gson);

    if (VenueBasicTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueBasicTypeAdapter(gson);

    if (BookedCourseTypeAdapter.adapts(type)) return (TypeAdapter<T>) new BookedCourseTypeAdapter(gson);

    if (VenueDistrictTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueDistrictTypeAdapter(gson);

    if (VenueImageTypeAdapter.adapts(type)) return (TypeAdapter<T>) new VenueImageTypeAdapter(gson);

    if (BookingLimitedCourseTypeAdapter.adapts(type)) return (TypeAdapter<T>) new BookingLimitedCourseTypeAdapter(gson);

    if (MemberOptionsTypeAdapter.adapts(type)) return (TypeAdapter<T>) new MemberOptionsTypeAdapter(gson);

    if (CourseVenueTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseVenueTypeAdapter(gson);

    if (AgreementLinkTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AgreementLinkTypeAdapter(gson);

    if (CityAreaTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CityAreaTypeAdapter(gson);

    if (MembershipPlanTypeAdapter.adapts(type)) return (TypeAdapter<T>) new MembershipPlanTypeAdapter(gson);

    if (AccountMessageTypeAdapter.adapts(type)) return (TypeAdapter<T>) new AccountMessageTypeAdapter(gson);

    if (CourseBookingTypeAdapter.adapts(type)) return (TypeAdapter<T>) new CourseBookingTypeAdapter(gson);

    if (MembershipStateTypeAdapter.adapts(type)) return (TypeAdapter<T>) new MembershipStateTypeAdapter(gson);
    // Every other type, such as String, Date or a b_2 type, gets null here, which tells Gson to
    // try its remaining factories.
    return null;
  }

  // Lists the handled models in the same order that create tests them; it plays no part in
  // matching and serves only as a readable description.
  @Override
  public String toString() {
    return "GsonAdaptersModels(CoursesResponse, City, CourseDetail, Filter, VenueLocation, Venue, CourseDetailPartialVenue, VenueCity, SettingsFeatures, Course, Sport, CourseImage, Member, CourseBookingStatus, Agreement, Booking, Membership, Settings, VenueBasic, BookedCourse, VenueDistrict, VenueImage, BookingLimitedCourse, MemberOptions, CourseVenue, AgreementLink, CityArea, MembershipPlan, AccountMessage, CourseBooking, MembershipState)";
  }

  // Reads and writes a MembershipState as a flat object of seven boolean flags. Nothing here is
  // nested, so the constructor keeps no adapters and ignores its Gson argument.
  private static class MembershipStateTypeAdapter extends TypeAdapter<MembershipState> {

    MembershipStateTypeAdapter(Gson gson) {
    }

    /**
     * Accepts exactly MembershipState or ImmutableMembershipState as the raw class; create relies
     * on this test before it casts the new adapter to TypeAdapter<T>.
     */
    static boolean adapts(TypeToken<?> type) {
      return MembershipState.class == type.getRawType()
          || ImmutableMembershipState.class == type.getRawType();
    }

    /**
     * A null model is written as JSON null, because a parent that has already written a name such
     * as stateful must follow it with a value; anything else is written as a full object.
     */
    @Override
    public void write(JsonWriter out, MembershipState value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeMembershipState(out, value);
    }

    /**
     * Peeks first so that a JSON null is consumed and returned as null; left unread, the null
     * token would make the parent's next nextName call fail.
     */
    @Override
    public MembershipState read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readMembershipState(in);
    }

    /**
     * Fills a fresh builder while the object has pairs left, and endObject then leaves the reader
     * just past the closing brace for the caller. Flags absent from the input are never set on the
     * builder, so their outcome is whatever build() does with unset attributes.
     */
    private MembershipState readMembershipState(JsonReader in) throws IOException {
      ImmutableMembershipState.Builder builder =
          ImmutableMembershipState.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Consumes one name and exactly one value per call. Each matched branch reads its value and
     * returns, and every unmatched name falls to skipValue, which keeps the reader aligned on the
     * next name. Example: {"isTrial":true,"plan":"x"} sets isTrial to true on the first call and
     * skips "x" on the second.
     */
    private void eachAttribute(JsonReader in, ImmutableMembershipState.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      // All seven keys start with 'i', so the switch only filters out names with other first
      // letters; the comparisons inside are exact and case-sensitive, so "IsTrial" is skipped.
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("isInitialized".equals(attributeName)) {
          readInIsInitialized(in, builder);
          return;
        }
        if ("isTrial".equals(attributeName)) {
          readInIsTrial(in, builder);
          return;
        }
        if ("isActive".equals(attributeName)) {
          readInIsActive(in, builder);
          return;
        }
        if ("isPaused".equals(attributeName)) {
          readInIsPaused(in, builder);
          return;
        }
        if ("isSuspended".equals(attributeName)) {
          readInIsSuspended(in, builder);
          return;
        }
        // The JSON key is isRequestCancellation but the builder attribute is
        // isCancellationRequested; writeMembershipState writes the same key, so the two places
        // must change together.
        if ("isRequestCancellation".equals(attributeName)) {
          readInIsCancellationRequested(in, builder);
          return;
        }
        if ("isCancelled".equals(attributeName)) {
          readInIsCancelled(in, builder);
          return;
        }
        break;
      
      }
      // skipValue discards a complete value of any shape, including a nested object or array, so
      // an unknown structured field leaves the reader aligned.
      in.skipValue();
    }

    /**
     * Writes all seven flags unconditionally and in a fixed order, using exactly the keys
     * eachAttribute recognizes, so the output reads back to the same flags.
     */
    private void writeMembershipState(JsonWriter out, MembershipState model) throws IOException {
      out.beginObject();
      out.name("isInitialized");
      out.value(model.isInitialized());
      out.name("isTrial");
      out.value(model.isTrial());
      out.name("isActive");
      out.value(model.isActive());
      out.name("isPaused");
      out.value(model.isPaused());
      out.name("isSuspended");
      out.value(model.isSuspended());
      out.name("isRequestCancellation");
      out.value(model.isCancellationRequested());
      out.name("isCancelled");
      out.value(model.isCancelled());
      out.endObject();
    }

    /**
     * nextBoolean accepts only a literal true or false; a JSON null, a number or a quoted "true"
     * throws IllegalStateException, and the same holds for each flag reader below.
     */
    private void readInIsInitialized(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isInitialized(in.nextBoolean());
            }private void readInIsTrial(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isTrial(in.nextBoolean());
            }private void readInIsActive(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isActive(in.nextBoolean());
            }private void readInIsPaused(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isPaused(in.nextBoolean());
            }private void readInIsSuspended(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isSuspended(in.nextBoolean());
            }private void readInIsCancellationRequested(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isCancellationRequested(in.nextBoolean());
            }private void readInIsCancelled(JsonReader in, ImmutableMembershipState.Builder builder) throws IOException {
              builder.isCancelled(in.nextBoolean());
            }}

// Reads and writes a CourseBooking as {"id": int, "bookingStatus": string}; the bookingStatus key
// fills the model's status attribute. Course, BookedCourse and both course-detail adapters request
// a CourseBooking adapter for their booking key.
private static class CourseBookingTypeAdapter extends TypeAdapter<CourseBooking> {

    CourseBookingTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CourseBooking.class == type.getRawType()
          || ImmutableCourseBooking.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, CourseBooking value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeCourseBooking(out, value);
    }

    /**
     * Returns null for a JSON null after consuming it; any other token must open an object,
     * otherwise beginObject throws IllegalStateException.
     */
    @Override
    public CourseBooking read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseBooking(in);
    }

    /**
     * Builds the booking from whatever keys appear, in any order; a repeated key is handed to the
     * builder again, so the builder's setter decides what a duplicate does.
     */
    private CourseBooking readCourseBooking(JsonReader in) throws IOException {
      ImmutableCourseBooking.Builder builder =
          ImmutableCourseBooking.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Example: {"id":7,"bookingStatus":"booked","note":1} reaches the 'i' case for id, the 'b'
     * case for bookingStatus and the path after the switch for note, which is skipped. A key named
     * status starts with 's', has no case and is skipped as well.
     */
    private void eachAttribute(JsonReader in, ImmutableCourseBooking.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("id".equals(attributeName)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'b':
        if ("bookingStatus".equals(attributeName)) {
          readInStatus(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * Writes both keys in a fixed order, id first; the reader does not depend on this order.
     */
    private void writeCourseBooking(JsonWriter out, CourseBooking model) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(model.id());
      out.name("bookingStatus");
      out.value(model.status());
      out.endObject();
    }

    /**
     * nextInt also takes a quoted integer such as "7", but throws NumberFormatException for a
     * fractional 7.5 or for a number outside the int range.
     */
    private void readInId(JsonReader in, ImmutableCourseBooking.Builder builder) throws IOException {
              builder.id(in.nextInt());
            }private void readInStatus(JsonReader in, ImmutableCourseBooking.Builder builder) throws IOException {
              builder.status(in.nextString());
            }}

// Reads and writes an AccountMessage: an isPaymentMissing flag, a nullable message, and on output
// a messageOpt value of type b_2<String>, written by whatever adapter Gson returns for that type.
private static class AccountMessageTypeAdapter extends TypeAdapter<AccountMessage> {
    public final b_2<String> messageOptTypeSample = null;

    /**
     * Resolved once in the constructor and reused for every write; no read path uses it.
     */
    private final TypeAdapter<b_2<String>> messageOptTypeAdapter;

    AccountMessageTypeAdapter(Gson gson) {
        // getParameterized builds the generic type b_2<String> at run time; the cast restores the
        // static type, because getAdapter on such a token returns TypeAdapter<?>.
        messageOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(
            TypeToken.getParameterized(b_2.class, String.class));
    }

    static boolean adapts(TypeToken<?> type) {
      return AccountMessage.class == type.getRawType()
          || ImmutableAccountMessage.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, AccountMessage value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeAccountMessage(out, value);
    }

    @Override
    public AccountMessage read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAccountMessage(in);
    }

    /**
     * Keys may arrive in any order; each is applied to the builder as it is met, and build() runs
     * once after the closing brace.
     */
    private AccountMessage readAccountMessage(JsonReader in) throws IOException {
      ImmutableAccountMessage.Builder builder =
          ImmutableAccountMessage.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Only message and isPaymentMissing have branches. messageOpt, which writeAccountMessage
     * emits, starts with 'm' but fails the exact test and is skipped, so it never feeds back into
     * the model.
     */
    private void eachAttribute(JsonReader in, ImmutableAccountMessage.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'm':
        if ("message".equals(attributeName)) {
          readInMessage(in, builder);
          return;
        }
        break;
      case 'i':
        if ("isPaymentMissing".equals(attributeName)) {
          readInIsPaymentMissing(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * isPaymentMissing is always written first; message appears only when non-null, or as an
     * explicit null when the writer serializes nulls. Example: with message null and default
     * writer settings, the object holds isPaymentMissing and messageOpt but no message key.
     */
    private void writeAccountMessage(JsonWriter out, AccountMessage model) throws IOException {
      out.beginObject();
      out.name("isPaymentMissing");
      out.value(model.isPaymentMissing());
      String messageValue = model.message();
      if (messageValue != null) {
        out.name("message");
        out.value(messageValue);
      } else if (out.getSerializeNulls()) {
        out.name("message");
        out.nullValue();
      }
      // messageOpt is written unconditionally; how its value looks, including for an empty or null
      // b_2, is up to the b_2 adapter.
      out.name("messageOpt");
      messageOptTypeAdapter.write(out, model.messageOpt());
      out.endObject();
    }

    private void readInIsPaymentMissing(JsonReader in, ImmutableAccountMessage.Builder builder) throws IOException {
              builder.isPaymentMissing(in.nextBoolean());
            }private void readInMessage(JsonReader in, ImmutableAccountMessage.Builder builder) throws IOException {
              if (in.peek() != JsonToken.NULL) {
                builder.message(in.nextString());
              }else {
                in.nextNull();
              }
            }}

// Reads and writes a MembershipPlan: name and code strings and two int booking limits, each under
// a JSON key equal to the model attribute name. It needs no nested adapters.
private static class MembershipPlanTypeAdapter extends TypeAdapter<MembershipPlan> {

    MembershipPlanTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return MembershipPlan.class == type.getRawType()
          || ImmutableMembershipPlan.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, MembershipPlan value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeMembershipPlan(out, value);
    }

    @Override
    public MembershipPlan read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readMembershipPlan(in);
    }

    private MembershipPlan readMembershipPlan(JsonReader in) throws IOException {
      ImmutableMembershipPlan.Builder builder =
          ImmutableMembershipPlan.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * The 'b' case compares two names before giving up; e.g. "bookingsPerYear" fails both and
     * falls to skipValue, as does any name whose first letter has no case.
     */
    private void eachAttribute(JsonReader in, ImmutableMembershipPlan.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'c':
        if ("code".equals(attributeName)) {
          readInCode(in, builder);
          return;
        }
        break;
      case 'b':
        if ("bookingsPerMonth".equals(attributeName)) {
          readInBookingsPerMonth(in, builder);
          return;
        }
        if ("bookingsPerVenue".equals(attributeName)) {
          readInBookingsPerVenue(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    /**
     * All four keys are always written; the limits go out as JSON numbers and come back through
     * nextInt.
     */
    private void writeMembershipPlan(JsonWriter out, MembershipPlan model) throws IOException {
      out.beginObject();
      out.name("name");
      out.value(model.name());
      out.name("code");
      out.value(model.code());
      out.name("bookingsPerMonth");
      out.value(model.bookingsPerMonth());
      out.name("bookingsPerVenue");
      out.value(model.bookingsPerVenue());
      out.endObject();
    }

    /**
     * Accepts 10 or "10" alike; a fractional value such as 4.5, or a JSON null, throws instead of
     * setting the limit.
     */
    private void readInBookingsPerMonth(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.bookingsPerMonth(in.nextInt());
            }private void readInBookingsPerVenue(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.bookingsPerVenue(in.nextInt());
            }private void readInCode(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.code(in.nextString());
            }private void readInName(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.name(in.nextString());
            }}

// Reads and writes a CityArea whose sub-districts key holds further CityArea values, so an area
// tree is handled by recursing into the same adapter type. A subAreasOpt value is added on output
// only.
private static class CityAreaTypeAdapter extends TypeAdapter<CityArea> {
    public final CityArea subAreasTypeSample = null;
    public final b_2<List<CityArea>> subAreasOptTypeSample = null;

    /**
     * Requested for CityArea while the CityArea adapter itself is being built; Gson answers such a
     * recursive request with a forwarding adapter that delegates once construction finishes, so
     * nesting works at any depth.
     */
    private final TypeAdapter<CityArea> subAreasTypeAdapter;
    /**
     * Built from the nested type b_2<List<CityArea>> and used only by writeCityArea.
     */
    private final TypeAdapter<b_2<List<CityArea>>> subAreasOptTypeAdapter;

    CityAreaTypeAdapter(Gson gson) {
        subAreasTypeAdapter = gson.getAdapter(CityArea.class);
        subAreasOptTypeAdapter = (TypeAdapter<b_2<List<CityArea>>>) gson.getAdapter(
            TypeToken.getParameterized(b_2.class,
                TypeToken.getParameterized(List.class, CityArea.class).getType()));
    }

    static boolean adapts(TypeToken<?> type) {
      return CityArea.class == type.getRawType()
          || ImmutableCityArea.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, CityArea value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeCityArea(out, value);
    }

    @Override
    public CityArea read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCityArea(in);
    }

    /**
     * Reads the area's keys into a fresh builder; each nested sub-area is a full recursive read of
     * the same shape.
     */
    private CityArea readCityArea(JsonReader in) throws IOException {
      ImmutableCityArea.Builder builder =
          ImmutableCityArea.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * The hyphenated key sub-districts fills subAreas through the 's' case; id and name map to
     * attributes of the same name.
     */
    private void eachAttribute(JsonReader in, ImmutableCityArea.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 's':
        if ("sub-districts".equals(attributeName)) {
          readInSubAreas(in, builder);
          return;
        }
        break;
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
      }
      in.skipValue();
    }

    /**
     * Writes id and name, then sub-districts as an array with each child written recursively, then
     * subAreasOpt. The sub-districts key is omitted when subAreas() is null, unless the writer
     * serializes nulls.
     */
    private void writeCityArea(JsonWriter out, CityArea model) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(model.id());
      out.name("name");
      out.value(model.name());
      List<CityArea> subAreasValue = model.subAreas();
      if (subAreasValue != null) {
        out.name("sub-districts");
        out.beginArray();
        // Each child goes through subAreasTypeAdapter, so the child's own sub-districts and
        // subAreasOpt are written the same way, to any depth.
        for (CityArea element : subAreasValue) {
          subAreasTypeAdapter.write(out, element);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("sub-districts");
        out.nullValue();
      }
      // subAreasOpt has no read branch; reading relies on sub-districts alone.
      out.name("subAreasOpt");
      subAreasOptTypeAdapter.write(out, model.subAreasOpt());
      out.endObject();
    }

    /**
     * Accepts an array, a single bare object, or null. Array elements are appended one by one, a
     * bare object becomes one element, and null is consumed with no builder call. Example: []
     * appends nothing and ends with addAllSubAreas(empty list), while [{...},{...}] gives two
     * addSubAreas calls.
     */
    private void readInSubAreas(JsonReader in, ImmutableCityArea.Builder builder) throws IOException {
              if (in.peek() != JsonToken.NULL) {
                boolean flagNonexistence = true;
                if (in.peek() == JsonToken.BEGIN_ARRAY) {
                  in.beginArray();
                  while (in.hasNext()) {
                    builder.addSubAreas(subAreasTypeAdapter.read(in));
                    flagNonexistence = false;
                  }
                  in.endArray();
                }else if (in.peek() == JsonToken.NULL) {
                  in.nextNull();
                }else {
                  // A lone object without brackets is accepted and stored as a one-element list.
                  builder.addSubAreas(subAreasTypeAdapter.read(in));
                  flagNonexistence = false;
                }
                // Runs only when no element was appended, handing the builder an explicit empty
                // list for an empty array instead of making no call at all.
                if (flagNonexistence) builder.addAllSubAreas(Collections.<CityArea>emptyList());
              }else {
                in.nextNull();
              }
            }private void readInId(JsonReader in, ImmutableCityArea.Builder builder) throws IOException {
              // The id must be an int or a quoted int; a null id throws.
              builder.id(in.nextInt());
            }private void readInName(JsonReader in, ImmutableCityArea.Builder builder) throws IOException {
              builder.name(in.nextString());
            }}

  // Reads and writes a BookingLimitedCourse, the course summary nested inside Booking. It holds
  // venue, city and district names, id, title, date and time strings, a Sport under category, a
  // course type under serviceType, a booking type and an optional external flag.
  private static class BookingLimitedCourseTypeAdapter extends TypeAdapter<BookingLimitedCourse> {
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    /**
     * Requested from the same Gson, so a category object is read and written by the Sport adapter
     * rather than inline here.
     */
    private final TypeAdapter<Sport> sportTypeAdapter;
    /**
     * A boxed Boolean adapter lets external be absent; readInExternal reaches it only after ruling
     * out JSON null.
     */
    private final TypeAdapter<Boolean> externalTypeAdapter;

    /**
     * Resolves both nested adapters once; every read and write on this adapter instance reuses
     * them.
     */
    BookingLimitedCourseTypeAdapter(Gson gson) {
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }

    static boolean adapts(TypeToken<?> typeToken) {
      return BookingLimitedCourse.class == typeToken.getRawType()
          || ImmutableBookingLimitedCourse.class == typeToken.getRawType();
    }

    @Override
    public void write(JsonWriter out, BookingLimitedCourse value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeBookingLimitedCourse(out, value);
      }
    }

    @Override
    public BookingLimitedCourse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readBookingLimitedCourse(in);
    }

    private BookingLimitedCourse readBookingLimitedCourse(JsonReader in) throws IOException {
      ImmutableBookingLimitedCourse.Builder builder = ImmutableBookingLimitedCourse.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Two keys differ from the model: serviceType fills courseType and category fills sport.
     * Example: {"serviceType":"class","category":{"id":2,"name":"x"}} calls
     * builder.courseType("class"), then builder.sport with the Sport that the nested adapter read.
     */
    private void eachAttribute(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      String attributeName = in.nextName();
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
      // The empty default lets a name with any other first letter reach skipValue below, the same
      // end as a failed match inside a case.
      default: 
        {
        }
      }
      in.skipValue();
    }

    /**
     * The serviceType text goes straight to courseType; nextString throws on a JSON null.
     */
    private void readInCourseType(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.courseType(in.nextString());
    }

    private void readInBookingType(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.bookingType(in.nextString());
    }

    /**
     * A JSON null is consumed and external left unset; any other value is parsed by the Boolean
     * adapter.
     */
    private void readInExternal(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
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

    /**
     * category has no null check here, so the token, whatever it is, is handed to the Sport
     * adapter to consume.
     */
    private void readInSport(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
      builder.sport(sportTypeAdapter.read(in));
    }

    /**
     * id and venueId are ints; both accept a quoted integer and throw on a fraction or a null.
     */
    private void readInId(JsonReader in, ImmutableBookingLimitedCourse.Builder builder) throws IOException {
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

    /**
     * Writes the venue block first, then id, title, date, times, category, serviceType and
     * bookingType, all unconditionally. external is the only attribute whose key is dropped when
     * null, unless the writer serializes nulls. eachAttribute accepts keys in any order, so this
     * order can change without breaking reads.
     */
    private void writeBookingLimitedCourse(JsonWriter out, BookingLimitedCourse instance) throws IOException {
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
      // category is written by the same Sport adapter that reads it, so the nested object keeps
      // one shape in both directions.
      sportTypeAdapter.write(out, instance.sport());
      out.name("serviceType");
      out.value(instance.courseType());
      out.name("bookingType");
      out.value(instance.bookingType());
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

  // Reads and writes a CourseVenue, the venue nested in course objects: id, name, phone, website,
  // a nested VenueLocation and four nullable texts. On output it also writes b_2 mirrors of three
  // of those texts, which reading ignores.
  private static class CourseVenueTypeAdapter extends TypeAdapter<CourseVenue> {
    public final b_2<String> bookingLimitsOptTypeSample = null;
    public final b_2<String> importantInfoOptTypeSample = null;
    public final b_2<String> openingHoursOptTypeSample = null;
    public final VenueLocation locationTypeSample = null;
    /**
     * Three separate fields hold adapters for the same b_2<String> type, one per mirrored text;
     * only writeCourseVenue uses them.
     */
    private final TypeAdapter<b_2<String>> bookingLimitsOptTypeAdapter;
    private final TypeAdapter<b_2<String>> importantInfoOptTypeAdapter;
    private final TypeAdapter<b_2<String>> openingHoursOptTypeAdapter;
    private final TypeAdapter<VenueLocation> locationTypeAdapter;

    CourseVenueTypeAdapter(Gson gson) {
      this.bookingLimitsOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.importantInfoOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.openingHoursOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      // The location adapter comes from the same Gson, so location objects go through whatever
      // adapter that Gson resolves for VenueLocation.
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

    /**
     * Collects keys into a fresh builder; a missing key such as phone is never set, which leaves
     * the outcome to build().
     */
    private CourseVenue readCourseVenue(JsonReader in) throws IOException {
      ImmutableCourseVenue.Builder builder = ImmutableCourseVenue.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Under 'i', importantInfo is compared before id; with exact comparisons the order changes no
     * result, e.g. "idx" fails both and is skipped.
     */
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

    /**
     * phone and website have no null check, so a JSON null under either key throws
     * IllegalStateException, while the four texts read further down accept null.
     */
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

    /**
     * No null check: the location token, whatever it is, goes to the VenueLocation adapter, which
     * reads city, district, coordinates and address.
     */
    private void readInLocation(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
      builder.location(locationTypeAdapter.read(in));
    }

    /**
     * A JSON null is consumed and additionalInformation stays unset; nextNull is needed so the
     * reader moves past the null before the next name.
     */
    private void readInAdditionalInformation(JsonReader in, ImmutableCourseVenue.Builder builder) throws IOException {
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

    /**
     * Writes phone and website unconditionally, then each nullable text only when present or when
     * nulls are serialized, then the three b_2 mirrors, then id, name and location.
     */
    private void writeCourseVenue(JsonWriter out, CourseVenue instance) throws IOException {
      out.beginObject();
      out.name("phone");
      out.value(instance.phone());
      out.name("website");
      out.value(instance.website());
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
      // These three mirror keys have no branches in eachAttribute; on reading they are skipped,
      // and the plain text keys above supply the values.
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
      locationTypeAdapter.write(out, instance.location());
      out.endObject();
    }
  }

  // Reads and writes MemberOptions: a nullable message, a payment-method flag under the snake_case
  // key missing_payment_method, and on output a messageOpt mirror.
  private static class MemberOptionsTypeAdapter extends TypeAdapter<MemberOptions> {
    public final b_2<String> messageOptTypeSample = null;
    private final TypeAdapter<b_2<String>> messageOptTypeAdapter;

    MemberOptionsTypeAdapter(Gson gson) {
      this.messageOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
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
      // Both known keys start with 'm', so one case holds both comparisons; messageOpt also starts
      // with 'm', fails both and is skipped.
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

    /**
     * missing_payment_method fills isPaymentMethodMissing; nextBoolean throws on null or on
     * anything other than a literal boolean.
     */
    private void readInIsPaymentMethodMissing(JsonReader in, ImmutableMemberOptions.Builder builder) throws IOException {
      builder.isPaymentMethodMissing(in.nextBoolean());
    }

    /**
     * A JSON null is consumed and message left unset.
     */
    private void readInMessage(JsonReader in, ImmutableMemberOptions.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) { in.nextNull(); }
      else {
        builder.message(in.nextString());
      }
    }

    /**
     * message comes first and only when set or when nulls are serialized; missing_payment_method
     * and messageOpt are always written.
     */
    private void writeMemberOptions(JsonWriter out, MemberOptions instance) throws IOException {
      out.beginObject();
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
      out.name("messageOpt");
      messageOptTypeAdapter.write(out, instance.messageOpt());
      out.endObject();
    }
  }

  // Reads and writes an AgreementLink of two strings, country and link, under keys of the same
  // names. Settings holds lists of these under termsAndConditions and privacyPolicy.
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

    /**
     * Example: {"country":"DE","link":"x"} takes the 'c' branch and then the 'l' branch; "locale"
     * enters the 'l' case, fails the exact test and is skipped.
     */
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

    /**
     * country and link are read with nextString and no null check, so a JSON null under either key
     * throws IllegalStateException.
     */
    private void readInCountry(JsonReader in, ImmutableAgreementLink.Builder builder) throws IOException {
      builder.country(in.nextString());
    }

    private void readInLink(JsonReader in, ImmutableAgreementLink.Builder builder) throws IOException {
      builder.link(in.nextString());
    }

    /**
     * Both keys are always written, country first.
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

  // Reads and writes a VenueImage with three image references keyed cover150, cover720 and
  // cover1024, which fill width150, width720 and width1024. The 150 and 1024 values are
  // null-checked in both directions, while 720 is read and written without a check. b_2 mirrors of
  // the two nullable widths are added on output only.
  private static class VenueImageTypeAdapter extends TypeAdapter<VenueImage> {
    private final TypeAdapter<b_2<String>> width150OptTypeAdapter;
    private final TypeAdapter<b_2<String>> width1024OptTypeAdapter;

    @SuppressWarnings("unchecked")
    VenueImageTypeAdapter(Gson gson) {
      // Two fields resolve the same b_2<String> type, one per mirrored width.
      this.width150OptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.width1024OptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
    }

    @SuppressWarnings("unused")
    public final b_2<String> width150OptTypeSample = null;

    @SuppressWarnings("unused")
    public final b_2<String> width1024OptTypeSample = null;

    /**
     * Declared before the helpers here but behaves like every other read: a JSON null is consumed
     * and yields null, anything else must be an object.
     */
    @Override
    public VenueImage read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenueImage(reader);
    }

    /**
     * Reads all keys into a fresh builder and builds once the object closes; absent widths are
     * never set.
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

    private void eachAttribute(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // All three known keys start with 'c'. "cover480", for instance, enters this case, fails all
      // three tests and is skipped, and width150Opt has no case at all.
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
      reader.skipValue();
    }

    /**
     * A null cover150 is consumed without touching the builder; cover720 below has no such check
     * and throws on null.
     */
    private void readInWidth150(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.width150(reader.nextString());
      }
    }

    private void readInWidth720(JsonReader reader, ImmutableVenueImage.Builder builder) throws IOException {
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
     * Order: cover150 (conditional), cover720 (always), cover1024 (conditional), then the two b_2
     * mirrors. Example: with width150 null and default settings there is no cover150 key, but
     * width150Opt is still written.
     */
    private void writeVenueImage(JsonWriter writer, VenueImage instance) throws IOException {
      writer.beginObject();
      String width150 = instance.width150();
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
      writer.name("width150Opt");
      width150OptTypeAdapter.write(writer, instance.width150Opt());
      writer.name("width1024Opt");
      width1024OptTypeAdapter.write(writer, instance.width1024Opt());
      writer.endObject();
    }

    /**
     * Placed after write here, but create uses it in the same way as every other adapts method.
     */
    static boolean adapts(TypeToken<?> type) {
      return VenueImage.class == type.getRawType()
          || ImmutableVenueImage.class == type.getRawType();
    }
  }

  // Reads and writes a VenueDistrict: int id, name, a nullable area and an areaOpt mirror written
  // on output only. VenueLocation requests this adapter for its district key.
  private static class VenueDistrictTypeAdapter extends TypeAdapter<VenueDistrict> {
    private final TypeAdapter<b_2<String>> areaOptTypeAdapter;

    @SuppressWarnings("unchecked")
    VenueDistrictTypeAdapter(Gson gson) {
      this.areaOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
    }

    @SuppressWarnings("unused")
    public final b_2<String> areaOptTypeSample = null;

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

    /**
     * Three cases with one name each; "areaOpt" enters the 'a' case, fails the exact test and is
     * skipped.
     */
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

    /**
     * id takes an int or a quoted int; name has no null check and throws on JSON null.
     */
    private void readInId(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      builder.id(reader.nextInt());
    }

    private void readInName(JsonReader reader, ImmutableVenueDistrict.Builder builder) throws IOException {
      builder.name(reader.nextString());
    }

    /**
     * A JSON null area is consumed and left unset; a string sets it.
     */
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
     * id and name are always written, area only when set or when nulls are serialized, and areaOpt
     * always, through the b_2 adapter.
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
      writer.name("areaOpt");
      areaOptTypeAdapter.write(writer, instance.areaOpt());
      writer.endObject();
    }

    static boolean adapts(TypeToken<?> type) {
      return VenueDistrict.class == type.getRawType()
          || ImmutableVenueDistrict.class == type.getRawType();
    }
  }

  // Reads and writes a BookedCourse: venue names, an updated Date, an optional check-in code, a
  // nested CourseBooking and the usual course fields. JSON booking fills userBooking, category
  // fills sport and serviceType fills courseType.
  private static class BookedCourseTypeAdapter extends TypeAdapter<BookedCourse> {
    /**
     * Date values go through Gson's Date adapter, so the text they are read from and written as
     * follows that Gson instance's date settings.
     */
    private final TypeAdapter<Date> updatedTypeAdapter;
    /**
     * Adapter for b_2<String>, used only to write accessCode; the read path fills accessCodeIntern
     * from the plain string key instead.
     */
    private final TypeAdapter<b_2<String>> accessCodeTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;

    @SuppressWarnings("unchecked")
    BookedCourseTypeAdapter(Gson gson) {
      this.updatedTypeAdapter = gson.getAdapter(Date.class);
      this.accessCodeTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.userBookingTypeAdapter = gson.getAdapter(CourseBooking.class);
      this.sportTypeAdapter = gson.getAdapter(Sport.class);
      this.externalTypeAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unused")
    public final Date updatedTypeSample = null;

    @SuppressWarnings("unused")
    public final b_2<String> accessCodeTypeSample = null;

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
      // 'd' holds date and districtName, 'e' endTime and external, 'b' booking and bookingType,
      // 'c' cityName and category, and 'v' venueId and venueName. Within a case exact equality
      // decides, so "bookingTypes" is skipped.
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
     * updated has no null check; the token goes to the Date adapter, which decides what a null or
     * unparsable date yields.
     */
    private void readInUpdated(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      builder.updated(updatedTypeAdapter.read(reader));
    }

    /**
     * A JSON null accessCodeIntern is consumed and left unset.
     */
    private void readInAccessCodeIntern(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.accessCodeIntern(reader.nextString());
      }
    }

    /**
     * A JSON null leaves userBooking unset; an object is read by the CourseBooking adapter as id
     * and bookingStatus.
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
     * category is delegated to the Sport adapter without a null check.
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

    private void readInExternal(JsonReader reader, ImmutableBookedCourse.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        builder.external(externalTypeAdapter.read(reader));
      }
    }

    /**
     * A null instance becomes JSON null, so a parent that has already written a key still gets a
     * value for it.
     */
    @Override
    public void write(JsonWriter writer, BookedCourse instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeBookedCourse(writer, instance);
      }
    }

    /**
     * Writes the venue block, then updated, accessCodeIntern (conditional), accessCode (always,
     * via b_2), booking (conditional), the course fields, category, serviceType, bookingType and
     * finally external (conditional).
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
      // accessCode has no read branch: the only 'a' name eachAttribute matches is
      // accessCodeIntern, so this key is skipped on input.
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

    static boolean adapts(TypeToken<?> type) {
      return BookedCourse.class == type.getRawType()
          || ImmutableBookedCourse.class == type.getRawType();
    }
  }

  // Reads and writes a VenueBasic: id, name, a nested VenueLocation and three lists, with
  // planTypes strings filling membershipsRequired, covers filling images and categories filling
  // sports.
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
      // 'c' holds covers and categories; "planTypes" under 'p' fills membershipsRequired.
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
     * Accepts an array, one bare object or null; array elements are appended in order, a bare
     * object is appended once and null adds nothing. Unlike the Settings lists, an empty array
     * makes no builder call at all.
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
     * Takes the same three shapes as covers, appending each Sport from the categories key.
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

    /**
     * location has no null check and is passed straight to the VenueLocation adapter.
     */
    private void readInLocation(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
      builder.location(locationTypeAdapter.read(reader));
    }

    /**
     * planTypes elements are read with nextString, so a number element such as 2 is stored as "2",
     * and a null element throws.
     */
    private void readInMembershipsRequired(JsonReader reader, ImmutableVenueBasic.Builder builder) throws IOException {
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

    /**
     * The three lists are iterated without null checks, so the model must return non-null lists;
     * each is written as an array even when empty, e.g. "planTypes":[].
     */
    private void writeVenueBasic(JsonWriter writer, VenueBasic instance) throws IOException {
      writer.beginObject();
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

  // Reads and writes Settings: a nested SettingsFeatures, contact phone and email strings, and two
  // lists of AgreementLink under termsAndConditions and privacyPolicy.
  private static class SettingsTypeAdapter extends TypeAdapter<Settings> {
    public final SettingsFeatures featuresTypeSample = null;
    public final AgreementLink termsAndConditionListTypeSample = null;
    public final AgreementLink privacyPolicyListTypeSample = null;

    private final TypeAdapter<SettingsFeatures> featuresTypeAdapter;
    /**
     * Two fields resolve the same AgreementLink adapter type, one per list.
     */
    private final TypeAdapter<AgreementLink> termsAndConditionListTypeAdapter;
    private final TypeAdapter<AgreementLink> privacyPolicyListTypeAdapter;

    /**
     * Resolves the features adapter and one AgreementLink adapter per list, once per adapter
     * instance.
     */
    SettingsTypeAdapter(Gson gson) {
      this.featuresTypeAdapter = gson.getAdapter(SettingsFeatures.class);
      this.termsAndConditionListTypeAdapter =
          gson.getAdapter(AgreementLink.class);
      this.privacyPolicyListTypeAdapter =
          gson.getAdapter(AgreementLink.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return Settings.class == type.getRawType()
          || ImmutableSettings.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Settings instance) throws IOException {
      if (instance == null) {
        out.nullValue();
        return;
      }
      writeSettings(out, instance);
    }

    @Override
    public Settings read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSettings(in);
    }

    private Settings readSettings(JsonReader in) throws IOException {
      ImmutableSettings.Builder builder = ImmutableSettings.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * 'c' holds both contact keys; termsAndConditions and privacyPolicy each have a case of their
     * own.
     */
    private void eachAttribute(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
        case 'f': {
          if ("features".equals(attributeName)) {
            readInFeatures(in, builder);
            return;
          }
          break;
        }
        case 'c': {
          if ("contactPhone".equals(attributeName)) {
            readInContactPhone(in, builder);
            return;
          }
          if ("contactEmail".equals(attributeName)) {
            readInContactEmail(in, builder);
            return;
          }
          break;
        }
        case 't': {
          if ("termsAndConditions".equals(attributeName)) {
            readInTermsAndConditionList(in, builder);
            return;
          }
          break;
        }
        case 'p': {
          if ("privacyPolicy".equals(attributeName)) {
            readInPrivacyPolicyList(in, builder);
            return;
          }
          break;
        }
        default: {
        }
      }
      in.skipValue();
    }

    /**
     * features, contactPhone and contactEmail are always written. Each list is written as an array
     * when non-null, as JSON null only when the writer serializes nulls, and is otherwise omitted.
     */
    private void writeSettings(JsonWriter out, Settings instance) throws IOException {
      out.beginObject();
      out.name("features");
      featuresTypeAdapter.write(out, instance.features());
      out.name("contactPhone");
      out.value(instance.contactPhone());
      out.name("contactEmail");
      out.value(instance.contactEmail());
      List<AgreementLink> termsAndConditionList = instance.termsAndConditionList();
      if (termsAndConditionList != null) {
        out.name("termsAndConditions");
        out.beginArray();
        for (AgreementLink item : termsAndConditionList) {
          termsAndConditionListTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("termsAndConditions");
        out.nullValue();
      }
      List<AgreementLink> privacyPolicyList = instance.privacyPolicyList();
      if (privacyPolicyList != null) {
        out.name("privacyPolicy");
        out.beginArray();
        for (AgreementLink item : privacyPolicyList) {
          privacyPolicyListTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("privacyPolicy");
        out.nullValue();
      }
      out.endObject();
    }

    /**
     * features has no null check; the token is passed to the SettingsFeatures adapter to consume.
     */
    private void readInFeatures(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.features(featuresTypeAdapter.read(in));
    }

    /**
     * contactPhone and contactEmail use nextString without a null check, so a null under either
     * key throws.
     */
    private void readInContactPhone(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.contactPhone(in.nextString());
    }

    private void readInContactEmail(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.contactEmail(in.nextString());
    }

    /**
     * Decision order: a JSON null is consumed with no builder call; an array appends each link; a
     * bare object appends one. If nothing was appended, addAllTermsAndConditionList receives an
     * empty list. Example: [] gives that one empty addAll call, [{...}] one add call and null no
     * call.
     */
    private void readInTermsAndConditionList(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      boolean isEmpty = true;
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addTermsAndConditionList(termsAndConditionListTypeAdapter.read(in));
            isEmpty = false;
          }
          in.endArray();
        } else {
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
          } else {
            builder.addTermsAndConditionList(termsAndConditionListTypeAdapter.read(in));
            isEmpty = false;
          }
        }
        // Reached only on the non-null path, which is why a JSON null and an empty array lead to
        // different builder calls.
        if (isEmpty) {
          builder.addAllTermsAndConditionList(Collections.<AgreementLink>emptyList());
        }
      }
    }

    /**
     * Same decision tree as the terms list, applied to the privacyPolicy key.
     */
    private void readInPrivacyPolicyList(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      boolean isEmpty = true;
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addPrivacyPolicyList(privacyPolicyListTypeAdapter.read(in));
            isEmpty = false;
          }
          in.endArray();
        } else {
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
          } else {
            builder.addPrivacyPolicyList(privacyPolicyListTypeAdapter.read(in));
            isEmpty = false;
          }
        }
        if (isEmpty) {
          builder.addAllPrivacyPolicyList(Collections.<AgreementLink>emptyList());
        }
      }
    }
  }

  // Reads and writes a Membership: number, plan name and plan code, a home city id, a status
  // string, four int check-in counters, a nested MembershipState and MemberOptions, and a list of
  // Agreement. Member requests this adapter for its membership key.
  private static class MembershipTypeAdapter extends TypeAdapter<Membership> {
    public final Integer homeCityTypeSample = null;
    public final MembershipState stateTypeSample = null;
    public final MemberOptions optionsTypeSample = null;
    public final Agreement agreementListTypeSample = null;

    /**
     * Boxed Integer adapter for cityId, so the home city is read and written through Gson's
     * Integer handling rather than nextInt.
     */
    private final TypeAdapter<Integer> homeCityTypeAdapter;
    private final TypeAdapter<MembershipState> stateTypeAdapter;
    private final TypeAdapter<MemberOptions> optionsTypeAdapter;
    private final TypeAdapter<Agreement> agreementListTypeAdapter;

    /**
     * Resolves the four nested adapters once; every read and write on this instance reuses them.
     */
    MembershipTypeAdapter(Gson gson) {
      this.homeCityTypeAdapter = gson.getAdapter(Integer.class);
      this.stateTypeAdapter = gson.getAdapter(MembershipState.class);
      this.optionsTypeAdapter = gson.getAdapter(MemberOptions.class);
      this.agreementListTypeAdapter = gson.getAdapter(Agreement.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return Membership.class == type.getRawType()
          || ImmutableMembership.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Membership instance) throws IOException {
      if (instance == null) {
        out.nullValue();
        return;
      }
      writeMembership(out, instance);
    }

    @Override
    public Membership read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readMembership(in);
    }

    private Membership readMembership(JsonReader in) throws IOException {
      ImmutableMembership.Builder builder = ImmutableMembership.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Five JSON keys differ from the model: planType fills planCode, cityId homeCity,
      // checkinsMonthLeft checkinsLeftInMonth, stateful state and agreements agreementList. The
      // 'c' case compares five names in turn, so "checkinsYearCount" fails all of them and is
      // skipped.
      switch (attributeName.charAt(0)) {
        case 'n': {
          if ("number".equals(attributeName)) {
            readInNumber(in, builder);
            return;
          }
          break;
        }
        case 'p': {
          if ("planName".equals(attributeName)) {
            readInPlanName(in, builder);
            return;
          }
          if ("planType".equals(attributeName)) {
            readInPlanCode(in, builder);
            return;
          }
          break;
        }
        case 'c': {
          if ("cityId".equals(attributeName)) {
            readInHomeCity(in, builder);
            return;
          }
          if ("checkinsMonthLeft".equals(attributeName)) {
            readInCheckinsLeftInMonth(in, builder);
            return;
          }
          if ("checkinsMonthLimit".equals(attributeName)) {
            readInCheckinsMonthLimit(in, builder);
            return;
          }
          if ("checkinsMonthCount".equals(attributeName)) {
            readInCheckinsMonthCount(in, builder);
            return;
          }
          if ("checkinsTotalCount".equals(attributeName)) {
            readInCheckinsTotalCount(in, builder);
            return;
          }
          break;
        }
        case 's': {
          if ("status".equals(attributeName)) {
            readInStatus(in, builder);
            return;
          }
          if ("stateful".equals(attributeName)) {
            readInState(in, builder);
            return;
          }
          break;
        }
        case 'o': {
          if ("options".equals(attributeName)) {
            readInOptions(in, builder);
            return;
          }
          break;
        }
        case 'a': {
          if ("agreements".equals(attributeName)) {
            readInAgreementList(in, builder);
            return;
          }
          break;
        }
        default: {
        }
      }
      in.skipValue();
    }

    /**
     * Every key except agreements is always written. cityId, stateful and options are written by
     * their adapters even when the value is null, so those adapters decide how a null looks.
     */
    private void writeMembership(JsonWriter out, Membership instance) throws IOException {
      out.beginObject();
      out.name("number");
      out.value(instance.number());
      out.name("planName");
      out.value(instance.planName());
      out.name("planType");
      out.value(instance.planCode());
      out.name("cityId");
      homeCityTypeAdapter.write(out, instance.homeCity());
      out.name("status");
      out.value(instance.status());
      out.name("checkinsMonthLeft");
      out.value(instance.checkinsLeftInMonth());
      out.name("checkinsMonthLimit");
      out.value(instance.checkinsMonthLimit());
      out.name("checkinsMonthCount");
      out.value(instance.checkinsMonthCount());
      out.name("checkinsTotalCount");
      out.value(instance.checkinsTotalCount());
      out.name("stateful");
      stateTypeAdapter.write(out, instance.state());
      out.name("options");
      optionsTypeAdapter.write(out, instance.options());
      List<Agreement> agreementList = instance.agreementList();
      if (agreementList != null) {
        out.name("agreements");
        out.beginArray();
        for (Agreement item : agreementList) {
          agreementListTypeAdapter.write(out, item);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("agreements");
        out.nullValue();
      }
      out.endObject();
    }

    private void readInNumber(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.number(in.nextString());
    }

    private void readInPlanName(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.planName(in.nextString());
    }

    private void readInPlanCode(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.planCode(in.nextString());
    }

    /**
     * cityId has no null check here; the Integer adapter consumes the token and its result is
     * passed to homeCity.
     */
    private void readInHomeCity(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.homeCity(homeCityTypeAdapter.read(in));
    }

    private void readInStatus(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.status(in.nextString());
    }

    /**
     * The four counters share one rule: an int or a quoted int is accepted, while a fraction, a
     * null or a boolean throws.
     */
    private void readInCheckinsLeftInMonth(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.checkinsLeftInMonth(in.nextInt());
    }

    private void readInCheckinsMonthLimit(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.checkinsMonthLimit(in.nextInt());
    }

    private void readInCheckinsMonthCount(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.checkinsMonthCount(in.nextInt());
    }

    private void readInCheckinsTotalCount(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.checkinsTotalCount(in.nextInt());
    }

    /**
     * stateful is delegated to the MembershipState adapter with no null check of its own.
     */
    private void readInState(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.state(stateTypeAdapter.read(in));
    }

    private void readInOptions(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.options(optionsTypeAdapter.read(in));
    }

    /**
     * Same decision tree as the Settings lists: null makes no call, an array or a bare object
     * appends Agreements, and an empty array ends in addAllAgreementList with an empty list.
     */
    private void readInAgreementList(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      boolean isEmpty = true;
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
          in.beginArray();
          while (in.hasNext()) {
            builder.addAgreementList(agreementListTypeAdapter.read(in));
            isEmpty = false;
          }
          in.endArray();
        } else {
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
          } else {
            builder.addAgreementList(agreementListTypeAdapter.read(in));
            isEmpty = false;
          }
        }
        if (isEmpty) {
          builder.addAllAgreementList(Collections.<Agreement>emptyList());
        }
      }
    }
  }

  // Reads and writes a Booking: int id, an updated Date, a status string, an optional check-in
  // code and the nested BookingLimitedCourse. JSON status fills bookingStatus and codeCheckIn
  // fills accessCodeIntern; accessCode is a b_2 value written on output only.
  private static class BookingTypeAdapter extends TypeAdapter<Booking> {
    public final Date updatedTypeSample = null;
    public final BookingLimitedCourse courseTypeSample = null;
    public final b_2<String> accessCodeTypeSample = null;

    private final TypeAdapter<Date> updatedTypeAdapter;
    private final TypeAdapter<BookingLimitedCourse> courseTypeAdapter;
    private final TypeAdapter<b_2<String>> accessCodeTypeAdapter;

    @SuppressWarnings("unchecked")
    BookingTypeAdapter(Gson gson) {
      this.updatedTypeAdapter = gson.getAdapter(Date.class);
      this.courseTypeAdapter = gson.getAdapter(BookingLimitedCourse.class);
      this.accessCodeTypeAdapter = (TypeAdapter<b_2<String>>)
          gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
    }

    static boolean adapts(TypeToken<?> type) {
      return Booking.class == type.getRawType()
          || ImmutableBooking.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Booking instance) throws IOException {
      if (instance == null) {
        out.nullValue();
        return;
      }
      writeBooking(out, instance);
    }

    @Override
    public Booking read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readBooking(in);
    }

    private Booking readBooking(JsonReader in) throws IOException {
      ImmutableBooking.Builder builder = ImmutableBooking.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Four cases; 'c' compares codeCheckIn before course, both exactly. A key such as accessCode
     * starts with 'a', has no case and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
        case 'u': {
          if ("updated".equals(attributeName)) {
            readInUpdated(in, builder);
            return;
          }
          break;
        }
        case 's': {
          if ("status".equals(attributeName)) {
            readInBookingStatus(in, builder);
            return;
          }
          break;
        }
        case 'i': {
          if ("id".equals(attributeName)) {
            readInId(in, builder);
            return;
          }
          break;
        }
        case 'c': {
          if ("codeCheckIn".equals(attributeName)) {
            readInAccessCodeIntern(in, builder);
            return;
          }
          if ("course".equals(attributeName)) {
            readInCourse(in, builder);
            return;
          }
          break;
        }
        default: {
        }
      }
      in.skipValue();
    }

    /**
     * id, updated and status are always written; codeCheckIn only when set or when nulls are
     * serialized; course and accessCode always, through their adapters.
     */
    private void writeBooking(JsonWriter out, Booking instance) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("updated");
      updatedTypeAdapter.write(out, instance.updated());
      out.name("status");
      out.value(instance.bookingStatus());
      String accessCodeIntern = instance.accessCodeIntern();
      if (accessCodeIntern != null) {
        out.name("codeCheckIn");
        out.value(accessCodeIntern);
      } else if (out.getSerializeNulls()) {
        out.name("codeCheckIn");
        out.nullValue();
      }
      out.name("course");
      courseTypeAdapter.write(out, instance.course());
      out.name("accessCode");
      accessCodeTypeAdapter.write(out, instance.accessCode());
      out.endObject();
    }

    private void readInId(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.id(in.nextInt());
    }

    /**
     * updated has no null check; the Date adapter consumes the token.
     */
    private void readInUpdated(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.updated(updatedTypeAdapter.read(in));
    }

    private void readInBookingStatus(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.bookingStatus(in.nextString());
    }

    /**
     * A null codeCheckIn is consumed and accessCodeIntern left unset.
     */
    private void readInAccessCodeIntern(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.accessCodeIntern(in.nextString());
      }
    }

    /**
     * course is handed whole to the BookingLimitedCourse adapter, which reads its venue, time and
     * category keys.
     */
    private void readInCourse(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.course(courseTypeAdapter.read(in));
    }
  }

  // Reads and writes an Agreement: a countryCode string and two booleans keyed termsAndConditions
  // and privacyPolicy, which fill termsAndConditionAgreed and privacyAgreed. The same key names
  // hold AgreementLink lists in Settings, but here they are plain booleans.
  private static class AgreementTypeAdapter extends TypeAdapter<Agreement> {

    AgreementTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return Agreement.class == type.getRawType()
          || ImmutableAgreement.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Agreement instance) throws IOException {
      if (instance == null) {
        out.nullValue();
        return;
      }
      writeAgreement(out, instance);
    }

    @Override
    public Agreement read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readAgreement(in);
    }

    private Agreement readAgreement(JsonReader in) throws IOException {
      ImmutableAgreement.Builder builder = ImmutableAgreement.builder();

      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    /**
     * Three cases with one name each; a key such as "termsVersion" enters the 't' case, fails and
     * is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
        case 'c': {
          if ("countryCode".equals(attributeName)) {
            readInCountryCode(in, builder);
            return;
          }
          break;
        }
        case 't': {
          if ("termsAndConditions".equals(attributeName)) {
            readInTermsAndConditionAgreed(in, builder);
            return;
          }
          break;
        }
        case 'p': {
          if ("privacyPolicy".equals(attributeName)) {
            readInPrivacyAgreed(in, builder);
            return;
          }
          break;
        }
        default: {
        }
      }
      in.skipValue();
    }

    /**
     * All three keys are always written, countryCode first.
     */
    private void writeAgreement(JsonWriter out, Agreement instance) throws IOException {
      out.beginObject();
      out.name("countryCode");
      out.value(instance.countryCode());
      out.name("termsAndConditions");
      out.value(instance.termsAndConditionAgreed());
      out.name("privacyPolicy");
      out.value(instance.privacyAgreed());
      out.endObject();
    }

    private void readInCountryCode(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      builder.countryCode(in.nextString());
    }

    /**
     * Both flags require a literal true or false; a null or a quoted value throws
     * IllegalStateException.
     */
    private void readInTermsAndConditionAgreed(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      builder.termsAndConditionAgreed(in.nextBoolean());
    }

    private void readInPrivacyAgreed(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      builder.privacyAgreed(in.nextBoolean());
    }
  }

  // Reads and writes a CourseBookingStatus holding one string, status, under the key
  // bookingStatus.
  private static class CourseBookingStatusTypeAdapter extends TypeAdapter<CourseBookingStatus> {
    CourseBookingStatusTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CourseBookingStatus.class == type.getRawType()
          || ImmutableCourseBookingStatus.class == type.getRawType();
    }

    /**
     * The 'b' case has no break: a 'b' name other than bookingStatus drops into the empty default
     * and then reaches skipValue, the same end as any unknown name.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableCourseBookingStatus.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
        case 'b':
          if ("bookingStatus".equals(attributeName)) {
            readInStatus(reader, builder);;
            return;
          }

        default:
      }

      reader.skipValue(); // for unknown attribute
    }

    /**
     * Fills a fresh builder from every pair and builds after the closing brace; an object without
     * bookingStatus never sets status.
     */
    private CourseBookingStatus readCourseBookingStatus(
        JsonReader reader) throws IOException {
      ImmutableCourseBookingStatus.Builder builder = ImmutableCourseBookingStatus.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    /**
     * nextString with no null check, so "bookingStatus": null throws IllegalStateException.
     */
    private void readInStatus(JsonReader reader, ImmutableCourseBookingStatus.Builder builder)
        throws IOException {
      builder.status(reader.nextString());
    }

    /**
     * Always writes the single bookingStatus key, so the output reads straight back through
     * readInStatus.
     */
    private void writeCourseBookingStatus(JsonWriter writer, CourseBookingStatus instance)
        throws IOException {
      writer.beginObject();
      writer.name("bookingStatus");
      writer.value(instance.status());
      writer.endObject();
    }

    /**
     * A JSON null is consumed and returned as null; anything else must be an object for
     * readCourseBookingStatus.
     */
    @Override
    public CourseBookingStatus read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readCourseBookingStatus(reader);
    }

    @Override
    public void write(JsonWriter writer, CourseBookingStatus value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writeCourseBookingStatus(writer, value);
    }
  }

  // Reads and writes a Member: first and last names, a nullable avatar URL under avatarUrl that
  // fills imageUrl, nullable referral code and URL, a nested Membership, and an imageUrlOpt
  // written on output only.
  private static class MemberTypeAdapter extends TypeAdapter<Member> {
    public final Membership membershipTypeSample = null;
    public final b_2<String> imageUrlOptTypeSample = null;
    private final TypeAdapter<Membership> membershipTypeAdapter;
    private final TypeAdapter<b_2<String>> imageUrlOptTypeAdapter;

    MemberTypeAdapter(Gson gson) {
      this.membershipTypeAdapter = gson.getAdapter(Membership.class);
      // The anonymous TypeToken subclass captures b_2<String> at compile time, so unlike the
      // getParameterized form elsewhere no cast is needed.
      this.imageUrlOptTypeAdapter = gson.getAdapter(new TypeToken<b_2<String>>() {});
    }

    static boolean adapts(TypeToken<?> type) {
      return Member.class == type.getRawType()
          || ImmutableMember.class == type.getRawType();
    }

    /**
     * Cases have no breaks: an unmatched name falls through the later exact tests, none of which
     * can match a name with a different first letter, and ends at skipValue. Example: "address"
     * fails avatarUrl, then every later test, and is skipped.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableMember.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
        case 'a':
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

    /**
     * nextNull must consume the null token; left unread, it would sit where the next nextName call
     * expects a name and make that call throw.
     */
    private void readInReferralCode(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for referralCode
      } else {
        builder.referralCode(reader.nextString());
      }
    }

    /**
     * lastName and firstName use nextString without a null check, so a JSON null under either
     * throws.
     */
    private void readInLastName(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      builder.lastName(reader.nextString());
    }

    private void readInFirstName(JsonReader reader, ImmutableMember.Builder builder)
        throws IOException {
      builder.firstName(reader.nextString());
    }

    /**
     * membership is read by the Membership adapter in full, including its state, options and
     * agreements.
     */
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

    /**
     * Order: firstName, lastName, avatarUrl (conditional), membership (always), referralCode and
     * referralUrl (conditional), imageUrlOpt (always). Example: with imageUrl null and default
     * writer settings, avatarUrl is dropped but imageUrlOpt is still written.
     */
    private void writeMember(
        JsonWriter writer,
        Member instance) throws IOException {
      writer.beginObject();
      writer.name("firstName");
      writer.value(instance.firstName());
      writer.name("lastName");
      writer.value(instance.lastName());
      String imageUrl = instance.imageUrl();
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

  // Reads and writes a CourseImage of two strings, original and thumbnail, under keys of the same
  // names; Course and both course-detail adapters request it for their covers arrays.
  private static class CourseImageTypeAdapter extends TypeAdapter<CourseImage> {
    CourseImageTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return CourseImage.class == type.getRawType()
          || ImmutableCourseImage.class == type.getRawType();
    }

    /**
     * With no breaks, a name starting with 'o' that is not original falls to the thumbnail test
     * and then to default, so "orig" is skipped.
     */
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

    /**
     * Both readers use nextString without a null check; a null image reference throws.
     */
    private void readInOriginal(JsonReader reader, ImmutableCourseImage.Builder builder)
        throws IOException {
      builder.original(reader.nextString());
    }

    private void readInThumbnail(JsonReader reader, ImmutableCourseImage.Builder builder)
        throws IOException {
      builder.thumbnail(reader.nextString());
    }

    /**
     * thumbnail is written before original; the reader accepts either order.
     */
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

  // Reads and writes a Sport: int id, name, a nullable icon and an iconOpt written on output only.
  // The course adapters use it for category and the venue adapters for each categories element.
  private static class SportTypeAdapter extends TypeAdapter<Sport> {
    public final b_2<String> iconOptTypeSample = null;
    private final TypeAdapter<b_2<String>> iconOptTypeAdapter;

    SportTypeAdapter(Gson gson) {
      // Captures b_2<String> with an anonymous TypeToken, which avoids the cast that the
      // getParameterized form needs.
      this.iconOptTypeAdapter = gson.getAdapter(new TypeToken<b_2<String>>() {});
    }

    static boolean adapts(TypeToken<?> type) {
      return Sport.class == type.getRawType()
          || ImmutableSport.class == type.getRawType();
    }

    /**
     * 'i' compares id and then icon; because the breaks are missing, an unmatched 'i' name also
     * runs the name test and the default before skipValue, e.g. "iconOpt" is skipped.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableSport.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      switch (attributeName.charAt(0)) {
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

    /**
     * A null icon is consumed and icon left unset; id and name have no such tolerance.
     */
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

    /**
     * id takes an int or a quoted int; a fraction or a null throws.
     */
    private void readInId(JsonReader reader, ImmutableSport.Builder builder)
        throws IOException {
      builder.id(reader.nextInt());
    }

    /**
     * id and name are always written, icon when set or when nulls are serialized, then iconOpt
     * always.
     */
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

  // Reads and writes a Course as listed in CoursesResponse: covers into images, planTypes into
  // membershipsRequired, a nested CourseVenue, an optional booking into userBooking, category into
  // sport, serviceType into courseType, date and time strings and an optional external flag.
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
     * Resolves the five nested adapters once; the image, venue, booking and category values then
     * go through whatever adapters this Gson resolves for those types.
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

    /**
     * Cases run through the first letters with no breaks, so an unmatched name falls through every
     * later exact test, none of which can match, and ends at skipValue. Example: "bookings" fails
     * both 'b' tests and every later test, and is skipped.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableCourse.Builder builder) throws IOException {
      String attributeName = reader.nextName();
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

    /**
     * Accepts an array of strings, one bare string or null; each string is appended in order, and
     * null adds nothing.
     */
    private void readInMembershipsRequired(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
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

    /**
     * A JSON null leaves userBooking unset; an object is read by the CourseBooking adapter.
     */
    private void readInUserBooking(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        // Will use null for userBooking
      } else {
        builder.userBooking(userBookingTypeAdapter.read(reader));
      }
    }

    /**
     * venue has no null check and goes whole to the CourseVenue adapter.
     */
    private void readInVenue(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
      builder.venue(venueTypeAdapter.read(reader));
    }

    private void readInExternal(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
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

    /**
     * Takes the same three shapes as planTypes, but each element is a CourseImage object read by
     * the image adapter.
     */
    private void readInImages(JsonReader reader, ImmutableCourse.Builder builder)
        throws IOException {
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

    /**
     * covers and planTypes are always written as arrays and iterated without null checks, so the
     * model must return non-null lists. venue and category are always delegated, while booking and
     * external are dropped when null unless nulls are serialized.
     */
    private void writeCourse(
        JsonWriter writer,
        Course instance) throws IOException {
      writer.beginObject();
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

  // Reads and writes SettingsFeatures, a single int under the key countrySelection that fills
  // countrySelectionActiveInternal.
  private static class SettingsFeaturesTypeAdapter extends TypeAdapter<SettingsFeatures> {
    SettingsFeaturesTypeAdapter(Gson gson) {
    }

    static boolean adapts(TypeToken<?> type) {
      return SettingsFeatures.class == type.getRawType()
          || ImmutableSettingsFeatures.class == type.getRawType();
    }

    @Override
    public void write(final JsonWriter out, final SettingsFeatures value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        writeSettingsFeatures(out, value);
      }
    }

    @Override
    public SettingsFeatures read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSettingsFeatures(in);
    }

    /**
     * Writes {"countrySelection": n} as a number; since reading uses nextInt, a literal true or
     * false in the input throws rather than mapping to 1 or 0.
     */
    private void writeSettingsFeatures(JsonWriter out, SettingsFeatures instance) throws IOException {
      out.beginObject();
      out.name("countrySelection");
      out.value(instance.countrySelectionActiveInternal());
      out.endObject();
    }

    private SettingsFeatures readSettingsFeatures(JsonReader in) throws IOException {
      ImmutableSettingsFeatures.Builder builder = ImmutableSettingsFeatures.builder();
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Only one known key; every other name, whatever its first letter, is skipped.
     */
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
      int countrySelectionActiveInternal0 = in.nextInt();
      builder.countrySelectionActiveInternal(countrySelectionActiveInternal0);
    }
  }

  // Reads and writes a VenueCity of int id and string name under keys of the same names;
  // VenueLocation requests it for its city key.
  private static class VenueCityTypeAdapter extends TypeAdapter<VenueCity> {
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

    /**
     * Both keys are always written, id first.
     */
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

    /**
     * id takes an int or a quoted int; name below has no null check and throws on JSON null.
     */
    private void readInId(JsonReader in, ImmutableVenueCity.Builder builder) throws IOException {
      int id0 = in.nextInt();
      builder.id(id0);
    }

    private void readInName(JsonReader in, ImmutableVenueCity.Builder builder) throws IOException {
      String name0 = in.nextString();
      builder.name(name0);
    }
  }

  // Reads and writes a CourseDetailPartialVenue: a description and a free-cancellation date that
  // may be null, the int counts freeSpots and maximumNumber, an int bookable value, and the course
  // fields shared with Course. On output it adds descriptionOpt, cancelUntilOpt and userCanBook,
  // none of which are read back.
  private static class CourseDetailPartialVenueTypeAdapter extends TypeAdapter<CourseDetailPartialVenue> {
    // Sample fields that record the attribute types; they are never assigned.
    public final Date cancelUntilTypeSample = null;
    public final b_2<String> descriptionOptTypeSample = null;
    public final b_2<Date> cancelUntilOptTypeSample = null;
    public final CourseImage imagesTypeSample = null;
    public final CourseVenue venueTypeSample = null;
    public final CourseBooking userBookingTypeSample = null;
    public final Sport sportTypeSample = null;
    public final Boolean externalTypeSample = null;
    private final TypeAdapter<Date> cancelUntilTypeAdapter;
    private final TypeAdapter<b_2<String>> descriptionOptTypeAdapter;
    private final TypeAdapter<b_2<Date>> cancelUntilOptTypeAdapter;
    private final TypeAdapter<CourseImage> imagesTypeAdapter;
    private final TypeAdapter<CourseVenue> venueTypeAdapter;
    private final TypeAdapter<CourseBooking> userBookingTypeAdapter;
    private final TypeAdapter<Sport> sportTypeAdapter;
    private final TypeAdapter<Boolean> externalTypeAdapter;
    /**
     * Resolves the eight nested adapters once; the braces only scope each temporary _element.
     */
    CourseDetailPartialVenueTypeAdapter(Gson gson) {
      {
        TypeAdapter<Date> _element = gson.getAdapter(Date.class);
        this.cancelUntilTypeAdapter = _element;
      }
      {
        TypeAdapter<b_2<String>> _element = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
        this.descriptionOptTypeAdapter = _element;
      }
      {
        TypeAdapter<b_2<Date>> _element = (TypeAdapter<b_2<Date>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, Date.class));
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

    /**
     * Order: description (conditional), freeSpots, maximumNumber, bookable, freeCancellationUntil
     * (conditional), the two b_2 mirrors, userCanBook, then covers, planTypes, venue, booking
     * (conditional), the course fields, category and external (conditional).
     */
    private void writeCourseDetailPartialVenue(JsonWriter out, CourseDetailPartialVenue instance) throws IOException {
      out.beginObject();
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
      out.name("freeSpots");
      out.value(instance.freeSpots());
      out.name("maximumNumber");
      out.value(instance.maxParticipants());
      // bookable carries userCanBookBit as a number; userCanBook is written separately further
      // down.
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
      out.name("descriptionOpt");
      descriptionOptTypeAdapter.write(out, instance.descriptionOpt());
      out.name("cancelUntilOpt");
      cancelUntilOptTypeAdapter.write(out, instance.cancelUntilOpt());
      // userCanBook has no branch in eachAttribute, since 'u' has no case, so it is output only
      // and reading restores just the int bookable value.
      out.name("userCanBook");
      out.value(instance.userCanBook());
      {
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

    /**
     * 'b' compares bookable, booking and bookingType in that order, 'f' freeSpots and
     * freeCancellationUntil, 'd' description and date. Example: "bookableUntil" fails all three
     * 'b' tests and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      String attributeName = in.nextName();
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
      CourseVenue venue0 = venueTypeAdapter.read(in);
      builder.venue(venue0);
    }

    private void readInDescription(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        String description0 = in.nextString();
        builder.description(description0);
      }
    }

    private void readInFreeSpots(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int freeSpots0 = in.nextInt();
      builder.freeSpots(freeSpots0);
    }

    private void readInMaxParticipants(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int maxParticipants0 = in.nextInt();
      builder.maxParticipants(maxParticipants0);
    }

    /**
     * bookable is read with nextInt, so "bookable":1 sets userCanBookBit to 1, while true or false
     * throws IllegalStateException.
     */
    private void readInUserCanBookBit(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      int userCanBookBit0 = in.nextInt();
      builder.userCanBookBit(userCanBookBit0);
    }

    /**
     * A JSON null leaves cancelUntil unset; anything else is parsed by the Date adapter.
     */
    private void readInCancelUntil(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        Date cancelUntil0 = cancelUntilTypeAdapter.read(in);
        builder.cancelUntil(cancelUntil0);
      }
    }

    /**
     * planTypes may be an array of strings, a lone string or null; each string is appended in
     * order and null adds nothing.
     */
    private void readInMembershipsRequired(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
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

    /**
     * covers may be an array of image objects, a lone object or null, handled the same way as
     * readInMembershipsRequired.
     */
    private void readInImages(JsonReader in, ImmutableCourseDetailPartialVenue.Builder builder) throws IOException {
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

  // Reads and writes a full Venue: phone, website, four nullable texts including description,
  // lists of plans, images and sports, id, name and location, plus four b_2 mirrors of the
  // nullable texts written on output only.
  private static class VenueTypeAdapter extends TypeAdapter<Venue> {
    public final b_2<String> openingHoursOptTypeSample = null;
    public final b_2<String> bookingLimitsOptTypeSample = null;
    public final b_2<String> importantInfoOptTypeSample = null;
    public final b_2<String> descriptionOptTypeSample = null;
    public final VenueImage imagesTypeSample = null;
    public final Sport sportsTypeSample = null;
    public final VenueLocation locationTypeSample = null;
    private final TypeAdapter<b_2<String>> openingHoursOptTypeAdapter;
    private final TypeAdapter<b_2<String>> bookingLimitsOptTypeAdapter;
    private final TypeAdapter<b_2<String>> importantInfoOptTypeAdapter;
    private final TypeAdapter<b_2<String>> descriptionOptTypeAdapter;
    private final TypeAdapter<VenueImage> imagesTypeAdapter;
    private final TypeAdapter<Sport> sportsTypeAdapter;
    private final TypeAdapter<VenueLocation> locationTypeAdapter;

    /**
     * Four fields resolve the same b_2<String> type, one per mirrored text.
     */
    VenueTypeAdapter(Gson _gson) {
      this.openingHoursOptTypeAdapter = (TypeAdapter<b_2<String>>) _gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.bookingLimitsOptTypeAdapter = (TypeAdapter<b_2<String>>) _gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.importantInfoOptTypeAdapter = (TypeAdapter<b_2<String>>) _gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.descriptionOptTypeAdapter = (TypeAdapter<b_2<String>>) _gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.imagesTypeAdapter = _gson.getAdapter(VenueImage.class);
      this.sportsTypeAdapter = _gson.getAdapter(Sport.class);
      this.locationTypeAdapter = _gson.getAdapter(VenueLocation.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return Venue.class == type.getRawType()
          || ImmutableVenue.class == type.getRawType();
    }

    /**
     * Keys that differ from the model: openingHoursText fills openingHours, bookingLimitsText
     * bookingLimits, covers images, categories sports and planTypes membershipsRequired. 'p' holds
     * phone and planTypes, 'c' covers and categories.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableVenue.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // dispatch on the first character before comparing whole names
      switch (attributeName.charAt(0)) {
      case 'i':
        if ("importantInfo".equals(attributeName)) {
          readInImportantInfo(reader, builder);
          return;
        }
        if ("id".equals(attributeName)) {
          readInId(reader, builder);
          return;
        }
        break;
      case 'l':
        if ("location".equals(attributeName)) {
          readInLocation(reader, builder);
          return;
        }
        break;
      case 'w':
        if ("website".equals(attributeName)) {
          readInWebsite(reader, builder);
          return;
        }
        break;
      case 'b':
        if ("bookingLimitsText".equals(attributeName)) {
          readInBookingLimits(reader, builder);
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
      case 'd':
        if ("description".equals(attributeName)) {
          readInDescription(reader, builder);
          return;
        }
        break;
      case 'n':
        if ("name".equals(attributeName)) {
          readInName(reader, builder);
          return;
        }
        break;
      case 'o':
        if ("openingHoursText".equals(attributeName)) {
          readInOpeningHours(reader, builder);
          return;
        }
        break;
      case 'p':
        if ("phone".equals(attributeName)) {
          readInPhone(reader, builder);
          return;
        }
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

    private void readInBookingLimits(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
      // unwrap empty optional value and treat JsonToken.NULL as absent
        reader.nextNull();
      } else {
        builder.bookingLimits(reader.nextString());
      }
    }

    private void readInDescription(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
      // unwrap empty optional value and treat JsonToken.NULL as absent
        reader.nextNull();
      } else {
        builder.description(reader.nextString());
      }
    }

    /**
     * id needs an int or a quoted int.
     */
    private void readInId(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      builder.id(reader.nextInt());
    }

    /**
     * covers may be an array, a lone object or null; elements are appended in order and null adds
     * nothing.
     */
    private void readInImages(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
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

    private void readInImportantInfo(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
      // unwrap empty optional value and treat JsonToken.NULL as absent
        reader.nextNull();
      } else {
        builder.importantInfo(reader.nextString());
      }
    }

    private void readInLocation(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      builder.location(locationTypeAdapter.read(reader));
    }

    private void readInMembershipsRequired(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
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

    private void readInName(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      builder.name(reader.nextString());
    }

    private void readInOpeningHours(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
      // unwrap empty optional value and treat JsonToken.NULL as absent
        reader.nextNull();
      } else {
        builder.openingHours(reader.nextString());
      }
    }

    /**
     * phone and website have no null check and throw on JSON null.
     */
    private void readInPhone(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      builder.phone(reader.nextString());
    }

    private void readInSports(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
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

    private void readInWebsite(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      builder.website(reader.nextString());
    }



    /**
     * Fills a fresh builder from every key and builds after the closing brace.
     */
    private Venue readVenue(JsonReader reader) throws IOException {
      ImmutableVenue.Builder builder = ImmutableVenue.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    /**
     * Order: phone, the four nullable texts (each conditional), website, the four b_2 mirrors
     * (always), planTypes, covers and categories (always arrays, iterated without null checks),
     * then id, name and location.
     */
    private void writeVenue(JsonWriter writer, Venue instance) throws IOException {
      writer.beginObject();
      writer.name("phone");
      writer.value(instance.phone());
      {
        String opting = instance.openingHours();
        if (opting != null) {
          writer.name("openingHoursText");
          writer.value(opting);
        } else if (writer.getSerializeNulls()) {
          writer.name("openingHoursText");
          writer.nullValue();
        }
      }
      {
        String opting = instance.bookingLimits();
        if (opting != null) {
          writer.name("bookingLimitsText");
          writer.value(opting);
        } else if (writer.getSerializeNulls()) {
          writer.name("bookingLimitsText");
          writer.nullValue();
        }
      }
      {
        String opting = instance.importantInfo();
        if (opting != null) {
          writer.name("importantInfo");
          writer.value(opting);
        } else if (writer.getSerializeNulls()) {
          writer.name("importantInfo");
          writer.nullValue();
        }
      }
      {
        String opting = instance.description();
        if (opting != null) {
          writer.name("description");
          writer.value(opting);
        } else if (writer.getSerializeNulls()) {
          writer.name("description");
          writer.nullValue();
        }
      }
      writer.name("website");
      writer.value(instance.website());
      // These mirror keys have no read branches and are skipped when read back.
      writer.name("openingHoursOpt");
      openingHoursOptTypeAdapter.write(writer, instance.openingHoursOpt());
      writer.name("bookingLimitsOpt");
      bookingLimitsOptTypeAdapter.write(writer, instance.bookingLimitsOpt());
      writer.name("importantInfoOpt");
      importantInfoOptTypeAdapter.write(writer, instance.importantInfoOpt());
      writer.name("descriptionOpt");
      descriptionOptTypeAdapter.write(writer, instance.descriptionOpt());
      {
        List<String> iterating = instance.membershipsRequired();
        writer.name("planTypes");
        writer.beginArray();
        for (String item : iterating) {
          writer.value(item);
        }
        writer.endArray();
      }
      {
        List<VenueImage> iterating = instance.images();
        writer.name("covers");
        writer.beginArray();
        for (VenueImage item : iterating) {
          imagesTypeAdapter.write(writer, item);
        }
        writer.endArray();
      }
      {
        List<Sport> iterating = instance.sports();
        writer.name("categories");
        writer.beginArray();
        for (Sport item : iterating) {
          sportsTypeAdapter.write(writer, item);
        }
        writer.endArray();
      }
      writer.name("id");
      writer.value(instance.id());
      writer.name("name");
      writer.value(instance.name());
      writer.name("location");
      locationTypeAdapter.write(writer, instance.location());
      writer.endObject();
    }

    @Override
    public Venue read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenue(reader);
    }

    @Override
    public void write(JsonWriter writer, Venue instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenue(writer, instance);
      }
    }
  }

  // Reads and writes a VenueLocation: a nested VenueCity and VenueDistrict, latitude and longitude
  // as Doubles, postalCode filling zipCode and address filling street.
  private static class VenueLocationTypeAdapter extends TypeAdapter<VenueLocation> {
    public final VenueCity cityTypeSample = null;
    public final VenueDistrict districtTypeSample = null;
    public final Double latitudeTypeSample = null;
    public final Double longitudeTypeSample = null;
    private final TypeAdapter<VenueCity> cityTypeAdapter;
    private final TypeAdapter<VenueDistrict> districtTypeAdapter;
    /**
     * Double adapters for the coordinates, so they go through Gson's Double handling rather than
     * nextDouble.
     */
    private final TypeAdapter<Double> latitudeTypeAdapter;
    private final TypeAdapter<Double> longitudeTypeAdapter;

    /**
     * Resolves the four nested adapters once per adapter instance.
     */
    VenueLocationTypeAdapter(Gson _gson) {
      this.cityTypeAdapter = _gson.getAdapter(VenueCity.class);
      this.districtTypeAdapter = _gson.getAdapter(VenueDistrict.class);
      this.latitudeTypeAdapter = _gson.getAdapter(Double.class);
      this.longitudeTypeAdapter = _gson.getAdapter(Double.class);
    }

    static boolean adapts(TypeToken<?> type) {
      return VenueLocation.class == type.getRawType()
          || ImmutableVenueLocation.class == type.getRawType();
    }

    /**
     * 'l' compares latitude and then longitude; "lat" and "lon", the keys City uses, are not
     * recognized here and are skipped.
     */
    private void eachAttribute(
        JsonReader reader,
        ImmutableVenueLocation.Builder builder) throws IOException {
      String attributeName = reader.nextName();
      // dispatch on the first character before comparing whole names
      switch (attributeName.charAt(0)) {
      case 'a':
        if ("address".equals(attributeName)) {
          readInStreet(reader, builder);
          return;
        }
        break;
      case 'l':
        if ("latitude".equals(attributeName)) {
          readInLatitude(reader, builder);
          return;
        }
        if ("longitude".equals(attributeName)) {
          readInLongitude(reader, builder);
          return;
        }
        break;
      case 'p':
        if ("postalCode".equals(attributeName)) {
          readInZipCode(reader, builder);
          return;
        }
        break;
      case 'c':
        if ("city".equals(attributeName)) {
          readInCity(reader, builder);
          return;
        }
        break;
      case 'd':
        if ("district".equals(attributeName)) {
          readInDistrict(reader, builder);
          return;
        }
        break;
      default:
        break;
      }
      reader.skipValue();
    }

    /**
     * city and district have no null checks; each token goes whole to its adapter.
     */
    private void readInCity(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.city(cityTypeAdapter.read(reader));
    }

    private void readInDistrict(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.district(districtTypeAdapter.read(reader));
    }

    private void readInLatitude(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.latitude(latitudeTypeAdapter.read(reader));
    }

    private void readInLongitude(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.longitude(longitudeTypeAdapter.read(reader));
    }

    /**
     * address and postalCode use nextString without a null check, so a null under either throws,
     * and a numeric postalCode such as 12345 is stored as its text.
     */
    private void readInStreet(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.street(reader.nextString());
    }

    private void readInZipCode(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      builder.zipCode(reader.nextString());
    }



    private VenueLocation readVenueLocation(JsonReader reader) throws IOException {
      ImmutableVenueLocation.Builder builder = ImmutableVenueLocation.builder();
      reader.beginObject();
      while (reader.hasNext()) {
        eachAttribute(reader, builder);
      }
      reader.endObject();
      return builder.build();
    }

    /**
     * All six keys are always written; city, district and both coordinates go through their
     * adapters even when null.
     */
    private void writeVenueLocation(JsonWriter writer, VenueLocation instance) throws IOException {
      writer.beginObject();
      writer.name("city");
      cityTypeAdapter.write(writer, instance.city());
      writer.name("district");
      districtTypeAdapter.write(writer, instance.district());
      writer.name("latitude");
      latitudeTypeAdapter.write(writer, instance.latitude());
      writer.name("longitude");
      longitudeTypeAdapter.write(writer, instance.longitude());
      writer.name("postalCode");
      writer.value(instance.zipCode());
      writer.name("address");
      writer.value(instance.street());
      writer.endObject();
    }

    @Override
    public VenueLocation read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenueLocation(reader);
    }

    @Override
    public void write(JsonWriter writer, VenueLocation instance) throws IOException {
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenueLocation(writer, instance);
      }
    }
  }
  // Reads and writes a CourseDetail with the same JSON keys as CourseDetailPartialVenue. Only the
  // shape of eachAttribute differs: each case ends in break and calls skipValue itself for
  // unmatched names, rather than returning early and skipping after the switch.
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
     * Resolves the eight nested adapters once; the Date and b_2 ones serve the free-cancellation
     * and mirror fields.
     */
    CourseDetailTypeAdapter(Gson gson) {
      this.cancelUntilTypeAdapter = gson.getAdapter(Date.class);
      this.descriptionOptTypeAdapter = (TypeAdapter<b_2<String>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, String.class));
      this.cancelUntilOptTypeAdapter = (TypeAdapter<b_2<Date>>) gson.getAdapter(TypeToken.getParameterized(b_2.class, Date.class));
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
    static boolean adapts(TypeToken<?> type) {
      return CourseDetail.class == type.getRawType()
          || ImmutableCourseDetail.class == type.getRawType();
    }
    @SuppressWarnings("rawtypes")
    @Override
    public CourseDetail read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseDetail(in);
    }

    /**
     * Every path reads exactly one value: a matched name calls its reader, an unmatched one calls
     * skipValue in the inner else, and a name with an uncovered first letter calls it in default.
     * Example: "duration" enters 'd', fails description and date, and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      String attributeName = in.nextName();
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
      String bookingTypeInstance = in.nextString();
      builder.bookingType(bookingTypeInstance);
    }

    /**
     * A JSON null leaves cancelUntil unset; anything else goes to the Date adapter.
     */
    private void readInCancelUntil(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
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
        Boolean externalInstance = externalTypeAdapter.read(in);
        builder.external(externalInstance);
      }
    }

    private void readInFreeSpots(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      int freeSpotsInstance = in.nextInt();
      builder.freeSpots(freeSpotsInstance);
    }

    private void readInId(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      int idInstance = in.nextInt();
      builder.id(idInstance);
    }

    private void readInImages(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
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

    /**
     * bookable is read as an int, so 0 or 1 works while a literal boolean throws.
     */
    private void readInUserCanBookBit(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      int userCanBookBitInstance = in.nextInt();
      builder.userCanBookBit(userCanBookBitInstance);
    }

    private void readInVenue(JsonReader in, ImmutableCourseDetail.Builder builder) throws IOException {
      CourseVenue venueInstance = venueTypeAdapter.read(in);
      builder.venue(venueInstance);
    }

    /**
     * A null instance becomes JSON null; otherwise the full detail object is written.
     */
    @Override
    public void write(JsonWriter out, CourseDetail instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeCourseDetail(out, instance);
      }
    }

    /**
     * Nullable keys use one combined test: the name is written when the value is set or nulls are
     * serialized, then either the value or JSON null. The output is the same as the if/else-if
     * form used in the other adapters.
     */
    private void writeCourseDetail(JsonWriter out, CourseDetail instance) throws IOException {
      out.beginObject();
      String descriptionValue = instance.description();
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
      // userCanBook has no read branch; only the int bookable value comes back.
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

  // Reads and writes a Filter: city id, year, month and day ints, an optional starttimeHourOffset,
  // three id lists (sportIds, cityAreaIds, cityDistrictIds) and optional membership and
  // searchQuery strings. Every key matches its model attribute name.
  private static class FilterTypeAdapter extends TypeAdapter<Filter> {
    private final TypeAdapter<Integer> starttimeHourOffsetTypeAdapter;
    FilterTypeAdapter(Gson gson) {
      // Boxed Integer adapter for the optional starttimeHourOffset; the required ints use nextInt
      // directly.
      this.starttimeHourOffsetTypeAdapter = gson.getAdapter(Integer.class);
    }
    public final Integer starttimeHourOffsetTypeSample = null;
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
     * 'c' compares cityId, cityAreaIds and cityDistrictIds; 's' starttimeHourOffset, sportIds and
     * searchQuery; 'm' month and membership. Example: "cityIds" fails all three 'c' tests and is
     * skipped.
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

    /**
     * Null makes no builder call. Otherwise each int is appended: [3,4] gives two addCityAreaIds
     * calls, a lone 5 gives one, and [] gives a single addAllCityAreaIds with an empty list. A
     * non-int element makes nextInt throw out of the method.
     */
    private void readInCityAreaIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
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

    /**
     * Same decision tree as cityAreaIds, for the district ids.
     */
    private void readInCityDistrictIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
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

    /**
     * cityId, day, month and year take an int or a quoted int and throw on a fraction or a null.
     */
    private void readInCityId(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      int cityIdInstance = in.nextInt();
      builder.cityId(cityIdInstance);
    }

    private void readInDay(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      int dayInstance = in.nextInt();
      builder.day(dayInstance);
    }

    /**
     * A null membership is consumed and left unset, and searchQuery below is handled the same way.
     */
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

    /**
     * Same decision tree as cityAreaIds, for sportIds.
     */
    private void readInSportIds(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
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

    /**
     * A null offset is consumed and left unset; anything else goes to the Integer adapter.
     */
    private void readInStarttimeHourOffset(JsonReader in, ImmutableFilter.Builder builder) throws IOException {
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
     * cityId, year, month and day are always written; starttimeHourOffset, each list, membership
     * and searchQuery only when set or when nulls are serialized.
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
        // Each Integer is unboxed to int as the loop runs, e.g. [12, 15] writes the numbers 12 and
        // 15.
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

  // Reads and writes a City: id, defaultName filling name, lat and lon filling latitude and
  // longitude, and an optional venueAddressCount filling venuesCount.
  private static class CityTypeAdapter extends TypeAdapter<City> {
    public final Integer venuesCountTypeSample = null;
    private final TypeAdapter<Integer> venuesCountTypeAdapter;

    CityTypeAdapter(Gson gson) {
      // Integer adapter for the optional venue count; id uses nextInt directly.
      this.venuesCountTypeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter out, City instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeCity(out, instance);
      }
    }

    @Override
    public City read(JsonReader in) throws IOException {
      JsonToken peeked = in.peek();
      if (peeked == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCity(in);
    }

    static boolean adapts(TypeToken<?> type) {
      return City.class == type.getRawType()
          || ImmutableCity.class == type.getRawType();
    }

    /**
     * 'l' compares lat and then lon; "latitude", the key VenueLocation uses, is not recognized
     * here and is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      String _name = in.nextName();
      switch (_name.charAt(0)) {
      case 'i':
        if ("id".equals(_name)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'd':
        if ("defaultName".equals(_name)) {
          readInName(in, builder);
          return;
        }
        break;
      case 'l':
        if ("lat".equals(_name)) {
          readInLatitude(in, builder);
          return;
        }
        if ("lon".equals(_name)) {
          readInLongitude(in, builder);
          return;
        }
        break;
      case 'v':
        if ("venueAddressCount".equals(_name)) {
          readInVenuesCount(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private City readCity(JsonReader in) throws IOException {
      ImmutableCity.Builder builder = ImmutableCity.builder();
      in.beginObject();
      while (in.hasNext()) {
          eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * id, defaultName, lat and lon are always written; venueAddressCount only when set or when
     * nulls are serialized. out.value(double) throws IllegalArgumentException for a NaN or
     * infinite coordinate unless the writer is lenient.
     */
    private void writeCity(JsonWriter out, City instance) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("defaultName");
      out.value(instance.name());
      out.name("lat");
      out.value(instance.latitude());
      out.name("lon");
      out.value(instance.longitude());
      Integer venuesCount = instance.venuesCount();
      if (venuesCount != null) {
        out.name("venueAddressCount");
        venuesCountTypeAdapter.write(out, venuesCount);
      }
      else if (out.getSerializeNulls()) {
        out.name("venueAddressCount");
        out.nullValue();
      }
      out.endObject();
    }

    private void readInId(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.id(in.nextInt());
    }

    private void readInName(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.name(in.nextString());
    }

    /**
     * nextDouble also accepts an integer or a quoted number, so 52 becomes 52.0; NaN or infinity
     * in the input throws unless the reader is lenient.
     */
    private void readInLatitude(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.latitude(in.nextDouble());
    }

    private void readInLongitude(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.longitude(in.nextDouble());
    }

    /**
     * A null count is consumed and venuesCount left unset.
     */
    private void readInVenuesCount(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.venuesCount(venuesCountTypeAdapter.read(in));
      }
    }
  }

  // Reads and writes a CoursesResponse: two lists of Course under classes and freeTrainings, each
  // element read and written by the Course adapter.
  private static class CoursesResponseTypeAdapter extends TypeAdapter<CoursesResponse> {
    public final Course classesTypeSample = null;
    public final Course freeTrainingsTypeSample = null;
    /**
     * Two fields resolve the same Course adapter, one per list.
     */
    private final TypeAdapter<Course> classesTypeAdapter;
    private final TypeAdapter<Course> freeTrainingsTypeAdapter;

    CoursesResponseTypeAdapter(Gson gson) {
      this.classesTypeAdapter = gson.getAdapter(Course.class);
      this.freeTrainingsTypeAdapter = gson.getAdapter(Course.class);
    }

    @Override
    public void write(JsonWriter out, CoursesResponse instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeCoursesResponse(out, instance);
      }
    }

    @Override
    public CoursesResponse read(JsonReader in) throws IOException {
      JsonToken peeked = in.peek();
      if (peeked == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCoursesResponse(in);
    }

    static boolean adapts(TypeToken<?> type) {
      return CoursesResponse.class == type.getRawType()
          || ImmutableCoursesResponse.class == type.getRawType();
    }

    /**
     * Two known keys with distinct first letters; any other name is skipped.
     */
    private void eachAttribute(JsonReader in, ImmutableCoursesResponse.Builder builder) throws IOException {
      String _name = in.nextName();
      switch (_name.charAt(0)) {
      case 'c':
        if ("classes".equals(_name)) {
          readInClasses(in, builder);
          return;
        }
        break;
      case 'f':
        if ("freeTrainings".equals(_name)) {
          readInFreeTrainings(in, builder);
          return;
        }
        break;
      default:
        break;
      }
      in.skipValue();
    }

    private CoursesResponse readCoursesResponse(JsonReader in) throws IOException {
      ImmutableCoursesResponse.Builder builder = ImmutableCoursesResponse.builder();
      in.beginObject();
      while (in.hasNext()) {
          eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

    /**
     * Both lists are always written as arrays and iterated without null checks, so the model must
     * return non-null lists; an empty list writes [].
     */
    private void writeCoursesResponse(JsonWriter out, CoursesResponse instance) throws IOException {
      out.beginObject();
      List<Course> classes = instance.classes();
      out.name("classes");
      out.beginArray();
      for (Course element : classes) {
        classesTypeAdapter.write(out, element);
      }
      out.endArray();
      List<Course> freeTrainings = instance.freeTrainings();
      out.name("freeTrainings");
      out.beginArray();
      for (Course element : freeTrainings) {
        freeTrainingsTypeAdapter.write(out, element);
      }
      out.endArray();
      out.endObject();
    }

    /**
     * Accepts an array of course objects, a lone object or null; elements are appended in order
     * and null adds nothing, e.g. "classes":{...} yields one class.
     */
    private void readInClasses(JsonReader in, ImmutableCoursesResponse.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addClasses(classesTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addClasses(classesTypeAdapter.read(in));
      }
    }

    /**
     * Takes the same three shapes as classes, for freeTrainings.
     */
    private void readInFreeTrainings(JsonReader in, ImmutableCoursesResponse.Builder builder) throws IOException {
      if (in.peek() == JsonToken.BEGIN_ARRAY) {
        in.beginArray();
        while (in.hasNext()) {
          builder.addFreeTrainings(freeTrainingsTypeAdapter.read(in));
        }
        in.endArray();
      } else if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.addFreeTrainings(freeTrainingsTypeAdapter.read(in));
      }
    }
  }
}
