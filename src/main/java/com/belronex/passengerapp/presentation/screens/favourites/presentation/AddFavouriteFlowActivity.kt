/*
 * Hosts the add-favourite flow by inflating its layout with data binding, tying the binding to
 * this activity's lifecycle, showing the bound root and only then asking the view model to load
 * the screen.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import bindings.ActivityAddFavouriteFlowBindingBase
import androidx.databinding.DataBindingUtil
import com.belronex.fleetcars.R
import app.favourites.AddFavouriteConfirmViewModel
import favouritesflow.BaseFavouritesFlowActivity

class AddFavouriteFlowActivity : BaseFavouritesFlowActivity<AddFavouriteConfirmViewModel>() {

    internal lateinit var binding: ActivityAddFavouriteFlowBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window from resizing or panning when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_favourite_flow, null, false) as ActivityAddFavouriteFlowBindingBase
        binding.lifecycleOwner = this
        val viewModel = viewModel
        binding.bindViews()
        setContentView(binding.root)
        // Loading starts last, once the views are bound and set as content.
        viewModel.loadScreen()
    }
}
