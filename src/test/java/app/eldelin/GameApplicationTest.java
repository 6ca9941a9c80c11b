/*
 * Checks, under Robolectric, what the application sets up at startup and what its helpers do
 * afterwards. Robolectric builds the manifest's application before each test, so its startup has
 * already put Koin in GlobalContext and registered the launcher screen by the time a test runs.
 * The @After hook stops Koin so the next test's application can start it again. The install and
 * unzip tests build real zip files with zip(). Where the work finishes off the test thread, they
 * poll the file system or the log until the result appears.
 */
package app.eldelin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.screens.LauncherScreenProvider;

import cafe.adriel.voyager.core.registry.ScreenRegistry;

import com.zenbevio.menu.GameActivity;
import com.zenbevio.menu.ui.LauncherScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import repository.LauncherRepository;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    /**
     * The application Robolectric created for this test, a fresh one per test with its own files
     * and preferences, which the natives flag test relies on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopKoin() {
        // Koin refuses a second start while one is running, so without this the next test's
        // application startup would fail.
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Each entry's content is its own name, so an unpacked file can be checked by comparing its
     * text with its path; world/levelname.txt, for example, holds the 19 bytes of that string.
     */
    private static File zip(File file, String... names) throws Exception {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void startingTheAppStartsKoinAndRegistersTheLauncherScreen() {
        Koin koin = GlobalContext.INSTANCE.get();
        // Looks up by Kotlin class with no qualifier and no parameters, as a Kotlin caller of
        // koin.get would.
        assertTrue(koin.get(JvmClassMappingKt.getKotlinClass(LauncherRepository.class), null, null) != null);
        // The Context binding must equal the application instance itself.
        assertEquals(app, koin.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
        assertTrue(ScreenRegistry.INSTANCE.get(LauncherScreenProvider.INSTANCE) instanceof LauncherScreen);
    }

    @Test
    public void nativesFlagIsFalseUntilSetAndPersists() {
        assertFalse(GameApplication.Companion.isNativesInstalled(app));
        GameApplication.Companion.setNativesInstalled(app, true);
        assertTrue(GameApplication.Companion.isNativesInstalled(app));
    }

    @Test
    public void launchGameOpensGameActivityAsFreshTaskAndFinishesCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GameApplication.Companion.launchGame(caller);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        // Compared with equals, so any flag beyond these two would fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(caller.isFinishing());
    }

    @Test
    public void installFromDownloadedUnpacksWorldsAndLogsMissingFile() throws Exception {
        File worlds = new File(app.getCacheDir(), "downloaded.zip");
        MapsInstaller installer = new MapsInstaller(app);
        installer.installFromDownloaded(zip(worlds, "world/levelname.txt"));
        // Worlds land under the app's data directory, the parent of its files directory, not
        // inside files.
        File unpacked = new File(app.getFilesDir().getParentFile(), "games/com.mojang/minecraftWorlds/world/levelname.txt");
        // The unpacking finishes off the test thread, so this polls up to 200 times at 25 ms,
        // about 5 seconds, before reading.
        for (int i = 0; i < 200 && !unpacked.exists(); i++) Thread.sleep(25);
        assertEquals("world/levelname.txt", new String(Files.readAllBytes(unpacked.toPath())));
        // The downloaded archive is left in place after unpacking.
        assertTrue(worlds.exists());

        // A missing archive throws nothing to the caller; the failure shows up as an error-level
        // log entry under the MapsInstaller tag.
        installer.installFromDownloaded(new File(app.getCacheDir(), "missing.zip"));
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("MapsInstaller").isEmpty(); i++) Thread.sleep(25);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("MapsInstaller").get(0).type);
    }

    @Test
    public void unzipSkipsEntriesOutsideTheTarget() throws Exception {
        File out = new File(app.getCacheDir(), "out");
        // out is cache/out, so ../evil.txt would resolve to cache/evil.txt; the assertions check
        // that ok.txt was written and nothing appeared there.
        ZipHelper.INSTANCE.unzip(zip(new File(app.getCacheDir(), "a.zip"), "../evil.txt", "ok.txt"), out);

        assertTrue(new File(out, "ok.txt").exists());
        assertFalse(new File(app.getCacheDir(), "evil.txt").exists());
    }
}
