// Stand-in for ShareSDK's Platform, which no registry serves: share() keeps the params it was
// last asked to share, so that they can be read back; nothing is sent anywhere.
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public ShareParams lastShared;

    public void share(ShareParams params) {
        lastShared = params;
    }

    public static class ShareParams {
        public String text, title, imageUrl, url, titleUrl;
        public int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
