package recentitems

import app.favourites5.FavouritesApi
import favourites.FavouritesNetworkDataSource
import response.FavouritesResponse
import result.Outcome

class RecentItemsUseCaseImpl(
    remoteDataSource: FavouritesApi
) : RecentItemsUseCase {

    private val remoteDataSource: FavouritesNetworkDataSource = remoteDataSource

    override suspend fun getRecentItems(): Outcome<FavouritesResponse> {
        //TODO: Do we need to filter out recentItems by order type
        return remoteDataSource.removeFavourite(10)
    }
}
