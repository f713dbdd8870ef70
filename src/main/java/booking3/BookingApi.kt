/*
 * Declares the Retrofit endpoints for the booking lifecycle: requesting or updating a single or
 * paired booking, confirming, cancelling, aborting after a failed payment, setting and paying a
 * tip, and listing the caller's active bookings. Each call is a suspend function that returns the
 * raw Retrofit Response, so the caller sees both the status and the headers.
 * ManageBookingNetworkDataSource runs these calls through ApiHolder.execute and maps them into
 * Outcome or Result. Calls typed Response<Void> have no body to read, so only their status and
 * headers matter.
 */
package booking3

import com.belronex.core.data.model.booking.network.AbortPaymentFailedBody
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    @POST("v2/bookings/request")
    suspend fun requestBooking(@Body createBookingRequestBody: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    /**
     * Uses the same body type as requestBooking but replaces the request of an existing booking
     * with a PUT on the v1 path.
     */
    @PUT("v1/bookings/{bookingId}/request")
    suspend fun updateBookingRequest(
        @Path("bookingId") bookingId: String,
        @Body createBookingRequestBody: CreateUpdateBookingRequestBody
    ): Response<RequestBookingResponse>

    /**
     * Shares its path with submitBookingConfirmation but is sent as a PUT, with lang added as the
     * lang query parameter.
     */
    @PUT("v1/bookings/{bookingId}/confirm")
    suspend fun confirmBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    @POST("v1/bookings/{bookingId}/cancel")
    suspend fun cancelBooking(
        @Path("bookingId") bookingId: String
    ): Response<Void>

    @POST("v2/bookings/pair/request")
    suspend fun requestPairBooking(@Body createBookingRequestBody: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    @POST("v1/bookings/pair/{bookingId}/confirm")
    suspend fun confirmPairBooking(
        @Path("bookingId") booking: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path.
     */
    @POST("/v1/bookings/{bookingId}/abort-payment-failed")
    suspend fun abortPaymentFailed(
        @Path("bookingId") bookingId: String,
        @Body abortPaymentFailedBody: AbortPaymentFailedBody
    ): Response<Void>

    @PUT("v1/bookings/{bookingId}/tip")
    suspend fun updateBookingTip(
        @Path("bookingId") bookingId: String,
        @Body updateBookingTipRequestBody: UpdateBookingTipRequestBody
    ): Response<Void>

    @POST("v1/bookings/{bookingId}/tip-payment")
    suspend fun processTipPayment(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String,
        @Body bookingTipPaymentBody: BookingTipPaymentBody
    ): Response<TipCapturedResponse>

    @POST("v1/bookings/{bookingId}/confirm")
    suspend fun submitBookingConfirmation(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<ConfirmBookingResponse>

    /**
     * Retrofit leaves out the limit query parameter when limit is null.
     */
    @GET("v2/bookings/active/me")
    suspend fun getActiveBookings(
        @Query("limit") limit: String?
    ): Response<List<Booking>>

}
