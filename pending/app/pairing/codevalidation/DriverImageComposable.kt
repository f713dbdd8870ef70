package app.pairing.codevalidation

import android.content.Context
import androidx.compose.ui.Modifier
import app.actions.CoroutineIntrinsics
import com.belronex.fleetcars.R
import r0.Composer

internal class DriverImageComposable(private val modifier: Modifier, private val imageUrl: String) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.s()) {
            composer.w()
        } else {
            val builder = t6.h_2.a_2(composer.t(a2.a1_2.b_5) as Context)
            builder.c = imageUrl
            builder.b()
            val request = builder.a()
            val paintResource = e2.d_2.a(R.drawable.ic_driver_placeholder, composer)
            j6.n_2.b(
                request, null, CoroutineIntrinsics.clip(modifier, i0.g_2.a), paintResource, null, null, null, null, null,
                null,
                x1.f_2.a_2.a,
                0.0f,
                null,
                0,
                composer,
                4152,
                6,
                15344
            )
        }
    }
}
