/*
 * Robolectric tests of the recorder: a fed 440 Hz tone is recorded over several takes, saved as a
 * WAV whose bytes are checked one by one, and later played; and a take left as PCM after the app
 * died is either deleted or restored as WAV when the app starts again. Robolectric only records
 * startService calls, so runService delivers them to a single NotificationServiceService that the
 * test creates and keeps. The Mic counts the bytes it gives, and that count fixes the expected
 * file length (a 44-byte header plus the count) and the duration at 32 bytes per millisecond.
 * External tools, ffprobe included, confirm the duration independently of the app.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.recoder.RecodeActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.service.NotificationServiceService;

/** Record fed audio and save it as WAV; restore or delete a recording left as PCM. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobTest {

    /** The microphone: a 440 Hz tone, 16 kHz mono 16-bit, given at the pace of a real one; counts the bytes given. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * given is the byte offset of the tone so far, so successive reads continue one waveform;
         * reading is true only while a read is running. Both are shared with the test thread.
         */
        volatile long given;
        volatile boolean reading;

        static byte at(long pos) {
            // Sample index is pos / 2 at 16000 samples a second with amplitude 8000. Even
            // positions return the low byte and odd ones the high byte, so the bytes are
            // little-endian; at pos 0 and 1 the sample is 0 and both bytes are 0.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * (pos / 2) / 16000.0));
            return (byte) (pos % 2 == 0 ? s : s >> 8);
        }

        @Override
        public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
            reading = true;
            try {
                // 32000 bytes make a second, so the sleep matches the data: 3200 bytes wait 100
                // ms.
                Thread.sleep(size * 1000L / 32000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            for (int i = 0; i < size; i++) {
                b[off + i] = at(given + i);
            }
            given += size;
            reading = false;
            return size;
        }
    }

    /**
     * Fields shared by the helpers: the microphone fed to every AudioRecord, the notification
     * service once started, and the home screen, which interrupted() replaces when the app
     * restarts.
     */
    private final Mic mic = new Mic();
    private ServiceController<NotificationServiceService> service;
    private MainActivity main;

    @Before
    public void feed() {
        // A new process has none of the sticky events earlier tests in this JVM left behind.
        EventBus.getDefault().removeAllStickyEvents();
        // The microphone and the two permissions are set before each test, because the recorder
        // reads both.
        ShadowAudioRecord.setSource(mic);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void recordPauseContinueAndSaveAsWav() throws Exception {
        SplashADActivity ad = AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        welcome.findViewById(R.id.viewpager_view_finish).performClick();
        main = AppRun.next(welcome, MainActivity.class, 20000);
        AppRun.click(main, R.id.middle_tab);
        RecodeActivity rec = AppRun.next(main, RecodeActivity.class, 20000);

        // given is cumulative, so each call waits for about one more second: 32000, 64000 and
        // 96000 bytes give three takes of roughly a second each.
        record(rec, 32000);
        record(rec, 64000);
        record(rec, 96000); // a second continue records on too

        // Back and discard ask first; staying keeps the take.
        rec.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer("本次录音尚未保存，确定要退出？", R.id.cancel);
        AppRun.click(rec, R.id.fragment_recorder_delete);
        answer("当前录音尚未保存，确定放弃？", R.id.cancel);
        assertFalse(rec.isFinishing());

        // The guest session from the start counts as logged in (config isLogin), so saving goes on.
        assertTrue(UserModeConfig.getInstance().isLogin());
        AppRun.click(rec, R.id.fragment_recorder_save);
        // Saving starts the service, and only after runService has delivered that call is the row
        // written.
        runService();
        RecodeFile row = RecodeFileUtil.getInstance().query(1).get(0);
        File wav = new File(row.getPath(), row.getDisplayName());
        byte[] bytes = Files.readAllBytes(wav.toPath());
        // Every given byte follows the 44-byte header, and each must equal the tone at its offset,
        // so no data is lost or added across pauses.
        assertEquals(44 + mic.given, bytes.length);
        for (int i = 44; i < bytes.length; i++) {
            assertEquals(Mic.at(i - 44), bytes[i]);
        }
        // 32 bytes per millisecond: 96000 bytes give 3000 ms, and ffprobe's seconds, multiplied by
        // 1000, must round to the same value.
        long ms = Math.round(mic.given / 32.0);
        assertEquals(ms, Math.round(1000 * Double.parseDouble(ffprobeDuration(wav))));
        // The platform's media reader, which Robolectric lacks, answers as ffprobe did.
        ShadowMediaMetadataRetriever.addMetadata(wav.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dig_edit_filename)).setText("会议.一");
        name.findViewById(R.id.dig_saveBtn).performClick();
        AppRun.waitFor(rec::isFinishing, 5000);

        row = RecodeFileUtil.getInstance().findRecodeFileById(row.getId());
        assertEquals("会议一.wav", row.getDisplayName());
        assertEquals(".wav", row.getFormat());
        // After the save the PCM file with the same base name is gone.
        assertFalse(new File(row.getPath(), wav.getName().replace(".wav", ".pcm")).exists());
        AppRun.click(main, R.id.files_tab);
        // Minutes and seconds of ms: 3000 ms shows as "00:00:03".
        String shown = String.format("00:%02d:%02d", ms / 60000, ms / 1000 % 60);
        AppRun.waitFor(() -> rowText(main, "会议一.wav", shown), 10000);

        // The first recording of a new install comes after the two demo recordings and opens to play itself.
        assertEquals(3L, (long) row.getId());
        AppRun.bindPlayer();
        View item = AppRun.find(main.getWindow().getDecorView(), "会议一.wav");
        // Walks up from the matched text to the row's own clickable layout.
        while (item.getId() != R.id.normal_item_ll) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppRun.next(main, AudioFile2TxtActivity.class, 20000);
        Intent[] play = new Intent[1];
        // Waits for the next started service to be MusicService; its file_path must be the saved
        // WAV, of the same length as checked above.
        AppRun.waitFor(() -> (play[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && play[0].getComponent().getClassName().equals(MusicService.class.getName()), 10000);
        assertEquals(bytes.length, new File(play[0].getStringExtra("file_path")).length());
    }

    @Test
    public void interruptedRecordingIsDeletedOrRestored() throws Exception {
        AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);
        main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The first left-behind take is discarded, and its row must be gone.
        RecodeFile dropped = interrupted();
        answerPopup("不用恢复");
        assertNull(RecodeFileUtil.getInstance().findRecodeFileById(dropped.getId()));

        RecodeFile left = interrupted();
        File pcm = new File(left.getPath(), left.getName());
        // given was reset before this take, so the PCM file holds exactly what the microphone
        // gave.
        assertEquals(mic.given, pcm.length());
        // About 16000 bytes give a value near 500 ms.
        long ms = Math.round(pcm.length() / 32.0);
        // The platform's media reader, which Robolectric lacks, is to read the restored file's length; checked below.
        ShadowMediaMetadataRetriever.addMetadata(left.getPath() + "/" + left.getDisplayName(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        answerPopup("恢复至文档页");
        // Restoring runs in the background, so the test waits until the row's format turns into
        // ".wav".
        AppRun.waitFor(() -> ".wav".equals(RecodeFileUtil.getInstance().findRecodeFileById(left.getId()).getFormat()), 10000);
        RecodeFile row = RecodeFileUtil.getInstance().findRecodeFileById(left.getId());
        assertEquals(".wav", row.getFormat());
        File wav = new File(row.getPath(), row.getName());
        // The restored WAV keeps the PCM file's base name and is its data plus a 44-byte header.
        assertEquals(pcm.getName().replace(".pcm", ".wav"), wav.getName());
        assertEquals(44 + pcm.length(), wav.length());
        assertEquals(ms, Math.round(1000 * Double.parseDouble(ffprobeDuration(wav))));
        assertEquals(ms, (long) row.getNumbDuration());
        AppRun.click(main, R.id.files_tab);
        // The list shows only whole seconds, so a take near 500 ms shows "00:00:00".
        AppRun.waitFor(() -> rowText(main, wav.getName(), String.format("00:00:%02d", ms / 1000)), 10000);
    }

    /** Records in the recorder screen until the microphone has given {@code until} bytes, then pauses. */
    private void record(RecodeActivity rec, long until) {
        AppRun.click(rec, R.id.fragment_recorder_start);
        runService();
        // The status label names the next action: while recording it reads 暂停, and after the pause
        // 继续.
        assertEquals("暂停", ((TextView) rec.findViewById(R.id.recode_status_tv)).getText().toString());
        AppRun.waitFor(() -> mic.given >= until, 20000);
        AppRun.click(rec, R.id.fragment_recorder_start);
        runService();
        assertEquals("继续", ((TextView) rec.findViewById(R.id.recode_status_tv)).getText().toString());
        // The test waits at least 500 ms and until no read is running, so the last buffer is
        // written before anything is asked of the file.
        long end = System.currentTimeMillis() + 500;
        AppRun.waitFor(() -> !mic.reading && System.currentTimeMillis() > end, 5000);
    }

    /** A take from Home's record shortcut left behind as PCM (the app died while recording), then the app started again. */
    private RecodeFile interrupted() {
        AppRun.click(main, R.id.tool_home_record);
        RecodeActivity rec = AppRun.next(main, RecodeActivity.class, 20000);
        // given is reset so the PCM length of this take can be checked against it.
        mic.given = 0;
        record(rec, 16000);
        RecodeFile row = RecodeFileUtil.getInstance().query(1).get(0);
        assertEquals("pcm", row.getFormat());
        // Starting MainActivity again, with the take still in PCM, brings up the recovery popup.
        main = AppRun.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return row;
    }

    /** Does with the app's startService calls what Android does (Robolectric only records them). */
    private void runService() {
        // Drains every recorded startService intent. The service is created once, on the first
        // intent, and then reused, so later commands reach the same recorder; each is delivered
        // with flags 0 and start id 1.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(NotificationServiceService.class).create();
            }
            service.withIntent(i).startCommand(0, 1);
        }
    }

    private static void answer(String question, int button) {
        // The latest dialog must show the given question in R.id.describe and close after the
        // button is clicked.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(question, ((TextView) d.findViewById(R.id.describe)).getText().toString());
        d.findViewById(button).performClick();
        assertFalse(d.isShowing());
    }

    private void answerPopup(String button) {
        View root = main.getWindow().getDecorView();
        // The popup must be present before its button, found by its text, is clicked.
        assertNotNull(AppRun.find(root, "检测到你异常退出！有一份未保存的录音文件，是否恢复？"));
        AppRun.find(root, button).performClick();
        AppRun.waitFor(() -> true, 100);
    }

    private static boolean rowText(Activity a, String title, String duration) {
        // Finds the title's view, then climbs to the nearest ancestor holding the duration text.
        // Returns false while the title is not yet shown, so callers can wait on it.
        View t = AppRun.find(a.getWindow().getDecorView(), title);
        if (t == null) {
            return false;
        }
        View item = (View) t.getParent();
        while (item.findViewById(R.id.person_list_item_str) == null) {
            item = (View) item.getParent();
        }
        return ((TextView) item.findViewById(R.id.person_list_item_str)).getText().toString().contains(duration);
    }

    private static String ffprobeDuration(File f) throws Exception {
        // Prints the container duration in seconds as a decimal number with no labels; standard
        // error is merged so a failure shows its message.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", f.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
