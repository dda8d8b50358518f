package cn.galvofen.recorder;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.db.DurationCardUtil;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.service.MusicService;

/** Test helper: runs the app from its launcher against the backend stand-in, as a person would. */
public final class AppRun {
    static {
        try {
            BackendServer.start();
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private AppRun() {
    }

    /** Lets the main looper (its clock going on with real time) and the app's worker threads run until the condition holds. */
    public static void waitFor(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity that {@code from} starts next, and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls, long timeoutMs) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && !cls.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        }, timeoutMs);
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The app's database helpers keep the session they first got for the process; each test has a new App and database.
        for (Object helper : new Object[]{RecodeFileUtil.getInstance(), DurationCardUtil.getInstance()}) {
            try {
                java.lang.reflect.Field session = helper.getClass().getDeclaredField("daoSession");
                session.setAccessible(true);
                session.set(helper, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The app's repeat-click guard outlives a test, while Robolectric's clock starts again with each one.
        cn.galvofen.recorder.utils.ClickExtKt.setLastClickTime(0);
        // As on a phone, external storage is mounted (Robolectric's default is not).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the launcher screen and agrees to the user agreement. */
    public static SplashActivity launchAndAgree() {
        SplashActivity splash = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper();
        click(splash, R.id.tv_confirm);
        return splash;
    }

    public static void click(Activity a, int id) {
        View v = find(a.getWindow().getDecorView(), id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Finds a view by id in the activity's window, popups included. */
    public static <V extends View> V find(View root, int id) {
        View v = root.findViewById(id);
        if (v != null && v.isShown()) {
            return (V) v;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = find(g.getChildAt(i), id);
                if (c != null) {
                    return (V) c;
                }
            }
        }
        return null;
    }

    /** The player service, which Robolectric does not start, built and bound by hand for the app's binding. */
    public static MusicService bindPlayer() {
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), music.onBind(null));
        return music;
    }

    /** Finds a shown TextView with this text below root. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
