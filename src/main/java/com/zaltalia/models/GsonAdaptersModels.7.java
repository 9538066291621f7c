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
import java.util.List;

/**
 * Gson factory holding hand-written streaming adapters for Venue and VenueLocation and their
 * immutable implementations.
 */
public final class GsonAdaptersModels implements TypeAdapterFactory {

  /**
   * Streams Venue to and from JSON without reflection, mapping wire keys to builder attributes.
   */
  private static class VenueTypeAdapter extends TypeAdapter<Venue> {
    public final Option<String> openingHoursOptTypeSample = null;
    public final Option<String> bookingLimitsOptTypeSample = null;
    public final Option<String> importantInfoOptTypeSample = null;
    public final Option<String> descriptionOptTypeSample = null;
    public final VenueImage imagesTypeSample = null;
    public final Sport sportsTypeSample = null;
    public final VenueLocation locationTypeSample = null;
    private final TypeAdapter<Option<String>> openingHoursOptTypeAdapter;
    private final TypeAdapter<Option<String>> bookingLimitsOptTypeAdapter;
    private final TypeAdapter<Option<String>> importantInfoOptTypeAdapter;
    private final TypeAdapter<Option<String>> descriptionOptTypeAdapter;
    private final TypeAdapter<VenueImage> imagesTypeAdapter;
    private final TypeAdapter<Sport> sportsTypeAdapter;
    private final TypeAdapter<VenueLocation> locationTypeAdapter;

    VenueTypeAdapter(Gson _gson) {
      // Option-typed fields need a parameterized token so Gson resolves an adapter for Option of
      // String, not the raw Option.
      this.openingHoursOptTypeAdapter = _gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.bookingLimitsOptTypeAdapter = _gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.importantInfoOptTypeAdapter = _gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.descriptionOptTypeAdapter = _gson.getAdapter(TypeToken.getParameterized(Option.class, String.class));
      this.imagesTypeAdapter = _gson.getAdapter(VenueImage.class);
      this.sportsTypeAdapter = _gson.getAdapter(Sport.class);
      this.locationTypeAdapter = _gson.getAdapter(VenueLocation.class);
    }

    /**
     * Matching both the interface and the immutable class lets either declared type in a model
     * field reach this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return Venue.class == type.getRawType()
          || ImmutableVenue.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableVenue.Builder builder) throws IOException {
      // Wire names differ from builder names: covers feeds images, categories feeds sports,
      // planTypes feeds membershipsRequired, and the Text suffix feeds openingHours and
      // bookingLimits. writeVenue uses the same keys, so a written venue reads back.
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
      // Unknown names, and known first letters with no full match, land here; skipValue consumes
      // the whole value, nested objects included, so the next nextName sees a name and not a
      // leftover value.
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

    private void readInId(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      // nextInt also accepts a quoted number and throws NumberFormatException for a fraction or a
      // value outside the int range.
      builder.id(reader.nextInt());
    }

    /**
     * Takes an array, a JSON null, or one bare value treated as a one-element list; null adds
     * nothing. A repeated covers key calls addImages again rather than starting over.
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
      // Delegates the whole nested object, including a JSON null, to the location adapter.
      builder.location(locationTypeAdapter.read(reader));
    }

    /**
     * Same array, null or single-value rule as readInImages, with plain strings as elements.
     */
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
      // nextString throws IllegalStateException on a JSON null, so name must be present as a
      // string or number; a number is read as its text.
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

    private void readInPhone(JsonReader reader, ImmutableVenue.Builder builder) throws IOException {
      // Like name, a JSON null here throws instead of leaving phone unset.
      builder.phone(reader.nextString());
    }

    /**
     * Same array, null or single-value rule as readInImages, with Sport elements read by the
     * delegate adapter.
     */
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
      // Like name, a JSON null here throws instead of leaving website unset.
      builder.website(reader.nextString());
    }



    /**
     * Fields may arrive in any order, since each name is dispatched separately; the builder
     * collects them until the object closes.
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

    private void writeVenue(JsonWriter writer, Venue instance) throws IOException {
      writer.beginObject();
      writer.name("phone");
      // JsonWriter.value with a null String writes null, which is dropped together with its name
      // unless serializeNulls is on, matching the explicit checks below.
      writer.value(instance.phone());
      {
        String opting = instance.openingHours();
        // With serializeNulls off, an absent value leaves the key out entirely; the reader treats
        // a missing key and a JSON null the same way.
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
      // These four Opt names are written but no case in eachAttribute matches them, so reading
      // skips them and the values come back only through the Text-suffixed and plain keys above.
      writer.name("openingHoursOpt");
      openingHoursOptTypeAdapter.write(writer, instance.openingHoursOpt());
      writer.name("bookingLimitsOpt");
      bookingLimitsOptTypeAdapter.write(writer, instance.bookingLimitsOpt());
      writer.name("importantInfoOpt");
      importantInfoOptTypeAdapter.write(writer, instance.importantInfoOpt());
      writer.name("descriptionOpt");
      descriptionOptTypeAdapter.write(writer, instance.descriptionOpt());
      {
        // Lists are always written, an empty one as [], which reads back as an empty list.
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
      // A JSON null must be consumed here because beginObject in readVenue would throw on it.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      return readVenue(reader);
    }

    @Override
    public void write(JsonWriter writer, Venue instance) throws IOException {
      // A null Venue is written as a JSON null, mirroring read.
      if (instance == null) {
        writer.nullValue();
      } else {
        writeVenue(writer, instance);
      }
    }
  }

  /**
   * Streams VenueLocation to and from JSON; city, district and coordinates go through Gson
   * delegate adapters.
   */
  private static class VenueLocationTypeAdapter extends TypeAdapter<VenueLocation> {
    public final VenueCity cityTypeSample = null;
    public final VenueDistrict districtTypeSample = null;
    public final Double latitudeTypeSample = null;
    public final Double longitudeTypeSample = null;
    private final TypeAdapter<VenueCity> cityTypeAdapter;
    private final TypeAdapter<VenueDistrict> districtTypeAdapter;
    private final TypeAdapter<Double> latitudeTypeAdapter;
    private final TypeAdapter<Double> longitudeTypeAdapter;

    VenueLocationTypeAdapter(Gson _gson) {
      this.cityTypeAdapter = _gson.getAdapter(VenueCity.class);
      this.districtTypeAdapter = _gson.getAdapter(VenueDistrict.class);
      this.latitudeTypeAdapter = _gson.getAdapter(Double.class);
      this.longitudeTypeAdapter = _gson.getAdapter(Double.class);
    }

    /**
     * Matching both raw types lets fields typed either way use this adapter.
     */
    static boolean adapts(TypeToken<?> type) {
      return VenueLocation.class == type.getRawType()
          || ImmutableVenueLocation.class == type.getRawType();
    }

    private void eachAttribute(
        JsonReader reader,
        ImmutableVenueLocation.Builder builder) throws IOException {
      // Wire names postalCode and address feed zipCode and street; writeVenueLocation emits the
      // same keys.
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

    private void readInStreet(JsonReader reader, ImmutableVenueLocation.Builder builder) throws IOException {
      // A JSON null here throws IllegalStateException; a number is read as its text.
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

    private void writeVenueLocation(JsonWriter writer, VenueLocation instance) throws IOException {
      writer.beginObject();
      writer.name("city");
      cityTypeAdapter.write(writer, instance.city());
      writer.name("district");
      districtTypeAdapter.write(writer, instance.district());
      writer.name("latitude");
      // Gson's Double adapter writes null for a null value and rejects NaN or infinite values
      // unless special floating point values are enabled.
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
      // Consumes a JSON null before beginObject, which would otherwise throw on it.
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
}
