/*
 * Adds Hilt injection and a view-model-store hook to the payment-method list fragment. The list's
 * screen view model comes from flowViewModelStore, which a subclass may redirect. On first attach,
 * a context wrapper is built around the host context, and the fragment component, made lazily
 * under a lock, injects the fragment as a PairingFinalizationPaymentMethodListBottomSheetFragment.
 * getContext and the inflater hand out wrappers bound to this fragment.
 */
package paymentmethod

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.paymentmethods.PaymentMethodListFragment
import app.booking.paymentmethods.PaymentMethodListViewModel
import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the pay screen's payment-method sheet (in no file; the shape of the delivery's, TelteRexBaseFragment),
 * injected by the fragment component through [PairingPaymentMethodListInjector]. The flow's names for the list's view
 * model and its store are the booking sheets' [screenViewModel] and [screenViewModelStore].
 */
abstract class BasePaymentMethodFragment<T : PaymentMethodListViewModel>(viewModelClass: Class<T>) :
    PaymentMethodListFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    /**
     * Open so that a subclass can return another store. By default, the list's view model lives in
     * this fragment's own store.
     */
    open val flowViewModelStore: ViewModelStore get() = viewModelStore

    /**
     * Final, so subclasses can change the store only by overriding flowViewModelStore.
     */
    final override val screenViewModelStore: ViewModelStore get() = flowViewModelStore

    val flowViewModel: T get() = screenViewModel

    private var contextWrapper: ContextWrapper? = null
    /**
     * Hilt's get-context flag, read when the wrapper is made. While it is true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    private var hasBaseContext = false
    /**
     * Volatile so that the unlocked read in generatedComponent only ever sees a fully built
     * manager.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
        // Racing threads recheck inside the lock, so only one manager is ever created.
        val manager = componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null when there is no host context and the flag is false.
        if (super.getContext() == null && !hasBaseContext) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // Injection happens only on the first attach. The component must implement
        // PairingPaymentMethodListInjector and the subclass must be the bottom-sheet fragment, or
        // the casts throw.
        if (!injected) {
            injected = true
            (generatedComponent() as PairingPaymentMethodListInjector)
                .injectPairingPaymentMethodList(this as PairingFinalizationPaymentMethodListBottomSheetFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone get a context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
