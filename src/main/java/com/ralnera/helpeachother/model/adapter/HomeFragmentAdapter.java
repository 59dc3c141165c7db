/*
 * Binds each Goods from the DataServer list to a home list row and resolves the item's string
 * resource ids through the row's context.
 */
package com.ralnera.helpeachother.model.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;

/**
 * 首页计划列表：DataServer 中的四个计划及其加入人数
 */
public class HomeFragmentAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public HomeFragmentAdapter() {
        // The rows come straight from the DataServer singleton; the caller passes no list.
        super(R.layout.home_item_layout, DataServer.getInstance().getGoodsList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        Context context = helper.itemView.getContext();
        // The two total lines are format strings filled with item.total and item.total3. The other
        // texts are plain resource lookups.
        helper.setImageResource(R.id.home_item_image, item.getHome_image())
                .setText(R.id.home_item_title, context.getString(item.getHome_title()))
                .setText(R.id.home_item_money, context.getString(item.getHome_money()))
                .setText(R.id.home_item_details, context.getString(item.getHome_details()))
                .setText(R.id.home_item_range, context.getString(item.getHome_range()))
                .setText(R.id.home_item_total, context.getString(R.string.home_item_total, item.total))
                .setText(R.id.home_item_total3, context.getString(R.string.home_item_total3, item.total3));
    }
}
