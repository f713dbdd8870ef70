/*
 * Hosts the email entry screen in Compose. onCreateView first writes a fresh InputFieldModel into
 * viewModel.emailState, with change and clear callbacks that hold the view model. It then launches
 * loadEmailContinuation on the main dispatcher and returns a ComposeView that renders EmailScreen.
 * onResume calls viewModel.onRetry each time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.decor.getAppString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cell.model.InputFieldModel
import app.support.BookingLogHelper
import useremail.ClearEmailAction
import useremail.HiltEmailFragment as EmailBaseFragment
import useremail.EmailScreen
import useremail.EmailTextChangedHandler
import useremail.EmailViewModel

@AndroidEntryPoint
class EmailFragment :
    EmailBaseFragment<EmailViewModel>(EmailViewModel::class.java)  {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The model is assigned before the load is launched and before content is set, so the
        // screen is first composed with it. Because this runs on every view creation, a recreated
        // view resets the field value to an empty string. The hint is the title string passed
        // through BookingLogHelper.formatHint.
        viewModel.emailState.value = InputFieldModel(
            title = viewModel.getAppString(R.string.addEmail_screen_hint_email),
            value = "",
            hint = BookingLogHelper.formatHint(viewModel.getAppString(R.string.addEmail_screen_hint_email)),
            onValueChange = EmailTextChangedHandler(viewModel),
            onClick = ClearEmailAction(viewModel)
        )


        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadEmailContinuation()
        }



        return ComposeView(requireContext()).apply {
            setContent {
                EmailScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }


}
