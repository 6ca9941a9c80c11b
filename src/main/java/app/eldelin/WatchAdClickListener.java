/*
 * Starts a rewarded-ad request when the watch-ad button is tapped, and keeps the activity and the
 * button for the callbacks that finish the flow.
 */
package app.eldelin;

import res.AppResources;

import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class WatchAdClickListener implements View.OnClickListener {
    public final EldeLinActivity eldeLin;
    public final Button button;

    public WatchAdClickListener(final EldeLinActivity eldeLin, final Button button) {
        this.eldeLin = eldeLin;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // The pressed tint is applied before the guard, so taps made during a request also recolor
        // the button.
        button.setBackgroundTintList(eldeLin.getResources().getColorStateList(AppResources.ColorIds.buttonPressed));
        // adLoading is cleared by the load-failure, dismissal and show-failure callbacks.
        if (eldeLin.adLoading) {
            return;
        } else {
            eldeLin.adLoading = true;
        }
        EldeLinActivity.showLoadingDialog(eldeLin);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(eldeLin, GameData.rewardedAdUnitId, adRequest, new RewardLoadCallback(this));
    }
}
