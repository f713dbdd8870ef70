/*
 * Common shape of every form field: an id plus an optional current value.
 */
package domain2

sealed interface DomainField {
    val id: String
    val value: String?
}
