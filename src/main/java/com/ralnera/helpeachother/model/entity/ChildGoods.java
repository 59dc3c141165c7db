/*
 * Builds the fixed content of the GoodsUtils.GOODS_FOUR product from static tables of R resource
 * ids. The constructor calls addData, which sets type and then lets Goods run addHomeData,
 * addPlanData and addVoucherData in that order. addPlanData fills the header, the premium and
 * three lists by walking parallel arrays with one shared index. It then builds the inform item,
 * which copies home_title and so needs addHomeData to have run first.
 */
package com.ralnera.helpeachother.model.entity;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.DataList;
import com.ralnera.helpeachother.util.GoodsUtils;

import java.util.ArrayList;

public class ChildGoods extends  Goods {

    public ChildGoods(){
        addData();
    }

    /**
     * The four Rule arrays are read together by addPlanRuleList at the same index, so entry i of
     * each belongs to one rule row, and each must hold at least GoodsUtils.GOODS_RULE_CONT entries
     * or the loop throws ArrayIndexOutOfBoundsException. For example, row 2 gets sketch
     * plan_child_title_3_sketch, detail_1 GoodsUtils.NONE, image childinsurance and detail_2
     * plan_child_title_3_detail_2.
     */
    public static final Integer[] ChildGoods_Rule_SketchList = {
            R.string.plan_child_title_1_sketch,
            R.string.plan_child_title_2_sketch,
            R.string.plan_child_title_3_sketch,
            R.string.plan_child_title_4_sketch,
            R.string.plan_child_title_5_sketch,
            R.string.plan_child_title_6_sketch};

    public static final Integer[] ChildGoods_Rule_detail_1_List = {
            R.string.plan_child_title_1_detail_1,
            R.string.plan_child_title_2_detail_1,
            GoodsUtils.NONE,
            R.string.plan_child_title_4_detail_1,
            R.string.plan_child_title_5_detail_1,
            R.string.plan_child_title_6_detail_1};

    public static final Integer[] ChildGoods_Rule_image_List = {
            R.drawable.youngercancer,
            GoodsUtils.NONE,
            R.drawable.childinsurance,
            R.drawable.child_share1,
            R.drawable.restmoney,
            GoodsUtils.NONE};

    public static final Integer[] ChildGoods_Rule_detail_2_List = {
            R.string.plan_child_title_1_detail_2,
            GoodsUtils.NONE,
            R.string.plan_child_title_3_detail_2,
            R.string.plan_child_title_4_detail_2,
            R.string.plan_child_title_5_detail_2,
            GoodsUtils.NONE};

    /**
     * Question arrays, read together by addPlanQuestionList up to GoodsUtils.GOODS_QUESTION_CONT,
     * which must not exceed their three entries; every image and second answer here is
     * GoodsUtils.NONE.
     */
    public static final Integer[] ChildGoods_Question_SketchList = {
            R.string.question_child_sketch_1,
            R.string.question_child_sketch_2,
            R.string.question_child_sketch_3};

    public static final Integer[] ChildGoods_Question_answer_1_List = {
            R.string.question_child_answer_1_a,
            R.string.question_child_answer_2_a,
            R.string.question_child_answer_3_a};

    public static final Integer[] ChildGoods_Question_image_List = {
            GoodsUtils.NONE,
            GoodsUtils.NONE,
            GoodsUtils.NONE};

    public static final Integer[] ChildGoods_Question_answer_2_List =
            {GoodsUtils.NONE, GoodsUtils.NONE, GoodsUtils.NONE};


    /**
     * Types and titles are paired by index, so GOODS_PROVISION_5 goes with question_provision_5;
     * addOtherProvisionList stops at the type array's length, so the title array must be at least
     * as long.
     */
    public static final Integer[] ChildGoods_Question_provision_TypeList = {GoodsUtils.GOODS_PROVISION_1, GoodsUtils.GOODS_PROVISION_5, GoodsUtils.GOODS_PROVISION_8};
    public static final Integer[] ChildGoods_Question_provision_List = {
            R.string.question_provision_1,
            R.string.question_provision_5,
            R.string.question_provision_8,
           };

    public static final Integer[] ChildGoods_Plan_Inform_List = {
            R.string.question_provision_1,
            R.string.question_provision_5,
            R.string.question_provision_8,
    };

    //风险测评——该计划告知
    public static final Integer[] ChildGoods_InformItem_Title_List = {
            R.string.plan_inform_child_1_title,
            R.string.plan_inform_child_2_title,
            R.string.plan_inform_child_3_title,
            R.string.plan_inform_child_4_title
    };

    //风险测评——该计划告知
    public static final Integer[] ChildGoods_InformItem_Details_List = {
            GoodsUtils.NONE,
            R.string.plan_inform_child_2_details,
            GoodsUtils.NONE,
            R.string.plan_inform_child_4_details
    };

    @Override
    void addData() {
        // Sets the kind tag first, then the base class fills home, plan and voucher data in its
        // fixed order.
        type = GoodsUtils.GOODS_FOUR;
        super.addData();
    }


    @Override
    void addPlanData() {
        plan_header = R.drawable.plan_header_4;

        // An anonymous ArrayList subclass whose instance initializer adds the three header text
        // ids in the order a, b, c.
        planHeaderTextsList = new ArrayList<Integer>(){
            {
                add(R.string.plan_header_4_a);
                add(R.string.plan_header_4_b);
                add(R.string.plan_header_4_c);
            }
        };

        premium = R.string.know_image_title_30;

        // Each list is created just before its filler runs, because the fillers only call add on
        // the field and would throw NullPointerException on a null list.
        planRuleList = new ArrayList<>();
        addPlanRuleList();

        planQuestionList = new ArrayList<>();
        addPlanQuestionList();

        otherProvisionList = new ArrayList<>();
        addOtherProvisionList();

        // No list is created for this step, because addPlanInformList builds its own
        // PlanInformItem; it reads home_title, which addHomeData has already set.
        addPlanInformList();
    }

    @Override
    void addHomeData() {
        home_image = R.drawable.homeitem4;
        home_title = R.string.home_goods_tite_4;
        home_money = R.string.home_goods_money_4;
        home_details = R.string.home_goods_details_4;
        home_range = R.string.home_goods_range_4;
    }

    @Override
    void addPlanRuleList() {
        // Builds one PlanRuleItem per index, taking every title from the shared
        // DataList.planRuleTitleList (ComprehensiveGoods replaces row 0 instead). Each item goes
        // into the RqItem list, and the Integer entries unbox to int.
        int i = 0 ;
        while (i < GoodsUtils.GOODS_RULE_CONT){
            PlanRuleItem planRuleItem = new PlanRuleItem();
            int title = DataList.planRuleTitleList[i];
            int sketch = ChildGoods_Rule_SketchList[i];
            int detail_1 = ChildGoods_Rule_detail_1_List[i];
            int image = ChildGoods_Rule_image_List[i];
            int detail_2 = ChildGoods_Rule_detail_2_List[i];

            planRuleItem.setTitle(title);
            planRuleItem.setSketch(sketch);
            planRuleItem.setDetail_1(detail_1);
            planRuleItem.setImage(image);
            planRuleItem.setDetail_2(detail_2);

            planRuleList.add(planRuleItem);
            i++;
        }
    }

    @Override
    void addPlanQuestionList() {
        // Same pattern for questions: no comes from DataList.planQuestionTitleList[i], the
        // question text from the sketch array, and answer_1, image and answer_2 from the matching
        // arrays.
        int i = 0 ;
        while (i < GoodsUtils.GOODS_QUESTION_CONT){
            PlanQuestionItem planQuestionItem = new PlanQuestionItem();
            int no = DataList.planQuestionTitleList[i];
            int sketch = ChildGoods_Question_SketchList[i];
            int answer_1 = ChildGoods_Question_answer_1_List[i];
            int image = ChildGoods_Question_image_List[i];
            int answer_2 = ChildGoods_Question_answer_2_List[i];

            planQuestionItem.setNo(no);
            planQuestionItem.setQuestion(sketch);
            planQuestionItem.setAnswer_1(answer_1);
            planQuestionItem.setImage(image);
            planQuestionItem.setAnswer_2(answer_2);

            planQuestionList.add(planQuestionItem);
            i++;
        }
    }

    @Override
    void addOtherProvisionList() {
        int i = 0 ;
        while (i < ChildGoods_Question_provision_TypeList.length){
            OtherProvisionItem otherProvisionItem = new OtherProvisionItem();
            int type = ChildGoods_Question_provision_TypeList[i];
            int title = ChildGoods_Question_provision_List[i];

            otherProvisionItem.setType(type);
            otherProvisionItem.setTitle(title);

            otherProvisionList.add(otherProvisionItem);
            i++;
        }
    }

    @Override
    void addPlanInformList() {
        // Each call replaces planInformItem with a new one. Its title copies home_title, which is
        // still 0 if this runs before addHomeData, and its sketch reuses the second rule sketch,
        // plan_child_title_2_sketch.
        planInformItem = new PlanInformItem();
        planInformItem.title = home_title;
        planInformItem.sketch = ChildGoods_Rule_SketchList[1];
        planInformItem.explain = R.string.plan_inform_child_explain;
        ArrayList<Inform> informArrayList = new ArrayList<>();
        int i = 0;
        // Titles and details are paired by index and both arrays have four entries; items 0 and 2
        // get GoodsUtils.NONE as details.
        while (i < ChildGoods_InformItem_Title_List.length){
            Inform inform = new Inform();
            inform.inform_title = ChildGoods_InformItem_Title_List[i];
            inform.details = ChildGoods_InformItem_Details_List[i];
            informArrayList.add(inform);
            i++;
        }

        planInformItem.informList = informArrayList;
    }

    @Override
    void addVoucherData() {
        // Runs last in addData and only sets the voucher amount id.
        voucher_money = R.string.voucher_money_child;
    }

}
