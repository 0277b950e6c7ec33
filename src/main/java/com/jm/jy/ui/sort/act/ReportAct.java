/*
 * Lets the user write a report about an item identified by ids and name, attach up to three
 * photos, and submit it. The photo grid is backed by arrayList, where a trailing null entry is
 * drawn as the add button. onActivityResult inserts new photos before that entry and drops it once
 * three photos exist, and the close button restores it. The submit button is enabled only while
 * EditUtil's callbacks report the text as filled. onViewClicked copies the picture files into
 * three slots for reportSave, which closes the screen on success.
 */
package com.jm.jy.ui.sort.act;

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

public class ReportAct extends MyTitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Id of the reported item, read from the launch bundle and sent unchanged to reportSave.
     */
    private int ids;
    private String name;
    private PhotoUtil photoUtil;
    private BaseRecyclerAdapter<ImgUrlBean> recyclerAdapter;
    /**
     * Photo slots in display order; a null element is the add-picture placeholder, and there is at
     * most one, always at the end.
     */
    private List<ImgUrlBean> arrayList = new ArrayList<>();


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The keys must match those written by actionStart; a missing ids yields 0.
        ids = bundle.getInt("ids");
        name = bundle.getString("name");
    }

    @Override
    public void initViewAndUtil() {
        // Relies on initData having already filled name.
        tvName.setText(name);
        initEdit();
    }

    @Override
    public void initNetLink() {

    }

    private void initEdit() {
        // Created before the grid so both the add tile's dialog and onActivityResult can use it.
        photoUtil = new PhotoUtil(getActivity());
        // Both callbacks refresh the counter, so it shows the current length over 200 in either
        // state; for 37 characters it reads 37/200.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView editText) {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
                tvNum.setText(editContent.getText().length() + "/200");
            }

            @Override
            public void allFill() {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
                tvNum.setText(editContent.getText().length() + "/200");
            }
        }, editContent);
        initRecyclerView();
    }



    @Override
    protected void initTitle() {
        setTitle(true, "举报");
    }

    public static void actionStart(Context context, int ids, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("ids", ids);
        bundle.putString("name", name);
        IntentUtil.intentToActivity(context, ReportAct.class, bundle);
    }

    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(3).canScroll(false).build().gridLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<ImgUrlBean>(getActivity(), R.layout.item_add_pic, arrayList) {
            @Override
            public void convert(ViewHolder holder, ImgUrlBean imgUrlBean, int position) {
                ImageView ivAdd = holder.getView(R.id.iv_pic);
                ImageView ivClose = holder.getView(R.id.iv_close);
                // The null placeholder shows the upload icon, hides the close button and opens a
                // chooser for camera or gallery.
                if (imgUrlBean == null) {
                    ivAdd.setImageResource(R.drawable.inform_btn_upload);
                    ivClose.setVisibility(View.GONE);
                    ivAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UpdateAvatarDialog headDialog = new UpdateAvatarDialog(getActivity());
                            headDialog.setRequestCallBack(new RequestCallBack() {
                                @Override
                                public void success(Object data) {
                                    // The dialog reports the choice as a value whose text is 0 for
                                    // the camera or 1 for the gallery; any other value does
                                    // nothing.
                                    switch (data.toString()) {
                                        case "0":
                                            photoUtil.takeCamera(false);
                                            break;
                                        case "1":
                                            photoUtil.choosePhoto(false);
                                            break;
                                    }
                                }
                            });
                            headDialog.show();
                        }
                    });

                } else {
                    // A locally picked photo carries a file and is loaded from it; otherwise the
                    // bean's url is used.
                    if (imgUrlBean.getFile() != null) {
                        GlideUtil.loadImage(getActivity(), imgUrlBean.getFile(), ivAdd);
                    } else {
                        GlideUtil.loadImage(getActivity(), imgUrlBean.getUrl(), ivAdd);
                    }

                    ivClose.setVisibility(View.VISIBLE);
                    ivAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only entries with a url are collected, and the viewer opens only if
                            // at least one exists, starting at this tile's position.
                            List<String> urls = new ArrayList<>();
                            for (ImgUrlBean img : arrayList) {
                                if (img != null && img.getUrl() != null) {
                                    urls.add(img.getUrl());
                                }
                            }
                            if (urls.size() > 0) {
                                PhotoViewAct.actionStart(getActivity(), urls, position);
                            }
                        }
                    });
                }
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trace: [a, b, c] minus one gives [a, b], which holds two photos and no
                        // placeholder, so null is re-added. [a, b, null] minus a gives [b, null],
                        // which already ends in the placeholder.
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
        // Seeding one null makes the grid start with only the add tile.
        arrayList.add(null);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
            @Override
            public void onSuccess(Bitmap bitmap, File img) {
                // The picked bitmap is passed through martixBitmap with 1300 and written to a new
                // cache file named from the current time, so each pick gets its own file.
                Bitmap bitmapApp = BitmapUtil.martixBitmap(bitmap, 1300);
                File file = FileUtil.createCacheFile(getActivity(), System.currentTimeMillis() + ".jpg");
                BitmapUtil.saveBitmapFile(bitmapApp, file);
                // Inserting at size - 1 places the photo just before the trailing placeholder; for
                // example, [a, null] becomes [a, b, null].
                arrayList.add(arrayList.size() - 1, new ImgUrlBean(null, file));
                // The size can only reach four after the third photo: [a, b, null] becomes [a, b,
                // c, null], and removing the last element leaves [a, b, c].
                if (arrayList.size() >= 4) {
                    //去掉+
                    arrayList.remove(arrayList.size() - 1);
                }
                recyclerAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // edits is null when EditUtil rejects the text, and nothing is sent then.
        String[] edits = EditUtil.getEditsStringAutoTip(getActivity(), editContent);
        if (edits == null) {
            return;
        }


        // Three slots match the three-photo limit; unfilled slots stay null. Indexes line up
        // because the placeholder is always last.
        File[] file = new File[3];
        for (int i = 0; i < arrayList.size(); i++) {
            // the trailing null entry is the "add picture" placeholder
            if (arrayList.get(i) != null) {
                file[i] = arrayList.get(i).getFile();
            }
        }

        // Type 0 is passed for every report sent from this screen.
        reportSave(getSessionId(), 0, ids, edits[0], file[0], file[1], file[2]);
    }

    public void reportSave(String sessionId, int type, int ids, String content, File file1, File file2, File file3) {
        // On success the server's message is shown and the screen closes; errors go to the
        // listener's default handling.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().reportSave(sessionId, type, ids, content, file1, file2, file3, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                showDesc(json);
                finish();
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }
}
