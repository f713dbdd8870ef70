/*
 * Renders a payment-method row with a delete area that can be revealed. ActionRow first resolves
 * defaulted arguments from the defaults bit mask, keeps a remembered Boolean deleteVisible and
 * derives deleteProgress from it. A clickable outer box holds the delete area, sized by
 * deleteProgress and present only while deleteVisible is true. The same box holds a column,
 * shifted by the same amount, containing a header row with an optional delete icon and model icon,
 * a content row with the title/description Cell and a selection indicator, and an optional
 * footnote. The restart scope calls ActionRow again with the resolved arguments.
 */
package app.ui

import androidx.compose.ui.Modifier
import com.belronex.fleetcars.R
import theme.AppColors
import theme.AppDimens
import app.booking.paymentmethods.PaymentMethodItemModel
import e1.Alignment
import cellmodel.CellModel
import m0.n8_2
import r0.Composer
import r0.t2_2

// Width of the delete area once it is fully revealed
val expandedWidth = 100f

/**
 * Each bit of defaults replaces one argument: 1 modifier, 4 colors, 8 showActions (null), 0x10
 * progress (becomes 1), 0x20 horizontalPadding (becomes false), 0x40 onDismissRequest and 0x80
 * onError (both null). model has no default bit. Example: defaults = 0x24 takes colors from
 * AppColors.cellColors and turns editing off.
 */
fun ActionRow(
    modifier: Modifier?,
    model: PaymentMethodItemModel,
    colors: CellColors?,
    showActions: FloatArray?,
    progress: Int,
    horizontalPadding: Boolean,
    onDismissRequest: (() -> Unit)?,
    onError: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer.p(-1352199585)
    val emptyModifier: Modifier = Modifier.a_2.b
    val rowModifier = if (defaults and 1 != 0) emptyModifier else modifier
    val cellColors: CellColors?
    val changedFlags: Int
    if (defaults and 4 != 0) {
        cellColors = AppColors.cellColors(composerImpl)
        // With colors defaulted, bits 0x380 of changed are cleared so the Cell call passes none of
        // them on; changed = 0x3FF becomes 0x07F.
        changedFlags = changed and 0x380.inv()
    } else {
        cellColors = colors
        changedFlags = changed
    }
    val iconColorMatrix = if (defaults and 8 != 0) null else showActions
    val cellProgress = if (defaults and 0x10 != 0) 1 else progress
    val isEditing = if (defaults and 0x20 != 0) false else horizontalPadding
    val onRowClick = if (defaults and 0x40 != 0) null else onDismissRequest
    val onDeleteClick = if (defaults and 0x80 != 0) null else onError

    // A new state built from false is created only when the slot read by f() holds the
    // Composer.a_2.a sentinel, and it is then handed to B(). When f() returns the stored object,
    // creation is skipped, and the cast below expects r0.i1_2<Boolean>.
    composerImpl.e(-492369756)
    var deleteVisibleState = composerImpl.f()
    val empty = Composer.a_2.a
    if (deleteVisibleState == empty) {
        deleteVisibleState = b9.d_2.b0(false)
        composerImpl.B(deleteVisibleState)
    }
    composerImpl.T(false)
    val deleteVisible = deleteVisibleState as r0.i1_2<Boolean>
    // Built from a target of 1.0f while deleteVisible is true and 0.0f otherwise; below, its value
    // is read as a Number and multiplied by expandedWidth.
    val deleteProgress = w.g_2.b(if (deleteVisible.value) 1.0f else 0.0f, null, null, null, composerImpl, 0, 30)

    val boxModifier = androidx.compose.foundation.layout.d_2.b(
        androidx.compose.foundation.layout.g_2.g(
            androidx.compose.foundation.f_2.c(rowModifier, false, null, {
                // A click reaches onRowClick only when model.cellModel.action is non-null; that
                // action itself is not invoked here, and a null onRowClick makes the click do
                // nothing.
                if (model.cellModel.action != null) {
                    onRowClick?.invoke()
                }
            }, 7),
        ),
        b0.c1_2.Min,
    )
    // This box, the delete box, the column and the three rows each follow one sequence. They open
    // keys with e(), take a policy, the P hash and O() locals, and check the applier. They then
    // call l(nodeFactory) or A() depending on O, and apply policy, locals, and the hash only when
    // O is set or f() differs from it.
    composerImpl.e(733328855)
    val boxPolicy = b0.h_2.c(Alignment.a_2.a, false, composerImpl)
    composerImpl.e(-1323940314)
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.O()
    val nodeFactory = z1.e_2.a_2.b_5
    val boxContent = x1.r_2.b(boxModifier)
    val applier = composerImpl.a
    // Any applier that is not an r0.d_2 ends here: b9.d_2.R() is called and a NullPointerException
    // is thrown.
    if (applier !is r0.d_2<*>) {
        b9.d_2.R()
        throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.A()
    }
    val setMeasurePolicy = z1.e_2.a_2.f_4
    f4.a_2.K(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocals = z1.e_2.a_2.e_4
    f4.a_2.K(composerImpl, boxLocals, setLocals)
    val setHash = z1.e_2.a_2.i
    if (composerImpl.O || composerImpl.f() != boxHash) {
        androidx.activity.f0_2.i(boxHash, composerImpl, boxHash, setHash)
    }
    androidx.fragment.app.a_2.j(0, boxContent, t2_2(composerImpl), composerImpl, 2058660585)
    val boxScope = androidx.compose.foundation.layout.c_2.a
    composerImpl.e(-299157759)
    val isDeleteVisible = deleteVisible.value
    val width = expandedWidth
    // Delete area grows from the end of the row while it is revealed
    if (isDeleteVisible) {
        composerImpl.e(1157296644)
        // Rebuilt when H(onDeleteClick) reports a change or the slot still holds the sentinel;
        // otherwise the stored lambda, which calls onDeleteClick only if it is non-null, is
        // reused.
        val onDeleteChanged = composerImpl.H(onDeleteClick)
        var deleteClick = composerImpl.f()
        if (onDeleteChanged || deleteClick == empty) {
            val onDeleteAction = onDeleteClick
            val action: () -> Unit = { onDeleteAction?.invoke() }
            deleteClick = action
            composerImpl.B(deleteClick)
        }
        composerImpl.T(false)
        // The extent passed is deleteProgress × expandedWidth: 0 when the target is hidden, 50 at
        // progress 0.5 and 100 at 1. The area uses AppColors.deleteBackground, and clicking it
        // runs onDeleteClick without changing deleteVisible.
        val deleteModifier = androidx.compose.foundation.c_2.c(
            androidx.compose.foundation.layout.g_2.s(
                androidx.compose.foundation.layout.g_2.d(
                    boxScope.c(
                        androidx.compose.foundation.f_2.c(emptyModifier, false, null, deleteClick as () -> Unit, 7),
                        Alignment.a_2.f,
                    ),
                ),
                (deleteProgress.value as Number).toFloat() * width,
            ),
            AppColors.deleteBackground,
        )
        val deletePolicy = a9.g_2.g(composerImpl, 733328855, Alignment.a_2.e, false, composerImpl, -1323940314)
        val deleteHash = composerImpl.P
        val deleteLocals = composerImpl.O()
        val deleteContent = x1.r_2.b(deleteModifier)
        if (applier !is r0.d_2<*>) {
            b9.d_2.R()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, deletePolicy, setMeasurePolicy)
        f4.a_2.K(composerImpl, deleteLocals, setLocals)
        if (composerImpl.O || composerImpl.f() != deleteHash) {
            androidx.activity.f0_2.i(deleteHash, composerImpl, deleteHash, setHash)
        }
        androidx.fragment.app.a_2.j(0, deleteContent, t2_2(composerImpl), composerImpl, 2058660585)
        val deleteTextModifier = androidx.compose.foundation.layout.f_2.e(emptyModifier, AppDimens.spacingMedium)
        n8_2.b(
            bc.d_2.x(R.string.generic_delete, composerImpl), deleteTextModifier, k1.u_2.f, 0L, null, null,
            null, 0L, null, s2.h_2(3), 0L, 0, false, 1, 0, null, null, composerImpl, 432, 3072, 122360,
        )
        androidx.appcompat.widget.k0_2.g(composerImpl, false, true, false, false)
    }
    composerImpl.T(false)

    // Row content slides towards the start by the revealed width
    val columnModifier = androidx.compose.foundation.layout.g_2.g(
        androidx.compose.foundation.layout.e_2.c(
            emptyModifier,
            if (deleteVisible.value) (deleteProgress.value as Number).toFloat() * -width else 0f,
            0.0f,
            2,
        ),
    )
    composerImpl.e(-483455358)
    val columnPolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
    composerImpl.e(-1323940314)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.O()
    val columnContent = x1.r_2.b(columnModifier)
    if (applier !is r0.d_2<*>) {
        b9.d_2.R()
        throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, columnPolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.f() != columnHash) {
        androidx.activity.f0_2.i(columnHash, composerImpl, columnHash, setHash)
    }
    columnContent.j(t2_2(composerImpl), composerImpl, 0)
    composerImpl.e(2058660585)

    val headerModifier = androidx.compose.foundation.layout.f_2.g(
        androidx.compose.foundation.layout.g_2.g(emptyModifier),
        0.0f,
        AppDimens.spacingMedium,
        1,
    )
    val verticalAlignment = Alignment.a_2.j
    composerImpl.e(693286680)
    val startArrangement = b0.d_2.a
    val headerPolicy = b0.q1_2.a(startArrangement, verticalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val headerHash = composerImpl.P
    val headerLocals = composerImpl.O()
    val headerContent = x1.r_2.b(headerModifier)
    if (applier !is r0.d_2<*>) {
        b9.d_2.R()
        throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, headerPolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, headerLocals, setLocals)
    if (composerImpl.O || composerImpl.f() != headerHash) {
        androidx.activity.f0_2.i(headerHash, composerImpl, headerHash, setHash)
    }
    b0.t1_2.f(0, headerContent, t2_2(composerImpl), composerImpl, 2058660585, 693286680)
    val iconRowPolicy = b0.q1_2.a(startArrangement, verticalAlignment, composerImpl)
    composerImpl.e(-1323940314)
    val iconRowHash = composerImpl.P
    val iconRowLocals = composerImpl.O()
    val iconRowContent = x1.r_2.b(emptyModifier)
    if (applier !is r0.d_2<*>) {
        b9.d_2.R()
        throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, iconRowPolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, iconRowLocals, setLocals)
    if (composerImpl.O || composerImpl.f() != iconRowHash) {
        androidx.activity.f0_2.i(iconRowHash, composerImpl, iconRowHash, setHash)
    }
    b0.t1_2.f(0, iconRowContent, t2_2(composerImpl), composerImpl, 2058660585, 169643825)
    val cellModel = model.cellModel
    // The delete icon appears only when horizontalPadding (kept as isEditing) is true and
    // cellModel.deleteAction is non-null, and it is followed by a spacingSmall spacer. Its click
    // lambda is rebuilt when H(deleteVisible) reports a change.
    if (isEditing && cellModel.deleteAction != null) {
        composerImpl.e(1157296644)
        val stateChanged = composerImpl.H(deleteVisible)
        var showDeleteClick = composerImpl.f()
        if (stateChanged || showDeleteClick == empty) {
            // This is the only write to deleteVisible in ActionRow; nothing here sets it back to
            // false.
            val action: () -> Unit = { deleteVisible.value = true }
            showDeleteClick = action
            composerImpl.B(showDeleteClick)
        }
        composerImpl.T(false)
        val deleteIconModifier = androidx.compose.foundation.f_2.c(emptyModifier, false, null, showDeleteClick as () -> Unit, 7)
        x.p0_2.a(
            e2.d_2.a(R.drawable.ic_delete, composerImpl), null, deleteIconModifier, null, null, 0.0f, null,
            composerImpl, 56, 120,
        )
        androidx.compose.foundation.layout.b_2.a(
            androidx.compose.foundation.layout.g_2.s(emptyModifier, AppDimens.spacingSmall),
            composerImpl,
        )
    }
    composerImpl.T(false)
    val icon = cellModel.icon
    composerImpl.e(-604266619)
    // The model icon is drawn only when cellModel.icon is non-null, with AppDimens.iconSize. A
    // color filter is built from iconColorMatrix through k1.w_2 only when that array is non-null.
    if (icon != null) {
        val painter = e2.d_2.a(icon.resourceId, composerImpl)
        val contentScale = x1.f_2.a_2.b
        val colorFilter = if (iconColorMatrix != null) k1.w_2(iconColorMatrix) else null
        val iconModifier = androidx.compose.foundation.layout.g_2.s(emptyModifier, AppDimens.iconSize)
        x.p0_2.a(painter, null, iconModifier, null, contentScale, 0.0f, colorFilter, composerImpl, 25016, 40)
    }
    androidx.appcompat.widget.k0_2.g(composerImpl, false, false, true, false)
    composerImpl.T(false)
    val spacing = AppDimens.spacingSmall
    androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.s(emptyModifier, spacing), composerImpl)
    val contentModifier = androidx.compose.foundation.layout.f_2.g(
        androidx.compose.foundation.layout.g_2.g(emptyModifier),
        0.0f,
        spacing,
        1,
    )
    val spaceBetween = b0.d_2.g
    composerImpl.e(693286680)
    val contentPolicy = b0.q1_2.a(spaceBetween, Alignment.a_2.i, composerImpl)
    composerImpl.e(-1323940314)
    val contentHash = composerImpl.P
    val contentLocals = composerImpl.O()
    val contentContent = x1.r_2.b(contentModifier)
    if (applier !is r0.d_2<*>) {
        b9.d_2.R()
        throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, contentPolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, contentLocals, setLocals)
    if (composerImpl.O || composerImpl.f() != contentHash) {
        androidx.activity.f0_2.i(contentHash, composerImpl, contentHash, setHash)
    }
    contentContent.j(t2_2(composerImpl), composerImpl, 0)
    composerImpl.e(2058660585)
    // Cell gets a fresh CellModel carrying only title and description, so the icon, footnote and
    // actions of cellModel are not passed. The flags keep bits 0x380 of changedFlags and move bits
    // 0xE000 up by 12; changedFlags = 0xE380 gives 0x0E000380.
    CellView.Cell(
        null,
        CellModel(title = cellModel.title, description = cellModel.description),
        cellColors,
        null,
        null,
        null,
        false,
        false,
        cellProgress,
        0,
        null,
        null,
        null,
        null,
        composerImpl,
        changedFlags and 0x380 or 0 or (changedFlags shl 12 and 0xe000000),
        0,
        16121,
    )
    val confirmIcon = R.drawable.ic_confirm
    val isSelected = model.isSelected
    // In editing mode the indicator always shows, as ic_empty_circle or ic_confirm depending on
    // isSelected. Outside editing, only a selected row shows ic_confirm; an unselected one runs
    // e(169646976) and T(false) with nothing drawn.
    if (isEditing) {
        composerImpl.e(169645944)
        val checkModifier = androidx.compose.foundation.layout.f_2.i(emptyModifier, 0.0f, 0.0f, AppDimens.spacingLarge, 0.0f, 11)
        x.p0_2.a(
            e2.d_2.a(if (!isSelected) R.drawable.ic_empty_circle else confirmIcon, composerImpl), null, checkModifier,
            null, null, 0.0f, null, composerImpl, 440, 120,
        )
        composerImpl.T(false)
    } else if (isSelected) {
        composerImpl.e(169646589)
        val checkModifier = androidx.compose.foundation.layout.f_2.i(emptyModifier, 0.0f, 0.0f, AppDimens.spacingLarge, 0.0f, 11)
        x.p0_2.a(
            e2.d_2.a(R.drawable.ic_confirm, composerImpl), null, checkModifier, null, null, 0.0f,
            null, composerImpl, 440, 120,
        )
        composerImpl.T(false)
    } else {
        composerImpl.e(169646976)
        composerImpl.T(false)
    }
    androidx.appcompat.widget.k0_2.g(composerImpl, false, true, false, false)
    androidx.appcompat.widget.k0_2.g(composerImpl, false, true, false, false)
    composerImpl.e(-299153182)
    val footnote = cellModel.footnote
    // A non-null footnote adds a spacer built from spacing followed by FootnoteText.Footnote;
    // otherwise the column ends after the content row.
    if (footnote != null) {
        androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.h(emptyModifier, spacing), composerImpl)
        FootnoteText.Footnote(0, 1, composerImpl, null, footnote)
    }
    androidx.appcompat.widget.k0_2.g(composerImpl, false, false, true, false)
    androidx.appcompat.widget.k0_2.g(composerImpl, false, false, true, false)
    composerImpl.T(false)
    // When X() yields a scope, its d becomes a lambda that calls ActionRow with the resolved
    // arguments, the same defaults and a2.z0_2.z(changed or 1). Because defaults is unchanged,
    // defaulted positions are resolved again instead of taking the passed values.
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            ActionRow(
                rowModifier,
                model,
                cellColors,
                iconColorMatrix,
                cellProgress,
                isEditing,
                onRowClick,
                onDeleteClick,
                restartComposer,
                a2.z0_2.z(changed or 1),
                defaults,
            )
        }
    }
}
