package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import cardactions.AddCardFlowBaseActivity
import com.belronex.fleetcars.R
import databinding.ActivityAddCardFlowBinding
import payments.AddCardFlowViewModel

/**
 * AddCardFlowActivity
 * Hosts the add card flow.
 */
class AddCardFlowActivity : AddCardFlowBaseActivity<AddCardFlowViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("aaa", "onCreate: AddCardFlowActivity")
        super.onCreate(savedInstanceState)
        val binding = ActivityAddCardFlowBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.initialize()
    }

    // Forwards the result to the first fragment of the nav host.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val add_card_authorization_fragment = supportFragmentManager
            .findFragmentById(R.id.activity_add_card_flow_nav_host)?.getChildFragmentManager()
            ?.getFragments()?.getOrNull(0)
        add_card_authorization_fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
