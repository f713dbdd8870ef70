package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.BannerModel
import theme.AppTheme

/** An information banner: its cell's title, on at most [maxLines] lines. */
@Composable
fun Banner(modifier: Modifier = Modifier, model: BannerModel, maxLines: Int) =
    Text(text = model.cellModel.title.orEmpty(), modifier = modifier, maxLines = maxLines, style = AppTheme.typography.body)
