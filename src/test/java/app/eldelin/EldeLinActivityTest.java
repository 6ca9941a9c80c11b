/*
 * Robolectric tests of the shop screen. They cover buying time packs with coins, refusing buys
 * without enough coins, and extending an active play window. They also cover earning coins from a
 * rewarded ad with its loading dialog and button tint, ignoring a second tap while loading,
 * recovering from a failed load, and keeping coins and play time across a reload from
 * SharedPreferences.
 */
package app.eldelin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbevio.menu.R;

import java.time.Duration;

import navigation.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EldeLinActivityTest {
    @Before
    public void setUp() {
        // Every media source gets a 200 ms length and no prepare delay, so the players the shop
        // creates can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void tearDown() {
        // Restores the static unit id that adLoadFailureResetsButton changes, and stops the global
        // Koin context so none carries over.
        GameData.rewardedAdUnitId = "rewarded-placeholder";
        GlobalContext.INSTANCE.stopKoin();
    }

    // Enters the shop as the launcher screen does: through ActivityNavigator.
    private EldeLinActivity open(int coins) {
        // Set before the shop is built, so its first screen shows this balance.
        GameData.coins = coins;
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.INSTANCE.launch(launcher);
        // The shop is built with the same intent that ActivityNavigator sent.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(EldeLinActivity.class, intent).setup().get();
    }

    private String text(Activity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    private int tint(Activity shop) {
        // The watch-ad button's background tint, compared against the default and pressed colors.
        return ((Button) shop.findViewById(R.id.buttonWatchAd)).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void buysMinutesPackAndGoesBack() {
        EldeLinActivity shop = open(600);
        assertEquals("600", text(shop, R.id.textCoinCount));
        assertEquals("Use 500 coins for 30 minutes play ^^!", text(shop, R.id.buttonBuyMinutes));
        assertEquals("Use 500 coins for 2 hours play ^^!", text(shop, R.id.buttonBuyHours));
        long before = System.currentTimeMillis();
        shop.findViewById(R.id.buttonBuyMinutes).performClick();
        long after = System.currentTimeMillis();
        assertEquals(100, GameData.coins);
        // The click reads the clock between before and after, so the end lands 1,800,000 ms past a
        // time in that window.
        assertTrue(GameData.playTimeEndMillis >= before + 1800_000 && GameData.playTimeEndMillis <= after + 1800_000);
        assertEquals("Buy success", ShadowToast.getTextOfLatestToast());
        // The balance label is read only after 3.1 s of looper time, which lets any delayed
        // refresh run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("100", text(shop, R.id.textCoinCount));
        shop.findViewById(R.id.buttonBack).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void tooFewCoinsChangeNothing() {
        EldeLinActivity shop = open(100);
        shop.findViewById(R.id.buttonBuyMinutes).performClick();
        shop.findViewById(R.id.buttonBuyHours).performClick();
        assertEquals("Not enough 500 coins !", ShadowToast.getTextOfLatestToast());
        // Both buys are refused, each with its own toast; coins and play time stay as they were.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(100, GameData.coins);
        assertEquals(0, GameData.playTimeEndMillis);
    }

    @Test
    public void activeWindowIsExtended() {
        EldeLinActivity shop = open(500);
        long end = System.currentTimeMillis() + 600_000;
        GameData.playTimeEndMillis = end;
        shop.findViewById(R.id.buttonBuyHours).performClick();
        // A still-running window grows from its current end, not from now: the end plus 2 hours.
        // The 500 coins exactly cover the price.
        assertEquals(end + 7200_000, GameData.playTimeEndMillis);
        assertEquals(0, GameData.coins);
    }

    @Test
    public void watchedAdAddsCoins() {
        EldeLinActivity shop = open(0);
        int normal = tint(shop);
        assertEquals(shop.getColor(R.color.button_default), normal);
        shop.findViewById(R.id.buttonWatchAd).performClick();
        // Runs the queued fragment transaction so the loading dialog can be found at once.
        shop.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) shop.getFragmentManager().findFragmentByTag("LoadingDialog");
        assertTrue(dialog.getDialog().isShowing());
        ViewGroup content = dialog.getDialog().findViewById(android.R.id.content);
        assertTrue(((ProgressBar) content.getChildAt(0)).isIndeterminate());
        assertEquals(shop.getColor(R.color.button_pressed), tint(shop));
        // Idling the main looper lets the ad result arrive: 100 coins and a toast, with the
        // dialog, flag and tint all reset.
        shadowOf(getMainLooper()).idle();
        assertEquals(100, GameData.coins);
        assertEquals("You have earned 100 coins!", ShadowToast.getTextOfLatestToast());
        assertNull(shop.getFragmentManager().findFragmentByTag("LoadingDialog"));
        assertFalse(shop.adLoading);
        assertEquals(normal, tint(shop));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("100", text(shop, R.id.textCoinCount));
    }

    @Test
    public void tapWhileAdPendingDoesNothing() {
        EldeLinActivity shop = open(0);
        shop.findViewById(R.id.buttonWatchAd).performClick();
        shop.findViewById(R.id.buttonWatchAd).performClick();
        // The second tap while loading adds nothing: there is one reward of 100 and one toast.
        shadowOf(getMainLooper()).idle();
        assertEquals(100, GameData.coins);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void adLoadFailureResetsButton() {
        GameData.rewardedAdUnitId = "";
        EldeLinActivity shop = open(0);
        shop.findViewById(R.id.buttonWatchAd).performClick();
        shadowOf(getMainLooper()).idle();
        // The failure path shows a retry toast and leaves coins at 0, with the flag, dialog and
        // tint reset.
        assertEquals("Can't load reward, try again !", ShadowToast.getTextOfLatestToast());
        assertEquals(0, GameData.coins);
        assertFalse(shop.adLoading);
        assertNull(shop.getFragmentManager().findFragmentByTag("LoadingDialog"));
        assertEquals(shop.getColor(R.color.button_default), tint(shop));
    }

    @Test
    public void coinsAndPlayTimeSurviveRestart() {
        EldeLinActivity shop = open(600);
        shop.findViewById(R.id.buttonBuyMinutes).performClick();
        shop.findViewById(R.id.buttonWatchAd).performClick();
        shadowOf(getMainLooper()).idle();
        long end = GameData.playTimeEndMillis;
        GameData.coins = 0;
        GameData.playTimeEndMillis = 0;
        GameData.load(RuntimeEnvironment.getApplication());
        // 600 minus 500, plus the 100 reward. Zeroing memory and reloading gives it back, so both
        // fields were stored.
        assertEquals(200, GameData.coins);
        assertEquals(end, GameData.playTimeEndMillis);
    }
}
