/*
 * Declares one suspending request keyed by booking id and purpose code, with an untyped result.
 */
package service.forward

interface RequestGateway {
    suspend fun request(
        bookingId: String,
        purposeCode: String,
    ): Any
}
