/*
 * Shows a web page inside a Compose screen driven by WebViewModel. onCreateView builds one
 * WebView, makes it report state 0 whenever a page finishes loading, and observes the view model's
 * url so that each posted URL is loaded into that WebView. It then returns a ComposeView that
 * hands the same WebView to WebScreen. onViewCreated runs after the observer exists: it sets state
 * 2, posts the toolbar, and posts the initial URL, so the first load also goes through the
 * observer.
 */
package com.belronex.passengerapp.presentation.screens.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.cell.model.ToolbarModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import webscreen.BaseFragment
import webscreen.ToolbarNavigationAction
import webscreen.WebScreen
import webscreen.WebViewModel

class WebFragment : BaseFragment<WebViewModel>(WebViewModel::class.java) {

	private var webView: WebView? = null

	override fun handlesBackPress() = true

	/**
	 * Back steps through the WebView's own history first; the base class handles it only when
	 * there is no WebView or no earlier page.
	 */
	override fun onBackPressed() {
		if (webView != null && webView!!.canGoBack()) {
			webView?.goBack()
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)

		val context = requireContext()
		// The field keeps this instance so that back handling, the URL observer and the Compose
		// content all use the same WebView.
		this.webView = WebView(context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,
			)
			setBackgroundColor(ContextCompat.getColor(context, viewModel.backgroundColor()))
			webViewClient = object : WebViewClient() {
				override fun onPageFinished(view: WebView?, url: String?) {
					super.onPageFinished(view, url)

					// This runs after every page load, so the state set to 2 in onViewCreated
					// becomes 0 once the first page finishes.
					viewModel.updateState(0)
				}
			}
			settings.javaScriptEnabled = true
		}

		// The observer is bound to the view lifecycle, so loads stop when the view is destroyed.
		viewModel.url.observe(viewLifecycleOwner) { url ->
			webView?.loadUrl(url)
		}

		return ComposeView(requireContext()).apply {
			setContent {
				// The AndroidView factory returns the existing WebView rather than creating a new
				// one.
				WebScreen(
					viewModel = viewModel,
					webContent = webView?.let { content -> @Composable { AndroidView(factory = { content }) } },
					onBackPressed = { onBackPressed() }
				)
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// The status bar takes the same background colour as the WebView, and it is reapplied on
		// every start.
		activity?.let { activity ->
			activity.window?.let { window ->
				window.statusBarColor = ContextCompat.getColor(activity, viewModel.backgroundColor())
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(viewModel) {
			updateState(2)

			toolbar.postValue(
				ToolbarModel(
					title = title(),
					toolbarNavigationIconModel = IconModel(
						resId = R.drawable.ic_arrow_left,
						onClick = ToolbarNavigationAction(this),
					)
				)
			)

			// postValue delivers on the main thread, after the observer registered in
			// onCreateView, which then loads this URL.
			url.postValue(initialUrl())
		}
	}
}
