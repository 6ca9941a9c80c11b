/*
 * Walks the app through its first three screens, starting from the manifest's launch intent. start
 * builds each activity from the intent the previous one started, and runUntilNextActivity advances
 * the main looper until the next start. show prints a screen: a Compose screen is rendered to a
 * PNG under target and its texts are listed, while any other screen is flattened to its TextViews
 * and ProgressBars. Each screen is shown on arrival, every 3 s of looper time while waiting, and
 * once more just before it leaves.
 */
package com.zenbevio.menu

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Starts the app in its host, Robolectric: the app is created from the manifest, and this class does only the host's
 * part — it gives MediaPlayer its media, launches the launcher activity and each activity the app asks for, and lets
 * the main looper run — printing what each screen shows. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    @Test
    fun start() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Three screens are followed; after the third nothing more is awaited, so the run ends on
        // whatever the third shows.
        for (screen in 1..3) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            // The intent is passed along so each activity sees the extras and flags the previous
            // one set.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("== ${type.simpleName}")
            show(activity)
            intent = if (screen < 3) runUntilNextActivity(activity) else null
        }
    }

    /** Runs the main looper as time passes until the app starts another activity, showing the screen before it leaves. */
    private fun runUntilNextActivity(activity: Activity): Intent {
        // At most 1000 rounds of 20 ms looper time, 20 s in all; the 10 ms real sleep gives
        // threads outside the looper time to post their results.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Rounds 149, 299 and so on, every 150 × 20 ms = 3 s of looper time, print the screen
            // so slow progress stays visible.
            if (it % 150 == 149) show(activity)
            shadowOf(app).nextStartedActivity?.let { next ->
                show(activity)
                return next
            }
            Thread.sleep(10)
        }
        // error throws IllegalStateException, failing the run with the name of the screen that
        // never moved on.
        error("${activity.javaClass.simpleName} opened nothing")
    }

    private fun show(activity: Activity) {
        // Activities that are not ComponentActivity, or that have no Compose scene, fall back to
        // the view tree.
        val scene = (activity as? ComponentActivity)?.composeScene
        if (scene == null) {
            println("   " + views(activity.window.decorView).joinToString(" | "))
            return
        }
        val frame = File("target/${activity.javaClass.simpleName}.png")
        frame.parentFile.mkdirs()
        // Uptime in milliseconds times 1,000,000 gives the nanosecond frame time that render
        // takes.
        frame.writeBytes(scene.render(SystemClock.uptimeMillis() * 1_000_000).encodeToData()!!.bytes)
        // Unmerged semantics, so texts inside buttons and other merged nodes are listed one by
        // one.
        val texts = scene.semanticsOwners.flatMap { texts(it.unmergedRootSemanticsNode) }
        println("   Compose screen, texts $texts, frame saved to ${frame.path}")
    }

    /**
     * Depth-first in child order, keeping only text views and progress bars; a bar at 80 out of
     * 100 prints as bar 80/100.
     */
    private fun views(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        is TextView -> listOf("\"${view.text}\"")
        is ProgressBar -> listOf("bar ${view.progress}/${view.max}")
        else -> emptyList()
    }

    /**
     * Pre-order: a node's own texts come before those of its children.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
