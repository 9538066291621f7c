package com.zaltalia.models;

import b.b.a.c.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableFilter extends Filter {

  private final int cityId;
  private final int year;
  private final int month;
  private final int day;
  private final Integer starttimeHourOffset;
  private final List<Integer> sportIds;
  private final List<Integer> cityAreaIds;
  private final List<Integer> cityDistrictIds;
  private final String membership;
  private final String searchQuery;

  private final b_2<Integer> starttimeHourOffsetOpt;
  private final b_2<List<Integer>> sportIdsOpt;
  private final b_2<List<Integer>> cityAreaIdsOpt;
  private final b_2<List<Integer>> cityDistrictIdsOpt;
  private final b_2<String> membershipOpt;
  private final b_2<String> searchQueryOpt;

  private ImmutableFilter(
      int cityId,
      int year,
      int month,
      int day,
      Integer starttimeHourOffset,
      List<Integer> sportIds,
      List<Integer> cityAreaIds,
      List<Integer> cityDistrictIds,
      String membership,
      String searchQuery) {
    this.cityId = cityId;
    this.year = year;
    this.month = month;
    this.day = day;
    this.starttimeHourOffset = starttimeHourOffset;
    this.sportIds = sportIds;
    this.cityAreaIds = cityAreaIds;
    this.cityDistrictIds = cityDistrictIds;
    this.membership = membership;
    this.searchQuery = searchQuery;
    // The plain fields are assigned before the shim runs, so anything the inherited *Opt methods
    // read through this object's accessors already sees the final values. Moving these six lines
    // above the plain assignments would let those derivations read unset fields.
    this.starttimeHourOffsetOpt = initShim.starttimeHourOffsetOpt();
    this.sportIdsOpt = initShim.sportIdsOpt();
    this.cityAreaIdsOpt = initShim.cityAreaIdsOpt();
    this.cityDistrictIdsOpt = initShim.cityDistrictIdsOpt();
    this.membershipOpt = initShim.membershipOpt();
    this.searchQueryOpt = initShim.searchQueryOpt();
    // Clearing the shim switches the *Opt accessors from computing through the shim to returning
    // the cached final fields. Until this line runs, an *Opt derivation that asks for another *Opt
    // value gets it computed on demand rather than reading a still-null field.
    this.initShim = null;
  }

  private static final int STAGE_UNINITIALIZED = 0;
  private static final int STAGE_INITIALIZING = -1;
  private static final int STAGE_INITIALIZED = 1;
  /**
   * Non-null only while the constructor runs; volatile so that a reader who sees null also sees
   * the *Opt fields that were assigned before it was cleared.
   */
  private transient volatile InitShim initShim = new InitShim();

  // Lazily computes the derived *Opt values once during construction and detects initializer cycles.
  private final class InitShim {
    private int starttimeHourOffsetOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<Integer> starttimeHourOffsetOpt;

    b_2<Integer> starttimeHourOffsetOpt() {
      // A stage of STAGE_INITIALIZING on entry means this attribute's derivation has reached
      // itself again through other *Opt accessors. It fails with the names of every attribute
      // still in progress instead of recursing until the stack overflows.
      if (starttimeHourOffsetOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (starttimeHourOffsetOptBuildStage == STAGE_UNINITIALIZED) {
        starttimeHourOffsetOptBuildStage = STAGE_INITIALIZING;
        // A derivation that returns null fails construction with a NullPointerException naming the
        // attribute. equalTo, hashCode and toString rely on this, because they use the *Opt fields
        // directly without null checks.
        this.starttimeHourOffsetOpt = requireNonNull(ImmutableFilter.super.starttimeHourOffsetOpt(), "starttimeHourOffsetOpt");
        starttimeHourOffsetOptBuildStage = STAGE_INITIALIZED;
      }
      return this.starttimeHourOffsetOpt;
    }

    private int sportIdsOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<List<Integer>> sportIdsOpt;

    b_2<List<Integer>> sportIdsOpt() {
      if (sportIdsOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (sportIdsOptBuildStage == STAGE_UNINITIALIZED) {
        sportIdsOptBuildStage = STAGE_INITIALIZING;
        this.sportIdsOpt = requireNonNull(ImmutableFilter.super.sportIdsOpt(), "sportIdsOpt");
        sportIdsOptBuildStage = STAGE_INITIALIZED;
      }
      return this.sportIdsOpt;
    }

    private int cityAreaIdsOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<List<Integer>> cityAreaIdsOpt;

    b_2<List<Integer>> cityAreaIdsOpt() {
      if (cityAreaIdsOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cityAreaIdsOptBuildStage == STAGE_UNINITIALIZED) {
        cityAreaIdsOptBuildStage = STAGE_INITIALIZING;
        this.cityAreaIdsOpt = requireNonNull(ImmutableFilter.super.cityAreaIdsOpt(), "cityAreaIdsOpt");
        cityAreaIdsOptBuildStage = STAGE_INITIALIZED;
      }
      return this.cityAreaIdsOpt;
    }

    private int cityDistrictIdsOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<List<Integer>> cityDistrictIdsOpt;

    b_2<List<Integer>> cityDistrictIdsOpt() {
      if (cityDistrictIdsOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (cityDistrictIdsOptBuildStage == STAGE_UNINITIALIZED) {
        cityDistrictIdsOptBuildStage = STAGE_INITIALIZING;
        this.cityDistrictIdsOpt = requireNonNull(ImmutableFilter.super.cityDistrictIdsOpt(), "cityDistrictIdsOpt");
        cityDistrictIdsOptBuildStage = STAGE_INITIALIZED;
      }
      return this.cityDistrictIdsOpt;
    }

    private int membershipOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> membershipOpt;

    b_2<String> membershipOpt() {
      if (membershipOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (membershipOptBuildStage == STAGE_UNINITIALIZED) {
        membershipOptBuildStage = STAGE_INITIALIZING;
        this.membershipOpt = requireNonNull(ImmutableFilter.super.membershipOpt(), "membershipOpt");
        membershipOptBuildStage = STAGE_INITIALIZED;
      }
      return this.membershipOpt;
    }

    private int searchQueryOptBuildStage = STAGE_UNINITIALIZED;
    private b_2<String> searchQueryOpt;

    b_2<String> searchQueryOpt() {
      if (searchQueryOptBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
      if (searchQueryOptBuildStage == STAGE_UNINITIALIZED) {
        searchQueryOptBuildStage = STAGE_INITIALIZING;
        this.searchQueryOpt = requireNonNull(ImmutableFilter.super.searchQueryOpt(), "searchQueryOpt");
        searchQueryOptBuildStage = STAGE_INITIALIZED;
      }
      return this.searchQueryOpt;
    }

    /**
     * Lists only the attributes whose stage is STAGE_INITIALIZING, which are exactly the ones on
     * the current derivation chain. For example, if sportIdsOpt needs membershipOpt and
     * membershipOpt needs sportIdsOpt, the message ends with [sportIdsOpt, membershipOpt].
     */
    private String formatInitCycleMessage() {
      List<String> attributes = new ArrayList<>();
      if (starttimeHourOffsetOptBuildStage == STAGE_INITIALIZING) attributes.add("starttimeHourOffsetOpt");
      if (sportIdsOptBuildStage == STAGE_INITIALIZING) attributes.add("sportIdsOpt");
      if (cityAreaIdsOptBuildStage == STAGE_INITIALIZING) attributes.add("cityAreaIdsOpt");
      if (cityDistrictIdsOptBuildStage == STAGE_INITIALIZING) attributes.add("cityDistrictIdsOpt");
      if (membershipOptBuildStage == STAGE_INITIALIZING) attributes.add("membershipOpt");
      if (searchQueryOptBuildStage == STAGE_INITIALIZING) attributes.add("searchQueryOpt");
      return "Cannot build Filter, attribute initializers form cycle" + attributes;
    }
  }

  /**
   * @return The value of the {@code cityId} attribute
   */
  @Override
  public int cityId() {
    return cityId;
  }

  /**
   * @return The value of the {@code year} attribute
   */
  @Override
  public int year() {
    return year;
  }

  /**
   * @return The value of the {@code month} attribute
   */
  @Override
  public int month() {
    return month;
  }

  /**
   * @return The value of the {@code day} attribute
   */
  @Override
  public int day() {
    return day;
  }

  /**
   * @return The value of the {@code starttimeHourOffset} attribute
   */
  @Override
  Integer starttimeHourOffset() {
    return starttimeHourOffset;
  }

  /**
   * @return The value of the {@code sportIds} attribute
   */
  @Override
  List<Integer> sportIds() {
    return sportIds;
  }

  /**
   * @return The value of the {@code cityAreaIds} attribute
   */
  @Override
  List<Integer> cityAreaIds() {
    return cityAreaIds;
  }

  /**
   * @return The value of the {@code cityDistrictIds} attribute
   */
  @Override
  List<Integer> cityDistrictIds() {
    return cityDistrictIds;
  }

  /**
   * @return The value of the {@code membership} attribute
   */
  @Override
  String membership() {
    return membership;
  }

  /**
   * @return The value of the {@code searchQuery} attribute
   */
  @Override
  String searchQuery() {
    return searchQuery;
  }

  /**
   * @return The value of the {@code starttimeHourOffsetOpt} attribute
   */
  @Override
  public b_2<Integer> starttimeHourOffsetOpt() {
    // The volatile field is read once into a local, so the null check and the call use the same
    // reference even if the constructor clears the field in between.
    InitShim shim = this.initShim;
    return shim != null
        ? shim.starttimeHourOffsetOpt()
        : this.starttimeHourOffsetOpt;
  }

  /**
   * @return The value of the {@code sportIdsOpt} attribute
   */
  @Override
  public b_2<List<Integer>> sportIdsOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.sportIdsOpt()
        : this.sportIdsOpt;
  }

  /**
   * @return The value of the {@code cityAreaIdsOpt} attribute
   */
  @Override
  public b_2<List<Integer>> cityAreaIdsOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cityAreaIdsOpt()
        : this.cityAreaIdsOpt;
  }

  /**
   * @return The value of the {@code cityDistrictIdsOpt} attribute
   */
  @Override
  public b_2<List<Integer>> cityDistrictIdsOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.cityDistrictIdsOpt()
        : this.cityDistrictIdsOpt;
  }

  /**
   * @return The value of the {@code membershipOpt} attribute
   */
  @Override
  public b_2<String> membershipOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.membershipOpt()
        : this.membershipOpt;
  }

  /**
   * @return The value of the {@code searchQueryOpt} attribute
   */
  @Override
  public b_2<String> searchQueryOpt() {
    InitShim shim = this.initShim;
    return shim != null
        ? shim.searchQueryOpt()
        : this.searchQueryOpt;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#cityId() cityId} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cityId
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withCityId(int value) {
    if (this.cityId == value) return this;
    return new ImmutableFilter(value, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#year() year} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for year
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withYear(int value) {
    if (this.year == value) return this;
    return new ImmutableFilter(this.cityId, value, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#month() month} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for month
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withMonth(int value) {
    if (this.month == value) return this;
    return new ImmutableFilter(this.cityId, this.year, value, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#day() day} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for day
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withDay(int value) {
    if (this.day == value) return this;
    return new ImmutableFilter(this.cityId, this.year, this.month, value, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#starttimeHourOffset() starttimeHourOffset} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for starttimeHourOffset (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withStarttimeHourOffset(Integer value) {
    // Uses the null-safe equals below, so two nulls count as equal and return this.
    if (equals(this.starttimeHourOffset, value)) return this;
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, value, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#sportIds() sportIds}.
   * If {@code null} value is passed, the attribute will be unset.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withSportIds(Iterable<Integer> elements) {
    // Only an identical reference returns this. An equal but distinct list, or a second call with
    // the same null, still builds a new instance.
    if (this.sportIds == elements) return this;
    // Passing null leaves the attribute unset, which is different from an empty list. A null
    // element is rejected with a NullPointerException named "element". No clone is needed here
    // because createSafeList always returns a fresh list or the shared empty list.
    List<Integer> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, newValue, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#sportIds() sportIds}.
   * The array is converted to an iterable of {@code Integer}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withSportIds(int... elements) {
    // A null array unsets the attribute and always returns a new instance, even when the attribute
    // is already unset.
    if (elements == null) {
      return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, null, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
    }
    ArrayList<Integer> list = new ArrayList<Integer>(elements.length);
    for (int element : elements) list.add(element);
    // The list is built here and never leaves this method, so wrapping it without a copy is enough
    // to keep it from being changed later.
    List<Integer> newValue = createUnmodifiableList(false, list);
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, newValue, this.cityAreaIds, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#cityAreaIds() cityAreaIds}.
   * If {@code null} value is passed, the attribute will be unset.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withCityAreaIds(Iterable<Integer> elements) {
    if (this.cityAreaIds == elements) return this;
    List<Integer> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, newValue, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#cityAreaIds() cityAreaIds}.
   * The array is converted to an iterable of {@code Integer}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withCityAreaIds(int... elements) {
    if (elements == null) {
      return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, null, this.cityDistrictIds, this.membership, this.searchQuery);
    }
    ArrayList<Integer> list = new ArrayList<Integer>(elements.length);
    for (int element : elements) list.add(element);
    List<Integer> newValue = createUnmodifiableList(false, list);
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, newValue, this.cityDistrictIds, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#cityDistrictIds() cityDistrictIds}.
   * If {@code null} value is passed, the attribute will be unset.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withCityDistrictIds(Iterable<Integer> elements) {
    if (this.cityDistrictIds == elements) return this;
    List<Integer> newValue = elements == null ? null : createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, newValue, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Filter#cityDistrictIds() cityDistrictIds}.
   * The array is converted to an iterable of {@code Integer}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilter withCityDistrictIds(int... elements) {
    if (elements == null) {
      return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, null, this.membership, this.searchQuery);
    }
    ArrayList<Integer> list = new ArrayList<Integer>(elements.length);
    for (int element : elements) list.add(element);
    List<Integer> newValue = createUnmodifiableList(false, list);
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, newValue, this.membership, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#membership() membership} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for membership (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withMembership(String value) {
    if (equals(this.membership, value)) return this;
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, value, this.searchQuery);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Filter#searchQuery() searchQuery} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for searchQuery (can be {@code null})
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableFilter withSearchQuery(String value) {
    if (equals(this.searchQuery, value)) return this;
    return new ImmutableFilter(this.cityId, this.year, this.month, this.day, this.starttimeHourOffset, this.sportIds, this.cityAreaIds, this.cityDistrictIds, this.membership, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFilter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFilter
        && equalTo((ImmutableFilter) another);
  }

  /**
   * The *Opt fields are compared directly. Their presence is guaranteed for any fully constructed
   * instance, because the constructor rejects null derivations.
   */
  private boolean equalTo(ImmutableFilter another) {
    return cityId == another.cityId
        && year == another.year
        && month == another.month
        && day == another.day
        && equals(starttimeHourOffset, another.starttimeHourOffset)
        && equals(sportIds, another.sportIds)
        && equals(cityAreaIds, another.cityAreaIds)
        && equals(cityDistrictIds, another.cityDistrictIds)
        && equals(membership, another.membership)
        && equals(searchQuery, another.searchQuery)
        && starttimeHourOffsetOpt.equals(another.starttimeHourOffsetOpt)
        && sportIdsOpt.equals(another.sportIdsOpt)
        && cityAreaIdsOpt.equals(another.cityAreaIdsOpt)
        && cityDistrictIdsOpt.equals(another.cityDistrictIdsOpt)
        && membershipOpt.equals(another.membershipOpt)
        && searchQueryOpt.equals(another.searchQueryOpt);
  }

  /**
   * Computes a hash code from attributes: {@code cityId}, {@code year}, {@code month}, {@code day}, {@code starttimeHourOffset}, {@code sportIds}, {@code cityAreaIds}, {@code cityDistrictIds}, {@code membership}, {@code searchQuery}, {@code starttimeHourOffsetOpt}, {@code sportIdsOpt}, {@code cityAreaIdsOpt}, {@code cityDistrictIdsOpt}, {@code membershipOpt}, {@code searchQueryOpt}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step is h = h * 33 + value, starting from 5381, and int overflow wraps silently. With
    // cityId 1 the first step gives 5381 * 33 + 1 = 177574. Changing the order of these lines
    // changes every hash value.
    int h = 5381;
    h += (h << 5) + cityId;
    h += (h << 5) + year;
    h += (h << 5) + month;
    h += (h << 5) + day;
    h += (h << 5) + hashCode(starttimeHourOffset);
    h += (h << 5) + hashCode(sportIds);
    h += (h << 5) + hashCode(cityAreaIds);
    h += (h << 5) + hashCode(cityDistrictIds);
    h += (h << 5) + hashCode(membership);
    h += (h << 5) + hashCode(searchQuery);
    h += (h << 5) + starttimeHourOffsetOpt.hashCode();
    h += (h << 5) + sportIdsOpt.hashCode();
    h += (h << 5) + cityAreaIdsOpt.hashCode();
    h += (h << 5) + cityDistrictIdsOpt.hashCode();
    h += (h << 5) + membershipOpt.hashCode();
    h += (h << 5) + searchQueryOpt.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Filter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Filter{"
        + "cityId=" + cityId
        + ", year=" + year
        + ", month=" + month
        + ", day=" + day
        + ", starttimeHourOffset=" + starttimeHourOffset
        + ", sportIds=" + sportIds
        + ", cityAreaIds=" + cityAreaIds
        + ", cityDistrictIds=" + cityDistrictIds
        + ", membership=" + membership
        + ", searchQuery=" + searchQuery
        + ", starttimeHourOffsetOpt=" + starttimeHourOffsetOpt
        + ", sportIdsOpt=" + sportIdsOpt
        + ", cityAreaIdsOpt=" + cityAreaIdsOpt
        + ", cityDistrictIdsOpt=" + cityDistrictIdsOpt
        + ", membershipOpt=" + membershipOpt
        + ", searchQueryOpt=" + searchQueryOpt
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Filter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Filter instance
   */
  public static ImmutableFilter copyOf(Filter instance) {
    // An instance that is already an ImmutableFilter is returned as it is, without a copy. A null
    // argument fails inside Builder.from with a NullPointerException named "instance".
    if (instance instanceof ImmutableFilter) {
      return (ImmutableFilter) instance;
    }
    return ImmutableFilter.builder()
        .from(instance)
        .build();
  }

  /**
   * Null-safe. Two nulls are equal, and a null never equals a non-null value.
   */
  private static boolean equals(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  private static int hashCode(Object value) {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * With skipNulls set, nulls are dropped before the checkNulls test is reached, so null elements
   * are only rejected when skipNulls is false. An empty Collection returns the shared immutable
   * empty list without iterating. Any other Iterable is always walked, even if it turns out to be
   * empty.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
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
   * Results with zero or one element never depend on the source list. With clone false and two or
   * more elements, the returned view wraps the caller's list, so that list must not change
   * afterwards. The Builder passes true because it keeps its own lists and may still be modified.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Trimming drops the spare capacity of a list that will never grow again.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  private static <T> T requireNonNull(T instance, String name) {
    if (instance == null) {
      throw new NullPointerException(name);
    }
    return instance;
  }

  /**
   * Creates a builder for {@link ImmutableFilter ImmutableFilter}.
   * @return A new ImmutableFilter builder
   */
  public static ImmutableFilter.Builder builder() {
    return new ImmutableFilter.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilter ImmutableFilter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  public static final class Builder {
    private static final long INIT_BIT_CITY_ID = 0x1L;
    private static final long INIT_BIT_YEAR = 0x2L;
    private static final long INIT_BIT_MONTH = 0x4L;
    private static final long INIT_BIT_DAY = 0x8L;
    /**
     * Starts with all four required bits set (0x1 | 0x2 | 0x4 | 0x8 = 0xf). Each required setter
     * clears its own bit, and build succeeds only when the value reaches 0. For example, after
     * only cityId and year are set, initBits is 0xc, and the message names month and day.
     */
    private long initBits = 0xfL;

    private int cityId;
    private int year;
    private int month;
    private int day;
    private Integer starttimeHourOffset;
    private List<Integer> sportIds = null;
    private List<Integer> cityAreaIds = null;
    private List<Integer> cityDistrictIds = null;
    private String membership;
    private String searchQuery;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Filter} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Filter instance) {
      // Null optional values in the source leave the builder's current values untouched. List
      // attributes are appended, not replaced, so calling from twice duplicates their elements. A
      // source with an empty list turns an unset list into a set but empty one.
      requireNonNull(instance, "instance");
      cityId(instance.cityId());
      year(instance.year());
      month(instance.month());
      day(instance.day());
      Integer starttimeHourOffsetValue = instance.starttimeHourOffset();
      if (starttimeHourOffsetValue != null) {
        starttimeHourOffset(starttimeHourOffsetValue);
      }
      List<Integer> sportIdsValue = instance.sportIds();
      if (sportIdsValue != null) {
        addAllSportIds(sportIdsValue);
      }
      List<Integer> cityAreaIdsValue = instance.cityAreaIds();
      if (cityAreaIdsValue != null) {
        addAllCityAreaIds(cityAreaIdsValue);
      }
      List<Integer> cityDistrictIdsValue = instance.cityDistrictIds();
      if (cityDistrictIdsValue != null) {
        addAllCityDistrictIds(cityDistrictIdsValue);
      }
      String membershipValue = instance.membership();
      if (membershipValue != null) {
        membership(membershipValue);
      }
      String searchQueryValue = instance.searchQuery();
      if (searchQueryValue != null) {
        searchQuery(searchQueryValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#cityId() cityId} attribute.
     * @param cityId The value for cityId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cityId(int cityId) {
      this.cityId = cityId;
      // Calling a setter again keeps the bit cleared. Only the last value is kept.
      initBits &= ~INIT_BIT_CITY_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#year() year} attribute.
     * @param year The value for year 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder year(int year) {
      this.year = year;
      initBits &= ~INIT_BIT_YEAR;
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#month() month} attribute.
     * @param month The value for month 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder month(int month) {
      this.month = month;
      initBits &= ~INIT_BIT_MONTH;
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#day() day} attribute.
     * @param day The value for day 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder day(int day) {
      this.day = day;
      initBits &= ~INIT_BIT_DAY;
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#starttimeHourOffset() starttimeHourOffset} attribute.
     * @param starttimeHourOffset The value for starttimeHourOffset (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder starttimeHourOffset(Integer starttimeHourOffset) {
      this.starttimeHourOffset = starttimeHourOffset;
      return this;
    }

    /**
     * Adds one element to {@link Filter#sportIds() sportIds} list.
     * @param element A sportIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSportIds(int element) {
      // Adding to an unset list first creates it, so after any add the attribute is set even if no
      // element arrived.
      if (this.sportIds == null) {
        this.sportIds = new ArrayList<Integer>();
      }
      this.sportIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Filter#sportIds() sportIds} list.
     * @param elements An array of sportIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSportIds(int... elements) {
      if (this.sportIds == null) {
        this.sportIds = new ArrayList<Integer>();
      }
      // A null array fails here with the NullPointerException that the enhanced for loop throws.
      for (int element : elements) {
        this.sportIds.add(element);
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Filter#sportIds() sportIds} list.
     * @param elements An iterable of sportIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder sportIds(Iterable<Integer> elements) {
      // Null unsets the attribute. Any other value discards earlier elements, including ones added
      // through addSportIds or from.
      if (elements == null) {
        this.sportIds = null;
        return this;
      }
      this.sportIds = new ArrayList<Integer>();
      return addAllSportIds(elements);
    }

    /**
     * Adds elements to {@link Filter#sportIds() sportIds} list.
     * @param elements An iterable of sportIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllSportIds(Iterable<Integer> elements) {
      // The message names the element even though it is the iterable itself that is null here.
      requireNonNull(elements, "sportIds element");
      if (this.sportIds == null) {
        this.sportIds = new ArrayList<Integer>();
      }
      // Each element is unboxed to int as it is read, so the later requireNonNull only ever sees a
      // boxed non-null value.
      for (int element : elements) {
        this.sportIds.add(requireNonNull(element, "sportIds element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Filter#cityAreaIds() cityAreaIds} list.
     * @param element A cityAreaIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCityAreaIds(int element) {
      if (this.cityAreaIds == null) {
        this.cityAreaIds = new ArrayList<Integer>();
      }
      this.cityAreaIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Filter#cityAreaIds() cityAreaIds} list.
     * @param elements An array of cityAreaIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCityAreaIds(int... elements) {
      if (this.cityAreaIds == null) {
        this.cityAreaIds = new ArrayList<Integer>();
      }
      for (int element : elements) {
        this.cityAreaIds.add(element);
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Filter#cityAreaIds() cityAreaIds} list.
     * @param elements An iterable of cityAreaIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cityAreaIds(Iterable<Integer> elements) {
      if (elements == null) {
        this.cityAreaIds = null;
        return this;
      }
      this.cityAreaIds = new ArrayList<Integer>();
      return addAllCityAreaIds(elements);
    }

    /**
     * Adds elements to {@link Filter#cityAreaIds() cityAreaIds} list.
     * @param elements An iterable of cityAreaIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllCityAreaIds(Iterable<Integer> elements) {
      requireNonNull(elements, "cityAreaIds element");
      if (this.cityAreaIds == null) {
        this.cityAreaIds = new ArrayList<Integer>();
      }
      for (int element : elements) {
        this.cityAreaIds.add(requireNonNull(element, "cityAreaIds element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Filter#cityDistrictIds() cityDistrictIds} list.
     * @param element A cityDistrictIds element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCityDistrictIds(int element) {
      if (this.cityDistrictIds == null) {
        this.cityDistrictIds = new ArrayList<Integer>();
      }
      this.cityDistrictIds.add(element);
      return this;
    }

    /**
     * Adds elements to {@link Filter#cityDistrictIds() cityDistrictIds} list.
     * @param elements An array of cityDistrictIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addCityDistrictIds(int... elements) {
      if (this.cityDistrictIds == null) {
        this.cityDistrictIds = new ArrayList<Integer>();
      }
      for (int element : elements) {
        this.cityDistrictIds.add(element);
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Filter#cityDistrictIds() cityDistrictIds} list.
     * @param elements An iterable of cityDistrictIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder cityDistrictIds(Iterable<Integer> elements) {
      if (elements == null) {
        this.cityDistrictIds = null;
        return this;
      }
      this.cityDistrictIds = new ArrayList<Integer>();
      return addAllCityDistrictIds(elements);
    }

    /**
     * Adds elements to {@link Filter#cityDistrictIds() cityDistrictIds} list.
     * @param elements An iterable of cityDistrictIds elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllCityDistrictIds(Iterable<Integer> elements) {
      requireNonNull(elements, "cityDistrictIds element");
      if (this.cityDistrictIds == null) {
        this.cityDistrictIds = new ArrayList<Integer>();
      }
      for (int element : elements) {
        this.cityDistrictIds.add(requireNonNull(element, "cityDistrictIds element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#membership() membership} attribute.
     * @param membership The value for membership (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder membership(String membership) {
      this.membership = membership;
      return this;
    }

    /**
     * Initializes the value for the {@link Filter#searchQuery() searchQuery} attribute.
     * @param searchQuery The value for searchQuery (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder searchQuery(String searchQuery) {
      this.searchQuery = searchQuery;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilter ImmutableFilter}.
     * @return An immutable instance of Filter
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableFilter build() {
      // Only the four int attributes are required. Everything else may stay null or unset.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Lists are copied on the way out, so the builder can keep being changed or reused without
      // affecting instances it has already built. An unset list stays null rather than becoming
      // empty.
      return new ImmutableFilter(
          cityId,
          year,
          month,
          day,
          starttimeHourOffset,
          sportIds == null ? null : createUnmodifiableList(true, sportIds),
          cityAreaIds == null ? null : createUnmodifiableList(true, cityAreaIds),
          cityDistrictIds == null ? null : createUnmodifiableList(true, cityDistrictIds),
          membership,
          searchQuery);
    }

    /**
     * Bits are tested in a fixed order, so missing names always appear as cityId, year, month,
     * day.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_CITY_ID) != 0) attributes.add("cityId");
      if ((initBits & INIT_BIT_YEAR) != 0) attributes.add("year");
      if ((initBits & INIT_BIT_MONTH) != 0) attributes.add("month");
      if ((initBits & INIT_BIT_DAY) != 0) attributes.add("day");
      return "Cannot build Filter, some of required attributes are not set " + attributes;
    }
  }
}
