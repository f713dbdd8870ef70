package app.booking.repository

import app.tip4.UpdateBookingTipRequest
import domain.Booking2
import domain.DomainBookingCancelRequest
import domain.DomainBookingConfirmRequest
import domain.DomainBookingCreateRequest
import domain.DomainBookingRequestResponse
import domain.DomainBookingUpdateRequest
import domain.LatLng2
import result.Outcome
import result.Result
import tipping.ProcessTipRequest
import tipping.TipCapturedResponse2

/**
 * Repository for booking operations (create/update/cancel/details/tips).
 */
interface BookingRepository {
   
    // Retrieves a page of bookings and returns an Outcome
    // containing a list of domain-level bookings or an error.
    suspend fun getBookings(page: Int?): Outcome<List<Booking2>>

    // Fetches full details for a booking using the provided update request.
    suspend fun getBookingDetails(request: DomainBookingUpdateRequest):Outcome<DomainBookingRequestResponse>
	
	
    //Cancels a booking identified by its ID.
    suspend fun cancelBooking(bookingId: String?, authToken: String?): Result
    
	
	// Retrieves the latest state of a booking.
    suspend fun getBookingStatus(bookingId: String?, authToken: String?): Outcome<Booking2>
	
	
	//Retrieves a quote for a booking.
    suspend fun getBookingQuote(request: DomainBookingConfirmRequest, authToken: String) : Outcome<Booking2>
	
	
	//Updates the state of a booking.
    suspend fun updateBookingState( request: DomainBookingConfirmRequest, authToken: String?): Result
	
	
	//Sends a tip request for the given booking.
    suspend fun getBookingPrice(request: ProcessTipRequest, bookingId: String, authToken: String?): Outcome<TipCapturedResponse2>
	
    // Gets the fare for a booking.
    suspend fun getBookingFare( request: DomainBookingConfirmRequest, authToken: String?): Outcome<Booking2>
	
	
	//Sends a booking create request.
    suspend fun getBookingInfo(request: DomainBookingCreateRequest): Outcome<DomainBookingRequestResponse>
    
	
	
	//Applies or updates the tip amount for a booking.
    suspend fun updateBookingTip(request: UpdateBookingTipRequest, authToken: String):Result
    	
	
    //Confirms a booking.
    suspend fun confirmBooking(request: DomainBookingCancelRequest):Result

	
	// Verifies the booking's ETag for polling.
	suspend fun verifyEtagForPolling(bookingId: String, withGoogleEtaResponse: LatLng2):Result
	
	
}
