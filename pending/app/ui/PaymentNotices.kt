/*
 * Renders a booking summary as a Compose column of optional sections, with themed dividers between
 * them. CardPaymentNotice draws a fixed, centred message in a rounded, filled box. BookingSummary
 * reads BookingSummaryModel fields and the caller's flags and decides for each section whether it
 * appears. An optional card payment notice is always the last item in the column.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import booking.BookingSummaryModel
import extensions.withShape
import journey.JourneyTimeline
import payment.PreAuthorisation
import style.ProvideFleetColors
import theme.FleetCarsTheme
import theme.ProvideFontFamilyTypography
import theme.ProvideTextStyle

/**
 * The modifier order matters here: shape, then background, then padding, so the padding sits
 * inside the filled area rather than around it.
 */
@Composable
fun CardPaymentNotice() {
    ProvideFleetColors.typography()
    Text(
        text = "You may be required to authorise your card payment in advance of your trip.",
        modifier = Modifier
            .withShape(
                ProvideFleetColors.shapes().rounded
            )
            .background(
                ProvideFleetColors.colors().background()
            )
            .padding(
                ProvideFontFamilyTypography.noticePadding
            ),
        color = ProvideFleetColors.colors().content(),
        textAlign = TextAlign.Center,
        style = ProvideTextStyle.typography.notice
    )
}

/**
 * Each direct child of the column is separated by itemSpacing, and every section is optional. A
 * model whose optional fields are all null, with showCardPaymentNotice false and the default
 * flags, renders only the first divider.
 */
@Composable
fun BookingSummary(
    modifier: Modifier = Modifier,
    model: BookingSummaryModel,
    journeyModels: List<JourneyTimelineItem>? = null,
    paymentModels: List<PreAuthorisation>? = null,
    showMeteringInfo: Boolean = true,
    showWarningInfo: Boolean = false,
    detailedFareInfoContent: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            ProvideFontFamilyTypography.itemSpacing
        )
    ) {
        // The metering flag only adds this divider; nothing else in the function reads it.
        if (showMeteringInfo) {
            val fleetColors = FleetCarsTheme.colors
            Divider(color = fleetColors.divider)
        }
        // The booking item card is skipped entirely when bookingItem is null.
        model.bookingItem?.let {
            BookingItemCard(
                modifier = Modifier
                    .padding(
                        bottom = ProvideFontFamilyTypography.itemBottomPadding
                    ),
                model = it
            )
        }

        // Copying these into local vals lets the null checks below smart-cast, and each property
        // is read only once per composition.
        val passengerDetails = model.passengerDetails
        val vehicleSpecs = model.vehicleSpecs
        val secondarySpecs = model.secondarySpecs

        // The timeline and specs row are drawn only if at least one of these three is non-null, so
        // passing journeyModels alone does not show the timeline.
        if (passengerDetails != null || vehicleSpecs != null || secondarySpecs != null) {
            // When passenger details are absent, a divider takes their place so the block still
            // opens with a separator.
            passengerDetails?.let {
                TextScale(
                    text = it,
                    modifier = Modifier.padding(
                        vertical = ProvideFontFamilyTypography.detailsVerticalPadding
                    ),
                )
            } ?: run {
                val fleetColors = FleetCarsTheme.colors
                Divider(color = fleetColors.divider)
            }

            // paymentModels is passed through as given, possibly null, and a divider then
            // separates the timeline from the specs row.
            journeyModels?.let {
                JourneyTimeline(
                    journeyTimelineItems = journeyModels,
                    preAuthorisation = paymentModels
                )
                val fleetColors = FleetCarsTheme.colors
                Divider(color = fleetColors.divider)
            }
            // IntrinsicSize.Min height lets the vertical divider's fillMaxHeight match the taller
            // spec cell instead of stretching the row.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    ProvideFontFamilyTypography.itemSpacing
                )
            ) {
                // Each cell has weight 1f, so two cells split the width evenly and a single cell
                // fills the row.
                vehicleSpecs?.let {
                    CellRenderers.renderTableCell(
                        modifier = Modifier.weight(1f),
                        modelContent = model.vehicleSpecs,
                        isOverflowTable = true,
                        checkPhysicalColumn = true
                    )
                }
                // The vertical divider appears only when both cells exist, so a lone cell has no
                // separator beside it.
                if (vehicleSpecs != null && secondarySpecs != null) {
                    val fleetColors = FleetCarsTheme.colors
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = fleetColors.divider
                    )
                }

                secondarySpecs?.let {
                    CellRenderers.renderTableCell(
                        modifier = Modifier.weight(1f),
                        modelContent = model.secondarySpecs,
                        isOverflowTable = true,
                        checkPhysicalColumn = true
                    )
                }
            }
        }

        // Additional info is capped at five lines in the footnote style and is preceded by its own
        // divider.
        if (model.additionalInfo != null) {
            val fleetColors = FleetCarsTheme.colors
            Divider(color = fleetColors.divider)
            CellRenderers.renderTableCell(
                modelContent = model.additionalInfo,
                maxLines = 5,
                textStyle = FleetCarsTheme.typography.footnote
            )
        }

        if (showWarningInfo) {
            val fleetColors = FleetCarsTheme.colors
            Divider(color = fleetColors.divider)
        }

        // Caller-supplied fare details are placed between the warning divider and the card notice.
        detailedFareInfoContent?.invoke()

        if (model.showCardPaymentNotice) {
            CardPaymentNotice()
        }
    }
}
