/*
 * Draws a vertical route diagram beside a column of address fields. The canvas computes one center
 * per field so each marker lines up with its row. The first and last markers are filled, and the
 * middle ones are rings. Consecutive markers are joined by a line that is solid only when both
 * addresses are set and dashed otherwise. showRouteFromStates builds the list in the order pickup,
 * vias, destination.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.cell.model.AddressInputFieldModel
import theme.AppDimens
import theme.LocalPassengerColors

@Composable
fun showRoute(
    formalInputAddress: List<AddressInputFieldModel>,
) {
    // IntrinsicSize.Min makes the row as tall as the column, so the canvas box's fillMaxHeight
    // matches the fields' total height.
    Row(
        modifier = Modifier
            .padding(horizontal = AppDimens.sizeSm.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.sizeMd.dp)
    ) {
        val colorRoute = LocalPassengerColors.current.background

        Box(
            modifier = Modifier
                .width(AppDimens.sizeCardMin.dp)
                .fillMaxHeight()
                .drawBehind {
                    // Row height is found by removing the (n - 1) gaps, which match the column's
                    // spacedBy(sizeSm), and splitting the rest evenly. This assumes all rows are
                    // the same height. For example, with a height of 300 px, 3 items and a 10 px
                    // gap: 280 / 3 ≈ 93.3, so the centers fall at about 46.7, 150 and 253.3.
                    val availableSpace =
                        size.height - (formalInputAddress.size - 1) * AppDimens.sizeSm.dp.toPx()
                    val height: Float = availableSpace.div(formalInputAddress.size)
                    val stepSize: Float = height.div(2)

                    val steps = arrayListOf<Offset>()

                    // With an empty list this loop and the line loop draw nothing. A single item
                    // counts as both first and last, so it gets one filled circle and no lines.
                    formalInputAddress.forEachIndexed { idx, _ ->

                        val centerOfRow = Offset(
                            size.width / 2,
                            AppDimens.sizeSm.dp.toPx() * idx + idx * height + stepSize
                        )

                        if (idx == 0 || idx == (formalInputAddress.size - 1)) {
                            // With no radius given, drawCircle uses half the shorter side of the
                            // box, which here is at most half of sizeCardMin.
                            drawCircle(
                                colorRoute,
                                center = centerOfRow
                            )
                        } else {
                            drawCircle(
                                colorRoute,
                                radius = 4.dp.toPx(),
                                center = centerOfRow,
                                style = Stroke(width = 2.dp.toPx())
                            )
                        }
                        steps.add(centerOfRow)
                    }
                    // from holds the previous field and its center. index tracks the position of
                    // `to`, so formalInputAddress[index] is the field at the segment's lower end.
                    var from: Pair<AddressInputFieldModel, Offset>? = null
                    var index = 0

                    steps.forEach { to ->
                        val previous = from
                        if (previous != null) {
                            val previousCenter = previous.second
                            if (previous.first.isAddressSet
                                && formalInputAddress[index].isAddressSet
                            ) {
                                // Each segment starts half of sizeCardMin below the previous
                                // center and ends the same distance above the next one, leaving a
                                // gap around each marker.
                                drawLine(
                                    colorRoute,
                                    previousCenter.copy(y = AppDimens.sizeCardMin.dp.toPx() / 2 + previousCenter.y),
                                    to.copy(y = to.y - AppDimens.sizeCardMin.dp.toPx() / 2),
                                    strokeWidth = 1.5.dp.toPx()
                                )
                            } else {
                                // When either end has no address set, the segment is dashed, with
                                // 10 px drawn and 10 px skipped.
                                drawLine(
                                    colorRoute,
                                    previousCenter.copy(y = AppDimens.sizeCardMin.dp.toPx() / 2 + previousCenter.y),
                                    to.copy(y = to.y - AppDimens.sizeCardMin.dp.toPx() / 2),
                                    strokeWidth = 1.5.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(10f, 10f),
                                        0f
                                    )
                                )
                            }
                        }
                        from = Pair(formalInputAddress[index], to)
                        index += 1
                    }
                })

        Column(
            verticalArrangement = Arrangement.spacedBy(AppDimens.sizeSm.dp)
        ) {
            // The fields are laid out with the same sizeSm spacing that the marker positions
            // assume. A field is read-only whenever its input model is not enabled.
            formalInputAddress.forEach {
                FormInputLabel(
                    readOnly = !it.inputFieldModel.isEnabled,
                    inputFieldModel = it.inputFieldModel,
                    action = it.action,
                    focusRequester = FocusRequester()
                )
            }
        }
    }
}

@Composable
fun showRouteFromStates(
    pickupState: MutableState<AddressInputFieldModel>,
    viasState: MutableState<List<AddressInputFieldModel>>,
    destinationState: MutableState<AddressInputFieldModel>
) {
    // Order matters: pickup first and destination last, so those get the filled end markers and
    // the vias get rings.
    val items = ArrayList<AddressInputFieldModel>().apply {
        add(pickupState.value)
        addAll(viasState.value)
        add(destinationState.value)
    }
    showRoute(items)
}
