/*
 * Maps an event to another value of the same type.
 */
package model.transform

public interface Transformer<T> {
    public fun transform(event: T): T
}
