/*
 * Exercises the recordings list end to end in Robolectric and supplies helpers that
 * FileToTextJobTest reuses. startWithRows takes a new install through the splash and welcome pages
 * and inserts the rows part way through. The static helpers then find list rows, drag the
 * pull-to-refresh layout, answer dialogs, and read the next started screen, toast or shared
 * stream. One test covers paging, refresh, the login gate, the more sheet, swipe actions and batch
 * delete. The other checks copy and the VIP gate on export, then export after payment and a
 * restart.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.activity.tools.AudioFile2TxtActivity;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: Home's list of newest files gets room below its shortcuts
public class FilesJobTest {
    /**
     * Timeout in milliseconds for every wait and screen change in this class.
     */
    static final long T = 30000;

    /** From the launcher to MainActivity; the test's recordings are made once the start is through. */
    static MainActivity startWithRows(File dir, int rows, String content) throws Exception {
        SplashActivity splash = AppRun.launchAndAgree();
        WelcomePage welcome = AppRun.next(AppRun.next(splash, SplashADActivity.class, T), WelcomePage.class, T);
        // Rows are inserted after the splash and ad pages but before the welcome pages end, so
        // MainActivity finds them on first load; the list shows the highest i first.
        for (int i = 1; i <= rows; i++) addRow(dir, i, content);
        for (int i = 0; i < 3; i++) AppRun.click(welcome, R.id.viewpager_view_btn);
        AppRun.click(welcome, R.id.viewpager_view_finish);
        return AppRun.next(welcome, MainActivity.class, T);
    }

    /** A recording of the app's own (file rec{i}.wav in dir), transcribed when content is given. */
    static RecodeFile addRow(File dir, int i, String content) throws Exception {
        dir.mkdirs();
        // Writes placeholder bytes, such as audio 3 for i = 3, which shareAndExport reads back
        // from the shared audio.
        Files.write(new File(dir, "rec" + i + ".wav").toPath(), ("audio " + i).getBytes());
        // Stored name is rec{i}.wav and the title shown is the other name argument, as the title
        // checks confirm; content != null marks the row transcribed.
        return RecodeFileUtil.getInstance().insert(null, "rec" + i + ".wav", "录音" + i + ".wav", dir.getPath(), "",
                3000L, "00:03", 7L, "7B", "wav", content != null, content, true);
    }

    static RecyclerView list(Activity a) {
        return AppRun.find(a.getWindow().getDecorView(), R.id.person_list_recyclerView);
    }

    static View row(RecyclerView list, int pos, int id) {
        // Scrolling does not bind the holder at once, so the wait lets layout run until the
        // position has a view.
        list.scrollToPosition(pos);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null, T);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    static String title(RecyclerView list, int pos) {
        return ((TextView) row(list, pos, R.id.person_list_item_title)).getText().toString();
    }

    /** A finger drag on the view by dy px: down, a few moves, up. */
    static void drag(View v, float dy) {
        // All events share the down time t; moves come 10 ms apart, so dy = -400 steps y by -80
        // each time down to -400, and the up comes at t + 60.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs posted work such as refresh or load callbacks before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Idles so the confirmed action runs before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    static void rename(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dig_edit_filename)).setText(name);
        d.findViewById(R.id.dig_saveBtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started from anywhere in the app. */
    static Intent nextIntent(Activity a) {
        // A one-slot array lets the lambda hand out the intent it consumed; each poll takes the
        // next started activity off Robolectric's queue.
        Intent[] found = new Intent[1];
        AppRun.waitFor(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null, T);
        return found[0];
    }

    static String nextScreen(Activity a) {
        return nextIntent(a).getComponent().getClassName();
    }

    static String toast() {
        // A missing toast comes back as the text null instead of a null reference.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** The file a share sheet hands on. */
    static Uri shared(Activity a) {
        Intent chooser = nextIntent(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Unlike the page helper in FileToTextJobTest, this waits for the chooser to be started.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void filesLibrary() throws Exception {
        // The folder the rows point at; rename and delete are checked against its files.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Recode2Txt");
        MainActivity main = startWithRows(dir, 13, null);
        RecyclerView home = list(main);
        // Home shows only ten of the thirteen rows, newest (13) first.
        assertEquals(10, home.getAdapter().getItemCount());
        assertEquals("录音13.wav", title(home, 0));

        // ten a page, newest first: pulling up at the end loads the next page, pulling down at the top refreshes
        AppRun.click(main, R.id.files_tab);
        RecyclerView files = list(main);
        View refresh = AppRun.find(main.getWindow().getDecorView(), R.id.refresh_layout);
        assertEquals(10, files.getAdapter().getItemCount());
        // Scrolls to the last loaded row so the drag pulls up at the list's end.
        row(files, 9, R.id.normal_item_ll);
        drag(refresh, -400);
        // Ten plus the five left: positions 0–12 hold rows 13 down to 1, so row 1 sits at 12.
        assertEquals(15, files.getAdapter().getItemCount()); // with the two demo recordings
        assertEquals("录音1.wav", title(files, 12));
        drag(refresh, -400);
        // A second pull with nothing left only shows the no-more toast.
        assertEquals("已无更多.", toast());
        row(files, 0, R.id.normal_item_ll);
        drag(refresh, 400);
        // Pulling down at the top reloads just the first page.
        assertEquals(10, files.getAdapter().getItemCount());

        // open: the guest's session passes the login gate; without a session the login page comes instead
        row(files, 0, R.id.normal_item_ll).performClick();
        Intent open = nextIntent(main);
        assertEquals(AudioFile2TxtActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("录音13.wav", ((RecodeFile) open.getSerializableExtra("type_audio2txt")).getDisplayName());
        // Drops the session flag to reach the login branch, then restores it for the steps below.
        UserModeConfig.getInstance().setIsLogin(0);
        row(files, 0, R.id.normal_item_ll).performClick();
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
        UserModeConfig.getInstance().setIsLogin(1);

        // more sheet: crop and "to text" meet the VIP / free-try gates of a non-VIP user; rename changes row and file
        row(files, 0, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_crop);
        assertEquals(VipActivity.class.getName(), nextScreen(main));
        row(files, 0, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_to_text);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        row(files, 0, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_rename);
        rename("会议.wav");
        assertEquals("会议.wav", title(files, 0));
        // Rename moves the file on disk as well as changing the title.
        assertTrue(new File(dir, "会议.wav").exists());
        assertFalse(new File(dir, "rec13.wav").exists());

        // the swipe menu's edit renames the row in place
        row(files, 1, R.id.person_edit).performClick();
        rename("访谈.wav");
        assertEquals("访谈.wav", title(files, 1));
        // Renaming keeps the page at ten rows.
        assertEquals(10, files.getAdapter().getItemCount());

        // delete from the more sheet and from the swipe menu: asked first, then row and file go
        row(files, 0, R.id.btn_more).performClick();
        AppRun.click(main, R.id.btn_del);
        confirmDialog();
        assertEquals("删除成功", toast());
        assertFalse(new File(dir, "会议.wav").exists());
        assertEquals("访谈.wav", title(files, 0));
        row(files, 0, R.id.person_delete).performClick();
        confirmDialog();
        // Fifteen minus the two deleted rows.
        assertEquals(13, RecodeFileUtil.getInstance().getCount());
        // Rows 13 and 12, both renamed, are gone, so row 11 leads.
        assertEquals("录音11.wav", title(files, 0));

        // batch: the edit button turns on checkboxes; MainActivity's delete removes the checked rows
        AppRun.click(main, R.id.iv_file_edit);
        // Edit mode shows the checkbox background on rows, and a click then checks a row instead
        // of opening it.
        assertEquals(View.VISIBLE, row(files, 0, R.id.batch_deal_bg).getVisibility());
        row(files, 0, R.id.normal_item_ll).performClick();
        // Checks rows 11 and 9, leaving row 10 between them.
        row(files, 2, R.id.normal_item_ll).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        AppRun.click(main, R.id.delete);
        confirmDialog();
        // Eleven remain, and only the checked rows' files are removed from disk.
        assertEquals(11, RecodeFileUtil.getInstance().getCount());
        assertEquals("录音10.wav", title(files, 0));
        assertFalse(new File(dir, "rec11.wav").exists());
        assertFalse(new File(dir, "rec9.wav").exists());
        assertTrue(new File(dir, "rec10.wav").exists());
    }

    @Test
    public void shareAndExport() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Recode2Txt");
        // Shared content URIs are resolved to files through this test media store under the cache
        // folder.
        TestMediaStore media = TestMediaStore.install(new File(RuntimeEnvironment.getApplication().getCacheDir(), "media"));
        // Three transcribed rows; row 3, the newest, comes first.
        MainActivity main = startWithRows(dir, 3, "今天开会");
        AppRun.click(main, R.id.files_tab);
        RecyclerView files = list(main);

        // a guest without VIP may copy the text; text and audio export take it to the VIP page
        row(files, 0, R.id.btn_share).performClick();
        AppRun.click(main, R.id.btn_copy_text);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天开会", clip.getPrimaryClip().getItemAt(0).getText().toString());
        row(files, 0, R.id.btn_share).performClick();
        AppRun.click(main, R.id.btn_txt);
        assertEquals(VipActivity.class.getName(), nextScreen(main));
        row(files, 0, R.id.btn_share).performClick();
        AppRun.click(main, R.id.btn_audio);
        assertEquals(VipActivity.class.getName(), nextScreen(main));
        // The export is named after the title with .txt, in the external Music folder; it does not
        // exist while export is gated.
        File txt = new File(main.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "录音3.txt");
        assertFalse(txt.exists());

        // paid (by the test), the next start brings VIP: the transcript goes out as a .txt, twice without doubling
        TestPayments.payVip(UserModeConfig.getInstance().getId());
        SplashActivity splash = AppRun.start(SplashActivity.class, null);
        main = AppRun.next(AppRun.next(splash, SplashADActivity.class, T), MainActivity.class, T);
        AppRun.click(main, R.id.files_tab);
        files = list(main);
        // Runs twice to show that exporting over an existing file replaces it rather than
        // appending.
        for (int i = 0; i < 2; i++) {
            row(files, 0, R.id.btn_share).performClick();
            AppRun.click(main, R.id.btn_txt);
            assertEquals("今天开会", read(media.file(shared(main))));
            assertEquals("今天开会", read(txt));
            row(files, 0, R.id.btn_share).performClick();
            AppRun.click(main, R.id.btn_audio);
            // The shared audio is the stored file, holding the bytes addRow wrote.
            assertEquals("audio 3", read(media.file(shared(main))));
        }
    }
}
