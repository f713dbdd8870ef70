/*
 * Hosts the history screen. onCreate inflates the data-bound layout, ties it to the activity
 * lifecycle, binds views, shows the layout and then asks the view model to load. onActivityResult
 * forwards each result to the last child fragment of the navigation host.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.belronex.fleetcars.R
import app.databinding.ActivityHistoryBindingBase
import history.BaseActivity
import history.HistoryViewModel

class HistoryActivity : BaseActivity<HistoryViewModel>() {

    private lateinit var binding: ActivityHistoryBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_history, null, false)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        binding.bindViews()

        setContentView(binding.root)
        viewModel.loadScreen()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_history_nav_host)?.let {
            it.childFragmentManager?.fragments?.let { children ->
                children.getOrNull((children.size - 1).coerceAtLeast(0))?.let {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
