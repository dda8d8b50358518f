/*
 * Covers the support features of the Settings tab against the app's server. These are the feedback
 * form with its thread list, paging, reading and replying, and the online-service and feedback
 * chats with the unread count shown in Settings. Rating, sharing, the browser pages and the ad
 * switch are covered too. Each test starts from startState, which agrees at the launcher and stops
 * at SplashADActivity, then starts the screens under test itself. postFeedback adds threads
 * directly over HTTP with the app's headers. Settings rows are found by entity type and clicked
 * through laid-out item views, and started activities are read from Robolectric's queue by
 * nextIntent after openSettings empties it.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.FeedBackActivity;
import cn.galvofen.recorder.activity.center.FeedBackInfoActivity;
import cn.galvofen.recorder.activity.center.MessageNoticeActivity;
import cn.galvofen.recorder.activity.common.ShareActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.statement.ADAreaSettingActivity;
import cn.galvofen.recorder.entity.CenterCategoryEntity;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.fragment.home.SettingFragment;
import cn.galvofen.recorder.network.PostApi;
import cn.galvofen.recorder.utils.HttpHeaderUtils;
import cn.galvofen.recorder.utils.SharedPreferencesUtil;
import cn.galvofen.recorder.widgets.Dialog.FeedBackDialog;
import cn.galvofen.recorder.widgets.Dialog.RatingStarDialog;
import com.melretia.onlinelibrary.activity.FeedChatActivity;
import com.melretia.onlinelibrary.activity.MessageChatActivity;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Feedback and its threads, the online-service chats, rating, sharing, pages and the ad switch. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobTest {

    @Test
    public void feedbackIsSentListedPagedAndAnswered() throws Exception {
        Activity ad = startState();
        // The form is started from the ad screen's context, without going through MainActivity.
        FeedBackActivity form = AppRun.start(FeedBackActivity.class, new Intent(ad, FeedBackActivity.class));
        assertEquals("客服手机号：400-000-0000", text(form, R.id.tv_service_mobile));
        type(form, R.id.edt_account_number, "13800000000");
        // With only the account filled, submitting is refused by a toast about the missing
        // content.
        AppRun.click(form, R.id.tv_submit);
        assertEquals("请反馈内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edt_content, "导出的文字缺了一段");
        AppRun.click(form, R.id.tv_submit);
        // A successful submit shows up as the FeedBackDialog it opens, not as a toast.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FeedBackDialog, 20000);
        AppRun.click(form, R.id.tv_submit);
        // Submitting again at once is refused by the 30-second limit.
        assertEquals("30s内不能重复提", ShadowToast.getTextOfLatestToast());

        for (int i = 1; i <= 10; i++) postFeedback(ad, "留言" + i); // ten later threads, so the first is on page 2
        // Cancel on that dialog leads on to the thread list.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        MessageNoticeActivity notices = AppRun.next(form, MessageNoticeActivity.class, 10000);
        RecyclerView rv = notices.findViewById(R.id.mRecyclerView);
        List<MessageNoticEntity> rows = ((BaseQuickAdapter<MessageNoticEntity, ?>) rv.getAdapter()).getData();
        // The first page holds ten threads, newest first, so the thread sent from the form is not
        // on it.
        AppRun.waitFor(() -> rows.size() == 10, 20000);
        assertEquals("留言10", rows.get(0).getData());
        // An unread answer shows the read marker on its row.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.view_read).getVisibility());
        SmartRefreshLayout refresh = notices.findViewById(R.id.mRefreshLayout);
        // Loading more fetches page 2, whose only thread is the one sent from the form, with its
        // automatic reply.
        notices.onLoadMore(refresh);
        AppRun.waitFor(() -> rows.size() == 11, 20000);
        assertEquals("导出的文字缺了一段", rows.get(10).getData());
        assertEquals("已收到您的反馈，我们会尽快处理。", rows.get(10).getLastFeedbackReply().getReplyContent());

        row(rv, 0).performClick();
        // Tapping the newest row opens its thread, which has one reply before the user answers.
        FeedBackInfoActivity thread = AppRun.next(notices, FeedBackInfoActivity.class, 10000);
        RecyclerView replies = thread.findViewById(R.id.mRecyclerView);
        List<FeedbackInfoEntity.ReplyListBean> list = ((BaseQuickAdapter<FeedbackInfoEntity.ReplyListBean, ?>) replies.getAdapter()).getData();
        AppRun.waitFor(() -> list.size() == 1, 20000);
        assertEquals("留言10", ((TextView) AppRun.find(thread.getWindow().getDecorView(), R.id.tv_content)).getText().toString());
        AppRun.click(thread, R.id.tv_send);
        // An empty reply is refused by a toast before anything is sent.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(thread, R.id.edt_replay, "谢谢，等你们的回复");
        AppRun.click(thread, R.id.tv_send);
        AppRun.waitFor(() -> list.size() == 2, 20000);
        assertEquals("谢谢，等你们的回复", list.get(1).getReplyContent());
        // The user's own reply is appended to the list with reply type 1.
        assertEquals(1, list.get(1).getReplyType());

        notices.onRefresh(refresh); // the opened thread is read now, the others are not
        // After the refresh the list is back to a single page of ten, with the opened thread
        // first.
        AppRun.waitFor(() -> rows.size() == 10 && rows.get(0).getIsNoRead() == 0, 20000);
        assertEquals("谢谢，等你们的回复", rows.get(0).getLastFeedbackReply().getReplyContent());
        assertEquals(1, rows.get(1).getIsNoRead());
    }

    @Test
    public void onlineServiceAndFeedbackChatsWithUnreadCount() {
        Activity ad = startState();
        postFeedback(ad, "上次的问题"); // an earlier thread, its answer not yet read
        // Kept as a controller so the activity can be paused and resumed after the chats are
        // opened.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(ad, MainActivity.class)).setup();
        SettingFragment settings = openSettings(main.get());

        clickRow(settings, "mine_message");
        Intent service = nextIntent(main.get());
        assertEquals(MessageChatActivity.class.getName(), service.getComponent().getClassName());
        clickRow(settings, "feedback");
        Intent feed = nextIntent(main.get());
        assertEquals(FeedChatActivity.class.getName(), feed.getComponent().getClassName());
        // The feedback chat receives the service account in its wechat extra; the chat offers it
        // for copying.
        assertEquals("recorder-service", feed.getStringExtra("wechat"));
        main.pause().resume(); // back from the chat: Settings asks for the unread count
        CenterCategoryEntity msgRow = row(settings, "mine_message");
        // The count arrives asynchronously. postFeedback's thread has an unread answer, which
        // makes it 1.
        AppRun.waitFor(() -> "1".equals(msgRow.getOther()), 20000);

        FeedChatActivity chat = AppRun.start(FeedChatActivity.class, feed);
        RecyclerView rv = chat.findViewById(R.id.rv_chat);
        // Three items: the contact card with the copy buttons at position 0, plus the earlier
        // thread and its reply.
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 3, 20000);
        String shown = texts(rv);
        // The joined text is the assertion message, so a failure shows what the chat held.
        assertTrue(shown, shown.contains("手机号：400-000-0000") && shown.contains("上次的问题") && shown.contains("已收到您的反馈"));
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        row(rv, 0).findViewById(R.id.tv_phone_copy).performClick();
        assertEquals("400-000-0000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        row(rv, 0).findViewById(R.id.tv_wechat_copy).performClick();
        assertEquals("recorder-service", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppRun.click(chat, R.id.tv_send);
        // Empty input is refused; a typed message adds a fourth item.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edt_chat_input, "还有一个问题");
        AppRun.click(chat, R.id.tv_send);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 4, 20000);
        assertTrue(texts(rv).contains("还有一个问题"));
    }

    @Test
    public void rateShareOpenPagesAndStoreAdSwitch() throws Exception {
        Activity ad = startState();
        PackageInfo market = new PackageInfo();
        // Installing a market package lets the store intent be addressed to it.
        market.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(ad, MainActivity.class)).setup().get();
        SettingFragment settings = openSettings(main);

        clickRow(settings, "give_five_star");
        RatingStarDialog rating = (RatingStarDialog) ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.iv_close).performClick(); // closing rates nothing
        assertFalse(rating.isShowing());
        // Closing the rating dialog started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        clickRow(settings, "give_five_star");
        ((ViewGroup) rating.findViewById(R.id.rating_star)).getChildAt(2).performClick();
        rating.findViewById(R.id.tv_estimate).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextIntent(main).getComponent().getClassName());
        clickRow(settings, "give_five_star"); // opens at five stars again
        rating.findViewById(R.id.tv_estimate).performClick();
        Intent store = nextIntent(main);
        // At five stars, rating opens the market details page for this package, addressed to the
        // installed market.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertEquals("com.huawei.appmarket", store.getPackage());

        clickRow(settings, "share_app");
        ShareActivity share = AppRun.start(ShareActivity.class, nextIntent(main));
        RecyclerView targets = share.findViewById(R.id.mRecyclerView);
        // The first share target hands over a chooser that wraps the send intent; its text ends
        // with the share link.
        row(targets, 0).performClick();
        Intent sheet = nextIntent(share);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(share.getString(R.string.share_url)));

        clickRow(settings, "introduce_application");
        // Both pages open in BrowserActivity, and assertPage checks the URL, the served title and
        // the shown title.
        assertPage(nextIntent(main), "推荐应用");
        clickRow(settings, "common_suggestion");
        assertPage(nextIntent(main), "常见问题");

        ADAreaSettingActivity adSetting = AppRun.start(ADAreaSettingActivity.class, new Intent(ad, ADAreaSettingActivity.class));
        CheckBox box = AppRun.find(adSetting.getWindow().getDecorView(), R.id.setting_floating_window_checkbox);
        // The ad switch starts checked. One tap stores it off, and a new instance reads it back
        // unchecked.
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(SharedPreferencesUtil.getInstance().getAdAreaSetting(adSetting));
        adSetting = AppRun.start(ADAreaSettingActivity.class, new Intent(ad, ADAreaSettingActivity.class));
        assertFalse(((CheckBox) AppRun.find(adSetting.getWindow().getDecorView(), R.id.setting_floating_window_checkbox)).isChecked());
    }

    /** From the launcher: agreeing signs in a guest through loginByUserToken and stores the config. */
    private static Activity startState() {
        // The longer wait covers the sign-in that agreeing starts.
        return AppRun.next(AppRun.launchAndAgree(), SplashADActivity.class, 30000);
    }

    /** A thread the user left earlier, sent with the app's own headers and sign. */
    private static void postFeedback(Context context, String text) {
        // Headers come from the app's own helper, so the server takes the request as coming from
        // this guest.
        Map<String, String> headers = HttpHeaderUtils.getHeadersByDefault(context, null);
        // The text is sent as the data query parameter, with an empty POST body.
        Request request = new Request.Builder().url(PostApi.HTTP_ADDRESS + "api/user/feedback?type=1&data=" + text)
                .headers(Headers.of(headers)).post(RequestBody.create(new byte[0])).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // Success is judged by the JSON starting with code 0. An IOException becomes an
            // AssertionError, so callers need no throws clause.
            assertTrue(r.body().string().startsWith("{\"code\":0"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static SettingFragment openSettings(MainActivity main) {
        main.findViewById(R.id.settings_tab).performClick();
        // Idling lets the tab switch attach the settings fragment.
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the home screen started on its own
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) return (SettingFragment) f;
        }
        throw new AssertionError("no settings");
    }

    private static CenterCategoryEntity row(SettingFragment settings, String type) {
        // Finds the row entity by its type string; an unknown type fails with an AssertionError.
        RecyclerView rv = settings.getView().findViewById(R.id.mRecyclerView);
        for (CenterCategoryEntity e : ((BaseQuickAdapter<CenterCategoryEntity, ?>) rv.getAdapter()).getData()) {
            if (e.getType().equals(type)) return e;
        }
        throw new AssertionError("no row " + type);
    }

    private static void clickRow(SettingFragment settings, String type) {
        RecyclerView rv = settings.getView().findViewById(R.id.mRecyclerView);
        // The entity's index in the adapter data picks the item view to click, and idling runs
        // what the click posts.
        row(rv, ((BaseQuickAdapter<CenterCategoryEntity, ?>) rv.getAdapter()).getData().indexOf(row(settings, type))).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The item view at the adapter position, laid out on a tall screen. */
    private static View row(RecyclerView rv, int position) {
        // RecyclerView only creates holders for rows inside its bounds. A 1080 by 8000 layout
        // brings every row of these short lists into view, and a row still left out fails the null
        // check.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String texts(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        // Each position goes through row, so rows off a real screen are included.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) collect(row(rv, i), s);
        return s.toString();
    }

    private static void collect(View v, StringBuilder s) {
        // Only text of shown views counts, and groups are walked depth first in child order.
        if (v instanceof TextView && v.isShown()) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), s);
        }
    }

    private static Intent nextIntent(Activity from) {
        // A one-slot array lets the lambda keep what it polled, because locals it captures must be
        // effectively final.
        Intent[] found = new Intent[1];
        // Each poll pops one start; the wait ends with the first non-null one.
        AppRun.waitFor(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        return found[0];
    }

    /** The browser shows the page under its title, and the stand-in serves it. */
    private static void assertPage(Intent intent, String title) throws Exception {
        BrowserActivity browser = AppRun.start(BrowserActivity.class, intent);
        WebView web = find(browser.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must come from the app's server address, and fetching it again must return the
        // expected title.
        assertTrue(url, url.startsWith(PostApi.HTTP_ADDRESS));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
        }
        assertTrue(texts(browser).contains(title));
    }

    private static <V extends View> V find(View v, Class<V> cls) {
        // Depth first, pre-order: the first match in child order is returned, or null when none
        // matches.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(Activity a) {
        StringBuilder s = new StringBuilder();
        collect(a.getWindow().getDecorView(), s);
        return s.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) AppRun.find(a.getWindow().getDecorView(), id)).setText(text);
    }
}
