package app.rating3

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.events.Action
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.ratings.RatingFeedback
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.idleUntil

/**
 * Rating a past booking later, from the link `fleetcars://booking/rating?bookingId=` as the launcher receives it:
 * the booking screen opens the rating sheet (BookingRatingFragment) for that booking of the passenger's history at the
 * passenger-API stand-in, with its fleet's feedback options, and the stars and comment chosen there reach it (Submit waits
 * for a star); Submit closes the sheet, back to the pickup sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BookingRatingFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Pauses the Choreographer so frames advance only as idleUntil moves the main looper.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** The Compose nodes in the window of [dialog] (the rating sheet's), depth first. */
    private fun nodes(dialog: Dialog): List<SemanticsNode> {
        // Collects every view in the tree that implements ViewRootForTest, each of which hosts one
        // Compose hierarchy.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Pre-order walk: each node comes before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Each root is measured and laid out before its semantics are read, so nodes reflect the
        // latest state; the dialog must have a window for this to work.
        return roots(dialog.window!!.decorView).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A node can carry several text values, and all of them are flattened into one list.
     */
    private fun texts(dialog: Dialog) = nodes(dialog).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /**
     * In the unmerged tree, icons and texts sit below the node that holds OnClick, so this walks
     * up through the parents to the first clickable node, giving null if there is none.
     */
    private fun clickable(node: SemanticsNode?): SemanticsNode? {
        var at = node
        while (at != null && at.config.getOrNull(SemanticsActions.OnClick) == null) at = at.parent
        return at
    }

    @Test
    fun theLinkOpensTheRatingSheetForThePastBookingAndTheStarsReachTheStandIn() {
        api.addAccount(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        // Marks each onboarding as already seen for this user before the launcher starts.
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
        api.addHistoryBooking("u-1", HistoryResponseItem(id = "p1", bookingId = "B-p1", pickupTime = "2026-12-01T10:30:00Z",
            status = BookingStatus.COMPLETED, origin = BookingLocation(address = "1 Past Street"),
            destination = BookingLocation(address = "2 Done Road"), offer = Offer("o-1", "f-1", null, "Standard", null, null)),
            BookingDriver(givenName = "Joana"))
        api.addFeedback("f-1", RatingFeedback(text = "Clean car", value = "clean"))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("fleetcars://booking/rating?bookingId=p1"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, link).setup().get()
        // The launcher routes from coroutines in its view model scope, so the test waits until
        // none of that job's children are active before it reads the started intent.
        val routing = launcher.viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, intent.component?.className)
        // The booking screen receives the rating request as the parcelable Action under this
        // extra, carrying the link's booking id.
        assertEquals(Action.BookingRating("p1"), intent.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS"))

        val screen = Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()

        val message = app.getString(R.string.ride_rating_message_format, "Joana")
        // Looks through the activity's fragments and one level of their child fragments, and
        // yields the rating fragment's dialog or null.
        fun sheet() = screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<BookingRatingFragment>().firstOrNull()?.dialog
        // Both the driver message and the feedback option must be present, showing that the
        // booking and the fleet's feedback were both loaded.
        idleUntil { sheet()?.let { message in texts(it) && "Clean car" in texts(it) } == true }
        val dialog = sheet()!!
        assertTrue(texts(dialog).toString(), message in texts(dialog) && "Clean car" in texts(dialog))

        // the third star, a comment, then Submit
        clickable(nodes(dialog).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }[2])!!
            .config[SemanticsActions.OnClick].action!!()
        // The first node that accepts SetText is taken to be the comment field.
        nodes(dialog).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Smooth ride"))
        val submit = app.getString(R.string.generic_menu_submit)
        fun submitButton() = clickable(nodes(dialog).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == submit } })
        // Submit is enabled once a star is chosen
        idleUntil { submitButton()?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        submitButton()!!.config[SemanticsActions.OnClick].action!!()

        idleUntil { api.rating("p1") != null }
        assertEquals(3f, api.rating("p1")!!.rating)
        assertEquals("Smooth ride", api.rating("p1")!!.comment)
        // the sheet closes: the booking screen's pickup sheet again
        val navController = screen.findNavController(R.id.activity_booking_nav_host)
        // The sheet has closed when the fragment's dialog is gone and navigation has returned to
        // the pickup destination.
        idleUntil { sheet() == null && navController.currentDestination?.id == R.id.nav_graph_booking_pickup_address }
        // The back stack holds only the booking graph and the pickup destination, so nothing from
        // the rating flow is left on it.
        assertEquals(listOf(R.id.nav_graph_booking, R.id.nav_graph_booking_pickup_address), navController.currentBackStack.value.map { it.destination.id })
        assertTrue(!dialog.isShowing)
    }
}
