/*
 * Interface whose type parameter is bounded by itself, so each implementer names its own type.
 */
package generics;

public interface SelfTyped<T extends SelfTyped<T>> { }
