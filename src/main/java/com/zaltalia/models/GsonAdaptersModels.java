package com.zaltalia.models;

import lib.functional.data.option.Option;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * This is a Gson factory for the model types listed in toString. Each nested adapter accepts both
 * the model type and its Immutable class, and reads through that class's builder.
 */
@SuppressWarnings({"all", "ImmutablesReferenceEquality"})
public final class GsonAdaptersModels implements TypeAdapterFactory {

  // A new adapter is built on each call. Gson caches the result per type, so the getAdapter
  // lookups in the constructors run once per Gson instance and type.
  @Override
  @SuppressWarnings("unchecked") // safe unchecked as checked by calls to adapts
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    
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
    // Returning null tells Gson this factory does not handle the type, so Gson tries the next
    // registered factory.
    return null;
  }

  @Override
  public String toString() {
    // Keep this list in step with the adapts checks in create.
    return "GsonAdaptersModels(CoursesResponse, City, CourseDetail, Filter, VenueLocation, Venue, CourseDetailPartialVenue, VenueCity, SettingsFeatures, Course, Sport, CourseImage, Member, CourseBookingStatus, Agreement, Booking, Membership, Settings, VenueBasic, BookedCourse, VenueDistrict, VenueImage, BookingLimitedCourse, MemberOptions, CourseVenue, AgreementLink, CityArea, MembershipPlan, AccountMessage, CourseBooking, MembershipState)";
  }

  private static class MembershipStateTypeAdapter extends TypeAdapter<MembershipState> {

    MembershipStateTypeAdapter(Gson gson) {
    }

    /**
     * Only raw types are compared, so type arguments are ignored. Subclasses other than the
     * Immutable one are not matched.
     */
    static boolean adapts(TypeToken<?> type) {
      return MembershipState.class == type.getRawType()
          || ImmutableMembershipState.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, MembershipState value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }

      writeMembershipState(out, value);
    }

    @Override
    public MembershipState read(JsonReader in) throws IOException {
      // A JSON null reads back as a null model, mirroring write, which emits null for a null
      // value.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readMembershipState(in);
    }

    private MembershipState readMembershipState(JsonReader in) throws IOException {
      ImmutableMembershipState.Builder builder =
          ImmutableMembershipState.builder();

      // Any token other than an object start makes beginObject throw, for example a bare string or
      // an array.
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      // Keys absent from the JSON leave their builder slots unset. build() decides whether that is
      // allowed.
      return builder.build();
    }

    /**
     * The first character narrows the candidates before the full equals check. Any unmatched name,
     * including one under a known letter, falls through to skipValue, so unknown JSON fields are
     * ignored rather than rejected.
     */
    private void eachAttribute(JsonReader in, ImmutableMembershipState.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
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
        // The JSON key isRequestCancellation feeds isCancellationRequested. The writer uses the
        // same key, so renaming only one side breaks the round trip.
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
      in.skipValue();
    }

    /**
     * All seven flags are always written, so reading this output back sets every attribute.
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
     * nextBoolean throws on null or on any non-boolean token, so none of these flags can arrive as
     * null.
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

    @Override
    public CourseBooking read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCourseBooking(in);
    }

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
        // The JSON key bookingStatus feeds status(). The writer uses the same key.
        if ("bookingStatus".equals(attributeName)) {
          readInStatus(in, builder);
          return;
        }
        break;
      }
      in.skipValue();
    }

    private void writeCourseBooking(JsonWriter out, CourseBooking model) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(model.id());
      out.name("bookingStatus");
      out.value(model.status());
      out.endObject();
    }

    /**
     * nextInt throws on null, on a fraction such as 2.5, and on a number outside int range.
     */
    private void readInId(JsonReader in, ImmutableCourseBooking.Builder builder) throws IOException {
              builder.id(in.nextInt());
            }private void readInStatus(JsonReader in, ImmutableCourseBooking.Builder builder) throws IOException {
              builder.status(in.nextString());
            }}

private static class AccountMessageTypeAdapter extends TypeAdapter<AccountMessage> {
    public final Option<String> messageOptTypeSample = null;

    private final TypeAdapter<Option<String>> messageOptTypeAdapter;

    AccountMessageTypeAdapter(Gson gson) {
        // The cast is unchecked because getParameterized yields TypeToken<?>. The adapter used is
        // whichever one Gson has registered for Option.
        messageOptTypeAdapter = (TypeAdapter<Option<String>>) gson.getAdapter(
            TypeToken.getParameterized(Option.class, String.class));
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

    private void writeAccountMessage(JsonWriter out, AccountMessage model) throws IOException {
      out.beginObject();
      out.name("isPaymentMissing");
      out.value(model.isPaymentMissing());
      // message is written only when it is non-null, or as an explicit null when the writer
      // serializes nulls. Otherwise the key is left out.
      String messageValue = model.message();
      if (messageValue != null) {
        out.name("message");
        out.value(messageValue);
      } else if (out.getSerializeNulls()) {
        out.name("message");
        out.nullValue();
      }
      // Written under the key messageOpt, which eachAttribute does not match, so reading this
      // output skips it.
      out.name("messageOpt");
      messageOptTypeAdapter.write(out, model.messageOpt());
      out.endObject();
    }

    private void readInIsPaymentMissing(JsonReader in, ImmutableAccountMessage.Builder builder) throws IOException {
              builder.isPaymentMissing(in.nextBoolean());
            }private void readInMessage(JsonReader in, ImmutableAccountMessage.Builder builder) throws IOException {
              // A JSON null is consumed and leaves message unset on the builder.
              if (in.peek() != JsonToken.NULL) {
                builder.message(in.nextString());
              }else {
                in.nextNull();
              }
            }}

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

    private void readInBookingsPerMonth(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.bookingsPerMonth(in.nextInt());
            }private void readInBookingsPerVenue(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.bookingsPerVenue(in.nextInt());
            }private void readInCode(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.code(in.nextString());
            }private void readInName(JsonReader in, ImmutableMembershipPlan.Builder builder) throws IOException {
              builder.name(in.nextString());
            }}

private static class CityAreaTypeAdapter extends TypeAdapter<CityArea> {
    public final CityArea subAreasTypeSample = null;
    public final Option<List<CityArea>> subAreasOptTypeSample = null;

    private final TypeAdapter<CityArea> subAreasTypeAdapter;
    private final TypeAdapter<Option<List<CityArea>>> subAreasOptTypeAdapter;

    CityAreaTypeAdapter(Gson gson) {
        // This adapter asks Gson for the CityArea adapter while that adapter is itself being
        // created. Gson returns a delegating placeholder during creation, so the lookup does not
        // recurse forever, and nested sub-districts are read to any depth.
        subAreasTypeAdapter = gson.getAdapter(CityArea.class);
        subAreasOptTypeAdapter = (TypeAdapter<Option<List<CityArea>>>) gson.getAdapter(
            TypeToken.getParameterized(Option.class,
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

    private void eachAttribute(JsonReader in, ImmutableCityArea.Builder builder)
        throws IOException {
      String attributeName = in.nextName();
      switch (attributeName.charAt(0)) {
      case 's':
        // The hyphenated key sub-districts feeds subAreas. The writer uses the same key.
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

    private void writeCityArea(JsonWriter out, CityArea model) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(model.id());
      out.name("name");
      out.value(model.name());
      // A null list writes no key unless nulls are serialized. An empty list writes [].
      List<CityArea> subAreasValue = model.subAreas();
      if (subAreasValue != null) {
        out.name("sub-districts");
        out.beginArray();
        for (CityArea element : subAreasValue) {
          subAreasTypeAdapter.write(out, element);
        }
        out.endArray();
      } else if (out.getSerializeNulls()) {
        out.name("sub-districts");
        out.nullValue();
      }
      // Written under the key subAreasOpt, which eachAttribute does not match, so reading this
      // output skips it.
      out.name("subAreasOpt");
      subAreasOptTypeAdapter.write(out, model.subAreasOpt());
      out.endObject();
    }

    /**
     * Accepts either an array of areas or a single area object, which becomes a one-element list.
     * A JSON null is consumed and leaves the list unset on the builder.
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
                  // A lone value is read as one CityArea; if it is not an object or null, that
                  // adapter's beginObject throws.
                  builder.addSubAreas(subAreasTypeAdapter.read(in));
                  flagNonexistence = false;
                }
                // An empty array adds no elements, so an explicit empty addAll still hands the
                // attribute to the builder.
                if (flagNonexistence) builder.addAllSubAreas(Collections.<CityArea>emptyList());
              }else {
                in.nextNull();
              }
            }private void readInId(JsonReader in, ImmutableCityArea.Builder builder) throws IOException {
              builder.id(in.nextInt());
            }private void readInName(JsonReader in, ImmutableCityArea.Builder builder) throws IOException {
              builder.name(in.nextString());
            }}
}
