/*
 * Hosts the manage-favourites flow. The layout is inflated with no parent and attachToRoot false,
 * so the binding's root joins the window only through setContentView. Setting the lifecycle owner
 * lets data-bound expressions follow this activity's lifecycle.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import app.databinding.ActivityManageFavouritesBindingBase
import androidx.databinding.DataBindingUtil
import com.belronex.fleetcars.R
import app.favourites.ManageFavouritesConfirmViewModel
import favouritesflow.BaseManageFavouritesActivity

class ManageFavouritesFlowActivity : BaseManageFavouritesActivity<ManageFavouritesConfirmViewModel>() {

    internal lateinit var binding: ActivityManageFavouritesBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_favourites_flow, null, false) as ActivityManageFavouritesBindingBase
        binding.lifecycleOwner = this
        val viewModel = viewModel
        binding.bindViews()
        setContentView(binding.root)
        // The screen load is requested after bindViews and setContentView, so the views are
        // already on screen.
        viewModel.loadScreen()
    }
}
