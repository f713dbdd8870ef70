package onboarding.paymentmethod

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.auth4.LoginTokenRepository
import app.di2.ActivityComponentImpl
import app.di2.AppComponent
import app.di2.HiltTestActivity
import app.result2.PromptSeenState
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.KeyValueStore
import promptstate.PromptStoreImpl
import standin.PassengerApiServer

/**
 * The onboarding payment-method step (O3), its view model as the activity component builds it
 * (ActivityComponentImpl.onboardingPaymentMethodViewModel) over the onboarding flow coordinator, answered by the
 * passenger-API stand-in. The signed-in user has a name and has seen the terms and permissions, so once this step
 * is done onboarding completes and the launcher starts again.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingPaymentMethodViewModelTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val userPreferences get() = (app.generatedComponent() as AppComponent).userPreferencesProvider.get() as KeyValueStore

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun startStep(): OnboardingPaymentMethodViewModel {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        api.addAccount(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addAccessToken("access-1", "u-1")
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        listOf("HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING").forEach { userPreferences.putBoolean(it, true, null) }
        val host = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        val component = host.get().generatedComponent() as ActivityComponentImpl
        host.pause().stop().destroy()
        val viewModel = ActivityComponentImpl.onboardingPaymentMethodViewModel(
            component, AppComponent.onboardingFlowCoordinator(component.singletonCImpl)
        )
        viewModel.onRetry2()
        idle(viewModel)
        return viewModel
    }

    private fun idle(viewModel: OnboardingPaymentMethodViewModel) {
        val work = viewModel.viewModelScope.coroutineContext[Job]!!
        while (work.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun paymentStepSeen() = PromptStoreImpl(userPreferences, "HAS_SEEN_PAYMENT_METHOD_ONBOARDING").getSeenState()

    private fun startedScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun aNewAccountWithNoPaymentMethodSkipsTheStep() {
        startStep()

        assertEquals(PromptSeenState.Loading, paymentStepSeen())
        assertEquals("com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity", startedScreen())
    }

    @Test
    fun aFleetTakingCardsListsTheAccountsMethodsAndPickingOneCompletesTheStep() {
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-1", paymentMethodType = PaymentMethodTypeV2.googlePay))
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-2", canUseForBooking = false, paymentMethodType = PaymentMethodTypeV2.googlePay))

        val viewModel = startStep()

        val cells = viewModel.paymentMethodsLiveData.value!!
        assertEquals(listOf("gp-1" to "Google Pay", null to "Add a card"), cells.map { it.id to it.title })
        assertEquals(PromptSeenState.Idle, paymentStepSeen())
        assertNull(startedScreen())

        cells.first().onClick!!()
        idle(viewModel)

        assertEquals("gp-1", userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null).successOrNull())
        assertEquals(PromptSeenState.Loading, paymentStepSeen())
        assertEquals("com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity", startedScreen())
    }
}
