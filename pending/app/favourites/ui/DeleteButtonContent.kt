package app.favourites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belronex.fleetcars.R
import theme.PassengerTheme

class DeleteButtonContent(
    private val index: Int,
    changed: Int,
    private val callback: (Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) != 2 || !p1.skipping) {
            Box(
                modifier = Modifier.width(DefaultWidth).fillMaxHeight().clickable(
                    onClick = remember(this.index, this.callback) {
                        IndexedClickAction(this.index, this.callback)
                    }
                ),
                contentAlignment = Alignment.Center,
                propagateMinConstraints = false
            ) {
                Text(
                    text = stringResource(R.string.generic_delete),
                    color = PassengerTheme.colors.textInverse,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
