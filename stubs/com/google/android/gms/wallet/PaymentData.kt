// Stand-in for Google Pay in Play services (com.google.android.gms:play-services-wallet), which the
// registry does not serve: only the members this app calls.
package com.google.android.gms.wallet

class PaymentData private constructor(val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(json)

        /** The payment data a Google Pay sheet's result intent carries (its JSON, under the class's name), or null. */
        @JvmStatic
        fun getFromIntent(intent: android.content.Intent): PaymentData? =
            intent.getStringExtra(PaymentData::class.java.name)?.let { PaymentData(it) }
    }
}
