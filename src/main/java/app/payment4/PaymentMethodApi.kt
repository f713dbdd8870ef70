package app.payment4

import com.belronex.core.data.model.payment.PaymentMethodV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Declares a Retrofit GET that returns the raw Response of payment methods, sending the provider
 * name as a query parameter.
 */
interface PaymentMethodApi {

    @GET("v2/payment/methods/me")
    suspend fun fetchPaymentMethods(
        @Query(value = "paymentProviderName") paymentProviderName: String
    ) : Response<List<PaymentMethodV2>>
}
