/*
 * Checks that a failure thrown out of a coroutine and caught by the view model's exception handler
 * leaves the UI state's status at ERROR. The coroutine runs in a bare scope whose only context
 * element is that handler. join returns once the failed coroutine has completed, so the assertion
 * reads the state after the handler has been called.
 */
package launcher.ui

import android.app.Application
import com.zenbevio.menu.data.model.LoadStatus
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.LauncherRepository

// A plain Application: no Koin is started.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {
    @Test
    fun uncaughtFailureSetsError() {
        val viewModel = LauncherViewModel(LauncherRepository())
        val handler = LauncherViewModel.LauncherExceptionHandler(viewModel)
        runBlocking { CoroutineScope(handler).launch { throw IOException("offline") }.join() }
        assertEquals(LoadStatus.ERROR, viewModel.uiState.value.status)
    }
}
