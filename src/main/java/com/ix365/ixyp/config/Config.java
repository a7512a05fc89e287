package com.ix365.ixyp.config;

/**
 * <br/>类描述:    项目配置类
 * <br/>功能详细描述
 */
public interface Config {
    //IX365 地址
    String URL = "http://shop.example";
    //是否开启 正式
    Boolean OPEN = false;




    //p_yp 根地址
    String BASE_URL = "";
    // 引导页标识
    String GUIGE_KEY = BASE_URL +"guide";


    // IX365 提现 SKJR APP 的包名
    String IX_365_PACKAGE_NAME = "net.skjr.i365";
    // IX365 提现界面的 路径
    String IX_365_PACKAGE_NAME_TOCASHACTIVITY = "net.skjr.i365.ui.activity.MainActivity";

    // 新浪微博 包名
    String WEIBO_PG_NAME = "com.sina.weibo";
    //友拼分类页面预测
    String CLASSIFY_URL = "http://mall.example/product_category";

    // 购物车 cart/list
    String SHOPPINGCAR_UR = "http://mall.example/cart/list";

    // 我的 member/login
    String SHOPPING_MINE = "http://mall.example/member/login";

    //测试地址
    String YOUPIN_URL = "http://192.168.1.5:8080/shopxxb2b2c/";
    //微信支付回调
    String WX_PAY_URL = "http://wxpay.wxutil.com/mch/pay/h5.v2.php";

    //微信AppId
    String WX_APPID = "";

}
