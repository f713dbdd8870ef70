/*
 * The two payment providers, each read by Gson from its JSON string.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentProvider {
    @SerializedName("stripe")
    STRIPE,

    @SerializedName("dispatchInvoice")
    DISPATCH_INVOICE;
}
