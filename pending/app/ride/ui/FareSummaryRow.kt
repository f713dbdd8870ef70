/*
 * Shows an optional icon, a text, an amount and, when paymentMethod is non-null, a payment line
 * made of a string resource, a space and the payment method under its own span style. Before
 * drawing these it emits three nested layout nodes through one repeated call sequence, and the
 * third node carries a LayoutWeightElement. The changed bits, combined with composerImpl.H
 * results, decide whether this body runs or composerImpl.w() is called instead. After either path,
 * a lambda that repeats the call with the same arguments is stored when composerImpl.X() returns
 * non-null.
 */
package app.ride.ui

import androidx.appcompat.widget.k0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import apptheme.AppTheme
import b0.o_2
import b0.q1_2
import b0.t1_2
import com.belronex.fleetcars.R
import e1.Alignment
import h2.t_2
import m0.n8_2
import m2.y_2
import r0.Composer
import r0.b2_2
import r0.t2_2
import r0.u1_2
import theme.AppTypography
import theme.Dimens
import theme.TextStyles
import x.p0_2
import x1.c0_2
import x1.r_2

object FareSummaryRow {

    @JvmStatic
    fun ShowFareSummary(
        iconRes: Int?,
        text: String,
        amount: String,
        paymentMethod: String?,
        composer: Composer,
        changed: Int
    ) {
        // i starts from the caller's changed bits. Each argument whose slot is still zero gets one
        // of two values depending on composerImpl.H. The slot masks are 14, 112, 896 and 7168, and
        // the value pairs are 4/2, 32/16, 256/128 and 2048/1024.
        var i: Int = changed
        val composerImpl: r0.k_2 = composer.p(1771715511)
        if (changed and 14 == 0) {
            i = i or (if (composerImpl.H(iconRes)) 4 else 2)
        }
        if (changed and 112 == 0) {
            i = i or (if (composerImpl.H(text)) 32 else 16)
        }
        if (changed and 896 == 0) {
            i = i or (if (composerImpl.H(amount)) 256 else 128)
        }
        if (changed and 7168 == 0) {
            i = i or (if (composerImpl.H(paymentMethod)) 2048 else 1024)
        }
        // 1170 is 2+16+128+1024, the value i reaches when H returned false for all four arguments
        // with changed=0. 5851 keeps bit 0 and two bits of each slot, so bit 0, or any slot
        // holding 4, 32, 256 or 2048, makes the test differ and the body runs. Only on a match
        // does composerImpl.s() choose between the body and w().
        if (i and 5851 != 1170 || !composerImpl.s()) {
            val companion: Modifier.a_2 = Modifier.a_2.b
            val then: Modifier =
                androidx.compose.foundation.layout.g_2.g(companion)
            // Each node follows the same order. An e(...) call with a fixed key comes first, then
            // the measure policy. P and O() are read before r_2.b takes the modifier, followed by
            // the applier check and r(). Next comes l(factory) when O is true or A() otherwise,
            // then two f4.a_2.K calls pairing the policy and the local map with their setters, and
            // finally the key-hash step. Both later nodes repeat this sequence.
            composerImpl.e(-483455358)
            val columnMeasurePolicy: c0_2 =
                o_2.a(b0.d_2.c, Alignment.a_2.l, composerImpl)
            composerImpl.e(-1323940314)
            val compositeKeyHash: Int = composerImpl.P
            val localMap: u1_2 = composerImpl.O()
            val factory: androidx.compose.ui.node.d_2.a = z1.e_2.a_2.b_5
            val materialized: z0.a_2 = r_2.b(then)
            val applier: r0.d_2? = composerImpl.a
            // If composerImpl.a is null or not an r0.d_2, b9.d_2.R() runs and a
            // NullPointerException is thrown before r() is reached.
            if (applier !is r0.d_2) {
                b9.d_2.R()
                throw NullPointerException()
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.A()
            }
            val setMeasurePolicy: z1.e_2.a_2.d = z1.e_2.a_2.f_4
            f4.a_2.K(
                composerImpl,
                columnMeasurePolicy,
                setMeasurePolicy
            )
            val setLocalMap: z1.e_2.a_2.f = z1.e_2.a_2.e_4
            f4.a_2.K(
                composerImpl,
                localMap,
                setLocalMap
            )
            val setCompositeKeyHash: z1.e_2.a_2.a = z1.e_2.a_2.i
            // The hash read from P is passed to androidx.activity.f0_2.i when O is true or when
            // f() returns a different value.
            if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
                androidx.activity.f0_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            // materialized gets a t2_2 around composerImpl only after the policy, local map and
            // hash steps above.
            materialized.j(t2_2(composerImpl), composerImpl, 0)
            composerImpl.e(2058660585)
            val then2: Modifier = androidx.compose.foundation.layout.g_2.g(
                companion
            )
            val horizontallyCenter: b0.d_2.f = b0.d_2.g
            composerImpl.e(693286680)
            val rowMeasurePolicy: c0_2 =
                q1_2.a(horizontallyCenter, Alignment.a_2.i, composerImpl)
            composerImpl.e(-1323940314)
            val compositeKeyHash2: Int = composerImpl.P
            val localMap2: u1_2 = composerImpl.O()
            val materialized2: z0.a_2 =
                r_2.b(then2)
            // This is the same check on the applier value read once for the first node.
            if (applier !is r0.d_2) {
                b9.d_2.R()
                throw NullPointerException()
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.A()
            }
            f4.a_2.K(
                composerImpl,
                rowMeasurePolicy,
                setMeasurePolicy
            )
            f4.a_2.K(
                composerImpl,
                localMap2,
                setLocalMap
            )
            if (composerImpl.O || composerImpl.f() != compositeKeyHash2) {
                androidx.activity.f0_2.i(
                    compositeKeyHash2,
                    composerImpl,
                    compositeKeyHash2,
                    setCompositeKeyHash
                )
            }
            androidx.fragment.app.a_2.j(
                0,
                materialized2,
                t2_2(composerImpl),
                composerImpl,
                2058660585
            )
            val weight = 1.0f
            // inlined weight check, always satisfied for 1.0
            if (!(1.0f > 0.0)) {
                val message: String = k0_2.c("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Since 1.0f is not above Float.MAX_VALUE, the element gets weight 1.0 with true as
            // its second argument, and r_2.b takes it in place of companion for the third node.
            val layoutWeightElement = LayoutWeightElement(
                if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                true
            )
            val verticalAlignment: e1.a_2.b_2 = Alignment.a_2.j
            composerImpl.e(693286680)
            val innerRowMeasurePolicy: c0_2 =
                q1_2.a(b0.d_2.a, verticalAlignment, composerImpl)
            composerImpl.e(-1323940314)
            val compositeKeyHash3: Int = composerImpl.P
            val localMap3: u1_2 = composerImpl.O()
            val materialized3: z0.a_2 =
                r_2.b(layoutWeightElement)
            if (applier !is r0.d_2) {
                b9.d_2.R()
                throw NullPointerException()
            }
            composerImpl.r()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.A()
            }
            f4.a_2.K(
                composerImpl,
                innerRowMeasurePolicy,
                setMeasurePolicy
            )
            f4.a_2.K(
                composerImpl,
                localMap3,
                setLocalMap
            )
            if (composerImpl.O || composerImpl.f() != compositeKeyHash3) {
                androidx.activity.f0_2.i(
                    compositeKeyHash3,
                    composerImpl,
                    compositeKeyHash3,
                    setCompositeKeyHash
                )
            }
            t1_2.f(
                0,
                materialized3,
                t2_2(composerImpl),
                composerImpl,
                2058660585,
                -839219007
            )
            // The icon appears only for a non-null iconRes. The id passes through e2.d_2.a into
            // p0_2.a, together with an empty description string and g_2.s(companion, 32f).
            val n = iconRes
            if (n != null) {
                val resId: Int = n.toInt()
                val iconModifier: Modifier =
                    androidx.compose.foundation.layout.g_2.s(companion, 32f)
                p0_2.a(
                    e2.d_2.a(
                        resId,
                        composerImpl
                    ), "", iconModifier, null, null, 0.0f, null, composerImpl, 440, 120
                )
            }
            // T(false) runs whether or not the icon was drawn, so the calls after it are the same
            // in both cases.
            composerImpl.T(false)

            // Dimens.spaceXXL is used twice: through g_2.s here and through g_2.h before the
            // payment line.
            val spacing = Dimens.spaceXXL
            androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.g_2.s(companion, spacing),
                composerImpl
            )

            AppTheme.typography(composerImpl)
            val typography: TextStyles = AppTypography.body
            // i shr 3 and 14 moves the text slot (mask 112) into the 14 position, so a slot of 32
            // becomes 32 shr 3 = 4, and 4 and 14 = 4.
            n8_2.b(
                text, null,
                AppTheme.colors(composerImpl).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null,
                typography.primary,
                composerImpl, i shr 3 and 14, 0, 65530
            )

            k0_2.g(composerImpl, false, true, false, false)

            AppTheme.typography(composerImpl)
            // i shr 6 and 14 does the same for amount, so 256 becomes 4.
            n8_2.b(
                amount, null,
                AppTheme.colors(composerImpl).textPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null,
                typography.primary,
                composerImpl, i shr 6 and 14, 0, 65530
            )

            k0_2.g(composerImpl, false, true, false, false)

            // e(99082708) runs even when paymentMethod is null. In that case no spacing, string
            // lookup or payment text follows, but the k0_2.g and T(false) calls below still run.
            composerImpl.e(99082708)
            if (paymentMethod != null) {

                androidx.compose.foundation.layout.b_2.a(
                    androidx.compose.foundation.layout.g_2.h(companion, spacing),
                    composerImpl
                )

                composerImpl.e(1251771495)
                val builder: h2.b_2.a_2 =
                    h2.b_2.a_2()

                builder.c(bc.d_2.x(R.string.ride_summary_payment_info, composerImpl))

                builder.c(" ")

                // g returns an index for the y_2.D span style, and e receives it in finally, so e
                // runs even if c(paymentMethod) throws.
                val spanIndex: Int = builder.g(
                    t_2(0L, 0L, y_2.D, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
                )
                try {
                    builder.c(paymentMethod)
                } finally {
                    builder.e(spanIndex)
                }
                val annotatedText: h2.b_2 = builder.h()

                composerImpl.T(false)

                AppTheme.typography(composerImpl)
                // Unlike the text and amount, this line goes through n8_2.c with textSecondary,
                // s2.h_2(3) and typography.secondary.
                n8_2.c(
                    annotatedText,
                    null,
                    AppTheme.colors(composerImpl).textSecondary(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    s2.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    typography.secondary,
                    composerImpl,
                    0,
                    0,
                    130554
                )

            }

            k0_2.g(composerImpl, false, false, true, false)

            composerImpl.T(false)

        } else {
            composerImpl.w()
        }
        // The stored lambda passes the same four values, the composer it receives and changed with
        // bit 0 set (through a2.z0_2.z), and it ignores its own Int argument.
        val composeOutput: b2_2? = composerImpl.X()
        if (composeOutput != null) {
            composeOutput.d = { restartComposer: Composer, _: Int ->
                ShowFareSummary(
                    iconRes,
                    text,
                    amount,
                    paymentMethod,
                    restartComposer,
                    a2.z0_2.z(changed or 1)
                )
                Unit
            }
        }
    }

}
