/*
 * Collects an organization's enrollment form: a category picked from a dialog, name, address
 * detail, contact and mobile text, three images, and a three-level region. Region options are
 * parsed from an asset JSON file on a worker thread, and the region field opens its picker only
 * after the handler has set isLoaded. Picking a region resets sheng, shi and qu and resolves them
 * through chained server lookups that match names by prefix: the first-level list is fetched at
 * start, and the lower levels are fetched by id. submit checks fields, ids, files and mobile
 * length, then posts everything once through organizationNowEnter, which the click flag keeps from
 * overlapping.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.FirstCategoryFirstListBean;
import com.jm.jy.bean.JsonBean;
import com.jm.jy.bean.RegionBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GetJsonDataUtil;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PhotoUtil;
import com.jm.jy.widget.dialog.SelectOrgTypeDialog;
import com.jm.jy.widget.dialog.UpdateAvatarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The layout comes from layoutResID, and the title is set in initTitle. Views, helpers and the
 * first loads are prepared in initViewAndUtil rather than in onCreate.
 */
public class SettleInAct extends MyTitleBarActivity {

    @BindView(R.id.iv_one1)
    ImageView ivOne1;
    @BindView(R.id.iv_two1)
    ImageView ivTwo1;
    @BindView(R.id.iv_three1)
    ImageView ivThree1;
    @BindView(R.id.tv_org_type)
    TextView tvOrgType;
    @BindView(R.id.edit_org_name)
    EditText editOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.edit_address_info)
    EditText editAddressInfo;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.btn_login)
    Button btnLogin;

    //当前选择的图片序号
    private int selectFileIndex = 0;
    /**
     * Created in initViewAndUtil. Both the image dialogs and onActivityResult call it, so they
     * depend on that setup having run.
     */
    private PhotoUtil photoUtil;
    /**
     * Slot 0 is sent as the license file, slot 1 as the book file and slot 2 as the logo file.
     * submit and the button-enabling checks require all three slots to hold files that exist.
     */
    private File[] files = new File[3];

    private SelectOrgTypeDialog selectOrgTypeDialog;

    /**
     * These region ids stay 0 until a server name matches the picked text. A 0 in any of the three
     * blocks submit.
     */
    private int sheng;
    private int shi;
    private int qu;

    //省
    private String shengStr;
    //市
    private String shiStr;
    //区
    private String quStr;

    /**
     * The server's first-level list. It stays null until areaGetByShengList succeeds, and while it
     * is null a pick cannot set sheng.
     */
    private RegionBean shengBean;

    //解析省市区三级联动所用
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items is indexed by first-level position, then second-level position. options3Items
     * adds a third index. Both are filled in step with options1Items by initJsonData on the worker
     * thread.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Per instance, like the option lists it guards: true once this instance's parse has filled
     * them.
     */
    private boolean isLoaded = false;

    /**
     * Opens the screen with an empty Bundle, so no arguments reach it.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SettleInAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_settle_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_org_type, R.id.iv_one1, R.id.iv_one2, R.id.iv_two1, R.id.iv_two2, R.id.iv_three1, R.id.iv_three2, R.id.tv_org_address, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_one1:
            case R.id.iv_one2:
                // The slot is recorded before the dialog opens, because onActivityResult reads
                // selectFileIndex later to decide where the returned file goes. In the callback,
                // code "0" takes a photo with the camera, "1" picks one from the gallery, and any
                // other code is ignored.
                selectFileIndex = 0;
                UpdateAvatarDialog dialog = new UpdateAvatarDialog(getActivity());
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object code) {
                        switch (code.toString()) {
                            case "0":
                                photoUtil.takeCamera(false);
                                break;
                            case "1":
                                photoUtil.choosePhoto(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.iv_two1:
            case R.id.iv_two2:
                // Same flow as the first pair, for slot 1.
                selectFileIndex = 1;
                dialog = new UpdateAvatarDialog(getActivity());
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object code) {
                        switch (code.toString()) {
                            case "0":
                                photoUtil.takeCamera(false);
                                break;
                            case "1":
                                photoUtil.choosePhoto(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.iv_three1:
            case R.id.iv_three2:
                // Same flow, for slot 2.
                selectFileIndex = 2;
                dialog = new UpdateAvatarDialog(getActivity());
                dialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object code) {
                        switch (code.toString()) {
                            case "0":
                                photoUtil.takeCamera(false);
                                break;
                            case "1":
                                photoUtil.choosePhoto(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_org_type:
                showSelectOrgTypeDialog();
                break;
            case R.id.tv_org_address:
                // While the asset parse is still running, a tap here does nothing. This keeps the
                // picker from opening with empty or half-filled lists.
                if (isLoaded) {
                    hideSoftKeyboard();
                    showPickerView();
                }
                break;
            case R.id.btn_login:
                submit();
                break;
            default:
                break;
        }
    }

    private void showSelectOrgTypeDialog() {
        // The dialog is built once and reused, so its callback and state carry over between taps.
        if (selectOrgTypeDialog == null) {
            selectOrgTypeDialog = new SelectOrgTypeDialog(getActivity());
            selectOrgTypeDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // The cast assumes the dialog always delivers this bean type. categoryId keeps
                    // its last value, or 0 if nothing has been picked yet.
                    FirstCategoryFirstListBean.DataBean dataBean = (FirstCategoryFirstListBean.DataBean) data;
                    categoryId = dataBean.getId();
                    tvOrgType.setText(dataBean.getName());
                }
            });
        }
        selectOrgTypeDialog.show();
    }

    /**
     * 机构类型
     */
    private int categoryId = 0;

    private void submit() {
        // Returns null when a field is rejected, and the tip is shown there. The indexes follow
        // the argument order: 0 type, 1 name, 2 address detail, 3 contact, 4 mobile.
        String[] data = EditUtil.getEditsStringAutoTip(getActivity(), tvOrgType, editOrgName, editAddressInfo, editContact, editMobile);
        if (data == null) return;
        // The region counts as picked once its province, city and district ids have all matched.
        if (sheng == 0 || shi == 0 || qu == 0) {
            showToast("请选择所在地区");
            return;
        }
        // Every one of the three slots must hold an existing file. A file removed from disk after
        // it was picked also fails this check.
        for (File file : files) {
            if (file == null || !file.exists()) {
                showToast("请上传图片");
                return;
            }
        }
        String mobileStr = EditUtil.getEditString(editMobile);
        // Only a lower bound is checked: 11 characters pass, 10 fail, and longer strings also
        // pass.
        if (TextUtils.isEmpty(mobileStr) || mobileStr.length() < 11) {
            showToast("请检查手机格式");
            return;
        }
        String sid = this.getSessionId();
        String orgNameStr = data[1];
        String addressStr = data[2];
        int cid = categoryId;
        String contactStr = data[3];
        String contactNumber = data[4];
        File licenseUrlFile = files[0];
        File bookUrlFile = files[1];
        File logoUrlFile = files[2];
        // The arguments are positional, so the data indexes and file slots must keep this order.
        organizationNowEnter(sid, orgNameStr, addressStr, cid, contactStr, contactNumber, licenseUrlFile, bookUrlFile, logoUrlFile, sheng, shi, qu);
    }

    /**
     * A guard against overlapping submissions. It is cleared in both callbacks; if neither runs,
     * later taps on submit are ignored.
     */
    private boolean click = true;

    /**
     * 机构入驻
     */
    public void organizationNowEnter(String sessionId, String orgName,
                                     String address,
                                     int categoryId,
                                     String contact,
                                     String contactNumber,
                                     File licenseUrlFile,
                                     File bookUrlFile,
                                     File logoUrlFile,
                                     int sheng,
                                     int shi,
                                     int qu) {
        if (click) {
            click = false;
            // The loading indicator is hidden in both callbacks.
            showLoading();
            HttpCenter.getInstance(getActivity()).getUserHttpTool().organizationNowEnter(sessionId, orgName, address, categoryId, contact, contactNumber, licenseUrlFile, bookUrlFile, logoUrlFile, sheng, shi, qu, new LoadingErrorResultListener(getActivity()) {

                @Override
                public void normal(int flag, JSONObject json, Object[] tag) {
                    hiddenLoading();
                    showDesc(json);
                    click = true;
                    // A successful submit closes the screen after showing the server's message.
                    finish();
                }

                @Override
                public void error(int flag, JSONObject json, Object[] tag) {
                    super.error(flag, json, tag);
                    hiddenLoading();
                    click = true;
                }

            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil decides whether this result belongs to it. onSuccess writes to the slot that
        // was chosen most recently.
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File destFile) {
                // For example, tapping iv_two2 sets index 1, so the returned file goes into
                // files[1] and is shown in ivTwo1.
                files[selectFileIndex] = destFile;
                switch (selectFileIndex) {
                    case 0:
                        GlideUtil.loadImage(getActivity(), destFile, ivOne1);
                        break;
                    case 1:
                        GlideUtil.loadImage(getActivity(), destFile, ivTwo1);
                        break;
                    case 2:
                        GlideUtil.loadImage(getActivity(), destFile, ivThree1);
                        break;
                    default:
                        break;
                }
                // The button is enabled only after all three images exist and the fields pass.
                // Otherwise its state is left unchanged.
                for (File file : files) {
                    if (file == null || !file.exists()) {
                        return;
                    }
                }
                // This check can show a field tip right after returning from the camera or gallery
                // if a field is still empty.
                String[] data = EditUtil.getEditsStringAutoTip(getActivity(), tvOrgType, editOrgName, editAddressInfo, editContact, editMobile);
                if (data == null) return;
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.login_btn_01);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "机构入驻");
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        initEdit();

        // Starts the asset parse through the handler. The handler creates the worker thread at
        // most once.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        // Loads the first-level list in parallel with the parse. A region picked before this
        // returns gets no ids.
        areaGetByShengList();
    }

    private void initEdit() {
        // Any empty watched view disables the button. allFill enables it only if the image slots
        // are also complete. The address text view is watched here but is not part of the checks
        // in submit.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView editText) {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.login_btn_unable);
            }

            @Override
            public void allFill() {
                for (File file : files) {
                    if (file == null || !file.exists()) {
                        return;
                    }
                }
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.login_btn_01);
            }
        }, tvOrgType, editOrgName, tvOrgAddress, editAddressInfo, editContact, editMobile);
    }

    /**
     * 获取所有一级地址
     */
    public void areaGetByShengList() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().areaGetByShengList(new LoadingErrorResultListener(getActivity()) {

            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // This local variable shadows the field. A response that fails to parse leaves the
                // earlier list in place.
                RegionBean shengBean = GsonUtil.gsonToBean(json.toString(), RegionBean.class);
                if (shengBean != null) {
                    SettleInAct.this.shengBean = shengBean;
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    /**
     * 获取选中的 市 列表
     *
     * @param shengId
     */
    public void areaGetByShiList(String shengId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().areaGetByShiList(shengId, new LoadingErrorResultListener(getActivity()) {

            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                RegionBean shiBean = GsonUtil.gsonToBean(json.toString(), RegionBean.class);
                if (shiBean != null) {
                    // There is no break here, so every server name that is a prefix of shiStr
                    // triggers its own lookup. shi ends as the last match, and qu comes from
                    // whichever district response arrives last.
                    for (RegionBean.DataBean dataBean : shiBean.getData()) {
                        // A server name matches when it is a prefix of the picked text, so picked
                        // text with extra trailing characters still matches.
                        if (shiStr.startsWith(dataBean.getName())) {
                            shi = dataBean.getId();
                            areaGetByQuList(dataBean.getId() + "");
                        }
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    public void areaGetByQuList(String shiId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().areaGetByQuList(shiId, new LoadingErrorResultListener(getActivity()) {

            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                RegionBean quBean = GsonUtil.gsonToBean(json.toString(), RegionBean.class);
                if (quBean != null) {
                    for (RegionBean.DataBean dataBean : quBean.getData()) {
                        // Every prefix match overwrites qu, so the last match in list order wins.
                        // When the third level was empty, quStr is "" and only an empty server
                        // name would match.
                        if (quStr.startsWith(dataBean.getName())) {
                            qu = dataBean.getId();
                        }
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // tx joins the picked text of each level without separators and becomes the
                // displayed address.
                String op1 = "";
                if (options1Items.size() > 0) {
                    op1 = options1Items.get(options1).getPickerViewText();
                    tx += op1;
                }

                String op2 = "";
                // The second level is read only when the picked province has cities. Otherwise op2
                // stays "".
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    op2 = options2Items.get(options1).get(options2);
                    tx += op2;
                }

                String op3 = "";
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0) {
                    op3 = options3Items.get(options1).get(options2).get(options3);
                    tx += options3Items.get(options1).get(options2).get(options3);
                }

                // These strings drive the prefix matching in the server lookups.
                shengStr = op1;
                shiStr = op2;
                quStr = op3;
                // The ids of an earlier pick no longer apply; the lookups below set them anew.
                sheng = 0;
                shi = 0;
                qu = 0;

                // If the first-level list has not loaded, every id stays 0 and submit will ask for
                // the region again.
                if (shengBean != null) {
                    for (RegionBean.DataBean dataBean : shengBean.getData()) {
                        // First matching server province wins. sheng is set now, but shi and qu
                        // are only set when the chained responses arrive, so until then they stay
                        // 0.
                        if (shengStr.startsWith(dataBean.getName())) {
                            sheng = dataBean.getId();
                            areaGetByShiList(dataBean.getId() + "");
                            break;
                        }
                    }
                }

                // The text is shown whether or not any id matched, so the field can look filled
                // while submit still rejects the region.
                tvOrgAddress.setText(tx);
            }
        })
                .setTitleText("选择地区")
                .setCancelText("取消")
                .setSubmitText("完成")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists must line up index by index, as initJsonData builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads the asset file on the worker thread that the handler started.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // Each array element becomes one first-level entry.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省数据
         */
        options1Items = jsonBean;

        // For province i, options2Items.get(i) holds its city names, and
        // options3Items.get(i).get(c) holds the areas of city c.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                /**
                 * 添加地区数据
                 */
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());


                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent from the worker thread. The handler runs on the thread that created it, so isLoaded
        // is set there.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is converted separately. On an exception, the entries added so far are
     * returned and MSG_LOAD_FAILED is posted. initJsonData then still posts MSG_LOAD_SUCCESS, so
     * the picker opens with whatever was parsed.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);

        }
        return detail;
    }

    /**
     * Kept so that a repeated MSG_LOAD_DATA does not start a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Routes the parse lifecycle: LOAD_DATA starts the worker, LOAD_SUCCESS enables the region
     * picker, and LOAD_FAILED has no effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                }
                case MSG_LOAD_SUCCESS: {
                    isLoaded = true;
                    break;
                }

                case MSG_LOAD_FAILED: {

                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops pending messages so none arrive after destruction. A running worker thread is
        // not stopped by this.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * No network setup is needed here, because initViewAndUtil starts the region request.
     */
    @Override
    public void initNetLink() {

    }
}
