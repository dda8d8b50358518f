/*
 * Robolectric tests of buying membership and time cards: plan lists and pay-way grids load, a web
 * payment returns with an order that is either unpaid or paid, a coupon is offered on leaving, and
 * an ad unlock grants nothing. Orders come from the test backend: TestPayments reports which price
 * an order number was for and marks an order paid, so only the test decides the outcome. payOnWeb
 * pauses the screen's controller before closing the web page, and each caller must then call
 * resume() so the screen checks the order as it would when the user returns. Dialogs are found
 * through AccountJobTest.dialog() and matched by class and title.
 */
package cn.galvofen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.TestPayments;
import cn.galvofen.recorder.activity.center.BuyTimeActivity;
import cn.galvofen.recorder.activity.center.VipActivity;
import cn.galvofen.recorder.activity.center.VipBuyWebActivity;
import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.tools.VipUnlockByAdDigAct;
import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.utils.MMKVHelp;
import cn.galvofen.recorder.widgets.Dialog.PayFailDialog;
import cn.galvofen.recorder.widgets.Dialog.PayResultDialog;

@RunWith(RobolectricTestRunner.class)
public class MembershipJobTest {
    /**
     * Limit in milliseconds for each wait in this class.
     */
    private static final long T = 30000;

    static <A extends Activity> ActivityController<A> open(Class<A> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static void waitToast(String text) {
        AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), T);
    }

    /** Pays on the web page: returns its order number once the page is closed and the screen is back. */
    static String payOnWeb(ActivityController<?> c) {
        // The order number sits in the payUrl extra of the web screen; pausing the controller
        // before finishing the web screen sets up the resume() that each caller makes next.
        buy(c.get());
        VipBuyWebActivity web = AppRun.next(c.get(), VipBuyWebActivity.class, T);
        String no = Uri.parse(web.getIntent().getStringExtra("payUrl")).getQueryParameter("orderNo");
        c.pause();
        web.finish();
        return no;
    }

    /** Taps the buy button shown: the plain one, or the coupon bar's once a coupon applies. */
    static void buy(Activity a) {
        // The ids are tried in order, and the first that is present in the window is clicked. If
        // none is found, the test fails with "no buy button".
        for (int id : new int[]{R.id.bottom_vip_pay, R.id.btn_confirm, R.id.bottom_vip_buy_tv}) {
            if (AppRun.find(a.getWindow().getDecorView(), id) != null) {
                AppRun.click(a, id);
                return;
            }
        }
        throw new AssertionError("no buy button");
    }

    static void waitDialog(Class<? extends Dialog> type, String title) {
        AppRun.waitFor(() -> {
            Dialog d = AccountJobTest.dialog();
            // A null title accepts any dialog of the given type; otherwise the text in its
            // R.id.title view must match exactly.
            return type.isInstance(d) && d.isShowing()
                    && (title == null || title.equals(((TextView) d.findViewById(R.id.title)).getText().toString()));
        }, T);
    }

    static void loaded(Activity a, int plans) {
        RecyclerView list = a.findViewById(R.id.activity_vip_recyclerview);
        GridView ways = a.findViewById(R.id.activity_vip_pay_type_grid);
        AppRun.waitFor(() -> list.getAdapter() != null && ways.getAdapter() != null, T);
        // Both screens offer 3 pay ways; the number of plans depends on the screen: 3 for VIP and
        // 2 for time cards.
        assertEquals(plans, list.getAdapter().getItemCount());
        assertEquals(3, ways.getAdapter().getCount());
    }

    static void way(Activity a, int position) {
        GridView ways = a.findViewById(R.id.activity_vip_pay_type_grid);
        // Passes null as the view and the position as the id. Positions used below are 1 for the
        // web page and 2 for the mini program, and the default is the app.
        ways.performItemClick(null, position, position);
    }

    @Test
    public void buyVip() {
        AccountJobTest.startApp();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VipActivity.class).putExtra("vip_create_flag", "personal_vip");
        ActivityController<VipActivity> c = open(VipActivity.class, i);
        VipActivity vip = c.get();
        loaded(vip, 3);

        // the WeChat app (the default way) and the mini program: WeChat is not installed here
        buy(vip);
        // The two toasts differ in their exclamation mark (half-width and full-width), so each
        // payment path is checked by its own text.
        waitToast("您未安装微信!");
        way(vip, 2);
        buy(vip);
        waitToast("您未安装微信！");

        // the web page, for the yearly plan: back on the screen the order is unpaid
        way(vip, 1);
        ((RecyclerView) vip.findViewById(R.id.activity_vip_recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        String no = payOnWeb(c);
        // Plan position 1 paid on the web gives price id "2" on the test backend.
        assertEquals("2", TestPayments.priceId(no));
        c.resume();
        // Back on the screen the unpaid order first shows the failure dialog; its refresh button
        // queries again and the result dialog appears with the query title.
        waitDialog(PayFailDialog.class, null);
        AccountJobTest.click(AccountJobTest.dialog(), R.id.tv_refresh);
        waitDialog(PayResultDialog.class, "查询结果");
        assertFalse(UserModeConfig.getInstance().isVipIsValid());
        AccountJobTest.dialog().dismiss();

        // paid, by this test alone
        no = payOnWeb(c);
        // The order is marked paid before resume, so the first check on returning finds it paid.
        TestPayments.pay(no);
        c.resume();
        waitDialog(PayResultDialog.class, "开通成功");
        // A successful purchase posts a sticky Eve with code 3, and the screen sets result code
        // 10, which unlockByAdGrantsNothing relies on.
        assertEquals(3, EventBus.getDefault().getStickyEvent(Eve.class).getCode());
        AppRun.waitFor(() -> UserModeConfig.getInstance().isVipIsValid(), T);
        assertEquals(10, shadowOf(vip).getResultCode());
    }

    @Test
    public void couponOfferedOnLeaving() throws Exception {
        AccountJobTest.startApp();
        ActivityController<VipActivity> c = open(VipActivity.class, null);
        VipActivity vip = c.get();
        loaded(vip, 3);
        // The screen's coupon list is private, so it is read by reflection; the test waits until
        // it is loaded before leaving, because the leaving popup depends on it.
        java.lang.reflect.Field coupons = VipActivity.class.getDeclaredField("mCouponsData2");
        coupons.setAccessible(true);
        AppRun.waitFor(() -> {
            try {
                return coupons.get(vip) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, T);
        // the lifetime plan is chosen on the screen; the dialog offers the first plan with coupon 2
        ((RecyclerView) vip.findViewById(R.id.activity_vip_recyclerview)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // With coupons loaded, finish() is intercepted: the screen stays open and shows the red
        // packet popup instead.
        vip.finish();
        assertFalse(vip.isFinishing());
        View popup = AppRun.find(vip.getWindow().getDecorView(), R.id.ll_red_packet_root);
        assertEquals("可再减10元", ((TextView) popup.findViewById(R.id.tv_title_sale)).getText().toString());
        popup.findViewById(R.id.ll_alipay_pay).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        VipBuyWebActivity web = AppRun.next(vip, VipBuyWebActivity.class, T);
        String no = Uri.parse(web.getIntent().getStringExtra("payUrl")).getQueryParameter("orderNo");
        // Although the lifetime plan was chosen, the popup's order is for price id "1", the first
        // plan with the coupon.
        assertEquals("1", TestPayments.priceId(no));
    }

    @Test
    public void buyTimeCard() {
        AccountJobTest.startApp();
        // MMKV data outlives a single test in this JVM, so the stored duration is cleared; without
        // that, the wait for 3600 below could pass on an earlier test's value.
        MMKVHelp.INSTANCE.setUserDurationEntity(null); // kept across tests in this JVM
        ActivityController<BuyTimeActivity> c = open(BuyTimeActivity.class, null);
        BuyTimeActivity buy = c.get();
        loaded(buy, 2);
        buy(buy);
        waitToast("您未安装微信!");

        way(buy, 1);
        String no = payOnWeb(c);
        // The time card paid on the web is price id "11", the one-hour card, and 3600 is the
        // available time it adds.
        assertEquals("11", TestPayments.priceId(no));
        c.resume();
        waitDialog(PayFailDialog.class, null);
        // Here the order is paid after the failure dialog is shown, so the refresh button, not the
        // resume, finds it paid.
        TestPayments.pay(no);
        AccountJobTest.click(AccountJobTest.dialog(), R.id.tv_refresh);
        waitDialog(PayResultDialog.class, "开通成功");
        AppRun.waitFor(() -> MMKVHelp.INSTANCE.getUserDurationEntity() != null
                && MMKVHelp.INSTANCE.getUserDurationEntity().getAvailable() == 3600, T);

        // the remaining time, from Settings
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.click(main, R.id.settings_tab);
        AppRun.waitFor(() -> rowOrNull(main, "查询剩余时长") != null, T);
        rowOrNull(main, "查询剩余时长").performClick();
        TextView left = AppRun.find(main.getWindow().getDecorView(), R.id.tv_available_time);
        // The settings row shows the stored duration in its formatted form.
        assertEquals(MMKVHelp.INSTANCE.getUserDurationEntity().getAvailableTimeFormat(), left.getText().toString());
    }

    /**
     * Looks at attached rows only, comparing each row's mTvContent text with title. It returns
     * null when the list is missing or no row matches, so callers can wait on it.
     */
    static View rowOrNull(Activity a, String title) {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.mTvContent);
            if (title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void unlockByAdGrantsNothing() {
        AccountJobTest.startApp();
        // Tool type 9 is passed to the unlock screen; only the unchanged progress text and result
        // codes are checked.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VipUnlockByAdDigAct.class).putExtra("tools_type", 9);
        VipUnlockByAdDigAct unlock = AppRun.start(VipUnlockByAdDigAct.class, i);
        TextView progress = unlock.findViewById(R.id.progress_tv);
        String before = progress.getText().toString();
        AppRun.click(unlock, R.id.vip_unlock_by_ad);
        View loading = unlock.findViewById(R.id.activity_vip_unlock_progress_fl);
        AppRun.waitFor(() -> loading.getVisibility() == View.GONE, T);
        // After the ad flow ends, the progress text is unchanged, the result is still cancelled
        // and the screen stays open.
        assertEquals(before, progress.getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unlock).getResultCode());
        assertFalse(unlock.isFinishing());

        AppRun.click(unlock, R.id.vip_create);
        ShadowActivity.IntentForResult vip = shadowOf(unlock).getNextStartedActivityForResult();
        assertEquals(VipActivity.class.getName(), vip.intent.getComponent().getClassName());
        // VipActivity answers 10 once the VIP is paid (see buyVip); the tool then reports the VIP unlock
        shadowOf(unlock).receiveResult(vip.intent, 10, null);
        AppRun.waitFor(unlock::isFinishing, T);
        // A paid VIP result of 10 makes the tool finish with result code 15.
        assertEquals(15, shadowOf(unlock).getResultCode());
    }
}
