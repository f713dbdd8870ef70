package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.os.Bundle
import databinding.ActivityProfileBinding
import profile.ProfileBaseActivity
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
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.initialize()
    }
}
