/*
 * Base list adapter that inflates one layout for every row and leaves filling it to convert,
 * reading rows straight from the caller's list.
 */
package com.jm.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器; 使用调用方传入的 list (不复制), 条目可以为 null
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected int layoutId;
    /**
     * Shared with the caller, so outside changes need a notify call to reach the list; null means
     * no rows.
     */
    protected List<T> data;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item may be null, so convert implementations must accept it.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
