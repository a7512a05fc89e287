/*
 * Gson target for the JSON that productShare receives, with a nested ParametersBean holding the
 * share content; the public fields and the getter and setter pairs give the same access.
 */
package com.ix365.ixyp.bean;

/**
 * <br/>类描述:    分享
 * <br/>功能详细描述
 */
public class ShareBean {

    public String function;
    public String handlerInterface;
    public ParametersBean parameters;
    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getHandlerInterface() {
        return handlerInterface;
    }

    public void setHandlerInterface(String handlerInterface) {
        this.handlerInterface = handlerInterface;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBean parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {
        /**
         * message : 内容
         * shareUrl :  分享链接
         * imgUrl :  缩略图
         * title : 标题
         * type : 类型 0微信好友 1微信朋友圈 2qq 3微博
         *
         */

        public String message;
        public String shareUrl;
        public String imgUrl;
        public String title;
        /**
         * Gson leaves this at 0 when the JSON omits type, and productShare treats 0 as a WeChat
         * friends share.
         */
        public int type;


    }
}
