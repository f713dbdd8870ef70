/*
 * Builds the default-tip screen. SetDefaultTipScreen reads six view-model streams as state and,
 * inside PassengerTheme, feeds their current values to tipsPanel, which gives TipsPanelContent to
 * toolbar as its body. That body stacks subtitleText, tipGrid and a PrimaryButton. tipGrid fills
 * its grid through TipGridItemsContent and TipItemContent, which end in TipOptionsItemContent, a
 * card whose colors, border and check icon follow item.selected. When X() returns a scope, each
 * function stores in scope.d an object built from its own arguments.
 */
package tips

import app.compat.z0_2
import androidx.activity.f0_2
import androidx.activity.g0_2
import androidx.appcompat.widget.k0_2
import androidx.compose.ui.Modifier
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.HeaderCell
import app.ui.toolbar
import b0.k1_2
import b0.t1_2
import cellmodel.HeaderCellModel
import com.belronex.fleetcars.R
import e1.Alignment
import java.util.ArrayList
import m0.h0_2
import m0.h3_2
import m0.j0_2
import m0.j1_2
import r0.Composer
import r0.t2_2
import theme.AppColorSet
import theme.AppDimens
import theme.LocalPassengerColors
import theme.PassengerTheme
import settip.SetDefaultTipMenuViewModel

/**
 * Each stream is read through o8.b_2.V with a fallback of the matching type: false for the three
 * flags, a new ToolbarModel, an empty ArrayList, and a PrimaryButtonModel with empty text and a
 * no-op click.
 */
fun SetDefaultTipScreen(viewModel: SetDefaultTipMenuViewModel, composer: Composer, i: Int) {
    val composerImpl = composer.p(-1661469387)
    // Observe the view model's live data as Compose state.
    val rememberStateWithDefault = o8.b_2.V(
        viewModel.getErrorState(), false, composerImpl)
    val getStateWithDefault = o8.b_2.V(
        viewModel.getIdleState(), false, composerImpl)
    val getStateWithDefault2 = o8.b_2.V(
        viewModel.getLoadingState(), false, composerImpl)
    val getStateWithDefault3 = o8.b_2.V(
        viewModel.getStateLiveData(), ToolbarModel(), composerImpl)
    val getStateWithDefault4 = o8.b_2.V(
        viewModel.getTips(), ArrayList<TipOptionsItemModel>(), composerImpl)
    val getStateWithDefault5 = o8.b_2.V(
        viewModel.getFooterState(),
        PrimaryButtonModel("", null, false, false, {}),
        composerImpl)
    PassengerTheme(
        false,
        z0.b_2.b(
            composerImpl,
            -171176629,
            { composer2: Composer, num: Int ->
                if (num and 11 == 2 && composer2.s()) {
                    // w() runs instead of tipsPanel only when (num and 11) equals 2 and s() is
                    // true. A num of 2 can qualify, but 3 never does.
                    composer2.w()
                } else {
                    // Error, idle and loading states go to the enabled, checked and expanded
                    // parameters of tipsPanel, in that order. The lambda reads each .value at each
                    // call. The fixed 0x8000 shifts to 0x40000 in tipsPanel, which lies outside
                    // all four masked slices, and becomes 6 for PrimaryButton.
                    tipsPanel(
                        rememberStateWithDefault.value,
                        getStateWithDefault.value,
                        getStateWithDefault2.value,
                        getStateWithDefault3.value,
                        getStateWithDefault4.value,
                        getStateWithDefault5.value,
                        composer2,
                        0x8000
                    )
                }
            }
        ),
        composerImpl,
        48,
        1
    )
    // The stored lambda ignores its intValue and calls again with the same view model and i or 1,
    // so 0 becomes 1.
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { composer22: Composer, intValue: Int -> SetDefaultTipScreen(viewModel, composer22, z0_2.z(i or 1)) }
    }
}

/**
 * Renders one tip option as a sized box holding a card and, when selected, a check icon. Bit 1 of
 * defaults marks modifier as defaulted and bit 2 marks item. dirty merges changed with the answers
 * from H().
 */
fun TipOptionsItemContent(modifier: Modifier?, item: TipOptionsItemModel, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer.p(1769098188)
    val modifierDefaulted = defaults and 1
    var dirty: Int
    var itemModifier: Modifier?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        itemModifier = modifier
    } else if (changed and 0xe == 0) {
        itemModifier = modifier
        // A defaulted modifier gets 6 without calling H. Otherwise H(modifier) is asked only when
        // changed has 0xe clear, adding 4 if true and 2 if false.
        dirty = (if (composerImpl.H(modifier)) 4 else 2) or changed
    } else {
        itemModifier = modifier
        dirty = changed
    }
    // The item slot works the same way one field up: 0x30 when defaulted, otherwise 32 or 16 from
    // H(item) when changed has 0x70 clear.
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (composerImpl.H(item)) 32 else 16
    }
    // Take the call from TipItemContent, with changed 0 and defaults 1. dirty starts at 6. If
    // H(item) is false it becomes 0x16, and 0x16 and 0x5b is 0x12 = 18, so an early return is
    // possible. If H(item) is true it becomes 0x26, which masks to 2, so the box is always drawn.
    if (dirty and 0x5b == 18 && composerImpl.s()) {
        composerImpl.w()
    } else {
        val companion = Modifier.a_2.b
        // Defaulting happens after the early-out test. On the early-return path, itemModifier
        // stays as passed and reaches the restart with the same defaults.
        if (modifierDefaulted != 0) {
            itemModifier = companion
        }
        // itemModifier!! throws if a null modifier arrives without bit 1 of defaults set.
        val sizedModifier = androidx.compose.foundation.layout.g_2.h(
            androidx.compose.foundation.layout.g_2.s(itemModifier!!, AppDimens.tipItemWidth),
            AppDimens.tipItemHeight)
        composerImpl.e(733328855)
        val measurePolicy = b0.h_2.c(Alignment.a_2.a, false, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val factory = z1.e_2.a_2.b_5
        val measureBlocks = x1.r_2.b(sizedModifier)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.fragment.app.a_2.j(0, measureBlocks, t2_2(composerImpl), composerImpl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val fillElement = androidx.compose.foundation.layout.g_2.c
        val contentPadding = h0_2.a
        val noElevation = 0f
        val elevation = h0_2.b(noElevation, noElevation, noElevation, 0f, 0f, composerImpl, 24)
        val containerColor: Long
        // A selected item takes colors.primary for both container and border. Otherwise the
        // container uses colors.surface and the border uses colors.divider. Each branch reads
        // LocalPassengerColors under its own key.
        if (item.selected) {
            composerImpl.e(590092857)
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalPassengerColors) as AppColorSet
            composerImpl.T(false)
            containerColor = colors.primary
        } else {
            composerImpl.e(590092893)
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalPassengerColors) as AppColorSet
            composerImpl.T(false)
            containerColor = colors.surface
        }
        composerImpl.T(false)
        val cardColors = h0_2.a(containerColor, 0L, 0L, composerImpl, 0, 14)
        val shape = i0.g_2.b(AppDimens.cornerRadius)
        val borderWidth = 1f
        val selected = item.selected
        val borderColor: Long
        if (selected) {
            composerImpl.e(590093107)
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalPassengerColors) as AppColorSet
            composerImpl.T(false)
            borderColor = colors.primary
            composerImpl.T(false)
        } else {
            composerImpl.e(590093183)
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalPassengerColors) as AppColorSet
            composerImpl.T(false)
            borderColor = colors.divider
            composerImpl.T(false)
        }
        val border = g0_2.k(borderWidth, borderColor)
        val enabled = item.enabled
        // Remembered click handler, recreated when the item changes.
        composerImpl.e(1157296644)
        val itemChanged = composerImpl.H(item)
        var onClick = composerImpl.f()
        // The handler is replaced when H(item) is true or when f() returned Composer.a_2.a.
        // Otherwise the stored TipOptionClick is reused.
        if (itemChanged || onClick === Composer.a_2.a) {
            onClick = TipOptionClick(item)
            composerImpl.B(onClick)
        }
        composerImpl.T(false)
        j0_2.a(onClick as () -> Unit, fillElement, enabled, null, elevation, shape, border, cardColors, null,
            z0.b_2.b(composerImpl, 1128954818, TipOptionLabel(item)), composerImpl,
            805306416, 264)
        composerImpl.e(739010171)
        // Uses the selected value captured earlier. ic_check is tinted colors.onPrimary and placed
        // via boxScope at Alignment.a_2.c.
        if (selected) {
            val spacing = AppDimens.itemSpacing
            val checkModifier = boxScope.c(
                androidx.compose.foundation.layout.f_2.i(companion, 0f, spacing, spacing, 0f, 9),
                Alignment.a_2.c)
            val checkPainter = e2.d_2.a(R.drawable.ic_check, composerImpl)
            composerImpl.e(41216666)
            val colors = composerImpl.t(LocalPassengerColors) as AppColorSet
            composerImpl.T(false)
            h3_2.a(checkPainter, null, checkModifier, colors.onPrimary, composerImpl, 56, 0)
        }
        k0_2.g(composerImpl, false, false, true, false)
        composerImpl.T(false)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        // The restart keeps the original changed and defaults rather than dirty.
        scope.d = TipOptionsItemWrapper(itemModifier, item, changed, defaults)
    }
}

/**
 * Draws HeaderCell in colors.textPrimary followed by j1_2.a in colors.divider, both inside one
 * node built from Modifier.a_2.b.
 */
fun subtitleText(subtitle: HeaderCellModel, composer: Composer, changed: Int) {
    val composerImpl = composer.p(594773685)
    val dirty: Int
    if (changed and 0xe == 0) {
        dirty = (if (composerImpl.H(subtitle)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // A dirty value of 2 masks to 2, so an early out is possible. TipsPanelContent passes 0, which
    // makes dirty 2 or 4, and 4 masks to 0, so the column is always built.
    if (dirty and 0xb == 2 && composerImpl.s()) {
        composerImpl.w()
    } else {
        composerImpl.e(-483455358)
        val companion = Modifier.a_2.b
        val measurePolicy = b0.o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.O()
        val factory = z1.e_2.a_2.b_5
        val measureBlocks = x1.r_2.b(companion)
        if (composerImpl.a !is r0.d_2) {
            b9.d_2.R()
            throw NullPointerException()
        }
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.A()
        }
        f4.a_2.K(composerImpl, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composerImpl, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        t1_2.f(0, measureBlocks, t2_2(composerImpl), composerImpl, 2058660585, 41216666)
        val colorsLocal = LocalPassengerColors
        val colors = composerImpl.t(colorsLocal) as AppColorSet
        composerImpl.T(false)
        // HeaderCell keeps the subtitle slot and adds 0x180, so dirty 4 gives 0x184 and dirty 2
        // gives 0x182.
        HeaderCell(subtitle, colors.textPrimary, 0, 0f, composerImpl, dirty and 0xe or 0x180, 8)
        composerImpl.e(41216666)
        val dividerColors = composerImpl.t(colorsLocal) as AppColorSet
        composerImpl.T(false)
        j1_2.a(null, dividerColors.divider, 0f, 0f, composerImpl, 0, 13)
        k0_2.g(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = SubtitleTextContent(subtitle, changed)
    }
}

/**
 * Places the list in a grid with d0.a_2.a_3() columns. AppDimens padding goes to k1_2 as
 * horizontal, vertical, horizontal, vertical. There is no early-return branch, so every call
 * reaches d0.f_2.a.
 */
fun tipGrid(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, list: List<TipOptionsItemModel>) {
    val composerImpl = composer.p(86557330)
    val gridModifier: Modifier
    if (defaults and 1 != 0) {
        gridModifier = Modifier.a_2.b
    } else {
        gridModifier = modifier
    }
    val columns = d0.a_2.a_3()
    val verticalPadding = AppDimens.gridVerticalPadding
    val horizontalPadding = AppDimens.gridHorizontalPadding
    // Only bits 0x0e of changed survive, shifted up by 3, so changed 6 gives 0x30.
    d0.f_2.a(columns, gridModifier, null, k1_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        false, null, null, null, false, TipGridItemsContent(list), composerImpl,
        changed shl 3 and 0x70, 500)
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = TipGridWrapper(changed, defaults, gridModifier, list)
    }
}

/**
 * The three Booleans and config go straight to toolbar. tips and state are captured by
 * TipsPanelContent, which becomes the keyed content of toolbar.
 */
fun tipsPanel(
    enabled: Boolean,
    checked: Boolean,
    expanded: Boolean,
    config: ToolbarModel,
    tips: List<TipOptionsItemModel>,
    state: PrimaryButtonModel,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.p(1544714157)
    val content = z0.b_2.b(composerImpl, 420415582, TipsPanelContent(tips, state, changed))
    val shifted = changed shl 3
    // Shifts changed left by 3, keeps the slices 0x70, 0x380, 0x1c00 and 0xe000, and adds
    // 0xc00000. A changed value of 0x8000 gives 0xc00000, and 0x0e would add 0x70.
    toolbar(null, enabled, checked, expanded, config, null, 0f, content, composerImpl,
        (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000), 97)
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = TipsPanelWrapper(enabled, checked, expanded, config, tips, state, changed)
    }
}
