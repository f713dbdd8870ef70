package app.databinding

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.navigation2.Flow
import app.navigation2.FlowLauncherImpl
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PassengerApiServer

/**
 * Each activity that sets its layout through data binding opens (is created) from the intent the app's flow
 * launcher sends it, and shows its layout through the binding that the project's data-binder mapper makes for it.
 * OnboardingActivity and AddFavouriteFlowActivity are not here yet: their layouts name their nav graphs, whose
 * start fragments (OnboardingNameFragment, AddFavouriteFlowAddFavouriteAddressFragment) still wait in pending/.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingActivitiesTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private val screens = "com.belronex.passengerapp.presentation.screens"
    private val bindings = mapOf(
        "$screens.history.presentation.HistoryActivity" to ActivityHistoryBinding::class.java,
        "$screens.profile.presentation.ProfileActivity" to ProfileActivityBinding::class.java,
        "$screens.settings.SettingsActivity" to SimpleFrameBinding::class.java,
        "$screens.tips.presentation.TipsActivity" to ActivityTipsBinding::class.java,
        "$screens.favourites.presentation.ManageFavouritesFlowActivity" to ActivityManageFavouritesBinding::class.java,
        "$screens.payments.presentation.ManagePaymentMethodsFlowActivity" to ActivityManagePaymentMethodsBinding::class.java,
        "$screens.payments.presentation.AddCardFlowActivity" to ActivityAddCardFlowBinding::class.java,
        "$screens.coupon.presentation.BraneVanFlowActivity" to SingleFrameBinding::class.java,
        "$screens.questions.presentation.QuestionsFlowActivity" to NavContainerBinding::class.java,
    )

    @Test
    fun eachDataBindingActivityOpensWithItsBindingAsContent() {
        // Android starts the manifest's providers (the default FirebaseApp) before the first activity.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val failures = bindings.mapNotNull { (screen, bindingClass) ->
            try {
                FlowLauncherImpl(app).launch(Flow(screen))
                val intent = shadowOf(app).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create().get()
                val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(content)
                if (binding?.javaClass == bindingClass && binding.root === content) null else "$screen: ${binding?.javaClass}"
            } catch (e: Throwable) {
                e.printStackTrace()
                "$screen: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
