package com.zaltalia.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class GsonAdaptersModels implements TypeAdapterFactory {

  private static class CityTypeAdapter extends TypeAdapter<City> {
    public final Integer venuesCountTypeSample = null;
    private final TypeAdapter<Integer> venuesCountTypeAdapter;

    CityTypeAdapter(Gson gson) {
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
      // A JSON null yields a null City without entering the object reader.
      JsonToken peeked = in.peek();
      if (peeked == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readCity(in);
    }

    static boolean adapts(TypeToken<?> type) {
      // Matches both City and ImmutableCity, so a field declared with either type uses this
      // adapter.
      return City.class == type.getRawType()
          || ImmutableCity.class == type.getRawType();
    }

    private void eachAttribute(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      String _name = in.nextName();
      // Dispatches on the first character before the full string comparison. A key matching no
      // known name falls through to skipValue, so unknown fields are ignored rather than rejected.
      switch (_name.charAt(0)) {
      case 'i':
        if ("id".equals(_name)) {
          readInId(in, builder);
          return;
        }
        break;
      case 'd':
        // The JSON key "defaultName" fills the name attribute, and writeCity emits the same key,
        // so a written City reads back the same way.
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
        // The JSON key "venueAddressCount" maps to the venuesCount attribute.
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
      // Consumes keys until the closing brace, so the order of attributes in the JSON does not
      // matter.
      in.beginObject();
      while (in.hasNext()) {
          eachAttribute(in, builder);
      }
      in.endObject();
      return builder.build();
    }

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
      // venuesCount is optional. When it is null the key is left out, unless the writer serializes
      // nulls, in which case an explicit null is written.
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

    private void readInLatitude(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.latitude(in.nextDouble());
    }

    private void readInLongitude(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      builder.longitude(in.nextDouble());
    }

    private void readInVenuesCount(JsonReader in, ImmutableCity.Builder builder) throws IOException {
      // A JSON null leaves venuesCount unset on the builder instead of passing null into it.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
      } else {
        builder.venuesCount(venuesCountTypeAdapter.read(in));
      }
    }
  }

  private static class CoursesResponseTypeAdapter extends TypeAdapter<CoursesResponse> {
    public final Course classesTypeSample = null;
    public final Course freeTrainingsTypeSample = null;
    private final TypeAdapter<Course> classesTypeAdapter;
    private final TypeAdapter<Course> freeTrainingsTypeAdapter;

    CoursesResponseTypeAdapter(Gson gson) {
      // Both lists use the adapter Gson returns for Course, held once per list.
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

    private void writeCoursesResponse(JsonWriter out, CoursesResponse instance) throws IOException {
      out.beginObject();
      // Both lists are always written as arrays, as [] when empty, so this writer never emits null
      // for them.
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

    private void readInClasses(JsonReader in, ImmutableCoursesResponse.Builder builder) throws IOException {
      // Accepts three shapes: an array, null, or a single bare Course. A single value is added as
      // one element, and null adds nothing.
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

    private void readInFreeTrainings(JsonReader in, ImmutableCoursesResponse.Builder builder) throws IOException {
      // Takes the same shapes as readInClasses: an array, null, or a single Course.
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
