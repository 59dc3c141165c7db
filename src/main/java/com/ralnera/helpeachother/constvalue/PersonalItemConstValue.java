package com.ralnera.helpeachother.constvalue;

import com.ralnera.helpeachother.R;

/**
 * 个人中心各行的标题，顺序与 PersonalFragment 点击事件的 switch 一致
 */
public class PersonalItemConstValue {
    public static final int[] personalOptionList = {
            R.string.personal_option_1,  // 我的计划
            R.string.personal_option_2,  // 申请互助
            R.string.personal_option_3,  // 关于我们
            R.string.personal_option_4,  // 使用服务条款
            R.string.personal_option_5,  // 版本升级
            R.string.personal_option_6   // 退出登录
    };
}
