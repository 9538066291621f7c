package com.zaltalia.location;

import b.b.a.c.b_2;

import com.zaltalia.location.PermissionManager.PermissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable permission request built only through PermissionRequestBuilder. That builder rejects
 * null and requires all three fields, so no field is ever null.
 */
public final class PermissionRequestValue implements PermissionRequest2 {
  private final PermissionType permission;
  private final b_2<String> rationaleTitle;
  private final b_2<String> rationaleMsg;

  private PermissionRequestValue(
      PermissionType permission,
      b_2<String> rationaleTitle,
      b_2<String> rationaleMsg) {
    this.permission = permission;
    this.rationaleTitle = rationaleTitle;
    this.rationaleMsg = rationaleMsg;
  }

  /**
   * @return The value of the {@code permission} attribute
   */
  @Override
  public PermissionType permission() {
    return permission;
  }

  /**
   * @return The value of the {@code rationaleTitle} attribute
   */
  @Override
  public b_2<String> rationaleTitle() {
    return rationaleTitle;
  }

  /**
   * @return The value of the {@code rationaleMsg} attribute
   */
  @Override
  public b_2<String> rationaleMsg() {
    return rationaleMsg;
  }

  /**
   * This instance is equal to all instances of {@code RequestValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof PermissionRequestValue
        && equalTo((PermissionRequestValue) another);
  }

  private boolean equalTo(PermissionRequestValue another) {
    // No null checks are needed, because the builder guarantees all three fields are non-null.
    return permission.equals(another.permission)
        && rationaleTitle.equals(another.rationaleTitle)
        && rationaleMsg.equals(another.rationaleMsg);
  }

  /**
   * Computes a hash code from attributes: {@code permission}, {@code rationaleTitle}, {@code rationaleMsg}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same mixing as LatLngValue, h = 33*h + field, applied to permission, rationaleTitle and
    // rationaleMsg in that order.
    int h = 5381;
    h += (h << 5) + permission.hashCode();
    h += (h << 5) + rationaleTitle.hashCode();
    h += (h << 5) + rationaleMsg.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RequestValue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RequestValue{"
        + "permission=" + permission
        + ", rationaleTitle=" + rationaleTitle
        + ", rationaleMsg=" + rationaleMsg
        + "}";
  }

  /**
   * Creates a builder for {@link PermissionRequestValue PermissionRequestValue}.
   * <pre>
   * PermissionRequestValue.builder()
   *    .permission(com.zaltalia.location.PermissionManager.PermissionType) // required {@link PermissionRequest2#permission() permission}
   *    .rationaleTitle(b.b.a.c.b_2&lt;String&gt;) // required {@link PermissionRequest2#rationaleTitle() rationaleTitle}
   *    .rationaleMsg(b.b.a.c.b_2&lt;String&gt;) // required {@link PermissionRequest2#rationaleMsg() rationaleMsg}
   *    .build();
   * </pre>
   * @return A new RequestValue builder
   */
  public static PermissionRequestBuilder builder() {
    return new PermissionRequestBuilder();
  }

  /**
   * Builds instances of type {@link PermissionRequestValue PermissionRequestValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class PermissionRequestBuilder {
    private static final long INIT_BIT_PERMISSION = 0x1L;
    private static final long INIT_BIT_RATIONALE_TITLE = 0x2L;
    private static final long INIT_BIT_RATIONALE_MSG = 0x4L;
    /**
     * 0x7 = permission (0x1) | rationaleTitle (0x2) | rationaleMsg (0x4). Each setter clears its
     * own bit.
     */
    private long initBits = 0x7L;

    private PermissionType permission;
    private b_2<String> rationaleTitle;
    private b_2<String> rationaleMsg;

    private PermissionRequestBuilder() {
    }

    /**
     * Initializes the value for the {@link PermissionRequest2#permission() permission} attribute.
     * @param permission The value for permission 
     * @return {@code this} builder for use in a chained invocation
     */
    public final PermissionRequestBuilder permission(PermissionType permission) {
      // A null argument throws NullPointerException naming the parameter, and the bit stays set.
      this.permission = checkNotNull(permission, "permission");
      initBits &= ~INIT_BIT_PERMISSION;
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionRequest2#rationaleTitle() rationaleTitle} attribute.
     * @param rationaleTitle The value for rationaleTitle 
     * @return {@code this} builder for use in a chained invocation
     */
    public final PermissionRequestBuilder rationaleTitle(b_2<String> rationaleTitle) {
      // Only the holder must be non-null. Whether it holds a title is checked later in
      // PermissionResultListener.
      this.rationaleTitle = checkNotNull(rationaleTitle, "rationaleTitle");
      initBits &= ~INIT_BIT_RATIONALE_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link PermissionRequest2#rationaleMsg() rationaleMsg} attribute.
     * @param rationaleMsg The value for rationaleMsg 
     * @return {@code this} builder for use in a chained invocation
     */
    public final PermissionRequestBuilder rationaleMsg(b_2<String> rationaleMsg) {
      this.rationaleMsg = checkNotNull(rationaleMsg, "rationaleMsg");
      initBits &= ~INIT_BIT_RATIONALE_MSG;
      return this;
    }

    /**
     * Builds a new {@link PermissionRequestValue PermissionRequestValue}.
     * @return An immutable instance of RequestValue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public PermissionRequestValue build() {
      // Throws if any setter was skipped. For example, without rationaleMsg, initBits is still
      // 0x4.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new PermissionRequestValue(permission, rationaleTitle, rationaleMsg);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // The order of these checks fixes the order in which the names appear in the message.
      if ((initBits & INIT_BIT_PERMISSION) != 0) attributes.add("permission");
      if ((initBits & INIT_BIT_RATIONALE_TITLE) != 0) attributes.add("rationaleTitle");
      if ((initBits & INIT_BIT_RATIONALE_MSG) != 0) attributes.add("rationaleMsg");
      return "Cannot build RequestValue, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns the reference so setters can assign and check in one expression.
   */
  private static <T> T checkNotNull(T reference, String parameterName) {
    if (reference == null) {
      throw new NullPointerException(parameterName);
    }
    return reference;
  }
}
