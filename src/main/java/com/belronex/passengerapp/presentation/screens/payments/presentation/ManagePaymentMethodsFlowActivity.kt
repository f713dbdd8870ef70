/*
 * Hosts the payment methods management flow, built the same way as the add card flow: data-bound
 * layout, lifecycle owner, view model load in onCreate, and activity results forwarded to the nav
 * host's first child fragment.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.payments.cardactions.ManagePaymentMethodsActivityBase as ManagePaymentMethodsFlowBaseActivity
import com.belronex.fleetcars.R
import app.databinding.ActivityManagePaymentMethodsBindingBase as ActivityManagePaymentMethodsFlowBinding
import payments.ManagePaymentMethodsFlowViewModel

/**
 * ManagePaymentMethodsFlowActivity
 * Manage your payment methods.
 */
class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsFlowBaseActivity<ManagePaymentMethodsFlowViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("aaa", "onCreate: ManagePaymentMethodsFlowActivity")
        super.onCreate(savedInstanceState)
        // The binding is inflated detached with no parent; its root becomes the content view only
        // at setContentView.
        val binding = DataBindingUtil.inflate<ActivityManagePaymentMethodsFlowBinding>(layoutInflater, R.layout.activity_manage_payment_methods_flow, null, false)
        binding.lifecycleOwner = this
        binding.bindViews()
        setContentView(binding.root)
        viewModel.loadScreen()
    }

    // Forwards the result to the first fragment of the nav host.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first child fragment gets the result; a missing nav host or empty fragment list
        // makes the whole chain null and nothing is forwarded.
        val add_card_authorization_fragment = supportFragmentManager
            .findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            ?.getChildFragmentManager()?.getFragments()?.getOrNull(0)
        add_card_authorization_fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
