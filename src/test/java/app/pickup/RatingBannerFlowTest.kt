package app.pickup

import app.offer.OfferFlow
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.fleetcars.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.FusedLocation
import testing.idleUntil

/** Q2: the pickup sheet's banner for the last trip not yet rated ("How was your last trip?") opens that trip's rating sheet. */
@Config(shadows = [FusedLocation::class])
class RatingBannerFlowTest : OfferFlow() {
    @Test
    fun theRatingBannerOpensTheRatingSheetOfTheLastTrip() {
        signedInWithOffers()
        api.addHistoryBooking("u-1", HistoryResponseItem(id = "p1", bookingId = "B-p1", pickupTime = "2026-12-01T10:30:00Z",
            status = BookingStatus.COMPLETED, origin = BookingLocation(address = "1 Past Street"),
            destination = BookingLocation(address = "2 Done Road")), BookingDriver(givenName = "Joana"))
        val screen = openBookingFromLauncher(app, userPreferences)

        val banner = app.getString(R.string.latest_trip_rating_section_title)
        idleUntil { banner in sheetTexts(screen) }
        clickOnSheet(screen, banner)
        val message = app.getString(R.string.ride_rating_message_format, "Joana")
        idleUntil { message in sheetTexts(screen) }
        assertTrue(sheetTexts(screen).toString(), message in sheetTexts(screen))
    }
}
