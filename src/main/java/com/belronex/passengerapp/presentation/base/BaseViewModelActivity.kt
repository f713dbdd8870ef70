/*
 * Base activity that creates its BaseViewModel lazily from viewModelFactory, draws under a
 * transparent status bar, and forwards permission results to a child fragment. onCreate applies
 * the theme, calls super, then reads viewModel to observe states, so viewModelFactory must be
 * assigned before that read or the lateinit access throws.
 */
package com.belronex.passengerapp.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ViewModelFactory
import app.logging.AppLogger
import app.ui.decor.isDarkMode
import app.support.logTag

abstract class BaseViewModelActivity<T : BaseViewModel>(private val viewModelClass: Class<T>) : AppCompatActivity() {

    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy { ViewModelProvider(viewModelStore, viewModelFactory)[viewModelClass] }

    open fun bannerParent(): View? = null

    open fun bannerAnchor(): View? = null

    open fun computeTheme() {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Assigning systemUiVisibility replaces earlier flags, so the light status bar flag is
            // OR'd in afterwards rather than here.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            if (!isDarkMode(this@BaseViewModelActivity)) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme runs first so the window flags are in place before the activity's content is
        // built.
        computeTheme()
        super.onCreate(savedInstanceState)
        viewModel.observeStates(this, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Empty arrays, which the platform passes when a request is interrupted, are ignored.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            AppLogger.debug(logTag(), "Granted data ${permissions[0]} by request code $requestCode can be handled.")
            // Forward call to fragments to handle it instead.
            val destinationFragment = getTopFragment()
            // Only the chosen fragment receives the result; if none exists a warning is logged.
            destinationFragment?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            ) ?: run {
                AppLogger.warn(logTag(), "Unable to forward call to fragment for onRequestPermissionsResult. No fragments found in fragment manager.")
            }
        }
    }

    private fun getTopFragment(): Fragment? {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            // Only the first fragment in the activity's manager is checked, and the last of its
            // children is returned; for children [A, B, C] that is C. Null if either list is
            // empty.
            val parentFragment = supportFragmentManager.fragments[0]
            val parentFragmentManager = parentFragment?.childFragmentManager
            if (parentFragmentManager != null && parentFragmentManager.fragments.isNotEmpty()) {
                return parentFragmentManager.fragments[parentFragmentManager.fragments.size - 1]
            }
        }
        return null
    }
}
