/*
 * Turns a numeric server result code into an unchecked exception whose message is a Chinese
 * user-facing text, chosen by a switch over CodeAPI constants. Building one can have side effects.
 * For TOKEN_IS_NULL the lookup opens the login screen, and for TOKEN_LOSE it clears the stored
 * session and posts a logout event. BaseObserver later reads the message through the IApiException
 * marker and the code through resultCode, and BaseTokenErrorObserver sends code 20010 to its own
 * callback.
 */
package com.norvaza.diagnosis.http;

import com.norvaza.common.utils.EventBusUtil;
import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.bean.eventmodel.LoginOutEvent;
import com.norvaza.diagnosis.ui.login.activity.LoginActivity;

public class ApiException extends RuntimeException implements IApiException {
    /**
     * Set only by the int constructor; an exception built from a plain message keeps the default
     * 0, which BaseObserver then passes on as its code.
     */
    public int resultCode;

    /**
     * The this(...) call must come first, so the message lookup and its side effects run before
     * resultCode is stored; new ApiException(CodeAPI.TOKEN_LOSE) therefore clears the session even
     * if the exception is never thrown.
     */
    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
        this.resultCode = resultCode;
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Codes without a case, such as SERVER_EXCEPTION (40002), fall to the default and give an
     * empty message; because several CodeAPI names share an int, a case label also covers its
     * aliases, e.g. USER_NO_ACCOUNT and ACCOUNT_NO_MONEY are both 60010.
     */
    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case CodeAPI.SUCCESS:
                message = "请求成功";
                break;
            case CodeAPI.LOGIN_LOSE:
                message = "登录失效";
                break;
            case CodeAPI.TOKEN_IS_NULL:
                message = "请登录后进行此操作";
                // Opens LoginActivity from the application context with two empty string arguments
                // while the message is still being chosen.
                LoginActivity.startLoginActivity(NorvazaApplication.getAppContext(), "", "");
                break;
            case CodeAPI.NO_USER:
                message = "用户不存在";
                break;
            case CodeAPI.PASSWORD_NULL:
                message = "密码为空";
                break;
            case CodeAPI.PASSWORD_ERROR:
                message = "密码不匹配";
                break;
            case CodeAPI.LOGIN_FAIL:
                message = "登录失败";
                break;
            case CodeAPI.NO_USERNAME:
                message = "用户名不存在,请检查";
                break;
            case CodeAPI.PASSWORD_NOT_SAME:
                message = "密码不一致";
                break;
            case CodeAPI.ASK_CONTENT_ISEMPTY:
                message = "提问内容为空";
                break;
            case CodeAPI.LIVE_NOT_OPEN:
                message = "直播室未开启";
                break;
            case CodeAPI.TOKEN_LOSE:
                message = "您的账户已经在其他设备登录，请重新登录";
                // Both stored keys are removed before LoginOutEvent is posted, so listeners of the
                // event already see no token.
                SharePreferenceUtils.removeKey(NorvazaApplication.getAppContext(), "token");
                SharePreferenceUtils.removeKey(NorvazaApplication.getAppContext(), "userInfo");
                EventBusUtil.sendEvent(new LoginOutEvent());
                break;
            case CodeAPI.ASK_COUNT_OVER:
                message = "今天的问股次数已用完";
                break;
            case CodeAPI.REGEX_ERROR:
                message = "验证码错误";
                break;
            case CodeAPI.JUDGE_ERROR:
                message = "手机验证码错误";
                break;
            case CodeAPI.REGISTER_ERROR:
                message = "注册异常";
                break;
            case CodeAPI.PHONE_NUM_ERROR:
                message = "手机号错误";
                break;
            case CodeAPI.PHONE_IS_BING:
                message = "该手机号已绑定";
                break;
            case CodeAPI.TEACHER_NO_QUESTION:
                message = "老师不能提问";
                break;
            case CodeAPI.TEACHER_NO_ATTENTION:
                message = "老师不能关注";
                break;
            case CodeAPI.PAY_FAILS:
                message = "没有成功获取微信回传信息，支付请联系客服处理！";
                break;
            case CodeAPI.USER_NO_ACCOUNT:
                message = "账户余额不足";
                break;
            case CodeAPI.GROUP_ALREADY_COMMENT:
                message = "该组合已经评价";
                break;
            case CodeAPI.IMAGE_CODE_ERROR:
                message = "图片验证码错误";
                break;
            case CodeAPI.ASK_STOCK_SILENT:
                message = "您已被禁言!";
                break;
            case CodeAPI.ASK_STOCK_VIOLATE:
                message = "您输入的内容违反相关规定，不能予以展示！";
                break;
            case CodeAPI.REGISTER_SUCCESS:
                message = "活动注册成功";
                break;
            case CodeAPI.REGISTER_FAIL:
                message = "活动注册失败";
                break;
            case CodeAPI.VER_00:
                message = "身份证号码与姓名不匹配";
                break;
            case CodeAPI.VER_01:
                message = "该账户已通过实名验证";
                break;
            case CodeAPI.VER_02:
                message = "该账户没有进行实名制验证";
                break;
            case CodeAPI.VER_03:
                message = "没有进行风险评估";
                break;
            case CodeAPI.VER_04:
                message = "当天实名验证次数到达上线";
                break;
            case CodeAPI.VER_05:
                message = "身份证绑定用户个数达到上限";
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

}
