/*
 * Retrofit interface: one suspending GET on v1/messages, with the language sent as a query
 * parameter.
 */
package remote

import com.belronex.core.data.model.nordalia.RallaNor
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PassengerMessagesService {
    @GET("v1/messages")
    suspend fun getMessages(
        @Query("language") language: String
    ): Response<List<RallaNor>>
}
