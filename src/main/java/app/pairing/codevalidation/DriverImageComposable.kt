/*
 * Shows a driver photo loaded by Coil from a URL. The image is clipped to a circle, center-cropped
 * to fill its bounds and faded in. The placeholder drawable stays visible until the request
 * finishes.
 */
package app.pairing.codevalidation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.fleetcars.R

@Composable
fun DriverImage(modifier: Modifier, imageUrl: String?) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = painterResource(R.drawable.ic_driver_placeholder),
        contentScale = ContentScale.Crop
    )
}
