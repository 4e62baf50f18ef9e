/*
 * Holds the parameters for one share: text, title, link, either a local image resource or an image
 * URL, a share type, and a UMShareUtils callback. One constructor covers the URL image case and
 * the other the resource image with a type; setters can change any field afterwards.
 */
package com.norvaza.diagnosis.bean;

import com.norvaza.diagnosis.utils.UMShareUtils;

public class ShareParamsInfo {
    private String withText;    //分享文字内容

    private String title;   //分享标题

    private String sharePath;//分享连接(有链接的需要分享的话添加)

    /**
     * Stays 0 when the URL constructor or the empty constructor is used.
     */
    private int imageResource;//图片id(图片资源 分享时用的图片)

    private String imageUrl;//分享的图片路径url

    /**
     * Stays 0 unless the second constructor or setShareType sets it.
     */
    private int shareType ;

    private UMShareUtils.OnUMSharedCallBack mCallBack;  //友盟回调

    public ShareParamsInfo() {
    }

    /**
     *
     * @param withText      分享文本内容
     * @param title         分享文章标题
     * @param sharePath     分享链接地址
     * @param imageUrl      分享图标的路径url
     * @param callBack      回调
     */
    public ShareParamsInfo(UMShareUtils.OnUMSharedCallBack callBack, String withText,  String title,String sharePath,  String imageUrl) {
        // This constructor leaves imageResource and shareType at 0.
        this.mCallBack = callBack;
        this.withText = withText;
        this.title = title;
        this.sharePath = sharePath;
        this.imageUrl = imageUrl;
    }

    /**
     *
     * @param withText      分享文本内容
     * @param title         分享文章标题
     * @param sharePath     分享链接地址
     * @param shareType     根据使用不同的分享图标进行分类的时候
     * @param callBack      回调
     */
    public ShareParamsInfo(UMShareUtils.OnUMSharedCallBack callBack,String withText,  String title,String sharePath, int imageResource, int shareType) {
        // imageUrl stays null here, so getImageUrl returns "" for objects built this way.
        this.mCallBack = callBack;
        this.withText = withText;
        this.title = title;
        this.sharePath = sharePath;
        this.imageResource = imageResource;
        this.shareType = shareType;
    }


    public UMShareUtils.OnUMSharedCallBack getmCallBack() {
        return mCallBack;
    }

    public String getImageUrl() {
        // Null is mapped to "", so callers can test for emptiness without a null check; the other
        // getters return their raw values, which may be null.
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setmCallBack(UMShareUtils.OnUMSharedCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public String getWithText() {
        return withText;
    }

    public void setWithText(String withText) {
        this.withText = withText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
