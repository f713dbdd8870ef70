package app.ui

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import e1.Alignment
import java.util.Locale
import m0.h3_2
import m0.n8_2
import cellmodel.CellModel
import model.HeaderModel
import cellmodel.IconModel
import r0.Composer
import r0.t2_2
import theme.AppDimens
import theme.AppTheme
import theme.CellDefaults

fun renderHeader(
    model: HeaderModel,
    color: Long,
    horizontalPadding: Float,
    verticalPadding: Float,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    var color = color
    var horizontalPadding = horizontalPadding
    var verticalPadding = verticalPadding
    var dirty = changed
    var composer = composer

    composer = composer!!.startRestartGroup(1039962952)
    if ((changed1 and 0x1) != 0) {
        dirty = changed or 0x6
    } else if ((changed and 0x0E) == 0) {
        dirty = (if (composer.changed(model)) 0x4 else 0x2) or changed
    }
    val colorDefault = changed1 and 0x2
    if (colorDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(color)) 0x20 else 0x10
    }
    val horizontalPaddingDefault = changed1 and 0x4
    if (horizontalPaddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changed(horizontalPadding)) 0x100 else 0x80
    }
    val verticalPaddingDefault = changed1 and 0x8
    if (verticalPaddingDefault != 0) {
        dirty = dirty or 0xC00
    } else if ((changed and 0x1C00) == 0) {
        dirty = dirty or if (composer.changed(verticalPadding)) 0x800 else 0x400
    }
    if ((dirty and 0x16DB) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (colorDefault != 0) {
            color = k1.u_2.j
        }
        if (horizontalPaddingDefault != 0) {
            horizontalPadding = AppDimens.headerHorizontalPadding
        }
        if (verticalPaddingDefault != 0) {
            verticalPadding = AppDimens.verticalPadding
        }
        val rowModifier = androidx.compose.foundation.layout.g_2.g(
            androidx.compose.foundation.layout.f_2.f(Modifier, horizontalPadding, verticalPadding)
        )
        val arrangement = b0.d_2.g
        // Row layout node
        composer.startReplaceableGroup(693286680)
        val measurePolicy = b0.q1_2.a(arrangement, Alignment.a_2.i, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = z1.e_2.a_2.b_5
        val materializer = x1.r_2.b(rowModifier)
        if (composer.applier !is r0.d_2<*>) {
            b9.d_2.R()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        f4.a_2.K(composer, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composer, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.f0_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.fragment.app.a_2.j(0, materializer, t2_2(composer), composer, 2058660585)
        val locale = Locale.ROOT
        val title = model.title.uppercase(locale)
        composer.startReplaceableGroup(71937340)
        val typography = AppTheme.typography
        composer.endReplaceableGroup()
        val textChanged = dirty shl 3 and 0x380
        n8_2.b(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
            typography.labelStyle, composer, textChanged, 3120, 55290)
        composer.startReplaceableGroup(-1456721926)
        val subtitle = model.subtitle
        if (subtitle != null) {
            val upperSubtitle = subtitle.uppercase(locale)
            composer.startReplaceableGroup(71937340)
            composer.endReplaceableGroup()
            n8_2.b(upperSubtitle, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                typography.labelStyle, composer, textChanged, 3120, 55290)
        }
        androidx.appcompat.widget.k0_2.g(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
    composer.endRestartGroup()?.updateScope { composer1, _ ->
        renderHeader(model, color, horizontalPadding, verticalPadding, composer1, a2.z0_2.z(changed or 1), changed1)
    }
}

fun renderIconButton(
    modifier: Modifier?,
    content: IconModel?,
    tint: Long,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    var dirty = changed
    var composer = composer

    composer = composer!!.startRestartGroup(-166031665)
    if ((changed1 and 0x1) != 0) {
        dirty = changed or 0x6
    } else if ((changed and 0x0E) == 0) {
        dirty = (if (composer.changed(modifier)) 0x4 else 0x2) or changed
    }
    if ((changed1 and 0x2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(content)) 0x20 else 0x10
    }
    if ((changed1 and 0x4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changed(tint)) 0x100 else 0x80
    }
    if ((dirty and 0x2DB) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifierLocal = if ((changed1 and 0x1) != 0) Modifier else modifier
        if (content != null) {
            val onClick = content.onClick ?: {}
            val onClickPresent = content.onClick != null
            composer.startReplaceableGroup(-492369756)
            var interactionSource = composer.rememberedValue()
            if (interactionSource === Composer.Empty) {
                interactionSource = a0.n_2()
                composer.updateRememberedValue(interactionSource)
            }
            composer.endReplaceableGroup()
            val clickableModifier = androidx.compose.foundation.f_2.b(
                modifierLocal,
                interactionSource as a0.m_2,
                q0.p_2.a(false, 24, composer, 54, 4),
                onClickPresent,
                f2.i_2(0),
                onClick,
                8,
            )

            // Box layout node
            val measurePolicy = a9.g_2.g(composer, 733328855, Alignment.a_2.e, false, composer, -1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = z1.e_2.a_2.b_5
            val materializer = x1.r_2.b(clickableModifier)
            if (composer.applier !is r0.d_2<*>) {
                b9.d_2.R()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            f4.a_2.K(composer, measurePolicy, z1.e_2.a_2.f_4)
            f4.a_2.K(composer, localMap, z1.e_2.a_2.e_4)
            val setCompositeKeyHash = z1.e_2.a_2.i
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.activity.f0_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.fragment.app.a_2.j(0, materializer, t2_2(composer), composer, 2058660585)
            val painterModel = e2.d_2.a(content.resourceId, composer)
            val size = content.size
            val sizeModifier = androidx.compose.foundation.layout.g_2.o(
                Modifier,
                if (size != null) size.v else AppDimens.iconSize,
            )
            h3_2.a(painterModel, null, sizeModifier, tint, composer, dirty shl 3 and 0x1C00 or 0x38, 0)
            androidx.appcompat.widget.k0_2.g(composer, false, true, false, false)
        }
    }
    composer.endRestartGroup()?.updateScope { composer1, _ ->
        renderIconButton(modifier, content, tint, composer1, a2.z0_2.z(changed or 1), changed1)
    }
}

fun renderSlotLayout(
    modifier: Modifier?,
    slot1: ((Modifier, Composer, Int) -> Unit)?,
    slot2: ((Modifier, Composer, Int) -> Unit)?,
    slot3: ((Modifier, Composer, Int) -> Unit)?,
    horizontalPadding: Float,
    shape: t2.f_2?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    enabled: Boolean,
    composer: Composer?,
    changed: Int,
    changed1: Int,
) {
    var modifier = modifier
    var slot1 = slot1
    var slot2 = slot2
    var slot3 = slot3
    var horizontalPadding = horizontalPadding
    var shape = shape
    var onClick = onClick
    var onLongClick = onLongClick
    var enabled = enabled
    var dirty = changed
    var composer = composer

    composer = composer!!.startRestartGroup(-1398730602)
    if ((changed1 and 0x1) != 0) {
        dirty = changed or 0x6
    } else if ((changed and 0x0E) == 0) {
        dirty = (if (composer.changed(modifier)) 0x4 else 0x2) or changed
    }
    if ((changed1 and 0x2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changedInstance(slot1)) 0x20 else 0x10
    }
    if ((changed1 and 0x4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changedInstance(slot2)) 0x100 else 0x80
    }
    if ((changed1 and 0x8) != 0) {
        dirty = dirty or 0xC00
    } else if ((changed and 0x1C00) == 0) {
        dirty = dirty or if (composer.changedInstance(slot3)) 0x800 else 0x400
    }
    if ((changed1 and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xE000) == 0) {
        dirty = dirty or if (composer.changed(horizontalPadding)) 0x4000 else 0x2000
    }
    if ((changed1 and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composer.changed(shape)) 0x20000 else 0x10000
    }
    if ((changed1 and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 0x100000 else 0x80000
    }
    if ((changed1 and 0x80) != 0) {
        dirty = dirty or 0xC00000
    } else if ((changed and 0x1C00000) == 0) {
        dirty = dirty or if (composer.changedInstance(onLongClick)) 0x800000 else 0x400000
    }
    if ((changed1 and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xE000000) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 0x4000000 else 0x2000000
    }
    if ((dirty and 0xB6DB6DB) == 38347922 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if ((changed1 and 0x1) != 0) {
            modifier = Modifier
        }
        if ((changed1 and 0x2) != 0) {
            slot1 = null
        }
        if ((changed1 and 0x4) != 0) {
            slot2 = null
        }
        if ((changed1 and 0x8) != 0) {
            slot3 = null
        }
        if ((changed1 and 0x10) != 0) {
            horizontalPadding = AppDimens.verticalPadding
        }
        if ((changed1 and 0x20) != 0) {
            shape = null
        }
        if ((changed1 and 0x40) != 0) {
            onClick = null
        }
        if ((changed1 and 0x80) != 0) {
            onLongClick = null
        }
        if ((changed1 and 0x100) != 0) {
            enabled = false
        }

        val slot1Present = slot1 != null
        val slot3Present = slot3 != null

        val baseModifier = if (enabled) {
            androidx.compose.foundation.layout.g_2.w(Modifier)
        } else {
            androidx.compose.foundation.layout.g_2.g(Modifier)
        }
        val clickModifier = if (onClick != null) {
            androidx.compose.ui.c_2.a(
                baseModifier,
                a2.q2_2.a.w,
                androidx.compose.foundation.d_2(null, null, null, onLongClick, null, onClick, true),
            )
        } else {
            baseModifier
        }
        val layoutModifier = androidx.compose.foundation.layout.f_2.i(
            clickModifier,
            0.0f,
            horizontalPadding,
            0.0f,
            if (shape != null) shape.v else horizontalPadding,
            5,
        ).then(modifier!!)

        // Constraint layout with remembered measurer, scope and remeasure flag
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var cachedMeasurer = composer.rememberedValue()
        if (cachedMeasurer === Composer.Empty) {
            cachedMeasurer = y2.x_2()
            composer.updateRememberedValue(cachedMeasurer)
        }
        composer.endReplaceableGroup()
        val measurer = cachedMeasurer as y2.x_2
        composer.startReplaceableGroup(-3687241)
        var cachedScope = composer.rememberedValue()
        if (cachedScope === Composer.Empty) {
            cachedScope = y2.m_2()
            composer.updateRememberedValue(cachedScope)
        }
        composer.endReplaceableGroup()
        val scope = cachedScope as y2.m_2
        composer.startReplaceableGroup(-3687241)
        var remeasureRequester = composer.rememberedValue()
        if (remeasureRequester === Composer.Empty) {
            remeasureRequester = b9.d_2.b0(false)
            composer.updateRememberedValue(remeasureRequester)
        }
        composer.endReplaceableGroup()
        val measurePolicy = androidx.activity.g0_2.E0(
            scope,
            remeasureRequester as r0.i1_2,
            measurer,
            composer,
        ).first as x1.c0_2
        x1.r_2.a(
            f2.n_2.a(layoutModifier, false) { semantics: f2.a0_2 ->
                y2.z_2.a(semantics, measurer)
            },
            z0.b_2.b(composer, -819894182) { innerComposer: Composer, innerChanged: Int ->
                if ((innerChanged and 0xB xor 2) == 0 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    scope.d()
                    val (startRef, centerRef, endRef) = scope.c()
                    innerComposer.startReplaceableGroup(937559394)
                    val startSlot = slot1
                    if (startSlot != null) {
                        innerComposer.startReplaceableGroup(1157296644)
                        val refChanged = innerComposer.changed(centerRef)
                        var startConstraints = innerComposer.rememberedValue()
                        if (refChanged || startConstraints === Composer.Empty) {
                            startConstraints = fun ConstrainScope.() {
                                start.linkTo(parent.start)
                                top.linkTo(centerRef.top)
                                bottom.linkTo(centerRef.bottom)
                            }
                            innerComposer.updateRememberedValue(startConstraints)
                        }
                        innerComposer.endReplaceableGroup()
                        startSlot(
                            y2.m_2.a(Modifier, startRef, startConstraints as ConstrainScope.() -> Unit),
                            innerComposer,
                            0,
                        )
                    }
                    innerComposer.endReplaceableGroup()
                    innerComposer.startReplaceableGroup(937559676)
                    val centerSlot = slot2
                    if (centerSlot != null) {
                        val keys = arrayOf<Any?>(slot1Present, startRef, slot3Present, endRef, enabled)
                        innerComposer.startReplaceableGroup(-568225417)
                        var keysChanged = false
                        for (index in 0 until 5) {
                            keysChanged = keysChanged or innerComposer.changed(keys[index])
                        }
                        var centerConstraints = innerComposer.rememberedValue()
                        if (keysChanged || centerConstraints === Composer.Empty) {
                            val wrapContent = enabled
                            centerConstraints = fun ConstrainScope.() {
                                start.linkTo(if (slot1Present) startRef.end else parent.start)
                                end.linkTo(if (slot3Present) endRef.start else parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                width = if (wrapContent) Dimension.preferredWrapContent else Dimension.fillToConstraints
                            }
                            innerComposer.updateRememberedValue(centerConstraints)
                        }
                        innerComposer.endReplaceableGroup()
                        centerSlot(
                            y2.m_2.a(Modifier, centerRef, centerConstraints as ConstrainScope.() -> Unit),
                            innerComposer,
                            0,
                        )
                    }
                    innerComposer.endReplaceableGroup()
                    innerComposer.startReplaceableGroup(235248189)
                    val endSlot = slot3
                    if (endSlot != null) {
                        innerComposer.startReplaceableGroup(1157296644)
                        val refChanged = innerComposer.changed(centerRef)
                        var endConstraints = innerComposer.rememberedValue()
                        if (refChanged || endConstraints === Composer.Empty) {
                            endConstraints = fun ConstrainScope.() {
                                end.linkTo(parent.end)
                                top.linkTo(centerRef.top)
                                bottom.linkTo(centerRef.bottom)
                            }
                            innerComposer.updateRememberedValue(endConstraints)
                        }
                        innerComposer.endReplaceableGroup()
                        endSlot(
                            y2.m_2.a(Modifier, endRef, endConstraints as ConstrainScope.() -> Unit),
                            innerComposer,
                            0,
                        )
                    }
                    innerComposer.endReplaceableGroup()
                }
            },
            measurePolicy,
            composer,
            48,
            0,
        )
        composer.endReplaceableGroup()
    }
    composer.endRestartGroup()?.updateScope { composer1, _ ->
        renderSlotLayout(
            modifier,
            slot1,
            slot2,
            slot3,
            horizontalPadding,
            shape,
            onClick,
            onLongClick,
            enabled,
            composer1,
            a2.z0_2.z(changed or 1),
            changed1,
        )
    }
}

fun renderTableCell(
    modifier: Modifier?,
    cellModel: CellModel,
    colors: CellColors?,
    arrangement: b0.d_2.k_2?,
    verticalAlignment: Alignment.b_2?,
    spacing: s2.h_2?,
    stretchFirst: Boolean,
    stretchLast: Boolean,
    titleMaxLines: Int,
    subtitleMaxLines: Int,
    titleStyle: h2.z_2?,
    subtitleStyle: h2.z_2?,
    titleColor: s2.i_2?,
    subtitleColor: String?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    var modifier = modifier
    var colors = colors
    var arrangement = arrangement
    var verticalAlignment = verticalAlignment
    var spacing = spacing
    var stretchFirst = stretchFirst
    var stretchLast = stretchLast
    var titleMaxLines = titleMaxLines
    var subtitleMaxLines = subtitleMaxLines
    var titleStyle = titleStyle
    var subtitleStyle = subtitleStyle
    var titleColor = titleColor
    var subtitleColor = subtitleColor
    var dirty = changed
    var dirty1 = changed1
    var composer = composer

    composer = composer!!.startRestartGroup(2074892013)
    val modifierDefault = changed2 and 0x1
    if (modifierDefault != 0) {
        dirty = changed or 0x6
    } else if ((changed and 0x0E) == 0) {
        dirty = (if (composer.changed(modifier)) 0x4 else 0x2) or changed
    }
    if ((changed2 and 0x2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(cellModel)) 0x20 else 0x10
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if ((changed2 and 0x4) == 0 && composer.changed(colors)) 0x100 else 0x80
    }
    val arrangementDefault = changed2 and 0x8
    if (arrangementDefault != 0) {
        dirty = dirty or 0xC00
    } else if ((changed and 0x1C00) == 0) {
        dirty = dirty or if (composer.changed(arrangement)) 0x800 else 0x400
    }
    val alignmentDefault = changed2 and 0x10
    if (alignmentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xE000) == 0) {
        dirty = dirty or if (composer.changed(verticalAlignment)) 0x4000 else 0x2000
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or if ((changed2 and 0x20) == 0 && composer.changed(spacing)) 0x20000 else 0x10000
    }
    val stretchFirstDefault = changed2 and 0x40
    if (stretchFirstDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.changed(stretchFirst)) 0x100000 else 0x80000
    }
    val stretchLastDefault = changed2 and 0x80
    if (stretchLastDefault != 0) {
        dirty = dirty or 0xC00000
    } else if ((changed and 0x1C00000) == 0) {
        dirty = dirty or if (composer.changed(stretchLast)) 0x800000 else 0x400000
    }
    val titleMaxLinesDefault = changed2 and 0x100
    if (titleMaxLinesDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xE000000) == 0) {
        dirty = dirty or if (composer.changed(titleMaxLines)) 0x4000000 else 0x2000000
    }
    val subtitleMaxLinesDefault = changed2 and 0x200
    if (subtitleMaxLinesDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composer.changed(subtitleMaxLines)) 0x20000000 else 0x10000000
    }
    if ((changed1 and 0xE) == 0) {
        dirty1 = changed1 or if ((changed2 and 0x400) == 0 && composer.changed(titleStyle)) 0x4 else 0x2
    }
    if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if ((changed2 and 0x800) == 0 && composer.changed(subtitleStyle)) 0x20 else 0x10
    }
    val titleColorDefault = changed2 and 0x1000
    if (titleColorDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or if (composer.changed(titleColor)) 0x100 else 0x80
    }
    val subtitleColorDefault = changed2 and 0x2000
    if (subtitleColorDefault != 0) {
        dirty1 = dirty1 or 0xC00
    } else if ((changed1 and 0x1C00) == 0) {
        dirty1 = dirty1 or if (composer.changed(subtitleColor)) 0x800 else 0x400
    }
    if ((dirty and 0x5B6DB6DB) == 306783378 && (dirty1 and 0x16DB) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 0x1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((changed2 and 0x4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((changed2 and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((changed2 and 0x400) != 0) {
                dirty1 = dirty1 and 0xE.inv()
            }
            if ((changed2 and 0x800) != 0) {
                dirty1 = dirty1 and 0x70.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier
            }
            if ((changed2 and 0x4) != 0) {
                colors = CellDefaults.colors(composer)
                dirty = dirty and 0x380.inv()
            }
            if (arrangementDefault != 0) {
                arrangement = b0.d_2.c
            }
            if (alignmentDefault != 0) {
                verticalAlignment = Alignment.a_2.l
            }
            if ((changed2 and 0x20) != 0) {
                spacing = s2.h_2(5)
                dirty = dirty and 0x70000.inv()
            }
            if (stretchFirstDefault != 0) {
                stretchFirst = false
            }
            if (stretchLastDefault != 0) {
                stretchLast = false
            }
            if (titleMaxLinesDefault != 0) {
                titleMaxLines = 1
            }
            if (subtitleMaxLinesDefault != 0) {
                subtitleMaxLines = 1
            }
            if ((changed2 and 0x400) != 0) {
                composer.startReplaceableGroup(71937340)
                composer.endReplaceableGroup()
                titleStyle = AppTheme.emphasisTypography.bodyStyle
                dirty1 = dirty1 and 0xE.inv()
            }
            if ((changed2 and 0x800) != 0) {
                composer.startReplaceableGroup(71937340)
                val typography = AppTheme.typography
                composer.endReplaceableGroup()
                subtitleStyle = typography.bodyStyle
                dirty1 = dirty1 and 0x70.inv()
            }
            if (titleColorDefault != 0) {
                titleColor = null
            }
            if (subtitleColorDefault != 0) {
                subtitleColor = null
            }
        }
        composer.endDefaults()

        val hasDescription = subtitleColor != null
        composer.startReplaceableGroup(1157296644)
        val descriptionChanged = composer.changed(subtitleColor)
        var semanticsBlock = composer.rememberedValue()
        if (descriptionChanged || semanticsBlock === Composer.Empty) {
            val description = subtitleColor
            semanticsBlock = { receiver: f2.a0_2 ->
                if (description == null) {
                    receiver.b(f2.t_2.j, Unit)
                }
            }
            composer.updateRememberedValue(semanticsBlock)
        }
        composer.endReplaceableGroup()
        val columnModifier = modifier!!.then(
            f2.n_2.a(Modifier, hasDescription, semanticsBlock as (f2.a0_2) -> Unit)
        )
        val columnAlignment = verticalAlignment ?: Alignment.a_2.l
        val columnChanged = dirty shr 6 and 0x70
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = b0.o_2.a(arrangement, columnAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = z1.e_2.a_2.b_5
        val materializer = x1.r_2.b(columnModifier)
        val materializerChanged = (columnChanged shl 3 and 0x70) shl 9 and 0x1C00 or 6
        if (composer.applier !is r0.d_2<*>) {
            b9.d_2.R()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        f4.a_2.K(composer, measurePolicy, z1.e_2.a_2.f_4)
        f4.a_2.K(composer, localMap, z1.e_2.a_2.e_4)
        val setCompositeKeyHash = z1.e_2.a_2.i
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.f0_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.fragment.app.a_2.j(materializerChanged shr 3 and 0x70, materializer, t2_2(composer), composer, 2058660585)
        // stretchFirst swaps the two colours, stretchLast swaps the two text styles
        val textColor = if (stretchFirst) colors!!.secondary else colors!!.primary
        val detailColor: Long
        if (stretchFirst) {
            detailColor = colors.primary
        } else {
            detailColor = colors.secondary
        }
        val textStyle = if (stretchLast) subtitleStyle else titleStyle
        val detailStyle = if (stretchLast) titleStyle else subtitleStyle
        val highlighted = cellModel.highlightedTitle
        val annotatedTitle: h2.b_2
        if (highlighted != null) {
            val query = highlighted.query
            val text = highlighted.text
            val start = text.indexOf(query)
            // Span over the first occurrence of the query, clamped to the text length
            val end = highlighted.query.length + start
            val length = text.length
            val spans = listOf(
                h2.b_2.b_3(
                    h2.t_2(0L, 0L, m2.y_2.D, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                    start,
                    if (end > length) length else end,
                )
            )
            annotatedTitle = h2.b_2(text, spans, 4)
        } else {
            val title = cellModel.title
            annotatedTitle = h2.b_2(title ?: "", emptyList(), 4)
        }
        val titleChanged = dirty shl 12 and 0x70000000
        n8_2.c(annotatedTitle, null, textColor, 0L, null, null, null, 0L, null, spacing, 0L, 2, false, titleMaxLines,
            0, null, null, textStyle, composer, titleChanged, dirty shr 15 and 0x1C00 or 0x30, 120314)
        composer.startReplaceableGroup(-1213039222)
        val subtitle = cellModel.subtitle
        if (subtitle != null) {
            androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.g_2.h(Modifier, 2), composer)
            n8_2.b(subtitle, null, detailColor, 0L, null, null, null, 0L, titleColor, spacing, 0L, 2, false,
                subtitleMaxLines, 0, null, detailStyle, composer, dirty1 shl 18 and 0xE000000 or titleChanged,
                dirty shr 18 and 0x1C00 or 0x30, 54522)
        }
        androidx.appcompat.widget.k0_2.g(composer, false, false, true, false)
        composer.endReplaceableGroup()
    }
    composer.endRestartGroup()?.updateScope { composer1, _ ->
        renderTableCell(
            modifier,
            cellModel,
            colors,
            arrangement,
            verticalAlignment,
            spacing,
            stretchFirst,
            stretchLast,
            titleMaxLines,
            subtitleMaxLines,
            titleStyle,
            subtitleStyle,
            titleColor,
            subtitleColor,
            composer1,
            a2.z0_2.z(changed or 1),
            a2.z0_2.z(changed1),
            changed2,
        )
    }
}
