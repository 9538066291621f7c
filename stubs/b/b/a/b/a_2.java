package b.b.a.b;

/**
 * Stand-in for the unidentified Option library's one-argument function type (not served by any
 * registry): what {@link b.b.a.c.b_2#a(a_2)} maps a present value with.
 */
public interface a_2<T, R> {
    R a(T value);
}
