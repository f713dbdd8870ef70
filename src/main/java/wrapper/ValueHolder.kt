/*
 * Mutable box for one value of type T, exposed as a plain JVM field.
 */
package wrapper

class ValueHolder<T>(@JvmField var value: T)
