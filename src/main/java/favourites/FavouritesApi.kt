/*
 * Declares the Retrofit suspend calls for the current user's favourites: a paged fetch, plus
 * create, edit and delete by id. Each returns a Retrofit Response so callers can check the status;
 * the three changing calls declare a Void body, so only the status carries meaning.
 */
package favourites

import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouritesApi {
    /**
     * Paging is sent as query parameters, e.g. page 0 with maxPerPage 20 becomes
     * "?page=0&maxPerPage=20".
     */
    @GET("/v1/favorites/me")
    suspend fun fetchFavourites(@Query("page") page: Int, @Query(
        "maxPerPage"
    ) maxPerPage: Int): Response<FetchFavouritesResponse>

    @DELETE("/v1/favorites/{id}")
    suspend fun deleteFavourite(@Path("id") favouriteId: String): Response<Void>

    /**
     * PATCH sends the request body against the favourite named by the path id.
     */
    @PATCH("/v1/favorites/{id}")
    suspend fun editFavourite(@Path("id") favouriteId: String, @Body favouriteRequestBody: FavouriteRequestBody): Response<Void>

    @POST("/v1/favorites")
    suspend fun createFavourite(@Body favouriteRequestBody: FavouriteRequestBody): Response<Void>
}
