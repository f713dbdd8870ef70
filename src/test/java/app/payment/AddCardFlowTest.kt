/*
 * Tests adding a card from the payment methods screen and from onboarding, using
 * PaymentMethodsFlow's server, sign-in and screen helpers. AddCardFlow seeds one card ending 1881,
 * opens the list and taps the add button. Each test then reads the resulting dialog through its
 * Compose root, closes it with OK, and checks either the list or the finishing activity.
 * SetupIntents.acceptNextCard decides the outcome and must be called before the card sheet runs:
 * AddCardFlowTest calls it before openAddCard, while AddCardUnpaidFlowTest leaves it out and gets
 * the failure dialog.
 */
package app.payment

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.configuration.PaymentMethodSettings
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.stripe.android.paymentsheet.SetupIntents
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.click
import testing.screenTexts
import testing.idleUntil

/** Adding a card from the payment methods list, through the card sheet (the Stripe stand-in). */
abstract class AddCardFlow : PaymentMethodsFlow() {

    /**
     * Enables credit cards and seeds card-1, so the list has a known row (1881) to wait on before
     * the add button is clicked.
     */
    protected fun openAddCard(): android.app.Activity {
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        api.addPaymentMethod("u-1", card("card-1", "1881"))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        val screen = openPaymentMethods("1881")
        click(screen, app.getString(R.string.payments_screen_button_addCreditCard))
        return screen
    }

    /** The texts of the dialog the card screen shows, once it shows one titled [title]. */
    protected fun dialogTexts(title: String): List<String> {
        // The wait ends once the title is present, and the texts are then read again for the
        // caller rather than taken from inside the wait.
        idleUntil { texts(ShadowDialog.getLatestDialog()).contains(title) }
        return texts(ShadowDialog.getLatestDialog())
    }

    /**
     * Matches the exact text in the latest showing dialog and climbs to the nearest node with
     * OnClick; !! throws when there is none.
     */
    protected fun clickOnDialog(text: String) {
        var node = root(ShadowDialog.getLatestDialog())?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Empty when there is no showing dialog or no Compose root in it; measure and layout run first
     * so the content read is current, and EditableText is not collected.
     */
    private fun texts(dialog: Dialog?): List<String> {
        fun all(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { all(it) }
        return root(dialog)?.also { it.measureAndLayoutForTest() }?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
    }

    /**
     * Only a showing dialog counts, so a dismissed latest dialog yields null.
     */
    private fun root(dialog: Dialog?): ViewRootForTest? = dialog?.takeIf { it.isShowing }?.window?.decorView?.let { composeRoot(it) }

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

/** Unpaid (the stand-in's default): the sheet saves no card, the failure is shown and the list is unchanged. */
class AddCardUnpaidFlowTest : AddCardFlow() {
    @Test
    fun aCardTheSheetDoesNotSaveShowsTheFailureAndTheListStaysAsItWas() {
        // No acceptNextCard here, so the sheet saves nothing and the failure dialog follows.
        val screen = openAddCard()

        // The wait is on the failure title, and the message is checked in the same dialog's texts.
        val texts = dialogTexts(app.getString(R.string.payments_dialog_card_added_fail_title))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.payments_dialog_card_added_fail_message)))

        clickOnDialog(app.getString(R.string.dialog_button_ok))
        // After OK the list must still show 1881, and 4242 must not appear.
        idleUntil { screenTexts(screen).any { it.contains("1881") } }
        val list = screenTexts(screen)
        assertTrue(list.toString(), list.any { it.contains("1881") } && list.none { it.contains("4242") })
    }
}

/** A card the sheet saves (a test's own call lets it): the success is shown and the list shows the new card. */
class AddCardFlowTest : AddCardFlow() {
    @Test
    fun aCardTheSheetSavesIsListedAfterTheConfirmation() {
        // Called before openAddCard because the sheet starts on the add click; it then saves a
        // visa card ending 4242.
        SetupIntents.acceptNextCard("visa", "4242")
        val screen = openAddCard()

        val texts = dialogTexts(app.getString(R.string.payments_dialog_card_added_title))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.payments_dialog_card_added_message)))

        clickOnDialog(app.getString(R.string.dialog_button_ok))
        // The new card 4242 is listed alongside the seeded 1881.
        idleUntil { screenTexts(screen).any { it.contains("4242") } }
        val list = screenTexts(screen)
        assertTrue(list.toString(), list.any { it.contains("4242") } && list.any { it.contains("1881") })
    }
}

/** The booking and onboarding entry: onboarding's payment step opens AddCardFlowActivity, which saves the card and closes. */
class AddCardFromOnboardingFlowTest : AddCardFlow() {
    @Test
    fun onboardingsAddCardOpensTheAddCardFlowWhichSavesTheCardAndCloses() {
        // Unlike openAddCard, no card is seeded, since this path is checked only through the
        // dialog and the activity closing.
        api.setAppSettings(AppRemoteSettings(paymentMethodSettings = PaymentMethodSettings(isCreditCardEnabled = true)))
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        // The launcher is only set up for the intent it starts, which is replayed into
        // OnboardingActivity.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, nextStartedScreen()).setup().get()
        val addCard = app.getString(R.string.payment_method_add_card_title)
        idleUntil { screenTexts(onboarding).contains(addCard) }
        click(onboarding, addCard)

        // The add-card click must start AddCardFlowActivity, which is checked by class name.
        val next = nextStartedScreen()
        assertEquals(AddCardFlowActivity::class.java.name, next.component?.className)
        // Called before the activity is built, because the card flow runs as soon as the activity
        // is set up.
        SetupIntents.acceptNextCard("visa", "4242")
        val flow = Robolectric.buildActivity(AddCardFlowActivity::class.java, next).setup().get()
        val texts = dialogTexts(app.getString(R.string.payments_dialog_card_added_title))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.payments_dialog_card_added_message)))

        clickOnDialog(app.getString(R.string.dialog_button_ok))
        // OK on the success dialog must finish the flow activity.
        idleUntil { flow.isFinishing }
        assertTrue(flow.isFinishing)
    }

    private fun nextStartedScreen(): android.content.Intent {
        var next: android.content.Intent? = null
        // nextStartedActivity hands out each started intent only once, so the intent is captured
        // as soon as it appears.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }
}
