/*
 * Robolectric tests for the launch activity, its web page fragment and the JavaScript bridge the
 * page calls. Each test starts from launch, which builds and resumes MainActivity, finds the
 * WebFragment it placed and takes the bridge object the WebView registered as android. Bridge
 * methods are fed JSON strings built by body and share, and their effects are read back from
 * Robolectric shadows: started intents, the clipboard, toasts and dialogs, plus the last
 * parameters each share platform received.
 */
package com.ix365.ixyp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ix365.ixyp.R;
import com.ix365.ixyp.bean.AndroidtoJs;
import com.ix365.ixyp.config.App;
import com.ix365.ixyp.config.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebFragment web;
    private ShadowWebView shadowWeb;
    private AndroidtoJs js;
    /**
     * Last string delivered to onEvent while this test instance is registered on the default
     * EventBus.
     */
    private String received;

    /**
     * A second fragment class, so showFragment gets a different class-name tag than the
     * WebFragment's.
     */
    public static class OtherFragment extends Fragment {
    }

    /**
     * Lets launcherScreen observe what postEvent sends on the default bus.
     */
    @Subscribe
    public void onEvent(String event) {
        received = event;
    }

    @Before
    public void launch() {
        // setup runs create, start and resume and makes the activity visible, so init has already
        // added the WebFragment.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The fragment is tagged with its class name, which is how it is found here.
        web = (WebFragment) activity.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName());
        shadowWeb = shadowOf(web.webView);
        // The same object the page reaches as window.android, so tests call bridge methods without
        // loading any page.
        js = (AndroidtoJs) shadowWeb.getJavascriptInterface("android");
    }

    private static String body(String function, String parameters) {
        // parameters is spliced in raw, so callers pass valid JSON: body("call", "\"10086\"")
        // gives {"function":"call","handlerInterface":"cb","parameters":"10086"}.
        return "{\"function\":\"" + function + "\",\"handlerInterface\":\"cb\",\"parameters\":" + parameters + "}";
    }

    private static String share(int type) {
        // type picks the target: 0 Wechat friends, 1 Moments, 2 QQ, 3 the unsupported Weibo case;
        // the message m plus type shows which call a platform received.
        return body("productShare", "{\"message\":\"m" + type + "\",\"shareUrl\":\"http://shop.example/p\","
                + "\"imgUrl\":\"http://shop.example/i.png\",\"title\":\"t\",\"type\":" + type + "}");
    }

    private void installOtherApp() {
        // Registering a package under Config.IX_365_PACKAGE_NAME makes the shadow package manager
        // report the other app as installed, which switches the bridge from the market fallback to
        // a direct launch.
        PackageInfo info = new PackageInfo();
        info.packageName = Config.IX_365_PACKAGE_NAME;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private void assertOtherAppOpened(String activityName) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Config.IX_365_PACKAGE_NAME, intent.getComponent().getPackageName());
        assertEquals(activityName, intent.getComponent().getClassName());
        // Each launch into the other app must carry an IXYP extra of 3; the 0 default would show
        // up if it were missing.
        assertEquals(3, intent.getIntExtra("IXYP", 0));
    }

    @Test
    public void launcherScreen() {
        Application app = activity.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View titleBar = activity.findViewById(R.id.title_bar);
        assertTrue(App.statusBarHeight > 0);
        // The title bar grows by the status bar height and is padded at the top by the same
        // amount; for example a 48px bar with a 24px status bar gives 72px.
        assertEquals((int) activity.getResources().getDimension(R.dimen.title_bar_height) + App.statusBarHeight,
                titleBar.getLayoutParams().height);
        assertEquals(App.statusBarHeight, titleBar.getPaddingTop());

        // The default EventBus is process-wide, so the test registers only around the post and
        // unregisters before asserting, leaving no subscriber behind for later tests.
        EventBus.getDefault().register(this);
        activity.postEvent("exit");
        EventBus.getDefault().unregister(this);
        assertEquals("exit", received);
        // The activity stays registered while alive and is unregistered only once destroyed, which
        // is checked after the destroy below.
        assertTrue(EventBus.getDefault().isRegistered(activity));

        activity.findViewById(R.id.bt_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void webPage() {
        assertTrue(web.isVisible());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        assertEquals(Config.URL, shadowWeb.getLastLoadedUrl());
        assertEquals(Collections.singletonMap("deviceMark", "Independent"), shadowWeb.getLastAdditionalHttpHeaders());
        // The shadow WebView loads no page, so the client callbacks are invoked directly to check
        // that page start shows the loading dialog and page finish dismisses it.
        shadowWeb.getWebViewClient().onPageStarted(web.webView, Config.URL, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowWeb.getWebViewClient().onPageFinished(web.webView, Config.URL);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // a fragment already added is shown again, not added twice
    @Test
    public void fragmentSwitching() {
        OtherFragment other = new OtherFragment();
        activity.showFragment(other, R.id.container);
        // Fragment commits are scheduled rather than applied at once; executing them here makes
        // the tag lookup and hidden states current.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(other, activity.getSupportFragmentManager().findFragmentByTag(OtherFragment.class.getName()));
        assertTrue(web.isHidden());
        assertFalse(other.isHidden());

        activity.showFragment(new WebFragment(), R.id.container);
        activity.getSupportFragmentManager().executePendingTransactions();
        // The fresh WebFragment passed in is not added: the one already tagged is reused and
        // recorded in activity.showFragment, so only two fragments exist.
        assertSame(web, activity.showFragment);
        assertFalse(web.isHidden());
        assertTrue(other.isHidden());
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void loadingDialog() {
        // Dismissing before any show must not fail and shows nothing; the page-load callbacks
        // never ran, so no dialog exists yet.
        activity.dismissDialog();
        assertNull(ShadowDialog.getLatestDialog());
        activity.showDialog();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.dismissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void appInfo() {
        assertEquals("1.0", activity.getVersionName());
        assertEquals(1, activity.getVersionCode());
        // Reading the device id needs READ_PHONE_STATE, so the permission is granted before the
        // fake id is set.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", activity.getTelephonyDeviceId());
    }

    @Test
    public void dialNumber() {
        // The call function opens the dialer with a tel: URI rather than placing the call.
        js.call(body("call", "\"10086\""));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void copyCoupon() {
        // The string in parameters becomes the first item of the primary clip.
        js.couponCopy(body("couponCopy", "\"COUPON-42\""));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("COUPON-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withdraw() {
        installOtherApp();
        js.loveWithdraw(body("loveWithdraw", "\"\""));
        assertOtherAppOpened(Config.IX_365_PACKAGE_NAME_TOCASHACTIVITY);
    }

    @Test
    public void findPayPassword() {
        installOtherApp();
        js.yPFindPWD(body("yPFindPWD", "\"\""));
        assertOtherAppOpened("net.skjr.i365.ui.activity.FindPayPwdActivity");
    }

    @Test
    public void withoutOtherAppWithdrawAndFindPasswordOpenMarket() {
        // Without the other app installed, both functions start a market details page for it, so
        // the loop pops two intents.
        js.loveWithdraw(body("loveWithdraw", "\"\""));
        js.yPFindPWD(body("yPFindPWD", "\"\""));
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + Config.IX_365_PACKAGE_NAME, intent.getDataString());
        }
    }

    @Test
    public void shareToWechatFriends() {
        js.productShare(share(0));
        Platform.ShareParams sp = ShareSDK.getPlatform(Wechat.NAME).lastShared;
        assertEquals("m0", sp.text);
        assertEquals("t", sp.title);
        assertEquals("http://shop.example/i.png", sp.imageUrl);
        assertEquals("http://shop.example/p", sp.url);
        // Wechat friends receive text, title, image and page url as a web-page share.
        assertEquals(Platform.SHARE_WEBPAGE, sp.shareType);
    }

    @Test
    public void shareToMomentsQQAndWeibo() {
        js.productShare(share(1));
        Platform.ShareParams moments = ShareSDK.getPlatform(WechatMoments.NAME).lastShared;
        assertEquals("m1", moments.text);
        assertEquals("http://shop.example/p", moments.url);
        assertEquals(Platform.SHARE_WEBPAGE, moments.shareType);

        js.productShare(share(2));
        Platform.ShareParams qq = ShareSDK.getPlatform(QQ.NAME).lastShared;
        assertEquals("m2", qq.text);
        // QQ takes the product link as titleUrl and leaves url unset, unlike the Wechat targets.
        assertEquals("http://shop.example/p", qq.titleUrl);
        assertNull(qq.url);

        js.productShare(share(3));
        // Type 3 shares nothing and only shows this toast.
        assertEquals("暂没开通微博分享！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyBodyDoesNothing() {
        // An empty body is ignored by each of these methods: nothing is started, copied or
        // toasted.
        js.call("");
        js.couponCopy("");
        js.productShare("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void setTextKeepsOldTextForEmptyOne() {
        TextView view = new TextView(activity);
        // setText ignores an empty string, so the view keeps the text it had.
        web.setText(view, "old");
        web.setText(view, "");
        assertEquals("old", view.getText().toString());
    }
}
