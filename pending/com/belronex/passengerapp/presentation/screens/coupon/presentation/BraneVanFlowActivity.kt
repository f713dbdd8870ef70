package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.os.Bundle
import databinding.ActivityManageCouponsFlowBinding
import app.viewmodel.AppViewModel
import viewmodel.ViewModelActivity

class BraneVanFlowActivity : ViewModelActivity<AppViewModel>() {
	lateinit var binding: ActivityManageCouponsFlowBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val activityBraneVanFlowBinding = ActivityManageCouponsFlowBinding.inflate(layoutInflater)
		this.binding = activityBraneVanFlowBinding
		activityBraneVanFlowBinding.lifecycleOwner = this
		val viewModel = getViewModel()
		binding.bindViews()
		this.setContentView(binding.root)
		getViewModel().load()
		return
	}
}
