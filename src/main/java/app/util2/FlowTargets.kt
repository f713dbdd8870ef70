package app.util2

import app.navigation2.Flow

/**
 * The activity flows that the navigators start through [app.navigation2.FlowLauncher].
 */
object FlowTargets {

    private const val SCREENS = "com.belronex.passengerapp.presentation.screens"
    private const val LAUNCHER = "$SCREENS.launcher.LauncherActivity"

    /** The app's start flow, on top of what is shown. */
    @JvmField
    val DEFAULT = Flow(LAUNCHER, clearTop = true)

    @JvmField
    val standard = DEFAULT

    @JvmField
    val target = DEFAULT

    /** Back to the start flow after pairing, over the screens in between. */
    @JvmField
    val TARGET = DEFAULT

    /** The start flow in a fresh task, skipping the screens before it. */
    @JvmField
    val SKIP_HOME = Flow(LAUNCHER, clearTop = true, clearTask = true)

    @JvmField
    val newTask = SKIP_HOME

    /** Where onboarding goes once every step is done. */
    @JvmField
    val DESTINATION = SKIP_HOME

    /** Signed out: the login flow in a fresh task. */
    @JvmField
    val EXIT_FLOW = Flow("$SCREENS.login.LoginActivity", clearTop = true, clearTask = true)

    /** The onboarding steps. */
    @JvmField
    val ONBOARDING = Flow("$SCREENS.onboarding.OnboardingActivity", clearTop = true)

    /**
     * The flow SecondaryFlowStarter opens: every caller (the booking, delivery, pairing and history coordinators'
     * goToCreateFavourite) hands it the create-favourite action, which the add-favourite flow handles.
     */
    @JvmField
    val SECONDARY_FLOW = Flow("$SCREENS.favourites.presentation.AddFavouriteFlowActivity")

    fun getPayments(): Flow = Flow("$SCREENS.payments.presentation.ManagePaymentMethodsFlowActivity")

    fun getPrebookingDetails(): Flow = Flow("$SCREENS.history.presentation.HistoryActivity")

    /** The booking map, the app's main screen (the launcher's destination once the user is signed in and onboarded). */
    @JvmField
    val BOOKING = Flow("$SCREENS.bookingactivity.BookingActivity", clearTop = true, clearTask = true)

    /** Adding a favourite place (AddFavouriteNavigator handles the create-favourite action). */
    @JvmField
    val ADD_FAVOURITE = SECONDARY_FLOW

    /** Managing favourite places (ManageFavouritesNavigator opens a favourite's edit screen for the edit action). */
    @JvmField
    val MANAGE_FAVOURITES = Flow("$SCREENS.favourites.presentation.ManageFavouritesFlowActivity")
}
