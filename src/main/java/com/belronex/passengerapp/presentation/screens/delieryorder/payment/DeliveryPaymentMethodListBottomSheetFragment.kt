/*
 * Bottom sheet fragment that closes itself when the activity-scoped card actions view model emits
 * a dismiss event. Its own dialog view model and the card actions view model both come from the
 * activity's store, and the latter is built by the injected factory. The sheet's view itself comes
 * from the base class.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import deliverycards.DeliveryCreditCardActionsViewModel as CreditCardActionsViewModel
import app.di2.ViewModelFactory
import telterex.TelteRexBaseFragment
import telterex.viewmodel.TelteRexDialogViewModel2 as TelteRexDialogViewModel
import com.belronex.passengerapp.presentation.base.content
import com.belronex.passengerapp.presentation.base.getViewModel

public class DeliveryPaymentMethodListBottomSheetFragment : TelteRexBaseFragment<TelteRexDialogViewModel>(TelteRexDialogViewModel::class.java) {
	/**
	 * This must be assigned before creditCardActionsViewModel is first read, because the lazy
	 * delegate reads it on first access and lateinit throws if it is unset.
	 */
	lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

	// Scoped to the activity so the card actions state is shared with the hosting screen
	private val creditCardActionsViewModel: CreditCardActionsViewModel by ViewModelLazy(
		CreditCardActionsViewModel::class,
		{ requireActivity().viewModelStore },
		{ creditCardActionsViewModelFactory },
		{ requireActivity().defaultViewModelCreationExtras }
	)

	/**
	 * The activity's store lets the sheet's own view model outlive the sheet while the activity
	 * lives.
	 */
	override val screenViewModelStore: ViewModelStore get() {
		val requireActivity = requireActivity()
		val viewModelStore = requireActivity.viewModelStore
		return viewModelStore
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The first read here creates or fetches the card actions view model, so the factory must
		// already be injected at this point.
		val liveData = creditCardActionsViewModel.dismissEvent
		val lifecycleOwner = viewLifecycleOwner
		liveData.observe(lifecycleOwner) { event ->
			val content = event.content
			if (content != null) {
				// A dismiss event with content makes the sheet's own view model request the
				// dismissal.
				getViewModel().requestDismiss()
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState)
	}
}
