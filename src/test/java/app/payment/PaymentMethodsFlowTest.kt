package app.payment

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.util2.FlowTargets
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.payment.ProviderPaymentMethod
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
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
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.screenTexts
import java.time.Duration
import android.app.Activity

/**
 * The payment methods screen as the side menu opens it (FlowTargets.getPayments): ManagePaymentMethodsFlowActivity,
 * its nav host and the list fragment injected by the fragment component, against the passenger-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun card(id: String, last4: String) = PaymentMethodV2(
        id = id, ownerType = PaymentAccountType.PERSONAL, paymentMethodType = PaymentMethodTypeV2.personalCard,
        displayName = "Visa $last4", stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = last4),
    )

    /** Opens the payment methods screen as the side menu's entry does, and waits until it lists [shown]. */
    private fun openPaymentMethods(shown: String): Activity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val intent = Intent().setClassName(app, FlowTargets.getPayments().className)
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idleUntil { screenTexts(activity).any { it.contains(shown) } }
        return activity
    }

    private fun Activity.isTicked(text: String): Boolean {
        var node = composeNode(this, text)
        while (node != null && node.config.getOrNull(SemanticsProperties.Selected) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsProperties.Selected) == true
    }

    @Test
    fun theAccountsMethodsAreListedWithTheDefaultTickedAndChoosingAnotherSavesIt() {
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", card("card-1", "4242"))
        api.addPaymentMethod("u-1", card("card-2", "1881"))
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-1", paymentMethodType = PaymentMethodTypeV2.googlePay))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        userPreferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-2", null)

        val screen = openPaymentMethods("1881")
        val texts = screenTexts(screen)
        assertTrue(texts.toString(), texts.any { it.contains("4242") } && texts.contains("Google Pay"))
        val card2 = texts.first { it.contains("1881") }
        assertTrue(texts.toString(), screen.isTicked(card2))

        click(screen, texts.first { it.contains("4242") })
        idleUntil { (userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as? Outcome.SuccessOutcome)?.data == "card-1" }
        assertEquals("card-1", (userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as Outcome.SuccessOutcome).data)
    }
}
