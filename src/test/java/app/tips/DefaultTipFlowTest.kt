package app.tips

import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.fleetcars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.click
import testing.composeNode
import testing.idleUntil
import testing.screenTexts

/**
 * Set my default tip: menu -> Tips shows the default-tip options with the stand-in's saved tip ticked;
 * another one picked and saved goes to the stand-in with `PUT v1/me/settings` and is shown ticked.
 */
class DefaultTipFlowTest : TipsFlow() {

    @Test
    fun theSavedTipIsTickedAndAnotherOneIsSaved() {
        signIn(User("u-1", email = "ana@example.com"))
        api.setUserSettings("u-1", UserSettings(15.0, MonetaryAmountBase.percentage))
        val options = listOf("0%", "10%", "15%", "20%", "Other")
        val tips = openTips("20%")
        idleUntil { tips.ticked(options) == listOf("15%") }

        assertEquals(screenTexts(tips).toString(), options, screenTexts(tips).filter { it in options })
        assertEquals(listOf("15%"), tips.ticked(options))

        click(tips, "20%")
        val save = app.getString(R.string.default_tips_screen_save)
        idleUntil { composeNode(tips, save) != null }
        click(tips, save)
        idleUntil { api.userSettings("u-1")?.defaultTipValue == 20.0 && composeNode(tips, save) == null }

        assertEquals(UserSettings(20.0, MonetaryAmountBase.percentage), api.userSettings("u-1"))
        assertEquals(listOf("20%"), tips.ticked(options))
    }
}
