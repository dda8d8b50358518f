/*
 * Drives the translate tool through real activities under Robolectric. It starts from the main
 * screen's tools tab and goes through an empty-input check, the language picker, a long
 * translation, copying, export through the test media store, a run broken off midway and a retry,
 * and finally the hand-off to the speech screen. Each step reads the views of the activity the
 * step before opened, so the steps must run in this order. The assertions expect every translated
 * chunk to come back as its source text prefixed with "[jp] ".
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.tools.AIActivity;
import cn.galvofen.recorder.activity.tools.LanguageSelectActivity;
import cn.galvofen.recorder.activity.tools.TranslateActivity;
import cn.galvofen.recorder.activity.tools.TypeTxtCategorySelectActivity;

/** A long text is translated in chunks into a chosen language, copied, exported and handed to speech. */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobTest {

    @Test
    public void longTextIsTranslatedInChunksCopiedExportedAndHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed before anything is exported, so the export's media insert and its file land in
        // this store, and media.file can read the bytes back.
        TestMediaStore media = TestMediaStore.install(new File(app.getCacheDir(), "media"));
        MainActivity main = SpeechJobTest.startedMain();
        AppRun.click(main, R.id.tools_tab);
        AppRun.click(main, R.id.tool_translate_tv);
        TranslateActivity translate = AppRun.next(main, TranslateActivity.class, 20000);

        AppRun.click(translate, R.id.translate);
        // With nothing entered yet, pressing translate must stop at this toast.
        assertEquals("请先输入内容！", ShadowToast.getTextOfLatestToast());

        AppRun.click(translate, R.id.translate_to);
        LanguageSelectActivity languages = AppRun.next(translate, LanguageSelectActivity.class, 20000);
        View japanese = AppRun.find(languages.findViewById(R.id.recycler_view), "日语");
        // find may return a text view nested inside a list item. Climbing until the parent is the
        // RecyclerView reaches the item view itself, which is what gets clicked.
        while (!(japanese.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            japanese = (View) japanese.getParent();
        }
        japanese.performClick();
        // Picking a language closes the picker and writes its name into the translate screen's
        // target view.
        assertTrue(languages.isFinishing());
        assertEquals("日语", ((TextView) translate.findViewById(R.id.translate_to)).getText().toString());

        // Over 6000 bytes, so it goes in chunks of up to 6000 characters, cut after a full stop.
        String text = "The weather is fine today, so we walk in the park. ".repeat(150).trim();
        ((EditText) translate.findViewById(R.id.input_edit)).setText(text);
        AppRun.click(translate, R.id.translate);
        EditText result = translate.findViewById(R.id.translate_result_edit);
        View progress = translate.findViewById(R.id.progress_layout);
        // The progress layout turning GONE marks the end of a run; waitFor allows up to 30
        // seconds.
        AppRun.waitFor(() -> progress.getVisibility() == View.GONE, 30000);
        String translated = result.getText().toString();
        assertTrue(translated.startsWith("[jp] The weather"));
        // Splitting with limit -1 keeps a trailing empty piece, so the piece count minus one is
        // exactly the number of markers. The text is 150 sentences of 51 characters, 7649 after
        // trim, so two markers mean it went out as two chunks.
        assertEquals(2, translated.split("\\[jp] ", -1).length - 1);
        // With every marker removed, the input must come back exactly, so the chunks are joined
        // with nothing added or dropped.
        assertEquals(text, translated.replace("[jp] ", ""));

        AppRun.click(translate, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the whole translation, markers included, on the clipboard.
        assertEquals(translated, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppRun.click(translate, R.id.export);
        // The export appears as a chooser that wraps the send intent.
        Intent chooser = shadowOf(translate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream URI is a row of the test media store, and its file must hold the
        // translation as UTF-8.
        assertEquals(translated, new String(Files.readAllBytes(media.file(shared).toPath()), StandardCharsets.UTF_8));

        // The connection is lost once the first chunk has gone out; translating again afterwards
        // starts from the first chunk with nothing of the failed run before it.
        String address = System.getProperty("recorder.translate");
        // The click comes before the property is changed, so the run starts against the working
        // address and its later chunk requests go to the replaced one.
        AppRun.click(translate, R.id.translate);
        System.setProperty("recorder.translate", "http://127.0.0.1:9/?");
        AppRun.waitFor(() -> progress.getVisibility() == View.GONE, 30000);
        // Put back before translating again, so that the retry reaches the working address.
        System.setProperty("recorder.translate", address);
        AppRun.click(translate, R.id.translate);
        AppRun.waitFor(() -> progress.getVisibility() == View.GONE, 30000);
        assertEquals(translated, result.getText().toString());

        AppRun.click(translate, R.id.txt2voice);
        TypeTxtCategorySelectActivity type = AppRun.next(translate, TypeTxtCategorySelectActivity.class, 20000);
        ListView list = type.findViewById(R.id.list_view);
        // The first entry of the category list is the translation, labelled with a space between
        // its two characters.
        assertEquals("译 文", list.getItemAtPosition(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        AIActivity ai = AppRun.next(translate, AIActivity.class, 20000);
        // The speech screen receives only the first 800 characters of the translation.
        assertEquals(translated.substring(0, 800), ((EditText) ai.findViewById(R.id.ai_edit_text)).getText().toString());
    }
}
