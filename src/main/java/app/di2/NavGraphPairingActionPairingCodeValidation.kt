/*
 * Navigation action to the pairing code validation destination, carrying pairing info and the
 * pairing intent id. The info goes through the Parcelable-or-Serializable test while the id is a
 * plain string, so the Bundle ends up with two keys.
 */
package app.di2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.fleetcars.R
import java.io.Serializable

data class NavGraphPairingActionPairingCodeValidation(
    val pairingInfo: DomainPairingInfo,
    val pairingIntentId: String
) : NavDirections {
    override val actionId = R.id.nav_graph_pairing_action_pairing_code_validation
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
                result.putParcelable("pairingInfo", this.pairingInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
                result.putSerializable("pairingInfo", this.pairingInfo as Serializable)
            } else {
                throw UnsupportedOperationException(DomainPairingInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The id is written only after pairingInfo passes its check, so a throw above leaves
            // no Bundle at all.
            result.putString("pairingIntentId", this.pairingIntentId)
            return result
        }
}
