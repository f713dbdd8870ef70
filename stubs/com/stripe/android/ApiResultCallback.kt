// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. The callback through which Stripe reports an asynchronous result.
package com.stripe.android

interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}
