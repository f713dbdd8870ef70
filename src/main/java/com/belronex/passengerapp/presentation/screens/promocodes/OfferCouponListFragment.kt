/*
 * Shows the coupon list as a Compose dialog fragment whose theme comes from the base class's
 * dialogTheme. After the view is created, loadCoupons runs in onViewCreated, and each resume calls
 * dismissErrors. Cancelling the dialog forwards to requestCloseScreen.
 */
package com.belronex.passengerapp.presentation.screens.promocodes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import coupons.CouponListBaseDialogFragment
import app.coupons.CouponListScreen
import app.coupons.OfferCouponListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OfferCouponListFragment :
    CouponListBaseDialogFragment<OfferCouponListViewModel>(OfferCouponListViewModel::class.java) {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getTheme(): Int = dialogTheme()

    /**
     * onCancel runs when the dialog is cancelled, for example by the back button or a touch
     * outside. It does not run when the dialog is dismissed from code.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestCloseScreen()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCoupons()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Lets the window resize when the soft keyboard opens. The ?. chain skips this when there
        // is no dialog or window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                CouponListScreen(viewModel = viewModel)
            }
        }
        }

        override fun onResume() {
            super.onResume()

            viewModel.dismissErrors()
        }
    }
