/*
 * Collects an order evaluation made of two five-star ratings, a text comment and up to three
 * photos, then sends it to the server and closes. initData reads the order id and two display
 * names from the extras that actionStart writes. initViewAndUtil fills in the names, builds the
 * star arrays and sets both ratings to five. The photo grid is backed by arrayList, where a
 * trailing null entry is the add-photo cell; onActivityResult inserts a picked photo before it,
 * and the close icon removes a photo. submit maps the list onto three file slots and calls
 * orderSaveGoodsStar, which on success posts a refresh event and finishes.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.ImgUrlBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.common.act.PhotoViewAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PhotoUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.widget.dialog.UpdateAvatarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EvaluationAct extends MyTitleBarActivity {
    @BindView(R.id.iv_name_star1)
    ImageView ivNameStar1;
    @BindView(R.id.iv_name_star2)
    ImageView ivNameStar2;
    @BindView(R.id.iv_name_star3)
    ImageView ivNameStar3;
    @BindView(R.id.iv_name_star4)
    ImageView ivNameStar4;
    @BindView(R.id.iv_name_star5)
    ImageView ivNameStar5;
    @BindView(R.id.tv_name_status)
    TextView tvNameStatus;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The two rows of five star views in display order, built in initViewAndUtil after ButterKnife
     * has bound the fields.
     */
    private ImageView ivNameStatus[];
    private ImageView ivStatus[];
    /**
     * Current ratings, from 1 to 5; they start at 5 to match the stars drawn in initViewAndUtil,
     * and they are what submit sends.
     */
    private int starNameNum = 5;
    private int starNum = 5;

    private BaseRecyclerAdapter<ImgUrlBean> recyclerAdapter;
    /**
     * Photo grid entries: picked photos followed by one null add-photo cell. When three photos are
     * present the null is removed, so the list never holds more than three entries.
     */
    private List<ImgUrlBean> arrayList = new ArrayList<>();

    private PhotoUtil photoUtil;//相机工具类

    private String id;
    private String orgName;
    private String name;


    @Override
    protected void initData(Bundle params) {
        super.initData(params);
        // Keys match those written by actionStart; a missing key leaves the field null.
        id = params.getString("id");
        orgName = params.getString("orgName");
        name = params.getString("name");
    }

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        initRecyclerView();
        tvOrgName.setText(orgName);
        tvName.setText(name);
        ivNameStatus = new ImageView[]{ivNameStar1, ivNameStar2, ivNameStar3, ivNameStar4, ivNameStar5};
        ivStatus = new ImageView[]{ivStar1, ivStar2, ivStar3, ivStar4, ivStar5};
        // Both rows start at five stars with the matching label, consistent with the field
        // defaults.
        StarUtil.showStarView(5, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
        setStarText(5, tvNameStatus);
        StarUtil.showStarView(5, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
        setStarText(5, tvStatus);
    }


    private void initRecyclerView() {
        // A three-column grid with scrolling off, so the three cells at most fit in one row.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3).canScroll(false)
                .build().gridLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<ImgUrlBean>(getActivity(), R.layout.item_add_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final ImgUrlBean bean, final int position) {
                final ImageView ivPic = holder.getView(R.id.iv_pic);
                final ImageView ivClose = holder.getView(R.id.iv_close);
                // A null bean is the add-photo cell: it shows the upload icon, hides the close
                // icon and opens a dialog offering camera or gallery.
                if (bean == null) {
                    ivPic.setImageResource(R.drawable.inform_btn_upload);
                    ivClose.setVisibility(View.GONE);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpdateAvatarDialog updateAvatarDialog = new UpdateAvatarDialog(getActivity());
                            updateAvatarDialog.setRequestCallBack(new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // The dialog reports its choice as an object whose string is
                                    // "0" for camera or "1" for gallery; any other value does
                                    // nothing.
                                    switch (obj.toString()) {
                                        case "0"://拍照
                                            photoUtil.takeCamera(false);
                                            break;
                                        case "1"://本地上传
                                            photoUtil.choosePhoto(false);
                                            break;
                                    }
                                }
                            });
                            updateAvatarDialog.show();
                        }
                    });
                } else {
                    //加载图片
                    if (bean.getFile() != null) {
                        // A photo taken here has a File, which is shown in preference to the URL.
                        GlideUtil.loadImage(getActivity(), bean.getFile(), ivPic);
                    } else {
                        GlideUtil.loadImage(getActivity(), bean.getUrl(), ivPic);
                    }
                    ivClose.setVisibility(View.VISIBLE);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only entries with a non-null URL are previewed; position is the
                            // tapped cell's index in arrayList, which can differ from its index in
                            // urls when some entries lack a URL.
                            List<String> urls = new ArrayList<>();
                            for (ImgUrlBean l : arrayList) {
                                if (l != null && l.getUrl() != null) {
                                    urls.add(l.getUrl());
                                }
                            }
                            if (urls.size() > 0) {
                                PhotoViewAct.actionStart(getActivity(), urls, position);
                            }
                        }
                    });
                }
                // Removal relies on position being current, which holds because every change calls
                // notifyDataSetChanged and rebinds all cells. Example: [p1, p2, p3] minus p2 gives
                // [p1, p3], size 2 with a photo last, so a null is appended to bring back the add
                // cell; [p1, p2, null] minus p1 gives [p2, null], and nothing is added.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arrayList.remove(position);
                        if (arrayList.size() == 2 && arrayList.get(arrayList.size() - 1) != null) {
                            arrayList.add(null);
                        }
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // Seeds the grid with the add-photo cell only.
        arrayList.add(null);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PhotoUtil handles the camera and gallery results and calls onSuccess with the picked
        // image.
        super.onActivityResult(requestCode, resultCode, data);
        //相机工具类回调
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap btp, File file) {
                // The picture is rescaled and saved to a new cache file named by the current
                // millisecond time, replacing the file PhotoUtil passed; that cache file is what
                // submit uploads.
                btp = BitmapUtil.martixBitmap(btp, 1300);
                file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(btp, file);
                // Inserting at size - 1 keeps the null add cell last. Example: [p1, p2, null]
                // becomes [p1, p2, p3, null], size 4, so the null is removed and the grid shows
                // three photos with no add cell.
                arrayList.add(arrayList.size() - 1, new ImgUrlBean(null, file));
                if (arrayList.size() >= 4) {
                    arrayList.remove(arrayList.size() - 1);
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "评价");
    }

    /**
     * Writes the three strings that initData reads back.
     */
    public static void actionStart(Context context, String id, String orgName, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("orgName", orgName);
        bundle.putString("name", name);
        IntentUtil.intentToActivity(context, EvaluationAct.class, bundle);
    }

    /**
     * 提交订单评价
     */
    public void orderSaveGoodsStar(String access_token, String id, int nameStar, String starDesc, int goodsStar,
                                   File pic1, File pic2, File pic3) {
        // On a normal response the server message is shown, REFRESH_ORDER is posted and the page
        // closes; errors go to LoadingErrorResultListener's default handling.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderSaveGoodsStar(access_token,
                id, nameStar, starDesc, goodsStar, pic1, pic2, pic3,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        showDesc(json);
                        postEvent(MessageEvent.REFRESH_ORDER);
                        finish();
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {

    }

    /**
     * Every handled click, submit included, ends by redrawing both rating labels from starNameNum
     * and starNum.
     */
    @OnClick({R.id.iv_name_star1, R.id.iv_name_star2, R.id.iv_name_star3, R.id.iv_name_star4, R.id.iv_name_star5,
            R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name_star1:
                // Each star redraws its row for its own count and stores that count, so a click on
                // star n always sets the rating to n and a rating never drops below 1.
                StarUtil.showStarView(1, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNameNum = 1;
                break;
            case R.id.iv_name_star2:
                StarUtil.showStarView(2, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNameNum = 2;
                break;
            case R.id.iv_name_star3:
                StarUtil.showStarView(3, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNameNum = 3;
                break;
            case R.id.iv_name_star4:
                StarUtil.showStarView(4, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNameNum = 4;
                break;
            case R.id.iv_name_star5:
                StarUtil.showStarView(5, ivNameStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNameNum = 5;
                break;
            case R.id.iv_star1:
                StarUtil.showStarView(1, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNum = 1;
                break;
            case R.id.iv_star2:
                StarUtil.showStarView(2, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNum = 2;
                break;
            case R.id.iv_star3:
                StarUtil.showStarView(3, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNum = 3;
                break;
            case R.id.iv_star4:
                StarUtil.showStarView(4, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNum = 4;
                break;
            case R.id.iv_star5:
                StarUtil.showStarView(5, ivStatus, null, R.drawable.comments_star_02, R.drawable.comments_star_01);
                starNum = 5;
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
        setStarText(starNameNum, tvNameStatus);
        setStarText(starNum, tvStatus);
    }

    /**
     * Maps a rating of 1 to 5 to its label; any other number leaves the text unchanged.
     */
    private void setStarText(int num, TextView tv) {
        switch (num) {
            case 5:
                tv.setText("强烈推荐");
                break;
            case 4:
                tv.setText("很满意");
                break;
            case 3:
                tv.setText("一般");
                break;
            case 2:
                tv.setText("不太满意");
                break;
            case 1:
                tv.setText("差评");
                break;
        }
    }


    private void submit() {
        String starDesc = EditUtil.getEditString(editContent);//评价内容
        // There are three fixed slots because orderSaveGoodsStar takes exactly three files; the
        // list holds at most three entries, so i stays in range. Example: [p1, null] gives {f1,
        // null, null}, and [p1, p2, p3] fills all three slots.
        File files[] = new File[3];
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null) {
                files[i] = arrayList.get(i).getFile();
            } else {
                files[i] = null;
            }
        }
        // The session id from the base activity is sent as the access token.
        orderSaveGoodsStar(getSessionId(), id, starNameNum, starDesc, starNum, files[0], files[1], files[2]);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_evaluation;
    }
}
