/*
 * Robolectric tests of the two import routes: audio files found on a fake external storage, and
 * the sound track taken out of a camera video. Each test lays out real media files with the ffmpeg
 * command-line tool, starts the home screen through FilesJobTest, and taps through to the import
 * screen. The helpers read the import lists, switch their tabs, and press a row's button. Every
 * path ends with the intent that opens AudioFile2TxtActivity, whose extra carries the imported
 * RecodeFile row for the checks. Row counts include two demo recordings that a new install already
 * holds.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.activity.tools.ImportByOtherGuideActivity;
import cn.galvofen.recorder.activity.tools.ImportByVideoListActivity;
import cn.galvofen.recorder.activity.tools.ImportFileListActivity;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;
import cn.galvofen.recorder.widgets.Dialog.DialogImportProgressTips;

import com.zp.z_file.content.ZFileBean;

@RunWith(RobolectricTestRunner.class)
public class ImportJobTest {
    /**
     * Limit in milliseconds that every wait in this class passes to AppRun.waitFor and
     * AppRun.next.
     */
    static final long T = 30000;

    /** External storage laid out as a phone's /storage/emulated/0, in a temp folder. */
    static File storage() throws Exception {
        // The nested storage/emulated/0 path keeps the phone's folder layout under a fresh temp
        // directory, so relative paths such as Music/song.mp3 resolve as they would on a device.
        File ext = new File(Files.createTempDirectory("ext").toFile(), "storage/emulated/0");
        ext.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(ext.toPath());
        // The file import reads folders outside the app's own storage, so the all-files permission
        // is granted before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        return ext;
    }

    /**
     * Runs an external command and returns its output. Standard error is merged into standard
     * output, so a non-zero exit fails the test with the tool's own message, and the result is
     * trimmed of its trailing newline.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        return out.trim();
    }

    /** One second of a tone in the format of the name's extension. */
    static File audio(File ext, String path) throws Exception {
        // The extension on path picks the container and codec ffmpeg writes: .mp3, .m4a and .wav
        // each produce that format from the same 440 Hz, one-second sine source.
        File f = new File(ext, path);
        f.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", f.getPath());
        return f;
    }

    /**
     * Reads the file names from the list's adapter data, not from its views, so rows that are not
     * laid out are counted too; the adapter must be a BaseQuickAdapter holding ZFileBean items.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ZFileBean) o).getFileName());
        }
        return names;
    }

    /**
     * Clicks the i-th tab view inside the tab layout's first child, then waits until the fragment
     * tagged "f" + i exists and has a view. Only after that is its list returned, because a
     * fragment that has not been created has no rlv_list to find.
     */
    static RecyclerView tab(ImportFileListActivity a, int i) {
        ViewGroup tabs = a.findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        Fragment[] f = new Fragment[1];
        AppRun.waitFor(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + i)) != null
                && f[0].getView() != null, T);
        return f[0].requireView().findViewById(R.id.rlv_list);
    }

    static void tapButton(RecyclerView list, int pos) {
        // The row at pos must be bound before its button can be clicked, so this waits for its
        // view holder; idling the main looper afterwards runs what the click posted.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null, T);
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    static RecodeFile opened(android.app.Activity a) {
        // Fails unless the next started intent targets AudioFile2TxtActivity, then returns the row
        // sent under the "type_audio2txt" extra.
        android.content.Intent i = FilesJobTest.nextIntent(a);
        assertEquals(AudioFile2TxtActivity.class.getName(), i.getComponent().getClassName());
        return (RecodeFile) i.getSerializableExtra("type_audio2txt");
    }

    @Test
    public void importAudio() throws Exception {
        File ext = storage();
        File song = audio(ext, "Music/song.mp3");
        File wx = audio(ext, "tencent/MicroMsg/Download/wx_voice.m4a");
        File qq = audio(ext, "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/qq_note.wav");
        // A copy inside the app's own share_uri folder, which the 全部 tab must leave out, as it
        // must leave out the text file below.
        audio(ext, "Download/cn.galvofen.recorder/share_uri/temp/1/shared.mp3");
        Files.write(new File(ext, "Music/notes.txt").toPath(), "text".getBytes());
        // Robolectric's media reader knows no durations, so the two files this test imports get
        // 1000 ms, and row.getNumbDuration() is checked against it.
        ShadowMediaMetadataRetriever.addMetadata(qq.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");

        MainActivity main = FilesJobTest.startWithRows(ext, 0, null);
        AppRun.click(main, R.id.home_tv_import_by_audio);
        ImportFileListActivity im = AppRun.next(main, ImportFileListActivity.class, T);

        // 全部 lists the audio files found, not other files nor the app's own share copies; 微信 / QQ by folder
        RecyclerView all = tab(im, 0);
        AppRun.waitFor(() -> all.getAdapter().getItemCount() > 0, T);
        List<String> found = names(all);
        // The list order is not asserted, so the names are sorted first: by natural order,
        // qq_note.wav, song.mp3 and wx_voice.m4a.
        found.sort(null);
        assertEquals(Arrays.asList("qq_note.wav", "song.mp3", "wx_voice.m4a"), found);
        assertEquals(Arrays.asList("wx_voice.m4a"), names(tab(im, 1)));
        RecyclerView qqTab = tab(im, 2);
        assertEquals(Arrays.asList("qq_note.wav"), names(qqTab));

        // search narrows by name
        ((EditText) im.findViewById(R.id.et_input)).setText("VOICE");
        ShadowLooper.idleMainLooper();
        RecyclerView search = im.findViewById(R.id.rlv_search_list);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(Arrays.asList("wx_voice.m4a"), names(search));

        // 转文字 on a row imports it and opens it for transcription
        tapButton(qqTab, 0);
        RecodeFile row = opened(im);
        assertEquals(qq.getPath(), row.getPath());
        assertEquals(1000L, (long) row.getNumbDuration());
        assertEquals("wav", row.getFormat());

        // The hint text leads to the guide for importing from other apps; only the screen that
        // starts is checked.
        AppRun.click(im, R.id.tv_import_hint);
        AppRun.next(im, ImportByOtherGuideActivity.class, T);

        // 系统文件: the picker lists the audio files; the one picked becomes a row and is opened
        AppRun.click(im, R.id.btn_open_system_file);
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, T);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's items are matched by name, so the test does not depend on the order in
        // which files are listed.
        List<CharSequence> items = Arrays.asList(shadowOf(picker).getItems());
        shadowOf(picker).clickOnItem(items.indexOf("song.mp3"));
        ShadowLooper.idleMainLooper();
        row = opened(im);
        assertEquals(song.getPath(), row.getPath());
        assertEquals("song.mp3", row.getDisplayName());
        // Two demo rows plus qq_note.wav and song.mp3 give 4.
        assertEquals(4, RecodeFileUtil.getInstance().getCount()); // with the two demo recordings
        assertTrue(im.isFinishing());
    }

    @Test
    public void videoToAudio() throws Exception {
        File ext = storage();
        File clip = new File(ext, "DCIM/Camera/clip.mp4");
        clip.getParentFile().mkdirs();
        // Writes a two-second clip with a video test pattern and a sine tone; -shortest ends the
        // file with the shorter of the two streams.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-shortest", clip.getPath());
        // The video list reads from the media store, not from the folders, so the clip is also
        // inserted as a row there, with its path and a 2000 ms duration.
        TestMediaStore store = TestMediaStore.install(new File(ext.getParentFile(), "media"));
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.TITLE, "clip");
        v.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        v.put(MediaStore.Video.Media.DATA, clip.getPath());
        v.put(MediaStore.Video.Media.DURATION, 2000L);
        store.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);

        MainActivity main = FilesJobTest.startWithRows(ext, 0, null);
        AppRun.click(main, R.id.tool_video2audio_tv);
        ImportByVideoListActivity act = AppRun.next(main, ImportByVideoListActivity.class, T);
        RecyclerView videos = act.findViewById(R.id.recycler_view);
        // Only the one inserted clip must be listed.
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();

        // ffmpeg takes the sound out into an mp3, which becomes a row and opens for transcription
        RecodeFile row = opened(act);
        // A progress dialog must be on screen while the sound is being extracted.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogImportProgressTips);
        // Here getPath() holds the folder and getName() the file name, so both are joined to find
        // the extracted file.
        File mp3 = new File(row.getPath(), row.getName());
        assertTrue(row.getName(), row.getName().startsWith("clip_") && row.getName().endsWith(".mp3"));
        // ffprobe prints only the codec of each stream; the output must be a single mp3 stream,
        // which shows the video track was dropped.
        assertEquals("mp3", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0",
                mp3.getPath()));
        // The duration comes from the inserted media store row: 2000 ms.
        assertEquals(2000L, (long) row.getNumbDuration());
        // Two demo rows plus the new mp3 give 3.
        assertEquals(3, RecodeFileUtil.getInstance().getCount());
        assertTrue(act.isFinishing());
    }
}
