package cn.galvofen.recorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;

/**
 * The start command (not one of the tests: surefire's default names don't match it). It starts the app from the
 * manifest's launcher entry against the backend stand-in, agrees, walks the guide to MainActivity and its tabs,
 * prints each screen it reaches and writes a PNG of each to target/screens (or ${build.dir}/screens):
 * {@code mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RunApp {
    private final File dir = new File(System.getProperty("build.dir", "target"), "screens");
    private final StringWriter list = new StringWriter();
    /** Straight to the console: surefire keeps the tests' System.out in a report file. */
    private final PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
    private int count;

    @Test
    public void run() throws Exception {
        dir.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        shot(splash, "agreement");
        AppRun.click(splash, R.id.tv_confirm);
        SplashADActivity ad = AppRun.next(splash, SplashADActivity.class, 20000);
        shot(ad, "splash-ad");
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        for (int page = 1; page <= 3; page++) {
            settle();
            shot(welcome, "guide-" + page);
            AppRun.click(welcome, R.id.viewpager_view_btn);
        }
        RecyclerView plans = welcome.findViewById(R.id.activity_vip_recyclerview);
        AppRun.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0, 20000);
        settle();
        shot(welcome, "vip-offer");
        AppRun.click(welcome, R.id.viewpager_view_finish);
        MainActivity main = AppRun.next(welcome, MainActivity.class, 20000);
        int[] tabs = {R.id.one_tab, R.id.files_tab, R.id.tools_tab, R.id.settings_tab};
        String[] names = {"home", "files", "tools", "settings"};
        for (int i = 0; i < tabs.length; i++) {
            AppRun.click(main, tabs[i]);
            settle();
            shot(main, names[i]);
        }
        try (PrintWriter w = new PrintWriter(new File(dir, "screens.txt"), "UTF-8")) {
            w.print(list);
        }
        console.println("RunApp: " + count + " screens in " + dir.getAbsolutePath());
    }

    /** Lets the app's requests, images and layout come in. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        AppRun.waitFor(() -> System.currentTimeMillis() > end, 20000);
    }

    /** Prints the screen and writes its window (and a dialog over it, which is its own window) as PNGs. */
    private void shot(Activity a, String name) throws IOException {
        String file = String.format("%02d-%s.png", ++count, name);
        write(a.getWindow().getDecorView(), file);
        String line = file + "  " + a.getClass().getSimpleName();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getOwnerActivity() == a) {
            String dialogFile = file.replace(".png", "-dialog.png");
            write(d.getWindow().getDecorView(), dialogFile);
            line += " + " + d.getClass().getSimpleName() + " (" + dialogFile + ")";
        }
        console.println("RunApp: screen " + line);
        list.append(line).append('\n');
    }

    private void write(View v, String file) throws IOException {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (OutputStream out = new FileOutputStream(new File(dir, file))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
