package addresslist

import ads.ImageAdModel
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The image under the address list, when there is one. */
@Composable
fun ImageAd(modifier: Modifier, model: ImageAdModel?) {
    if (model != null) {
        Image(painter = painterResource(model.imageResId), contentDescription = model.contentDescription, modifier = modifier)
    }
}
