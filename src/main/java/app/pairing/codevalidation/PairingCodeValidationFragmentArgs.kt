/*
 * Typed navigation arguments holding a DomainPairingInfo and a pairingIntentId string. fromBundle
 * rebuilds them from a Bundle. Both keys are required, and a missing key or a null value throws
 * IllegalArgumentException. pairingInfo is checked first, so when both arguments are bad, its
 * error is the one reported.
 */
package app.pairing.codevalidation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

data class PairingCodeValidationFragmentArgs(
    public val pairingInfo: DomainPairingInfo,
    public val pairingIntentId: String,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            // Sets the class loader before any read so that the stored DomainPairingInfo can be
            // rebuilt with this class's loader.
            bundle.setClassLoader(PairingCodeValidationFragmentArgs::class.java.getClassLoader())
            val pairingInfoArg: DomainPairingInfo
            if (bundle.containsKey("pairingInfo")) {
                // Inspects the class, not the stored data, so for a given DomainPairingInfo type
                // this throws either on every call or on none.
                if (!Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java)
                    && !Serializable::class.java.isAssignableFrom(
                        DomainPairingInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        DomainPairingInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Untyped get followed by a nullable cast. A stored value of another type throws
                // ClassCastException here, not IllegalArgumentException.
                val pairingInfo = bundle["pairingInfo"] as DomainPairingInfo?
                if (pairingInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"pairingInfo\" is marked as non-null but was passed a null value."
                    )
                }
                pairingInfoArg = pairingInfo
            } else {
                throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("pairingIntentId")) {
                throw IllegalArgumentException(
                    "Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue"
                )
            } else {
                // getString returns null both for an explicit null and for a non-String value, so
                // either case ends in the non-null error below.
                val pairingIntentId = bundle.getString("pairingIntentId")
                if (pairingIntentId == null) {
                    throw IllegalArgumentException(
                        "Argument \"pairingIntentId\" is marked as non-null but was passed a null value."
                    )
                } else {
                    return PairingCodeValidationFragmentArgs(pairingInfoArg, pairingIntentId)
                }
            }
        }

    }
}
