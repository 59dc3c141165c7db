/*
 * Binds personal centre rows: a title taken from a string resource, plus a second line of plain
 * text.
 */
package com.ralnera.helpeachother.model.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.PersonalFragmentRvItem;

/**
 * 个人中心列表，开始时显示当前登录状态的各行
 */
public class PersonalFragmentAdapter extends BaseQuickAdapter<PersonalFragmentRvItem, BaseViewHolder> {

    public PersonalFragmentAdapter() {
        // Which rows appear depends on DataServer.isLogin as read when the adapter is built. A
        // later change in login state needs new data to take effect.
        super(R.layout.personal_item_layout, DataServer.getInstance().getPersonalData(DataServer.isLogin));
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalFragmentRvItem item) {
        helper.setText(R.id.personal_item_title, helper.itemView.getContext().getString(item.getTitle()))
                .setText(R.id.personal_item_title2, item.getTitle2());
    }
}
