/*
 * Declares the HTTP endpoints as Retrofit methods, each returning an Observable of HttpResult so
 * ObservableParameters.init can unwrap it. GET calls send their map as URL query parameters, and
 * POST calls are form-encoded with the map as fields. Paths are relative to the base URL set in
 * HttpMethods, and callers get the implementation from HttpMethods.getInstance().
 */
package com.norvaza.diagnosis.http;

import com.norvaza.diagnosis.bean.response.DiagnosisInfo;
import com.norvaza.diagnosis.bean.response.HomeInfo;
import com.norvaza.diagnosis.bean.response.HomeInformationInfo;
import com.norvaza.diagnosis.bean.response.LoginResponse;
import com.norvaza.diagnosis.bean.response.MainPopupwindowInfo;
import com.norvaza.diagnosis.bean.response.NormalResponse;
import com.norvaza.diagnosis.bean.response.PeriodicalInfo;
import com.norvaza.diagnosis.bean.response.SelStockNumInfo;
import com.norvaza.diagnosis.bean.response.TeacherInfo;
import com.norvaza.diagnosis.bean.response.TextLiveInfo;
import com.norvaza.diagnosis.bean.response.VideoHistoryInfo;
import com.norvaza.diagnosis.bean.response.WXNumberInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Ten GET methods come first, then seven form POSTs; feedBack takes a String map, while the other
 * POSTs take Object values.
 */
public interface RetrofitService {
    /*** 老师 ***/
    // 获取期刊列表
    @GET("appPeriodicalList.htm")
    Observable<HttpResult<List<PeriodicalInfo>>> getTeacherData(@QueryMap Map<String, String> params);

    // 老师简介
    @GET("appTeacherDetail.htm")
    Observable<HttpResult<TeacherInfo>> getTeacherDetail(@QueryMap Map<String, String> params);

    /*** 主页 ***/
    // 诊股次数
    @GET("noteNum.htm")
    Observable<HttpResult<DiagnosisInfo>> getDiagnosisCount(@QueryMap Map<String, String> params);

    /**
     * Reply data is a list here, unlike getSelNum below, which expects a single object.
     */
    @GET("kecheng.htm")
    Observable<HttpResult<List<VideoHistoryInfo>>> getHistoryDatas(@QueryMap Map<String, String> params);

    /**
     * Data holds one SelStockNumInfo object.
     */
    @GET("xuangu.htm")
    Observable<HttpResult<SelStockNumInfo>> getSelNum(@QueryMap Map<String, String> params);

    /**** 问股大师 ****/
    @GET("index.htm")
    Observable<HttpResult<HomeInfo>> getHomeInfo(@QueryMap Map<String, String> params);

    /*****资讯公告**/
    @GET("articleIndex.htm")
    Observable<HttpResult<List<HomeInformationInfo>>> getHomeInformations(@QueryMap Map<String, String> params);

    /**
     * As with every GET here, map entries are appended to the URL as query parameters, and
     * Retrofit rejects a null map value.
     */
    @GET("wxnumber.htm")
    Observable<HttpResult<WXNumberInfo>> getWXCode(@QueryMap Map<String, String> params);

    /**
     * Returns a list under data; after init the subscriber receives the List<TextLiveInfo> itself.
     */
    @GET("newLiveInfo.htm")
    Observable<HttpResult<List<TextLiveInfo>>> getLiveMess(@QueryMap Map<String, String> params);

    /*****主页弹框**/
    @GET("jingu.htm")
    Observable<HttpResult<MainPopupwindowInfo>> getMainGoldImg(@QueryMap Map<String, String> params);


    /***登录页*/
    //注册
    @FormUrlEncoded
    @POST("user/register.htm")
    Observable<HttpResult<NormalResponse>> register(@FieldMap Map<String, Object> params);

    // 用户登录
    @FormUrlEncoded
    @POST("phone/login.htm")
    Observable<HttpResult<LoginResponse>> loginIn(@FieldMap Map<String, Object> params);

    // send用户登出
    @FormUrlEncoded
    @POST("auth/phone/logout.htm")
    Observable<HttpResult<NormalResponse>> loginOut(@FieldMap Map<String, Object> params);

    /***忘记密码*/
    //忘记密码
    @FormUrlEncoded
    @POST("user/appForgetPass.htm")
    Observable<HttpResult<NormalResponse>> forgetPass(@FieldMap Map<String, Object> params);

    // 获取图片验证码
    @FormUrlEncoded
    @POST("user/getImageCode.htm")
    Observable<HttpResult<String>> getImgAuthCode(@FieldMap Map<String, Object> params);

    // 获取短信验证码
    @FormUrlEncoded
    @POST("appSendPhoneCode.htm")
    Observable<HttpResult<String>> getPhoneRegex(@FieldMap Map<String, Object> params);


    /********反馈*/
    @FormUrlEncoded
    @POST("appFeedback.htm")
    Observable<HttpResult<NormalResponse>> feedBack(@FieldMap Map<String, String> params);

}
