/*
 * Retrofit declarations for the payment endpoints: removing and adding saved payment methods and
 * confirming a booking's payment. Each returns the raw Response, so callers check the HTTP status
 * themselves.
 */
package app.payment4

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

    @HTTP(method = "DELETE", path = "v1/payment/methods/{paymentMethodId}", hasBody = true)
    suspend fun deletePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<Void>

    @POST("v1/payment/methods")
    suspend fun addPaymentMethod(
        @Body paymentMethodRequestBody: PaymentMethodRequestBody
    ): Response<PaymentMethodSetupResponse>

    @POST("v1/bookings/{bookingId}/confirm-payment")
    suspend fun confirmBookingPayment(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<Void>
}
