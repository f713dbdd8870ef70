package app.network

import app.util2.ApiHolder
import retrofit2.Retrofit

/**
 * Creates the Retrofit service [serviceClass] from [retrofitBuilder] and holds it as an [ApiHolder].
 */
class NetworkClient<T>(
    val serviceClass: Class<T>,
    val retrofitBuilder: Retrofit.Builder,
) : ApiHolder<T>(retrofitBuilder.build().create(serviceClass))
