package app.ride.ui

import androidx.activity.g0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import app.actions.l2_2
import apptheme.AppTheme
import b0.c1_2
import b0.q1_2
import buttonconfig.ButtonConfig
import buttons.AppButtons
import com.belronex.fleetcars.R
import e1.Alignment
import m0.a7_2
import m0.n8_2
import r0.Composer
import r0.b2_2
import r0.t2_2
import r0.u1_2
import theme.AppColors
import theme.AppTypography
import theme.Dimens
import theme.ThemeLocals
import w2.q_2
import x1.c0_2
import x1.r_2

object DialogHost {

    @JvmStatic
    fun ShowAlertDialog(
        setShowDialog: (Boolean) -> Unit,
        content: (b0.j_2, Composer, Int) -> Unit, composer: Composer, changed: Int
    ) {
        var i: Int
        val composerImpl: r0.k_2 = composer.p(-1543568684)
        if (changed and 14 == 0) {
            i = changed or (if (composerImpl.k(setShowDialog)) 4 else 2)
        } else {
            i = changed
        }
        if (changed and 112 == 0) {
            i = i or (if (composerImpl.k(content)) 32 else 16)
        }
        if (i and 91 != 18 || !composerImpl.s()) {
            composerImpl.e(1157296644)
            val invalid: Boolean = composerImpl.H(setShowDialog)
            var rememberedValue: Any? = composerImpl.f()
            if (invalid || rememberedValue === Composer.a_2.a) {
                rememberedValue = { setShowDialog(false) }
                composerImpl.B(rememberedValue)
            }
            composerImpl.T(false)
            val flags: Int = i

            val dialogBody: (Composer, Int) -> Unit = { innerComposer, innerChanged ->
                if (innerChanged and 11 != 2 || !innerComposer.s()) {
                    val companion: Modifier.a_2 = Modifier.a_2.b
                    val fillMaxSize: FillElement =
                        androidx.compose.foundation.layout.g_2.c
                    val boxMeasurePolicy: c0_2 =
                        au.h_2.h(innerComposer, 733328855, Alignment.a_2.g, false, innerComposer, -1323940314)
                    val compositeKeyHash: Int = innerComposer.C()
                    val localMap: u1_2 = innerComposer.y()
                    val factory: androidx.compose.ui.node.d_2.a = z1.e_2.a_2.b_5
                    val materialized: z0.a_2 =
                        r_2.b(fillMaxSize)
                    if (innerComposer.u() !is r0.d_2) {
                        b9.d_2.R()
                        throw NullPointerException()
                    }
                    innerComposer.r()
                    if (innerComposer.m()) {
                        innerComposer.l(factory)
                    } else {
                        innerComposer.A()
                    }
                    f4.a_2.K(
                        innerComposer,
                        boxMeasurePolicy,
                        z1.e_2.a_2.f_4
                    )
                    f4.a_2.K(
                        innerComposer,
                        localMap,
                        z1.e_2.a_2.e_4
                    )
                    val setCompositeKeyHash: z1.e_2.a_2.a = z1.e_2.a_2.i
                    if (innerComposer.m() || innerComposer.f() != compositeKeyHash) {
                        au.q_2.n(compositeKeyHash, innerComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.activity.h_2.g(0, materialized, t2_2(innerComposer), innerComposer, 2058660585)
                    val then2: Modifier = androidx.compose.foundation.layout.d_2.b(
                        companion,
                        c1_2.Min
                    )
                    val dialogRadius = Dimens.dialogRadius
                    val clip: Modifier = l2_2.u(
                        then2,
                        i0.g_2.d(
                            dialogRadius,
                            dialogRadius
                        )
                    )
                    innerComposer.e(41216666)
                    val dialogTheme = innerComposer.t(ThemeLocals.localColors) as AppColors

                    innerComposer.F()

                    val background: Modifier = androidx.compose.foundation.c_2.c(
                        clip,
                        dialogTheme.dialogBackground()
                    )
                    val horizontalPadding = Dimens.spaceXxxxs
                    val verticalPadding = Dimens.spaceXS
                    a7_2.a(
                        androidx.compose.foundation.layout.f_2.h(
                            background,
                            horizontalPadding,
                            verticalPadding,
                            horizontalPadding,
                            verticalPadding
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        0.0f, z0.b_2.b(innerComposer, -1620194579, DialogContentLambda(content, flags)),
                        innerComposer,
                        1572864, 62
                    )

                    au.h_2.j(innerComposer)
                } else {
                    innerComposer.w()
                }
            }
            val stableLambda: z0.a_2 =
                z0.b_2.b(
                    composerImpl,
                    1088406827,
                    dialogBody
                )

            @Suppress("UNCHECKED_CAST")
            w2.b_2.a(
                rememberedValue as () -> Unit, q_2(23), stableLambda, composerImpl, 432, 0
            )
        } else {
            composerImpl.w()
        }
        val composeOutput: b2_2? = composerImpl.X()
        if (composeOutput != null) {
            composeOutput.d = { restartComposer: Composer, _: Int ->
                ShowAlertDialog(
                    setShowDialog,
                    content,
                    restartComposer,
                    a2.z0_2.z(changed or 1)
                )
                Unit
            }
        }
    }

    @JvmStatic
    fun ShowTitledDialog(
        title: String,
        inititalShowDialog: Boolean,
        setShowDialog: (Boolean) -> Unit,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var dirty: Int = changed
        var showPrimary: Boolean = inititalShowDialog
        val composerImpl: r0.k_2 = composer.p(-1565436625)
        if (defaults and 1 != 0) {
            dirty = changed or 6
        } else if (changed and 14 == 0) {
            dirty = changed or (if (composerImpl.H(title)) 4 else 2)
        }
        val showDefault: Int = defaults and 2
        if (showDefault != 0) {
            dirty = dirty or 48
        } else if (changed and 112 == 0) {
            dirty = dirty or (if (composerImpl.c(inititalShowDialog)) 32 else 16)
        }
        if (defaults and 4 != 0) {
            dirty = dirty or 384
        } else {
            if (changed and 896 == 0) {
                dirty = dirty or (if (composerImpl.k(setShowDialog)) 256 else 128)
            }
        }
        if (defaults and 8 != 0) {
            dirty = dirty or 3072
        } else if (changed and 7168 == 0) {
            dirty = dirty or (if (composerImpl.k(content)) 2048 else 1024)
        }
        val flags: Int = dirty
        if (flags and 5851 != 1170 || !composerImpl.s()) {
            if (showDefault != 0) {
                showPrimary = true
            }
            composerImpl.e(1157296644)
            val invalid: Boolean = composerImpl.H(setShowDialog)
            var rememberedValue: Any? = composerImpl.f()
            if (invalid || rememberedValue === Composer.a_2.a) {
                rememberedValue = { setShowDialog(false) }
                composerImpl.B(rememberedValue)
            }
            composerImpl.T(false)
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest: () -> Unit =
                rememberedValue as () -> Unit
            val isPrimary: Boolean = showPrimary
            val dialogBody: (Composer, Int) -> Unit = { innerComposer, innerChanged ->
                if (innerChanged and 11 != 2 || !innerComposer.s()) {
                    val companion: Modifier.a_2 = Modifier.a_2.b
                    val clip: Modifier =
                        androidx.compose.foundation.c_2.c(
                            l2_2.u(
                                androidx.compose.foundation.layout.d_2.b(companion, c1_2.Min),
                                AppTheme.shapes(innerComposer).dialog
                            ),
                            AppTheme.colors(innerComposer).dialogBackground()
                        )
                    val spacing = Dimens.spaceXxxxs
                    val fillMaxWidth: Modifier =
                        androidx.compose.foundation.layout.f_2.e(clip, spacing)
                    val titleText: String = title
                    innerComposer.e(-483455358)
                    val verticalArrangement: b0.d_2.j = b0.d_2.c
                    val horizontalAlignment: e1.a_2.a_3 = Alignment.a_2.l
                    val columnMeasurePolicy: c0_2 =
                        b0.o_2.a(
                            verticalArrangement,
                            horizontalAlignment,
                            innerComposer
                        )
                    innerComposer.e(-1323940314)
                    val compositeKeyHash: Int = innerComposer.C()
                    val localMap: u1_2 = innerComposer.y()
                    val factory: androidx.compose.ui.node.d_2.a = z1.e_2.a_2.b_5
                    val materialized: z0.a_2 =
                        r_2.b(fillMaxWidth)
                    if (innerComposer.u() !is r0.d_2) {
                        b9.d_2.R()
                        throw NullPointerException()
                    }
                    innerComposer.r()
                    if (innerComposer.m()) {
                        innerComposer.l(factory)
                    } else {
                        innerComposer.A()
                    }
                    val setMeasurePolicy: z1.e_2.a_2.d = z1.e_2.a_2.f_4
                    f4.a_2.K(
                        innerComposer,
                        columnMeasurePolicy,
                        setMeasurePolicy
                    )
                    val setLocalMap: z1.e_2.a_2.f = z1.e_2.a_2.e_4
                    f4.a_2.K(
                        innerComposer,
                        localMap,
                        setLocalMap
                    )
                    val setCompositeKeyHash: z1.e_2.a_2.a = z1.e_2.a_2.i
                    if (innerComposer.m() || innerComposer.f() != compositeKeyHash) {
                        au.q_2.n(compositeKeyHash, innerComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    materialized.j(t2_2(innerComposer), innerComposer, 0)
                    innerComposer.e(2058660585)
                    val then2: Modifier = androidx.compose.foundation.layout.g_2.g(
                        companion
                    )
                    val spaceSM: b0.d_2.f = b0.d_2.g
                    val verticalAlignment: e1.a_2.b_2 =
                        Alignment.a_2.j
                    innerComposer.e(693286680)
                    val rowMeasurePolicy: c0_2 =
                        q1_2.a(
                            spaceSM,
                            verticalAlignment,
                            innerComposer
                        )
                    innerComposer.e(-1323940314)
                    val compositeKeyHash2: Int = innerComposer.C()
                    val localMap2: u1_2 =
                        innerComposer.y()
                    val materialized2: z0.a_2 =
                        r_2.b(then2)
                    if (innerComposer.u() !is r0.d_2) {
                        b9.d_2.R()
                        throw NullPointerException()
                    }
                    innerComposer.r()
                    if (innerComposer.m()) {
                        innerComposer.l(factory)
                    } else {
                        innerComposer.A()
                    }
                    if (androidx.fragment.app.n_2.g(
                            innerComposer,
                            rowMeasurePolicy,
                            setMeasurePolicy,
                            innerComposer,
                            localMap2,
                            setLocalMap
                        ) || innerComposer.f() != compositeKeyHash2
                    ) {
                        au.q_2.n(
                            compositeKeyHash2,
                            innerComposer,
                            compositeKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    materialized2.j(t2_2(innerComposer), innerComposer, 0)
                    innerComposer.e(2058660585)

                    AppTheme.typography(innerComposer)
                    val titleStyle: h2.z_2 = AppTypography.title.primary
                    val titleColour: Long = AppTheme.extendedColors(innerComposer).title()
                    n8_2.b(
                        titleText, null,
                        titleColour, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        titleStyle,
                        innerComposer, flags and 14, 0, 65530
                    )

                    innerComposer.F()
                    innerComposer.G()
                    innerComposer.F()
                    innerComposer.F()

                    androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.g_2.h(companion, spacing),
                        innerComposer
                    )

                    val then3: Modifier =
                        g0_2.Z0(
                            androidx.appcompat.widget.d_2.q(
                                androidx.compose.foundation.layout.g_2.g(companion), 1.0f
                            ), g0_2.F0(innerComposer)
                        )

                    innerComposer.e(-483455358)

                    val columnMeasurePolicy2: c0_2 =
                        b0.o_2.a(
                            verticalArrangement,
                            horizontalAlignment,
                            innerComposer
                        )

                    innerComposer.e(-1323940314)

                    val compositeKeyHash3: Int = innerComposer.C()

                    val localMap3: u1_2 =
                        innerComposer.y()

                    val materialized3: z0.a_2 =
                        r_2.b(then3)
                    if (innerComposer.u() !is r0.d_2) {
                        b9.d_2.R()
                        throw NullPointerException()
                    }

                    innerComposer.r()

                    if (innerComposer.m()) {
                        innerComposer.l(factory)
                    } else {
                        innerComposer.A()
                    }

                    if (androidx.fragment.app.n_2.g(
                            innerComposer,
                            columnMeasurePolicy2,
                            setMeasurePolicy,
                            innerComposer,
                            localMap3,
                            setLocalMap
                        ) || innerComposer.f() != compositeKeyHash3
                    ) {
                        au.q_2.n(
                            compositeKeyHash3,
                            innerComposer,
                            compositeKeyHash3,
                            setCompositeKeyHash
                        )
                    }

                    androidx.activity.h_2.g(0, materialized3, t2_2(innerComposer), innerComposer, 2058660585)

                    content(innerComposer, flags shr 9 and 14)

                    innerComposer.F()

                    innerComposer.G()

                    innerComposer.F()

                    innerComposer.F()

                    androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.g_2.h(companion, spacing),
                        innerComposer
                    )

                    val empty = Composer.a_2.a

                    if (isPrimary) {

                        innerComposer.e(-1654855493)
                        val buttonModifier: Modifier = androidx.compose.foundation.layout.g_2.g(companion)
                        val label: String = bc.d_2.x(
                            R.string.dialog_button_ok,
                            innerComposer
                        )
                        innerComposer.e(1157296644)
                        val callbackChanged: Boolean = innerComposer.H(setShowDialog)
                        var rememberedClick: Any? = innerComposer.f()
                        if (callbackChanged || rememberedClick === empty) {
                            rememberedClick = ConfirmDismissAction(setShowDialog)
                            innerComposer.B(rememberedClick)
                        }
                        innerComposer.F()
                        @Suppress("UNCHECKED_CAST")
                        val onClick = rememberedClick as () -> Unit
                        AppButtons.primaryButton(
                            buttonModifier,
                            ButtonConfig(label, null, false, false, onClick, 30),
                            0L,
                            0L,
                            0L,
                            null,
                            null,
                            false,
                            innerComposer,
                            6,
                            252
                        )
                        innerComposer.F()

                    } else {

                        innerComposer.e(-1654855116)
                        val buttonModifier: Modifier = androidx.compose.foundation.layout.g_2.g(companion)
                        val label: String = bc.d_2.x(
                            R.string.dialog_button_ok,
                            innerComposer
                        )
                        innerComposer.e(1157296644)
                        val callbackChanged: Boolean = innerComposer.H(setShowDialog)
                        var rememberedClick: Any? = innerComposer.f()
                        if (callbackChanged || rememberedClick === empty) {
                            rememberedClick = DismissAction(setShowDialog)
                            innerComposer.B(rememberedClick)
                        }
                        innerComposer.F()
                        @Suppress("UNCHECKED_CAST")
                        val onClick = rememberedClick as () -> Unit
                        AppButtons.secondaryButton(
                            buttonModifier,
                            ButtonConfig(label, null, false, false, onClick, 30),
                            null,
                            null,
                            false,
                            false,
                            innerComposer,
                            6,
                            60
                        )
                        innerComposer.F()

                    }

                    au.h_2.j(innerComposer)

                } else {
                    innerComposer.w()
                }
            }
            val stableLambda: z0.a_2 =
                z0.b_2.b(
                    composerImpl,
                    -1866443066,
                    dialogBody
                )

            w2.b_2.a(onDismissRequest, null, stableLambda, composerImpl, 384, 2)

        } else {

            composerImpl.w()

        }

        val composeOutput: b2_2? = composerImpl.X()
        if (composeOutput != null) {
            val restartShowPrimary: Boolean = showPrimary
            composeOutput.d = { restartComposer: Composer, _: Int ->
                ShowTitledDialog(
                    title, restartShowPrimary, setShowDialog, content, restartComposer, a2.z0_2.z(
                        changed or 1
                    ), defaults
                )
                Unit
            }
        }
    }

}
