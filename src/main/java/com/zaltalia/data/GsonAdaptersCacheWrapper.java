/*
 * Gson TypeAdapterFactory for CacheWrapper values: it claims types whose raw class is CacheWrapper
 * or AutoValue_CacheWrapper. Each value is written as a JSON object with a "model" field, handled
 * by Gson's adapter for the wrapper's type argument, and a numeric "timestamp". Reading fills an
 * AutoValue_CacheWrapper builder field by field, so field order in the JSON does not matter and
 * unknown fields are skipped.
 */
package com.zaltalia.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class GsonAdaptersCacheWrapper implements TypeAdapterFactory {

  /**
   * Throws for a raw type, since the model adapter needs the concrete argument: CacheWrapper<Foo>
   * yields [Foo], while a plain CacheWrapper fails.
   */
  static private Type[] getTypeArguments(TypeToken<?> typeToken) {
    if (typeToken.getType() instanceof ParameterizedType) {
      return ((ParameterizedType) typeToken.getType()).getActualTypeArguments();
    } else {
      throw new IllegalStateException("Please supply Type with actual type parameters to serialize "
          + typeToken.getType() + " instance using method overloads like toJson(instance, type)."
          + " Runtime raw type alone is not enough."
          + " You can use TypeToken class or reflection to construct Type with type arguments");
    }
  }

  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    if (CacheWrapperTypeAdapter.adapts(typeToken)) {
      return new CacheWrapperTypeAdapter(typeToken, gson);
    }
    // Returning null tells Gson to ask the next factory.
    return null;
  }

  @Override public String toString() {
    return "GsonAdaptersCacheWrapper(CacheWrapper)";
  }

  private static class CacheWrapperTypeAdapter<T> extends TypeAdapter<CacheWrapper<T>> {
    private final TypeAdapter<T> modelAdapter;

    CacheWrapperTypeAdapter(TypeToken<?> typeToken, Gson gson) {
      // Looked up once per adapter, from the first type argument.
      this.modelAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(getTypeArguments(typeToken)[0]));
    }

    static boolean adapts(TypeToken<?> typeToken) {
      return CacheWrapper.class == typeToken.getRawType()
          || AutoValue_CacheWrapper.class == typeToken.getRawType();
    }

    private void writeFields(JsonWriter out, CacheWrapper<T> instance) throws IOException {
      out.beginObject();
      out.name("model");
      modelAdapter.write(out, instance.model());
      out.name("timestamp");
      out.value(instance.timestamp());
      out.endObject();
    }

    private void readTimestamp(JsonReader in, AutoValue_CacheWrapper.Builder<T> builder) throws IOException {
      // A non-numeric timestamp makes nextLong throw.
      long _timestamp = in.nextLong();
      builder.timestamp(_timestamp);
    }

    @Override public void write(JsonWriter out, CacheWrapper<T> instance) throws IOException {
      if (instance == null) {
        out.nullValue();
      } else {
        writeFields(out, instance);
      }
    }

    @Override public CacheWrapper<T> read(JsonReader in) throws IOException {
      // A JSON null reads back as a null wrapper, matching write's nullValue.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      return readWrapper(in);
    }

    private CacheWrapper<T> readWrapper(JsonReader in) throws IOException {
      AutoValue_CacheWrapper.Builder<T> builder = AutoValue_CacheWrapper.builder();
        in.beginObject();
        while (in.hasNext()) {
          readField(in, builder);
        }
        in.endObject();
        return builder.build();
    }

    private void readModel(JsonReader in, AutoValue_CacheWrapper.Builder<T> builder) throws IOException {
      T _model = modelAdapter.read(in);
      builder.model(_model);
    }

    private void readField(JsonReader in, AutoValue_CacheWrapper.Builder<T> builder) throws IOException {
      String _name = in.nextName();
      // The first letter narrows the choice before the full name check; a name such as "mode"
      // passes the switch, fails equals and is skipped.
      switch (_name.charAt(0)) {
      case 'm':
        if ("model".equals(_name)) {
          readModel(in, builder);
          return;
        }
        break;
      case 't':
        if ("timestamp".equals(_name)) {
          readTimestamp(in, builder);
          return;
        }
        break;
      default:
      }
      // skipValue consumes the whole value, nested objects included, so the read loop stays
      // aligned on the next name.
      in.skipValue();
    }
  }
}
