/*
 * Defines an immutable marker tag that holds a MarkerType and an int id, built through a nested
 * Builder. The Builder records in a bit mask which required attributes are still unset. build
 * refuses to create a tag until both have been set. Equality and hashing use both fields.
 */
package com.zaltalia.main.venues;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tags are equal only when both the type and the id match, and hashCode mixes the same two
 * fields.
 */
final class MapMarkerTag implements VenuesMapFragment.MarkerTag {
  private final VenuesMapFragment.MarkerType type;
  private final int id;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof MapMarkerTag && equalTo((MapMarkerTag) another);
  }

  @Override
  public int hashCode() {
    // 172192 is 5381 << 5
    int h = 172192 + type.hashCode() + 5381;
    // Computes h * 33 + id with wrapping int arithmetic. For example, a type hash of 0 gives h =
    // 177573, and the result is 5859909 + id.
    return h + ((h << 5) + id);
  }

  @Override
  public String toString() {
    return "MapMarkerTag{type=" + type + ", id=" + id + "}";
  }

  @Override
  public VenuesMapFragment.MarkerType type() {
    return type;
  }

  private MapMarkerTag(VenuesMapFragment.MarkerType type, int id) {
    this.type = type;
    this.id = id;
  }

  /**
   * Rejects null with a NullPointerException whose message is the attribute name. setType uses it
   * so that a null type never reaches a built tag.
   */
  private static <T> T requireNonNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }

  @Override
  public int id() {
    return id;
  }

  private boolean equalTo(MapMarkerTag another) {
    return type.equals(another.type) && id == another.id;
  }

  static final class Builder {
    private VenuesMapFragment.MarkerType type;
    private int id;
    // bit 1: type not set yet, bit 2: id not set yet
    private long initBits = 3L;

    /**
     * Lists the attributes whose bit is still set. With initBits = 2, the message ends in [id].
     */
    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & 1L) != 0L) {
        attributes.add("type");
      }
      if ((initBits & 2L) != 0L) {
        attributes.add("id");
      }
      return "Cannot build MapMarkerTag, some of required attributes are not set " + attributes;
    }

    public final Builder setType(VenuesMapFragment.MarkerType type) {
      this.type = requireNonNull(type, "type");
      // Clears bit 1. Calling setType first leaves 3 & ~1 = 2, so a later build still fails until
      // setId is called.
      initBits &= ~1L;
      return this;
    }

    private Builder() {}

    /**
     * Any int is accepted, including 0 and negative ids. Clearing bit 2 marks the id as set even
     * when its value equals the field's default.
     */
    public final Builder setId(int id) {
      this.id = id;
      initBits &= ~2L;
      return this;
    }

    public MapMarkerTag build() {
      // Setters may be called in any order and repeated, the last value winning. build succeeds
      // only when the mask is 0.
      if (initBits != 0L) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new MapMarkerTag(type, id);
    }
  }
}
