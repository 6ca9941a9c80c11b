/*
 * Grants the ad reward: plays the coin sound if the activity still holds a player, adds
 * GameData.adRewardCoins to the balance, animates the shown count and shows a toast. It reaches
 * the activity through the load callback and its click listener.
 */
package app.eldelin;

import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardLoadCallback loadCallback;

    public RewardEarnedListener(final RewardLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Null once the activity's onDestroy has released the player, in which case only the sound
        // is skipped.
        MediaPlayer mediaPlayer = EldeLinActivity.getMediaPlayer(loadCallback.listener.eldeLin);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        GameData.addCoins(GameData.adRewardCoins);
        // Gọi hàm refreshCoinCount sau khi nhận thưởng
        loadCallback.listener.eldeLin.refreshCoinCount();
        // Hiển thị thông báo
        Toast.makeText(loadCallback.listener.eldeLin, "You have earned " + GameData.adRewardCoins + " coins!", Toast.LENGTH_SHORT).show();
    }
}
