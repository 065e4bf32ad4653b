// Stand-in for the ad-measurement SDK's activity tracker (tracking.ActivityTracker), outside code that can't be had:
// it counts the started activities.
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val instance = ActivityTracker()
    }
}
