/*
 * Defines two composable lambdas with a RowScope receiver, so either can be passed wherever a
 * row-scoped content lambda is expected, such as a button's content slot. Each one renders the
 * same white, centred, 16sp "Retry" label with 16dp of horizontal padding.
 */
package launcher.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the retry button contents of the launcher screen.
 */
internal object LauncherComposables {

    /**
     * Held as a val, so the same lambda instance is returned on every access.
     */
    val retryButtonFirst: @Composable RowScope.() -> Unit = {
        Text(
            "Retry",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }

    val retryButtonSecond: @Composable RowScope.() -> Unit = {
        Text(
            "Retry",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
