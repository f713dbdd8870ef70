/*
 * A full-screen dialog fragment base that resolves a typed view model from an injected factory and
 * binds its loader, state and message streams to the view lifecycle. Unlike the screen base, it
 * attaches the loader observer in onViewCreated and paints a surface background in dark mode. It
 * also hands window insets to a status bar offset listener. The theme follows dark mode in
 * getTheme, and displayResId and getDialogTheme answer with the same choice.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.belronex.fleetcars.R
import app.ui.common.LoadingDialog
import app.ui.decor.StatusBarOffsetListener
import app.ui.decor.isDarkMode
import app.ui.decor.resolveThemeAttr
import app.di2.ViewModelFactory
import com.google.android.material.elevation.ElevationOverlayProvider
import javax.inject.Inject

abstract class BaseViewModelFragment<T : BaseViewModel>(
    val viewModelClass: Class<T>
) : androidx.fragment.app.DialogFragment() {

    @Inject
    lateinit var viewModelFactory: @JvmSuppressWildcards ViewModelFactory<T>

    lateinit var loadingDialog: LoadingDialog

    /**
     * Lazy, so viewModelFactory must be injected before the first read. The instance returned
     * comes from whichever store the store property supplies.
     */
    val viewModel by lazy { ViewModelProvider(store, viewModelFactory)[viewModelClass] }

    // Store the view model is kept in; subclasses may supply another one
    open val store: ViewModelStore get() = viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recreated for each view, so the loader observer drives the dialog of the current view.
        loadingDialog = LoadingDialog(context)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loaderInput ->
                loadingDialog.onCancel = BaseViewModelDismissAction(viewModel)

                loadingDialog.setMessage(
                    loaderInput.text,
                    loaderInput.messageResId
                )
                // An EmptyLoaderInput hides the dialog; any other input shows it with the message
                // just set.
                when (loaderInput) {
                    is EmptyLoaderInput -> loadingDialog.dialog?.dismiss()
                    else -> if (loadingDialog.onCancel != null) {
                        loadingDialog.dialog?.show()
                    }
                }
            }
        }

        viewModel.observeStates(requireContext(), viewLifecycleOwner)
        viewModel.observeMessages(requireContext(), viewLifecycleOwner)

        context?.let {
            // Only in dark mode, the resolved surface colour is passed through the elevation
            // overlay at zero elevation and becomes the root view's background. In light mode the
            // layout keeps its own background.
            if (isDarkMode(it)) {
                resolveThemeAttr(it, R.attr.colorSurface).let { colorOnSurface ->
                    ElevationOverlayProvider(it)
                        .compositeOverlay(colorOnSurface, 0f)
                        .let { color -> this.view?.setBackgroundColor(color) }
                }
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, StatusBarOffsetListener(view))
    }

    @StyleRes
    override fun getTheme(): Int = when (activity?.let { isDarkMode(it) }) {
        true -> R.style.FullScreenDialog_Dark
        else -> R.style.FullScreenDialog_Light
    }

    // The full-screen dialog theme for the current mode, as the dialog fragments' getTheme() answers it
    @get:StyleRes
    val displayResId: Int get() = when (activity?.let { isDarkMode(it) }) {
        true -> R.style.FullScreenDialog_Dark
        else -> R.style.FullScreenDialog_Light
    }

    // The dialog theme that the dialog fragments (payment authorization) answer from getTheme()
    @StyleRes
    fun getDialogTheme(): Int = displayResId
}
