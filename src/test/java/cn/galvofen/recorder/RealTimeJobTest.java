/*
 * Robolectric tests of real-time speech to text, fed through a fake microphone that plays PCM at
 * the pace of a real one. The first test follows a guest whose duration card holds 60 s, spends it
 * on a running clock, and is then sent to the VIP screen. The second buys a one-hour card through
 * the app's order call, has espeak-ng speech recognised over two takes with an edit in between,
 * and saves the recording as a WAV whose size and transcript are checked. The microphone's byte
 * count is shared between the recorder thread and the test, which resets it so it covers only the
 * takes that are kept.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtEditActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtRealTimeActivity;
import cn.galvofen.recorder.db.DurationCardUtil;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.utils.MMKVHelp;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.pelredex.demo.network_api.observer.BaseObserver;

/** Real-time speech to text: a guest's free minute, then refused; with a paid time card, over several takes. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeJobTest {

    /** The microphone: the given 16 kHz mono PCM, then silence, 20 ms at a time at the pace of a real one. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Both fields are written on the recording thread and read or reset by the test thread,
         * hence volatile. pos is the byte offset into pcm; heard counts every byte handed out,
         * including silence.
         */
        volatile byte[] pcm;
        volatile long pos, heard;

        Mic(byte[] pcm) {
            this.pcm = pcm;
        }

        /** What the person says next. */
        void say(byte[] next) {
            // The offset is reset before the new buffer is set, so the next read starts at the
            // beginning of next.
            pos = 0;
            pcm = next;
        }

        @Override
        public int readInShortArray(short[] d, int off, int size, boolean blocking) {
            // At most 320 samples per read: 16 kHz mono gives 320 samples in 20 ms, which matches
            // the sleep, so recognition runs in real time.
            int n = Math.min(size, 320);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            for (int i = 0; i < n; i++, pos += 2, heard += 2) {
                // Builds each 16-bit sample from two little-endian bytes: the low byte is masked
                // to stay unsigned and the high byte keeps its sign, so 0x34, 0x12 gives 0x1234.
                // Past the end of pcm the sample is 0, so the microphone keeps giving silence.
                d[off + i] = pos + 1 < pcm.length ? (short) ((pcm[(int) pos] & 0xff) | (pcm[(int) pos + 1] << 8)) : 0;
            }
            return n;
        }
    }

    @Test
    public void guestSpendsTheFreeMinuteThenMeetsVip() {
        // An empty buffer makes the microphone silent; only the clock is tested here.
        ShadowAudioRecord.setSource(new Mic(new byte[0]));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        SplashADActivity ad = AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        welcome.findViewById(R.id.viewpager_view_finish).performClick();
        MainActivity main = AppRun.next(welcome, MainActivity.class, 20000);
        // The test waits for the stored user duration before starting, since the screen reads it.
        AppRun.waitFor(() -> MMKVHelp.INSTANCE.getUserDurationEntity() != null, 20000);
        AppRun.click(main, R.id.one_tab);
        AppRun.click(main, R.id.home_tv_recode2txt);
        Recode2TxtRealTimeActivity rt = visible(AppRun.next(main, Recode2TxtRealTimeActivity.class, 20000));

        // The duration card of a new install holds 60 s, spent as the clock runs.
        assertEquals(60000L, (long) DurationCardUtil.getInstance().queryAll().getLongTime());
        AppRun.click(rt, R.id.recode_start);
        assertNull(shadowOf(rt).getNextStartedActivity());
        // After 5 ticks of a second, some but not all of the minute is spent, so the remainder
        // must be strictly between 50000 and 60000.
        seconds(5);
        long left = DurationCardUtil.getInstance().queryAll().getLongTime();
        assertTrue(String.valueOf(left), left > 50000 && left < 60000);
        // 60 more seconds exhaust the card; the screen then starts VipActivity, and a new start is
        // refused the same way.
        seconds(60);
        AppRun.next(rt, VipActivity.class, 20000);
        assertEquals(0L, (long) DurationCardUtil.getInstance().queryAll().getLongTime());
        AppRun.click(rt, R.id.recode_start);
        AppRun.next(rt, VipActivity.class, 20000);
    }

    @Test
    public void paidTimeTurnsSpeechIntoSavedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.bindPlayer();
        // The player reports 9000 ms for any source, as the metadata added for the saved WAV below
        // does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        Mic mic = new Mic(new byte[0]);
        ShadowAudioRecord.setSource(mic);
        shadowOf(app).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);

        // A one-hour time card ordered through the app's own order call; only test code marks it paid.
        Map<String, Object> order = new HashMap<>();
        // Price id "11" is the one-hour card also bought in MembershipJobTest; only TestPayments
        // marks the order paid.
        order.put("payPriceId", "11");
        order.put("payWayId", "2");
        String[] no = new String[1];
        PostApi.getInstance().createOrder(order, new BaseObserver<BaseResponse<OrderEntity, String>>() {
            @Override
            public void onSuccess(BaseResponse<OrderEntity, String> r) {
                no[0] = r.getData().getOrderNo();
            }

            @Override
            public void onError(ErrorMessage e) {
            }
        });
        AppRun.waitFor(() -> no[0] != null, 20000);
        TestPayments.pay(no[0]);
        // The stored time is read again on start, so a new SplashActivity brings in the 3600
        // seconds that are waited for next.
        AppRun.start(SplashActivity.class, null); // the next start reads the time
        AppRun.waitFor(() -> MMKVHelp.INSTANCE.getUserDurationEntity().getAvailable() == 3600, 20000);

        Recode2TxtRealTimeActivity rt = visible(AppRun.start(Recode2TxtRealTimeActivity.class,
                new Intent(app, Recode2TxtRealTimeActivity.class)));
        View root = rt.getWindow().getDecorView();
        AppRun.click(rt, R.id.voice_type_tv);
        RecyclerView languages = AppRun.find(root, R.id.rlv_list);
        // Position 1 in the language list is English, as the label check shows.
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("识别语言/英语", ((TextView) rt.findViewById(R.id.voice_type_tv)).getText().toString());

        long rows = RecodeFileUtil.getInstance().getCount();
        AppRun.click(rt, R.id.recode_start); // a first take with nothing said, discarded with its row
        // 32000 bytes is one second at 16 kHz, 16-bit mono, so the take lasts over a second before
        // it is stopped, deleted and confirmed.
        AppRun.waitFor(() -> mic.heard > 32000, 20000);
        AppRun.click(rt, R.id.recode_start);
        AppRun.click(rt, R.id.recode_txt_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The count restarts here, after the deleted take, so it covers only audio in the saved
        // file.
        mic.heard = 0;
        mic.say(speech("the weather is nice today."));
        AppRun.click(rt, R.id.recode_start);
        // Starting a take creates its row at once.
        assertEquals(rows + 1, RecodeFileUtil.getInstance().getCount());
        EditText text = rt.findViewById(R.id.input_edit_text);
        AppRun.waitFor(() -> text.getText().toString().contains("weather"), 90000);
        AppRun.click(rt, R.id.rl_tag_root);
        // Tapping the tag control once sets the tag count to "1".
        assertEquals("1", ((TextView) rt.findViewById(R.id.tv_tag_count)).getText().toString());
        // 65 one-second ticks go past the card's free minute, so the paid time must drop below
        // 3600.
        seconds(65); // past the free minute of the duration card, paid time is spent
        AppRun.click(rt, R.id.recode_start); // pause: the edit bar shows
        assertTrue(rt.findViewById(R.id.rl_record_edit_bottom).isShown());
        assertTrue(MMKVHelp.INSTANCE.getUserDurationEntity().getAvailable() < 3600);

        // The edit comes back into the text.
        AppRun.click(rt, R.id.tool_edit);
        Recode2TxtEditActivity edit = AppRun.next(rt, Recode2TxtEditActivity.class, 20000);
        EditText item = AppRun.find(edit.getWindow().getDecorView(), R.id.et_item_content);
        item.append(" edited");
        AppRun.click(edit, R.id.top_right_btn);
        // Robolectric does not deliver the edit screen's result on its own, so it is passed back
        // to the real-time screen by hand.
        shadowOf(rt).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(text.getText().toString().matches(".*weather.* edited"));

        // A second take after continue is recognised too, after the first.
        mic.say(speech("please call me tomorrow."));
        AppRun.click(rt, R.id.recode_start);
        AppRun.waitFor(() -> text.getText().toString().matches("(?s).*weather.* edited.*tomorrow.*"), 90000);
        AppRun.click(rt, R.id.recode_start);

        // Save: the PCM becomes a WAV and the row with the transcript opens in AudioFile2TxtActivity.
        RecodeFile row = RecodeFileUtil.getInstance().query(1).get(0);
        File wav = new File(row.getPath(), row.getDisplayName());
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        AppRun.click(rt, R.id.top_right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dig_saveBtn).performClick();
        AudioFile2TxtActivity shown = AppRun.next(rt, AudioFile2TxtActivity.class, 20000);
        // A 44-byte WAV header plus every byte heard since the reset, silence included.
        assertEquals(44 + mic.heard, wav.length()); // all that was heard, and only that
        EditText saved = AppRun.find(shown.getWindow().getDecorView(), R.id.et_item_content);
        assertTrue(saved.getText().toString().contains("weather"));
        // The saved content keeps both takes and the edit, in order.
        assertTrue(RecodeFileUtil.getInstance().findRecodeFileById(row.getId()).getContent().matches("(?s).*weather.* edited.*tomorrow.*"));
    }

    /** The screen's window as a phone shows it: Robolectric reports its windows gone, which keeps the screen's clock from ticking. */
    private static Recode2TxtRealTimeActivity visible(Recode2TxtRealTimeActivity rt) {
        // Without this, the screen sees its window as hidden and its clock does not tick.
        rt.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return rt;
    }

    /** Lets the clock run on, a second at a time as the screen's clock ticks. */
    private static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // One second per idle, so each timer the screen posts for a second runs once per loop.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Speech made with espeak-ng, as 16 kHz mono 16-bit PCM. */
    private static byte[] speech(String words) throws Exception {
        File dir = Files.createTempDirectory("speech").toFile();
        File wav = new File(dir, "raw.wav"), pcm = new File(dir, "speech.pcm");
        // The klatt voice at 120 words per minute is converted by ffmpeg into raw signed 16-bit
        // little-endian samples at 16 kHz mono, which the Mic reads.
        run("espeak-ng", "-v", "en-us+klatt", "-s", "120", "-w", wav.getPath(), words);
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        return Files.readAllBytes(pcm.toPath());
    }

    private static void run(String... command) throws Exception {
        // Output goes to the test's console; a non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
