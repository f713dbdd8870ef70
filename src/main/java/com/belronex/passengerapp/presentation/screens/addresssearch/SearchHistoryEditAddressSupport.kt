package com.belronex.passengerapp.presentation.screens.addresssearch

import androidx.compose.ui.unit.Dp
import app.addresssearch.SearchAddressViewModel
import theme.AppDimens
import theme.topPadding

/** The top padding of the history edit's address searches (as the confirmation's prebooking searches pad theirs). */
val AppDimens.Companion.sizeTopPaddingAlt: Dp get() = topPadding

/** A favourite changed from the search's actions sheet: the search lists again ([SearchAddressViewModel.onRetry]). */
fun SearchAddressViewModel.refreshSearch() = onRetry()

/** The top padding of the history edit's pickup search. */
val AppDimens.Companion.sizeMedium: Dp get() = topPadding

/** [app.util2.Event.getContentIfNotHandled] under the name the history edit's pickup search calls. */
fun <T> app.util2.Event<T>.contentIfNotHandled(): T? = getContentIfNotHandled()
