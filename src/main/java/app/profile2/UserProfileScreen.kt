/*
 * Renders the user profile. UserProfileScreen observes the view model's LiveData as Compose state
 * and passes the plain values into OfferList. OfferList draws a toolbar around a scrolling column
 * of input fields, followed by logout and delete-account buttons. The button callbacks built here
 * start the matching click handler in viewModelScope on Dispatchers.IO and also post a
 * confirmation event on secondaryEvent.
 */
package app.profile2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.components.FormInputIconField
import app.ui.PrimaryButton
import app.ui.PrimaryButtonWithColors
import app.components.toolbar
import app.dialogs.DeleteAccountConfirmationEvent
import app.dialogs.LogoutConfirmationEvent
import app.util2.Event
import com.belronex.fleetcars.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.AppDimens
import theme.LocalPassengerColors
import theme.PassengerTheme

@Composable
fun UserProfileScreen(
    viewModel: UserProfileViewModel,
) {
    // Each observer starts from the initial value given here: false, an empty ToolbarModel or an
    // empty list. So until the LiveData emits, the first frame shows no error, no loader,
    // isScreenEnabled false and no fields.
    val isErrorVisible = viewModel.errorState.observeAsState(false)
    val isLoaderVisible = viewModel.loadingState.observeAsState(false)
    val isScreenEnabled = viewModel.idleState.observeAsState(false)
    val toolbarModel = viewModel.screenState.observeAsState(ToolbarModel())
    val userFields = viewModel.userFields.observeAsState(emptyList())

    PassengerTheme {
        OfferList(
            isErrorVisible.value,
            isLoaderVisible.value,
            isScreenEnabled.value,
            toolbarModel.value,
            userFields.value,
            onLogout = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // launch returns at once, so the confirmation event below is posted without
                    // waiting for LogoutButtonClick; the two run concurrently.
                    LogoutButtonClick(viewModel)()
                }
                viewModel.secondaryEvent.postValue(Event(LogoutConfirmationEvent(LogoutAction(viewModel))))
            },
            onDeleteAccount = {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Same pattern as logout: DeleteAccountButtonClick runs on IO while
                    // DeleteAccountConfirmationEvent, carrying a DeleteAccountAction, is posted
                    // right away.
                    DeleteAccountButtonClick(viewModel)()
                }
                viewModel.secondaryEvent.postValue(Event(DeleteAccountConfirmationEvent(DeleteAccountAction(viewModel))))
            }
        )
    }
}

/**
 * Holds no view-model reference: every input arrives as a parameter, so it can be shown with fixed
 * values. header feeds the toolbar and offers are the profile input fields.
 */
@Composable
internal fun OfferList(
    isErrorVisible: Boolean,
    isLoaderVisible: Boolean,
    isScreenEnabled: Boolean,
    header: ToolbarModel,
    offers: List<InputFieldModel>,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit
) {
    toolbar(
        isErrorVisible = isErrorVisible,
        isLoaderVisible = isLoaderVisible,
        isScreenEnabled = isScreenEnabled,
        toolbarModel = header
    ) {
        // The scroll position is remembered across recompositions of the toolbar content lambda.
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(
                    start = AppDimens.contentPadding,
                    end = AppDimens.contentPadding,
                    bottom = AppDimens.contentPadding
                )
        ) {
            // map is used only to emit one FormInputIconField per model, in list order, each
            // always enabled; the returned list is not used.
            offers.map {
                FormInputIconField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppDimens.sizeLg.dp),
                    isEnabled = true,
                    model = it
                )
            }

            // Logout button: padded from the fields above and stretched to full width, and its
            // click goes straight to onLogout.
            PrimaryButton(modifier = Modifier.padding(top = AppDimens.sizeLg.dp).fillMaxWidth(),
                primaryButtonModel = PrimaryButtonModel(
                    title = stringResource(R.string.profile_screen_button_logout),
                    onClick = onLogout
                ))

            Spacer(modifier = Modifier.height(AppDimens.sizeLg.dp))

            // Read once here so that the delete button takes both its border and content colour
            // from the theme's divider colour.
            val colors = LocalPassengerColors.current

            // Centred horizontally in the column, though fillMaxWidth already stretches it across
            // the full width.
            PrimaryButtonWithColors(
                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                primaryButtonModel = PrimaryButtonModel(
                    title = stringResource(R.string.delete_account_cta_title),
                    onClick = onDeleteAccount
                ),
                borderColor = colors.divider,
                contentColor = colors.divider
            )
        }
    }
}
