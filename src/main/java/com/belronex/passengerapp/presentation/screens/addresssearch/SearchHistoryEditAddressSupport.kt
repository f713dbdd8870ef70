package com.belronex.passengerapp.presentation.screens.addresssearch

import androidx.compose.ui.unit.Dp
import app.addresssearch.SearchAddressViewModel
import theme.AppDimens
import theme.topPadding

/** The top padding of the history edit's address searches (as the confirmation's prebooking searches pad theirs). */
val AppDimens.Companion.sizeTopPaddingAlt: Dp get() = topPadding

/** A favourite changed from the search's actions sheet: the search lists again ([SearchAddressViewModel.onRetry]). */
fun SearchAddressViewModel.refreshSearch() = onRetry()
