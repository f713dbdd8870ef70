package app.navigators

/** The pair-pay steps that the pairing screens' view models move on to. */
interface PairingNavigator {

    fun end()

    suspend fun onPairingInfoSelectionDismissed()

    fun goToFinalization()

    fun dismissPaymentSelector()
}
