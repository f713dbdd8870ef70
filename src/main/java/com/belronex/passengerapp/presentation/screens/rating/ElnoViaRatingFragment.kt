/*
 * Binds the Hilt ElnoVia rating fragment to ElnoViaRatingViewModel by passing that class.
 */
package com.belronex.passengerapp.presentation.screens.rating

import app.rating3.HiltElnoViaRatingFragment
import app.rating3.ElnoViaRatingViewModel

class ElnoViaRatingFragment : HiltElnoViaRatingFragment<ElnoViaRatingViewModel>(
        ElnoViaRatingViewModel::class.java
)
