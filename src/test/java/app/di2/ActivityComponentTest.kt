/*
 * Checks that Hilt wires an activity's component to the application component. HiltTestActivity
 * supplies its component through an ActivityComponentManager, in the same way as the app's Hilt
 * activity bases. The test sets up that activity and checks three things: the component type, that
 * repeated calls return the same instance, and that its singleton part is the application's
 * component. It then checks that the view-model factory entry point and the activity factory
 * resolve. Finally it runs the activity through pause, stop and destroy, and Firebase instances
 * are cleared after each test.
 */
package app.di2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// An activity joined to Hilt as the app's Hilt activity bases are.
class HiltTestActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the manager is built once, after the activity exists, and every generatedComponent
     * call goes through that one manager.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

@RunWith(RobolectricTestRunner::class)
class ActivityComponentTest {

    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()

    @Test
    fun hiltBuildsTheActivityComponentFromTheApplicationComponent() {
        val controller = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
        val activity = controller.get()

        val component = activity.generatedComponent()
        assertTrue(component.javaClass.name, component is ActivityComponentImpl)
        // A second call must return the very same component, not a new one.
        assertSame(component, activity.generatedComponent())
        // The activity component's singletonCImpl must be the exact component the application
        // generated.
        assertSame((activity.application as BaseApplication).generatedComponent(), (component as ActivityComponentImpl).singletonCImpl)

        assertNotNull(EntryPoints.get(component, DefaultViewModelFactories.ActivityEntryPoint::class.java).getHiltInternalFactoryFactory())
        assertNotNull(DefaultViewModelFactories.getActivityFactory(activity, ViewModelProvider.NewInstanceFactory()))

        // Destroying the activity clears the retained component's lifecycle through Hilt's entry point.
        controller.pause().stop().destroy()
    }
}
