/*
 * Lists the districts under the city whose id arrives in the start bundle, loads them from the
 * server, and on a tap stores the district's coordinates and name in MainAct's static fields. It
 * then posts SELECT_QU, which closes SelectCityAct, and UPDATE_LOCATION, and closes itself.
 * initData reads the bundle before init runs, and init builds the adapter before starting the
 * request, so the response can notify it.
 */
package com.jm.jy.ui.homepage.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.framework.BaseTitleBarActivity;
import com.jm.jy.R;
import com.jm.jy.bean.RegionBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressWarnings({"FieldCanBeLocal", "unchecked"})
public class SelectQuAct extends BaseTitleBarActivity {
    @BindView(R.id.recyclerViewQu)
    RecyclerView recyclerView;
    private List<RegionBean.DataBean> arrayList = new ArrayList<>();
    // Read from the extras written by actionStart; pId is the parent city's id sent to the server.
    private String pId, pName;
    private BaseRecyclerAdapter<RegionBean.DataBean> recyclerAdapter;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // These keys must match the ones written in actionStart, or the values come back null.
        pName = bundle.getString("pName");
        pId = bundle.getString("pId");
    }

    @Override
    protected void initTitle() {
        // The title text is left empty.
        setTitle(true, "");
    }

    /**
     * 请求网络
     */
    @Override
    protected void init() {
        initRecyclerView();
        areaGetByQuList(pId);
    }


    public void areaGetByQuList(String pId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().areaGetByQuList(pId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The response is parsed from its string form; a null result leaves the list
                // unchanged.
                RegionBean bean = GsonUtil.gsonToBean(json.toString(), RegionBean.class);
                if (bean != null) {
                    arrayList.clear();
                    // arrayList is the adapter's own list, so it is refilled in place and the
                    // adapter is told the data changed.
                    arrayList.addAll(bean.getData());
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void initRecyclerView() {
        // Unlike SelectCityAct, the built layout manager is not kept in a field, since no index
        // bar needs it.
        new LayoutManagerTool.Builder(getActivity(), recyclerView).build().linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<RegionBean.DataBean>(getActivity(), R.layout.item_city, arrayList) {
            @Override
            public void convert(ViewHolder holder, RegionBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static fields are written before the events are posted, so any
                        // subscriber handling UPDATE_LOCATION sees the new city and coordinates.
                        MainAct.latitude = bean.getLat();
                        MainAct.longitude = bean.getLng();
                        MainAct.city = bean.getName();
                        // SELECT_QU closes SelectCityAct through its onEventCallBack, so after
                        // this activity finishes the user goes back past the city list.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_QU));
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_LOCATION));
                        finish();
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    // pId is passed as a String; SelectCityAct converts the numeric id before calling this.
    public static void actionStart(Context context, String pName, String pId) {
        Bundle bundle = new Bundle();
        bundle.putString("pName", pName);
        bundle.putString("pId", pId);
        IntentUtil.intentToActivity(context, SelectQuAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 布局ID
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_select_qu;
    }


}
