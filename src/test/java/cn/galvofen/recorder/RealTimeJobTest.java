package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtEditActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtRealTimeActivity;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.utils.MMKVHelp;

import com.pelredex.demo.network_api.beans.BaseResponse;
import com.pelredex.demo.network_api.errorhandler.ErrorMessage;
import com.pelredex.demo.network_api.observer.BaseObserver;

/** Job 6: real-time speech to text, refused without paid time, and working with a paid time card. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeJobTest {

    /** The microphone: the given 16 kHz mono PCM, then silence, 20 ms at a time at the pace of a real one. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        final byte[] pcm;
        volatile long pos;

        Mic(byte[] pcm) {
            this.pcm = pcm;
        }

        @Override
        public int readInShortArray(short[] d, int off, int size, boolean blocking) {
            int n = Math.min(size, 320);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            for (int i = 0; i < n; i++, pos += 2) {
                d[off + i] = pos + 1 < pcm.length ? (short) ((pcm[(int) pos] & 0xff) | (pcm[(int) pos + 1] << 8)) : 0;
            }
            return n;
        }
    }

    @Test
    public void withoutPaidTimeStartLeadsToVip() {
        SplashADActivity ad = AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        welcome.findViewById(R.id.viewpager_view_finish).performClick();
        MainActivity main = AppRun.next(welcome, MainActivity.class, 20000);
        AppRun.waitFor(() -> MMKVHelp.INSTANCE.getUserDurationEntity() != null, 20000);
        AppRun.click(main, R.id.one_tab);
        AppRun.click(main, R.id.home_tv_recode2txt);
        Recode2TxtRealTimeActivity rt = AppRun.next(main, Recode2TxtRealTimeActivity.class, 20000);

        AppRun.click(rt, R.id.recode_start);
        AppRun.next(rt, VipActivity.class, 20000);
        assertTrue(rt.findViewById(R.id.tv_record_to_text_hint).isShown());
    }

    @Test
    public void paidTimeTurnsSpeechIntoSavedText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicService music = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), music.onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        Mic mic = new Mic(speech("the weather is nice today. please call me tomorrow."));
        ShadowAudioRecord.setSource(mic);
        shadowOf(app).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);

        // A one-hour time card ordered through the app's own order call; only test code marks it paid.
        Map<String, Object> order = new HashMap<>();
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
        AppRun.start(SplashActivity.class, null); // the next start reads the time
        AppRun.waitFor(() -> MMKVHelp.INSTANCE.getUserDurationEntity().getAvailable() == 3600, 20000);

        Recode2TxtRealTimeActivity rt = AppRun.start(Recode2TxtRealTimeActivity.class,
                new Intent(app, Recode2TxtRealTimeActivity.class));
        View root = rt.getWindow().getDecorView();
        AppRun.click(rt, R.id.voice_type_tv);
        RecyclerView languages = AppRun.find(root, R.id.rlv_list);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("识别语言/英语", ((TextView) rt.findViewById(R.id.voice_type_tv)).getText().toString());

        AppRun.click(rt, R.id.recode_start);
        EditText text = rt.findViewById(R.id.input_edit_text);
        AppRun.waitFor(() -> text.getText().toString().contains("weather"), 90000);
        AppRun.click(rt, R.id.rl_tag_root);
        assertEquals("1", ((TextView) rt.findViewById(R.id.tv_tag_count)).getText().toString());
        AppRun.click(rt, R.id.recode_start); // pause: the edit bar shows
        assertTrue(rt.findViewById(R.id.rl_record_edit_bottom).isShown());
        assertTrue(MMKVHelp.INSTANCE.getUserDurationEntity().getAvailable() < 3600);

        // The edit comes back into the text.
        AppRun.click(rt, R.id.tool_edit);
        Recode2TxtEditActivity edit = AppRun.next(rt, Recode2TxtEditActivity.class, 20000);
        EditText item = AppRun.find(edit.getWindow().getDecorView(), R.id.et_item_content);
        item.append(" edited");
        AppRun.click(edit, R.id.top_right_btn);
        shadowOf(rt).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(text.getText().toString().matches(".*weather.* edited"));

        // Save: the PCM becomes a WAV and the row with the transcript opens in AudioFile2TxtActivity.
        RecodeFile row = RecodeFileUtil.getInstance().query(1).get(0);
        File wav = new File(row.getPath(), row.getDisplayName());
        ShadowMediaMetadataRetriever.addMetadata(wav.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "9000");
        AppRun.click(rt, R.id.top_right_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dig_saveBtn).performClick();
        AudioFile2TxtActivity shown = AppRun.next(rt, AudioFile2TxtActivity.class, 20000);
        assertEquals(44 + mic.pos, wav.length()); // all that was heard, and only that
        EditText saved = AppRun.find(shown.getWindow().getDecorView(), R.id.et_item_content);
        assertTrue(saved.getText().toString().contains("weather"));
        assertTrue(RecodeFileUtil.getInstance().findRecodeFileById(row.getId()).getContent().contains("weather"));
    }

    /** Speech made with espeak-ng, as 16 kHz mono 16-bit PCM. */
    private static byte[] speech(String words) throws Exception {
        File dir = Files.createTempDirectory("speech").toFile();
        File wav = new File(dir, "raw.wav"), pcm = new File(dir, "speech.pcm");
        run("espeak-ng", "-v", "en-us+klatt", "-s", "120", "-w", wav.getPath(), words);
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", pcm.getPath());
        return Files.readAllBytes(pcm.toPath());
    }

    private static void run(String... command) throws Exception {
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
