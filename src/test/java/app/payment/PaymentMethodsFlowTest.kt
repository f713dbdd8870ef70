/*
 * Holds the base class for payment methods screen tests and two tests built on it: the listed
 * methods with the stored default ticked, and deleting a card through its actions sheet and a
 * confirmation. PaymentMethodsFlow starts a PassengerApiServer for each instance, signs in by
 * storing matching tokens on the server and locally, and opens the screen by replaying
 * FlowTargets.getPayments into a Robolectric activity. Row helpers climb from a text node to the
 * nearest ancestor with a Selected property, which marks a payment-method row, and the sheet
 * helper reads the CreditCardActionsBottomSheetFragment dialog's Compose root. Server setup and
 * signIn come before openPaymentMethods.
 */
package app.payment

import android.content.Intent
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
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import result.Outcome
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.screenTexts
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment
import androidx.fragment.app.FragmentActivity
import com.belronex.fleetcars.R
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/**
 * The payment methods screen as the side menu opens it (FlowTargets.getPayments): ManagePaymentMethodsFlowActivity,
 * its nav host and the fragments it opens, injected by the fragment component, against the passenger-API stand-in.
 * One job per class: Compose keeps process-wide frame-clock statics that a test's screens leave stale for the next test
 * in the same JVM, and each class gets its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
abstract class PaymentMethodsFlow {
    /**
     * Started with each instance, so seeding can happen before any screen opens; tearDown stops
     * it.
     */
    protected val api = PassengerApiServer().start()
    protected val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    protected val component = app.generatedComponent() as AppComponent
    /**
     * Cast to KeyValueStore so tests can write and read stored values such as the selected method
     * id.
     */
    protected val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Set before any activity is built, so every screen here runs with Robolectric's
        // Choreographer paused.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        api.stop()
        // Clears Firebase's static instances so the next test's application can initialize it
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Registers the account and access-1 for the user's id, then saves the same token locally; !!
     * throws if userId is null.
     */
    protected fun signIn(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    /**
     * A personal Visa card whose display name ends in its last four digits, as in Visa 4242;
     * canUseForBooking keeps its default.
     */
    protected fun card(id: String, last4: String) = PaymentMethodV2(
        id = id, ownerType = PaymentAccountType.PERSONAL, paymentMethodType = PaymentMethodTypeV2.personalCard,
        displayName = "Visa $last4", stripePaymentMethod = ProviderPaymentMethod(brand = "visa", last4 = last4),
    )

    /** Opens the payment methods screen as the side menu's entry does, and waits until it lists [shown]. */
    protected fun openPaymentMethods(shown: String): Activity {
        // Creates the provider registered for this authority and closes the client at once,
        // because only that creation is needed.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        // The class to open is taken from FlowTargets.getPayments, the side menu's entry, so the
        // activity under test follows whatever that entry names.
        val intent = Intent().setClassName(app, FlowTargets.getPayments().className)
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The assert repeats the wait's check so that a missing text fails with the full list of
        // texts.
        idleUntil { screenTexts(activity).any { it.contains(shown) } }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).any { it.contains(shown) })
        return activity
    }

    /**
     * Climbs from the node showing text to the nearest ancestor with Selected; false when there is
     * no such ancestor or it is not selected.
     */
    protected fun Activity.isTicked(text: String): Boolean {
        var node = composeNode(this, text)
        while (node != null && node.config.getOrNull(SemanticsProperties.Selected) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsProperties.Selected) == true
    }

    /** The row's own menu button (its end icon), next to the row's texts. */
    protected fun Activity.openCardMenu(text: String) {
        var row = composeNode(this, text)
        while (row != null && row.config.getOrNull(SemanticsProperties.Selected) == null) row = row.parent
        // Returns the row's first descendant with OnClick in depth-first order, never the row
        // itself, which is taken as the menu button.
        fun clickable(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull {
            it.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: clickable(it)
        }
        clickable(row!!)!!.config[SemanticsActions.OnClick].action!!()
    }

    /** Clicks [text] on the bottom sheet the nav host shows over [activity]. */
    protected fun clickOnSheet(activity: FragmentActivity, text: String) {
        fun node(): SemanticsNode? {
            // Looked up again on each call because the sheet joins the nav host's child fragments
            // later; singleOrNull gives null while none is open, and also if more than one is.
            val sheet = activity.supportFragmentManager.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)!!
                .childFragmentManager.fragments.filterIsInstance<CreditCardActionsBottomSheetFragment>().singleOrNull()
            // Measure and layout run before reading so the sheet's semantics are current.
            val root = sheet?.dialog?.window?.decorView?.let { composeRoot(it) }?.also { it.measureAndLayoutForTest() }
            return root?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        }
        idleUntil { node() != null }
        // node() runs once more after the wait, and the loop climbs to the nearest ancestor with
        // OnClick.
        var node = node()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Returns the first Compose root in depth-first child order, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order search for the first node with a Text entry equal to text.
     */
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
            ?: node.children.firstNotNullOfOrNull { find(it, text) }
}

/** The list and the default. */
class PaymentMethodsFlowTest : PaymentMethodsFlow() {
    @Test
    fun theAccountsMethodsAreListedWithTheDefaultTickedAndChoosingAnotherSavesIt() {
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", card("card-1", "4242"))
        api.addPaymentMethod("u-1", card("card-2", "1881"))
        // Google Pay gets no display name, yet the screen must show the exact text Google Pay.
        api.addPaymentMethod("u-1", PaymentMethodV2(id = "gp-1", paymentMethodType = PaymentMethodTypeV2.googlePay))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // card-2 is stored as the selected id before the screen opens, so its row must be ticked.
        userPreferences.putString("SELECTED_PAYMENT_METHOD_ID", "card-2", null)

        val screen = openPaymentMethods("1881")
        val texts = screenTexts(screen)
        assertTrue(texts.toString(), texts.any { it.contains("4242") } && texts.contains("Google Pay"))
        // The full row text is picked by its digits, because isTicked matches exact text.
        val card2 = texts.first { it.contains("1881") }
        assertTrue(texts.toString(), screen.isTicked(card2))

        click(screen, texts.first { it.contains("4242") })
        // getString answers an Outcome, so the stored id is read from a SuccessOutcome once
        // clicking the 4242 row has saved card-1.
        idleUntil { (userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as? Outcome.SuccessOutcome)?.data == "card-1" }
        assertEquals("card-1", (userPreferences.getString("SELECTED_PAYMENT_METHOD_ID", null) as Outcome.SuccessOutcome).data)
    }
}

/** Deleting a card from its actions sheet. */
class PaymentMethodDeletionFlowTest : PaymentMethodsFlow() {
    @Test
    fun deletingACardFromItsMenuAfterTheConfirmationRemovesItAndTheListRefreshes() {
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", card("card-1", "4242"))
        api.addPaymentMethod("u-1", card("card-2", "1881"))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // Cast to FragmentActivity because clickOnSheet reads the nav host's fragments.
        val screen = openPaymentMethods("4242") as FragmentActivity

        screen.openCardMenu(screenTexts(screen).first { it.contains("4242") })
        clickOnSheet(screen, app.getString(R.string.generic_delete))
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        // Delete asks for confirmation in an AlertDialog, and its positive button confirms it.
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { screenTexts(screen).none { it.contains("4242") } }
        val texts = screenTexts(screen)
        // 4242 gone while 1881 is still listed shows that the list reloaded with only the deleted
        // card removed.
        assertTrue(texts.toString(), texts.none { it.contains("4242") } && texts.any { it.contains("1881") })
    }
}
