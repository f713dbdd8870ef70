package app.tips

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.click
import testing.composeNode
import testing.idleUntil

/**
 * A custom default tip: from the default tip's "Other" the custom-tip screen loads the saved tip
 * (a percentage, ticked); a percentage past the view model's maximum is refused (the previous value stays), a valid one
 * is saved at the stand-in with `PUT v1/me/settings`, and the default tip's screen shows it ticked.
 */
class CustomTipFlowTest : TipsFlow() {

    private fun TipsActivity.value(): String? = valueField()?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    private fun TipsActivity.type(text: String) {
        valueField()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun anOutOfRangePercentageIsRefusedAndAValidOneSaved() {
        signIn(User("u-1", email = "ana@example.com"))
        api.setUserSettings("u-1", UserSettings(15.0, MonetaryAmountBase.percentage))
        val tips = openTips("Other")
        // the custom tip's screen reads the app's currency beside its tip's load (TipsFlow): a local read once the default
        // tip's screen has read it (the app's settings, fetched once and kept), so "Other" is tapped then
        val host = tips.supportFragmentManager.findFragmentById(R.id.activity_tips_nav_host) as NavHostFragment
        val defaultTip = (host.childFragmentManager.primaryNavigationFragment as SetDefaultTipMenuFragment).viewModel
        idleUntil { defaultTip.currencyCode.isNotEmpty() }

        click(tips, "Other")
        val percentage = app.getString(R.string.tip_type_percentage_label)
        val amount = app.getString(R.string.tip_type_currency_label)
        idleUntil { tips.value() == "15%" && tips.isTicked(percentage) }
        assertEquals("15%", tips.value())
        assertEquals(listOf(percentage), tips.ticked(listOf(amount, percentage)))

        tips.type("7%")
        idleUntil { tips.value() == "7%" }
        tips.type("700%")
        idleUntil(1_000) { tips.value() != "7%" }
        assertEquals("7%", tips.value())

        click(tips, app.getString(R.string.custom_tips_screen_save))
        val other = app.getString(R.string.elnoVia_screen_button_tips, "7%")
        idleUntil { api.userSettings("u-1")?.defaultTipValue == 7.0 && composeNode(tips, other) != null && tips.isTicked(other) }

        assertEquals(UserSettings(7.0, MonetaryAmountBase.percentage), api.userSettings("u-1"))
        assertTrue(tips.isTicked(other))
        assertEquals(listOf(other), tips.ticked(listOf("0%", "10%", "15%", "20%", other)))
    }
}
