package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import cardactions.ManagePaymentMethodsFlowBaseActivity
import com.belronex.fleetcars.R
import databinding.ActivityManagePaymentMethodsFlowBinding
import payments.ManagePaymentMethodsFlowViewModel

/**
 * ManagePaymentMethodsFlowActivity
 * Manage your payment methods.
 */
class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsFlowBaseActivity<ManagePaymentMethodsFlowViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("aaa", "onCreate: ManagePaymentMethodsFlowActivity")
        super.onCreate(savedInstanceState)
        val binding = ActivityManagePaymentMethodsFlowBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        viewModel.initialize()
    }

    // Forwards the result to the first fragment of the nav host.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val add_card_authorization_fragment = supportFragmentManager
            .findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            ?.getChildFragmentManager()?.getFragments()?.getOrNull(0)
        add_card_authorization_fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
