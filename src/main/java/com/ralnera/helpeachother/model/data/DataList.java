/*
 * Static arrays of string resource ids that list the titles in display order: six plan-rule titles
 * and three common-question titles.
 */
package com.ralnera.helpeachother.model.data;

import com.ralnera.helpeachother.R;

public class DataList {
    // 计划规则标题
    public static final Integer[] planRuleTitleList = {
            R.string.plan_rule_title_1,
            R.string.plan_rule_title_2,
            R.string.plan_rule_title_3,
            R.string.plan_rule_title_4,
            R.string.plan_rule_title_5,
            R.string.plan_rule_title_6};

    // 常见问题标题
    public static final Integer[] planQuestionTitleList = {
            R.string.question_title_1,
            R.string.question_title_2,
            R.string.question_title_3};
}
