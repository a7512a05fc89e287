/*
 * Launch screen for the shop page: init places a WebFragment in the container view, and the layout
 * and the app-name title are handed to the base activity.
 */
package com.ix365.ixyp.ui;

import com.ix365.ixyp.R;
import com.ix365.ixyp.base.BaseActivity;

/**
 * <br/>类描述:    启动页 显示商城网页
 * <br/>功能详细描述
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void init() {
        showFragment(new WebFragment(), R.id.container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.app_name);
    }
}
