package cn.galvofen.recorder;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galvofen.recorder.activity.home.MainActivity;
import cn.galvofen.recorder.activity.splash.SplashADActivity;
import cn.galvofen.recorder.activity.splash.SplashActivity;
import cn.galvofen.recorder.activity.splash.WelcomePage;
import cn.galvofen.recorder.utils.SharedPreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void agreeingStartsTheApp() {
        SplashActivity splash = AppRun.launchAndAgree();
        SplashADActivity ad = AppRun.next(splash, SplashADActivity.class, 20000);
        assertTrue(SharedPreferencesHelper.getBoolean("agreement"));
        WelcomePage welcome = AppRun.next(ad, WelcomePage.class, 20000);
        assertTrue(welcome.getWindow().getDecorView().isShown());
    }
}
