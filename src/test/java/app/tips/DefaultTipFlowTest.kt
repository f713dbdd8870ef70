package app.tips

import android.app.Application
import android.os.Looper
import app.actions.GoToCustomTipRef
import app.actions.OnDismissDefaultTipRef
import app.analytics2.TrackEventUseCaseImpl
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.payment.amount.CurrencyAmountMapper
import app.payment.amount.PercentageAmountMapper
import app.tip.fetch.FetchDefaultTipValuesUseCase
import app.tip5.FetchDefaultTipUseCase
import app.usersettings.UserSettingsRepository
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.configuration.ConfigurationRepository
import fees.validation.FeeAmountValidator
import format.ContextPercentageFormatter
import format.TipPriceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import settip.SetDefaultTipMenuViewModel
import standin.PassengerApiServer
import testing.idleUntil
import tipoptions.DefaultTipOptionsMapper
import java.time.Duration

/**
 * Q5, the default tip, at its view model (SetDefaultTipMenuFragment's Compose screen, tips/TipsScreenKt, still waits in
 * pending/): built from the AppComponent as the fragment component would build it, against the stand-in. The options
 * come with the saved tip ticked; picking another and saving sends it with PUT v1/me/settings.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultTipFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun viewModel(): SetDefaultTipMenuViewModel {
        val userSettings = component.userSettingsRepositoryProvider.get() as UserSettingsRepository
        val defaultTip = FetchDefaultTipUseCase(userSettings)
        val validator = FeeAmountValidator(app)
        val navigator = AppComponent.tipsNavigator(component)
        return SetDefaultTipMenuViewModel(
            app, defaultTip, FetchDefaultTipValuesUseCase(defaultTip, DefaultTipOptionsMapper(app as Application)),
            TipPriceFormatter(), ContextPercentageFormatter(app), PercentageAmountMapper(validator, userSettings),
            CurrencyAmountMapper(validator, userSettings), component.configurationRepositoryProvider.get() as ConfigurationRepository,
            TrackEventUseCaseImpl(component.analyticsDataSourceProvider.get() as analytics.event.AnalyticsSink),
            GoToCustomTipRef(navigator), OnDismissDefaultTipRef(navigator),
        )
    }

    @Test
    fun theSavedTipIsTickedAndAnotherOneIsSaved() {
        api.addAccount(User("u-1", email = "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        api.setUserSettings("u-1", UserSettings(15.0, MonetaryAmountBase.percentage))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()

        val tips = viewModel()
        tips.onRetry()
        idleUntil { tips.tipValuesLiveData.value.orEmpty().isNotEmpty() }

        val options = tips.tipValuesLiveData.value!!
        assertEquals(listOf("0%", "10%", "15%", "20%", "Other"), options.map { it.amountLabel })
        assertEquals(listOf("15%"), options.filter { it.isSelected }.map { it.amountLabel })

        options.first { it.amountLabel == "20%" }.onClick!!.invoke()
        idleUntil { tips.footerState.value?.isVisible == true }
        tips.footerState.value!!.onClick()
        idleUntil { api.userSettings("u-1")?.defaultTipValue == 20.0 && tips.footerState.value?.isVisible == false }

        assertEquals(UserSettings(20.0, MonetaryAmountBase.percentage), api.userSettings("u-1"))
        assertEquals(listOf("20%"), tips.tipValuesLiveData.value!!.filter { it.isSelected }.map { it.amountLabel })
    }
}
