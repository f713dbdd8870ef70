/*
 * Inflates the onboarding layout through data binding, sets it as the content and then asks the
 * view model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ViewBindingBase
import app.ui.components.AppViewModel
import app.ui.components.BaseBindingActivity
import com.belronex.fleetcars.R

class OnboardingActivity : BaseBindingActivity<AppViewModel>() {

    lateinit var binding: ViewBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView below attaches the root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_onboarding, null, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this)
        setContentView(binding.root)
        viewModel.loadScreen()
    }

}
