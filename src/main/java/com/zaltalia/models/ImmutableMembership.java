package com.zaltalia.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Immutable value for a Membership. The builder and the with-methods check that every reference
 * attribute except agreementList is non-null. equals, hashCode and the with-methods then call
 * methods on those fields without a null check. agreementList alone may be null, and a null list
 * is kept distinct from an empty one.
 */
public final class ImmutableMembership implements Membership {
  private final String number;
  private final String planName;
  private final String planCode;
  private final Integer homeCity;
  private final String status;
  private final int checkinsLeftInMonth;
  private final int checkinsMonthLimit;
  private final int checkinsMonthCount;
  private final int checkinsTotalCount;
  private final MembershipState state;
  private final MemberOptions options;
  /**
   * Either null or an unmodifiable list with no null elements. Every code path that stores a
   * non-null list sends it through createUnmodifiableList first.
   */
  private final List<Agreement> agreementList;

  /**
   * Performs no checks and makes no copies. Callers must pass non-null required values and a list
   * that is already unmodifiable, because the arguments are stored as given.
   */
  private ImmutableMembership(
      String number,
      String planName,
      String planCode,
      Integer homeCity,
      String status,
      int checkinsLeftInMonth,
      int checkinsMonthLimit,
      int checkinsMonthCount,
      int checkinsTotalCount,
      MembershipState state,
      MemberOptions options,
      List<Agreement> agreementList) {
    this.number = number;
    this.planName = planName;
    this.planCode = planCode;
    this.homeCity = homeCity;
    this.status = status;
    this.checkinsLeftInMonth = checkinsLeftInMonth;
    this.checkinsMonthLimit = checkinsMonthLimit;
    this.checkinsMonthCount = checkinsMonthCount;
    this.checkinsTotalCount = checkinsTotalCount;
    this.state = state;
    this.options = options;
    this.agreementList = agreementList;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String planName() {
    return planName;
  }

  @Override
  public String planCode() {
    return planCode;
  }

  @Override
  public Integer homeCity() {
    return homeCity;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public int checkinsLeftInMonth() {
    return checkinsLeftInMonth;
  }

  @Override
  public int checkinsMonthLimit() {
    return checkinsMonthLimit;
  }

  @Override
  public int checkinsMonthCount() {
    return checkinsMonthCount;
  }

  @Override
  public int checkinsTotalCount() {
    return checkinsTotalCount;
  }

  @Override
  public MembershipState state() {
    return state;
  }

  @Override
  public MemberOptions options() {
    return options;
  }

  @Override
  public List<Agreement> agreementList() {
    return agreementList;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#number() number} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for number
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withNumber(String value) {
    // The equality test runs before the null check, and this.number is never null. A null argument
    // therefore fails equals and then throws NullPointerException("number") instead of being
    // stored. An equal value returns this, so no new object is allocated.
    if (this.number.equals(value)) return this;
    String newValue = requireNonNull(value, "number");
    return new ImmutableMembership(
        newValue,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#planName() planName} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for planName
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withPlanName(String value) {
    if (this.planName.equals(value)) return this;
    String newValue = requireNonNull(value, "planName");
    return new ImmutableMembership(
        this.number,
        newValue,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#planCode() planCode} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for planCode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withPlanCode(String value) {
    if (this.planCode.equals(value)) return this;
    String newValue = requireNonNull(value, "planCode");
    return new ImmutableMembership(
        this.number,
        this.planName,
        newValue,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#homeCity() homeCity} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for homeCity
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withHomeCity(Integer value) {
    // Integer values are compared with equals, not ==. A boxed value equal to the current one
    // returns this even when it is a different Integer object.
    if (this.homeCity.equals(value)) return this;
    Integer newValue = requireNonNull(value, "homeCity");
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        newValue,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#status() status} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withStatus(String value) {
    if (this.status.equals(value)) return this;
    String newValue = requireNonNull(value, "status");
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        newValue,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#checkinsLeftInMonth() checkinsLeftInMonth} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for checkinsLeftInMonth
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withCheckinsLeftInMonth(int value) {
    // Primitive attributes take any int, including negatives. Nothing here relates
    // checkinsLeftInMonth to checkinsMonthLimit or checkinsMonthCount, and callers must keep them
    // consistent.
    if (this.checkinsLeftInMonth == value) return this;
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        value,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#checkinsMonthLimit() checkinsMonthLimit} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for checkinsMonthLimit
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withCheckinsMonthLimit(int value) {
    if (this.checkinsMonthLimit == value) return this;
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        value,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#checkinsMonthCount() checkinsMonthCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for checkinsMonthCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withCheckinsMonthCount(int value) {
    if (this.checkinsMonthCount == value) return this;
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        value,
        this.checkinsTotalCount,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#checkinsTotalCount() checkinsTotalCount} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for checkinsTotalCount
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withCheckinsTotalCount(int value) {
    if (this.checkinsTotalCount == value) return this;
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        value,
        this.state,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#state() state} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for state
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withState(MembershipState value) {
    // Only an identical reference short-circuits here. A distinct but equal state produces a new
    // instance that still equals this one.
    if (this.state == value) return this;
    MembershipState newValue = requireNonNull(value, "state");
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        newValue,
        this.options,
        this.agreementList);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Membership#options() options} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for options
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableMembership withOptions(MemberOptions value) {
    if (this.options == value) return this;
    MemberOptions newValue = requireNonNull(value, "options");
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        newValue,
        this.agreementList);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Membership#agreementList() agreementList}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMembership withAgreementList(Agreement... elements) {
    // A null array always produces a new instance whose agreementList is null, even when the
    // current list is already null.
    if (elements == null) {
      return new ImmutableMembership(
           this.number,
           this.planName,
           this.planCode,
           this.homeCity,
           this.status,
           this.checkinsLeftInMonth,
           this.checkinsMonthLimit,
           this.checkinsMonthCount,
           this.checkinsTotalCount,
           this.state,
           this.options,
           null);
    }
    List<Agreement> newValue = Arrays.asList(elements) == null ? null : createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    // A null element inside the array throws NullPointerException("element") from createSafeList,
    // and no copy is made. The array is copied, so later writes to it do not reach the new
    // instance.
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        newValue);
  }

  /**
   * Copy the current immutable object by replacing the {@link Membership#agreementList() agreementList} elements with elements from a {@code Collection}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of agreementList elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableMembership withAgreementList(Iterable<? extends Agreement> elements) {
    // Passing back the exact list returned by agreementList() returns this. Any other iterable,
    // even one with equal contents, is copied into a new unmodifiable list. A null argument clears
    // the list to null.
    if (this.agreementList == elements) return this;
    List<Agreement> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableMembership(
        this.number,
        this.planName,
        this.planCode,
        this.homeCity,
        this.status,
        this.checkinsLeftInMonth,
        this.checkinsMonthLimit,
        this.checkinsMonthCount,
        this.checkinsTotalCount,
        this.state,
        this.options,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableMembership} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableMembership
        && equalTo((ImmutableMembership) another);
  }

  /**
   * The required fields are dereferenced directly because they are never null. agreementList goes
   * through the null-safe static equals, so a null list and an empty list compare as unequal.
   */
  private boolean equalTo(ImmutableMembership another) {
    return number.equals(another.number)
        && planName.equals(another.planName)
        && planCode.equals(another.planCode)
        && homeCity.equals(another.homeCity)
        && status.equals(another.status)
        && checkinsLeftInMonth == another.checkinsLeftInMonth
        && checkinsMonthLimit == another.checkinsMonthLimit
        && checkinsMonthCount == another.checkinsMonthCount
        && checkinsTotalCount == another.checkinsTotalCount
        && state.equals(another.state)
        && options.equals(another.options)
        && equals(agreementList, another.agreementList);
  }

  /**
   * Computes a hash code from attributes: {@code number}, {@code planName}, {@code planCode}, {@code homeCity}, {@code status}, {@code checkinsLeftInMonth}, {@code checkinsMonthLimit}, {@code checkinsMonthCount}, {@code checkinsTotalCount}, {@code state}, {@code options}, {@code agreementList}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + field, since (h << 5) + h equals h * 33. The first step
    // gives 5381 * 33 = 177573 plus number's hash. Overflow wraps silently in int arithmetic,
    // which is acceptable for a hash.
    int h = 5381;
    h += (h << 5) + number.hashCode();
    h += (h << 5) + planName.hashCode();
    h += (h << 5) + planCode.hashCode();
    h += (h << 5) + homeCity.hashCode();
    h += (h << 5) + status.hashCode();
    h += (h << 5) + checkinsLeftInMonth;
    h += (h << 5) + checkinsMonthLimit;
    h += (h << 5) + checkinsMonthCount;
    h += (h << 5) + checkinsTotalCount;
    h += (h << 5) + state.hashCode();
    h += (h << 5) + options.hashCode();
    // A null agreementList contributes 0, the same value an empty list's hash would add. The two
    // still differ under equals.
    h += (h << 5) + hashCode(agreementList);
    return h;
  }

  /**
   * Static overloads taking Object, used only for the nullable agreementList. They do not clash
   * with the instance equals(Object) and hashCode() because the parameter lists differ.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  private static int hashCode(Object a) {
    return (a != null) ? a.hashCode() : 0;
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Prints the immutable value {@code Membership} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Membership{"
        + "number=" + number
        + ", planName=" + planName
        + ", planCode=" + planCode
        + ", homeCity=" + homeCity
        + ", status=" + status
        + ", checkinsLeftInMonth=" + checkinsLeftInMonth
        + ", checkinsMonthLimit=" + checkinsMonthLimit
        + ", checkinsMonthCount=" + checkinsMonthCount
        + ", checkinsTotalCount=" + checkinsTotalCount
        + ", state=" + state
        + ", options=" + options
        + ", agreementList=" + agreementList
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Membership} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Membership instance
   */
  public static ImmutableMembership copyOf(Membership instance) {
    // Any other Membership implementation goes through the builder. A null required accessor
    // therefore throws NullPointerException, and a null agreementList stays null.
    if (instance instanceof ImmutableMembership) {
      return (ImmutableMembership) instance;
    }
    return ImmutableMembership.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableMembership ImmutableMembership}.
   * <pre>
   * ImmutableMembership.builder()
   *    .number(String) // required {@link Membership#number() number}
   *    .planName(String) // required {@link Membership#planName() planName}
   *    .planCode(String) // required {@link Membership#planCode() planCode}
   *    .homeCity(Integer) // required {@link Membership#homeCity() homeCity}
   *    .status(String) // required {@link Membership#status() status}
   *    .checkinsLeftInMonth(int) // required {@link Membership#checkinsLeftInMonth() checkinsLeftInMonth}
   *    .checkinsMonthLimit(int) // required {@link Membership#checkinsMonthLimit() checkinsMonthLimit}
   *    .checkinsMonthCount(int) // required {@link Membership#checkinsMonthCount() checkinsMonthCount}
   *    .checkinsTotalCount(int) // required {@link Membership#checkinsTotalCount() checkinsTotalCount}
   *    .state(com.zaltalia.models.MembershipState) // required {@link Membership#state() state}
   *    .options(com.zaltalia.models.MemberOptions) // required {@link Membership#options() options}
   *    .addAgreementList|addAllAgreementList(com.zaltalia.models.Agreement) // {@link Membership#agreementList() agreementList} elements
   *    .build();
   * </pre>
   * @return A new ImmutableMembership builder
   */
  public static ImmutableMembership.Builder builder() {
    return new ImmutableMembership.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableMembership ImmutableMembership}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    /**
     * Each required attribute owns one bit. The setter clears that bit, and build() succeeds only
     * once every bit is clear. agreementList is optional and has no bit.
     */
    private static final long INIT_BIT_NUMBER = 0x1L;
    private static final long INIT_BIT_PLAN_NAME = 0x2L;
    private static final long INIT_BIT_PLAN_CODE = 0x4L;
    private static final long INIT_BIT_HOME_CITY = 0x8L;
    private static final long INIT_BIT_STATUS = 0x10L;
    private static final long INIT_BIT_CHECKINS_LEFT_IN_MONTH = 0x20L;
    private static final long INIT_BIT_CHECKINS_MONTH_LIMIT = 0x40L;
    private static final long INIT_BIT_CHECKINS_MONTH_COUNT = 0x80L;
    private static final long INIT_BIT_CHECKINS_TOTAL_COUNT = 0x100L;
    private static final long INIT_BIT_STATE = 0x200L;
    private static final long INIT_BIT_OPTIONS = 0x400L;
    /**
     * The value 0x7ff sets the 11 low bits, one for each flag above. If only number and status
     * were never set, the mask would be 0x1 | 0x10 = 0x11.
     */
    private long initBits = 0x7ffL;

    private String number;
    private String planName;
    private String planCode;
    private Integer homeCity;
    private String status;
    private int checkinsLeftInMonth;
    private int checkinsMonthLimit;
    private int checkinsMonthCount;
    private int checkinsTotalCount;
    private MembershipState state;
    private MemberOptions options;
    /**
     * Starts as null rather than empty, so a builder that never touches the list builds an
     * instance with a null agreementList.
     */
    private List<Agreement> agreementList = null;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Membership} instance.
     * @param instance The instance from which to copy values
     * @return A reference to this Builder
     */
    public final Builder from(Membership instance) {
      // Agreements are appended to any the builder already holds, not swapped in. Calling from
      // twice, or after addAgreementList, therefore accumulates elements. Scalar attributes are
      // overwritten.
      requireNonNull(instance, "instance");
      number(instance.number());
      planName(instance.planName());
      planCode(instance.planCode());
      homeCity(instance.homeCity());
      status(instance.status());
      checkinsLeftInMonth(instance.checkinsLeftInMonth());
      checkinsMonthLimit(instance.checkinsMonthLimit());
      checkinsMonthCount(instance.checkinsMonthCount());
      checkinsTotalCount(instance.checkinsTotalCount());
      state(instance.state());
      options(instance.options());
      // A null list on the source leaves the builder's list as it was, null or not.
      List<Agreement> agreementListValue = instance.agreementList();
      if (agreementListValue != null) {
        addAllAgreementList(agreementListValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#number() number} attribute.
     * @param number The value for number 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder number(String number) {
      this.number = requireNonNull(number, "number");
      initBits &= ~INIT_BIT_NUMBER;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#planName() planName} attribute.
     * @param planName The value for planName 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder planName(String planName) {
      this.planName = requireNonNull(planName, "planName");
      initBits &= ~INIT_BIT_PLAN_NAME;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#planCode() planCode} attribute.
     * @param planCode The value for planCode 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder planCode(String planCode) {
      this.planCode = requireNonNull(planCode, "planCode");
      initBits &= ~INIT_BIT_PLAN_CODE;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#homeCity() homeCity} attribute.
     * @param homeCity The value for homeCity 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder homeCity(Integer homeCity) {
      this.homeCity = requireNonNull(homeCity, "homeCity");
      initBits &= ~INIT_BIT_HOME_CITY;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder status(String status) {
      this.status = requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#checkinsLeftInMonth() checkinsLeftInMonth} attribute.
     * @param checkinsLeftInMonth The value for checkinsLeftInMonth 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder checkinsLeftInMonth(int checkinsLeftInMonth) {
      this.checkinsLeftInMonth = checkinsLeftInMonth;
      initBits &= ~INIT_BIT_CHECKINS_LEFT_IN_MONTH;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#checkinsMonthLimit() checkinsMonthLimit} attribute.
     * @param checkinsMonthLimit The value for checkinsMonthLimit 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder checkinsMonthLimit(int checkinsMonthLimit) {
      this.checkinsMonthLimit = checkinsMonthLimit;
      initBits &= ~INIT_BIT_CHECKINS_MONTH_LIMIT;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#checkinsMonthCount() checkinsMonthCount} attribute.
     * @param checkinsMonthCount The value for checkinsMonthCount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder checkinsMonthCount(int checkinsMonthCount) {
      this.checkinsMonthCount = checkinsMonthCount;
      initBits &= ~INIT_BIT_CHECKINS_MONTH_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#checkinsTotalCount() checkinsTotalCount} attribute.
     * @param checkinsTotalCount The value for checkinsTotalCount 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder checkinsTotalCount(int checkinsTotalCount) {
      this.checkinsTotalCount = checkinsTotalCount;
      initBits &= ~INIT_BIT_CHECKINS_TOTAL_COUNT;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#state() state} attribute.
     * @param state The value for state 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder state(MembershipState state) {
      this.state = requireNonNull(state, "state");
      initBits &= ~INIT_BIT_STATE;
      return this;
    }

    /**
     * Initializes the value for the {@link Membership#options() options} attribute.
     * @param options The value for options 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder options(MemberOptions options) {
      this.options = requireNonNull(options, "options");
      initBits &= ~INIT_BIT_OPTIONS;
      return this;
    }

    /**
     * Adds one element to {@link Membership#agreementList() agreementList} list.
     * @param element A agreementList element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAgreementList(Agreement element) {
      // The backing list is created lazily on the first add. This keeps the difference between
      // never set (null) and set but empty.
      if (this.agreementList == null) {
        this.agreementList = new ArrayList<Agreement>();
      }
      this.agreementList.add(requireNonNull(element, "agreementList element"));
      return this;
    }

    /**
     * Adds elements to {@link Membership#agreementList() agreementList} list.
     * @param elements An array of agreementList elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAgreementList(Agreement... elements) {
      if (this.agreementList == null) {
        this.agreementList = new ArrayList<Agreement>();
      }
      // A null array throws NullPointerException from the loop. A null element throws partway
      // through, and the elements before it stay added.
      for (Agreement element : elements) {
        this.agreementList.add(requireNonNull(element, "agreementList element"));
      }
      return this;
    }

    /**
     * Sets or replaces all elements for {@link Membership#agreementList() agreementList} list.
     * @param elements An iterable of agreementList elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder agreementList(Iterable<? extends Agreement> elements) {
      // A null argument resets the list to null, not to empty. A non-null argument discards
      // earlier elements before copying the new ones.
      if (elements == null) {
        this.agreementList = null;
        return this;
      }
      this.agreementList = new ArrayList<Agreement>();
      return addAllAgreementList(elements);
    }

    /**
     * Adds elements to {@link Membership#agreementList() agreementList} list.
     * @param elements An iterable of agreementList elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllAgreementList(Iterable<? extends Agreement> elements) {
      // Unlike agreementList(Iterable), a null iterable here throws rather than clearing the list.
      requireNonNull(elements, "agreementList element");
      if (this.agreementList == null) {
        this.agreementList = new ArrayList<Agreement>();
      }
      for (Agreement element : elements) {
        this.agreementList.add(requireNonNull(element, "agreementList element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableMembership ImmutableMembership}.
     * @return An immutable instance of Membership
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableMembership build() {
      // Any unset required attribute fails the whole build. The message names every missing
      // attribute, not just the first.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The builder keeps ownership of its ArrayList and may be reused and added to after build.
      // The list is therefore cloned (clone = true) so the built instance is not affected.
      return new ImmutableMembership(number, planName, planCode, homeCity, status, checkinsLeftInMonth, checkinsMonthLimit, checkinsMonthCount, checkinsTotalCount, state, options, agreementList == null ? null : createUnmodifiableList(true, agreementList));
    }

    /**
     * Names are listed in declaration order. With bits 0x1 and 0x10 still set, the message ends
     * with [number, status].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_NUMBER) != 0) attributes.add("number");
      if ((initBits & INIT_BIT_PLAN_NAME) != 0) attributes.add("planName");
      if ((initBits & INIT_BIT_PLAN_CODE) != 0) attributes.add("planCode");
      if ((initBits & INIT_BIT_HOME_CITY) != 0) attributes.add("homeCity");
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      if ((initBits & INIT_BIT_CHECKINS_LEFT_IN_MONTH) != 0) attributes.add("checkinsLeftInMonth");
      if ((initBits & INIT_BIT_CHECKINS_MONTH_LIMIT) != 0) attributes.add("checkinsMonthLimit");
      if ((initBits & INIT_BIT_CHECKINS_MONTH_COUNT) != 0) attributes.add("checkinsMonthCount");
      if ((initBits & INIT_BIT_CHECKINS_TOTAL_COUNT) != 0) attributes.add("checkinsTotalCount");
      if ((initBits & INIT_BIT_STATE) != 0) attributes.add("state");
      if ((initBits & INIT_BIT_OPTIONS) != 0) attributes.add("options");
      return "Cannot build Membership, some of required attributes are not set " + attributes;
    }
  }

  /**
   * This copies the input into a fresh ArrayList the caller never sees. With checkNulls it throws
   * NullPointerException("element") on the first null, and with skipNulls it drops nulls instead.
   * Every caller here passes checkNulls = true and skipNulls = false.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty Collection returns the shared immutable empty list without allocating.
      // Non-Collection iterables are always walked.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * The result is always unmodifiable. Pass clone = true when the caller keeps and may mutate the
   * input list, and false when the list is freshly made and handed over.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // A single element is wrapped in a singletonList, so no backing array is kept.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // The list is exclusively owned, so it is trimmed and wrapped in place without a second
        // copy.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
