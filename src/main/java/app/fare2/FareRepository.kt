/*
 * Suspending contract for fetching a Fare for an account, given a request body, an optional
 * payment method type and a list of selected dynamic type strings.
 */
package app.fare2

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.fare.FetchFareRequestBody
import fare2.Fare
import result.Outcome

interface FareRepository {

    suspend fun fetchFare(
        requestBody: FetchFareRequestBody,
        accountId: String,
        paymentMethodTypeV2: PaymentMethodTypeV2?,
        selectedDynamicTypes: List<String>
    ): Outcome<Fare>
}
