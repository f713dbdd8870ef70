/*
 * Supplies CaltaRixFormViewModel's class to BaseCaltaRixFragment and adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.caltarix

import caltarix.BaseCaltaRixFragment
import app.caltarix.CaltaRixFormViewModel

class OfferCaltaRixFragment :
    BaseCaltaRixFragment<CaltaRixFormViewModel>(CaltaRixFormViewModel::class.java)
