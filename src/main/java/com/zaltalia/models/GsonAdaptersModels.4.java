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
 * Holds one Gson adapter per model. Each adapter reads into the model's Immutable builder,
 * accepting keys in any order, and writes its keys in a fixed order.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  private static class SettingsTypeAdapter extends TypeAdapter<Settings> {
    public final SettingsFeatures featuresTypeSample = null;
    public final AgreementLink termsAndConditionListTypeSample = null;
    public final AgreementLink privacyPolicyListTypeSample = null;

    private final TypeAdapter<SettingsFeatures> featuresTypeAdapter;
    private final TypeAdapter<AgreementLink> termsAndConditionListTypeAdapter;
    private final TypeAdapter<AgreementLink> privacyPolicyListTypeAdapter;

    /**
     * Delegate adapters are resolved once, when this adapter is built, so individual reads and
     * writes do no lookup.
     */
    SettingsTypeAdapter(Gson gson) {
      this.featuresTypeAdapter = gson.getAdapter(SettingsFeatures.class);
      this.termsAndConditionListTypeAdapter =
          gson.getAdapter(AgreementLink.class);
      this.privacyPolicyListTypeAdapter =
          gson.getAdapter(AgreementLink.class);
    }

    /**
     * Matches the declared type and its Immutable implementation by exact raw class. Any other
     * subclass is not handled by this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return Settings.class == type.getRawType()
          || ImmutableSettings.class == type.getRawType();
    }

    @Override
    public void write(JsonWriter out, Settings instance) throws IOException {
      // A null instance is written as a JSON null rather than as an empty object.
      if (instance == null) {
        out.nullValue();
        return;
      }
      writeSettings(out, instance);
    }

    @Override
    public Settings read(JsonReader in) throws IOException {
      // A JSON null at this position yields a null Settings instead of an object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readSettings(in);
    }

    private Settings readSettings(JsonReader in) throws IOException {
      // The builder collects attributes as they arrive, so key order in the input does not matter.
      ImmutableSettings.Builder builder = ImmutableSettings.builder();

      // beginObject throws if the value is not a JSON object, so an array or a primitive in a
      // Settings position fails here.
      in.beginObject();
      while (in.hasNext()) {
        eachAttribute(in, builder);
      }
      in.endObject();

      return builder.build();
    }

    private void eachAttribute(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      String attributeName = in.nextName();
      // Switching on the first character narrows the candidates before the full, case-sensitive
      // compare. A name that matches no case falls through to skipValue.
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
      // Consuming the value of an unrecognised key keeps the reader on the next name. Without it,
      // the following nextName call would meet a value and throw.
      in.skipValue();
    }

    private void writeSettings(JsonWriter out, Settings instance) throws IOException {
      // Scalar keys are always named. When serializeNulls is off, JsonWriter drops a name together
      // with its null value.
      out.beginObject();
      out.name("features");
      featuresTypeAdapter.write(out, instance.features());
      out.name("contactPhone");
      out.value(instance.contactPhone());
      out.name("contactEmail");
      out.value(instance.contactEmail());
      List<AgreementLink> termsAndConditionList = instance.termsAndConditionList();
      // A null list is omitted unless the writer serializes nulls. An empty list is written as []
      // and reads back through the empty-array path.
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

    private void readInFeatures(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.features(featuresTypeAdapter.read(in));
    }

    /**
     * nextString also returns a JSON number as its text, but a JSON null throws
     * IllegalStateException.
     */
    private void readInContactPhone(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.contactPhone(in.nextString());
    }

    private void readInContactEmail(JsonReader in, ImmutableSettings.Builder builder) throws IOException {
      builder.contactEmail(in.nextString());
    }

    /**
     * Accepts three shapes. A JSON null leaves the builder untouched, an array adds each element
     * in order, and any other single value is read as a one-element list. Elements are appended,
     * so a repeated "termsAndConditions" key concatenates the lists rather than replacing them.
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
        // Only an empty array leaves isEmpty true here. The empty addAll still reaches the
        // builder, so "[]" takes a different path from an absent key or a null, which never touch
        // the list.
        if (isEmpty) {
          builder.addAllTermsAndConditionList(Collections.<AgreementLink>emptyList());
        }
      }
    }

    /**
     * Takes the same three shapes as the terms list: null adds nothing, an array adds each
     * element, and a lone value becomes one element. A repeated key appends.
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
        // Reached with isEmpty true only for "[]". It calls the builder where null and an absent
        // key do not.
        if (isEmpty) {
          builder.addAllPrivacyPolicyList(Collections.<AgreementLink>emptyList());
        }
      }
    }
  }

  private static class MembershipTypeAdapter extends TypeAdapter<Membership> {
    public final Integer homeCityTypeSample = null;
    public final MembershipState stateTypeSample = null;
    public final MemberOptions optionsTypeSample = null;
    public final Agreement agreementListTypeSample = null;

    private final TypeAdapter<Integer> homeCityTypeAdapter;
    private final TypeAdapter<MembershipState> stateTypeAdapter;
    private final TypeAdapter<MemberOptions> optionsTypeAdapter;
    private final TypeAdapter<Agreement> agreementListTypeAdapter;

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
      // JSON names differ from the accessors: planType fills planCode, cityId fills homeCity,
      // stateful fills state, and checkinsMonthLeft fills checkinsLeftInMonth. writeMembership
      // uses the same keys, so a rename must change both sides.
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
      // A null list is left out unless nulls are serialized. An empty list is written as [].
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

    private void readInHomeCity(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      // The Integer adapter returns null for a JSON null, so an absent city does not throw the way
      // nextInt would.
      builder.homeCity(homeCityTypeAdapter.read(in));
    }

    private void readInStatus(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.status(in.nextString());
    }

    /**
     * nextInt also accepts a numeric string. It throws NumberFormatException for a fraction or a
     * value outside int range, and IllegalStateException for a JSON null.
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

    private void readInState(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.state(stateTypeAdapter.read(in));
    }

    private void readInOptions(JsonReader in, ImmutableMembership.Builder builder) throws IOException {
      builder.options(optionsTypeAdapter.read(in));
    }

    /**
     * Takes the same three shapes as the Settings lists: null adds nothing, an array adds each
     * element, and a lone object becomes one element. A repeated "agreements" key appends.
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
        // Only an empty array gets here with isEmpty still true.
        if (isEmpty) {
          builder.addAllAgreementList(Collections.<Agreement>emptyList());
        }
      }
    }
  }

  /**
   * On input only id, updated, status, codeCheckIn and course are taken. Every other key,
   * "accessCode" included, falls through to skipValue.
   */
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
      // The adapter is looked up for the parameterized type with String as its argument, because a
      // raw-class lookup would lose that argument. getAdapter returns a wildcard adapter here, so
      // the cast is unchecked.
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

    private void writeBooking(JsonWriter out, Booking instance) throws IOException {
      out.beginObject();
      out.name("id");
      out.value(instance.id());
      out.name("updated");
      updatedTypeAdapter.write(out, instance.updated());
      out.name("status");
      out.value(instance.bookingStatus());
      // Written when present, or as an explicit null only when the writer serializes nulls. The
      // reader accepts either form.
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
      // The same nextInt rules apply: a fraction or an out-of-range value throws, and so does
      // null.
      builder.id(in.nextInt());
    }

    private void readInUpdated(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.updated(updatedTypeAdapter.read(in));
    }

    private void readInBookingStatus(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.bookingStatus(in.nextString());
    }

    /**
     * Unlike the other string fields, a null is consumed here and leaves accessCodeIntern unset.
     */
    private void readInAccessCodeIntern(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.accessCodeIntern(in.nextString());
      }
    }

    private void readInCourse(JsonReader in, ImmutableBooking.Builder builder) throws IOException {
      builder.course(courseTypeAdapter.read(in));
    }
  }

  /**
   * Here "termsAndConditions" and "privacyPolicy" are booleans, while the same keys in Settings
   * are lists. Each key is read by the adapter bound to its own type.
   */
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
     * nextBoolean takes only a JSON true or false. A quoted string, a number or a null throws
     * IllegalStateException.
     */
    private void readInTermsAndConditionAgreed(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      builder.termsAndConditionAgreed(in.nextBoolean());
    }

    private void readInPrivacyAgreed(JsonReader in, ImmutableAgreement.Builder builder) throws IOException {
      builder.privacyAgreed(in.nextBoolean());
    }
  }
}
