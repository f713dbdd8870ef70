/*
 * Sets up the questions flow activity. It inflates the data-binding layout, attaches it to this
 * activity's lifecycle, configures navigation and sets the layout as content. Only then does it
 * ask the view model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import com.belronex.fleetcars.R
import androidx.databinding.DataBindingUtil
import app.databinding.NavContainerBindingBase as OnboardingBinding
import app.questions.di.InjectedQuestionsFlowActivityBase as QuestionsBaseActivity
import questions.QuestionsFlowViewModel

class QuestionsFlowActivity :
    QuestionsBaseActivity<QuestionsFlowViewModel>() {


    lateinit var binding: OnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.inflate<OnboardingBinding>(
            layoutInflater,
            R.layout.activity_questions_flow, null, false
        )

        binding.setLifecycleOwner(this)
        binding.apply {

            // Inside apply, setNavigationHost resolves against the binding first and then against
            // the activity.
            setNavigationHost()
        }


        setContentView(binding.root)
        viewModel.loadScreen()
    }
}
