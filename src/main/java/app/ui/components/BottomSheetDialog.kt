package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belronex.fleetcars.R
import theme.LocalPassengerColors

/**
 * A sheet held at the bottom of the screen over what is drawn behind it; [onDismiss] hears whether the user
 * dismissed it (the onboarding steps' sheets can't be dismissed).
 */
@Composable
fun BottomSheetDialog(onDismiss: (Boolean) -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(LocalPassengerColors.current.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(dimensionResource(R.dimen.padding_default)),
            content = content
        )
    }
}
