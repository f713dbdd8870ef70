/*
 * Holds the card settings shared by Google Pay requests and builds the allowedPaymentMethods array
 * from them. Both the readiness check and the payment data request call buildCardPaymentData, so
 * they use the same networks and auth methods.
 */
package app.payment4

import org.json.JSONArray
import org.json.JSONObject

object GooglePayConfig {

    /**
     * These arrays are single shared instances, and each built request holds references to these
     * same objects.
     */
    val allowedAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")

    /**
     * The allowed payment methods of a Google Pay request: cards of the allowed networks, with the
     * billing address and tokenization settings given.
     */
    fun buildCardPaymentData(
        billingAddressRequired: Boolean?,
        billingAddressParameters: JSONObject?,
        tokenizationSpecification: JSONObject?
    ): JSONArray {
        val cardPaymentMethod = JSONObject().apply {
            put("type", "CARD")
            put(
                "parameters",
                JSONObject().apply {
                    put("allowedAuthMethods", allowedAuthMethods)
                    put("allowedCardNetworks", allowedCardNetworks)
                    // A null argument leaves its key out instead of writing a JSON null. The
                    // readiness check passes null for all three.
                    if (billingAddressRequired != null)
                        put("billingAddressRequired", billingAddressRequired)
                    if (billingAddressParameters != null)
                        put("billingAddressParameters", billingAddressParameters)
                }
            )
            if (tokenizationSpecification != null)
                put("tokenizationSpecification", tokenizationSpecification)
        }
        return JSONArray().put(cardPaymentMethod)
    }
}
