/*
 * Drives the transcription page end to end under Robolectric. One test makes real speech with
 * espeak-ng and ffmpeg, takes a new guest through the splash and welcome pages, and checks the
 * single free transcription, the VIP gate after it and transcription once paid. The other opens
 * the page on a tone with a ready transcript and works every control. Each test binds the app's
 * MusicService in setup and unbinds it in teardown. Because Robolectric does not deliver
 * started-service commands, playerReady forwards them to that service until the seek bar shows the
 * file's length, which row registers with the shadow player.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.center.VipTipDigAct;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.activity.tools.Recode2TxtEditActivity;
import cn.galvofen.recorder.activity.tools.TranslateActivity;
import cn.galvofen.recorder.activity.tools.VipUnlockByAdDigAct;
import cn.galvofen.recorder.adapter.AudioFile2TextAdapter;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.entity.RecodeFileTimeEntity;
import cn.galvofen.recorder.entity.TagTimeHistory;
import cn.galvofen.recorder.service.MusicService;
import cn.galvofen.recorder.utils.MusicEngine;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;
import cn.galvofen.recorder.widgets.Dialog.DialogBottomUpload;

/** A file transcribed from the Files list, and working with a transcript. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileToTextJobTest.SpeedPlayer.class, qualifiers = "h1600dp")
public class FileToTextJobTest {
    /** MediaPlayer as Robolectric plays it, keeping the playback speed the app sets. */
    @Implements(MediaPlayer.class)
    public static class SpeedPlayer extends ShadowMediaPlayer {
        /**
         * Last speed the app set; it starts at normal speed and is read by the test to check the
         * speed chooser.
         */
        float speed = 1f;

        /**
         * Builds fresh params from the stored speed, so the app reads back what it last set.
         */
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams().setSpeed(speed);
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Only the speed is kept; any other parameter in params is dropped.
            speed = params.getSpeed();
        }
    }

    /**
     * Bound music service shared by setup, playerReady, player and teardown; it is bound anew for
     * each test.
     */
    private Application app;
    private MusicService service;

    @Before
    public void bindPlayer() {
        app = RuntimeEnvironment.getApplication();
        // Pauses Robolectric's choreographer so frame callbacks wait for the clock instead of
        // running at once.
        ShadowChoreographer.setPaused(true);
        // unInitMusic runs before binding and again after the test, so each test starts the engine
        // from the same state.
        MusicEngine.getInstance().unInitMusic(app);
        service = AppRun.bindPlayer();
    }

    @After
    public void releasePlayer() {
        MusicEngine.getInstance().unInitMusic(app);
        // Unbinds after the engine is released, the reverse of the setup order.
        service.onUnbind(null);
    }

    @Test
    public void oneFreeTryTranscribesThenVipUntilPaid() throws Exception {
        File dir = Files.createTempDirectory("speech").toFile();
        File raw = new File(dir, "raw.wav"), wav = new File(dir, "speech.wav");
        // Speaks a known sentence so the transcript can be checked for its words.
        run("espeak-ng", "-v", "en-us+klatt", "-s", "120", "-w", raw.getPath(), "hello world. the weather is nice today.");
        // Resamples to 16 kHz mono, the format the duration formula below relies on.
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-i", raw.getPath(), "-ar", "16000", "-ac", "1", wav.getPath());
        // After the 44-byte WAV header, 16 kHz mono 16-bit audio takes 32 bytes per millisecond,
        // so a 32,044-byte file gives 1000 ms; this must equal the seek bar's maximum later.
        long duration = (wav.length() - 44) / 32;

        SplashActivity splash = AppRun.launchAndAgree();
        WelcomePage welcome = AppRun.next(AppRun.next(splash, SplashADActivity.class, 20000), WelcomePage.class, 20000);
        // Rows go in after the splash and before the welcome pages end; first is inserted last and
        // so is newest, at position 0 of the Files list, with second at position 1.
        RecodeFile second = row(wav, duration, null, null), first = row(wav, duration, null, null);
        // Steps through the welcome pager's three pages before its finish button.
        for (int i = 0; i < 3; i++) AppRun.click(welcome, R.id.viewpager_view_btn);
        AppRun.click(welcome, R.id.viewpager_view_finish);
        MainActivity main = AppRun.next(welcome, MainActivity.class, 20000);

        // A guest without time is offered the free try on the page (closed here) and in the list (taken).
        AudioFile2TxtActivity page = openRow(main, 0, duration);
        // The file type icon starts transcription; while the free try is open it shows an offer
        // dialog first.
        AppRun.click(page, R.id.iv_audio_file_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // Finishes the page so the next steps use the list in MainActivity.
        page.finish();
        RecyclerView files = FilesJobTest.list(main);
        FilesJobTest.row(files, 0, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_to_text);
        // Accepts the free try in the dialog, which opens the page and starts transcribing.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        page = AppRun.next(main, AudioFile2TxtActivity.class, 20000);
        playerReady(page, duration);
        transcribed(page, first);
        // The free chance is spent once the transcript is in.
        assertFalse(SharedPreferencesHelper.getIsFreeTryChance());
        AppRun.click(page, R.id.ivBack); // the nudge to VIP, behind the feedback popup
        VipTipDigAct tip = AppRun.next(page, VipTipDigAct.class, 20000);
        // The close button dismisses the feedback popup and ends the page, while the VIP tip
        // started by back stays open.
        AppRun.click(page, R.id.btn_close);
        assertTrue(page.isFinishing());
        AppRun.click(tip, R.id.vip_confirm_btn);
        AppRun.next(tip, VipActivity.class, 20000);

        // The chance is used: the second file goes to VIP from the list and on the page.
        FilesJobTest.row(files, 1, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_to_text);
        // With no chance left, the to-text action goes straight to VIP with no dialog.
        assertEquals(VipActivity.class.getName(), FilesJobTest.nextScreen(main));
        page = openRow(main, 1, duration);
        AppRun.click(page, R.id.iv_audio_file_type);
        AppRun.next(page, VipActivity.class, 20000);
        // Neither VIP redirect transcribed the second row.
        assertFalse(RecodeFileUtil.getInstance().findRecodeFileById(second.getId()).getIsTransferred());

        // Pays with the stored user id, then starts again from the splash so the app reads the VIP
        // status; as a returning user it skips the welcome pages.
        TestPayments.payVip(SharedPreferencesHelper.getInt("uid"));
        SplashActivity again = AppRun.start(SplashActivity.class, null);
        page = openRow(AppRun.next(AppRun.next(again, SplashADActivity.class, 20000), MainActivity.class, 20000), 1, duration);
        AppRun.click(page, R.id.iv_audio_file_type);
        // As VIP, transcription shows the upload dialog instead of an offer; its progress label is
        // kept so it can be checked after the transcript arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogBottomUpload);
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress_tv);
        transcribed(page, second);
        assertEquals("100%", progress.getText().toString());
        // Back now shows only the feedback popup, and the page stays until the popup is closed.
        AppRun.click(page, R.id.ivBack); // the feedback popup first
        assertFalse(page.isFinishing());
        AppRun.click(page, R.id.btn_close);
        assertTrue(page.isFinishing());
    }

    /** Waits for the page's transcript of the speech and checks it was saved to the row. */
    private static void transcribed(AudioFile2TxtActivity page, RecodeFile row) {
        // Reads the adapter's data rather than views, so lines off screen count too.
        AudioFile2TextAdapter shown = (AudioFile2TextAdapter) ((RecyclerView) page.findViewById(R.id.rlv_content_list)).getAdapter();
        // Allows up to 180 seconds for the first line of the transcript to appear.
        AppRun.waitFor(() -> !shown.getData().isEmpty(), 180000);
        String text = shown.getData().get(0).getContent();
        // Any one of the spoken words is enough, as recognition need not be exact; the text itself
        // is the failure message.
        assertTrue(text, text.contains("hello") || text.contains("world") || text.contains("weather"));
        // Reloads the row from the database to see what the page saved, not the object passed in.
        RecodeFile kept = RecodeFileUtil.getInstance().findRecodeFileById(row.getId());
        assertTrue(kept.getIsTransferred());
        assertTrue(kept.getContent().contains(text));
    }

    @Test
    public void transcriptControlsActOnThePlayerAndTheText() throws Exception {
        File dir = Files.createTempDirectory("transcript").toFile();
        File wav = new File(dir, "talk.wav");
        // A 30-second tone with no speech, so the page works from the stored transcript below.
        run("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=30", "-ar", "16000", "-ac", "1", wav.getPath());
        // Sentences start at 0, 5 and 15 seconds; the checks below expect the line whose span
        // holds the play position to be selected.
        List<RecodeFileTimeEntity> sentences = Arrays.asList(new RecodeFileTimeEntity("first line", 0L),
                new RecodeFileTimeEntity("second line", 5000L), new RecodeFileTimeEntity("third line", 15000L));
        // Only the agreement and first start are needed here; the page is opened directly rather
        // than through the Files list.
        AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 20000);
        // The row carries the sentences as JSON content and one tag at 16 seconds.
        RecodeFile row = row(wav, 30000, new Gson().toJson(sentences), new Gson().toJson(Arrays.asList(new TagTimeHistory(1, 16000))));

        // The row goes in the same extra the Files list uses to open the page.
        Intent intent = new Intent(app, AudioFile2TxtActivity.class).putExtra("type_audio2txt_jump_type", 0).putExtra("type_audio2txt", row);
        AudioFile2TxtActivity page = AppRun.start(AudioFile2TxtActivity.class, intent);
        playerReady(page, 30000);
        SeekBar bar = page.findViewById(R.id.seekBar);
        AudioFile2TextAdapter shown = (AudioFile2TextAdapter) ((RecyclerView) page.findViewById(R.id.rlv_content_list)).getAdapter();
        assertEquals(3, shown.getData().size());

        AppRun.click(page, R.id.audio_play);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        AppRun.click(page, R.id.audio_edit_forward);
        // Forward from the start reaches at least 10 s, inside the second line's 5–15 s span, so
        // that line becomes selected and the first does not.
        AppRun.waitFor(() -> bar.getProgress() >= 10000 && shown.getData().get(1).getSelect(), 20000);
        assertFalse(shown.getData().get(0).getSelect());
        AppRun.click(page, R.id.audio_edit_rewind);
        // Rewind brings playback under 5 s, back into the first line.
        AppRun.waitFor(() -> bar.getProgress() < 5000 && shown.getData().get(0).getSelect(), 20000);
        bar.setProgress(20000);
        // The page seeks when a drag ends, so the listener's stop-tracking call is made by hand
        // after setting the progress.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // 20 s falls after the third line's start at 15 s.
        AppRun.waitFor(() -> bar.getProgress() >= 20000 && shown.getData().get(2).getSelect(), 20000);
        assertFalse(shown.getData().get(0).getSelect());
        AppRun.click(page, R.id.audio_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());

        // The speed sheet opens at step 1, normal speed; step 3 gives the player a speed of 2,
        // read back from SpeedPlayer.
        AppRun.click(page, R.id.audio_edit_speed);
        SeekBar speeds = AppRun.find(page.getWindow().getDecorView(), R.id.bsb_view);
        assertEquals(1, speeds.getProgress());
        speeds.setProgress(3);
        AppRun.click(page, R.id.btn_confirm);
        assertEquals(2f, ((SpeedPlayer) player()).speed, 0f);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState()); // a new speed plays on, and play pauses it
        AppRun.click(page, R.id.audio_play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());

        RecyclerView lines = page.findViewById(R.id.rlv_content_list);
        // Time labels stay hidden until the time tool is toggled; after that, the second line
        // shows its 5000 ms start as 00:00:05.
        assertFalse(timeOf(lines, "second line").isShown());
        AppRun.click(page, R.id.tool_time);
        AppRun.waitFor(() -> timeOf(lines, "second line") != null && timeOf(lines, "second line").isShown()
                && "00:00:05".equals(timeOf(lines, "second line").getText().toString()), 20000);

        // The tag list holds the single tag; choosing it seeks to 16000 ms, checked as below the
        // earlier 20 s so the tag and not the old seek set it.
        AppRun.click(page, R.id.rl_tag_root);
        RecyclerView tags = AppRun.find(page.getWindow().getDecorView(), R.id.rlv_list);
        AppRun.waitFor(() -> tags.getChildCount() == 1, 20000);
        tags.getChildAt(0).performClick();
        AppRun.waitFor(() -> bar.getProgress() >= 16000 && bar.getProgress() < 20000, 20000);

        AppRun.click(page, R.id.tool_copy);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy joins every line with a newline, the last line included.
        assertEquals("first line\nsecond line\nthird line\n", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppRun.click(page, R.id.tool_edit);
        Recode2TxtEditActivity edit = AppRun.next(page, Recode2TxtEditActivity.class, 20000);
        RecyclerView editLines = edit.findViewById(R.id.rlv_content_list);
        AppRun.waitFor(() -> editLines.getChildCount() > 0, 20000);
        ((EditText) editLines.getChildAt(0).findViewById(R.id.et_item_content)).setText("first line edited");
        AppRun.click(edit, R.id.top_right_btn);
        // Robolectric does not route the edit screen's result back, so it is handed to the page
        // with the request intent and the result the save button set.
        shadowOf(page).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("first line edited", shown.getData().get(0).getContent());
        assertTrue(RecodeFileUtil.getInstance().findRecodeFileById(row.getId()).getContent().contains("first line edited"));

        AppRun.click(page, R.id.tool_export);
        AppRun.click(page, R.id.btn_txt);
        Uri txt = shared(page);
        assertEquals("content", txt.getScheme());
        // Exactly one .txt is expected in the app's external Music folder, holding the edited
        // text.
        File[] written = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles((d, n) -> n.endsWith(".txt"));
        assertEquals(1, written.length);
        assertEquals("first line edited\nsecond line\nthird line\n", new String(Files.readAllBytes(written[0].toPath()), "UTF-8"));
        // Audio export also hands on a stream; its contents are not checked.
        AppRun.click(page, R.id.tool_export);
        AppRun.click(page, R.id.btn_audio);
        assertNotNull(shared(page));

        AppRun.click(page, R.id.tool_translate);
        Intent translate = shadowOf(page).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), translate.getComponent().getClassName());
        // Translate receives the same joined text as copy, with the edit applied.
        assertEquals("first line edited\nsecond line\nthird line\n", translate.getStringExtra("translate_content"));
        AppRun.click(page, R.id.tool_cut);
        // For a user without VIP, cut opens the unlock-by-ad activity.
        assertEquals(VipUnlockByAdDigAct.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** The time label of the shown line with this text, or null. */
    private static TextView timeOf(RecyclerView lines, String text) {
        // Only rows laid out at the moment are searched, so a line scrolled out gives null;
        // callers check for null before use.
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (text.equals(((EditText) lines.getChildAt(i).findViewById(R.id.et_item_content)).getText().toString())) {
                return lines.getChildAt(i).findViewById(R.id.tv_item_time);
            }
        }
        return null;
    }

    /** The stream a share sheet started from the page hands on. */
    private static Uri shared(Activity page) {
        // The page wraps the send intent in a chooser, and the stream is read from the wrapped
        // intent.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** A row for the file, after the app's two demo rows. */
    private static RecodeFile row(File file, long duration, String content, String tags) {
        RecodeFileUtil db = RecodeFileUtil.getInstance();
        // Registers the file's length with the shadow media player, which plays no real audio, so
        // the seek bar can reach duration once the file is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo((int) duration, 0));
        // The display length is fixed at 00:30 whatever the duration; content also sets the flag
        // after the type, so a row without content starts untranscribed.
        return db.insert(null, file.getName(), file.getName(), file.getPath(), null, duration, "00:30",
                file.length(), file.length() / 1024 + "KB", "wav", content != null, content, false, tags);
    }

    /** Opens the row at that position of the Files tab. */
    private AudioFile2TxtActivity openRow(MainActivity main, int position, long duration) {
        // Switches to the Files tab before each open, since the row list lives there.
        AppRun.click(main, R.id.files_tab);
        FilesJobTest.row(FilesJobTest.list(main), position, R.id.normal_item_ll).performClick();
        AudioFile2TxtActivity page = AppRun.next(main, AudioFile2TxtActivity.class, 20000);
        playerReady(page, duration);
        return page;
    }

    /** Runs the start commands the player is sent, as Robolectric does not, until the file is prepared. */
    private void playerReady(AudioFile2TxtActivity page, long duration) {
        SeekBar bar = page.findViewById(R.id.seekBar);
        // Each poll takes at most one queued start command; the wait ends when the seek bar max
        // equals the duration registered in row, showing the file was prepared.
        AppRun.waitFor(() -> {
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null) service.onStartCommand(start, 0, 1);
            return bar.getMax() == duration;
        }, 20000);
    }

    private ShadowMediaPlayer player() throws Exception {
        // Reads the service's private player by reflection; its shadow is a SpeedPlayer because of
        // the class's Config.
        Field f = MusicService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return shadowOf((MediaPlayer) f.get(service));
    }

    private static void run(String... command) throws Exception {
        // Output and errors are merged and discarded so a chatty tool cannot fill the pipe and
        // block; only the exit code is checked, with the command as the failure message.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(Arrays.toString(command), 0, p.waitFor());
    }
}
