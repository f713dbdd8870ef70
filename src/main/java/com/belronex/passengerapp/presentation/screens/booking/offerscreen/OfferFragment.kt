/*
 * Hosts the offer screen in a bottom sheet: a data-binding layout whose Compose view renders
 * OfferScreen from OfferViewModelImpl, while bookingViewModel carries sheet resizing, search
 * clearing and map marker selection between this screen and its host. onCreateView registers the
 * event observers before onViewCreated switches the sheet to WRAP and loads the offer
 * configuration, so events raised by that load already have listeners. Duplicate-booking prompts
 * are shown as yes/no dialogs whose answers go back to the view model, and the Google Pay activity
 * result is forwarded as JSON or clears the book button's loading flag.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.booking.offer.onRequestAddressChange
import kotlinx.coroutines.launch
import com.google.android.gms.wallet.PaymentData
import com.belronex.fleetcars.R
import app.databinding.FragmentOfferBinding
import dialog.MessageDialog
import fieldmodel.SheetMode
import app.booking.offer.InjectedFragment
import app.booking.offer.OfferScreen
import app.booking.offer.OfferViewModelImpl

class OfferFragment : InjectedFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java) {

    /**
     * The activity's ViewModelStore, so a view model created from it outlives this fragment;
     * requireActivity throws if this is read while the fragment is detached.
     */
    override val store get() = requireActivity().viewModelStore

    /**
     * This is a getter, so each read returns the current viewModel.sheetMode, including the WRAP
     * set in onViewCreated.
     */
    override val layoutMode get() = viewModel.sheetMode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Null values are skipped. With an error, the dialog shows that error's title and
            // message; without one, it shows fixed string resources. Only the yes and no buttons
            // call back, so a dialog closed any other way calls neither onConfirm nor onCancel.
            duplicateBookingDialogLiveData.observe(viewLifecycleOwner) { acknowledgeAction ->
                acknowledgeAction?.let {
                    acknowledgeAction.error?.also {
                        MessageDialog(requireContext(), title = it.displayTitle, message = it.displayMessage,
                            positiveButtonId = R.string.dialog_button_yes, positiveAction = {
                                acknowledgeAction.onConfirm()
                            }, negativeButtonId = R.string.dialog_button_no, negativeAction = {
                                acknowledgeAction.onCancel()
                            }, onDismiss = {}, onCancel = {}, onShown = {}).show()
                    } ?: run {
                        MessageDialog(requireContext(), titleId = R.string.duplicated_prebook_not_acknowledged_error_description_title,
                            messageId = R.string.duplicated_prebook_not_acknowledged_error_description,
                            positiveButtonId = R.string.dialog_button_yes, positiveAction = {
                                acknowledgeAction.onConfirm()
                            }, negativeButtonId = R.string.dialog_button_no, negativeAction = {
                                acknowledgeAction.onCancel()
                            }, onDismiss = {}, onCancel = {}, onShown = {}).show()
                    }
                }
            }

            // This runs after onCreateView, so the sheet and offer-loaded observers are already
            // registered when loadOfferConfiguration starts.
            sheetMode = SheetMode.WRAP
            loadOfferConfiguration()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs first, but its returned view is not used; the data-binding root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = DataBindingUtil.inflate<FragmentOfferBinding>(
            inflater,
            R.layout.fragment_offer,
            container,
            false
        ).apply {
            // Ties the binding expressions in fragment_offer to the view's lifecycle rather than
            // the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }

        // A sheet event both resizes the bottom sheet and clears the search, while an offer-loaded
        // event only resizes it.
        viewModel.sheetEventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { bookingViewModel.onBottomSheetResized(); bookingViewModel.onSearchCleared() }
        }
        viewModel.offerLoadedEventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { bookingViewModel.onBottomSheetResized() }
        }
        // the screen's state (loading, content, error) follows the fleets, offer and payment states while this observes it
        // (a new observer for each view: a lambda without captures is one shared instance, which LiveData refuses for a second view)
        viewModel.loadingStateLiveData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Unit> { override fun onChanged(value: Unit) {} })
        // The address change is a suspend call launched in the view's scope, so it is cancelled if
        // the view is destroyed before it finishes.
        bookingViewModel.markerSelectedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { markerSelectedEvent ->
                viewLifecycleOwner.lifecycleScope.launch { viewModel.onRequestAddressChange(markerSelectedEvent.addressFieldType) }
            }
        }
        // Clears the search on every view creation, before any sheet event arrives.
        bookingViewModel.onSearchCleared()
        rootView.fragmentOfferComposeView.setContent {
            // The lambda passed to OfferScreen resizes the sheet, so the Compose content can ask
            // for a resize.
            OfferScreen(viewModel) {
                bookingViewModel.onBottomSheetResized()
            }
        }
        return rootView.root
    }

    override fun onResume() {
        super.onResume()
        // onRetry runs on every resume, including the first, right after the view has been set up
        // and the offer load has started.
        viewModel.onRetry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            555 -> when (resultCode) {
                // getFromIntent returns null when the intent holds no payment data, and then
                // nothing is forwarded; otherwise the payment data goes to the view model as a
                // JSON string.
                Activity.RESULT_OK -> data?.let {
                    PaymentData.getFromIntent(it)?.let { paymentData ->
                        viewModel.onGooglePayIntentResult(paymentData.toJson())
                    }
                }
                // On cancel, the book button leaves its loading state through an asynchronous
                // postValue, and a null current value posts null. Any other result code, and any
                // request code other than 555, is ignored.
                Activity.RESULT_CANCELED ->
                    viewModel.bookButtonLiveData.postValue(viewModel.bookButtonLiveData.value?.copy(isLoading = false))
            }
        }
    }
}
