/*
 * Declares the recorder backend's HTTP endpoints for Retrofit, which turns each method into a
 * request and parses the reply into a BaseResponse with a typed data part and a second typed part.
 * Each call returns an RxJava Observable, and nothing is sent until that Observable is subscribed.
 * Methods that take a @QueryMap put their parameters in the URL query string, even on POST.
 * Methods that take a @Body send a RequestBody the caller builds, so the caller also picks its
 * content type. Paths without a leading slash resolve against the base URL's path rather than its
 * host root.
 */
package cn.galvofen.recorder.network;

import cn.galvofen.recorder.common.UserModeConfig;
import cn.galvofen.recorder.entity.AdContentEntity;
import cn.galvofen.recorder.entity.AppUpdateEntity;
import cn.galvofen.recorder.entity.BindPhoneEntity;
import cn.galvofen.recorder.entity.CouponsData;
import cn.galvofen.recorder.entity.FeedbackInfoEntity;
import cn.galvofen.recorder.entity.LoginEntity;
import cn.galvofen.recorder.entity.MemberEntity;
import cn.galvofen.recorder.entity.MessageNoticEntity;
import cn.galvofen.recorder.entity.OrderEntity;
import cn.galvofen.recorder.entity.PageInfoEntity;
import cn.galvofen.recorder.entity.PayResultEntity;
import cn.galvofen.recorder.entity.UserDurationEntity;
import cn.galvofen.recorder.entity.UserEntity;

import com.pelredex.demo.network_api.beans.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Some endpoints are declared twice. logOut and logout both send GET /api/user/logout with a query
 * map. bindPhone and bindMobile both POST to /api/user/bindMobile: the first sends a body and
 * reads BindPhoneEntity data, the second sends query parameters and reads LoginEntity data.
 * recognizeQuery and getMsgCount take no arguments, so they POST an empty body. getAdContent and
 * clickAd put their argument into the URL path, which Retrofit encodes, so clickAd(5) requests
 * /api/ad/click/5. getFeedbackList is the only method whose second response part is PageInfoEntity
 * rather than String; it carries paging data alongside the message list.
 */
public interface PostApiInterface {

    /**
     * Sends the map as query parameters on a GET and reads a String data part; an empty map gives
     * a request with no query string. getVerifyCodeByBindMobile is a separate POST endpoint that
     * takes a body instead.
     */
    @GET("/api/user/getVerifyCode")
    Observable<BaseResponse<String, String>> getVerifyCode(
            @QueryMap Map<String, Object> params
    );

    //绑定手机号
    @POST("/api/user/bindMobile")
    Observable<BaseResponse<BindPhoneEntity, String>> bindPhone(
            @Body RequestBody body
    );

    /**
     * 手机号码登录
     *
     * @param params
     * @return
     */
    @POST("/api/user/loginByMobile")
    Observable<BaseResponse<LoginEntity, String>> loginByMobile(
            @QueryMap Map<String, Object> params
    );

    /**
     * 通过微信信息登录
     *
     * @param body
     * @return
     */
    @POST("/api/user/loginByWxInfo")
    Observable<BaseResponse<LoginEntity, String>> loginByWX(
            @Body RequestBody body
    );
    /**
     * 通过用户token登录
     *
     * @param params
     * @return
     */
    @POST("/api/user/loginByUserToken")
    Observable<BaseResponse<LoginEntity, String>> loginByUserToken(
            @QueryMap Map<String, Object> params
    );


    /**
     * 更新用户信息
     *
     * @param body
     * @return
     */
    @POST("/api/user/updateInfo")
    Observable<BaseResponse<UserEntity, String>> updateUserInfo(
            @Body RequestBody body
    );


    /**
     * 更新用户头像
     *
     * @param body
     * @return
     */
    @POST("/api/user/updateAvatarByString")
    Observable<BaseResponse<UserEntity, String>> updateAvatar(
            @Body RequestBody body
    );


    /**
     * 退出登陆
     *
     * @param params
     * @return
     */
    @GET("/api/user/logout")
    Observable<BaseResponse<String, String>> logOut(
            @QueryMap Map<String, Object> params
    );


    /**
     * 获取配置信息
     *
     * @param params
     * @return
     */
    @GET("/api/app/getConfig")
    Observable<BaseResponse<UserModeConfig, String>> getUserConfig(
            @QueryMap Map<String, Object> params
    );


    /**
     * 检测版本
     *
     * @param params
     * @return
     */
    @GET("/api/app/checkNewVersion")
    Observable<BaseResponse<AppUpdateEntity, String>> checkVersion(
            @QueryMap Map<String, Object> params
    );


    /**
     * 获取广告
     *
     * @param aid
     * @return
     */
    @GET("/api/ad/view/{id}")
    Observable<BaseResponse<List<AdContentEntity>, String>> getAdContent(
            @Path("id") String aid
    );


    /**
     * 点击广告
     *
     * @param aid
     * @return
     */
    @GET("/api/ad/click/{logId}")
    Observable<BaseResponse<List<String>, String>> clickAd(
            @Path("logId") int aid
    );


    /**
     * 上报广告
     *
     * @param body
     * @return
     */
    @POST("/api/ad/report")
    Observable<BaseResponse<String, String>> reportAd(
            @Body RequestBody body
    );


    /**
     * 微信授权绑定
     *
     * @param body
     * @return
     */
    @POST("/api/user/loginByWx")
    Observable<BaseResponse<LoginEntity, String>> loginByWXCode(
            @Body RequestBody body
    );


    /**
     * 微信-登录或绑定
     *
     * @param body
     * @return
     */
    @POST("api/user/loginOrBindByWxCode")
    Observable<BaseResponse<LoginEntity, String>> loginOrBindByWxCode(
            @Body RequestBody body
    );


    /**
     * 获取语音识别--上传地址
     *
     * @param body
     * @return
     */
    @POST("api/recorder/upload")
    Observable<BaseResponse<String, String>> uploadFile(
            @Body RequestBody body
    );


    /**
     * 上报识别用时
     *
     * @param body
     * @return
     */
    @POST("api/recorder/reportUse")
    Observable<BaseResponse<String, String>> reportUse(
            @Body RequestBody body
    );


    /**
     * 获取可转写时长
     *
     * @param body
     * @return
     */
    @POST("api/recorder/getUserDuration")
    Observable<BaseResponse<UserDurationEntity, String>> getUserDuration(
            @Body RequestBody body
    );


    /**
     * 识别查询
     *
     * @return
     */
    @POST("/api/recorder/query")
    Observable<BaseResponse<String, String>> recognizeQuery();


    /**
     * 获取价格信息
     *
     * @param params
     * @return
     */
    @GET("/api/order/getPrice")
    Observable<BaseResponse<MemberEntity, String>> getPriceData(
            @QueryMap Map<String, Object> params
    );


    /**
     * 检查手机号是否绑定过
     *
     * @param body
     * @return
     */
    @POST("/api/user/queryMobileIsBind")
    Observable<BaseResponse<LoginEntity, String>> queryMobileIsBind(
            @Body RequestBody body
    );


    /**
     * 获取订单列表
     *
     * @param body
     * @return
     */
    @POST("api/recorder/getUserOrderList")
    Observable<BaseResponse<String, String>> getUserOrderList(
            @Body RequestBody body
    );

    /**
     * 获取个数优惠券
     *
     * @param body
     * @return
     */
    @POST("/api/order/getCoupons")
    Observable<BaseResponse<CouponsData, String>> getCoupons(
            @Body RequestBody body
    );

    /**
     * 创建订单
     *
     * @param params
     * @return
     */
    @GET("/api/pay/createOrder")
    Observable<BaseResponse<OrderEntity, String>> createOrder(
            @QueryMap Map<String, Object> params
    );


    /**
     * 查询订单信息
     *
     * @param params
     * @return
     */
    @GET("/api/pay/queryOrder")
    Observable<BaseResponse<PayResultEntity, String>> queryOrder(
            @QueryMap Map<String, Object> params
    );


    /**
     * 用户反馈
     *
     * @param params
     * @return
     */
    @POST("/api/user/feedback")
    Observable<BaseResponse<String, String>> userFeedback(
            @QueryMap Map<String, Object> params
    );


    /**
     * 登出
     *
     * @param params
     * @return
     */
    @GET("/api/user/logout")
    Observable<BaseResponse<String, String>> logout(
            @QueryMap Map<String, Object> params
    );

    /**
     * 注册并绑定qq
     *
     * @return
     */
    @POST("/api/user/loginByQq")
    Observable<BaseResponse<LoginEntity, String>> qqLogin(
            @Body RequestBody body
    );

    /**
     * 绑定qq
     *
     * @return
     */
    @POST("api/user/bindQq")
    Observable<BaseResponse<LoginEntity, String>> bindQq(
            @Body RequestBody body
    );

    /**
     * 绑定微信
     *
     * @return
     */
    @POST("api/user/bindWx")
    Observable<BaseResponse<LoginEntity, String>> bindWx(
            @Body RequestBody body
    );

    /**
     * 绑定手机号获取验证码
     *
     * @return
     */
    @POST("/api/user/getVerifyCodeByBindMobile")
    Observable<BaseResponse<String, String>> getVerifyCodeByBindMobile(
            @Body RequestBody body
    );

    /**
     * 绑定手机号接口
     *
     * @return
     */
    @POST("/api/user/bindMobile")
    Observable<BaseResponse<LoginEntity, String>> bindMobile(
            @QueryMap Map<String, Object> params
    );


    /**
     * 添加用户反馈
     *
     * @return
     */
    @POST("/api/recorder/addUserFeedback")
    Observable<BaseResponse<String, String>> addUserFeedback(
            @Body RequestBody body
    );

    /**
     * 获取留言消息列表
     *
     * @return
     */
    @POST("/api/user/getFeedbackList")
    Observable<BaseResponse<List<MessageNoticEntity>, PageInfoEntity>> getFeedbackList(
            @Body RequestBody body
    );

    /**
     * 获取留言消息详情
     *
     * @return
     */
    @POST("/api/user/getFeedbackInfo")
    Observable<BaseResponse<FeedbackInfoEntity, String>> getFeedbackInfo(
            @Body RequestBody body
    );


    /**
     * 保存留言内容
     *
     * @return
     */
    @POST("/api/user/saveFeedbackReply")
    Observable<BaseResponse<String, String>> saveFeedbackReply(
            @Body RequestBody body
    );


    /**
     * 获取留言数量
     *
     * @return
     */
    @POST("/api/user/getMsgCount")
    Observable<BaseResponse<String, String>> getMsgCount();


}
