/*
 * Retrofit interface with a single suspend GET that takes an offer type and trip coordinates and
 * returns the raw Response around OffersResponse.
 */
package app.offer.network

import com.belronex.core.data.model.offer.OfferType
import com.belronex.core.data.model.offer.OffersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferEtaService {

    /**
     * Null id arguments are dropped from the query string, and non-2xx statuses arrive in the
     * Response instead of being thrown.
     */
    @GET("v4/offersEta/{offerType}")
    suspend fun fetchEta(@Path("offerType") offerType: OfferType,
                         @Query("pickupLatitude") pickupLatitude: Double,
                         @Query("pickupLongitude") pickupLongitude: Double,
                         @Query("destinationLatitude") destinationLatitude: Double,
                         @Query("destinationLongitude") destinationLongitude: Double,
                         @Query("businessAccountId") businessAccountId: String?,
                         @Query("pickupDispatchAddressId") pickupDispatchAddressId: String?,
                         @Query("destinationDispatchAddressId") destinationDispatchAddressId: String?,
                         @Query("lang") lang: String): Response<OffersResponse>

}
