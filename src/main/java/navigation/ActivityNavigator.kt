/*
 * Opens EldeLinActivity from the given activity with an explicit intent and no extras.
 */
package navigation

import android.app.Activity
import android.content.Intent
import app.eldelin.EldeLinActivity

object ActivityNavigator {
    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, EldeLinActivity::class.java))
    }
}
