/*
 * Sealed common type of autocomplete rows, each exposing a nullable id.
 */
package app.address2

sealed interface AddressAutoCompleteItem {

	val id: String?
}
