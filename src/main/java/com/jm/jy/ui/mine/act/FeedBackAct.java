/*
 * Feedback screen: the user types a message, watched by a live counter out of 200, attaches up to
 * three photos and submits them in one request. The photo grid is backed by arrayList, where a
 * trailing null entry stands for the add button. onActivityResult inserts each picked photo before
 * that null and drops the null once three photos exist, and the close button puts it back. The
 * submit handler copies the list's files into three slots and sends them with the text through the
 * user HTTP tool, then closes the screen three seconds after success.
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
import com.jm.api.widget.SingleLineDialog;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.ImgUrlBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.common.act.PhotoViewAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PhotoUtil;
import com.jm.jy.widget.dialog.UpdateAvatarDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 留言反馈
 */
public class FeedBackAct extends MyTitleBarActivity {

    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViewAndUtil; used both when the add cell starts the camera or gallery and in
     * onActivityResult to turn the returned image into a bitmap and file.
     */
    private PhotoUtil photoUtil;

    private BaseRecyclerAdapter<ImgUrlBean> recyclerAdapter;//动态图片选择
    /**
     * Holds the picked photos in order, then one null placeholder while fewer than three photos
     * exist, so it never holds more than three entries. Example: [a, null] after one pick, [a, b,
     * c] after three.
     */
    private List<ImgUrlBean> arrayList = new ArrayList<>();//图片选择集合

    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        // Watches editContent: haveNull runs while the field counts as unfilled and allFill once
        // it is filled. Both refresh the counter, so 15 typed characters show "15/200", but only
        // allFill enables submit.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView tv) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
                tvNum.setText(editContent.getText().length() + "/" + 200);
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
                tvNum.setText(editContent.getText().length() + "/" + 200);
            }
        }, editContent);

        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "留言反馈");
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, FeedBackAct.class, new Bundle());
    }

    @Override
    public void initNetLink() {

    }

    private void initRecyclerView() {
        //创建网格布局管理器
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3).canScroll(false).build();
        // Three-column grid with scrolling turned off.
        layoutManagerTool.gridLayoutMgr();

        //图片布局
        recyclerAdapter = new BaseRecyclerAdapter<ImgUrlBean>(getActivity(), R.layout.item_add_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, final ImgUrlBean model, final int position) {
                final ImageView iv_pic = holder.getView(R.id.iv_pic);//图片框
                ImageView iv_close = holder.getView(R.id.iv_close);//关闭框
                // A null model is the placeholder cell: it shows the upload icon, hides the close
                // button and opens the source picker when tapped.
                if (model == null) {
                    iv_pic.setImageResource(R.drawable.inform_btn_upload);
                    iv_close.setVisibility(View.GONE);
                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpdateAvatarDialog updateAvatarDialog = new UpdateAvatarDialog(FeedBackAct.this.getActivity());
                            updateAvatarDialog.setRequestCallBack(new RequestCallBack() {
                                @Override
                                public void success(Object obj) {
                                    // The dialog reports the chosen source as a string: "0" uses
                                    // the camera, "1" the gallery, and any other value does
                                    // nothing. The picked image comes back through
                                    // onActivityResult.
                                    switch (obj.toString()) {
                                        case "0":
                                            photoUtil.takeCamera(false);
                                            break;
                                        case "1":
                                            photoUtil.choosePhoto(false);
                                            break;
                                    }
                                }
                            });
                            updateAvatarDialog.show();
                        }
                    });
                } else {
                    // A photo picked on this screen has a File and is loaded from disk; otherwise
                    // the cell loads from its URL.
                    if (model.getFile() != null) {
                        GlideUtil.loadImage(FeedBackAct.this.getActivity(), model.getFile(), iv_pic);
                    } else {
                        GlideUtil.loadImage(FeedBackAct.this.getActivity(), model.getUrl(), iv_pic);
                    }
                    iv_close.setVisibility(View.VISIBLE);

                    iv_pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only entries that have a URL are passed to the viewer; when none has
                            // one, the tap does nothing.
                            List<String> dataList = new ArrayList<>();
                            for (ImgUrlBean data : arrayList) {
                                if (data != null && data.getUrl() != null)
                                    dataList.add(data.getUrl());
                            }
                            if (dataList.size() > 0)
                                PhotoViewAct.actionStart(FeedBackAct.this.getActivity(), dataList, position);
                        }
                    });

                }

                //关闭按钮点击
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arrayList.remove(position);
                        //移除之后，回来添加（+）图片
                        if (arrayList.size() == 2) {
                            if (arrayList.get(arrayList.size() - 1) != null)
                                arrayList.add(null);
                        }
                        // Rebinds every cell, so each close button gets the position it now holds.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // Seeds the list with the placeholder so the grid starts with only the add cell.
        arrayList.add(null);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File iconFile) {
                // Scales the returned bitmap through BitmapUtil.martixBitmap with 1300, then
                // writes it to a cache file named with the current time in milliseconds plus .jpg,
                // giving each pick its own file.
                Bitmap compressedBitmap = BitmapUtil.martixBitmap(bitmap, 1300);
                File imgFile = FileUtil.createCacheFile(FeedBackAct.this.getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(compressedBitmap, imgFile);
                // Inserts before the last slot, which is the placeholder. If that makes four
                // entries, three photos plus the placeholder, the placeholder is removed so no
                // fourth photo can be added. Example: [a, b, null] becomes [a, b, c, null], then
                // [a, b, c].
                arrayList.add(arrayList.size() - 1, new ImgUrlBean(null, imgFile));
                if (arrayList.size() >= 4) {
                    arrayList.remove(arrayList.size() - 1);
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the submit click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // A null result means the text check did not pass, so nothing is sent.
        String[] editStrings = EditUtil.getEditsStringAutoTip(getActivity(), editContent);
        if (editStrings == null)
            return;
        // Three slots match the three-entry limit of arrayList. The placeholder and any slot past
        // the list's end stay null; for example, [a, null] gives {fileA, null, null}.
        File[] files = new File[3];
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null) {
                files[i] = arrayList.get(i).getFile();
            } else {
                files[i] = null;
            }
        }


        //网络请求
        HttpCenter.getInstance(getActivity()).getUserHttpTool().leaveMessage(getSessionId(), editStrings[0], files[0], files[1], files[2], new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // On success, shows a "提交成功" dialog with showDelayClose(3) and finishes the
                // activity 3000 milliseconds later through the inherited handler.
                SingleLineDialog singleLineDialog = new SingleLineDialog();
                singleLineDialog.initDialog(FeedBackAct.this.getActivity(), "提交成功");
                singleLineDialog.showDelayClose(3);
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FeedBackAct.this.finish();
                    }
                }, 3000);
            }
        });


    }
}
