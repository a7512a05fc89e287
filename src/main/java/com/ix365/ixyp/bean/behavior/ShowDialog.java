/*
 * Contract for showing and hiding a loading dialog, which BaseActivity fills with
 * LoadingDialogImp.
 */
package com.ix365.ixyp.bean.behavior;

/**
 * <br/>类描述:    关于Dialog的接口
 * <br/>功能详细描述
 */
public interface ShowDialog {

    void showDialog();

    void dismissDialog();
}
