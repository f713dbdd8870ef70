/*
 * Lays out the favourite detail body: a bookmark icon, an optional centred name, a text field
 * bound to the shared name state, and an animated error line. Typing goes through
 * NameChangeHandler, which writes the state and forwards the text. Clearing goes through
 * ClearNameAction, which only writes the state. The caller owns nameState, so edits outlive
 * recompositions of this class.
 */
package app.favourite.confirm

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors
import app.ui.TextFieldWithClearButton

internal class FavouriteDetailContent(
    private val name: String?,
    private val nameState: MutableState<String>,
    private val onNameChanged: (String) -> Unit,
    private val isEditable: Boolean,
    private val isSaveEnabled: Boolean,
    private val errorMessage: String?
) {
    @Composable
    fun renderContent() {
        Column(
            modifier = Modifier.padding(AppDimens.sizeScreenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bookmark),
                contentDescription = "",
                tint = LocalPassengerColors.current.surfaceVariant,
                modifier = Modifier.size(AppDimens.sizeIcon),
            )
            Spacer(
                modifier = Modifier.height(
                    height = AppDimens.sizeSpacerMd
                )
            )
            // A null name skips the text, but both spacers still render, so the gap above the
            // field stays the same.
            name?.let {
                Text(
                    text = it,
                    style = AppTextStyles.secondaryTypography.heading4,
                    color = LocalPassengerColors.current.onSurface,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(
                modifier = Modifier.height(
                    height = AppDimens.sizeSpacerLg
                )
            )
            TextFieldWithClearButton(
                value = nameState.value,
                placeholder = stringResource(
                    id = R.string.favourite_detail_screen_name_placeholder
                ),
                onValueChange = remember(nameState, onNameChanged) {
                    NameChangeHandler(nameState, onNameChanged)
                },
                onClear = remember(nameState) { ClearNameAction(nameState) },
                isEnabled = isSaveEnabled,
                isReadOnly = isEditable,
            )
            // The message is visible only while saving is enabled and an error exists. It animates
            // out as soon as either isSaveEnabled turns false or errorMessage becomes null.
            AnimatedVisibility(visible = isSaveEnabled && errorMessage != null) {
                AnimatedMessage(
                    message = errorMessage
                ).apply { renderMessage() }
            }
        }
    }
}
