/*
 * Holds app-wide constants: string keys, the server base address and page URLs built from it,
 * direction strings and share-platform lists. All URL values are built once, when the class is
 * initialized, by prefixing HOST. A host override therefore takes effect only if it is set before
 * Config is first loaded. The non-final URL fields can be reassigned at runtime.
 */
package com.norvaza.diagnosis;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class Config {

    public static final String TOKEN = "token";
    public static final String USERINFO = "userInfo";

    /**
     * The system property norvaza.host replaces the default base. The value must end with a slash,
     * because the paths below are appended with no separator.
     */
    public static final String HOST = System.getProperty("norvaza.host", "http://203.0.113.10/");

    public static final String WEB_HOST = HOST + "app/";

    public static String SERVICE_PROTOCOL = HOST+"public/pages/other/registerProtocol.html";

    public static String JiaZhiJinGu = HOST + "public/pages/JiaZhiJinGu/index.html";

    public static String LiangHuaJinGu = HOST + "public/pages/LiangHuaJinGu/index.html";

    public static String QiangGuShenJiu = HOST + "public/pages/QiangGuShenJiu/index.html";

    public static String ReDianJinGu = HOST + "public/pages/ReDianJinGu/index.html";

    public static String TiCaiJinGu = HOST + "public/pages/TiCaiJinGu/index.html";

    public static String XuanGuFenXi = HOST + "public/pages/XuanGuFenXi/index.html";

    public static String ZhenGu = HOST + "public/pages/ZhenGu/index.html";

    public static String JinGuYinQing = HOST + "public/pages/JinGuYinQing/index.html";

    /**
     * Ends in videoId=, so callers append the video id directly.
     */
    public static String HistoryVideo = HOST + "app/liveDetail.htm?videoId=";

    public static String VERSIONCODE = "versioncode";

    public static final String UP = "up";
    public static final String DOWN = "down";

    /**
     * Platforms offered for sharing, in display order.
     */
    public static final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
            {       SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ
            };
    /**
     * Same list and order as displaylist, without SINA.
     */
    public static final SHARE_MEDIA[] displaylistWithoutSina = new SHARE_MEDIA[]
            {       SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ
            };


}
