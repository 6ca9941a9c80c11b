/*
 * Shows a black splash screen that drives a load-then-launch sequence from the status in its view
 * model's state. The screen gets a LauncherViewModel through Koin and collects its uiState, so
 * each status change recomposes it. A keyed effect asks the view model to fetch data while the
 * status is DEFAULT, and to launch the activity flow once it is SUCCESS, passing the hosting
 * Activity both times. The logo is shown for DEFAULT and SUCCESS, and an error panel with a retry
 * button is shown for ERROR.
 */
package com.zenbevio.menu.ui

import android.app.Activity
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import com.zenbevio.menu.R
import com.zenbevio.menu.data.model.LoadStatus
import kotlinx.parcelize.Parcelize
import launcher.ui.LauncherViewModel

/**
 * Parcelize generates the Parcelable code, so this stateless screen can be written to and restored
 * from a Parcel.
 */
@Parcelize
class LauncherScreen : Screen, Parcelable {

    @Composable
    override fun Content() {
        // koinScreenModel ties the view model to this screen, so recompositions reuse the same
        // instance and its state.
        val viewModel = koinScreenModel<LauncherViewModel>()

        val uiState by viewModel.uiState.collectAsState()

        // The composition's context must itself be an Activity, otherwise this cast throws
        // ClassCastException.
        val activity = LocalContext.current as Activity

        // Runs again whenever the load status changes
        LaunchedEffect(uiState.status) {
            // Keying on status makes each action run once per status change rather than on every
            // recomposition. For example, DEFAULT triggers fetchData, and if that moves the status
            // to SUCCESS the effect restarts and calls launchActivityFlow. Any other status does
            // nothing here.
            when (uiState.status) {
                LoadStatus.DEFAULT -> viewModel.fetchData(activity)
                LoadStatus.SUCCESS -> viewModel.launchActivityFlow(activity)
                else -> {}
            }
        }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Black
        ) { paddingValues ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // DEFAULT and SUCCESS both show the logo, so the screen looks the same while
                // loading and while the next activity is being started.
                when (uiState.status) {
                    LoadStatus.DEFAULT, LoadStatus.SUCCESS -> {
                        Image(
                            painter = painterResource(id = R.mipmap.logo),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(54.dp)
                        )
                    }

                    // Retry only calls resetState and does not fetch directly. A fresh fetch
                    // happens through the effect above only if the reset returns the status to
                    // DEFAULT.
                    LoadStatus.ERROR -> {
                        ErrorContent(
                            onRetry = {
                                viewModel.resetState()
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ErrorContent(onRetry: () -> Unit) {
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The error icon is tinted red to stand out against the black background.
            Icon(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                tint = Color(0xFFF44336)
            )

            Text(
                text = "An error occurred. Please try again.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            IconButton(onClick = { onRetry() }) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }

    @Composable
    private fun ConnectionFailedContent(onRetry: () -> Unit) {
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_no_internet),
                contentDescription = null,
                modifier = Modifier.size(54.dp),
                tint = Color(0xFFF44336)
            )

            Text(
                text = "Internet connection is unavailable. Please try again.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )

            IconButton(onClick = { onRetry() }) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}
