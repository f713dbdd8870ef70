package app.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di2.AppComponent
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import app.offer.PrebookFlow
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts
import java.time.Duration

/**
 * A ride booked for later from the offer (card-1, tomorrow 10:30), then the side menu's history: its Upcoming tab lists the
 * ride (as the history lists a prebooking waiting for its time, status WAIT) and its row opens the upcoming details
 * (SelriTecDetailsFragment), whose Edit opens the history's edit screen (HistoryEditPrebookingFragment).
 */
abstract class HistoryPrebookingFlow : PrebookFlow() {
    private var history: ActivityController<HistoryActivity>? = null

    @After
    fun closeHistory() {
        history?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The sedan booked for [tomorrow] from the offer; returns its pickup address, as the history lists it. With [vias], the
     * server's settings offer extra stops (the app reads them once, as it starts).
     */
    protected fun bookedForTomorrow(vias: Boolean = false): String {
        signedInWithPrebooking()
        if (vias) api.setAppSettings(AppRemoteSettings(currencyCode = "EUR", isPreBookingEnabled = true, isAddressViasFeatureEnabled = true,
            paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        prebookSedan()
        val booked = api.activeBooking("booking-1")
        assertEquals(BookingStatus.BOOKED, booked?.status)
        api.addHistoryBooking("u-1", HistoryResponseItem(id = "booking-1", bookingId = "B-1", pickupTime = booked!!.pickupTime,
            status = BookingStatus.WAIT, origin = booked.origin, destination = booked.destination, scheduleType = BookingScheduleType.PREBOOKING))
        return booked.origin?.address!!
    }

    /** Opens the history as the side menu's "Your rides" entry does. */
    protected fun openHistoryFromTheMenu(): HistoryActivity {
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openBookings()
        var next: Intent? = null
        idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == HistoryActivity::class.java.name }
            ?.also { next = it } != null }
        assertEquals(HistoryActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(HistoryActivity::class.java, next).setup().also { history = it }.get()
        idleUntil { screenTexts(screen).contains(app.getString(R.string.history_tabActiveRides)) }
        return screen
    }

    /** The Upcoming tab's row of the ride picked up at [pickup], then the upcoming details' Edit. */
    protected fun openEditFromHistory(pickup: String): HistoryActivity {
        val screen = openHistoryFromTheMenu()
        idleUntil { screenTexts(screen).contains(pickup) }
        click(screen, pickup)
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_prebooking_details &&
            screenTexts(screen).contains(app.getString(R.string.prebook_edit_cta)) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.prebook_edit_cta)))
        click(screen, app.getString(R.string.prebook_edit_cta))
        idleUntil { historyNav(screen).currentDestination?.id == R.id.history_edit_prebooking &&
            screenTexts(screen).contains(app.getString(R.string.prebook_save_cta)) }
        assertTrue(screenTexts(screen).toString(), screenTexts(screen).contains(app.getString(R.string.prebook_save_cta)))
        return screen
    }

    /** The Compose nodes of the sheets (dialogs) shown over the history. */
    private fun dialogNodes(): List<SemanticsNode> {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.flatMap { roots(it) }
            .onEach { it.measureAndLayoutForTest() }.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Whether a field of a sheet shown over the history shows [text] as typed. */
    protected fun typedOnDialog(text: String): Boolean = dialogNodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    protected fun dialogTexts(): List<String> = dialogNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Clicks the node of a sheet shown over the history that shows [text] (or the clickable node around it). */
    protected fun clickOnDialog(text: String) {
        var node = dialogNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Types [text] in the text field of a sheet shown over the history. */
    protected fun enterTextOnDialog(text: String) {
        dialogNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    protected fun historyNav(screen: HistoryActivity): NavController =
        (screen.supportFragmentManager.findFragmentById(R.id.activity_history_nav_host) as NavHostFragment).navController
}
