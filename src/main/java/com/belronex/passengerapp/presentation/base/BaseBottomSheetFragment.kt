/*
 * Base bottom sheet that connects a BaseViewModel's loader, state and message streams to the
 * sheet's view lifecycle. The view model is built lazily from obtainStore() and viewModelFactory,
 * so the factory must be assigned before onCreateView first reads viewModel. onCreateView creates
 * the loading dialog and observes loader events, then onViewCreated adds the state and message
 * observers.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di2.ViewModelFactory
import app.ui.common.LoadingDialog

abstract class BaseBottomSheetFragment<T : BaseViewModel>(
    private val viewModelClass: Class<T>
) : BottomSheetDialogFragment() {

    /**
     * Overriding obtainStore scopes the view model to another ViewModelStore, such as one shared
     * with a parent screen.
     */
    val viewModel: T by lazy { ViewModelProvider(obtainStore(), viewModelFactory)[viewModelClass] }

    lateinit var viewModelFactory: ViewModelFactory<T>
    lateinit var loadingDialog: LoadingDialog

    open fun obtainStore(): ViewModelStore = viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.loadingDialog = LoadingDialog(context)
        // Only content that getContentIfNotHandled still returns is acted on; cancelling the
        // dialog calls the view model's requestDismiss.
        this.viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { input ->
                this.loadingDialog.onCancel = viewModel::requestDismiss
                this.loadingDialog.setMessage(input.text, input.messageResId)
                if (input is EmptyLoaderInput) {
                    // Inputs of this type close the dialog instead of showing it.
                    this.loadingDialog.dismiss()
                } else {
                    this.loadingDialog.show()
                }
            }
        }
        // Subclasses that inflate their own layout still need to call this to get the loader
        // observer.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewModel.observeStates(requireContext(), viewLifecycleOwner)
        this.viewModel.observeMessages(requireContext(), viewLifecycleOwner)
    }
}
