/*
 * Gives the default-tip fragment its dependency-injection wiring. onAttach first builds a context
 * wrapper bound to the fragment's component, then injects the fragment once through that component
 * cast to TipsPresentationInjectorJ. The lazily made component manager backs generatedComponent,
 * getContext and the wrapped layout inflater, so every context handed out resolves through the
 * same component. The view-model factory wraps the superclass default. Only
 * SetDefaultTipMenuFragment may extend this class, because onAttach casts this to it.
 */
package tipmenu

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.tips.presentation.TipsPresentationInjectorJ
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.tips.presentation.SetDefaultTipMenuFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the tips' default-tip screen, as Hilt generates it: the fragment component injects the fragment's
 * view-model factory through [TipsPresentationInjectorJ].
 */
abstract class BaseDefaultTipMenuFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseScreenFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null
    private var hasBaseContext = false
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        val manager = componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach both values are false, so null comes back; once hasBaseContext is set, the
        // cached wrapper keeps being returned even after the fragment's own context is gone.
        if (super.getContext() == null && !hasBaseContext) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as TipsPresentationInjectorJ).injectSetDefaultTipMenuFragment(this as SetDefaultTipMenuFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
