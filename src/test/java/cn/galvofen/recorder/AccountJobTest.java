/*
 * Robolectric tests that drive the app's account screens as a user would: phone login, binding a
 * phone, editing the profile, changing the bound phone, and the other-settings page with cache
 * clearing, logout and account closing. Each test first runs startApp, so a guest session and
 * config exist, then moves between screens with AppRun.next or AppRun.start and clicks views by
 * id. Verification codes come from BackendServer.lastCode, and server-side results are awaited
 * with AppRun.waitFor. Results are checked in SharedPreferencesHelper, the UserModeConfig
 * singleton, the sticky EventBus event and the latest toast or dialog.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;

import backend.BackendServer;
import cn.galvofen.recorder.activity.browser.BrowserActivity;
import cn.galvofen.recorder.activity.center.BindPhoneActivity;
import cn.galvofen.recorder.activity.center.InformationActivity;
import cn.galvofen.recorder.activity.center.OtherSettingActivity;
import cn.galvofen.recorder.activity.center.UpdateBindPhoneActivity;
import cn.galvofen.recorder.activity.center.VerifyPhoneActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.login.LoginActivity;
import cn.galvofen.recorder.activity.login.PhoneLoginActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    /**
     * Timeout in milliseconds for every wait and screen change in this file.
     */
    private static final long T = 30000;

    /** The start state: agreement given, guest session from loginByUserToken, config loaded. */
    static WelcomePage startApp() {
        // Order matters: each AppRun.next only looks at activities started by the screen it is
        // given, so splash must lead to the ad screen and the ad screen to the welcome page.
        SplashActivity splash = AppRun.launchAndAgree();
        SplashADActivity ad = AppRun.next(splash, SplashADActivity.class, T);
        return AppRun.next(ad, WelcomePage.class, T);
    }

    static String toast() {
        // String.valueOf turns "no toast yet" (null) into the text "null", so equals, contains and
        // startsWith never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * AppRun.find searches the whole decor view, popups included, and returns only a shown view; a
     * hidden field gives null and a NullPointerException here.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) AppRun.find(a.getWindow().getDecorView(), id)).setText(text);
    }

    /** Logs in by phone on PhoneLoginActivity, as a user would; returns when the screen closed. */
    static void phoneLogin(PhoneLoginActivity login, String mobile) {
        // A code must be requested and recorded by the backend before it can be typed; the
        // agreement box must be ticked before login is pressed.
        type(login, R.id.edt_phone, mobile);
        AppRun.click(login, R.id.tv_get_code);
        AppRun.waitFor(() -> BackendServer.lastCode(mobile) != null, T);
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        type(login, R.id.edt_code, BackendServer.lastCode(mobile));
        AppRun.click(login, R.id.tv_login);
        // The screen finishing is the sign that the backend accepted the login.
        AppRun.waitFor(login::isFinishing, T);
    }

    @Test
    public void logInByPhone() {
        WelcomePage welcome = startApp();
        // Three taps on the next button page through the welcome pager before its finish button is
        // tapped.
        for (int i = 0; i < 3; i++) AppRun.click(welcome, R.id.viewpager_view_btn);
        AppRun.click(welcome, R.id.viewpager_view_finish);
        MainActivity main = AppRun.next(welcome, MainActivity.class, T);
        AppRun.click(main, R.id.settings_tab);
        // startApp's session is a guest one, so the profile row leads to the login chooser.
        assertTrue(UserModeConfig.getInstance().getIsGuest());
        AppRun.click(main, R.id.ll_information);
        LoginActivity choose = AppRun.next(main, LoginActivity.class, T);
        AppRun.click(choose, R.id.iv_phone);
        PhoneLoginActivity login = AppRun.next(choose, PhoneLoginActivity.class, T);

        // third-party sign-in: the WeChat SDK finds no WeChat app, UMeng has no QQ here
        AppRun.click(login, R.id.iv_wx);
        assertEquals("您未安装微信！", toast());
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        AppRun.click(login, R.id.iv_qq);
        // The toast text is passed as the failure message, so a mismatch shows what was actually
        // shown.
        assertTrue(toast(), toast().startsWith("失败:QQ"));

        // a malformed number asks for no code and cannot log in
        type(login, R.id.edt_phone, "1234567");
        // A seven-digit number is rejected locally, so the backend never records a code for it, as
        // the null check below confirms.
        AppRun.click(login, R.id.tv_get_code);
        type(login, R.id.edt_code, "123456");
        AppRun.click(login, R.id.tv_login);
        assertEquals("手机号不正确", toast());
        assertNull(BackendServer.lastCode("1234567"));

        String mobile = "13800000016";
        type(login, R.id.edt_phone, mobile);
        AppRun.click(login, R.id.tv_get_code);
        AppRun.waitFor(() -> BackendServer.lastCode(mobile) != null, T);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // Once a code is sent, the button shows a countdown ending in the retry text and stays
        // disabled while it runs.
        AppRun.waitFor(() -> getCode.getText().toString().endsWith("s重新获取"), T);
        assertFalse(getCode.isEnabled());

        // a wrong code: the backend's message is shown and the screen stays
        String right = BackendServer.lastCode(mobile);
        // Picks a code that is certain to differ from the right one: "000000" unless that is the
        // right code, then "111111".
        type(login, R.id.edt_code, right.equals("000000") ? "111111" : "000000");
        AppRun.click(login, R.id.tv_login);
        // The wrong-code message comes back from the backend asynchronously, hence the wait
        // instead of a direct check.
        AppRun.waitFor(() -> toast().contains("验证码错误"), T);
        assertFalse(login.isFinishing());

        type(login, R.id.edt_code, right);
        AppRun.click(login, R.id.tv_login);
        AppRun.waitFor(login::isFinishing, T);
        // A successful login stores the phone and a non-empty cookie, leaves guest mode and posts
        // a sticky Eve with code 1.
        assertEquals(mobile, SharedPreferencesHelper.getString("phone_num"));
        assertFalse(SharedPreferencesHelper.getString("cookie").isEmpty());
        assertFalse(UserModeConfig.getInstance().getIsGuest());
        assertEquals(1, EventBus.getDefault().getStickyEvent(Eve.class).getCode());

        // A fresh MainActivity shows that the settings tab reads the stored nickname.
        MainActivity again = AppRun.start(MainActivity.class, null);
        AppRun.click(again, R.id.settings_tab);
        TextView name = again.findViewById(R.id.tv_name);
        assertEquals(SharedPreferencesHelper.getString("nick_name"), name.getText().toString());
    }

    @Test
    public void bindPhoneWithoutMobile() {
        startApp();
        BindPhoneActivity bind = AppRun.start(BindPhoneActivity.class, null);
        // A ten-digit number is refused before any code request reaches the backend.
        type(bind, R.id.edt_phone, "2380000001");
        AppRun.click(bind, R.id.tv_get_code);
        assertNull(BackendServer.lastCode("2380000001"));
        String mobile = "13800000116";
        type(bind, R.id.edt_phone, mobile);
        AppRun.click(bind, R.id.tv_bind);
        // Binding without a code is stopped on the screen with a toast.
        assertEquals("请输入验证码", toast());
        AppRun.click(bind, R.id.tv_get_code);
        AppRun.waitFor(() -> BackendServer.lastCode(mobile) != null, T);
        type(bind, R.id.edt_code, BackendServer.lastCode(mobile));
        AppRun.click(bind, R.id.tv_bind);
        AppRun.waitFor(bind::isFinishing, T);
        assertEquals(mobile, SharedPreferencesHelper.getString("phone_num"));
    }

    static Dialog dialog() {
        // The most recent dialog any screen showed, as tracked by Robolectric.
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so their effects are visible to the
        // next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editProfile() throws Exception {
        startApp();
        phoneLogin(AppRun.start(PhoneLoginActivity.class, null), "13800000017");
        InformationActivity info = AppRun.start(InformationActivity.class, null);
        TextView nick = info.findViewById(R.id.tv_nickName), sign = info.findViewById(R.id.tv_sign);

        AppRun.click(info, R.id.rl_nickname);
        Dialog d = dialog();
        click(d, R.id.tv_confirm);
        assertEquals("数据不能为空", toast());
        ((EditText) d.findViewById(R.id.edt_content)).setText("一二三四五六七八九");
        click(d, R.id.tv_confirm);
        AppRun.waitFor(() -> nick.getText().toString().equals("一二三四五六七八"), T);
        assertEquals("一二三四五六七八", SharedPreferencesHelper.getString("nick_name"));

        AppRun.click(info, R.id.rl_sign);
        d = dialog();
        ((EditText) d.findViewById(R.id.edt_content)).setText("签名0123456789");
        click(d, R.id.tv_confirm);
        AppRun.waitFor(() -> sign.getText().toString().equals("签名01234567"), T);

        // avatar: a picture from the gallery, uploaded as Base64 and served back by the backend
        File png = new File(info.getCacheDir(), "face.png");
        // ffmpeg, which must be on the PATH, writes a 64x48 red PNG into the app cache; exit code
        // 0 means the file exists.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=red:s=64x48", "-frames:v", "1", png.getPath()).start();
        assertEquals(0, p.waitFor());
        AppRun.click(info, R.id.rl_avatar);
        click(dialog(), R.id.album_select);
        // Choosing the album starts an ACTION_GET_CONTENT request for a result, which the test
        // answers with the PNG's file Uri.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the avatar preference holds a URL containing "/avatar/";
        // fetching it checks the backend really serves bytes.
        AppRun.waitFor(() -> SharedPreferencesHelper.getString("user_avatar").contains("/avatar/"), T);
        byte[] served = new URL(SharedPreferencesHelper.getString("user_avatar")).openStream().readAllBytes();
        assertTrue(served.length > 0);
    }

    @Test
    public void changeBoundPhone() {
        startApp();
        String old = "13800000018", now = "13900000018";
        phoneLogin(AppRun.start(PhoneLoginActivity.class, null), old);
        InformationActivity info = AppRun.start(InformationActivity.class, null);
        AppRun.click(info, R.id.rl_bindphone);
        click(dialog(), R.id.tv_unbind_phone);
        VerifyPhoneActivity verify = AppRun.next(info, VerifyPhoneActivity.class, T);
        // substring(7) keeps only the last four digits, "0018", which does not match the bound
        // number and gives the error toast.
        type(verify, R.id.edt_phone, old.substring(7));
        AppRun.click(verify, R.id.layout_right);
        assertEquals("原绑定手机号码错误！", toast());
        type(verify, R.id.edt_phone, old);
        AppRun.click(verify, R.id.layout_right);
        UpdateBindPhoneActivity update = AppRun.next(verify, UpdateBindPhoneActivity.class, T);

        type(update, R.id.edt_phone, now);
        AppRun.click(update, R.id.tv_get_code);
        // The success toast shows the new number's code has been sent before any code is typed.
        AppRun.waitFor(() -> "发送成功".equals(toast()), T);
        // A two-digit code is rejected on the screen without reaching the backend.
        type(update, R.id.edt_code, "12");
        AppRun.click(update, R.id.tv_bind);
        assertEquals("验证码不正确", toast());
        type(update, R.id.edt_code, BackendServer.lastCode(now));
        AppRun.click(update, R.id.tv_bind);
        // Binding asks for confirmation in a dialog; the screen finishes only after tv_sure.
        click(dialog(), R.id.tv_sure);
        AppRun.waitFor(update::isFinishing, T);
        assertEquals(now, SharedPreferencesHelper.getString("phone_num"));
    }

    @Test
    public void otherSettings() throws Exception {
        startApp();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 3 << 20 is 3,145,728 bytes, 3 MiB of cache, so the cache row's size text starts with
        // "3".
        Files.write(junk.toPath(), new byte[3 << 20]);
        OtherSettingActivity set = AppRun.start(OtherSettingActivity.class, null);
        // guests are stopped before any dialog
        Dialog before = dialog();
        AppRun.click(set, R.id.tv_logout);
        // The same dialog object afterwards proves the guest's logout tap opened no new dialog.
        assertSame(before, dialog());

        row(set, "用户协议").performClick();
        BrowserActivity page = AppRun.next(set, BrowserActivity.class, T);
        assertEquals("用户许可", page.getIntent().getStringExtra("title"));

        TextView size = row(set, "缓存清理").findViewById(R.id.tv_number);
        assertTrue(size.getText().toString(), size.getText().toString().startsWith("3"));
        row(set, "缓存清理").performClick();
        click(dialog(), R.id.confirm);
        assertFalse(junk.exists());
        // The size label is refreshed asynchronously after clearing, hence the wait for "0M".
        AppRun.waitFor(() -> row(set, "缓存清理").<TextView>findViewById(R.id.tv_number).getText().toString().equals("0M"), T);

        // log out, then log in again and close the account
        String mobile = "13800000019";
        phoneLogin(AppRun.start(PhoneLoginActivity.class, null), mobile);
        OtherSettingActivity out = AppRun.start(OtherSettingActivity.class, null);
        AppRun.click(out, R.id.tv_logout);
        // Confirming logout returns to the login chooser and empties both cookie and phone.
        click(dialog(), R.id.confirm);
        AppRun.next(out, LoginActivity.class, T);
        assertEquals("", SharedPreferencesHelper.getString("cookie"));
        assertEquals("", SharedPreferencesHelper.getString("phone_num"));

        String fresh = "13800000020"; // a number never used before logs in after the logout
        phoneLogin(AppRun.start(PhoneLoginActivity.class, null), fresh);
        assertEquals(fresh, SharedPreferencesHelper.getString("phone_num"));
        assertFalse(SharedPreferencesHelper.getString("cookie").isEmpty());
        OtherSettingActivity close = AppRun.start(OtherSettingActivity.class, null);
        // Closing the account also ends on the login chooser with the cookie emptied.
        AppRun.click(close, R.id.tv_logOff);
        click(dialog(), R.id.confirm);
        AppRun.next(close, LoginActivity.class, T);
        assertEquals("", SharedPreferencesHelper.getString("cookie"));
    }

    static View row(Activity a, String title) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled off
        // screen is not found and the AssertionError below names the missing title.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.mTvContent);
            if (title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
