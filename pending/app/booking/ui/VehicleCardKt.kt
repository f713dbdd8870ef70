/*
 * Renders a vehicle offer as a selectable cell. OfferCard is the shared body, and
 * OfferCardWithContent, OfferSummary and OfferPlaceholder each resolve colors, attach a content
 * description from the model and supply their own leading slot before calling it. OfferCard builds
 * an optional image slot from model.iconRes and model.imageUrl, a text slot whose subtitle depends
 * on the booking-fee flag, seats and eta, and a click action that wraps model.onOfferItemSelected
 * in ClickAction. It then passes all of these to CellRenderers.Cell. Whenever composer.X() returns
 * a scope, each function registers a lambda on it that calls the same function again with its
 * resolved arguments.
 */
package app.booking.ui

import android.content.Context

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement

import app.compat.a1_2
import app.compat.y1_2
import app.compat.z0_2
import app.offers.OfferCellModel
import app.ui.CellColors
import app.ui.CellRenderers
import app.ui.CheckmarkItem
import cellmodel.CellModel
import com.belronex.fleetcars.R
import e1.Alignment
import r0.Composer
import theme.AppColorSet
import theme.AppColors
import theme.AppDimens
import theme.PassengerTheme
import x.p0_2

public object VehicleCardKt {

    /**
     * Resolves defaults from changed1, builds the image slot, text slot and click action, and
     * hands them to CellRenderers.Cell. The image slot is null when model.iconRes is null, and the
     * click is null when model.onOfferItemSelected is null.
     */
    public fun OfferCard(
        modifier: Modifier,
        model: OfferCellModel,
        cellColors: CellColors,
        textStyle: t2.f_2?,
        leadingIcon: ((Modifier, Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val composer2 = composer.p(-892845588)
        // changed1 is the mask of parameters that fall back to their defaults
        val modifier1 = if (changed1 and 1 != 0) Modifier.a_2.b else modifier
        val cellColors1: CellColors
        val changed2: Int
        // When bit 4 of changed1 is set, colors come from AppColors.cellColors and bits 0x380 of
        // changed are cleared before the flags reach Cell. For example, changed 0x6040 stays
        // 0x6040 because those bits are already zero.
        if (changed1 and 4 != 0) {
            cellColors1 = AppColors.cellColors(composer2)
            changed2 = changed and 0x380.inv()
        } else {
            cellColors1 = cellColors
            changed2 = changed
        }
        // Bits 8 and 0x10 reset textStyle and leadingIcon to null. OfferCardWithContent and
        // OfferPlaceholder pass changed1 = 8, so their textStyle argument is ignored while their
        // modifier, colors and leading slot are kept.
        val textStyle1 = if (changed1 and 8 != 0) null else textStyle
        val leadingIcon1 = if (changed1 and 0x10 != 0) null else leadingIcon

        // The image slot exists only for offers that have an iconRes. Its lambda reads Context and
        // density from composer locals when it runs and closes over model, so it always shows the
        // current model.imageUrl.
        val imageContent = model.iconRes?.let { iconRes ->
            z0.b_2.b(composer2, -975525345) { imageModifier: Modifier, composer3: Composer, changed3: Int ->
                val dirty = if (changed3 and 0xe == 0) changed3 or (if (composer3.H(imageModifier)) 4 else 2) else changed3
                // Only the exact value 18 under mask 0x5b, together with composer3.s() returning
                // true, takes the w() branch and draws nothing new. For example, changed3 = 16
                // with H false gives dirty 18 and qualifies, while changed3 = 20 masks to 16 and
                // draws.
                if (dirty and 0x5b == 18 && composer3.s()) {
                    composer3.w()
                } else {
                    val context = composer3.t(a1_2.b_5) as Context
                    val density = composer3.t(y1_2.e_4) as t2.c_2
                    val imageUrl = model.imageUrl
                    composer3.q(-1956536935, imageUrl)
                    composer3.e(1157296644)
                    val urlChanged = composer3.H(imageUrl)
                    var request = composer3.f()
                    // Build the image request again only when the url changes
                    if (urlChanged || request === Composer.a_2.a) {
                        // The requested pixel size comes from AppDimens.offerImageWidth and
                        // offerImageHeight, converted by density.w0 and truncated by toInt, so
                        // fractional pixels are dropped. The same iconRes is assigned to both B
                        // and D.
                        val builder = t6.h_2.a_2(context)
                        builder.c = imageUrl
                        val width = density.w0(AppDimens.offerImageWidth).toInt()
                        val height = density.w0(AppDimens.offerImageHeight).toInt()
                        val size = u6.e_2(u6.a_2.a_3(width), u6.a_2.a_3(height))
                        builder.G = u6.c_2(size)
                        builder.H = null
                        builder.I = null
                        builder.O = 0
                        builder.b()
                        builder.g = imageUrl
                        // With a null imageUrl, f stays null instead of being derived from the
                        // url.
                        builder.f = if (imageUrl == null) null else r6.b_2.a_2(imageUrl)
                        builder.B = iconRes
                        builder.C = null
                        builder.D = iconRes
                        builder.E = null
                        request = builder.a()
                        composer3.B(request)
                    }
                    composer3.F()
                    composer3.e(294034054)
                    // The painter wraps the current request, whether reused or rebuilt above.
                    // p0_2.a then draws it inside imageModifier, combined with a chain built from
                    // the offer image width and height.
                    val painter = j6.g_2.a(
                        request, a0.g_2.x(j6.m_2.a, composer3), j6.c_2.a.w, null, x1.f_2.a_2.a, 1, composer3
                    )
                    composer3.F()
                    p0_2.a(
                        painter, null,
                        imageModifier.c(
                            androidx.compose.foundation.layout.f_2.i(
                                androidx.compose.foundation.layout.g_2.h(
                                    androidx.compose.foundation.layout.g_2.s(Modifier.a_2.b, AppDimens.offerImageWidth),
                                    AppDimens.offerImageHeight
                                ),
                                4f, 0f, 0f, 0f, 14
                            )
                        ),
                        Alignment.a_2.e, null, 0f, null, composer3, 3120, 112
                    )
                    composer3.E()
                }
            }
        }

        val onOfferItemSelected = model.onOfferItemSelected
        // A model without onOfferItemSelected yields a null onClick, which is passed to Cell
        // unchanged. Otherwise ClickAction forwards model.offerId each time it is invoked.
        val onClick = if (onOfferItemSelected != null) ClickAction(onOfferItemSelected, model) else null

        // The text slot recomputes its colors and subtitle on every pass from
        // model.isBookingFeeApplied, seats and eta.
        val cellContent = z0.b_2.b(composer2, 495658072) { contentModifier: Modifier, composer3: Composer, changed3: Int ->
            val dirty = if (changed3 and 0xe == 0) changed3 or (if (composer3.H(contentModifier)) 4 else 2) else changed3
            if (dirty and 0x5b == 18 && composer3.s()) {
                composer3.w()
            } else {
                composer3.e(-1642149949)
                var colors = cellColors1
                // A booking fee replaces only the second CellColors argument with surfaceVariant
                // from LocalPassengerColors, keeping the title color and both icon tints.
                if (model.isBookingFeeApplied) {
                    composer3.e(41216666)
                    val surfaceVariant = composer3.t(PassengerTheme.LocalPassengerColors) as AppColorSet
                    composer3.F()
                    colors = CellColors(colors.titleColor, surfaceVariant.surfaceVariant, colors.startIconTint, colors.endIconTint)
                }
                composer3.F()
                val name = model.name
                val bookingFeeApplied = model.isBookingFeeApplied
                // Subtitle priority is the booking fee message first, then eta and seats through
                // the format string, then whichever of seats or eta is non-empty, else null. For
                // example, seats "4" with an empty eta gives "4", and both empty gives no
                // subtitle.
                val offerName: String?
                if (bookingFeeApplied) {
                    composer3.e(-1642149505)
                    offerName = bc.d_2.x(R.string.booking_screen_booking_fee_message_preview, composer3)
                    composer3.F()
                } else {
                    val seats = model.seats
                    val eta = model.eta
                    if (seats.length > 0 && eta.length > 0) {
                        composer3.e(-1642149343)
                        offerName = bc.d_2.y(R.string.offer_list_vehicle_type_format, arrayOf<Any>(eta, seats), composer3)
                        composer3.F()
                    } else if (seats.length > 0) {
                        composer3.e(-1642149200)
                        composer3.F()
                        offerName = seats
                    } else if (eta.length > 0) {
                        composer3.e(-1642149138)
                        composer3.F()
                        offerName = eta
                    } else {
                        composer3.e(632985391)
                        composer3.F()
                        offerName = null
                    }
                }
                // name and offerName fill the second and fourth CellModel arguments. Only the fee
                // case gets the s2.i_2.c decoration; all other cases pass null.
                val cellModel = CellModel(null, name, null, offerName, null, null, null, null, null, null, 1013)
                val textDecoration = if (bookingFeeApplied) s2.i_2.c else null
                // The text is laid out within contentModifier, appended after a modifier built
                // from R.dimen.padding_default.
                CellRenderers.CellText(
                    androidx.compose.foundation.layout.f_2.g(
                        Modifier.a_2.b, bc.d_2.n(R.dimen.padding_default, composer3), 0f, 2
                    ).c(contentModifier),
                    cellModel, colors, null, null, null, false, false, 0, 0, null, null, textDecoration, null,
                    composer3, 0, 0, 12280
                )
            }
        }

        // Flags for Cell come from changed2: bits 0xe are kept, 0x180 is always set, and two
        // shifted ranges are added. For example, changed2 = 0x6040 gives 0x180 or 0xC00, which is
        // 0xD80.
        CellRenderers.Cell(
            modifier1, imageContent, cellContent, leadingIcon1, 0f, textStyle1, onClick, null, false, composer2,
            changed2 and 0xe or 0x180 or (changed2 shr 3 and 0x1c00) or (changed2 shl 6 and 0x70000), 400
        )
        // The d lambda reruns OfferCard with the resolved values, changed with bit 1 set and
        // passed through z0_2.z, and the original changed1. Defaulted parameters are therefore
        // resolved again in the same way.
        val updateScope = composer2.X()
        if (updateScope != null) {
            updateScope.d = { composer3: Composer, _: Int ->
                OfferCard(modifier1, model, cellColors1, textStyle1, leadingIcon1, composer3, z0_2.z(changed or 1), changed1)
            }
        }
    }

    /**
     * Builds an offer cell with a checkmark leading slot. It adds a content description from
     * model.contentDescription(context), uses onPrimary and secondary from LocalPassengerColors as
     * the two colors, and lets textStyle fall to OfferCard's default.
     */
    public fun OfferCardWithContent(modifier: Modifier, model: OfferCellModel, composer: Composer, changed: Int, changed1: Int) {
        val composer3 = composer.p(-1399673207)
        val emptyModifier = Modifier.a_2.b
        val modifier2 = if (changed1 and 1 != 0) emptyModifier else modifier
        val context = composer3.t(a1_2.b_5) as Context
        val modifier_1 = modifier2.c(f2.n_2.a(emptyModifier, false) {
            f2.w_2.d(this, model.contentDescription(context))
        })
        composer3.e(41216666)
        val onPrimary = composer3.t(PassengerTheme.LocalPassengerColors) as AppColorSet
        composer3.T(false)
        val secondary = onPrimary.onPrimary
        composer3.e(41216666)
        val inverseOnSurface = composer3.t(PassengerTheme.LocalPassengerColors) as AppColorSet
        composer3.T(false)
        val trailingIcon = inverseOnSurface.secondary
        // CheckmarkItem receives the slot modifier and model, with flags that keep dirty bits 0xe
        // and add 0x40.
        val leadingIcon = z0.b_2.b(composer3, 1049439459) { modifier_2: Modifier, composer4: Composer, changed2: Int ->
            var dirty = changed2
            if (dirty and 0xe == 0) {
                dirty = dirty or (if (composer4.H(modifier_2)) 4 else 2)
            }
            if (dirty and 0x5b == 18 && composer4.s()) {
                composer4.w()
            } else {
                CheckmarkItem(modifier_2, model, composer4, dirty and 0xe or 0x40, 0)
            }
        }
        // changed1 = 8 marks only textStyle as defaulted, so the colors and checkmark slot passed
        // here both reach Cell.
        OfferCard(modifier_1, model, CellColors(secondary, trailingIcon), null, leadingIcon, composer3, 24640, 8)
        val updateScope = composer3.X()
        if (updateScope != null) {
            updateScope.d = { composer4: Composer, _: Int ->
                OfferCardWithContent(modifier2, model, composer4, z0_2.z(changed or 1), changed1)
            }
        }
    }

    /**
     * Builds an offer cell whose leading slot shows fare and fareType. cellColors falls back to
     * onPrimary and secondary from LocalPassengerColors when it is null or defaulted by bit 4 of
     * changed1.
     */
    public fun OfferSummary(
        modifier: Modifier,
        model: OfferCellModel,
        cellColors: CellColors?,
        textStyle: t2.f_2?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val composer3 = composer.p(-1397103436)
        val modifier2 = if (changed1 and 1 != 0) Modifier.a_2.b else modifier
        val colors = if (changed1 and 4 != 0) null else cellColors
        val textStyle2 = if (changed1 and 8 != 0) null else textStyle
        composer3.e(300471801)
        val cellColors3: CellColors
        if (colors == null) {
            composer3.e(41216666)
            val onPrimary = composer3.t(PassengerTheme.LocalPassengerColors) as AppColorSet
            composer3.T(false)
            val inverseOnSurface = onPrimary.onPrimary
            composer3.e(41216666)
            val secondary = composer3.t(PassengerTheme.LocalPassengerColors) as AppColorSet
            composer3.T(false)
            val foundIndex = secondary.secondary
            cellColors3 = CellColors(inverseOnSurface, foundIndex)
        } else {
            cellColors3 = colors
        }
        composer3.T(false)
        val context = composer3.t(a1_2.b_5) as Context
        // The content description is attached through AppendedSemanticsElement with true as its
        // second argument, while the other two variants use f2.n_2.a.
        val semanticsProperties: f2.a0_2.() -> Unit = {
            f2.w_2.d(this, model.contentDescription(context))
        }
        val trailingIcon = cellColors3
        val leadingIcon = z0.b_2.b(composer3, -1349159666) { modifier_2: Modifier, composer4: Composer, changed2: Int ->
            val dirty = if (changed2 and 0xe == 0) changed2 or (if (composer4.H(modifier_2)) 4 else 2) else changed2
            if (dirty and 0x5b == 18 && composer4.s()) {
                composer4.w()
            } else {
                // fare and fareType fill the second and fourth CellModel arguments and are drawn
                // with cellColors3 and Alignment.a_2.n.
                val cellModel = CellModel(null, model.fare, null, model.fareType, null, null, null, null, null, null, 1013)
                val gravity = Alignment.a_2.n
                CellRenderers.CellText(
                    modifier_2, cellModel, trailingIcon, null, gravity, s2.h_2(6), false, false, 0, 0, null, null, null,
                    null, composer4, 24576, 0, 16328
                )
            }
        }
        // changed1 is 0, so OfferCard uses every argument as given, including a null textStyle2.
        // Its flags keep only bits 0x1c00 of changed and add 0x6040.
        OfferCard(
            modifier2.c(AppendedSemanticsElement(semanticsProperties, true)), model, cellColors3, textStyle2, leadingIcon,
            composer3, changed and 0x1c00 or 0x6040, 0
        )
        val updateScope = composer3.X()
        if (updateScope != null) {
            // The rerun passes colors rather than cellColors3, so a null input takes the
            // LocalPassengerColors fallback again on every run.
            updateScope.d = { composer4: Composer, _: Int ->
                OfferSummary(modifier2, model, colors, textStyle2, composer4, z0_2.z(changed or 1), changed1)
            }
        }
    }

    /**
     * Uses the same colors and content description as OfferCardWithContent, but the leading slot
     * is OfferCardSingletons.placeholderContent.
     */
    public fun OfferPlaceholder(modifier: Modifier, model: OfferCellModel, composer: Composer, changed: Int, changed1: Int) {
        val composer5 = composer.p(1754021071)
        val emptyModifier = Modifier.a_2.b
        val modifier2 = if (changed1 and 1 != 0) emptyModifier else modifier
        val context2 = composer5.t(a1_2.b_5) as Context
        val modifier_1 = modifier2.c(f2.n_2.a(emptyModifier, false) {
            f2.w_2.d(this, model.contentDescription(context2))
        })
        composer5.e(41216666)
        val onPrimary = composer5.t(PassengerTheme.LocalPassengerColors) as AppColorSet
        composer5.T(false)
        val secondary = onPrimary.onPrimary
        composer5.e(41216666)
        val inverseOnSurface = composer5.t(PassengerTheme.LocalPassengerColors) as AppColorSet
        composer5.T(false)
        val trailingIcon = inverseOnSurface.secondary
        // The flags 24640 and changed1 = 8 match OfferCardWithContent, so textStyle is again the
        // only defaulted parameter.
        OfferCard(
            modifier_1, model, CellColors(secondary, trailingIcon), null, OfferCardSingletons.placeholderContent,
            composer5, 24640, 8
        )
        val updateScope = composer5.X()
        if (updateScope != null) {
            updateScope.d = { composer6: Composer, _: Int ->
                OfferPlaceholder(modifier2, model, composer6, z0_2.z(changed or 1), changed1)
            }
        }
    }
}
