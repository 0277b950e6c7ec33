/*
 * Hosts the app's main tab screen, wiring the guide tab bar to the view pager. On setup it starts
 * an update check, a background device-id sync, a user-info request, the location flow and the
 * first-use protocol dialog, then opens any pending link held in bindData. Location fixes flow
 * from the AMap listener into the public static city, latitude and longitude fields and are
 * uploaded through topUpdateLocation. Event-bus messages switch pages, refresh the location
 * upload, re-run the location request and close the mandatory update dialog.
 */
package com.jm.jy.ui.main.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jm.api.appupdater.ApkInstallUtil;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.log.LogUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.GuideIndexBean;
import com.jm.jy.bean.UserDetailBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.config.change.DataConfig;
import com.jm.jy.config.change.UIConfig;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.find.act.BookInfoAct;
import com.jm.jy.ui.main.util.XPGuideIndexUtil;
import com.jm.jy.ui.main.util.XPMainUtil;
import com.jm.jy.ui.sort.act.AgencyInfoAct;
import com.jm.jy.ui.sort.act.GroupBuyAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;
import com.jm.jy.utils.GetDeviceId;
import com.jm.jy.widget.dialog.CommonDialog;
import com.jm.jy.widget.dialog.UserProtocolDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MainAct extends MyTitleBarActivity {
    /**
     * Static and filled by requestUserInfo; while it stays null and there is no session id,
     * requestUserInfo keeps scheduling retries.
     */
    public static UserDetailBean userDetailBean = null;
    /**
     * city, longitude and latitude are written only while city is empty. bindData holds a pending
     * JSON link with id and type, which initViewAndUtil consumes and clears.
     */
    public static String city = "", longitude = "", latitude = "", bindData = "";
    private XPMainUtil xpMainUtil;
    //首页切换
    @BindView(R.id.ll_guide_layout)
    LinearLayout llGuideLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Each array is sized from a UIConfig table and handed to XPGuideIndexUtil through
     * GuideIndexBean; the last three share GUIDE_FGM's length, one slot per tab.
     */
    private TextView[] tvGuideName = new TextView[UIConfig.GUIDE_NAME.length];
    private ImageView[] imgGuideIcon = new ImageView[UIConfig.GUIDE_NORMAL_ICON.length];
    private LinearLayout[] llGuide = new LinearLayout[UIConfig.GUIDE_FGM.length];
    private TextView[] tvGuideUnReadNum = new TextView[UIConfig.GUIDE_FGM.length];
    private Fragment[] fgmList = new Fragment[UIConfig.GUIDE_FGM.length];

    /**
     * Current and previous tab positions, changed only by the tab-bar callback; beforeIndex is
     * where RETURN_BEFORE_MAIN_PAGE jumps back to.
     */
    private int nowIndex;
    private int beforeIndex;

    /**
     * Stays true until the first successful fix, which alone triggers the immediate upload and the
     * delayed UPDATE_LOCATION event.
     */
    private boolean firstLocation = true;
    private UserProtocolDialog protocolDialog;

    @Override
    protected int layoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        setStatusBarColor(R.color.color61C8EA);

    }

    @Override
    public void initViewAndUtil() {
        fillUserData();
        removeReplaceView();
        xpMainUtil = new XPMainUtil(this);
        XPGuideIndexUtil xpGuideIndexUtil = new XPGuideIndexUtil(new GuideIndexBean(this, tvGuideName, imgGuideIcon, llGuide, tvGuideUnReadNum, llGuideLayout, viewPager, fgmList));
        xpGuideIndexUtil.setTabBarChangeCallBack(new XPGuideIndexUtil.TabBarChangeCallBack() {
            @Override
            public void changeTabBar(int index) {
                // Reselecting the active tab is ignored, so beforeIndex keeps the last different
                // tab; for example 0, then 2, then 2 again leaves beforeIndex at 0 and nowIndex at
                // 2.
                if (nowIndex == index) {
                    return;
                }
                beforeIndex = nowIndex;
                nowIndex = index;
            }
        });
        // checkUpdate below calls into xpMainUtil, so it has to stay after xpMainUtil is created
        // above.
        xpGuideIndexUtil.initGuide();
        //请求版本数据
        checkUpdate();
        startThread();
        requestUserInfo();
        requestLocation();
        showProtocolDialog();

        // The id is passed to the screen chosen by type; a type that matches no case opens nothing
        // but still clears bindData.
        if (!TextUtils.isEmpty(bindData)) {
            try {
                JSONObject jsonObject = new JSONObject(bindData);
                String id = jsonObject.optString("id");
                String type = jsonObject.optString("type");

                switch (type) {
                    case "0":
                        //拼课
                        GroupBuyAct.actionStart(getActivity(), id);
                        break;
                    case "1":
                        //机构
                        AgencyInfoAct.actionStart(getActivity(), id);
                        break;
                    case "2":
                        //图书
                        BookInfoAct.actionStart(getActivity(), id, "");
                        break;
                    case "3":
                        //授课老师
                        TeachInfoAct.actionStart(getActivity(), id);
                        break;
                    case "4":
                        //拼课海报
                        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderGetLessonByOrderId(id, new LoadingErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int flag, JSONObject json, Object[] tag) {
                                // Poster links carry an order id, so the lesson id is read from
                                // the response's data.id before the group-buy screen opens.
                                GroupBuyAct.actionStart(MainAct.this.getActivity(), json.optJSONObject("data").optString("id"));
                            }

                            @Override
                            public void error(int flag, JSONObject json, Object[] tag) {
                                super.error(flag, json, tag);
                            }
                        });
                        break;
                }
                // Cleared after handling and in the catch as well, so a malformed or already-used
                // link is not replayed the next time this screen is set up.
                bindData = "";

            } catch (Exception e) {
                bindData = "";
            }

        }

    }

    @Override
    public void initNetLink() {

    }

    public void showProtocolDialog() {
        // HAVE_USE in the BASE_CONFIG preferences defaults to false, so the dialog appears on
        // every start until true is stored there.
        boolean isHaveUse = (boolean) new SharedPreferencesTool(getActivity(), "BASE_CONFIG").getParam("HAVE_USE", false);
        if (isHaveUse) {
            return;
        }
        // Built once and reused on later calls; setOutNoCanClose is applied again before each
        // show.
        if (protocolDialog == null) {
            protocolDialog = new UserProtocolDialog(getActivity());
        }
        protocolDialog.setOutNoCanClose();
        protocolDialog.show();
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * Error code 0 means a usable fix and any other code is only logged. Most getters below are
     * evaluated and discarded; only district, latitude and longitude are kept.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    // Filled only while city is empty, so the first fix with a non-empty district
                    // fixes all three values for the life of the process.
                    if (TextUtils.isEmpty(city)) {
                        city = amapLocation.getDistrict();
                        latitude = amapLocation.getLatitude() + "";
                        longitude = amapLocation.getLongitude() + "";
                    }
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);

                    // Only the first successful fix uploads at once; one second later
                    // UPDATE_LOCATION reaches onEventCallBack, which uploads the same coordinates
                    // again.
                    if (firstLocation) {
                        firstLocation = false;
                        topUpdateLocation(longitude, latitude);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                postEvent(MessageEvent.UPDATE_LOCATION);
                            }
                        }, 1000);

                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Three paths: without fine-location permission, a dialog leads to the runtime request and
     * then to settings or initLocation; with permission but location off, a dialog leads to
     * settings; with both, initLocation starts at once.
     */
    private void requestLocation() {
        if (lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {//没开通过
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setData("请求授权当前地理位置", "教育机构需要获取您的地理位置，请确认 授权", "取消", "确定");
            dialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object o) {
                    new PermissionTools(getActivity()).requestPermission(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess(List<String> list) {
                            if (!isLocationEnabled()) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 111 opens the system location settings; when the
                                // user returns, onRestart starts location if it is now enabled.
                                startActivityForResult(intent, 111);
                            } else {
                                initLocation();
                            }
                        }

                        @Override
                        public void onCancel(List<String> list) {
                            showToast("授权失败");
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            });
            dialog.show();
        } else {
            if (isLocationEnabled()) {
                initLocation();
            } else {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setData("请求授权当前地理位置", "教育机构需要获取您的地理位置，请确认 授权", "取消", "确定");
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        if (!isLocationEnabled()) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 111);
                        } else {
                            initLocation();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    //权限判断
    private boolean lacksPermission(String permission) {
        // Only PERMISSION_DENIED counts as lacking, so any other result is treated as granted.
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED;
    }

    private void requestUserInfo() {
        // With no session and no user yet, a retry is queued every 2 seconds on myHandler; the
        // request below is still sent on this pass with the current session string.
        if (TextUtils.isEmpty(getSessionIdStr()) && userDetailBean == null) {
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestUserInfo();
                }
            }, 2000);
        }
        HttpCenter.getInstance(getActivity()).getUserHttpTool().accountGetAccountUserInfo(getSessionIdStr(), new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The whole response is mapped to UserDetailBean and stored statically; a non-null
                // value ends the retry loop above.
                userDetailBean = GsonUtil.gsonToBean(json, UserDetailBean.class);
            }
        });

    }

    /**
     * Sends the given coordinates with the session id; responses get no handling here beyond the
     * base listener.
     */
    public void topUpdateLocation(String longitude, String latitude) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topUpdateLocation(getSessionIdStr(), longitude, latitude, new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {

            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });

    }

    /**
     * Location services are checked again because callers can reach this after the setting
     * changed; with them off it opens settings and creates no client.
     */
    private void initLocation() {
        //	启动定位
        if (!isLocationEnabled()) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 111);

            return;
        }

        // A later call (from onRestart) first destroys the client the earlier one made.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // The interval is in milliseconds, so 2,000,000,000 ms is about 23 days between fixes,
        // which in practice leaves one fix per client.
        mLocationOption.setInterval(2000000000);

        // stopLocation before startLocation makes the client begin a new request with the option
        // just set.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //	停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    /**
     * Runs off the main thread: prefers the id from readDeviceID, restores the id saved in the
     * MAC_ADDRESS preferences when that read is empty, generates one with getDeviceId if still
     * empty, then writes the result to SP_DEVICES_ID.
     */
    private void startThread() {
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SharedPreferencesTool sharedPreferencesTool = new SharedPreferencesTool(getActivity(), "MAC_ADDRESS");
                            String deviceId = GetDeviceId.readDeviceID(MainAct.this);
                            LogUtil.e("readDeviceID     " + deviceId);
                            String savedId = (String) sharedPreferencesTool.getParam("SP_DEVICES_ID", "");
                            LogUtil.e("string     " + savedId);

                            // Example: the read returns empty and preferences hold "abc"; "abc" is
                            // saved back through saveDeviceID and used. If both are empty,
                            // deviceId stays empty for the next step.
                            if (null != savedId && StringUtil.isEmpty(deviceId) && !savedId.equals(deviceId)) {
                                if (StringUtil.isEmpty(deviceId)) {
                                    if (!StringUtil.isEmpty(savedId)) {
                                        GetDeviceId.saveDeviceID(savedId, MainAct.this);
                                        deviceId = savedId;
                                    }
                                }
                            }

                            if (StringUtil.isEmpty(deviceId)) {
                                deviceId = GetDeviceId.getDeviceId(MainAct.this);
                                LogUtil.e("getDeviceId     " + deviceId);
                            }
                            sharedPreferencesTool.setParam("SP_DEVICES_ID", deviceId);

                        } catch (Exception e) {
                            // Any failure is only logged, and nothing is stored on that run.
                            LogUtil.e(" Exception  " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }

    private void fillUserData() {

    }

    private void checkUpdate() {
        xpMainUtil.checkUpdate();
    }

    /**
     * Navigation goes through DataConfig.turnToMain rather than an Intent built here.
     */
    public static void actionStart(Context context) {
        DataConfig.turnToMain(context);

    }

    @Override
    public void onBackPressed() {
        // Back sends the app to the home screen instead of finishing this activity.
        IntentUtil.intentToDesktop(this);
    }

    @Override
    protected void onDestroy() {

        // Releases the client before super.onDestroy; only the latest client needs this, since
        // initLocation destroys older ones.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }

        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // On each return to this screen openAPKFile is called, location restarts if enabled, and
        // user-info and location-upload events are posted.
        ApkInstallUtil.openAPKFile(this);
        if (isLocationEnabled()) {
            initLocation();
        }

        super.onRestart();
        postEvent(MessageEvent.REFRESH_USER_INFO);
        postEvent(MessageEvent.UPDATE_LOCATION);
    }

    @Override
    public void onEventCallBack(MessageEvent msg) {
        super.onEventCallBack(msg);

        // The checks are separate ifs, so each message id is tested against every branch.
        if (msg.getId() == MessageEvent.DOWNLOAD_FAILED) {
            xpMainUtil.closeMustUpdateDialog();
        }
        if (msg.getId() == MessageEvent.UPDATE_LOCATION) {
            topUpdateLocation(longitude, latitude);
        }

        if (msg.getId() == MessageEvent.REQUEST_LOCATION) {
            requestLocation();
        }

        if (msg.getId() == MessageEvent.MAIN_TURN) {
            // MAIN_TURN carries the page index first; for page 1 the second element is forwarded
            // as the payload of REFRESH_SORT_DATA.
            int item = (int) msg.getMessage()[0];
            if (viewPager != null) {
                viewPager.setCurrentItem(item);
            }
            if (item == 1) {
                postEvent(MessageEvent.REFRESH_SORT_DATA, msg.getMessage()[1]);
            }
        }

        if (msg.getId() == MessageEvent.RETURN_BEFORE_MAIN_PAGE) {
            if (viewPager != null) {
                viewPager.setCurrentItem(beforeIndex);
            }
        }
    }

    /**
     * From KitKat on, any LOCATION_MODE other than off means enabled and a missing setting means
     * disabled; earlier versions treat any non-empty allowed-provider list as enabled.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
}
