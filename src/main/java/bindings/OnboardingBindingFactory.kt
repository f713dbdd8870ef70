package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-bound layout into a fragment's container (not attached: the fragment returns its root). */
object OnboardingBindingFactory {
    fun inflate(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, container, false)
}
