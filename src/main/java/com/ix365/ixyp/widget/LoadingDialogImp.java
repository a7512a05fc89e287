/*
 * Implements ShowDialog with one ProgressDialog built from the given context; showDialog and
 * dismissDialog both act on that same instance, so repeated calls reuse one dialog.
 */
package com.ix365.ixyp.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.ix365.ixyp.bean.behavior.ShowDialog;

/**
 * <br/>类描述:    加载中 Dialog
 * <br/>功能详细描述
 */
public class LoadingDialogImp implements ShowDialog {
    private ProgressDialog dialog;

    public LoadingDialogImp(Context context) {
        dialog = new ProgressDialog(context);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        dialog.dismiss();
    }
}
