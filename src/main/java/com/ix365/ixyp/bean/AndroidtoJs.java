/*
 * Methods marked @JavascriptInterface receive a JSON string from page script, log it, and, where
 * they need data, parse it with Gson into CouponsMessage or ShareBean. The result drives an
 * Android action: dialing, copying to the clipboard, sharing through ShareSDK, or launching a
 * screen in the external package named by Config.IX_365_PACKAGE_NAME. When that package is
 * missing, the launch falls back to its app-store page. goToMarket and isAppInstalled lack the
 * annotation, so page script cannot call them.
 */
package com.ix365.ixyp.bean;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.ix365.ixyp.config.Config;
import com.ix365.ixyp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>类描述:    Android 与 Js 交互类
 * <br/>功能详细描述
 */
public class AndroidtoJs {
    /**
     * Used to start activities and to get system services in every bridge method.
     */
    private Context mContext;

    public AndroidtoJs(Context context) {
        mContext = context;
    }

    /**
     * JavaScript bridge methods run on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void call(String body) {
        LogUtils.i(body);
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, and the check below then skips the action.
        // parameters should hold a phone number; for example, parameters "12345" gives the URI
        // tel:12345. ACTION_DIAL only opens the dialer and does not place the call.
        CouponsMessage message = gson.fromJson(body, CouponsMessage.class);
        if(message != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL,  Uri.parse("tel:" + message.parameters));
            // NEW_TASK lets the dial screen start even when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void couponCopy(String body) {
        LogUtils.i(body);
        Gson gson = new Gson();
        CouponsMessage message = gson.fromJson(body, CouponsMessage.class);
        if(message != null) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is fixed, and only parameters is copied.
            ClipData clip = ClipData.newPlainText("Label", message.parameters);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * 应用市场跳转
     */
    public  void goToMarket(Context context, String packageName) {
        // The market URI is aimed at one fixed store activity through setClassName. If that store
        // is absent, startActivity throws ActivityNotFoundException, which is caught and only
        // printed, so nothing opens.
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * 判断应用是否安装
     * @param context
     * @param packageName
     * @return
     */
    public boolean isAppInstalled(Context context, String packageName) {
        // Lists every installed package with no extra flags and matches the exact package name. A
        // null or empty list yields false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 提现
     * @param body
     */
    @JavascriptInterface
    public void loveWithdraw(String body) {
        LogUtils.i(body);
        // The body is only logged. The launched activity comes from Config and gets the extra IXYP
        // set to 3.
        if(isAppInstalled(mContext,Config.IX_365_PACKAGE_NAME)){
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(Config.IX_365_PACKAGE_NAME,Config.IX_365_PACKAGE_NAME_TOCASHACTIVITY);
            intent.setComponent(comp);
            Bundle bundle = new Bundle();
            bundle.putInt("IXYP", 3);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else {
            goToMarket(mContext,Config.IX_365_PACKAGE_NAME);

        }
    }

    /**
     * 忘记支付密码(设置 并 找回)
     * @param body
     */
    @JavascriptInterface
    public void yPFindPWD(String body) {
        LogUtils.i(body);
        if(isAppInstalled(mContext,Config.IX_365_PACKAGE_NAME)){
            Intent intent = new Intent();
            // Same flow as loveWithdraw, but the target activity name is written inline rather
            // than taken from Config.
            ComponentName comp = new ComponentName(Config.IX_365_PACKAGE_NAME,"net.skjr.i365.ui.activity.FindPayPwdActivity");
            intent.setComponent(comp);
            Bundle bundle = new Bundle();
            bundle.putInt("IXYP", 3);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else {
            goToMarket(mContext,Config.IX_365_PACKAGE_NAME);
        }
    }
    /**
     * 分享
     * @param body
     */
    @JavascriptInterface
    public void productShare(String body) {
        LogUtils.i(body);
        Gson gson = new Gson();
        // Gson fills ParametersBean from the nested parameters object, and its type selects the
        // target below.
        ShareBean share = gson.fromJson(body, ShareBean.class);
        if(share != null) {
            ShareBean.ParametersBean parameters = share.getParameters();
            Platform.ShareParams sp = new Platform.ShareParams();

            sp.setText(parameters.message);
            sp.setTitle(parameters.title);
            sp.setImageUrl(parameters.imgUrl);
            // type 0 shares a web page to WeChat friends and type 1 to WeChat Moments, both with
            // setUrl. type 2 sets the link with setTitleUrl for QQ. type 3 only shows a toast, and
            // any other value does nothing.
            switch (parameters.type) {
                case 0:
                    sp.setUrl(parameters.shareUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.share(sp);
                    break;
                case 1:
                    sp.setUrl(parameters.shareUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform friendPlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                    friendPlatform.share(sp);
                    break;
                case 2:
                    sp.setTitleUrl(parameters.shareUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.share(sp);
                    break;
                case 3:
                    Toast.makeText(mContext,"暂没开通微博分享！",Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }

}
