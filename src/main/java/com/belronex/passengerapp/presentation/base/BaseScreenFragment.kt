/*
 * A dialog fragment base that resolves a typed view model through an injected factory and turns
 * the view model's event streams into on-screen feedback. The banner dialog is built on attach.
 * The loading dialog and its loader observer are built each time a view is created. The state,
 * message and toast observers are attached once the view exists, all bound to the view lifecycle.
 * Each event's content is taken once, so a recreated view does not replay it. Subclasses adjust
 * behaviour by overriding the open properties and requestDismiss.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.UserPaymentMethodListFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.SytaTraAuthorizationFragment
import app.ui.common.BannerDialog
import app.ui.common.LoadingDialog
import app.di2.ViewModelFactory
import app.dialogs.FormFieldSpec
import fieldmodel.SheetMode
import javax.inject.Inject
import app.util2.Event

abstract class BaseScreenFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : androidx.fragment.app.DialogFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy lookup uses it.
     */
    @Inject
    lateinit var viewModelFactory: @JvmSuppressWildcards ViewModelFactory<T>

    lateinit var loadingDialog: LoadingDialog

    lateinit var bannerDialog: BannerDialog

    open val snackbarAnchor: View? get() = null

    open val snackbarView: View? get() = null

    open val isBannerEnabled: Boolean get() = false

    /**
     * Defaults to the host window's current soft input mode, and to null while no activity is
     * attached.
     */
    open val softInputMode: Int? get() = activity?.window?.attributes?.softInputMode

    open val layoutMode: SheetMode get() = SheetMode.WRAP

    /**
     * False only for payment authorization confirmation screens, unless a subclass overrides it.
     */
    open val isDismissible: Boolean get() = this !is PaymentAuthorizationConfirmationFragment

    open val isPaymentMethodListScreen: Boolean get() = this is UserPaymentMethodListFragment

    open val isSwipeDismissible: Boolean get() = this !is SytaTraAuthorizationFragment

    open fun shouldHandleBackPress() = false

    /**
     * Resolved once, on first access. The store decides the scope, so returning another owner's
     * store yields the instance held in that store.
     */
    val viewModel by lazy { ViewModelProvider(store, viewModelFactory)[viewModelClass] }

    // Store the view model is kept in; subclasses may supply another one
    open val store: ViewModelStore get() = viewModelStore

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the payment method list screen intercepts back presses, routing them to
        // requestDismiss instead of the default handling. The callback is tied to the view
        // lifecycle, so it is removed along with the view.
        if (isPaymentMethodListScreen) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requestDismiss()
                    }
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created at attach, so it already exists when onDestroyView dismisses it.
        bannerDialog = BannerDialog(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new loading dialog for each view, so the loader observer below always drives the
        // dialog of the current view.
        loadingDialog = LoadingDialog(context)

        viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loaderInput ->
                loadingDialog.onCancel = viewModel::requestDismiss

                loadingDialog.setMessage(
                    loaderInput.text,
                    loaderInput.messageResId
                )
                // An EmptyLoaderInput hides the loader and any other input shows it; setMessage
                // above has already run for both.
                when (loaderInput) {
                    is EmptyLoaderInput -> loadingDialog.dialog?.dismiss()
                    else -> if (loadingDialog.onCancel != null) {
                        loadingDialog.dialog?.show()
                    }
                }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, since the banner is given this fragment's
        // snackbar views.
        bannerDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeStates(requireContext(), viewLifecycleOwner)
        viewModel.observeMessages(requireContext(), viewLifecycleOwner)
        // Toast events are shown as banners through the observer below.
        viewModel.toastEvent.observe(viewLifecycleOwner, BannerMessageObserver())
    }

    /**
     * The payment method list back callback calls this; subclasses may replace the default
     * dismissal through the view model.
     */
    open fun requestDismiss() {
        viewModel.requestDismiss()
    }

    open fun onBannerOffsetChanged(verticalOffset: Float) {}

    inner class BannerMessageObserver : Observer<Event<FormFieldSpec>> {

        override fun onChanged(event: Event<FormFieldSpec>) {
            event.getContentIfNotHandled()?.let { formFieldSpec ->
                bannerDialog.apply {
                    // The single banner dialog is reused. Every property set here is overwritten
                    // on each event, so these values from the previous message do not carry over.
                    // As assigned, the spec's placeholder becomes the text and its errorText the
                    // action label.
                    this.snackbarView = this@BaseScreenFragment.snackbarView
                    this.anchorView = this@BaseScreenFragment.snackbarAnchor
                    this.duration = formFieldSpec.length
                    this.isRequired = formFieldSpec.isRequired
                    this.messageResId = formFieldSpec.labelRes
                    this.text = formFieldSpec.placeholder
                    this.actionResId = formFieldSpec.placeholderRes
                    this.actionText = formFieldSpec.errorText
                    this.onActionClick = formFieldSpec.onClear
                    this.onSubmit = formFieldSpec.onSubmit
                    this.onInputChanged = formFieldSpec.onInputChanged
                }.show()
            }
        }
    }

}
