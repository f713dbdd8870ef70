package app.tips

import android.os.Looper
import app.actions.CoroutineIntrinsics
import app.actions.OnDismissCustomTipRef
import app.analytics2.TrackEventUseCaseImpl
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.payment.amount.CurrencyAmountMapper
import app.payment.amount.PercentageAmountMapper
import app.tip5.FetchDefaultTipUseCase
import app.usersettings.UserSettingsRepository
import app.util.CollectionsUtil
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.usersettings.UserSettings
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.configuration.ConfigurationRepository
import fees.validation.FeeAmountValidator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import settip.SetCustomTipMenuViewModel
import standin.PassengerApiServer
import testing.idleUntil
import java.time.Duration

/**
 * Q6, a custom default tip, at its view model (SetCustomTipMenuFragment's Compose screen, tips/CustomTipScreenKt, still
 * waits in pending/), built from the AppComponent as the fragment component would build it, against the stand-in:
 * a percentage past the highest (res/values/integers_payment.xml) is refused, a valid one is saved with PUT v1/me/settings.
 */
@RunWith(RobolectricTestRunner::class)
class CustomTipFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun anOutOfRangePercentageIsRefusedAndAValidOneSaved() {
        api.addAccount(User("u-1", email = "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        api.setUserSettings("u-1", UserSettings(15.0, MonetaryAmountBase.percentage))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()

        val userSettings = component.userSettingsRepositoryProvider.get() as UserSettingsRepository
        val validator = FeeAmountValidator(app)
        val tip = SetCustomTipMenuViewModel(
            app, FetchDefaultTipUseCase(userSettings), PercentageAmountMapper(validator, userSettings),
            CurrencyAmountMapper(validator, userSettings), CoroutineIntrinsics(), CollectionsUtil(), validator,
            TrackEventUseCaseImpl(component.analyticsDataSourceProvider.get() as analytics.event.AnalyticsSink),
            component.configurationRepositoryProvider.get() as ConfigurationRepository,
            OnDismissCustomTipRef(AppComponent.tipsNavigator(component)),
        )
        tip.load()
        idleUntil { tip.tipValueState.value.text == "15%" && tip.tipItems.value != null }
        assertEquals(listOf(false, true), tip.tipItems.value!!.map { it.isSelected })

        tip.onTipValueChanged("5%")
        tip.onTipValueChanged("500%")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5%", tip.tipValueState.value.text)

        tip.onTipValueChanged("50%")
        idleUntil { tip.tipUiStateLiveData.value?.isEnabled == true }
        assertEquals("50%", tip.tipValueState.value.text)
        tip.tipUiStateLiveData.value!!.onClick()
        idleUntil { api.userSettings("u-1")?.defaultTipValue == 50.0 && tip.tipUiStateLiveData.value?.isLoading == false }

        assertEquals(UserSettings(50.0, MonetaryAmountBase.percentage), api.userSettings("u-1"))
    }
}
