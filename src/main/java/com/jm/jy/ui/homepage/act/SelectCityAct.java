/*
 * Shows a list of cities from the server with an alphabetical index bar and sticky section
 * headers, narrows it by the search text, and opens SelectQuAct with the tapped city's name and
 * id. initViewAndUtil sets the current city text, builds the tag flow layout and the list,
 * requests the cities, then hooks up the search field. arrayList is the list on screen, shared by
 * the adapter, the SuspensionDecoration and the index bar, while arrayListCopy keeps the full
 * result. After any change to arrayList, refreshData must run so all three views agree. The
 * activity closes itself when a SELECT_QU event arrives, which SelectQuAct posts once a district
 * is picked.
 */
package com.jm.jy.ui.homepage.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.TopAreaBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.widget.dialog.CommonDialog;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择城市
 */
@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public class SelectCityAct extends MyTitleBarActivity {
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;//显示指示器
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    // 热门猜标签
    private TagAdapter<String> tagAdapter;
    // Backs the tag flow layout by reference; the search-cleared callback empties it.
    private List<String> values = new ArrayList<>();
    // The same instance is handed to the adapter, the decoration and the index bar, so it is only
    // changed in place (clear, addAll, remove) and never reassigned; a new list would leave those
    // views showing old data.
    private List<TopAreaBean.DataBean> arrayList = new ArrayList<>();
    // Full server result, kept so each search and a cleared search can refill arrayList. Only
    // topArea writes it.
    private List<TopAreaBean.DataBean> arrayListCopy = new ArrayList<>();
    private BaseRecyclerAdapter<TopAreaBean.DataBean> recyclerAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;


    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        tvLocation.setText(MainAct.city);
        initFlowLayout();
        initRecyclerView();
        topArea();
        initEdit();

    }

    private void showDialog() {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setData("温馨提示", "建议您开启定位权限，就能看到更多周边 好店", "取消", "去开启");
        dialog.setRequestCallBack(new RequestCallBack() {
            @Override
            public void success(Object obj) {

            }
        });
        dialog.show();
    }

    private void initEdit() {
        // The haveNull branch resets the screen to the full list and hides both the result panel
        // and the empty panel; the allFill branch runs the filter.
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView v) {
                llSearchResult.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.GONE);
                values.clear();
                // Restore the full list.
                arrayList.clear();
                arrayList.addAll(arrayListCopy);
                refreshData();
            }

            @Override
            public void allFill() {
                searchData();
                showView();
            }
        }, editSearch);
    }

    private void searchData() {
        // Worked example: full list [Beijing, Baoding, Shanghai] and term "B" keeps Beijing and
        // Baoding, and then "Bao" keeps only Baoding.
        String edit = EditUtil.getEditString(editSearch);
        // Each call filters the full list again, so a shorter term finds the cities a longer one
        // removed.
        arrayList.clear();
        arrayList.addAll(arrayListCopy);
        // Walks backwards so remove(i) only shifts entries already checked.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            // String.contains is case-sensitive, and an empty term matches every name, so nothing
            // would be removed.
            if (!arrayList.get(i).getName().contains(edit)) {
                arrayList.remove(i);
            }
        }
        refreshData();
        showView();
    }

    private void showView() {
        // Shows the result panel when at least one city matches, and the empty panel when none
        // does.
        if (arrayList.size() == 0) {
            llSearchResult.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            llSearchResult.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
        }
    }

    private void initFlowLayout() {
        // The adapter holds values by reference; tapping a tag only shows its text as a toast and
        // consumes the click.
        tagAdapter = new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String vo) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow, null);
                TextView tvName = view.findViewById(R.id.tv_name);
                tvName.setText(vo);
                return view;
            }
        };
        idFlowlayout.setAdapter(tagAdapter);
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showToast(values.get(position));
                return true;
            }
        });
    }

    /**
     * bundle数据包
     */
    public static void actionStart(Context context) {
        // The city picker needs no extras, so an empty bundle is passed.
        IntentUtil.intentToActivity(context, SelectCityAct.class, new Bundle());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SelectCityAct_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public void initNetLink() {

    }

    @OnClick({R.id.tv_search, R.id.tv_location, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search button only switches the empty panel between shown and hidden; the
                // filtering itself runs from the text-change callback in initEdit.
                if (rlEmpty.getVisibility() == View.GONE) {
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 布局ID
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_select_city;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        // Kept in a field because the index bar scrolls the list through this manager.
        mManager = new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<TopAreaBean.DataBean>(getActivity(), R.layout.item_city, arrayList) {
            @Override
            public void convert(ViewHolder holder, TopAreaBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is turned into a String because SelectQuAct takes its parent id
                        // as a String extra.
                        SelectQuAct.actionStart(getActivity(), bean.getName(), bean.getId() + "");
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
        // The decoration reads arrayList to draw the section headers; refreshData hands it the
        // list again after each change.
        recyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(getActivity(), arrayList));
        // The index bar drives the list through mManager and shows the pressed index in
        // tvSideBarHint.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(mManager);
    }

    public void topArea() {
        // Asks the server for the city list; on success both lists are replaced and the views are
        // refreshed.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topArea(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                TopAreaBean bean = GsonUtil.gsonToBean(json, TopAreaBean.class);
                // A null parse result leaves the current lists and views untouched.
                if (bean != null) {
                    arrayList.clear();
                    arrayListCopy.clear();
                    // Two separate lists are filled with the same bean objects, so removing
                    // entries from arrayList during a search leaves arrayListCopy whole.
                    arrayList.addAll(bean.getData());
                    arrayListCopy.addAll(bean.getData());

                    refreshData();
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void refreshData() {
        // The index bar recomputes its letters from the new list, and invalidate redraws it.
        indexBar.setmSourceDatas(arrayList)//设置数据
                .invalidate();
        mDecoration.setmDatas(arrayList);
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // SELECT_QU is posted by SelectQuAct after a district is chosen, so this screen also
        // closes rather than staying under the caller.
        if (event.getId() == MessageEvent.SELECT_QU) {
            finish();
        }
    }
}
