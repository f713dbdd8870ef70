package app.databinding

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.navigation2.Flow
import app.navigation2.FlowLauncherImpl
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PassengerApiServer

/**
 * Each activity that sets its layout through data binding opens (is created) from the intent the app's flow
 * launcher sends it, and shows its layout through the binding that the project's data-binder mapper makes for it.
 * OnboardingActivity and AddFavouriteFlowActivity are not here yet: their layouts name their nav graphs, whose
 * start fragments (OnboardingNameFragment, AddFavouriteFlowAddFavouriteAddressFragment) still wait in pending/.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class DataBindingActivitiesTest(private val screen: String, private val bindingClass: Class<*>) {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun opensWithItsBindingAsContent() {
        // Android starts the manifest's providers (the default FirebaseApp) before the first activity.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        FlowLauncherImpl(app).launch(Flow(screen))
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create().get()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(content)!!
        assertSame(bindingClass, binding.javaClass)
        assertSame(content, binding.root)
    }

    companion object {
        private const val SCREENS = "com.belronex.passengerapp.presentation.screens"

        @JvmStatic
        @Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf("$SCREENS.history.presentation.HistoryActivity", ActivityHistoryBinding::class.java),
            arrayOf("$SCREENS.profile.presentation.ProfileActivity", ProfileActivityBinding::class.java),
            arrayOf("$SCREENS.settings.SettingsActivity", SimpleFrameBinding::class.java),
            arrayOf("$SCREENS.tips.presentation.TipsActivity", ActivityTipsBinding::class.java),
            arrayOf("$SCREENS.favourites.presentation.ManageFavouritesFlowActivity", ActivityManageFavouritesBinding::class.java),
            arrayOf("$SCREENS.payments.presentation.ManagePaymentMethodsFlowActivity", ActivityManagePaymentMethodsBinding::class.java),
            arrayOf("$SCREENS.payments.presentation.AddCardFlowActivity", ActivityAddCardFlowBinding::class.java),
            arrayOf("$SCREENS.coupon.presentation.BraneVanFlowActivity", SingleFrameBinding::class.java),
            arrayOf("$SCREENS.questions.presentation.QuestionsFlowActivity", NavContainerBinding::class.java),
        )
    }
}
