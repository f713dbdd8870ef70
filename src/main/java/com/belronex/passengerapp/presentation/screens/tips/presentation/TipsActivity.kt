/*
 * Hosts the tips screens in a data-binding layout and asks ConfiguredTipOptionsViewModel, supplied
 * by the base activity, to load the screen after the content view is set.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import app.databinding.ActivityTipsBindingBase as ActivityTipsBinding
import tipmenu.BaseTipsActivity
import app.tips.presentation.ConfiguredTipOptionsViewModel

class TipsActivity : BaseTipsActivity<ConfiguredTipOptionsViewModel>() {

    private lateinit var binding: ActivityTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.loadScreen()
    }
}
