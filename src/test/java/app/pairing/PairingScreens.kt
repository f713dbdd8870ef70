/*
 * Shared helpers for the pairing tests. They seed sign-in state into the server and into the app's
 * key-value store, follow the launcher to the booking screen's pair-pay search, and read and click
 * the Compose content of the booking nav host's current sheet. Every sheet lookup starts from the
 * nav host's child fragment manager, prefers a DialogFragment on top over the primary navigation
 * fragment, and then walks the unmerged semantics tree depth-first. Text matches are exact, so
 * callers first pick a full text from sheetTexts when they only know part of it, as the flow tests
 * do with card digits.
 */
package app.pairing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.idleUntil

/** The taxi a passenger boards: booking b-42 of fleet-1, found by its reference REF-42. */
val boardedTaxi = Booking(
    id = "b-42",
    driver = BookingDriver(ref = "drv-7", name = "Joe Driver"),
    vehicle = BookingVehicle(make = "Toyota", model = "Prius", plate = "PL-123", licenceRegistration = "LIC-9"),
)

/**
 * Seeds account u-1 and its access token on the server, turns pair-pay on and marks the three
 * onboarding steps as seen, so that in openPairingFromTheBookingScreen the launcher's next
 * activity is BookingActivity.
 */
fun signInOnboarded(app: PassengerAppApplication, api: PassengerApiServer) {
    val component = app.generatedComponent() as AppComponent
    val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
    api.addAccount(User("u-1", "Ana", "Silva", "ana@example.com"))
    api.addAccessToken("access-1", "u-1")
    api.setAppSettings(AppRemoteSettings(isPairAndPayFeatureEnabled = true))
    // The access token saved locally must match the one just registered on the server for u-1.
    LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
        .forEach { userPreferences.putBoolean(it, true, null) }
}

/** The booking screen that the launcher opens for a signed-in user, on its pair-pay search as its pair-pay banner opens it. */
fun openPairingFromTheBookingScreen(app: PassengerAppApplication): Activity {
    // Acquiring a client makes the resolver create the provider registered for this authority; the
    // client is closed at once, because only that creation is needed.
    app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
    val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    // The wait below needs two things: the view model scope's child jobs have finished, and an
    // activity has been started.
    val routing = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
    var next: Intent? = null
    // nextStartedActivity removes the intent it returns, so the intent is kept in next the moment
    // it appears.
    idleUntil { routing.children.none { it.isActive } && shadowOf(app).nextStartedActivity?.also { next = it } != null }
    assertEquals("com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity", next!!.component?.className)
    // The captured intent is replayed into a new activity of its class, built and set up by
    // Robolectric.
    val booking = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
    // the booking layout sits in the side menu's Compose screen (MenuBaseActivity): there once it has composed
    idleUntil { booking.findViewById<android.view.View>(R.id.activity_booking_nav_host) != null }
    val banner = app.getString(R.string.pair_pay_banner_label_accessibility)
    idleUntil { composeNode(booking, banner) != null }
    // Clicking the banner opens pair-pay, and the search title confirms that the sheet has
    // changed.
    click(booking, banner)
    idleUntil { screenHas(booking, app.getString(R.string.pair_pay_title_search_driver)) }
    return booking
}

/** The Compose screen of the booking sheet's current destination, or of the sheet dialog over it (inside the menu's Compose screen, which screenTexts stops at). */
private fun sheet(activity: Activity): ViewRootForTest? =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)
        ?.childFragmentManager?.let { it.fragments.lastOrNull() as? DialogFragment ?: it.primaryNavigationFragment }
        ?.let { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.view }?.let { composeRoots(it).firstOrNull() }

/**
 * A measure and layout pass runs first so the semantics tree matches the latest state; the result
 * is null when no sheet or Compose root is found.
 */
private fun sheetNode(activity: Activity): SemanticsNode? =
    sheet(activity)?.let { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }

/**
 * Empty rather than null when there is no sheet, so waits on it simply stay false.
 */
fun sheetTexts(activity: Activity): List<String> = sheetNode(activity)?.let { texts(it) }.orEmpty()

/**
 * Pre-order: a node's Text entries, then its EditableText, then its children's texts in order.
 */
private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) + node.children.flatMap { texts(it) }

/**
 * True only when some single text equals text exactly; a partial match does not count.
 */
fun screenHas(activity: Activity, text: String) = sheetTexts(activity).contains(text)

/** Clicks the sheet's node showing [text] (or the clickable node around it). */
fun clickOn(activity: Activity, text: String) {
    // Finds the first node, depth-first, that has a Text entry equal to text; the loop then climbs
    // to the nearest ancestor with OnClick, and !! throws if there is none.
    var node = sheetNode(activity)?.let { find(it) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
}

/** Clicks the icon of the sheet's payment-method row showing [text] (its card's menu). */
fun openCardMenu(activity: Activity, text: String) {
    // The row is the nearest ancestor that carries a Selected property, as a selectable
    // payment-method row does.
    var row = sheetNode(activity)?.let { find(it) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } } }
    while (row != null && row.config.getOrNull(SemanticsProperties.Selected) == null) row = row.parent
    // Clicks the row's first descendant with OnClick, in depth-first order, other than the row
    // itself, which is the card's menu icon.
    find(row!!) { it !== row && it.config.getOrNull(SemanticsActions.OnClick) != null }!!.config[SemanticsActions.OnClick].action!!()
}

/** The sheet's Compose text field (the one node that takes text), typed into and, with [submit], its IME action run. */
fun typeInto(activity: Activity, text: String, submit: Boolean) {
    // Takes the first node, depth-first, that has SetText; !! throws when the sheet has no text
    // field.
    val field = find(sheetNode(activity)!!) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
    field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    // Idling the main looper lets the new text recompose; the field is then looked up again
    // instead of reusing the earlier node.
    shadowOf(Looper.getMainLooper()).idle()
    if (submit) find(sheetNode(activity)!!) { it.config.getOrNull(SemanticsActions.SetText) != null }!!
        .config[SemanticsActions.OnImeAction].action!!()
}

/**
 * Pre-order search: returns the node itself if it passes, otherwise the first match found among
 * its children in order.
 */
private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
    node.takeIf(test) ?: node.children.firstNotNullOfOrNull { find(it, test) }

/**
 * Collects every Compose root under view in child order; sheet takes the first one.
 */
private fun composeRoots(view: android.view.View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}
