/*
 * Renders the cancellation-reason picker: a heading and description, one full-width selectable
 * button per reason, and a primary button at the bottom. screen turns two LiveData streams from
 * the view model into Compose state and hands the current values to reasonList, which holds no
 * state and can be driven directly with plain values. Selection and click behaviour travel inside
 * the models, so this file only lays them out.
 */
package cancellation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.MaterialTheme
import app.ui.PrimaryButton
import app.ui.selectableButton
import theme.sizeSpacing
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cell.model.PrimaryButtonModel
import cancellation.DomainCancellationReasonType
import cellmodel.SelectableButtonModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme

internal object CancellationReasonListScreen {

    @Composable
    fun screen(viewModel: CancellationReasonListViewModel) {
        // Starts as an empty list before mutableItems emits, so no reason buttons appear until the
        // view model publishes its items.
        val reasons by viewModel.mutableItems.observeAsState(emptyList())
        // Until liveItems emits, the bottom button is drawn with an empty title and EmptyCallback
        // as its click handler.
        val buttonState by viewModel.liveItems.observeAsState(PrimaryButtonModel(title = "", onClick = EmptyCallback))
        PassengerTheme.ProvideTheme {
            reasonList(reasons, buttonState)
        }
    }

    @Composable
    fun reasonList(
        reasons: List<SelectableButtonModel<DomainCancellationReasonType>>, buttonState: PrimaryButtonModel
    ) {
        Column(
            modifier = Modifier.padding(AppDimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.textSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.elnoVia_dialog_text_cancelConfirmation),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.secondaryTypography.heading3,
                    color = MaterialTheme.colors.onSurface
                )
                Spacer(Modifier.height(AppDimens.textSpacing))
                Text(
                    text = stringResource(R.string.cancellation_option_description),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTextStyles.primaryTypography.bodyText,
                    color = MaterialTheme.colors.onSurface
                )
            }
            // The reason buttons get sizeSpacing between each pair and the same padding above and
            // below the group; an empty list leaves only that padding.
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.sizeSpacing),
                verticalArrangement = Arrangement.spacedBy(AppDimens.sizeSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // Reasons are drawn in list order, one button each, so duplicate entries produce
                // duplicate buttons.
                for (reason in reasons) {
                    selectableButton(Modifier.fillMaxWidth(), reason)
                }
            }
            PrimaryButton(Modifier.fillMaxWidth(), buttonState)
        }
    }
}
