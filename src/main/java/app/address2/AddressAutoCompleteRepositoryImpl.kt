/*
 * A non-blank query is answered from the suggestions use case alone, with the country code fetched
 * at call time. A blank query builds the list from favourites and, when asked, recents, each
 * requested with MAX_ITEMS. Any failed fetch returns its error and drops the items already
 * gathered.
 */
package app.address2

import app.address3.FetchAddressSuggestionsUseCase
import app.offer.contract.OfferCouponFetcher
import autocomplete.AutoCompleteHeaderType
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import datasource.FavouritesDataSource
import result.Outcome

/**
 * The items of the address search list: for a typed query the passenger API's matching addresses; before any
 * query the passenger's favourite places (home and work, or an offer to add them), then the recent addresses.
 */
internal class AddressAutoCompleteRepositoryImpl(
    private val suggestions: FetchAddressSuggestionsUseCase,
    private val recents: OfferCouponFetcher,
    private val favourites: FavouritesDataSource,
    private val countryCode: suspend () -> String,
) : AddressAutoCompleteRepository {

    override suspend fun fetchAutoCompleteItems(query: String, includeRecents: Boolean): Outcome<AddressAutoCompleteItems> {
        // Blank or whitespace-only queries fall through to the favourites list.
        if (query.isNotBlank()) {
            return when (val result = suggestions.fetchAddressSuggestions(query, countryCode())) {
                is Outcome.SuccessOutcome -> {
                    val found = result.data.suggestions.map { AddressAutoCompleteSuggestion(it.id, it.address) }
                    // The header is added only when something matched, so zero matches give an
                    // empty list rather than a lone header.
                    val header = listOf(AddressAutoCompleteHeader(type = AutoCompleteHeaderType.SUGGESTIONS)).takeIf { found.isNotEmpty() }
                    Outcome.SuccessOutcome(AddressAutoCompleteItems(header.orEmpty() + found, result.data.source))
                }
                is Outcome.ErrorOutcome -> result
            }
        }
        val items = ArrayList<AddressAutoCompleteItem>()
        when (val result = favourites.fetchFavourites(MAX_ITEMS)) {
            is Outcome.SuccessOutcome -> {
                // On success the favourites header is always added, and home and work each take a
                // slot as the favourite or an add prompt, so the list holds at least three items.
                items.add(AddressAutoCompleteHeader(type = AutoCompleteHeaderType.FAVOURITES))
                items.add(result.data.home?.let { AddressAutoCompleteFavourite(it.id, it) } ?: AddressAutoCompleteAddFavourite(type = DomainFavouriteType.HOME))
                items.add(result.data.work?.let { AddressAutoCompleteFavourite(it.id, it) } ?: AddressAutoCompleteAddFavourite(type = DomainFavouriteType.WORK))
                result.data.customs.forEach { items.add(AddressAutoCompleteFavourite(it.id, it)) }
            }
            is Outcome.ErrorOutcome -> return result
        }
        // Recents add a header only when there are any; an empty recents list adds nothing.
        if (includeRecents) {
            when (val result = recents.fetchCouponsForOffer(MAX_ITEMS)) {
                is Outcome.SuccessOutcome -> if (result.data.recents.isNotEmpty()) {
                    items.add(AddressAutoCompleteHeader(type = AutoCompleteHeaderType.RECENTS))
                    result.data.recents.forEach { items.add(AddressAutoCompleteRecent(it.id, it)) }
                }
                is Outcome.ErrorOutcome -> return result
            }
        }
        // The source is null here, since this list does not come from a search.
        return Outcome.SuccessOutcome(AddressAutoCompleteItems(items, null))
    }

    private companion object {
        const val MAX_ITEMS = 10
    }
}
