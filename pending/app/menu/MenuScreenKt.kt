package app.menu

import app.compat.z0_2
import androidx.activity.f0_2
import androidx.activity.g0_2
import androidx.appcompat.widget.k0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import b0.t1_2
import com.belronex.fleetcars.R
import components.IconContainer
import components.ItemIcon
import components.ListItem
import components.Toolbar
import dialog.LiveLocationSharingDialog
import e1.Alignment
import cellmodel.IconModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m0.j1_2
import m0.n1_2
import m0.n8_2
import app.ui.MenuItem
import model.IconContainerStyle
import app.cell.model.ToolbarModel
import r0.Composer
import r0.m0_2
import r0.t2_2
import theme.AppColors
import theme.AppTypography
import theme.Dimens
import theme.LocalAppColors

fun MenuDrawerContent(modifier: Modifier?, item: MenuItem, composer: Composer, changed: Int, defaults: Int) {
    var dirty = changed
    val composerImpl = composer.p(-846324876)
    val modifierDefault = defaults and 1
    var resolvedModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 0xe) == 0) {
        resolvedModifier = modifier
        dirty = (if (composerImpl.H(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.H(item)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.s()) {
        composerImpl.w()
    } else {
        if (modifierDefault != 0) {
            resolvedModifier = Modifier.a_2.b
        }
        if (item.visible) {
            val onClick = item.onClick
            val height = Dimens.menuItemHeight
            ListItem(
                resolvedModifier,
                z0.b_2.b(composerImpl, -256302022, { iconModifier: Modifier, innerComposer: Composer, flags: Int ->
                    if (((if ((flags and 0xe) == 0) flags or (if (innerComposer.H(iconModifier)) 4 else 2) else flags) and 0x5b)
                        == 18 && innerComposer.s()
                    ) {
                        innerComposer.w()
                    } else {
                        MenuHeader(
                            f_2.i(iconModifier, 0.0f, 0.0f, Dimens.spacingMedium, 0.0f, 11),
                            IconModel(item.icon), item.containerStyle, innerComposer, 0
                        )
                    }
                }),
                z0.b_2.b(composerImpl, 1936211771, { textModifier: Modifier, innerComposer: Composer, flags: Int ->
                    val dirtyFlags = if ((flags and 0xe) == 0) flags or (if (innerComposer.H(textModifier)) 4 else 2) else flags
                    if ((dirtyFlags and 0x5b) == 18 && innerComposer.s()) {
                        innerComposer.w()
                    } else {
                        val text = bc.b_2.O(bc.d_2.x(item.title, innerComposer))
                        innerComposer.e(71937340)
                        val typography = AppTypography.styles
                        innerComposer.F()
                        val style = typography.label
                        innerComposer.e(41216666)
                        val colors = innerComposer.t(LocalAppColors) as AppColors
                        innerComposer.F()
                        n8_2.b(
                            text, textModifier, colors.primaryContent(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, style, innerComposer, dirtyFlags shl 3 and 0x70, 3120, 55288
                        )
                    }
                }),
                null, height, null, onClick, null, false, composerImpl, dirty and 0xe or 0x61b0, 424
            )
        }
    }
    val scope = composerImpl.X()
    if (scope != null) {
        val restartModifier = resolvedModifier
        scope.d = { restartComposer: Composer, _: Int ->
            MenuDrawerContent(restartModifier, item, restartComposer, z0_2.z(changed or 1), defaults)
        }
    }
}

fun PassengerAppMenuScreen(viewModel: MenuViewModel, layoutContent: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer.p(1758871093)
    val state = b9.d_2.q(viewModel.uiState, composerImpl)
    val drawerState = n1_2.e(composerImpl)
    // Opens or closes the drawer whenever the state's open flag changes.
    m0_2.d(state.value.isOpen, {
        val isOpen = state.value.isOpen
        if (isOpen) {
            launch(Dispatchers.Main) {
                val anchoredState = drawerState.a
                m0.j_2.c(anchoredState, m0.f0_2.Expanded, anchoredState.k.i())
            }
        } else {
            launch(Dispatchers.Main) {
                drawerState.b()
            }
        }
    }, composerImpl)
    n1_2.a(
        z0.b_2.b(composerImpl, -2049437636, { _: b0.p_2, innerComposer: Composer, flags: Int ->
            if ((flags and 0x51) == 16 && innerComposer.s()) {
                innerComposer.w()
            } else {
                val toolbar = ToolbarModel(
                    state.value.title,
                    bc.d_2.x(R.string.menu_screen_button_profile, innerComposer),
                    IconModel(R.drawable.ic_arrow_left, onClick = { viewModel.onBackClick() })
                )
                val items = state.value.items
                MenuContent(
                    toolbar, viewModel::onUserProfileItemClick, items, state.value.showLiveLocationSharingDialog,
                    viewModel::setShowLiveLocationSharingDialog, innerComposer, 512
                )
            }
        }),
        null, drawerState, false, null, 0, 0L, 0L, 0L,
        z0.b_2.b(composerImpl, -755970525, { innerComposer: Composer, flags: Int ->
            if ((flags and 0xb) == 2 && innerComposer.s()) {
                innerComposer.w()
            } else {
                layoutContent(innerComposer, changed shr 3 and 0xe)
            }
        }),
        composerImpl, 805506566, 466
    )
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            PassengerAppMenuScreen(viewModel, layoutContent, restartComposer, z0_2.z(changed or 1))
        }
    }
}

fun MenuContent(
    toolbar: ToolbarModel,
    onProfileClick: Function0<Unit>,
    items: List<MenuItem>,
    showLiveLocationSharingDialog: Boolean,
    onShowLiveLocationSharingDialogChange: Function1<Boolean, Unit>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.p(443546089)
    val companion = Modifier.a_2.b
    val columnModifier = g_2.d(g_2.g(companion))
    composerImpl.e(-483455358)
    val arrangement = b0.d_2.c
    val alignment = Alignment.a_2.l
    val measurePolicy = b0.o_2.a(arrangement, alignment, composerImpl)
    composerImpl.e(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.O()
    val constructor = z1.e_2.a_2.b_5
    val content = x1.r_2.b(columnModifier)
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
    b_2.a(g_2.h(companion, Dimens.spacingLarge), composerImpl)
    b_2.a(g_2.h(companion, Dimens.spacingMedium), composerImpl)
    Toolbar(toolbar, onProfileClick, composerImpl, changed and 0xe or (changed and 0x70))
    b_2.a(g_2.h(companion, bc.d_2.n(R.dimen.padding_default, composerImpl)), composerImpl)
    val horizontalPadding = Dimens.paddingHorizontal
    val dividerModifier = f_2.i(companion, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
    composerImpl.e(41216666)
    val colors = composerImpl.t(LocalAppColors) as AppColors
    composerImpl.T(false)
    j1_2.a(dividerModifier, colors.divider(), 0.0f, 0.0f, composerImpl, 6, 12)
    b_2.a(g_2.h(companion, bc.d_2.n(R.dimen.padding_xxsmall, composerImpl)), composerImpl)
    val scrollModifier = g0_2.Z0(companion, g0_2.F0(composerImpl))
    composerImpl.e(-483455358)
    val itemsMeasurePolicy = b0.o_2.a(arrangement, alignment, composerImpl)
    composerImpl.e(-1323940314)
    val itemsKeyHash = composerImpl.P
    val itemsLocalMap = composerImpl.O()
    val itemsContent = x1.r_2.b(scrollModifier)
    if (applier !is r0.d_2) {
        b9.d_2.R()
    }
    composerImpl.r()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.A()
    }
    f4.a_2.K(composerImpl, itemsMeasurePolicy, setMeasurePolicy)
    f4.a_2.K(composerImpl, itemsLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.f() != itemsKeyHash) {
        f0_2.i(itemsKeyHash, composerImpl, itemsKeyHash, setCompositeKeyHash)
    }
    t1_2.f(0, itemsContent, t2_2(composerImpl), composerImpl, 2058660585, -2037994313)
    for (item in items) {
        val itemPadding = Dimens.paddingHorizontal
        MenuDrawerContent(f_2.i(companion, itemPadding, 0.0f, itemPadding, 0.0f, 10), item, composerImpl, 6, 0)
    }
    k0_2.g(composerImpl, false, false, true, false)
    k0_2.g(composerImpl, false, false, true, false)
    composerImpl.T(false)
    if (showLiveLocationSharingDialog) {
        composerImpl.e(1157296644)
        val callbackChanged = composerImpl.H(onShowLiveLocationSharingDialogChange)
        var onDialogResult = composerImpl.f()
        if (callbackChanged || onDialogResult == Composer.a_2.a) {
            onDialogResult = { show: Boolean -> onShowLiveLocationSharingDialogChange(show) }
            composerImpl.B(onDialogResult)
        }
        composerImpl.T(false)
        @Suppress("UNCHECKED_CAST")
        LiveLocationSharingDialog(onDialogResult as Function1<Boolean, Unit>, composerImpl, 0)
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            MenuContent(
                toolbar, onProfileClick, items, showLiveLocationSharingDialog,
                onShowLiveLocationSharingDialogChange, restartComposer, z0_2.z(changed or 1)
            )
        }
    }
}

fun MenuHeader(modifier: Modifier, icon: IconModel, containerStyle: IconContainerStyle, composer: Composer, changed: Int) {
    var dirty: Int

    val composerImpl = composer.p(-414511434)
    if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.H(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.H(icon)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.H(containerStyle)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.s()) {
        composerImpl.w()
    } else {
        val companion = Modifier.a_2.b
        val padding = Dimens.spacingSmall
        val innerModifier = f_2.i(companion, 0.0f, padding, padding, padding, 1)
        composerImpl.e(41216666)
        val colors = composerImpl.t(LocalAppColors) as AppColors
        composerImpl.T(false)
        IconContainer(
            modifier, innerModifier, colors.iconBackground(), containerStyle,
            z0.b_2.b(composerImpl, 998926665, { innerComposer: Composer, flags: Int ->
                if ((flags and 0xb) == 2 && innerComposer.s()) {
                    innerComposer.w()
                } else {
                    val size = Dimens.iconSize
                    val sizedIcon = icon.copy(size = t2.f_2(size))
                    innerComposer.e(41216666)
                    val iconColors = innerComposer.t(LocalAppColors) as AppColors
                    innerComposer.F()
                    val tint = iconColors.primaryContent()
                    ItemIcon(ClearAndSetSemanticsElement { }, sizedIcon, tint, innerComposer, 0, 0)
                }
            }),
            composerImpl, dirty and 0xe or 0x6000 or (dirty shl 3 and 0x1c00), 0
        )
    }
    val scope = composerImpl.X()
    if (scope != null) {
        scope.d = { restartComposer: Composer, _: Int ->
            MenuHeader(modifier, icon, containerStyle, restartComposer, z0_2.z(changed or 1))
        }
    }
}
