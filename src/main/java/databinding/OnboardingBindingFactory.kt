package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a data-bound layout, not attached to its parent, and returns its binding.
 */
object OnboardingBindingFactory {

    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
}
