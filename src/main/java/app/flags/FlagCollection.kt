/*
 * A constant holder whose only member, baseSize, is zero.
 */
package app.flags

object FlagCollection {
    const val baseSize: Int = 0
}
