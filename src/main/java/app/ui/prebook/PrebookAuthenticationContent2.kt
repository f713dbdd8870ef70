/*
 * Draws a rounded-top sheet that asks the user to authenticate their card for a prebooking, or a
 * padded loading indicator in its place while isLoading is true. The caller owns both actions: the
 * two lambdas are passed straight into button models, so this composable keeps no state of its own
 * and only reflects the flag it is given. Flipping isLoading swaps the whole body of the Surface
 * on the next recomposition.
 */
package app.ui.prebook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import com.belronex.fleetcars.R
import app.ui.ButtonComposables
import app.ui.LoadingIndicator
import theme.AppDimens
import theme.AppTextStyles

internal object PrebookAuthenticationContent2 {

    @Composable
    fun authorizeOrCancel(
        onAuthorizeCardClick: () -> Unit,
        onCancelBookingClick: () -> Unit,
        isLoading: Boolean
    ) {
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).fillMaxWidth()
        ) {
            // While loading, neither button is composed, so neither callback can be triggered
            // until isLoading goes back to false.
            if (isLoading) {
                LoadingIndicator(
                    Modifier.padding(vertical = dimensionResource(R.dimen.padding_large))
                )
            } else {
                // Content is stacked top-down and start-aligned: title, explanation, then the two
                // full-width buttons, with textSpacing after the title and buttonSpacing before
                // each button.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(AppDimens.screenPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.prebook_authentication_required),
                        style = AppTextStyles.headings.title
                    )
                    Spacer(Modifier.height(AppDimens.textSpacing))
                    Text(
                        text = stringResource(R.string.prebook_bank_requested_authentication),
                        style = AppTextStyles.body.description
                    )
                    Spacer(Modifier.height(AppDimens.buttonSpacing))
                    ButtonComposables.primaryButton(
                        Modifier.fillMaxWidth(),
                        PrimaryButtonModel(
                            title = stringResource(R.string.prebook_authenticate_card),
                            onClick = onAuthorizeCardClick
                        )
                    )
                    Spacer(Modifier.height(AppDimens.buttonSpacing))
                    // Cancel reuses the PrimaryButtonModel type and differs from the authenticate
                    // action only in being drawn by secondaryButton.
                    ButtonComposables.secondaryButton(
                        Modifier.fillMaxWidth(),
                        PrimaryButtonModel(
                            title = stringResource(R.string.prebook_cancel_booking),
                            onClick = onCancelBookingClick
                        )
                    )
                }
            }
        }
    }
}
