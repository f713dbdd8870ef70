package recentitems

import favourites.FavouritesNetworkDataSource
import model.FavouritesResponse
import result.Outcome

class RecentItemsUseCaseImpl(
    remoteDataSource: FavouritesNetworkDataSource
) : RecentItemsUseCase {

    private val remoteDataSource: FavouritesNetworkDataSource = remoteDataSource

    override suspend fun getRecentItems(): Outcome<FavouritesResponse> {
        //TODO: Do we need to filter out recentItems by order type
        return remoteDataSource.fetchFavourites(10)
    }
}
