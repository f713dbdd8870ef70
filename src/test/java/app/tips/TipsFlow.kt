package app.tips

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.navigation2.Flow
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.composeNode
import testing.idleUntil
import java.time.Duration

/**
 * The tips as the side menu's Tips entry opens them (MenuNavigator.openTips): TipsActivity, its nav graph's
 * SetDefaultTipMenuFragment and SetCustomTipMenuFragment (injected by the fragment component), against the stand-in's
 * `GET`/`PUT v1/me/settings`. One job per class: each class gets its own JVM (Compose's frame clock).
 */
@RunWith(RobolectricTestRunner::class)
abstract class TipsFlow {
    // answers take a network's time: the custom tip's screen loads its tip beside a local read of the app's currency, which
    // labels its currency option (first commit); a load answered first fails on Currency "" (CI, on a busy machine)
    protected val api = PassengerApiServer(latencyMs = 200).start()
    protected val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore
    private var screen: ActivityController<TipsActivity>? = null

    init {
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    protected fun signIn(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    /** Opens the tips as the side menu's entry does (the same flow) and waits until [shown] shows. */
    protected fun openTips(shown: String): TipsActivity {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        FlowLauncherImpl(app).launch(Flow("com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity"), null)
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        screen = Robolectric.buildActivity(TipsActivity::class.java, intent!!).setup()
        val tips = screen!!.get()
        idleUntil { composeNode(tips, shown) != null }
        return tips
    }

    /** Whether the option showing [text] is ticked (selected). */
    protected fun TipsActivity.isTicked(text: String): Boolean {
        var node = composeNode(this, text)
        while (node != null && node.config.getOrNull(SemanticsProperties.Selected) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsProperties.Selected) == true
    }

    /** The texts of the ticked options among [options]. */
    protected fun TipsActivity.ticked(options: List<String>): List<String> = options.filter { isTicked(it) }

    /** The screen's text field (the custom tip's value). */
    protected fun TipsActivity.valueField(): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsProperties.EditableText) != null } ?: node.children.firstNotNullOfOrNull { find(it) }
        val root = composeNode(this, app.getString(com.belronex.fleetcars.R.string.tip_type_percentage_label)) ?: return null
        var top = root
        while (top.parent != null) top = top.parent!!
        return find(top)
    }
}
