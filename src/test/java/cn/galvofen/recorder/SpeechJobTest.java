/*
 * Drives the text-to-speech tool from the tools tab. It first checks the 800-character input cap
 * and that saving or playing without VIP only opens dialogs. It then grants VIP to the current
 * user and runs the launcher again so the app reloads that state, then plays and saves the text.
 * The saved row's name, content and duration are checked against the raw PCM the engine wrote, and
 * ffprobe reads the WAV's format. startedMain is package-visible, so other tests can use it to
 * reach MainActivity after a first start.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import backend.TestPayments;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.tools.AIActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

/** A text is spoken and saved as a WAV row; a user without VIP (ads on) is refused. */
@RunWith(RobolectricTestRunner.class)
public class SpeechJobTest {
    private static final String TEXT = "今天天气很好，我们一起去公园散步。";

    @Test
    public void textIsSpokenAndSavedAsWavRowForVipOnly() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Raw speech the engine writes. The save step waits on its length and derives the duration
        // from it.
        File pcm = new File(dir, "ifly.pcm");
        MainActivity main = startedMain();
        AppRun.click(main, R.id.tools_tab);
        AppRun.click(main, R.id.tool_ai_tv);
        AIActivity ai = AppRun.next(main, AIActivity.class, 20000);

        EditText edit = ai.findViewById(R.id.ai_edit_text);
        // Sixty copies of the 17-character TEXT give 1020 characters; the field keeps 800 and its
        // counter reads 800/800.
        edit.setText(TEXT.repeat(60));
        assertEquals(800, edit.length());
        assertEquals("800/800", ((TextView) ai.findViewById(R.id.input_tips)).getText().toString());
        edit.setText(TEXT);

        // A guest without VIP, with ads on, is offered VIP instead.
        AppRun.click(ai, R.id.ai_save_iv);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals("VIP专属特权", ((TextView) vip.findViewById(R.id.title)).getText().toString());
        vip.dismiss();
        AppRun.click(ai, R.id.ai_play_iv);
        // Play opens a dialog other than the one just dismissed, and it is showing.
        assertTrue(ShadowDialog.getLatestDialog() != vip && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // VIP is granted for the current user id outside the app. Starting the launcher again
        // makes the app fetch its config, and the wait ends once that config reports VIP.
        TestPayments.payVip(UserModeConfig.getInstance().getId());
        AppRun.next(AppRun.start(SplashActivity.class, null), SplashADActivity.class, 20000);
        AppRun.waitFor(() -> UserModeConfig.getInstance().isVipIsValid(), 20000);

        RecyclerView voices = ai.findViewById(R.id.recycler_view_ai);
        // The second voice item; its voice name prefixes the default file name checked after
        // saving.
        voices.getChildAt(1).findViewById(R.id.item_voice_type_pic).performClick();
        ((SeekBar) ai.findViewById(R.id.ai_seekbar_speed)).setProgress(30);
        assertEquals("较慢", ((TextView) ai.findViewById(R.id.ai_seekbar_speed_status)).getText().toString());
        ((SeekBar) ai.findViewById(R.id.ai_seekbar_pitch)).setProgress(70);
        AppRun.click(ai, R.id.ai_play_iv);
        // The wait ends once any BackgroundColorSpan is on the text, which the play path adds
        // while speaking.
        AppRun.waitFor(() -> edit.getText().getSpans(0, edit.length(), BackgroundColorSpan.class).length > 0, 30000);
        // Deleting the PCM left by playback makes its length 0 again, so the loop after saving
        // only sees the new speech.
        assertTrue(pcm.delete());

        AppRun.click(ai, R.id.ai_save_iv);
        // The speech is written while the main looper waits; the platform's media reader, which Robolectric lacks,
        // is then told its length.
        for (long end = System.currentTimeMillis() + 30000; pcm.length() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        // An extra pause after the first bytes appear, before the length is taken.
        Thread.sleep(300);
        // 16 kHz mono 16-bit PCM is 32,000 bytes a second, so 32 bytes per millisecond; for
        // example, 64,000 bytes give 2000 ms.
        long ms = pcm.length() / 32;
        assertTrue(ms > 1000);
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "ifly.wav").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        // The naming dialog is recognized by its filename field, because another dialog may be the
        // latest one first.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dig_edit_filename) != null, 30000);
        Dialog name = ShadowDialog.getLatestDialog();
        EditText field = name.findViewById(R.id.dig_edit_filename);
        assertTrue(field.getText().toString().startsWith("亲切男声AI配音_"));
        field.setText("早安");
        name.findViewById(R.id.dig_saveBtn).performClick();
        // Pressing save ends with the tool screen finishing, after which the row is read.
        AppRun.waitFor(ai::isFinishing, 5000);

        RecodeFile row = RecodeFileUtil.getInstance().queryAll().get(0);
        assertEquals("早安.wav", row.getDisplayName());
        assertEquals(TEXT, row.getContent());
        assertEquals(ms, row.getNumbDuration());
        File wav = new File(row.getPath(), row.getName());
        // The WAV is a 44-byte header followed by the PCM bytes unchanged.
        assertEquals(44 + pcm.length(), wav.length());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,sample_rate,channels",
                "-of", "csv=p=0", wav.getPath()).start();
        // ffprobe must be on the PATH. With csv and p=0 it prints codec, sample rate and channel
        // count on one line.
        assertEquals("pcm_s16le,16000,1", new String(probe.getInputStream().readAllBytes()).trim());
    }

    /** The launcher screen with the state a first start leaves (agreed, guide seen), followed to MainActivity. */
    static MainActivity startedMain() {
        // With these two preferences the splash skips the agreement popup and the guide.
        SharedPreferencesHelper.put("agreement", true);
        SharedPreferencesHelper.put("isShowGuidePage", 1);
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        return AppRun.next(AppRun.next(splash, SplashADActivity.class, 20000), MainActivity.class, 20000);
    }
}
