/*
 * A tablet means a smallest screen width of 600 dp or more, so exactly 600 qualifies.
 */
package device;

import android.content.res.Resources;

public class DeviceInfo {
    /**
     * Reads the system configuration, as the callers pass no Context.
     */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
