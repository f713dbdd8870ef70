/*
 * Provides the shared screen setup for address-capture fragments in the booking flow, which are
 * always shown in an expanded sheet. onCreateView inflates the data-binding layout, fills three
 * Compose hosts (the toolbar from the menu state, the route fields and the suggestion list), binds
 * the view model and asks the booking view model to resize the bottom sheet. The view model
 * refreshes on every resume and again when an unhandled favourite confirmation event arrives.
 * favouriteActionsViewModel is lateinit and must be assigned before onCreateView, or reading it
 * throws.
 */
package app.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking7.BaseBookingFragment
import com.belronex.fleetcars.R
import app.databinding.FragmentAddressBindingBase
import app.favourites2.FavouriteActionsViewModel
import fieldmodel.SheetMode
import androidx.compose.runtime.livedata.observeAsState
import theme.PassengerTheme
import app.ui.ToolbarText
import app.ui.showRouteFromStates

/**
 * Building block for booking flow of address capturing
 */
abstract class BaseAddressSearchFragment<T : AddressViewModel>(viewModelClass: Class<T>) :
    BaseBookingFragment<T>(viewModelClass) {

    lateinit var binding: FragmentAddressBindingBase

    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    final override val layoutMode: SheetMode
        get() = SheetMode.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View {
        super.onCreateView(inflater, viewGroup, bundle)
        val f: FragmentAddressBindingBase = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address,
            viewGroup,
            false,
        )
        this.binding = f

        f.toolbarView.setContent {
            val rememberState = viewModel.menuState.observeAsState()
            PassengerTheme.ProvideTheme {
                val toolbarState = rememberState.value
                // Nothing is drawn until the menu state LiveData has emitted a value.
                if (toolbarState != null) {
                    ToolbarText(toolbarState)
                }
            }
        }
        f.fieldsView.setContent {
            PassengerTheme.ProvideTheme {
                showRouteFromStates(viewModel.pickupFieldState, viewModel.suggestionItems, viewModel.destinationFieldState)
            }
        }

        val onScrollChangeListener = ScrollChangeListener(0)
        f.scrollView.setOnScrollChangeListener(onScrollChangeListener)
        f.suggestionsView.setContent {
            PassengerTheme.ProvideTheme {
                ScreenContent(viewModel, null)
            }
        }

        // Gives the binding the view lifecycle, so LiveData expressions in the layout update only
        // while the view exists.
        f.lifecycleOwner = viewLifecycleOwner

        f.setViewModel(viewModel)
        favouriteActionsViewModel.confirmationState.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null)
                viewModel.refresh()
        }
        bookingViewModel.onBottomSheetResized()
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
