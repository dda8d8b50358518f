/*
 * Counts activities between onStart and onStop in a static counter. Once this is registered with
 * the Application, isAppBackground can be asked from anywhere.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities, so the app knows when none of its screens is visible.
 */
public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {
    /**
     * Updated only by lifecycle callbacks on the main thread. When moving between screens, the new
     * activity starts before the old one stops, so the count goes 1 → 2 → 1 and never reads 0 in
     * between.
     */
    private static int startedCount;

    public static boolean isAppBackground() {
        return startedCount == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
