/*
 * Contract for the pairing screen. It joins NavigationEventHandler and PairingNavigator, adding
 * dialog, progress, error and message display, favourite and card saving, and pairing info.
 * Suspend callbacks signal booking confirmation, finalization dismissal and payment authorization
 * dismissal.
 */
package app.navigation2

import app.events.Action
import app.navigators.PairingNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard

interface PairingScreen : NavigationEventHandler, PairingNavigator {

    fun finish()

    fun handleEvent(event: Action.CreateFavourite)

    fun dismissDialog()

    fun showError()

    suspend fun onBookingConfirmed()

    fun navigateBack(): Unit?

    fun saveFavourite(favourite: DomainFavourite)

    fun clearSelection()

    fun hideKeyboard()

    fun refresh(): Unit?

    fun showMessage(title: String?, description: String?)

    fun saveCard(card: DomainCard)

    fun showProgress()

    suspend fun onDismissFinalization()

    fun hideProgress()

    /**
     * Shows the given DomainPairingInfo together with a display name.
     */
    fun showPairingInfo(config: DomainPairingInfo, name: String)

    suspend fun onPaymentAuthorizationDismissed()
}
