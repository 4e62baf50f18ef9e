/*
 * Holds the int codes the client compares against. These are push message kinds, server result
 * codes in five-digit blocks from 20001 to 90005 plus two six-digit codes, and client-side codes
 * for network failures. ApiException switches over some of them to choose messages, and
 * BaseObserver assigns the 4040x codes. Many values are shared by two names, so code comparing an
 * int cannot tell those names apart.
 */
package com.norvaza.diagnosis.http;

public class CodeAPI {
    /**
     * Shares the value 1 with PUSH_ROOM; passed to ApiException it yields a success message rather
     * than an empty one.
     */
    public static final int SUCCESS = 1;
    /**
     * Push kinds 0 to 7 form one sequence; the live-room kinds below start at 1000, so the two
     * ranges do not meet.
     */
    public static final int PUSH_TEACHER = 0;
    public static final int PUSH_ROOM = 1;
    public static final int PUSH_ARTICLE = 2;
    public static final int PUSH_NEWS = 3;
    public static final int PUSH_TXT = 4;
    public static final int PUSH_URL = 5;
    public static final int PUSH_NEICAN = 6;
    public static final int PUSH_STOCK = 7;
    public static final int PUSH_LIVE_MESSAGE = 1000;
    public static final int PUSH_LIVE_LABEL = 1001;
    public static final int PUSH_LIVE_DYNAMIC = 1002;
    public static final int PUSH_LIVE_GIFT = 1003;

    public static final int LOGIN_LOSE = 20001;//登录失效
    public static final int TOKEN_IS_NULL = 20002;//token 为空
    public static final int NO_USER = 20003;//用户不存在
    public static final int PASSWORD_NULL = 20004;//密码为空
    public static final int PASSWORD_ERROR = 20005;//密码不匹配
    public static final int LOGIN_FAIL = 20006;//登录失败
    public static final int NO_USERNAME = 20007;//用户名不存在,请检查
    public static final int PASSWORD_NOT_SAME = 20009;//密码不一致
    /**
     * These four reuse 20001 to 20004, the same ints as LOGIN_LOSE through PASSWORD_NULL, so such
     * a value means different things depending on whether it arrived as a push kind or a result
     * code.
     */
    public static final int PUSH_SYSTEM = 20001;//系统消息
    public static final int PUSH_NOTE = 20002;//笔记消息
    public static final int PUSH_OPTIONAL = 20003;//自选消息
    public static final int PUSH_TEACHER_HAS_QUESTION = 20004;//老师回答问题消息
    public static final int PUSH_TEACHER_MESSAGE = 30001;
    /**
     * Passing 20010 to ApiException clears the stored token and user info and posts a logout
     * event; BaseTokenErrorObserver also routes it to onTokenWrong.
     */
    public static final int TOKEN_LOSE = 20010;//token 失效
    public static final int LIVE_NOT_OPEN = 20014;//直播未开启
    public static final int ASK_CONTENT_ISEMPTY = 20015;//提问内容为空
    public static final int ASK_COUNT_OVER = 20020;//今天的次数已经用完
    /**
     * Equal to TEACHER_NOT_REL_LIVE (20017) two lines below.
     */
    public static final int ARTICLE_NOT_REL_LIVE = 20017;//文章没有关联房间
    public static final int TEACHER_NO_EXIST = 40012;//老师不存在
    public static final int TEACHER_NOT_REL_LIVE = 20017;//老师没有关联直播间
    public static final int GET_REGEX_INFO_FAIL = 20012;//获取验证码信息失败
    public static final int REGEX_ERROR = 30002;//验证码错误
    public static final int JUDGE_ERROR = 30003;//手机验证码错误
    public static final int REGISTER_ERROR = 30005;//注册异常
    public static final int FRIST_TOPS_LOGIN = 30006;
    /**
     * 30001 is also PUSH_TEACHER_MESSAGE.
     */
    public static final int REGEX_ISEMPTY = 30001;
    public static final int SECORD_LOGIN_ILLEGAL = 30007;
    public static final int PHONE_ISEMPTY = 30008;
    public static final int PHONE_IS_BING = 30009;
    public static final int PHONE_NUM_ERROR = 30010;
    /**
     * 40002 is also PUSH_TEACHER_DO_GROUP.
     */
    public static final int SERVER_EXCEPTION = 40002;
    /**
     * 服务端反馈错误码
     ***/
    public static final int ALREADY_ZAN = 40003;
    /**
     * REMARK_ERROR and COMMENT_ERR are the same 40004.
     */
    public static final int REMARK_ERROR = 40004;
    public static final int COMMENT_ERR = 40004;
    public static final int CANCLE_ATTENION = 40011;
    public static final int SEARCH_ERROR = 40006;
    public static final int MING_STOCK_EXIST = 40008;
    public static final int ATTENTION = 40009;
    public static final int NO_STOCK_INFO = 40010;
    public static final int BUY_STOCK_NO_MONEY = 40014;
    public static final int CODE_NOT_EQULE_NAME = 40013;
    public static final int PUSH_TEACHER_BUY_GROUP = 40001;
    public static final int PUSH_TEACHER_DO_GROUP = 40002;
    public static final int ARTICLE_IS_EXIT = 20018;
    /**
     * Client-side codes set by BaseObserver.getExceptionCode for socket timeout, HTTP error
     * status, unknown host, refused connection and end of stream; any other non-ApiException
     * failure gets plain 404 instead.
     */
    public static final int STATUS_SocketTimeoutException = 40401;
    public static final int STATUS_HttpException = 40402;
    public static final int STATUS_UnknownHostException = 40403;
    public static final int STATUS_ConnectException = 40404;
    public static final int STATUS_EOFException = 40405;

    public static final int MESSAGE_IS_EMPTY = 50001;
    public static final int TEACHER_NO_QUESTION = 50002;//老师不能提问
    public static final int TEACHER_NO_ATTENTION = 50003;//老师不能关注

    public static final int GROUP_NOT_EXIT = 70001;
    public static final int GROUP_ALREADY_COMMENT = 70002;
    public static final int GROUP_EARN_INFO_IS_NULL = 70003;
    public static final int GROUP_ENTRUST_RECORD_IS_NULL = 70004;
    public static final int IMAGE_CODE_ERROR = 70010;
    /*****************************************参数为空**************************************************/
    public static final int PAY_SUCCESS = 60000;
    public static final int GOODS_ID_IS_NULL = 60001;
    public static final int GOODS_TYPE_IS_NULL = 60002;
    public static final int ORDER_TYPE_IS_NULL = 60003;
    public static final int ORDER_ID_IS_NULL = 60004;
    public static final int ORDER_IS_NOT_EXIT = 60005;//订单不存在
    public static final int PAY_FAILS = 60006;//支付失败
    public static final int SIGN_IS_NULL = 60007;//生成签名为空
    public static final int NO_PASSWORD = 60008;//用户没有设置支付密码
    public static final int PASSWORD_IS_ERROR = 60009;//用户输入支付密码错误
    /**
     * USER_NO_ACCOUNT and ACCOUNT_NO_MONEY are both 60010, so ApiException shows one message for
     * either name.
     */
    public static final int USER_NO_ACCOUNT = 60010;//用户没有开通余额账户
    public static final int ACCOUNT_NO_MONEY = 60010;//余额不足
    public static final int PASSWORD_FORMAT_IS_ERROR = 60012;//支付密码格式不对！
    public static final int RECHARGE_ERROR = 60013;//提现异常
    /**
     * ACCOUNT_IS_EXIT and ACCOUNT_ALREADY_LIVE are both 30004.
     */
    public static final int ACCOUNT_IS_EXIT = 30004;//账户被占用!
    public static final int ACCOUNT_ALREADY_LIVE = 30004;//账户注销!
    public static final int ORDER_MONEY_TYPE_NOT_EXIT = 60014;
    public static final int ORDER_MONEY_ERROR = 60015;//订单金额有误!
    public static final int BUY_GOODS_NUM_ERROR = 60016;//购买商品数量错误!
    public static final int GIFTS_NOT_EXIT = 60017;//礼物不存在
    public static final int GOODS_TYPE_NOT_EXIT = 60018;//商品类型不存在
    public static final int GOODS_NOT_EXIT = 60019;//商品不存在
    public static final int GOODS_IS_BUY = 60020;//商品已经购买
    public static final int LOGIN_ATHER_APP = 20019;//登录其他平台
    /*****************************问股*※*************************************************/
    public static final int ASK_STOCK_SILENT = 80000;//禁言
    public static final int ASK_STOCK_VIOLATE = 80001;//禁词
    /**
     * LIVE_END and LIVE_NO_OPEN are both 20016, which differs from LIVE_NOT_OPEN (20014) used by
     * ApiException.
     */
    public static final int LIVE_END = 20016;//直播间已经关闭
    public static final int LIVE_NO_OPEN = 20016;//直播间未开启
    public static final int QUESTION_IS_ADAPT = 20021;//文章不合适
    public static final int NOT_QUESTION_MASTER = 20022;//不是问股大师


    /***********************验证**********************************/
    public static final int VER_00 = 90000;//身份证号码与姓名不匹配
    public static final int VER_01 = 90001;//该账户已通过实名验证
    public static final int VER_02 = 90002;//该账户没有进行实名制验证
    public static final int VER_03 = 90003;//没有进行风险评估
    public static final int VER_04 = 90004;//当天实名验证次数到达上线
    public static final int VER_05 = 90005;//身份证绑定用户个数达到上限

    /******************************************活动*************************************/
    public static final int REGISTER_SUCCESS = 100001;
    public static final int REGISTER_FAIL = 100002;
}
