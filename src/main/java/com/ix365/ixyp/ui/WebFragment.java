/*
 * Fragment holding the shop WebView: init enables JavaScript, exposes an AndroidtoJs bridge to
 * page scripts, ties the host activity's loading dialog to page start and finish, then loads
 * Config.URL with extra request headers.
 */
package com.ix365.ixyp.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ix365.ixyp.R;
import com.ix365.ixyp.base.BaseFragment;
import com.ix365.ixyp.bean.AndroidtoJs;
import com.ix365.ixyp.config.Config;

/**
 * <br/>类描述:    商城网页
 * <br/>功能详细描述
 */
public class WebFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge as window.android, and JavaScript must be enabled for them
        // to run at all.
        webView.addJavascriptInterface(new AndroidtoJs(getActivity()), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                getBaseActivity().showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                getBaseActivity().dismissDialog();
            }
        });
        // headerForYP supplies the extra headers, a single deviceMark entry as the tests check.
        webView.loadUrl(Config.URL, getBaseActivity().headerForYP());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }
}
