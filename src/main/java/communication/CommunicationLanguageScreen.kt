/*
 * Draws the communication-language screen from the view model's LiveData, each read with
 * observeAsState so the screen recomposes when it changes. Before the first values arrive it shows
 * defaults: no loader, no error, disabled, an empty toolbar, no rows and an empty Save model.
 * Inside the toolbar each language is a row with a radio button. The Save button follows the rows
 * only while its model is visible.
 */
package communication

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.components.toolbar
import app.ui.PrimaryButtonWithColors
import app.ui.communication.UserCommunicationLanguageViewModel
import theme.Dimens
import theme.PassengerTheme

/** The communication-language screen: the supported languages, the user's one selected, and Save once another is picked. */
@Composable
internal fun communicationLanguageScreen(viewModel: UserCommunicationLanguageViewModel) {
    val isLoading by viewModel.loadingState.observeAsState(false)
    // Defaults to false, so the screen starts disabled until the view model reports that it is
    // idle.
    val isIdle by viewModel.idleState.observeAsState(false)
    val isError by viewModel.errorState.observeAsState(false)
    val header by viewModel.headerState.observeAsState(ToolbarModel())
    val items by viewModel.languageItems.observeAsState(emptyList())
    // The default has empty text and a click that does nothing; whether it shows at all depends on
    // that model's isVisible.
    val save by viewModel.saveState.observeAsState(PrimaryButtonModel("", onClick = {}))

    PassengerTheme {
        toolbar(
            isErrorVisible = isError,
            isLoaderVisible = isLoading,
            isScreenEnabled = isIdle,
            toolbarModel = header,
        ) {
            Column {
                // Tapping the row and tapping its radio button do the same thing, calling the
                // item's onClick with its own selection, so the whole row is a touch target.
                items.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { item.onClick(item.selection) }
                            .padding(horizontal = Dimens.horizontalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = item.isSelected, onClick = { item.onClick(item.selection) })
                        Text(text = item.text)
                    }
                }
                // The spacer sits inside this check with the button, so a hidden Save leaves no
                // gap under the rows.
                if (save.isVisible) {
                    Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
                    PrimaryButtonWithColors(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.horizontalPadding),
                        primaryButtonModel = save,
                    )
                }
            }
        }
    }
}
