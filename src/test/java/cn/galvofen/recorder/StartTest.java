/*
 * Runs the start-up paths in Robolectric. A first start agrees, walks the guide and VIP offer to
 * MainActivity, and a second start then skips the popup. Declining shows a notice that either
 * quits or agrees. A WAV opened from outside is copied and listed. MainActivity's tabs, its record
 * button and a double back to exit are checked. Tests that need the home screen go through
 * startedMain, which writes the preferences a first start leaves and then starts SplashActivity,
 * optionally with an incoming intent. shown looks fragments up in the support fragment manager to
 * tell which tab is visible.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.recoder.RecodeActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.fragment.home.AudioPersonFragment;
import cn.galvofen.recorder.fragment.home.HomeFragment;
import cn.galvofen.recorder.fragment.home.SettingFragment;
import cn.galvofen.recorder.fragment.home.ToolsFragment;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.widgets.Dialog.NoticeDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void agreeingStartsTheAppAndASecondStartSkipsThePopup() {
        SplashActivity splash = AppRun.launchAndAgree();
        SplashADActivity ad = AppRun.next(splash, SplashADActivity.class, 20000);
        assertTrue(SharedPreferencesHelper.getBoolean("agreement"));
        // Agreeing stores a device id and a config holding the login state before the ad screen is
        // reached.
        assertFalse(SharedPreferencesHelper.getString("oaid").isEmpty());
        assertTrue(SharedPreferencesHelper.getString("recorder_config").contains("isLogin"));
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        for (int i = 0; i < 3; i++) {
            // Three taps on the next button pass the guide pages and reach the VIP offer.
            AppRun.click(welcome, R.id.viewpager_view_btn);
        }
        RecyclerView plans = welcome.findViewById(R.id.activity_vip_recyclerview);
        // Finish is pressed only after the plan list has items.
        AppRun.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0, 20000);
        AppRun.click(welcome, R.id.viewpager_view_finish);
        AppRun.next(welcome, MainActivity.class, 20000);

        splash = AppRun.start(SplashActivity.class, null);
        // The agreement is stored now, so the second start has no confirm button anywhere in its
        // window.
        assertNull(AppRun.find(splash.getWindow().getDecorView(), R.id.tv_confirm));
        AppRun.next(AppRun.next(splash, SplashADActivity.class, 20000), MainActivity.class, 20000);
    }

    @Test
    public void decliningShowsTheNoticeWhichQuitsOrAgrees() {
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        AppRun.click(splash, R.id.tv_cancel);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Cancel opens the notice dialog instead of quitting at once.
        assertTrue(notice instanceof NoticeDetailDialog && notice.isShowing());
        notice.findViewById(R.id.tv_no_tip).performClick();
        assertTrue(splash.isFinishing());
        // Quitting from the notice leaves the agreement unset, so the next start shows the popup
        // again.
        assertFalse(SharedPreferencesHelper.getBoolean("agreement"));

        splash = AppRun.start(SplashActivity.class, null);
        AppRun.click(splash, R.id.tv_cancel);
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_know);
        // The notice's other button agrees as well, and the flow goes on to the ad screen.
        assertEquals("同意并继续", agree.getText().toString());
        agree.performClick();
        assertTrue(SharedPreferencesHelper.getBoolean("agreement"));
        AppRun.next(splash, SplashADActivity.class, 20000);
    }

    @Test
    public void openingAnAudioFileWithTheAppImportsIt() throws Exception {
        File wav = new File(Files.createTempDirectory("open").toFile(), "meeting.wav");
        // ffmpeg's lavfi source writes a one-second sine at 16 kHz mono; a nonzero exit code fails
        // the test here.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-loglevel", "error", "-f", "lavfi", "-i", "sine=duration=1",
                "-ar", "16000", "-ac", "1", wav.getPath()).inheritIO().start().waitFor());
        // A file URI with an audio MIME type, as another app would send to open the file with this
        // one.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(wav), "audio/wav");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // as on a phone: the copy goes to the app's files
        MainActivity main = startedMain(view);
        assertEquals(3, RecodeFileUtil.getInstance().getCount()); // after the two demo recordings
        // The copy under temp keeps the file's name and has the same byte length.
        assertEquals(wav.length(), new File(main.getExternalFilesDir(null), "temp/meeting.wav").length());
        AppRun.click(main, R.id.files_tab);
        // The files list fills asynchronously, so the test waits for a view showing the file name.
        AppRun.waitFor(() -> AppRun.find(main.getWindow().getDecorView(), "meeting.wav") != null, 20000);
        assertTrue(shown(main, AudioPersonFragment.class));
    }

    @Test
    public void tabsSwitchTheMiddleOneRecordsAndBackTwiceLeaves() {
        MainActivity main = startedMain(null);
        assertTrue(shown(main, HomeFragment.class));
        AppRun.click(main, R.id.files_tab);
        assertTrue(shown(main, AudioPersonFragment.class) && !shown(main, HomeFragment.class));
        AppRun.click(main, R.id.tools_tab);
        assertTrue(shown(main, ToolsFragment.class));
        AppRun.click(main, R.id.settings_tab);
        assertTrue(shown(main, SettingFragment.class));
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("游客:" + SharedPreferencesHelper.getInt("uid"), name.getText().toString());

        for (int i = 0; i < 2; i++) { // the recorder opens on every tap; the shown tab stays
            AppRun.click(main, R.id.middle_tab);
            // getNextStartedActivity removes the start it returns, so each pass checks the start
            // caused by its own tap.
            assertEquals(RecodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.settings_tab, ((RadioGroup) main.findViewById(R.id.tabs_rg)).getCheckedRadioButtonId());
            assertTrue(shown(main, SettingFragment.class));
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // Idling the main looper lets the first back's hint appear before it is looked for.
        ShadowLooper.idleMainLooper();
        assertNotNull(AppRun.find(main.getWindow().getDecorView(), "再按一次退出程序"));
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // turns the app's System.exit into an exception
            // Every permission check other than exit passes, so only System.exit is blocked while
            // this manager is set.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second back calls System.exit(0); the manager turns it into the
            // SecurityException caught below.
            main.dispatchKeyEvent(back);
            fail("the second back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored even when the assertion fails, so later tests in the same JVM can exit
            // normally.
            System.setSecurityManager(before);
        }
        // The activity is finishing as well, not only asking the process to exit.
        assertTrue(main.isFinishing());
    }

    /** Starts the launcher screen with the state a first start leaves (agreed, guide seen) and follows it to MainActivity. */
    private static MainActivity startedMain(Intent intent) {
        // With agreement and the guide flag set, SplashActivity goes to the ad screen and then
        // straight to MainActivity.
        SharedPreferencesHelper.put("agreement", true);
        SharedPreferencesHelper.put("isShowGuidePage", 1);
        SplashActivity splash = AppRun.start(SplashActivity.class, intent);
        return AppRun.next(AppRun.next(splash, SplashADActivity.class, 20000), MainActivity.class, 20000);
    }

    /**
     * Reports the visibility of the first fragment of the given class. It returns false when none
     * has been added, so a tab never opened counts as hidden.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
