/*
 * Receives paid-event callbacks for a shown rewarded ad and ignores them; it keeps the load
 * callback that registered it.
 */
package app.eldelin;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class PaidEventListener implements OnPaidEventListener {
    public final RewardLoadCallback loadCallback;

    public PaidEventListener(final RewardLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
    }
}
