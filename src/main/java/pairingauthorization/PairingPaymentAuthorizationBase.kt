/*
 * Hands the shared payment authorization screen its client secret and payment method id, taken
 * from the subclass's abstract properties, and gives the fragment Hilt injection. On first attach,
 * a context wrapper is built around the host context, and the fragment component, made lazily
 * under a lock, injects the fragment as a PairingPaymentAuthorizationFragment. getContext and the
 * layout inflater hand out wrappers bound to this fragment.
 */
package pairingauthorization

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.paymentauthorization.PaymentAuthorizationFragment
import app.paymentauthorization.PaymentAuthorizationViewModel
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of the pair-pay card authorization (as Hilt generates it, injected by the fragment component through
 * [PairingPaymentAuthorizationInjector]): the shared authorization screen, whose payment intent's client secret and
 * payment method the fragment gives as [subtitle] and [title] (its nav arguments).
 */
abstract class PairingPaymentAuthorizationBase<T : PaymentAuthorizationViewModel>(viewModelClass: Class<T>) :
    PaymentAuthorizationFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    /** The payment intent's client secret. */
    abstract val subtitle: String?

    /** The card's payment method id. */
    abstract val title: String?

    override fun getClientSecret(): String = subtitle.orEmpty()

    /**
     * A null title, like a null subtitle, reaches the authorization screen as an empty string.
     */
    override fun getPaymentMethodId(): String = title.orEmpty()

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
        // The second null check inside the lock means racing threads share the one manager created
        // there.
        val manager = componentManager ?: synchronized(componentManagerLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // With no host context and the flag false, null is returned rather than a wrapper with
        // nothing behind it.
        if (super.getContext() == null && !hasBaseContext) return null
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        // Built only on the first call; every later call keeps the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        // The flag limits injection to the first attach. The component must implement
        // PairingPaymentAuthorizationInjector and the subclass must be
        // PairingPaymentAuthorizationFragment, or the casts throw.
        if (!injected) {
            injected = true
            (generatedComponent() as PairingPaymentAuthorizationInjector)
                .injectPairingPaymentAuthorizationFragment(this as PairingPaymentAuthorizationFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into a fresh wrapper, so views inflated here reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
