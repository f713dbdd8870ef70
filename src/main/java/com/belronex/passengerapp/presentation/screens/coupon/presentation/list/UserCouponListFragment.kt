/*
 * Fragment that shows the coupon list as a Compose screen driven by its view model. onCreateView
 * builds the ComposeView and onViewCreated loads the coupons, once for each new view. onResume
 * asks the view model to navigate on events each time the fragment returns to the foreground.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import coupon.DefaultCouponListViewModel
import coupon.UserCouponListFragmentBase
import app.coupons.CouponListScreen

class UserCouponListFragment : UserCouponListFragmentBase<DefaultCouponListViewModel>(DefaultCouponListViewModel::class.java) {
	override fun onResume() {
		super.onResume()
		viewModel.navigateOnEvent()
		return
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val viewModel = this.viewModel
		viewModel.loadCoupons()
		return
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The base view is discarded, so the ComposeView is the fragment's only view.
		super.onCreateView(inflater, container, savedInstanceState)
		val context = requireContext()
		val composeView = ComposeView(context)
		composeView.setContent {
			CouponListScreen(viewModel)
		}
		return composeView
	}
}
