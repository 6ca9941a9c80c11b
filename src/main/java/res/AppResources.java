/*
 * Nested classes sort the ids by kind: layouts, views, raw audio and colors. A removed or renamed
 * resource stops compilation here, not at the call sites.
 */
package res;

import com.zenbevio.menu.R;

/**
 * The app's resource ids under the names its activities use; each one is the id aapt gave in R.
 */
public final class AppResources {
    public static final class LayoutIds {
        public static final int splash = R.layout.splash;
        public static final int activityEldeLin = R.layout.activity_elde_lin;
    }

    public static final class ViewIds {
        public static final int progressBar = R.id.progressBar;
        public static final int titleText = R.id.titleText;
        public static final int hintText = R.id.hintText;
        /**
         * Label showing the coin balance; the shop tests read it as plain digits.
         */
        public static final int textCoinCount = R.id.textCoinCount;
        public static final int buttonBack = R.id.buttonBack;
        public static final int buttonBuyMinutes = R.id.buttonBuyMinutes;
        public static final int buttonBuyHours = R.id.buttonBuyHours;
        /**
         * Its tint turns to buttonPressed while a rewarded ad loads and returns to buttonDefault
         * afterwards.
         */
        public static final int buttonWatchAd = R.id.buttonWatchAd;
    }

    public static final class RawIds {
        /**
         * Two music tracks and the coin sound, as raw resources.
         */
        public static final int MUSIC_1 = R.raw.music_1;
        public static final int MUSIC_2 = R.raw.music_2;
        public static final int coinSound = R.raw.coin_sound;
    }

    public static final class ColorIds {
        public static final int buttonDefault = R.color.button_default;
        public static final int buttonPressed = R.color.button_pressed;
    }
}
