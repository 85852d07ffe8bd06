package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 通用适配器：one item layout; subclasses fill rows in convert(BaseViewHolder, T).
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the whole list with data (null or empty: no rows) and redraws. The adapter keeps its
     * own copy, so passing the list it already shows after changing it also works.
     */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
