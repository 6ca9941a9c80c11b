/*
 * Static shop state: load must run before save or addCoins, because both write through prefs.
 * spendCoins and setPlayTimeEndMillis change only memory until save stores both fields together,
 * which addCoins also does.
 */
package app.eldelin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shop's coin balance and play-time end, kept in SharedPreferences. load() runs once when the
 * app starts; addCoins saves at once, because the ad reward path calls no save().
 */
public class GameData {
    /**
     * Prices are in coins; the seconds are the play time per pack, 1800 being 30 minutes and 7200
     * two hours.
     */
    public static final int minutesPackPrice = 500;
    public static final int minutesPackSeconds = 1800;
    public static final int hoursPackPrice = 500;
    public static final int hoursPackSeconds = 7200;
    public static final int adRewardCoins = 100;
    public static String rewardedAdUnitId = "rewarded-placeholder";
    public static int coins;
    public static long playTimeEndMillis;
    private static SharedPreferences prefs;

    public static void load(Context context) {
        // Missing keys read as 0 coins and an end time of 0.
        prefs = context.getSharedPreferences("GameData", Context.MODE_PRIVATE);
        coins = prefs.getInt("coins", 0);
        playTimeEndMillis = prefs.getLong("playTimeEndMillis", 0);
    }

    public static void spendCoins(int amount) {
        coins -= amount;
    }

    public static void addCoins(int amount) {
        coins += amount;
        save();
    }

    public static void setPlayTimeEndMillis(long millis) {
        playTimeEndMillis = millis;
    }

    public static void save() {
        prefs.edit().putInt("coins", coins).putLong("playTimeEndMillis", playTimeEndMillis).apply();
    }
}
