/*
 * Single-method predicate over a nullable string and a nullable float, usable as a lambda.
 */
package app.matching

fun interface StringFloatMatcher {
    fun matches(value: String?, float: Float?): Boolean
}
