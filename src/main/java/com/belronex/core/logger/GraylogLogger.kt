/*
 * Sends log events to a Graylog GELF endpoint over HTTP. The object builds one Retrofit client
 * when it is first used. `log` turns its arguments into a `GelfMessage` and posts it on a
 * background coroutine, but only when `isFleetcarsProject` is true. Failures are printed, not
 * returned to the caller.
 */
package com.belronex.core.logger

import androidx.annotation.Keep
import app.logging.GraylogLevel
import app.logging.LoggingContext
import app.logging.LoggingInterceptor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GraylogLogger {
    val allowedProjects = listOf("ic2-ca-single-std", "icabbicx-strp-test")
    val isFleetcarsProject = allowedProjects.contains("fleetcars")


    /**
     * Built once, on first access to the object; every request passes through
     * `LoggingInterceptor`.
     */
    val api: GraylogApi = Retrofit.Builder()
        .baseUrl("https://graylog.example/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(LoggingInterceptor())
                .build(),
        )
        .build()
        .create(GraylogApi::class.java)

    fun log(tag: String?, shortMessage: String, event: GraylogLevel, context: LoggingContext?) {
        if (!isFleetcarsProject) return

        val message = GelfMessage(
            short_message = shortMessage,
            full_message = null,
            level = event.level,
            _tag = tag,
            _user_name = context?.userId,
            _app_version = "4.8.0",
        )

        // Fire-and-forget: each call makes a fresh scope and keeps no job, so a send cannot be
        // cancelled and `log` returns before the request completes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                api.sendMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Keep
    data class GelfMessage(
        val version: String = "1.1",
        val host: String = "com.belronex",
        val short_message: String,
        val full_message: String? = null,
        val level: Int,
        val _tag: String? = null,
        val _user_name: String? = null,
        val _app_version: String? = null,
        val _human_readable_id: String = "fleetcars",
    )
}
