/*
 * Shows the settings screen through a data-binding layout and then asks SettingsViewModel to load
 * its content, with the view model supplied by the base activity.
 */
package com.belronex.passengerapp.presentation.screens.settings

import android.os.Bundle
import app.databinding.ActionBindingBase as ActivitySettingsBinding
import settings.BaseViewModelActivity
import settings.SettingsViewModel

class SettingsActivity : BaseViewModelActivity<SettingsViewModel>() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // Bound LiveData expressions in the layout only update once a lifecycle owner is set.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Loading starts only after the layout is set, so bound views exist when state arrives.
        viewModel.loadScreen()
    }
}
