/*
 * Screen model that exposes the launcher's load status as a read-only StateFlow. fetchData sets
 * SUCCESS from a coroutine on the IO dispatcher, and any exception thrown in that coroutine
 * reaches the nested handler, which sets ERROR. resetState sets DEFAULT again. The flow is written
 * from IO threads and from the caller's thread, and update applies each change atomically.
 */
package launcher.ui

import android.app.Activity
import android.content.Context

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.zenbevio.menu.data.model.LauncherScreenState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import navigation.ActivityNavigator
import repository.LauncherRepository
import com.zenbevio.menu.data.model.LoadStatus

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * View model for the launcher screen.
 * @property launcherRepository The launcher repository.
 */
internal class LauncherViewModel(private val launcherRepository: LauncherRepository) : ScreenModel {
    /**
     * Built once per view model and holds a reference back to it, so it can write screenState when
     * a coroutine fails.
     */
    private val exceptionHandler = LauncherExceptionHandler(this)
    /**
     * Starts as DEFAULT until fetchData or the handler changes the status.
     */
    private val screenState = MutableStateFlow(LauncherScreenState(LoadStatus.DEFAULT))
    val uiState: StateFlow<LauncherScreenState> = screenState.asStateFlow()

    /**
     * Marks the screen data as loaded.
     * @param context The context.
     */
    fun fetchData(context: Context) {
        // The job is tied to screenModelScope, so it is cancelled when the screen model is
        // disposed.
        screenModelScope.launch(Dispatchers.IO + exceptionHandler) {
            screenState.update { it.copy(status = LoadStatus.SUCCESS) }
        }
    }

    /**
     * Reset the state of the screen to default.
     */
    fun resetState() {
        // Runs on the caller's thread with no coroutine, so the state is DEFAULT as soon as this
        // call returns.
        screenState.update { it.copy(status = LoadStatus.DEFAULT) }
    }

    fun launchActivityFlow(activity: Activity) {
        ActivityNavigator.launch(
            activity = activity,
        )
    }

    /**
     * Switches the screen to the error state and prints the exception.
     */
    internal class LauncherExceptionHandler(private val viewModel: LauncherViewModel) : AbstractCoroutineContextElement(
        key = CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        /**
         * Runs only for exceptions that escape coroutines launched with this handler in their
         * context.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The nested class can reach the outer class's private flow through the instance it
            // holds.
            viewModel.screenState.update {
                it.copy(status = LoadStatus.ERROR)
            }
            exception.printStackTrace()
        }
    }
}
