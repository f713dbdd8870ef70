package app.pickup

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.offer.OfferFlow
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.ratings.RatingFeedback
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FusedLocation
import testing.idleUntil

/** The pickup sheet's banner for the last trip not yet rated ("How was your last trip?") opens that trip's rating sheet,
 * with its fleet's feedback options; five stars bring the Play Store prompt, and after its Yes the pickup sheet is back without the rating. */
@Config(shadows = [FusedLocation::class])
class RatingBannerFlowTest : OfferFlow() {
    @Test
    fun theRatingBannerOpensTheRatingSheetOfTheLastTrip() {
        signedInWithOffers()
        api.addFeedback("fleet-1", RatingFeedback(text = "Clean car", value = "clean"))
        api.addHistoryBooking("u-1", HistoryResponseItem(id = "p1", bookingId = "B-p1", pickupTime = "2026-12-01T10:30:00Z",
            status = BookingStatus.COMPLETED, origin = BookingLocation(address = "1 Past Street"),
            destination = BookingLocation(address = "2 Done Road"), offer = offer("sedan", "Sedan", 4, 5)), BookingDriver(givenName = "Joana"))
        val controller = bookingScreenFromLauncher(app, userPreferences)
        val screen = controller.get()

        val banner = app.getString(R.string.latest_trip_rating_section_title)
        idleUntil { banner in sheetTexts(screen) }
        clickOnSheet(screen, banner)
        val message = app.getString(R.string.ride_rating_message_format, "Joana")
        idleUntil { message in sheetTexts(screen) && "Clean car" in sheetTexts(screen) }
        assertTrue(sheetTexts(screen).toString(), message in sheetTexts(screen) && "Clean car" in sheetTexts(screen))

        // the fifth star (the rating bar's icons have no description), Submit once it is enabled, then the Play Store prompt's Yes
        fun sheetNodes() = sheetRoots(screen).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        sheetNodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config }[4]
            .config[SemanticsActions.OnClick].action!!()
        val submit = app.getString(R.string.generic_menu_submit)
        idleUntil { enabledOnSheet(screen, submit) }
        clickOnSheet(screen, submit)
        idleUntil { api.rating("p1") != null && navController(screen).currentDestination?.id == R.id.nav_graph_booking_play_store_rating_dialog_fragment }
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(screen).nextStartedActivity?.`package` == "com.android.vending" }
        // Submit resolved the sheet's banners again: the rated trip's is gone before the app is left
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pickup_address && banner !in sheetTexts(screen) }
        assertFalse(sheetTexts(screen).toString(), banner in sheetTexts(screen))
        controller.pause().stop()
        controller.restart().resume()

        // back in the app: the pickup sheet, neither the rating sheet nor the banner of the rated trip
        idleUntil { navController(screen).currentDestination?.id == R.id.nav_graph_booking_pickup_address && banner !in sheetTexts(screen) }
        assertEquals(listOf(R.id.nav_graph_booking, R.id.nav_graph_booking_pickup_address), navController(screen).currentBackStack.value.map { it.destination.id })
        assertFalse(sheetTexts(screen).toString(), banner in sheetTexts(screen) || message in sheetTexts(screen))
    }
}
