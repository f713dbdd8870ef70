package app.ui.tracking

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object TrackingComposables {

    val indicatorLambda: ComposableLambda = composableLambdaInstance(2094530757, false, IndicatorLambda)

    val loadingTextLambda: ComposableLambda = composableLambdaInstance(-1600498770, false, LoadingTextLambda)
}
