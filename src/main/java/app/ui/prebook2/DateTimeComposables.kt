/*
 * Builds the pre-booking date and time screen in Compose from a DateViewModel's LiveData.
 * PreBookDateTimeScreen reads the title and subtitle and fills DateTimeCard's four slots with the
 * time row, the date row, the reset content and the confirm content, in that order. DateField and
 * TimeField each observe one text LiveData and pass it to DateTimeRow, whose click calls the view
 * model's picker method. A row appears only once its LiveData holds a value.
 */
package app.ui.prebook2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.ui.renderClickableCell
import app.ui.renderTableCell
import cellmodel.CellModel
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.LocalPassengerColors
import theme.PassengerTheme

/**
 * Draws one clickable row: a tinted icon, then a cell showing the label as its secondary title and
 * the value as its primary subtitle. The icon has no content description, so the label text is
 * what describes the row.
 */
@Composable
private fun DateTimeRow(
    label: String,
    value: String,
    icon: Painter,
    onClick: () -> Unit
) {
    // The two non-empty lambdas receive a modifier from renderClickableCell and apply it: the icon
    // slot on its Row, the text slot after its own horizontal padding. The remaining positional
    // arguments pass an empty slot, 0.dp, null, the click handler, null and false.
    renderClickableCell(
        Modifier.padding(horizontal = AppDimens.sizeXl),
        {
            Row(modifier = it) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.iconSize)
                        .padding(start = dimensionResource(R.dimen.padding_xxsmall)),
                    tint = LocalPassengerColors.current.icon
                )
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_xsmall)))
            }
        },
        {
            renderTableCell(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(it),
                cell = CellModel(
                    title = label,
                    subtitle = value
                ),
                titleSecondary = true,
                subtitlePrimary = true
            )
        },
        {},
        0.dp,
        null,
        onClick,
        null,
        false
    )
}

/**
 * Stacks a header cell, a divider, the first slot, a second divider, the second slot, then the
 * third and fourth slots with spacers between them. The dividers bracket only the first slot.
 */
@Composable
fun DateTimeCard(
    title: String,
    subtitle: String,
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
    thirdContent: @Composable () -> Unit,
    fourthContent: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = AppDimens.sizeXl)
    ) {
        renderTableCell(
            modifier = Modifier
                .padding(horizontal = AppDimens.sizeXl),
            cell = CellModel(
                title = title,
                subtitle = subtitle
            )
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))

        Divider(
            modifier = Modifier
                .padding(horizontal = AppDimens.sizeXl),
            color = LocalPassengerColors.current.surface
        )

        firstContent()

        Divider(
            modifier = Modifier
                .padding(horizontal = AppDimens.sizeXl),
            color = LocalPassengerColors.current.surface
        )

        secondContent()

        // The gap before the third slot is padding_xsmall, and the gap before the fourth is
        // padding_default.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        thirdContent()

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))

        fourthContent()
    }
}

@Composable
private fun DateField(
    valueState: LiveData<String>,
    onClick: () -> Unit
) {
    // observeAsState with no initial value gives null until the LiveData is set; dateText starts
    // with no value, so no date row is drawn until text is posted.
    val value = valueState.observeAsState().value
    if (value != null) {
        DateTimeRow(
            label = stringResource(R.string.preBookDateTimePicker_label_date),
            value = value,
            icon = painterResource(R.drawable.ic_calendar),
            onClick = onClick
        )
    }
}

@Composable
private fun TimeField(
    valueState: LiveData<String>,
    onClick: () -> Unit
) {
    // The same null check as DateField, so the time row is hidden until timeText has a value.
    val value = valueState.observeAsState().value
    if (value != null) {
        DateTimeRow(
            label = stringResource(R.string.preBookDateTimePicker_label_time),
            value = value,
            icon = painterResource(R.drawable.ic_clock),
            onClick = onClick
        )
    }
}

@Composable
fun PreBookDateTimeScreen(
    viewModel: DateViewModel
) {
    // Both default to an empty string until their LiveData holds a value.
    val title by viewModel.title.observeAsState("")
    val subtitle by viewModel.subtitle.observeAsState("")

    PassengerTheme {
        // Time fills the first slot and date the second, so the time row sits between the two
        // dividers, above the date row.
        DateTimeCard(
            title = title,
            subtitle = subtitle,
            firstContent = { TimeField(valueState = viewModel.timeText, onClick = viewModel::showTimePicker) },
            secondContent = { DateField(valueState = viewModel.dateText, onClick = viewModel::showDatePicker) },
            thirdContent = { ResetButtonContent(viewModel = viewModel) },
            fourthContent = { ConfirmButtonComposable(viewModel = viewModel) }
        )
    }
}
