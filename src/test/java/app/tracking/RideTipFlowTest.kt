package app.tracking

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.fleetcars.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.idleUntil
import testing.screenTexts

/**
 * During a ride paid by card, the driver details' tip cell opens the tip sheet; a percentage typed there and saved
 * is the booking's tip at the stand-in (PUT v1/bookings/{id}/tip), the sheet closes on the ride and the cell shows the
 * new tip; the preset tips under the cell (for the booking's kind of tip) save the one tapped the same way.
 */
@RunWith(RobolectricTestRunner::class)
class RideTipFlowTest : RideTipFlow() {
    @Test
    fun aTipTypedDuringTheRideIsSavedOnTheBooking() {
        val screen = rideWithDriver("b-8")
        idleUntil { screenTexts(screen).contains(tipCell) }
        click(screen, tipCell)

        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_booking_tip }
        assertEquals(R.id.nav_graph_ride_tracking_booking_tip, currentScreen(screen))
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog }
        // No tip yet: the sheet starts on a percentage, 0%; the passenger types 1 then 5 before the percent sign
        idleUntil { sheet()?.let { tipInput(it) } == "0%" }
        typeTip(sheet()!!, "01%")
        idleUntil { tipInput(sheet()!!) == "1%" }
        typeTip(sheet()!!, "15%")
        idleUntil { tipInput(sheet()!!) == "15%" }
        // a third digit would go over the 100% allowed (R.integer.percentage_max_amount): the field refuses it
        typeTip(sheet()!!, "150%")
        settle()
        assertEquals("15%", tipInput(sheet()!!))
        val save = app.getString(R.string.generic_save)
        idleUntil { dialogNode(sheet()!!, save)?.let { enabled(it) } == true }
        clickInDialog(sheet()!!, save)

        idleUntil { api.activeBooking("b-8")?.tip != null }
        assertEquals(MonetaryAmount(value = 15.0, base = MonetaryAmountBase.percentage), api.activeBooking("b-8")?.tip)
        // The sheet closes on the ride's details
        idleUntil { currentScreen(screen) == R.id.nav_graph_ride_tracking_driver_details }
        assertEquals(R.id.nav_graph_ride_tracking_driver_details, currentScreen(screen))
        // and the tip cell shows the tip saved
        idleUntil { screenTexts(screen).contains(tipCell + "15%") }
        assertTrue(screenTexts(screen).contains(tipCell + "15%"))
    }
}

/** The preset tips under the cell save the one tapped. */
@RunWith(RobolectricTestRunner::class)
class RidePresetTipFlowTest : RideTipFlow() {
    @Test
    fun aPresetTipTappedDuringTheRideIsSavedOnTheBooking() {
        val screen = rideWithDriver("b-9", tip = MonetaryAmount(value = 10.0, base = MonetaryAmountBase.percentage))
        // The presets for the booking's kind of tip (percentages) under the cell, which shows the booking's tip
        idleUntil { screenTexts(screen).containsAll(listOf(tipCell + "10%", "0%", "15%", "20%", app.getString(R.string.elnoVia_screen_tips_other_entry))) }
        assertTrue(screenTexts(screen).containsAll(listOf(tipCell + "10%", "20%")))
        click(screen, "20%")

        idleUntil { api.activeBooking("b-9")?.tip?.value == 20.0 }
        assertEquals(MonetaryAmount(value = 20.0, base = MonetaryAmountBase.percentage), api.activeBooking("b-9")?.tip)
        idleUntil { screenTexts(screen).contains(tipCell + "20%") }
        assertTrue(screenTexts(screen).contains(tipCell + "20%"))
    }
}

/** The tip during a ride, one flow a class (surefire gives each class a fresh JVM). */
abstract class RideTipFlow : RideTrackingHarness() {
    protected val tipCell get() = app.getString(R.string.driverdetail_button_tip) + ": "

    /** The sheet's tip field: the Compose node that takes text. */
    private fun tipField(dialog: Dialog): SemanticsNode? {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull { find(it) }
        return roots(dialog.window!!.decorView).firstNotNullOfOrNull { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    protected fun tipInput(dialog: Dialog): String? = tipField(dialog)?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    /** The field's text as the passenger leaves it after typing. */
    protected fun typeTip(dialog: Dialog, text: String) {
        tipField(dialog)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    protected fun enabled(node: SemanticsNode): Boolean {
        var current: SemanticsNode? = node
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
        return current != null && current.config.getOrNull(SemanticsProperties.Disabled) == null
    }
}
