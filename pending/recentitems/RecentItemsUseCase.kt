package recentitems

import response.FavouritesResponse
import result.Outcome

interface RecentItemsUseCase {
    suspend fun getRecentItems(): Outcome<FavouritesResponse>
}
