/*
 * Suspending query lookup giving autocomplete rows, optionally with recents, as an Outcome.
 */
package app.address2

import result.Outcome

interface AddressAutoCompleteRepository {

	suspend fun fetchAutoCompleteItems(
		query: String,
		includeRecents: Boolean
	): Outcome<AddressAutoCompleteItems>
}
