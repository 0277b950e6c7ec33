/*
 * Shows a full-width bottom dialog for choosing an organisation type in one of two ways. Five
 * fixed options pass the strings "0" to "4" to requestCallBack. There is also a list that
 * initDialogView loads over the network, and tapping one of its rows passes that row's whole
 * DataBean. So a callback has to handle both a String and a DataBean. Cancel only closes the
 * dialog. The fixed options dismiss before calling back, and list rows call back before they
 * dismiss.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.bean.FirstCategoryFirstListBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectOrgTypeDialog extends BaseCustomDialog {


    @BindView(R.id.recyclerView_sort_one)
    RecyclerView recyclerViewSortOne;
    /**
     * This can be set directly or through setRequestCallBack; while it is null, selections only
     * close the dialog.
     */
    public RequestCallBack requestCallBack;

    public SelectOrgTypeDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_org_type;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);

        // The category request runs each time the view is built, so the list is fetched again
        // every time and stays empty until a response arrives.
        firstCategoryFirstList();

    }

    private BaseRecyclerAdapter<FirstCategoryFirstListBean.DataBean> recyclerAdapterSortOne;
    /**
     * The adapter keeps a reference to this list, so the response handler clears and refills it in
     * place instead of replacing it.
     */
    private List<FirstCategoryFirstListBean.DataBean> arrayListSortOne = new ArrayList<>();

    /**
     * This runs on every successful response and builds a new layout manager and adapter each
     * time, bound to the same list.
     */
    private void initRecyclerViewSortOne() {
        new LayoutManagerTool.
                Builder(getActivity(), recyclerViewSortOne)

                .build().
                linearLayoutMgr();
        recyclerAdapterSortOne = new BaseRecyclerAdapter<FirstCategoryFirstListBean.DataBean>(getActivity(), R.layout.item_select_org_type, arrayListSortOne) {
            @Override
            public void convert(ViewHolder holder, final FirstCategoryFirstListBean.DataBean itemData, final int position) {

                holder.setText(R.id.tv_name, itemData.getName());
                // The whole row is the tap target, and it reports the DataBean captured in this
                // bind, so recycled rows report the item they currently show.
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (requestCallBack != null) {
                            requestCallBack.success(itemData);
                        }
                        SelectOrgTypeDialog.this.dismiss();
                    }
                });
            }
        };
        recyclerViewSortOne.setAdapter(recyclerAdapterSortOne);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * A normal response is converted with Gson into FirstCategoryFirstListBean. If the conversion
     * gives null, the list and adapter stay as they were.
     */
    public void firstCategoryFirstList() {
        HttpCenter.getInstance(getActivity()).
                getUserHttpTool().
                firstCategoryFirstList(new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        FirstCategoryFirstListBean dataBean = GsonUtil.gsonToBean(json, FirstCategoryFirstListBean.class);
                        if (dataBean != null) {
                            // The adapter must exist before it is notified below, so it is created
                            // first and then the shared list is filled.
                            initRecyclerViewSortOne();
                            arrayListSortOne.clear();
                            arrayListSortOne.addAll(dataBean.getData());
                            if (recyclerAdapterSortOne != null) {
                                recyclerAdapterSortOne.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        // The failure is left to LoadingErrorResultListener, and no list is built,
                        // so only the fixed options remain usable.
                        super.error(flag, json, tag);
                    }
                });
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    /**
     * Each fixed option sends the zero-based position of its view as a string; for example, tv_3
     * sends "2". tv_cancel has no case and only dismisses.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_cancel})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_1:
                if (requestCallBack != null) {
                    requestCallBack.success("0");
                }
                break;
            case R.id.tv_2:
                if (requestCallBack != null) {
                    requestCallBack.success("1");
                }
                break;
            case R.id.tv_3:
                if (requestCallBack != null) {
                    requestCallBack.success("2");
                }
                break;
            case R.id.tv_4:
                if (requestCallBack != null) {
                    requestCallBack.success("3");
                }
                break;
            case R.id.tv_5:
                if (requestCallBack != null) {
                    requestCallBack.success("4");
                }
                break;
        }
    }
}
