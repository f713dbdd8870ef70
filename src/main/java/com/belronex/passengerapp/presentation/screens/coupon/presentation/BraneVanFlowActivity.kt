/*
 * Activity that inflates one data-binding layout, binds its views, shows the root and then asks
 * its view model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.SingleFrameBindingBase as ActivityManageCouponsFlowBinding
import com.belronex.fleetcars.R
import app.viewmodel.AppViewModel
import app.viewmodel.BraneVanActivityBase as ViewModelActivity

class BraneVanFlowActivity : ViewModelActivity<AppViewModel>() {
	lateinit var binding: ActivityManageCouponsFlowBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val activityBraneVanFlowBinding = DataBindingUtil.inflate<ActivityManageCouponsFlowBinding>(layoutInflater, R.layout.activity_manage_coupons_flow, null, false)
		this.binding = activityBraneVanFlowBinding
		// With a lifecycle owner set, LiveData used in layout expressions updates while the
		// activity is active.
		activityBraneVanFlowBinding.lifecycleOwner = this
		val viewModel = viewModel
		binding.bindViews()
		this.setContentView(binding.root)
		// Loading starts only after the bound root is set as the content view.
		viewModel.loadScreen()
		return
	}
}
