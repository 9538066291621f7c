package b.b.a.c;

import java.io.Serializable;

/**
 * Stand-in for the unidentified Option library's Option type (not served by any registry): a value
 * that is either present or absent, with the members the app calls under their short names.
 */
public final class b_2<T> implements Serializable {

    private static final b_2<?> NONE = new b_2<>(null);

    private final T value;

    private b_2(T value) {
        this.value = value;
    }

    /** ofNullable: absent for null. */
    public static <T> b_2<T> b(T value) {
        return value == null ? b_2.<T>d() : new b_2<>(value);
    }

    /** of: a present, non-null value. */
    public static <T> b_2<T> c(T value) {
        if (value == null) throw new NullPointerException("value");
        return new b_2<>(value);
    }

    /** none. */
    @SuppressWarnings("unchecked")
    public static <T> b_2<T> d() {
        return (b_2<T>) NONE;
    }

    /** isPresent. */
    public boolean b() {
        return value != null;
    }

    /** get: throws when absent. */
    public T a() {
        if (value == null) throw new IllegalStateException("value is absent");
        return value;
    }

    /** orNull. */
    public T c() {
        return value;
    }

    /** getOrElse. */
    public T a(T other) {
        return value != null ? value : other;
    }

    /** map. */
    public <R> b_2<R> a(b.b.a.b.a_2<? super T, ? extends R> function) {
        return value != null ? b_2.<R>b(function.a(value)) : b_2.<R>d();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && java.util.Objects.equals(value, ((b_2<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null ? "Some(" + value + ")" : "None";
    }

    private Object readResolve() {
        return value == null ? NONE : this;
    }
}
