/*
 * Account kinds, which Gson writes and reads as lowercase personal or business.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentAccountType {
    @SerializedName("personal")
    PERSONAL,

    @SerializedName("business")
    BUSINESS;
}
