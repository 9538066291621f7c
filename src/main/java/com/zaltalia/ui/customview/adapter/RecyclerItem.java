package com.zaltalia.ui.customview.adapter;

/**
 * An entry of a sectioned list: either a section header or an item below one.
 */
public interface RecyclerItem {
    boolean isHeader();
}
