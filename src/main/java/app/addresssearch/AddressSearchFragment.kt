/*
 * Hosts the address search screen in a fragment whose view is a ComposeView rendering
 * SearchAddressScreen with the view model and the modifier from buildModifier. Subclasses may
 * change the modifier and the first load. Resume and view-created handling are final: every resume
 * calls onRetry2, and view creation calls loadContent once the view exists.
 */
package app.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import theme.AppDimens
import theme.topPadding

abstract class AddressSearchFragment<T : SearchAddressViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    final override val isPaymentMethodListScreen: Boolean = true

    @SuppressLint("ModifierFactoryExtensionFunction")
    open fun buildModifier(): Modifier {
        return Modifier.padding(top = AppDimens.topPadding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view returned by super is dropped; only the Compose view below is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                SearchAddressScreen(viewModel, buildModifier())
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onRetry2()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }

    open fun loadContent() {
        viewModel.publishState()
    }
}
