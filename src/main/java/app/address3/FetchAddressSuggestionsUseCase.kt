package app.address3

import app.address.DomainAddressSuggestionList
import result.Outcome

/*
 * Fetches address suggestions for the given query.
 */
internal interface FetchAddressSuggestionsUseCase {
    suspend fun fetchAddressSuggestions(data: String, countryCode: String): Outcome<DomainAddressSuggestionList>
}
