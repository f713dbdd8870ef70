package app.history.details

import app.compat.z0_2
import actions.ActionLink
import androidx.activity.f0_2
import androidx.activity.g0_2
import androidx.appcompat.widget.k0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import b0.q1_2
import b0.t1_2
import booking.BookingDetails
import booking.ToolbarState
import com.belronex.fleetcars.R
import components.bookingHeader
import components.listItem
import components.screenScaffold
import e1.Alignment
import h2.t_2
import historymodel.BookingSummary
import historymodel.DriverInfo
import historymodel.ReceiptDetailLine
import historymodel.ReceiptLine
import k1.u_2
import m0.h3_2
import m0.j1_2
import m0.n8_2
import m2.y_2
import r0.Composer
import r0.n3_2
import r0.t2_2
import s2.i_2
import theme.Colors
import theme.Dimens
import theme.LocalColors
import theme.Typography
import theme.appTheme
import app.history2.HistoryDetailsViewModel
import x1.r_2

fun historyDetailsScreen(viewModel: HistoryDetailsViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-1992842643)
    val isLoading = o8.b_2.V(viewModel.isLoading, false, composerImpl)
    val isEmpty = o8.b_2.V(viewModel.isEmpty, false, composerImpl)
    val isError = o8.b_2.V(viewModel.isError, false, composerImpl)
    val toolbar = o8.b_2.V(viewModel.toolbar, ToolbarState(), composerImpl)
    val detailsData = o8.b_2.V(viewModel.details, BookingDetails(), composerImpl)
    val driverInfo = o8.b_2.W(viewModel.driverInfo, composerImpl)
    val items = o8.b_2.V(viewModel.items, emptyList<ReceiptLine>(), composerImpl)
    val selectedItem = o8.b_2.W(viewModel.selectedItem, composerImpl)
    val secondaryItems = o8.b_2.V(viewModel.secondaryItems, emptyList<ReceiptLine>(), composerImpl)
    val cancelAction = o8.b_2.W(viewModel.cancelAction, composerImpl)
    val summary = o8.b_2.W(viewModel.summary, composerImpl)
    val content = { composer1: Composer, changed1: Int ->
        if ((changed1 and 0xb) == 2 && composer1.s()) {
            composer1.w()
        } else {
            historyDetailsContent(
                (isLoading as n3_2<*>).value as Boolean,
                (isEmpty as n3_2<*>).value as Boolean,
                (isError as n3_2<*>).value as Boolean,
                (toolbar as n3_2<*>).value as ToolbarState,
                (detailsData as n3_2<*>).value as BookingDetails,
                (driverInfo as n3_2<*>).value as DriverInfo?,
                (items as n3_2<*>).value as List<ReceiptLine>,
                (selectedItem as n3_2<*>).value as ReceiptLine?,
                (secondaryItems as n3_2<*>).value as List<ReceiptLine>,
                (cancelAction as n3_2<*>).value as ActionLink?,
                (summary as n3_2<*>).value as BookingSummary?,
                composer1, 136347648, 0
            )
        }
    }
    appTheme(false, z0.b_2.b(composerImpl, -494351869, content), composerImpl, 48, 1)
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyDetailsScreen(viewModel, composer1, z0_2.z(changed or 1))
        }
    }
}

fun historyDetailsContent(
    isLoading: Boolean, isEmpty: Boolean, isError: Boolean, toolbarState: ToolbarState, details: BookingDetails,
    driverInfo: DriverInfo?, items: List<ReceiptLine>, selectedItem: ReceiptLine?, secondaryItems: List<ReceiptLine>,
    cancelAction: ActionLink?, summary: BookingSummary?, composer: Composer, changed: Int, changed1: Int
) {
    val composerImpl = composer.p(-830941559)
    val body = z0.b_2.b(composerImpl, -2136995272, { composer1: Composer, changed2: Int ->
        if ((changed2 and 0xb) == 2 && composer1.s()) {
            composer1.w()
        } else {
            historyDetailsBody(
                details, driverInfo, items, selectedItem, secondaryItems, cancelAction, summary, composer1,
                0x8208 or ((changed shr 12) and 0x71c70) or ((changed1 shl 18) and 0x380000)
            )
        }
    })
    val shifted = changed shl 3
    screenScaffold(
        null, isLoading, isError, isEmpty, toolbarState, null, 0.0f, body, composerImpl,
        (shifted and 0xe000) or ((shifted and 0x70) or 0xc00000 or (changed and 0x380) or ((changed shl 6) and 0x1c00)),
        97
    )
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyDetailsContent(
                isLoading, isEmpty, isError, toolbarState, details, driverInfo, items, selectedItem, secondaryItems,
                cancelAction, summary, composer1, z0_2.z(changed or 1), z0_2.z(changed1)
            )
        }
    }
}

fun historyList(items: List<ReceiptLine>, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-473732015)
    if (!items.isEmpty()) {
        val modifierCompanion = Modifier.a_2.b
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.f_2.g(modifierCompanion, 0.0f, 2.0f, 1), composerImpl
        )
        val modifier = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
        composerImpl.e(41216666)
        val colors = composerImpl.t(LocalColors) as Colors
        composerImpl.T(false)
        val background = colors.cardBackground()
        composerImpl.e(1747223569)
        composerImpl.e(443166787)
        i0.g_2.b(Dimens.cornerSmall)
        val shape = i0.g_2.b(Dimens.cornerMedium)
        i0.g_2.b(Dimens.cornerLarge)
        composerImpl.T(false)
        composerImpl.T(false)
        val cardModifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.c_2.b(modifier, background, shape), Dimens.spacingLarge
        )
        composerImpl.e(-483455358)
        val measurePolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val constructor = z1.e_2.a_2.b_5
        val content = r_2.b(cardModifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        t1_2.f(0, content, t2_2(composerImpl), composerImpl, 2058660585, -1984470100)
        for (line in items) {
            historyItemRow(line, composerImpl, 0)
        }
        k0_2.g(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyList(items, composer1, z0_2.z(changed or 1))
        }
    }
}

fun historySection(items: List<ReceiptLine>, cancelAction: ActionLink?, composer: Composer, changed: Int) {
    val composerImpl = composer.p(2063468350)
    if (!items.isEmpty()) {
        val modifierCompanion = Modifier.a_2.b
        val modifier = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
        composerImpl.e(41216666)
        val colors = composerImpl.t(LocalColors) as Colors
        composerImpl.T(false)
        val background = colors.cardBackground()
        composerImpl.e(1747223569)
        composerImpl.e(443166787)
        i0.g_2.b(Dimens.cornerSmall)
        val shape = i0.g_2.b(Dimens.cornerMedium)
        i0.g_2.b(Dimens.cornerLarge)
        composerImpl.T(false)
        composerImpl.T(false)
        val cardModifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.c_2.b(modifier, background, shape), Dimens.spacingLarge
        )
        composerImpl.e(-483455358)
        val measurePolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val constructor = z1.e_2.a_2.b_5
        val content = r_2.b(cardModifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        t1_2.f(0, content, t2_2(composerImpl), composerImpl, 2058660585, -860168022)
        for (line in items) {
            historyItemRow(line, composerImpl, 0)
        }
        composerImpl.T(false)
        composerImpl.e(74698237)
        if (cancelAction != null) {
            composerImpl.e(1157296644)
            val actionChanged = composerImpl.H(cancelAction)
            var onClick = composerImpl.f()
            // The click handler is remembered until the action changes.
            if (actionChanged || onClick === Composer.a_2.a) {
                onClick = { cancelAction.onClick() }
                composerImpl.B(onClick)
            }
            composerImpl.T(false)
            val clickModifier = androidx.compose.foundation.f_2.c(
                modifierCompanion, false, null, onClick as () -> Unit, 7
            )
            val label = cancelAction.label
            composerImpl.e(71937340)
            Typography.body
            composerImpl.T(false)
            val linkStyle = Typography.body.regular.d(h2.z_2(0L, 0L, null, null, 0L, i_2.c, 0, 0L, 16773119))
            composerImpl.e(41216666)
            val linkColors = composerImpl.t(LocalColors) as Colors
            composerImpl.T(false)
            n8_2.b(
                label, clickModifier, linkColors.actionText(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, linkStyle, composerImpl, 0, 3120, 55288
            )
        }
        k0_2.g(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historySection(items, cancelAction, composer1, z0_2.z(changed or 1))
        }
    }
}

fun historyItemRow(line: ReceiptLine, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-611427342)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.H(line)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.w()
    } else {
        val modifierCompanion = Modifier.a_2.b
        val modifier = androidx.compose.foundation.layout.f_2.i(
            androidx.compose.foundation.layout.g_2.g(modifierCompanion), 0.0f, 0.0f, 0.0f, 2.0f, 7
        )
        val verticalAlignment = Alignment.a_2.j
        val arrangement = b0.d_2.g
        composerImpl.e(693286680)
        val measurePolicy = q1_2.a(arrangement, verticalAlignment, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val constructor = z1.e_2.a_2.b_5
        val content = r_2.b(modifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        content.j(t2_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val textColor: Long
        when (line.emphasis().ordinal) {
            0 -> {
                composerImpl.e(1847736810)
                composerImpl.e(41216666)
                val colors = composerImpl.t(LocalColors) as Colors
                composerImpl.T(false)
                textColor = colors.textPrimary()
                composerImpl.T(false)
            }
            1 -> {
                composerImpl.e(1847736895)
                composerImpl.e(41216666)
                val colors = composerImpl.t(LocalColors) as Colors
                composerImpl.T(false)
                textColor = colors.textSecondary()
                composerImpl.T(false)
            }
            else -> {
                composerImpl.e(1847725379)
                composerImpl.T(false)
                throw NoWhenBranchMatchedException()
            }
        }
        val detail = if (line is ReceiptDetailLine) line.detail else ""
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        val weight = LayoutWeightElement(1.0f, false)
        val title = line.title()
        composerImpl.e(71937340)
        Typography.body
        composerImpl.T(false)
        val bodyStyles = Typography.body
        n8_2.b(
            title, weight, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
            bodyStyles.regular, composerImpl, 0, 3120, 55288
        )
        val spacing = Dimens.spacingXSmall
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.g_2.s(modifierCompanion, spacing), composerImpl
        )
        composerImpl.e(71937340)
        composerImpl.T(false)
        n8_2.b(
            detail, modifierCompanion, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            Typography.caption.regular, composerImpl, 48, 3120, 55288
        )
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.g_2.s(modifierCompanion, spacing), composerImpl
        )
        val amount = line.amount()
        composerImpl.e(71937340)
        composerImpl.T(false)
        n8_2.b(
            amount, modifierCompanion, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            bodyStyles.regular, composerImpl, 48, 0, 65528
        )
        k0_2.g(composerImpl, false, true, false, false)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyItemRow(line, composer1, z0_2.z(changed or 1))
        }
    }
}

fun bookingDetailsCard(details: BookingSummary?, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-1912451050)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.H(details)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.w()
    } else if (details != null) {
        val modifier = androidx.compose.foundation.layout.g_2.g(Modifier.a_2.b)
        val verticalPadding = Dimens.spacingSmall
        val paddedModifier = androidx.compose.foundation.layout.f_2.h(
            modifier, 0.0f, verticalPadding, Dimens.spacingMedium, verticalPadding
        )
        composerImpl.e(-483455358)
        val measurePolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val constructor = z1.e_2.a_2.b_5
        val content = r_2.b(paddedModifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        content.j(t2_2(composerImpl), composerImpl, 0)
        composerImpl.e(2058660585)
        val iconSlot = { rowModifier: Modifier, composer1: Composer, changed1: Int ->
            if (((if ((changed1 and 0xe) == 0) changed1 or (if (composer1.H(rowModifier)) 4 else 2) else changed1) and 0x5b) == 18
                && composer1.s()
            ) {
                composer1.w()
            } else {
                val icon = e2.d_2.a(details.icon, composer1)
                val tint = u_2.j
                h3_2.a(
                    icon, null, androidx.compose.foundation.layout.g_2.t(rowModifier, 0.0f, Dimens.iconSize, 1), tint,
                    composer1, 3128, 0
                )
            }
        }
        val subtitleSlot = { rowModifier: Modifier, composer1: Composer, changed1: Int ->
            if (((if ((changed1 and 0xe) == 0) changed1 or (if (composer1.H(rowModifier)) 4 else 2) else changed1) and 0x5b) == 18
                && composer1.s()
            ) {
                composer1.w()
            } else {
                val subtitleModifier = androidx.compose.foundation.layout.f_2.g(rowModifier, Dimens.spacingLarge, 0.0f, 2)
                val subtitle = details.subtitle ?: ""
                composer1.e(71937340)
                Typography.body
                composer1.F()
                val style = Typography.body.regular
                composer1.e(41216666)
                val colors = composer1.t(LocalColors) as Colors
                composer1.F()
                n8_2.b(
                    subtitle, subtitleModifier, colors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, style, composer1, 0, 3120, 55288
                )
            }
        }
        val titleSlot = { rowModifier: Modifier, composer1: Composer, changed1: Int ->
            val slotDirty = if ((changed1 and 0xe) == 0) changed1 or (if (composer1.H(rowModifier)) 4 else 2) else changed1
            if ((slotDirty and 0x5b) == 18 && composer1.s()) {
                composer1.w()
            } else {
                val title = details.title
                composer1.e(71937340)
                Typography.body
                composer1.F()
                val style = Typography.headline.title
                composer1.e(41216666)
                val colors = composer1.t(LocalColors) as Colors
                composer1.F()
                n8_2.b(
                    title, rowModifier, colors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, style, composer1, (slotDirty shl 3) and 0x70, 3120, 55288
                )
            }
        }
        listItem(
            null, z0.b_2.b(composerImpl, -2021869230, iconSlot), z0.b_2.b(composerImpl, 38053267, subtitleSlot),
            z0.b_2.b(composerImpl, 2097975764, titleSlot), 0.0f, null, null, null, false, composerImpl, 3504, 497
        )
        composerImpl.e(1699653652)
        val reference = details.reference
        if (reference != null) {
            val footnote = bc.d_2.y(R.string.history_booking_details_footnote, arrayOf<Any>(reference), composerImpl)
            val builder = h2.b_2.a_2()
            builder.c(footnote)
            // The reference inside the footnote is shown in bold.
            val boldStyle = t_2(0L, 0L, y_2.B, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
            val start = footnote.indexOf(reference)
            val startAgain = footnote.indexOf(reference)
            builder.a(boldStyle, start, reference.length + startAgain)
            val annotated = builder.h()
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalColors) as Colors
            composerImpl.T(false)
            val footnoteColor = colors.textSecondary()
            composerImpl.e(71937340)
            Typography.body
            composerImpl.T(false)
            n8_2.c(
                annotated, null, footnoteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                Typography.body.small, composerImpl, 0, 0, 131066
            )
        }
        k0_2.g(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            bookingDetailsCard(details, composer1, z0_2.z(changed or 1))
        }
    }
}

fun historyDetailsBody(
    details: BookingDetails, driverInfo: DriverInfo?, items: List<ReceiptLine>, selectedItem: ReceiptLine?,
    secondaryItems: List<ReceiptLine>, cancelAction: ActionLink?, summary: BookingSummary?, composer: Composer,
    changed: Int
) {
    val composerImpl = composer.p(-578252242)
    val modifierCompanion = Modifier.a_2.b
    val modifier = g0_2.Z0(
        androidx.compose.foundation.layout.f_2.g(modifierCompanion, Dimens.spacingXLarge, 0.0f, 2),
        g0_2.F0(composerImpl)
    )
    composerImpl.e(-483455358)
    val arrangement = b0.d_2.c
    val horizontalAlignment = Alignment.a_2.l
    val measurePolicy = b0.o_2.a(arrangement, horizontalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.O()
    val constructor = z1.e_2.a_2.b_5
    val content = r_2.b(modifier)
    val applier = composerImpl.a
    if (applier !is r0.d_2) {
        b9.d_2.R()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.A()
    }
    val setMeasurePolicy = z1.e_2.a_2.f_4
    f4.a_2.K(composerImpl, measurePolicy, setMeasurePolicy)
    val setLocalMap = z1.e_2.a_2.e_4
    f4.a_2.K(composerImpl, localMap, setLocalMap)
    val setCompositeKeyHash = z1.e_2.a_2.i
    if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
        f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    androidx.fragment.app.a_2.j(0, content, t2_2(composerImpl), composerImpl, 2058660585)
    val spacing = Dimens.spacingLarge
    bookingHeader(
        androidx.compose.foundation.layout.f_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7), details,
        composerImpl, 70, 0
    )
    loadingIndicator(driverInfo != null, composerImpl, 0)
    composerImpl.e(1677245641)
    if (driverInfo?.name != null) {
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.g_2.h(modifierCompanion, spacing), composerImpl
        )
        labeledFields(
            bc.d_2.x(R.string.driver_information_title, composerImpl), driverInfo.name, driverInfo.vehicle,
            composerImpl, 0, 0
        )
    }
    composerImpl.T(false)
    androidx.compose.foundation.layout.b_2.a(
        androidx.compose.foundation.layout.g_2.h(modifierCompanion, spacing), composerImpl
    )
    composerImpl.e(41216666)
    val colors = composerImpl.t(LocalColors) as Colors
    composerImpl.T(false)
    val cardColor = colors.screenBackground()
    composerImpl.e(1747223569)
    composerImpl.e(443166787)
    Dimens.cornerNone
    i0.g_2.a
    val shape = i0.g_2.b(Dimens.cornerMedium)
    Dimens.cornerNone
    composerImpl.T(false)
    composerImpl.T(false)
    val cardModifier = androidx.compose.foundation.layout.f_2.e(
        androidx.compose.foundation.c_2.b(modifierCompanion, cardColor, shape), spacing
    )
    composerImpl.e(-483455358)
    val cardPolicy = b0.o_2.a(arrangement, horizontalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val cardKeyHash = composerImpl.P
    val cardLocalMap = composerImpl.O()
    val cardContent = r_2.b(cardModifier)
    if (applier !is r0.d_2) {
        b9.d_2.R()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, cardPolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, cardLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.f() != cardKeyHash) {
        f0_2.i(cardKeyHash, composerImpl, cardKeyHash, setCompositeKeyHash)
    }
    androidx.fragment.app.a_2.j(0, cardContent, t2_2(composerImpl), composerImpl, 2058660585)
    historySection(items, cancelAction, composerImpl, ((changed shr 12) and 0x70) or 8)
    historyItemCard(selectedItem, composerImpl, (changed shr 9) and 0xe)
    historyList(secondaryItems, composerImpl, 8)
    bookingDetailsCard(summary, composerImpl, (changed shr 18) and 0xe)
    composerImpl.T(false)
    composerImpl.T(true)
    composerImpl.T(false)
    composerImpl.T(false)
    androidx.compose.foundation.layout.b_2.a(
        androidx.compose.foundation.layout.g_2.h(modifierCompanion, spacing), composerImpl
    )
    composerImpl.T(false)
    composerImpl.T(true)
    composerImpl.T(false)
    composerImpl.T(false)
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyDetailsBody(
                details, driverInfo, items, selectedItem, secondaryItems, cancelAction, summary, composer1,
                z0_2.z(changed or 1)
            )
        }
    }
}

fun historyItemCard(item: ReceiptLine?, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-1932710299)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.H(item)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.w()
    } else if (item != null) {
        val modifierCompanion = Modifier.a_2.b
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.f_2.g(modifierCompanion, 0.0f, 2.0f, 1), composerImpl
        )
        val modifier = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
        composerImpl.e(41216666)
        val colors = composerImpl.t(LocalColors) as Colors
        composerImpl.T(false)
        val background = colors.cardBackground()
        composerImpl.e(1747223569)
        composerImpl.e(443166787)
        i0.g_2.b(Dimens.cornerSmall)
        val shape = i0.g_2.b(Dimens.cornerMedium)
        i0.g_2.b(Dimens.cornerLarge)
        composerImpl.T(false)
        composerImpl.T(false)
        val cardModifier = androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.c_2.b(modifier, background, shape), Dimens.spacingLarge
        )
        composerImpl.e(733328855)
        val measurePolicy = b0.h_2.c(Alignment.a_2.a, false, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val constructor = z1.e_2.a_2.b_5
        val content = r_2.b(cardModifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.fragment.app.a_2.j(0, content, t2_2(composerImpl), composerImpl, 2058660585)
        historyItemRow(item, composerImpl, dirty and 0xe)
        composerImpl.T(false)
        composerImpl.T(true)
        composerImpl.T(false)
        composerImpl.T(false)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            historyItemCard(item, composer1, z0_2.z(changed or 1))
        }
    }
}

fun labeledFields(label: String?, value: String?, sublabel: String?, composer: Composer, changed: Int, defaults: Int) {
    var dirty = changed
    val composerImpl = composer.p(-382839883)
    val labelDefault = defaults and 1
    var labelText = label
    if (labelDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.H(label)) 4 else 2) or changed
    }
    val valueDefault = defaults and 2
    var valueText = value
    if (valueDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.H(value)) 32 else 16)
    }
    val sublabelDefault = defaults and 4
    var sublabelText = sublabel
    if (sublabelDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.H(sublabel)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.s()) {
        composerImpl.w()
    } else {
        if (labelDefault != 0) {
            labelText = null
        }
        if (valueDefault != 0) {
            valueText = null
        }
        if (sublabelDefault != 0) {
            sublabelText = null
        }
        if (valueText != null || sublabelText != null) {
            val modifierCompanion = Modifier.a_2.b
            val modifier = androidx.compose.foundation.layout.f_2.g(
                androidx.compose.foundation.layout.g_2.g(modifierCompanion), 0.0f, Dimens.spacingSmall, 1
            )
            composerImpl.e(-483455358)
            val measurePolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
            composerImpl.e(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.O()
            val constructor = z1.e_2.a_2.b_5
            val content = r_2.b(modifier)
            if (composerImpl.a !is r0.d_2) {
                b9.d_2.R()
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.A()
            }
            f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
            f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
            val setCompositeKeyHash = z1.e_2.a_2.i
            if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
                f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            t1_2.f(0, content, t2_2(composerImpl), composerImpl, 2058660585, -1334920341)
            if (labelText != null) {
                val fullWidth = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
                val upperLabel = labelText.uppercase()
                composerImpl.e(71937340)
                Typography.body
                composerImpl.T(false)
                val labelStyle = Typography.body.overline
                composerImpl.e(41216666)
                val colors = composerImpl.t(LocalColors) as Colors
                composerImpl.T(false)
                n8_2.b(
                    upperLabel, fullWidth, colors.textSecondary(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                    0, null, labelStyle, composerImpl, 48, 3120, 55288
                )
            }
            composerImpl.T(false)
            composerImpl.e(-1334919929)
            if (valueText != null) {
                val fullWidth = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
                composerImpl.e(71937340)
                Typography.body
                composerImpl.T(false)
                val valueStyle = Typography.headline.title
                composerImpl.e(41216666)
                val colors = composerImpl.t(LocalColors) as Colors
                composerImpl.T(false)
                n8_2.b(
                    valueText, fullWidth, colors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, valueStyle, composerImpl, ((dirty shr 3) and 0xe) or 0x30, 0, 65528
                )
            }
            composerImpl.T(false)
            composerImpl.e(894040861)
            if (sublabelText != null) {
                val fullWidth = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
                composerImpl.e(71937340)
                Typography.body
                composerImpl.T(false)
                val sublabelStyle = Typography.body.regular
                composerImpl.e(41216666)
                val colors = composerImpl.t(LocalColors) as Colors
                composerImpl.T(false)
                n8_2.b(
                    sublabelText, fullWidth, colors.textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, sublabelStyle, composerImpl, ((dirty shr 6) and 0xe) or 0x30, 0, 65528
                )
            }
            k0_2.g(composerImpl, false, false, true, false)
            composerImpl.T(false)
        }
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        val restartLabel = labelText
        val restartValue = valueText
        val restartSublabel = sublabelText
        endRestartGroup.d = { composer1: Composer, _: Int ->
            labeledFields(restartLabel, restartValue, restartSublabel, composer1, z0_2.z(changed or 1), defaults)
        }
    }
}

fun loadingIndicator(isLoading: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer.p(-1653469176)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.c(isLoading)) 4 else 2) or changed else changed
    if ((dirty and 0xb) == 2 && composerImpl.s()) {
        composerImpl.w()
    } else if (isLoading) {
        composerImpl.e(41216666)
        val colors = composerImpl.t(LocalColors) as Colors
        composerImpl.T(false)
        j1_2.a(null, colors.progress(), 0.0f, 0.0f, composerImpl, 0, 13)
    }
    val endRestartGroup = composerImpl.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer1: Composer, _: Int ->
            loadingIndicator(isLoading, composer1, z0_2.z(changed or 1))
        }
    }
}
