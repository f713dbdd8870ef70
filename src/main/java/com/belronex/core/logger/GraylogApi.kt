/*
 * Retrofit endpoint that posts one GELF message as the request body to an absolute URL.
 */
package com.belronex.core.logger

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GraylogApi {
    @POST("https://graylog.example/gelf")
    suspend fun sendMessage(@Body gelfMessage: GraylogLogger.GelfMessage): Response<Unit>
}
