/*
 * Transformer that returns its input unchanged; all instances are equal and hash to 0.
 */
package model.transform

public class IdentityTransformer<T> : Transformer<T> {
    override fun transform(event: T): T = event

    override fun equals(other: Any?): Boolean = other is IdentityTransformer<*>

    override fun hashCode(): Int = 0
}
