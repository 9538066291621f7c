package com.zaltalia.ui.customview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of a sectioned list: header items and the items below them, each created and bound by
 * the subclass. Also tells SectionHeaderDecoration which header a position belongs to, and how
 * to draw it.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of header rows; item view types must differ from it. */
    public static final int HEADER_TYPE = 200;

    private final List<RecyclerItem> itemList;

    public BaseItemAdapter(List<RecyclerItem> itemList) {
        this.itemList = itemList;
    }

    /** Fills a header view inflated from getItemLayout with the header at that position. */
    public abstract void bindHeader(View headerview, int position);

    /** Layout of the header drawn for the section of the given header position. */
    public abstract int getItemLayout(int position);

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public boolean isHeader(int position) {
        return itemList.get(position).isHeader();
    }

    /** Position of the header above (or at) the given position, or -1 if there is none. */
    public int getHeaderPosition(int position) {
        for (int i = position; i >= 0; i--) {
            if (isHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? HEADER_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER_TYPE ? createHeaderViewHolder(parent, viewType) : createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            bindHeaderViewHolder(holder, position);
        } else {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
