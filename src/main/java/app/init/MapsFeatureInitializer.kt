/*
 * Initializes the Google Maps SDK with the latest renderer as a startup step. A SUCCESS connection
 * code is reported as Result.Loading, and any other code as a generic error.
 */
package app.init

import android.app.Application
import app.error.AppError
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import result.Result

public class MapsFeatureInitializer(
    private val application: Application,
) : FeatureInitializer {

    override suspend fun init(): Result {
        val renderer = MapsInitializer.Renderer.LATEST
        // The callback does nothing, so the outcome is judged only from the status code that
        // initialize returns.
        val callback = OnMapsSdkInitializedCallback { }
        return if (MapsInitializer.initialize(application, renderer, callback) == ConnectionResult.SUCCESS) {
            Result.Loading
        } else {
            Result.ErrorResult(AppError("Something went wrong."))
        }
    }
}
