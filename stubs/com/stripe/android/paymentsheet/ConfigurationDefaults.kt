// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// the configuration's defaults that this app passes on.
package com.stripe.android.paymentsheet

object ConfigurationDefaults {
    val billingDetails = PaymentSheet.BillingDetails()
    val billingDetailsCollection = PaymentSheet.BillingDetailsCollectionConfiguration()
    val preferredNetworks: List<Any> = emptyList()
    val paymentMethodOrder: List<String> = emptyList()
    val externalPaymentMethods: List<String> = emptyList()
    val cardBrandAcceptance: PaymentSheet.CardBrandAcceptance = PaymentSheet.CardBrandAcceptance.All
}
