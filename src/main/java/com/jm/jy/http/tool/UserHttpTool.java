package com.jm.jy.http.tool;

import android.text.TextUtils;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.jy.http.HttpTool;
import com.jm.jy.http.api.UserCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录注册找回密码
 **/
public class UserHttpTool extends BaseHttpTool {
    private static UserHttpTool userHttpTool = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private UserHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first HttpTool passed in is kept. Every later call returns that same instance and
     * ignores its argument, so a different HttpTool passed afterwards has no effect.
     */
    public static UserHttpTool getInstance(HttpTool httpTool) {
        if (userHttpTool == null) {
            userHttpTool = new UserHttpTool(httpTool);
        }
        return userHttpTool;
    }

    /**
     * 获取启动页广告
     *
     * @param listener
     */
    public void httpGetWelcomeView(ResultListener listener) {
        // There are no parameters, but an empty map is still passed because the loader call takes
        // one.
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadNoNetTipPost(UserCloudApi.HYY, map, listener);
    }

    public void httpGetAdView(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadNoNetTipPost(UserCloudApi.ADS_GUIDE, map, listener);
    }

    /**
     * 登录
     *
     * @param mobile   电话号码
     * @param password 密码
     * @param listener 互调监听
     */
    public void httpLogin(String mobile, String password, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        // HashMap accepts null values, so a null mobile or password is stored here without
        // failing.
        map.put("mobile", mobile);
        map.put("password", password);
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_LOGIN, map, listener);
    }

    /**
     * 验证码登录
     *
     * @param mobile
     * @param code
     * @param listener
     */
    public void accountLoginByMobileCode(String mobile, String code, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoadNoNetTipPost(UserCloudApi.accountLoginByMobileCode, map, listener);
    }

    /**
     * 授权
     *
     * @param ids      openId
     * @param imgUrl   头像路径
     * @param nick     昵称
     * @param authorize 授权类型 ， 1微信，2百度
     * @param listener 互调监听
     */
    public void httpAuthorize(String ids, String imgUrl, String nick, int authorize, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        map.put("imgUrl", imgUrl);
        map.put("nick", nick);
        // The int is sent as its decimal text, so 1 becomes "1". String.valueOf and concatenation
        // with "" give the same text throughout this class.
        map.put("authorize",String.valueOf(authorize));
        httpTool.httpLoadNoNetTipPost(UserCloudApi.USER_AUTHORIZE, map, listener);
    }

    /**
     * 注册
     *
     * @param mobile   电话号码
     * @param password 密码
     * @param code     验证码
     * @param listener 互调监听
     */
    public void httpRegister(String mobile, String password, String code, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        // The loader is chosen per call: login uses httpLoadNoNetTipPost, while register, code and
        // find password use httpLoadPost. Keep the loader when copying a method.
        httpTool.httpLoadPost(UserCloudApi.USER_REGISTER, map, listener);
    }

    /**
     * 获取验证码
     *
     * @param key      电话号码
     * @param type     用户类型：1用户，2技师， 3商家
     * @param listener 互调监听
     */
    public void httpGetCode(String key, int type, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.USER_CODE, map, listener);
    }

    /**
     * 注册协议
     *
     * @param key      用户协议 xieyi ，隐私政策 yszc
     * @param listener 互调监听
     */
    public void httpZCXY(String key, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // Uses httpLoadPostSaveData, like httpAboutUs, rather than the plain httpLoadPost.
        httpTool.httpLoadPostSaveData(UserCloudApi.ZCXY, map, listener);
    }

    /**
     * Same endpoint and same loader as the one-argument overload, with ids added.
     */
    public void httpZCXY(String key, String ids, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("ids", ids);
        httpTool.httpLoadPostSaveData(UserCloudApi.ZCXY, map, listener);
    }

    /**
     * 找回密码
     *
     * @param mobile   电话号码
     * @param password 密码
     * @param code     验证码
     * @param listener 互调监听
     */
    public void httpFindPsw(String mobile, String password, String code, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.USER_FIND, map, listener);
    }

    /**
     * 修改密码
     *
     * @param sessionId 用户
     * @param newPwd   新密码
     * @param oldPwd   旧密码
     * @param listener 互调监听
     */
    public void httpAlterPsw(String sessionId, String newPwd, String oldPwd, String code, ResultListener listener) {
        // When checkSessionIdNull reports true, the method returns without building or sending a
        // request. The listener is then never called, so a caller waiting on it gets no callback
        // at all.
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("newPwd", newPwd);
        map.put("oldPwd", oldPwd);
        map.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.userUpdatePwd, map, listener);
    }

    /**
     * 修改密码，不需要验证码
     *
     * @param sessionId
     * @param newPwd
     * @param oldPwd
     */
    public void httpAlterPsw2(String sessionId, String newPwd, String oldPwd, ResultListener listener) {
        // Same session guard as httpAlterPsw: no request and no callback when it reports true.
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // This endpoint takes the new password under "password", not "newPwd" as in httpAlterPsw.
        // Keep each key with its own endpoint when editing either method.
        map.put("password", newPwd);
        map.put("oldPwd", oldPwd);
        httpTool.httpLoadPost(UserCloudApi.userUpdatePwd2, map, listener);
    }

    /**
     * 退出登录
     *
     * @param sessionId 用户id
     * @param listener  互调监听
     */
    public void httpLogout(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.USER_LOGOUT, map, listener);
    }

    /**
     * 注销用户
     *
     * @param sessionId 用户id
     * @param listener  互调监听
     */
    public void httpDelAccount(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.USER_DEL_ACCOUNT, map, listener);
    }

    /**
     * 帮助反馈
     *
     * @param sessionId 用户id
     * @param content   反馈内容
     * @param contact   联系方式
     * @param listener  互调监听
     */
    public void httpSubmitFeedBack(String sessionId, String content, String contact, ResultListener listener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // TextUtils.isEmpty treats null and "" alike, so contact is left out in both cases.
        // content is always put, even when it is null.
        if (!TextUtils.isEmpty(contact))
            map.put("contact", contact);
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.PROBLEM_SAVE, map, listener);
    }

    /**
     * 关于我们
     *
     * @param listener 互调监听
     */
    public void httpAboutUs(ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        // The name value is fixed, so this method always asks for the same configuration entry.
        map.put("name","gywm");
        httpTool.httpLoadPostSaveData(UserCloudApi.CONFIGURE_GET, map, listener);
    }

    /**
     * 检查版本更新
     *
     * @param listener 互调监听
     */
    public void httpCheckVersion(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.APP_VERSION_GET, map, listener);
    }

    /**
     * 绑定手机号
     *
     * @param sessionId 用户id
     * @param mobile    手机号
     * @param code      验证码
     * @param listener  互调监听
     */
    public void httpBindMobile(String sessionId, String mobile, String code, ResultListener listener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.USER_UPDATE_MOBILE, map, listener);
    }

    /**
     * 获取用户信息
     *
     * @param sessionId 用户id
     * @param listener  互调监听
     */
    public void httpUserInfo(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.USER_HOME, map, listener);
    }

    public void accountBdLogin(String mobile,String ids, String code,String password, ResultListener listener) {
        // There is no session guard; mobile, ids, code and password are sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("ids", ids);
        map.put("code",code);
        map.put("password",password);
        httpTool.httpLoadPost(UserCloudApi.accountBdLogin, map, listener);
    }

    /**
     * 获取热词和历史列表
     *
     * @param listener
     */
    public void topSearchHistory(String sessionId, String machineCode, int type, ResultListener listener) {
        Map map = new HashMap<>();
        // sessionId is optional here. When it is null or empty it is simply left out, and
        // machineCode and type are still sent.
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("machineCode", machineCode);
        map.put("type", type + "");
        httpTool.httpLoadPost(UserCloudApi.topSearchHistory, map, listener);
    }

    /**
     * 更新定位
     *
     * @param listener
     */
    public void topUpdateLocation(String sessionId, String longitude, String latitude, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        httpTool.httpLoadPost(UserCloudApi.topUpdateLocation, map, listener);
    }

    /**
     * 查询开放区域
     *
     * @param listener
     */
    public void topArea(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.topArea, map, listener);
    }

    /**
     * 搜索
     *
     * @param sessionId     用户存在传入 不存在不传
     * @param longitude     经度
     * @param latitude      纬度
     * @param keyword       关键字
     * @param machineCode   设备唯一标识码
     * @param pageNumber    页码
     * @param pageSize      页数量
     * @param listener
     */
    public void topSearch(String sessionId, String longitude, String latitude, String keyword, String machineCode, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        // Same optional session as topSearchHistory: the search runs with or without a login.
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("keyword", keyword);
        map.put("machineCode", machineCode);
        // pageNumber and pageSize go out as decimal text. No bounds are checked here, so 0 or
        // negative values reach the server unchanged.
        map.put("pageNumber", pageNumber+"");
        map.put("pageSize", pageSize+"");
        httpTool.httpLoadPost(UserCloudApi.topSearch, map, listener);
    }

    /**
     * 查询分类
     *
     * @param listener
     */
    public void topCategory(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.topCategory, map, listener);
    }

    /**
     * 推荐机构
     *
     * @param longitude   经度
     * @param latitude    纬度
     * @param pageNumber  页码
     * @param pageSize    页数量
     * @param listener
     */
    public void topOrganization(String longitude, String latitude, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("pageNumber", pageNumber+"");
        map.put("pageSize", pageSize+"");
        httpTool.httpLoadPost(UserCloudApi.topOrganization, map, listener);
    }

    /**
     * 角标
     *
     * @param listener
     */
    public void topBanner(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.topBanner, map, listener);
    }

    /**
     * 附近机构
     *
     * @param longitude         经度
     * @param latitude          纬度
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void topNearby(String longitude, String latitude, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("pageNumber", pageNumber+"");
        map.put("pageSize", pageSize+"");
        httpTool.httpLoadPost(UserCloudApi.topNearby, map, listener);
    }

    /**
     * 一级分类列表
     *
     * @param listener
     */
    public void firstCategoryFirstList(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.firstCategoryFirstList, map, listener);
    }


    /**
     * 机构二级分类
     *
     * @param firstId      机构一级分类id，-1 时不请求
     * @param listener
     */
    public void firstCategorySecondList(int firstId, ResultListener listener) {
        Map map = new HashMap<>();
        // A firstId of -1 returns before any request, so the listener is never called for it.
        // Every other value, including 0, is sent as decimal text.
        if (firstId == -1) {
            return;
        }
        map.put("firstId", firstId + "");
        httpTool.httpLoadPost(UserCloudApi.firstCategorySecondList, map, listener);
    }


    /**
     * 举报机构保存
     *
     * @param sessionId     用户sessionId
     * @param type          举报类型 1机构 2课程
     * @param ids           举报类型对应id
     * @param content       内容
     * @param img1File      文件1
     * @param img2File      文件2
     * @param img3File      文件3
     * @param listener
     */
    public void reportSave(String sessionId, int type, int ids, String content, File img1File, File img2File, File img3File, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("type", type + "");
        map.put("ids", ids + "");
        map.put("content", content);

        Map<String, File> fileMap = new HashMap<>();
        // Each image goes in only if its File is non-null and exists on disk at call time. Missing
        // slots are skipped, not renumbered, so img2 can be sent alone without img1. With no
        // files, fileMap stays empty and the text fields are still sent through httpLoadFile.
        if (img1File != null && img1File.exists()) {
            fileMap.put("img1", img1File);
        }
        if (img2File != null && img2File.exists()) {
            fileMap.put("img2", img2File);
        }
        if (img3File != null && img3File.exists()) {
            fileMap.put("img3", img3File);
        }

        httpTool.httpLoadFile(UserCloudApi.reportSave, map, fileMap, listener);
    }


    /**
     * 立即入驻
     *
     * @param sessionId            用户sessionId
     * @param name                 机构名
     * @param address              机构地址
     * @param categoryId           机构分类 id
     * @param contacts             姓名
     * @param mobile               手机号
     * @param idCardFrontFile       身份证正面
     * @param idCareBehindFile      身份证反面
     * @param businessLicenseFile   营业执照
     * @param shengId               省id
     * @param shiId                 市id
     * @param quId                  区id
     * @param listener
     */
    public void organizationNowEnter(String sessionId, String name, String address, int categoryId, String contacts, String mobile, File idCardFrontFile,
                                     File idCareBehindFile, File businessLicenseFile, int shengId, int shiId, int quId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("name", name);
        map.put("address", address);
        map.put("categoryId", categoryId + "");
        map.put("contacts", contacts);
        map.put("mobile", mobile);
        map.put("shengId", shengId + "");
        map.put("shiId", shiId + "");
        map.put("quId", quId + "");

        Map<String, File> fileMap = new HashMap<>();
        // Same existence check for the three documents. The part names are idCardFront,
        // idCareBehind and businessLicense. Changing the spelling of a key changes the field that
        // is sent.
        if (idCardFrontFile != null && idCardFrontFile.exists()) {
            fileMap.put("idCardFront", idCardFrontFile);
        }
        if (idCareBehindFile != null && idCareBehindFile.exists()) {
            fileMap.put("idCareBehind", idCareBehindFile);
        }
        if (businessLicenseFile != null && businessLicenseFile.exists()) {
            fileMap.put("businessLicense", businessLicenseFile);
        }

        httpTool.httpLoadFile(UserCloudApi.organizationNowEnter, map, fileMap, listener);
    }


    /**
     * 立即入驻申请更新和申请成功查询
     */
    public void organizationEnterApply(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.organizationEnterApply, map, listener);
    }

    /**
     * 机构详细
     */
    public void organizationDetail(String sessionId, String id, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("id", id);
        httpTool.httpLoadPost(UserCloudApi.organizationDetail, map, listener);
    }

    /**
     * 查询可领取优惠券列表
     */
    public void couponList(String sessionId, String organizationId, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("organizationId", organizationId);
        httpTool.httpLoadPost(UserCloudApi.couponList, map, listener);
    }

    /**
     * 机构分页
     *
     * @param secondId 二级分类id
     * @param sort 排序类型 0距离最近 1销量最高 2评价最高
     * @param latitude 纬度
     * @param longitude 经度
     * @param pageNumber 页码
     * @param pageSize 页数量
     * @param listener 互调监听
     */
    public void organizationPage(int secondId, int sort, String latitude, String longitude, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        // secondId and sort are sent as text. sort is not limited to the 0, 1 and 2 listed above.
        map.put("secondId", secondId+"");
        map.put("sort", sort+"");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("pageNumber", pageNumber+"");
        map.put("pageSize", pageSize+"");
        httpTool.httpLoadPost(UserCloudApi.organizationPage, map, listener);
    }

    /**
     * 优惠券领取
     */
    public void couponReceive(String sessionId, String id, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id);
        httpTool.httpLoadPost(UserCloudApi.couponReceive, map, listener);
    }
    /**
     * 修改用户信息和头像
     */
    public void accountUpdateAccountInfo(String sessionId, File avatarFile, String nick, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        if (!TextUtils.isEmpty(nick)) {
            map.put("nick", nick);
        }

        Map<String, File> fileMap = new HashMap<>();
        // avatar is attached only when the file exists, and nick only when it is non-empty. A call
        // with neither sends just sessionId through httpLoadFile.
        if (avatarFile != null && avatarFile.exists()) {
            fileMap.put("avatar", avatarFile);
        }

        httpTool.httpLoadFile(UserCloudApi.accountUpdateAccountInfo, map, fileMap, listener);
    }

    /**
     * 下一步验证码
     */
    public void accountNextStepVerificationCode(String mobile, String code, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.accountNextStepVerificationCode, map, listener);
    }

    /**
     * 修改手机号第二步
     */
    public void accountChangeMobileByMobileVerificationCode(String id, String mobile, String code, ResultListener listener) {
        // Takes no sessionId and runs no session guard. The account is named by the id argument.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("mobile", mobile);
        map.put("code", code);
        httpTool.httpLoadPost(UserCloudApi.accountChangeMobileByMobileVerificationCode, map, listener);
    }

    /**
     * 大客户入驻
     */
    public void leaveMessage(String sessionId, String content, File img1File, File img2File, File img3File, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("content", content);

        Map<String, File> fileMap = new HashMap<>();
        if (img1File != null && img1File.exists()) {
            fileMap.put("img1", img1File);
        }
        if (img2File != null && img2File.exists()) {
            fileMap.put("img2", img2File);
        }
        if (img3File != null && img3File.exists()) {
            fileMap.put("img3", img3File);
        }

        httpTool.httpLoadFile(UserCloudApi.leaveMessage, map, fileMap, listener);
    }

    /**
     * 机构咨询
     */
    public void lessonConsult(String id, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        httpTool.httpLoadPost(UserCloudApi.lessonConsult, map, listener);
    }

    /**
     * 分组分页
     */
    public void lessonGroupPage(String id, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.lessonGroupPage, map, listener);
    }

    /**
     * 课程详情
     */
    public void lessonDetail(String sessionId, String id, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("id", id);
        httpTool.httpLoadPost(UserCloudApi.lessonDetail, map, listener);
    }

    /**
     * 我的券分页
     *
     * @param state      优惠券状态 0未使用 1已使用 2已过期
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void couponPageByAccount(String sessionId, int state, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("state", state + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.couponPageByAccount, map, listener);
    }

    /**
     * 订单最优卷
     *
     * @param money
     * @param listener
     */
    public void couponGetGoodsMaxByAccount(String sessionId, String money, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        // money is already a String, so concatenating it with "" only changes a null into "null".
        map.put("money", money + "");
        httpTool.httpLoadPost(UserCloudApi.couponGetGoodsMaxByAccount, map, listener);
    }

    /**
     * 创建订单
     *
     * @param sessionId  用户sessionId
     * @param lessonId   课程id
     * @param num        数量
     * @param couponId   优惠券id，-1 时不传
     * @param payType    支付类型
     * @param userName
     * @param userPhone
     * @param type       0正常订单 1拼团
     * @param pinId      -1 时不传
     * @param listener
     */
    public void orderCreate(String sessionId, int lessonId, int num, int couponId, int payType, String userName, String userPhone, int type, int pinId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("lessonId", lessonId + "");
        map.put("num", num + "");
        // couponId and pinId use -1 to mean absent. For -1 the key is left out entirely rather
        // than sent as "-1". Any other value, 0 included, is sent.
        if (couponId != -1) {
            map.put("couponId", couponId + "");
        }
        map.put("payType", payType + "");
        map.put("userName", userName);
        map.put("userPhone", userPhone);
        map.put("type", type + "");
        if (pinId != -1) {
            map.put("pinId", pinId + "");
        }
        httpTool.httpLoadPost(UserCloudApi.orderCreate, map, listener);
    }

    /**
     * 取消订单
     *
     * @param sessionId 用户sessionId
     * @param orderNo   订单id
     * @param reason    退款原因
     * @param listener
     */
    public void orderCancel(String sessionId, String orderNo, String reason, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        // Concatenating with "" turns a null orderNo or reason into the text "null" instead of
        // leaving the value null. The same holds for every String joined with "" in this class,
        // such as id, content, money and machineCode.
        map.put("orderNo", orderNo + "");
        map.put("reason", reason + "");
        httpTool.httpLoadPost(UserCloudApi.orderCancel, map, listener);
    }

    /**
     * 我的拼团分页
     *
     * @param state      拼团状态 0待支付 1拼团中,2拼团失败（指订单关闭）,3拼团成功
     * @param pageNumber 页码
     * @param pageSize   页数量
     * @param listener
     */
    public void orderPinPage(String sessionId, int state, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("state", state + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.orderPinPage, map, listener);
    }

    /**
     * 我的订单分页
     *
     * @param sessionId     用户sessionId
     * @param state         订单状态 0待支付 1待使用 2已使用 3退款中 4已退款
     * @param pageNumber    页码
     * @param pageSize      页数量
     * @param listener
     */
    public void orderPage(String sessionId, int state, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("state", state + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.orderPage, map, listener);
    }

    /**
     * 拼团详情
     *
     * @param sessionId   用户sessionId
     * @param id          拼团id
     * @param listener
     */
    public void orderPinDetail(String sessionId, String id, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        httpTool.httpLoadPost(UserCloudApi.orderPinDetail, map, listener);
    }

    /**
     * 评价
     *
     * @param sessionId   用户sessionId
     * @param id          订单id
     * @param starNum     星级 0-5
     * @param content     评价内容
     * @param organizationStarNum     机构星级 0-5
     * @param img1File     文件
     * @param img2File     文件
     * @param img3File     文件
     * @param listener
     */
    public void orderSaveGoodsStar(String sessionId, String id, int starNum, String content, int organizationStarNum, File img1File, File img2File, File img3File, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        // starNum and organizationStarNum are not clamped here. A value outside 0-5 is sent
        // unchanged.
        map.put("starNum", starNum + "");
        map.put("content", content + "");
        map.put("organizationStarNum", organizationStarNum + "");


        Map<String, File> fileMap = new HashMap<>();
        // Same per-slot existence check as reportSave; slots that fail it are skipped.
        if (img1File != null && img1File.exists()) {
            fileMap.put("img1", img1File);
        }
        if (img2File != null && img2File.exists()) {
            fileMap.put("img2", img2File);
        }
        if (img3File != null && img3File.exists()) {
            fileMap.put("img3", img3File);
        }

        httpTool.httpLoadFile(UserCloudApi.orderSaveGoodsStar, map, fileMap, listener);
    }

    /**
     * 评价列表
     *
     * @param sessionId     用户sessionId
     * @param id            id
     * @param pageNumber    页码
     * @param pageSize      页数量
     * @param listener
     */
    public void orderGoodsStarPage(String sessionId, String id, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.orderGoodsStarPage, map, listener);
    }

    /**
     * 只退款
     *
     * @param sessionId   用户sessionId
     * @param id          id
     * @param reason      原因
     * @param listener
     */
    public void orderRefundOnlyMoney(String sessionId, String id, String reason, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        map.put("reason", reason + "");
        httpTool.httpLoadPost(UserCloudApi.orderRefundOnlyMoney, map, listener);
    }

    /**
     * 支付方法
     *
     * @param sessionId   用户sessionId
     * @param payType     类型 1微信 2支付宝
     * @param orderNo     订单id
     * @param listener
     */
    public void payPay(String sessionId, int payType, String orderNo, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("payType", payType + "");
        map.put("orderNo", orderNo + "");
        httpTool.httpLoadPost(UserCloudApi.payPay, map, listener);
    }

    /**
     * 订单详情
     *
     * @param sessionId   用户sessionId
     * @param id          订单id
     * @param listener
     */
    public void orderDetail(String sessionId, String id, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        httpTool.httpLoadPost(UserCloudApi.orderDetail, map, listener);
    }

    /**
     * 退款订单详情
     *
     * @param sessionId   用户sessionId
     * @param id          订单id
     * @param listener
     */
    public void orderRefundOrderDetail(String sessionId, String id, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("id", id + "");
        httpTool.httpLoadPost(UserCloudApi.orderRefundOrderDetail, map, listener);
    }

    /**
     * 浏览量点赞收藏保存
     *
     * @param sessionId       用户sessionId
     * @param interactionType 互动类型 1浏览 2点赞 3收藏
     * @param type            类型 1文章 2机构 3课程
     * @param ids             类型对应id
     */
    public void interactionSave(String sessionId, int interactionType, int type, String ids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("interactionType", interactionType + "");
        map.put("type", type + "");
        map.put("ids", ids + "");
        httpTool.httpLoadPost(UserCloudApi.interactionSave, map, listener);
    }

    /**
     * 发表评论
     *
     * @param sessionId   用户sessionId
     * @param ids         对应 1 是 文章id ,对应 2 是评论id
     * @param type        评论类型 ,1类型 是 文章 ,2类型 是 评论
     * @param content     内容
     * @param listener
     */
    public void commentSend(String sessionId, String ids, int type, String content, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("ids", ids + "");
        map.put("type", type + "");
        map.put("content", content + "");
        httpTool.httpLoadPost(UserCloudApi.commentSend, map, listener);
    }

    /**
     * 标签列表
     *
     * @param listener
     */
    public void labelList(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.labelList, map, listener);
    }

    /**
     * 文章列表
     *
     * @param sessionId   用户存在传入 不存在不传
     * @param keyword     关键词(同时搜索标题标签)
     * @param label       标签类型id
     * @param pageNumber  页码
     * @param pageSize    页数量
     * @param listener
     */
    public void articlePage(String machineCode, String sessionId, String keyword, int label, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("keyword", keyword);
        map.put("machineCode", machineCode);
        // The label argument goes out under the key "labelId".
        map.put("labelId", label + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.articlePage, map, listener);
    }

    /**
     * 文章详情
     *
     * @param id        文章id
     * @param listener
     */
    public void articleDetail(String sessionId, String id, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        // The id argument is sent as "articleId", unlike the plain "id" key used by the other
        // detail calls.
        map.put("articleId", id);
        httpTool.httpLoadPost(UserCloudApi.articleDetail, map, listener);
    }

    /**
     * 评论分页
     *
     * @param sessionId    用户存在传入 不存在不传
     * @param ids          对应 1 是 文章id ,对应 2 是评论id
     * @param type         评论类型 ,1类型 是 文章 ,2类型 是 评论
     * @param pageNumber   页码
     * @param pageSize     页数量
     * @param listener
     */
    public void commentPage(String sessionId, String ids, int type, int pageNumber, int pageSize, ResultListener listener) {
        Map map = new HashMap<>();
        if (!TextUtils.isEmpty(sessionId)) {
            map.put("sessionId", sessionId);
        }
        map.put("ids", ids);
        map.put("type", type + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.commentPage, map, listener);
    }


    /**
     * 收藏分页
     *
     * @param sessionId   用户sessionId
     * @param type        1文章收藏，2机构收藏，3课程收藏
     * @param pageNumber   页码
     * @param pageSize     页数量
     * @param listener
     */
    public void interactionMyCollectPage(String sessionId, int type, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("type", type + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.interactionMyCollectPage, map, listener);
    }

    /**
     * 收藏分页（带经纬度）
     * @param longitude 经度
     * @param latitude 纬度
     * @param sessionId   用户sessionId
     * @param type        1文章收藏，2机构收藏，3课程收藏
     * @param pageNumber   页码
     * @param pageSize     页数量
     * @param listener
     */
    public void interactionMyCollectPage(String longitude,String latitude,String sessionId, int type, int pageNumber, int pageSize, ResultListener listener) {
        // Same endpoint as the overload above; this one also sends longitude and latitude.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("sessionId", sessionId);
        map.put("type", type + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.interactionMyCollectPage, map, listener);
    }

    /**
     * 取消收藏
     *
     * @param sessionId   用户sessionId
     * @param interactionType
     * @param type
     * @param idList  以逗号拼接后提交
     * @param listener
     */
    public void interactionDels(String sessionId, int interactionType,int type, List<Integer> idList, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("interactionType", interactionType + "");
        map.put("type", type+ "");
        // For the standard list classes, toString gives the bracketed, comma-and-space form.
        // Stripping the brackets and spaces turns [3, 15, 8] into "3,15,8". An empty list becomes
        // "". A null list is sent as the text "null", because string concatenation renders null
        // that way.
        String ids = (idList + "").replace("[", "").replace("]", "").replace(" ", "");
        map.put("idList", ids);
        httpTool.httpLoadPost(UserCloudApi.interactionDels, map, listener);
    }

    /**
     * 根据类型 清空历史记录
     *
     * @param sessionId   用户sessionId
     * @param machineCode 设备识别
     * @param type        搜索记录类型 1对应tophot 2 对应 topsearchhistory
     * @param listener
     */
    public void topDelHistory(String sessionId, String machineCode, int type, ResultListener listener) {
        // Unlike topSearchHistory, clearing history needs a session. Without one nothing is sent,
        // even though a machineCode is passed.
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("machineCode", machineCode + "");
        map.put("type", type + "");
        httpTool.httpLoadPost(UserCloudApi.topDelHistory, map, listener);
    }


    /**
     * 获取用户信息
     *
     * @param listener
     */
    public void accountGetAccountUserInfo(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.accountGetAccountUserInfo, map, listener);
    }

    /**
     * 获取省列表
     *
     * @param listener
     */
    public void areaGetByShengList(ResultListener listener) {
        HashMap<String, String> map = new HashMap<>();
        httpTool.httpLoadPost(UserCloudApi.areaGetByShengList, map, listener);
    }

    /**
     * 获取市列表
     *
     * @param listener
     */
    public void areaGetByShiList(String parentId, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        // parentId is sent as given, with no check for empty.
        map.put("parentId",parentId);
        httpTool.httpLoadPost(UserCloudApi.areaGetByShiList, map, listener);
    }

    public void areaGetByQuList(String parentId, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        // Same shape as areaGetByShiList, on the district endpoint.
        map.put("parentId",parentId);
        httpTool.httpLoadPost(UserCloudApi.areaGetByQuList, map, listener);
    }

    /**
     * 机构咨询
     */
    public void lessonConsultOrganization(String id, ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        httpTool.httpLoadPost(UserCloudApi.lessonConsultOrganization, map, listener);
    }

    /**
     * 获取未读消息接口
     *
     * @param sessionId
     * @param type      类型 1普通 2订单 3服务
     * @param listener
     */
    public void noticeNoReadNum(String sessionId, int type, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        // type is not checked against the 1, 2 and 3 listed in the doc; any int is sent.
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.noticeNoReadNum, map, listener);
    }

    /**
     * 设置所有阅读接口
     *
     * @param sessionId
     * @param type      类型 1普通 2订单 3服务
     * @param listener
     */
    public void noticeAllRead(String sessionId, int type, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("type", String.valueOf(type));
        httpTool.httpLoadPost(UserCloudApi.noticeAllRead, map, listener);
    }

    /**
     * 查询系统通知分页接口
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void noticeSystemPage(String sessionId, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.noticeSystemPage, map, listener);
    }

    /**
     * 查询订单通知分页接口
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     * @param listener
     */
    public void noticeOrderPage(String sessionId, int pageNumber, int pageSize, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", pageSize + "");
        httpTool.httpLoadPost(UserCloudApi.noticeOrderPage, map, listener);
    }

    /**
     * 删除通知接口
     *
     * @param sessionId 用户sessionId
     * @param noticeId  消息id
     * @param ids       单个 , 分割的消息id集合
     * @param listener
     */
    public void noticeDelNotice(String sessionId, String noticeId, String ids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        // Both noticeId and ids are optional. When both are empty, the request carries only
        // sessionId.
        if (!TextUtils.isEmpty(noticeId)) {
            map.put("noticeId", noticeId + "");
        }
        if (!TextUtils.isEmpty(ids)) {
            map.put("ids", ids + "");
        }
        httpTool.httpLoadPost(UserCloudApi.noticeDelNotice, map, listener);
    }

    /**
     * 下单的时候查询可以使用的优惠券
     *
     * @param sessionId 用户sessionId
     * @param money     订单金额
     * @param listener
     */
    public void couponUseList(String sessionId, String money,String organizationId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map map = new HashMap<>();
        map.put("sessionId", sessionId);
        // money and organizationId are each omitted when null or empty, so the server receives
        // only the ones given.
        if (!TextUtils.isEmpty(money)) {
            map.put("money", money + "");
        }
        if (!TextUtils.isEmpty(organizationId)) {
            map.put("organizationId", organizationId + "");
        }
        httpTool.httpLoadPost(UserCloudApi.couponUseList, map, listener);
    }

    /**
     * 判断当前登录是否绑定了相关渠道
     */
    public void accountIsBinding(String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        httpTool.httpLoadPost(UserCloudApi.accountIsBinding, map, listener);
    }

    /**
     * 绑定相关渠道
     *
     * @param sessionId
     * @param authorize 授权类型 ， 1微信，2百度
     * @param type      类型 1绑定 ， 2取消 （类型2 的时候ids可以不传）
     * @param ids       对应授权类型同openid
     */
    public void accountBinding(String sessionId, String authorize,String type, String ids, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("sessionId", sessionId);
        map.put("authorize",authorize);
        map.put("type",type);
        // ids is left out when empty. Per the doc above, the server allows that for type 2.
        // authorize and type are passed through as the strings given, unlike httpAuthorize, which
        // takes authorize as an int.
        if (!TextUtils.isEmpty(ids)) {
            map.put("ids", ids);
        }
        httpTool.httpLoadPost(UserCloudApi.accountBinding, map, listener);
    }

    /**
     * 支付成功跳转得查询课程相关信息接口
     * @param orderId
     * @param listener
     */
    public void orderGetLessonByOrderId(String orderId,ResultListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId",orderId);
        httpTool.httpLoadPost(UserCloudApi.orderGetLessonByOrderId, map, listener);
    }
}
