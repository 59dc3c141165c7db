/*
 * Binds one string per row into the name view. The constructor passes no list, so items are
 * supplied later.
 */
package com.ralnera.helpeachother.model.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnera.helpeachother.R;

/**
 * 推荐的人列表，每行一个名字
 */
public class RecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.recommend_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.recommend_item_name, item);
    }
}
