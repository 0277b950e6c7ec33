/*
 * Shows a full-screen, centred dialog that lists open group-buy entries, each with an avatar, a
 * nickname, how many people are still needed and a countdown to its deadline. setData copies the
 * given list and builds a new adapter, and convert binds each row. Binding a row whose deadline
 * has passed schedules that item's removal and a full redraw. Tapping a row's buy button passes
 * the item's id to requestCallBack. The countdown is only recomputed when rows are bound again,
 * for example through refresh, because this class runs no timer of its own.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.bean.GroupPageBean;
import com.jm.jy.utils.GlideUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GroupBuyDialog extends BaseCustomDialog {


    /**
     * Bound in initDialogView, so setData must not run before the view has been built.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewGroupBy;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Set by the caller and read at tap time; while it is null, taps on a buy button do nothing.
     */
    public RequestCallBack requestCallBack;

    public GroupBuyDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_group_buy;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Width and height both come from the screen size, so the dialog covers the whole screen and
     * the list is centred inside it.
     */
    @Override
    public int requestDialogHeight() {
        return PixelsTools.getHeightPixels(getContext());
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Backing list for the adapter; setData replaces it, and expired entries are removed from it
     * while the dialog is showing.
     */
    private List<GroupPageBean.DataBean.ListBean> arrayListGroupBy = new ArrayList<>();
    private BaseRecyclerAdapter<GroupPageBean.DataBean.ListBean> recyclerAdapterGroupBy;


    /**
     * Every call builds a fresh list and a fresh adapter, so rows from an earlier call do not
     * carry over.
     */
    public void setData(List<GroupPageBean.DataBean.ListBean> groupBeanArrayList) {
        initRecyclerViewGroupBy(groupBeanArrayList);
    }

    private void initRecyclerViewGroupBy(List<GroupPageBean.DataBean.ListBean> groupBeanArrayList) {
        // Removing expired items therefore changes only this copy and never the list the caller
        // passed in.
        arrayListGroupBy = new ArrayList<>();
        arrayListGroupBy.addAll(groupBeanArrayList);
        new LayoutManagerTool.
                Builder(getActivity(), recyclerViewGroupBy)
                .canScroll(false)
                .build().linearLayoutMgr();

        recyclerAdapterGroupBy = new BaseRecyclerAdapter<GroupPageBean.DataBean.ListBean>(getActivity(),
                R.layout.item_group_buy, arrayListGroupBy) {
            @Override
            public void convert(ViewHolder holder, final GroupPageBean.DataBean.ListBean itemData, final int position) {

                // The listener is set again on every bind and captures this bind's itemData, so a
                // recycled row always reports the id of the item it now shows.
                holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (requestCallBack != null) {
                            requestCallBack.success(itemData.getId());
                        }
                    }
                });

                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                GlideUtil.loadImage(GroupBuyDialog.this.getActivity(), itemData.getAvatar(), ivAvatar);
                holder.setText(R.id.tv_name, itemData.getNick());
                holder.setText(R.id.tv_num, "还差" + itemData.getNum() + "人拼成");
                String createTime = itemData.getCreateTime();
                try {
                    // End time is the creation time in milliseconds plus groupTime, which is taken
                    // as seconds. For example, an entry created at 10:00:00 with groupTime 3600
                    // ends at 11:00:00.
                    Calendar calander = DateUtil.getCalander(createTime, "yyyy-MM-dd HH:mm:ss");
                    long endTime = calander.getTimeInMillis() + itemData.getGroupTime() * 1000;
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    // Expired groups are dropped from the list after the layout that binds them
                    if (nowTime >= endTime) {
                        // The removal is posted instead of run inline because changing the data
                        // and notifying the adapter from inside convert would happen while the
                        // list is still being laid out.
                        recyclerViewGroupBy.post(new Runnable() {
                            @Override
                            public void run() {
                                arrayListGroupBy.remove(itemData);
                                recyclerAdapterGroupBy.notifyDataSetChanged();
                            }
                        });
                        // Returning here skips the countdown text; the row is about to disappear
                        // anyway.
                        return;
                    }
                    // Remaining time formatted as HH:mm:ss
                    long remainTime = (endTime - nowTime) / 1000;
                    long h = remainTime / 3600;
                    long m = (remainTime % 3600) / 60;
                    long s = remainTime % 60;
                    StringBuilder sb = new StringBuilder();
                    // Here nowTime is before endTime, so h, m and s are never negative. For
                    // example, 3725 seconds gives h=1, m=2, s=5 and shows "01:02:05". Hours above
                    // 99 print in full, as in "100:00:00".
                    if (h >= 0 && h <= 9) {
                        sb.append("0" + h + ":");
                    } else {
                        sb.append(h + ":");
                    }
                    if (m >= 0 && m <= 9) {
                        sb.append("0" + m + ":");
                    } else {
                        sb.append(m + ":");
                    }
                    if (s >= 0 && s <= 9) {
                        sb.append("0" + s);
                    } else {
                        sb.append(s);
                    }
                    holder.setText(R.id.tv_time, "剩余" + sb.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerViewGroupBy.setAdapter(recyclerAdapterGroupBy);
    }

    /**
     * Re-binds every row, which recalculates the countdowns and removes entries that have expired
     * since the last bind; it does nothing until setData has created the adapter.
     */
    public void refresh() {
        if (recyclerAdapterGroupBy != null) {
            recyclerAdapterGroupBy.notifyDataSetChanged();
        }
    }
}
