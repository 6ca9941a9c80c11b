/*
 * Runs process-wide startup: onCreate starts Koin with the app module, registers the app's Voyager
 * screens, then loads GameData, in that order. The companion keeps one SharedPreferences flag that
 * records whether natives are installed. It also launches GameActivity as the root of a new task.
 */
package app.eldelin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import app.di.AppModules
import app.screens.appScreenModule
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.zenbevio.menu.GameActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

public class GameApplication : Application() {
    public override fun onCreate() {
        super.onCreate()
        startKoin { configureKoin(this) }
        ScreenRegistry { registerScreens(this) }
        GameData.load(this)
    }

    private fun configureKoin(koinApp: KoinApplication) {
        koinApp.androidContext(this)
        koinApp.modules(listOf(AppModules.appModule()))
    }

    private fun registerScreens(screenRegistry: ScreenRegistry) {
        appScreenModule.invoke(screenRegistry)
    }

    companion object {
        private const val PREF_INSTALLED_NATIVES: String = "pref_installed_natives"
        public const val EMPTY_VALUE: String = ""

        public val privacyUrls: List<String> = listOf("https://aka.ms/privacy", "", "", "")

        public fun setNativesInstalled(context: Context, installed: Boolean) {
            // apply writes asynchronously, so isNativesInstalled sees the value in this process at
            // once, but it may reach disk later.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PREF_INSTALLED_NATIVES, installed).apply()
        }

        /**
         * Reads false until setNativesInstalled has stored a value.
         */
        public fun isNativesInstalled(context: Context): Boolean = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(PREF_INSTALLED_NATIVES, false)

        public fun launchGame(activity: Activity) {
            val intent: Intent = Intent(activity, GameActivity::class.java)
            // CLEAR_TASK combined with NEW_TASK clears the existing task so GameActivity starts as
            // its only activity; finish then ends the calling activity as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
