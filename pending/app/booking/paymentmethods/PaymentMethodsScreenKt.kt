@file:JvmName("PaymentMethodsScreenKt")

package app.booking.paymentmethods

import app.compat.z0_2
import androidx.compose.ui.Modifier
import b0.t1_2
import com.belronex.fleetcars.R
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.LocalAppColors
import theme.screenPadding
import theme.spacingExtraLarge
import theme.spacingLarge
import theme.spacingSmall
import e1.Alignment
import app.cell.model.ButtonConfig
import app.cell.model.ToolbarConfig
import app.ui.decor.getString
import cellmodel.IconAction
import cellmodel.TextAction
import m0.n8_2
import r0.Composer
import r0.i1_2
import r0.t2_2
import app.ui.DialogAction
import app.ui.DialogOverlay
import app.ui.PrimaryButton
import app.ui.ScreenScaffold
import app.ui.SecondaryButton

internal fun PaymentMethodsListScreen(paymentMethodListViewModel: PaymentMethodListViewModel, composer: Composer, i: Int) {
    val composer2 = composer.p(-175240356)
    val isEnabled = o8.b_2.V(paymentMethodListViewModel.isEnabled, false, composer2)
    val isLoading = o8.b_2.V(paymentMethodListViewModel.isLoading, false, composer2)
    val isReadOnly = o8.b_2.V(paymentMethodListViewModel.isReadOnly, false, composer2)
    val paymentMethods = o8.b_2.V(paymentMethodListViewModel.paymentMethods, emptyList<PaymentMethodItem>(), composer2)
    composer2.e(-492369756)
    var isEditModeState = composer2.f()
    val empty = Composer.a_2.a
    if (isEditModeState === empty) {
        isEditModeState = b9.d_2.b0(false)
        composer2.B(isEditModeState)
    }
    composer2.T(false)
    val isEditMode = isEditModeState as i1_2<Boolean>
    val screenTitle = bc.d_2.x(R.string.payment_methods_screen_title, composer2)
    val navigationAction = IconAction(R.drawable.ic_arrow_left, null, null, paymentMethodListViewModel::requestDismiss, 6)
    val actionText = if (isEditMode.value) getString(paymentMethodListViewModel, R.string.generic_save) else getString(paymentMethodListViewModel, R.string.edit_label)
    // The toggle lambda is remembered per edit-mode state
    composer2.e(1157296644)
    val changed = composer2.H(isEditMode)
    var toggleEditMode = composer2.f()
    if (changed || toggleEditMode === empty) {
        toggleEditMode = { isEditMode.value = !isEditMode.value }
        composer2.B(toggleEditMode)
    }
    composer2.T(false)
    val secondaryAction = TextAction(actionText, toggleEditMode as () -> Unit, true)
    val toolbar = ToolbarConfig(screenTitle, null, navigationAction, secondaryAction, 18)
    AppTheme(false, z0.b_2.b(composer2, -966666618, { composer1: Composer, changed1: Int ->
        if ((changed1 and 0xb) == 2 && composer1.s()) {
            composer1.w()
        } else {
            PaymentMethodsScaffold(isEditMode.value, isEnabled.value, isLoading.value, isReadOnly.value, toolbar, paymentMethods.value, composer1, 262144, 0)
        }
    }), composer2, 48, 1)
    val scope = composer2.X()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int ->
            PaymentMethodsListScreen(paymentMethodListViewModel, composer1, z0_2.z(i or 1))
        }
    }
}

fun PaymentMethodsContent(paymentMethods: List<PaymentMethodItem>, isEditMode: Boolean, composer: Composer, i: Int) {
    val composer2 = composer.p(66375184)
    val confirmButtonText = bc.d_2.x(R.string.generic_confirm, composer2)
    val cancelButtonText = bc.d_2.x(R.string.dialog_button_cancel, composer2)
    composer2.e(-492369756)
    var selectedPaymentCardState = composer2.f()
    val empty = Composer.a_2.a
    if (selectedPaymentCardState === empty) {
        selectedPaymentCardState = b9.d_2.b0("")
        composer2.B(selectedPaymentCardState)
    }
    composer2.T(false)
    val selectedPaymentCard = selectedPaymentCardState as i1_2<String>
    composer2.e(-492369756)
    var isShowDeleteDialogState = composer2.f()
    if (isShowDeleteDialogState === empty) {
        isShowDeleteDialogState = b9.d_2.b0(false)
        composer2.B(isShowDeleteDialogState)
    }
    composer2.T(false)
    val isShowDeleteDialog = isShowDeleteDialogState as i1_2<Boolean>
    composer2.e(-492369756)
    var dialogActionsState = composer2.f()
    if (dialogActionsState === empty) {
        dialogActionsState = b9.d_2.b0(emptyList<DialogAction>())
        composer2.B(dialogActionsState)
    }
    composer2.T(false)
    val dialogActions = dialogActionsState as i1_2<List<DialogAction>>
    val modifierCompanion = Modifier.a_2.b
    val fillMaxSize = androidx.compose.foundation.layout.g_2.c
    // Box layout node hosting the list and the delete dialog overlay
    composer2.e(733328855)
    val boxPolicy = b0.h_2.c(Alignment.a_2.a, false, composer2)
    composer2.e(-1323940314)
    val compositeKeyHash = composer2.P
    val localMap = composer2.O()
    val constructor = z1.e_2.a_2.b_5
    val skippableContent = x1.r_2.b(fillMaxSize)
    if (composer2.a !is r0.d_2) {
        b9.d_2.R()
    }
    composer2.r()
    if (composer2.O) {
        composer2.l(constructor)
    } else {
        composer2.A()
    }
    f4.a_2.K(composer2, boxPolicy, z1.e_2.a_2.f_4)
    f4.a_2.K(composer2, localMap, z1.e_2.a_2.e_4)
    val setCompositeKeyHash = z1.e_2.a_2.i
    if (composer2.O || composer2.f() != compositeKeyHash) {
        androidx.activity.f0_2.i(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
    }
    androidx.fragment.app.a_2.j(0, skippableContent, t2_2(composer2), composer2, 2058660585)
    val boxScope = androidx.compose.foundation.layout.c_2.a
    c0.a_2.a(boxScope.c(modifierCompanion, Alignment.a_2.b), null, null, false, null, null, null, false, { lazyListScope: c0.c0_2 ->
        lazyListScope.b(
            paymentMethods.size,
            null,
            PaymentMethodsContentType(paymentMethods),
            z0.a_2(-1091073711, PaymentMethodsItemContent(paymentMethods, isEditMode, i, cancelButtonText, confirmButtonText, isShowDeleteDialog, dialogActions, selectedPaymentCard), true)
        )
    }, composer2, 0, 254)
    DialogOverlay(boxScope, fillMaxSize, isShowDeleteDialog.value, false, z0.b_2.b(composer2, -1996589365, { composer1: Composer, changed1: Int ->
        if ((changed1 and 0xb) == 2 && composer1.s()) {
            composer1.w()
        } else {
            val title = bc.d_2.x(R.string.payment_methods_screen_title, composer1)
            val cardName = selectedPaymentCard.value
            val message = bc.d_2.y(R.string.payment_method_delete_text, arrayOf<Any>(cardName), composer1)
            val start = message.indexOf(cardName)
            val spanStyle = h2.t_2(0L, 0L, m2.y_2.D, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
            val end = cardName.length + start
            // Highlight the card name inside the delete message
            val spanStyles = listOf(h2.b_2.b_3(spanStyle, start, end))
            DeleteDialogContent(title, h2.b_2(message, spanStyles, 4), dialogActions.value, composer1, 512)
        }
    }), composer2, 24630, 4)
    val scope = au.q_2.m(composer2, false, true, false, false)
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int ->
            PaymentMethodsContent(paymentMethods, isEditMode, composer1, z0_2.z(i or 1))
        }
    }
}

fun DeleteDialogContent(title: String, message: h2.b_2, actions: List<DialogAction>, composer: Composer, i: Int) {
    val composer2 = composer.p(479227320)
    val modifierCompanion = Modifier.a_2.b
    val fillWidth = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
    val horizontalPadding = spacingLarge
    val columnModifier = androidx.compose.foundation.layout.f_2.g(fillWidth, horizontalPadding, 0.0f, 2)
    composer2.e(-483455358)
    val verticalArrangement = b0.d_2.c
    val horizontalAlignment = Alignment.a_2.l
    val columnPolicy = b0.o_2.a(verticalArrangement, horizontalAlignment, composer2)
    composer2.e(-1323940314)
    val compositeKeyHash = composer2.P
    val localMap = composer2.O()
    val constructor = z1.e_2.a_2.b_5
    val skippableContent = x1.r_2.b(columnModifier)
    val applier = composer2.a
    if (applier !is r0.d_2) {
        b9.d_2.R()
    }
    composer2.r()
    if (composer2.O) {
        composer2.l(constructor)
    } else {
        composer2.A()
    }
    val setMeasurePolicy = z1.e_2.a_2.f_4
    f4.a_2.K(composer2, columnPolicy, setMeasurePolicy)
    val setLocalMap = z1.e_2.a_2.e_4
    f4.a_2.K(composer2, localMap, setLocalMap)
    val setCompositeKeyHash = z1.e_2.a_2.i
    if (composer2.O || composer2.f() != compositeKeyHash) {
        androidx.activity.f0_2.i(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
    }
    t1_2.f(0, skippableContent, t2_2(composer2), composer2, 2058660585, 41216666)
    val appColorsLocal = LocalAppColors
    val colors = composer2.t(appColorsLocal) as AppColors
    composer2.T(false)
    val titleColor = colors.textColor
    composer2.e(71937340)
    val typography = AppTypography.standard
    composer2.T(false)
    n8_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.emphasis.title, composer2, i and 0xe, 0,
        65530)
    // Divider between the title and the message
    androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.g_2.g(androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.f_2.g(modifierCompanion,
        0.0f, horizontalPadding, 1), 1.0f)), k1.u_2.e), composer2)
    composer2.e(41216666)
    val messageColors = composer2.t(appColorsLocal) as AppColors
    composer2.T(false)
    val messageColor = messageColors.textColor
    composer2.e(71937340)
    composer2.T(false)
    n8_2.c(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, AppTypography.standard.body, composer2,
        (i shr 3) and 0xe, 0, 131066)
    androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.h(modifierCompanion, spacingExtraLarge), composer2)
    val buttonsModifier = androidx.compose.foundation.layout.g_2.g(modifierCompanion)
    composer2.e(-483455358)
    val buttonsPolicy = b0.o_2.a(verticalArrangement, horizontalAlignment, composer2)
    composer2.e(-1323940314)
    val buttonsKeyHash = composer2.P
    val buttonsLocalMap = composer2.O()
    val buttonsContent = x1.r_2.b(buttonsModifier)
    if (applier !is r0.d_2) {
        b9.d_2.R()
    }
    composer2.r()
    if (composer2.O) {
        composer2.l(constructor)
    } else {
        composer2.A()
    }
    f4.a_2.K(composer2, buttonsPolicy, setMeasurePolicy)
    f4.a_2.K(composer2, buttonsLocalMap, setLocalMap)
    if (composer2.O || composer2.f() != buttonsKeyHash) {
        androidx.activity.f0_2.i(buttonsKeyHash, composer2, buttonsKeyHash, setCompositeKeyHash)
    }
    t1_2.f(0, buttonsContent, t2_2(composer2), composer2, 2058660585, -27717149)
    for (action in actions) {
        val isPrimary = action.isPrimary
        val empty = Composer.a_2.a
        if (isPrimary) {
            composer2.e(1254824965)
            val buttonModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.g(modifierCompanion),
                spacingSmall)
            val text = action.text
            composer2.e(1157296644)
            val changed = composer2.H(action)
            var onClick = composer2.f()
            if (changed || onClick === empty) {
                onClick = DialogPrimaryActionClick(action)
                composer2.B(onClick)
            }
            composer2.T(false)
            PrimaryButton(buttonModifier, ButtonConfig(text, null, false, false, onClick as () -> Unit, 30), null, null, false, false, composer2, 6, 60)
            composer2.T(false)
        } else {
            composer2.e(1254825484)
            val buttonModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.g_2.g(modifierCompanion),
                spacingSmall)
            val text = action.text
            composer2.e(1157296644)
            val changed = composer2.H(action)
            var onClick = composer2.f()
            if (changed || onClick === empty) {
                onClick = DialogSecondaryActionClick(action)
                composer2.B(onClick)
            }
            composer2.T(false)
            SecondaryButton(buttonModifier, ButtonConfig(text, null, false, false, onClick as () -> Unit, 30), 0L, 0L, 0L, null, null, false, composer2, 6,
                252)
            composer2.T(false)
        }
    }
    androidx.appcompat.widget.k0_2.g(composer2, false, false, true, false)
    androidx.appcompat.widget.k0_2.g(composer2, false, false, true, false)
    composer2.T(false)
    val scope = composer2.X()
    if (scope != null) {
        scope.d = DeleteDialogContentRestart(title, message, actions, i)
    }
}

fun PaymentMethodsScaffold(isEditMode: Boolean, isEnabled: Boolean, isLoading: Boolean, isReadOnly: Boolean, toolbar: ToolbarConfig, paymentMethods: List<PaymentMethodItem>,
    composer: Composer, i: Int, i2: Int) {
    var editMode = isEditMode
    val composer2 = composer.p(1462193446)
    // Bit 0 of the defaults mask means the edit mode argument was omitted
    if ((i2 and 1) != 0) {
        editMode = false
    }
    ScreenScaffold(null, isEnabled, isLoading, isReadOnly, toolbar, null, screenPadding, z0.b_2.b(composer2, -361680171, PaymentMethodsContentLambda(i, paymentMethods, editMode)), composer2,
        (i and 0x70) or 0xd80000 or (i and 0x380) or (i and 0x1c00) or (0xe000 and i), 33)
    val scope = composer2.X()
    if (scope != null) {
        scope.d = PaymentMethodsScaffoldLambda(editMode, isEnabled, isLoading, isReadOnly, toolbar, paymentMethods, i, i2)
    }
}
