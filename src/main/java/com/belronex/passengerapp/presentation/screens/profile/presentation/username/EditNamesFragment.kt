/*
 * Hosts the first and last name editing screen in Compose. onCreateView builds one InputFieldModel
 * for each name field in the view model's firstNameState and lastNameState, each with handlers
 * that hold the view model. It then launches the imported loadNames extension on the main
 * dispatcher and renders EditNamesScreen with the same view model. onResume calls
 * viewModel.onRetry on every resume.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.username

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
import username.ClearLastNameAction
import app.profile.username.ClearNamesAction
import username.EditNamesBaseFragment
import app.profile.username.EditNamesScreen
import app.profile.username.EditNamesViewModel
import app.profile.username.FirstNameChangeHandler
import app.profile.username.loadNames
import username.LastNameChangeHandler

@AndroidEntryPoint
class EditNamesFragment :
    EditNamesBaseFragment<EditNamesViewModel>(EditNamesViewModel::class.java) {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Both fields are reset to empty values whenever the view is created, before loading is
        // launched, so a recreated view starts again from blank fields.
        viewModel.firstNameState.value = InputFieldModel(
            title = viewModel.getAppString(R.string.edit_name_first_name_input),
            value = "",
            hint = BookingLogHelper.formatHint(viewModel.getAppString(R.string.edit_name_first_name_input)),
            onValueChange = FirstNameChangeHandler(viewModel),
            onClick = ClearNamesAction(viewModel)
        )

        // The last name field has its own change handler and its own clear action. The first name
        // field's clear action is ClearNamesAction, a different type.
        viewModel.lastNameState.value = InputFieldModel(
            title = viewModel.getAppString(R.string.edit_name_last_name_input),
            value = "",
            hint = BookingLogHelper.formatHint(viewModel.getAppString(R.string.edit_name_last_name_input)),
            onValueChange = LastNameChangeHandler(viewModel),
            onClick = ClearLastNameAction(viewModel)
        )


        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.loadNames()
        }



        return ComposeView(requireContext()).apply {
            setContent {
                EditNamesScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }


}
