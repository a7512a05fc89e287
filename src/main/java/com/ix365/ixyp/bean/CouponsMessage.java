package com.ix365.ixyp.bean;

/**
 * <br/>类描述:    优惠券相关 JS 调用消息
 * <br/>功能详细描述
 */
class CouponsMessage {
    public String function; //调用方法
    public String handlerInterface; //回调方法
    public String parameters; // 参数(电话号码或要复制的内容)

}
