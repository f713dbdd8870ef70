/*
 * Shows the profile screen inside a nav host layout, inflated through its generated binding, and
 * triggers the view model's screen load once content is set.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.os.Bundle
import app.databinding.NavHostBindingBase as ActivityProfileBinding
import app.hilt.activity.HiltActivity as ProfileBaseActivity
import profile.ProfileViewModel

/**
 * ProfileActivity
 * Manage your profile.
 */
class ProfileActivity : ProfileBaseActivity<ProfileViewModel>() {

    private lateinit var binding: ActivityProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.loadScreen()
    }
}
