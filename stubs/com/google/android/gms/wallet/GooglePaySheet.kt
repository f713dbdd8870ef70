// Stand-in for Google Pay's payment sheet and the cards on the device's Google account (Play services), which can't be
// had here: the account holds no card (unpaid), so Google Pay is not ready and gives no payment data, unless a test's
// own call (addCard) puts one on it. A payment data request for a card opens the sheet (an activity started for the
// request's result code, carrying the payment data it would give): the passenger pays (RESULT_OK hands the data back)
// or closes it (RESULT_CANCELED).
package com.google.android.gms.wallet

import org.json.JSONObject
import java.util.UUID

object GooglePaySheet {

    const val ACTION_LOAD_PAYMENT_DATA = "com.google.android.gms.wallet.LOAD_PAYMENT_DATA"

    /** The card on the device's Google account: its network and last digits, or null. */
    @Volatile
    var card: Pair<String, String>? = null
        private set

    fun addCard(network: String, last4: String) {
        card = network to last4
    }

    fun removeCard() {
        card = null
    }

    /**
     * What the sheet gives for [request] with the account's card: the card's details and a token for the payment
     * gateway that the request's tokenization names (the gateway turns it into a payment method); null without a card.
     */
    fun paymentData(request: PaymentDataRequest): PaymentData? {
        val (network, last4) = card ?: return null
        val method = JSONObject(request.json).getJSONArray("allowedPaymentMethods").getJSONObject(0)
        val gateway = method.optJSONObject("tokenizationSpecification")?.optJSONObject("parameters")?.optString("gateway")
        val token = JSONObject().put("id", "tok_${gateway}_${UUID.randomUUID().toString().replace("-", "").take(16)}")
            .put("card", JSONObject().put("brand", network).put("last4", last4))
        return PaymentData.fromJson(
            JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0).put(
                "paymentMethodData", JSONObject().put("type", "CARD").put("description", "$network •••• $last4")
                    .put("info", JSONObject().put("cardNetwork", network).put("cardDetails", last4))
                    .put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString()))
            ).toString()
        )
    }
}
