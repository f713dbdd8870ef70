// Stand-in for Google Pay in Play services (com.google.android.gms:play-services-wallet), which the
// registry does not serve: only the members this app calls.
package com.google.android.gms.wallet

class PaymentData private constructor(val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(json)
    }
}
