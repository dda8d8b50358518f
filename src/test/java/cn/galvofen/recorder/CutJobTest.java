package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.CutAudioActivity;
import cn.galvofen.recorder.activity.tools.CutAudioListActivity;
import cn.galvofen.recorder.activity.tools.ImportFileListActivity;
import cn.galvofen.recorder.activity.tools.VipUnlockByAdDigAct;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.utils.MusicEngine;
import cn.galvofen.recorder.widgets.DoubleSeekBar;

/** A 10 s WAV is cut from Tools (keep 3–7 s) and, past the VIP gate of Home's cut list, cut out (delete 3–7 s). */
@RunWith(RobolectricTestRunner.class)
public class CutJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
    private MusicService music;

    @Test
    public void wavIsKeptAndCutOutIntoNewRowsBehindTheGate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File wav = new File(Environment.getExternalStorageDirectory(), "Download/tone.wav");
        wav.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=duration=10", "-ar", "16000", "-ac", "1", wav.getPath()).inheritIO().start().waitFor());
        // The player service, which Robolectric does not start, is bound by hand; it plays anything as 10 s long.
        MusicEngine.getInstance().unInitMusic(app); // a binding left by an earlier test in this JVM
        music = AppRun.bindPlayer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));

        WelcomePage welcome = AppRun.next(AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000),
                WelcomePage.class, 20000);
        welcome.findViewById(R.id.viewpager_view_finish).performClick();
        MainActivity main = AppRun.next(welcome, MainActivity.class, 20000);

        // Tools' cut: pick the file, which is added as a row and opened for cutting (no gate on this way).
        AppRun.click(main, R.id.files_tab); // the Files list is made now and refreshed after each save
        AppRun.click(main, R.id.tools_tab);
        AppRun.click(main, R.id.tool_audio_cut_tv);
        ImportFileListActivity pick = AppRun.next(main, ImportFileListActivity.class, 20000);
        AppRun.waitFor(() -> !pick.getMFileData().isEmpty(), 20000);
        ((EditText) pick.findViewById(R.id.et_input)).setText("tone");
        RecyclerView found = pick.findViewById(R.id.rlv_search_list);
        AppRun.waitFor(() -> found.getChildCount() == 1, 5000);
        found.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        CutAudioActivity cut = AppRun.next(main, CutAudioActivity.class, 20000);
        load(cut);
        assertTrue(((TextView) cut.findViewById(R.id.time_total)).getText().toString().endsWith(":10"));
        AppRun.click(cut, R.id.audio_play);
        View play = cut.findViewById(R.id.audio_play);
        assertEquals(R.mipmap.recode_pause_recode_online, shadowOf(play.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS); // played to the end; play plays it again
        assertEquals(R.mipmap.recode_continue_recode_online, shadowOf(play.getBackground()).getCreatedFromResId());
        AppRun.click(cut, R.id.audio_play);
        assertEquals(R.mipmap.recode_pause_recode_online, shadowOf(play.getBackground()).getCreatedFromResId());
        AppRun.click(cut, R.id.audio_play);
        select(cut);
        cut.findViewById(R.id.save_select).performClick();
        save("cut_save_", 4000, "保留");
        AppRun.waitFor(cut::isFinishing, 5000);

        // Home's cut list: a guest without VIP is sent to the ad unlock; once paid (test-only), the file opens.
        AppRun.click(main, R.id.one_tab);
        AppRun.click(main, R.id.tool_audio_cut_tv);
        CutAudioListActivity list = AppRun.next(main, CutAudioListActivity.class, 20000);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> rows.getChildCount() == 4, 5000); // with the two demo recordings
        View toneRow = row(rows, "tone.wav");
        toneRow.performClick();
        // Leaving the VIP page unpaid and closing the unlock page does not open the cut.
        VipUnlockByAdDigAct unlock = AppRun.next(list, VipUnlockByAdDigAct.class, 20000);
        AppRun.click(unlock, R.id.vip_create);
        assertEquals(VipActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(unlock, R.id.share_task_cancel_ivbtn);
        shadowOf(list).receiveResult(unlock.getIntent(), shadowOf(unlock).getResultCode(), null);
        assertNull(shadowOf(list).getNextStartedActivity());
        TestPayments.payVip(UserModeConfig.getInstance().getId());
        AppRun.next(AppRun.start(SplashActivity.class, null), SplashADActivity.class, 20000);
        AppRun.waitFor(() -> UserModeConfig.getInstance().isVipIsValid(), 20000);
        while (shadowOf(app).getNextStartedService() != null) { // only the next screen's file is served
        }
        toneRow.performClick();
        cut = AppRun.next(list, CutAudioActivity.class, 20000);
        load(cut);
        select(cut);
        // A keep that is not saved leaves no file behind.
        cut.findViewById(R.id.save_select).performClick();
        save("cut_save_", 4000, null);
        assertEquals(0, dir.list((d, n) -> n.startsWith("cut_save_")).length);
        cut.findViewById(R.id.delete_select).performClick();
        save("concatAudio_", 6000, "删除");
        AppRun.waitFor(cut::isFinishing, 5000);
        assertEquals(0, dir.list((d, n) -> n.startsWith("left_cut_") || n.startsWith("right_cut_") || n.startsWith("concatAudio_")).length);

        List<RecodeFile> all = RecodeFileUtil.getInstance().queryAll();
        assertEquals(5, all.size());
        assertEquals(4.0, seconds(file(all, "保留.mp3")), 0.15);
        assertEquals(6.0, seconds(file(all, "删除.mp3")), 0.15);
        AppRun.click(main, R.id.files_tab);
        AppRun.waitFor(() -> AppRun.find(main.getWindow().getDecorView(), "保留.mp3") != null
                && AppRun.find(main.getWindow().getDecorView(), "删除.mp3") != null, 10000);

        // A demo recording, which the app holds from its first start, is not cut.
        row(rows, "演示音频").performClick();
        cut = AppRun.next(list, CutAudioActivity.class, 20000);
        AppRun.click(cut, R.id.save_select);
        assertEquals("演示音频不支持裁剪", ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the file to be ready to play (a WAV is first turned into mp3) and serves the player's start. */
    private void load(CutAudioActivity cut) {
        Intent[] started = new Intent[1];
        AppRun.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(MusicService.class.getName()), 30000);
        Intent start = started[0];
        assertTrue(start.getStringExtra("file_path").endsWith(".mp3"));
        music.onStartCommand(start, 0, 1);
        AppRun.waitFor(() -> ((DoubleSeekBar) cut.findViewById(R.id.doubleSeekBar)).getMaxValue() == 10000, 5000);
    }

    /** Drags the thumbs to 3.5 s and 7.5 s, which the screen takes as the whole seconds 3 to 7. */
    private static void select(CutAudioActivity cut) {
        DoubleSeekBar bar = cut.findViewById(R.id.doubleSeekBar);
        drag(bar, 0, 3500);
        drag(bar, 10000, 7500);
        assertTrue(((TextView) cut.findViewById(R.id.time_progress)).getText().toString().endsWith(":03"));
        assertTrue(((TextView) cut.findViewById(R.id.time_total)).getText().toString().endsWith(":07"));
    }

    private static void drag(DoubleSeekBar bar, long from, long to) {
        float r = bar.getHeight() / 4f, w = bar.getWidth() - 2 * r, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = r + w * (action == MotionEvent.ACTION_DOWN ? from : to) / bar.getMaxValue();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
    }

    /**
     * Waits for the cut's output, gives the platform's media reader (which Robolectric lacks) its length, then names
     * it in the save dialog, or cancels with a null name.
     */
    private void save(String prefix, long ms, String name) throws InterruptedException {
        File out = first(prefix);
        for (long end = System.currentTimeMillis() + 30000; out == null && System.currentTimeMillis() < end; out = first(prefix)) {
            Thread.sleep(20); // the main looper stays paused, so the screen has not read the output yet
        }
        ShadowMediaMetadataRetriever.addMetadata(out.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dig_edit_filename) != null, 30000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name == null) {
            dialog.findViewById(R.id.dig_cancelBtn).performClick();
        } else {
            ((EditText) dialog.findViewById(R.id.dig_edit_filename)).setText(name);
            dialog.findViewById(R.id.dig_saveBtn).performClick();
        }
        AppRun.waitFor(() -> !dialog.isShowing(), 5000);
    }

    private File first(String prefix) {
        File[] f = dir.listFiles((d, n) -> n.startsWith(prefix));
        return f == null || f.length == 0 ? null : f[0];
    }

    private static File file(List<RecodeFile> rows, String name) {
        for (RecodeFile r : rows) {
            if (name.equals(r.getDisplayName())) {
                return new File(r.getPath(), r.getName());
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static double seconds(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                f.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return Double.parseDouble(out);
    }

    private static View row(RecyclerView list, String text) {
        View v = AppRun.find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }
}
