/*
 * Contract for loading recent items as an Outcome-wrapped favourites response.
 */
package recentitems

import model.FavouritesResponse
import result.Outcome

interface RecentItemsUseCase {
    suspend fun getRecentItems(): Outcome<FavouritesResponse>
}
