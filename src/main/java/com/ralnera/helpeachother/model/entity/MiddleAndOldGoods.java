/*
 * Builds one insurance product's data by filling the fields it inherits from Goods with Android
 * resource ids. The constructor calls addData, which sets the product type and then hands off to
 * Goods.addData; the other overrides fill the home card, the plan page lists, the inform item and
 * the voucher text. The static arrays are parallel: index i in every Rule array describes the same
 * rule entry, and the same holds for the Question, provision and InformItem arrays.
 * GoodsUtils.NONE fills a slot where that entry has no image or second text.
 */
package com.ralnera.helpeachother.model.entity;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.DataList;
import com.ralnera.helpeachother.util.GoodsUtils;

import java.util.ArrayList;

public class MiddleAndOldGoods extends Goods {

    /**
     * Each of the four Rule arrays holds six entries, one per rule item, and addPlanRuleList reads
     * all four at the same index.
     */
    public static final Integer[] MiddleAndOldGoods_Rule_SketchList = {R.string.plan_mo_title_1_sketch, R.string.plan_mo_title_2_sketch, R.string.plan_mo_title_3_sketch,
            R.string.plan_mo_title_4_sketch, R.string.plan_mo_title_5_sketch, R.string.plan_mo_title_6_sketch};
    public static final Integer[] MiddleAndOldGoods_Rule_detail_1_List = {R.string.plan_mo_title_1_detail_1, R.string.plan_mo_title_2_detail_1, R.string.plan_mo_title_3_detail_1,
            R.string.plan_mo_title_4_detail_1, R.string.plan_mo_title_5_detail_1, R.string.plan_mo_title_6_detail_1};
    /**
     * Indexes 1 and 5 are NONE here and in the detail_2 array, so the second and sixth rule items
     * carry only a title, a sketch and a first detail.
     */
    public static final Integer[] MiddleAndOldGoods_Rule_image_List = {R.drawable.youngercancer, GoodsUtils.NONE, R.drawable.oldcancershare,
            R.drawable.oldershare1, R.drawable.restmoney, GoodsUtils.NONE};
    public static final Integer[] MiddleAndOldGoods_Rule_detail_2_List = {R.string.plan_mo_title_1_detail_2, GoodsUtils.NONE, R.string.plan_mo_title_3_detail_2,
            R.string.plan_mo_title_4_detail_2, R.string.plan_mo_title_5_detail_2, GoodsUtils.NONE};

    //question
    public static final Integer[] MiddleAndOldGoods_Question_SketchList = {R.string.question_mo_sketch_1, R.string.question_mo_sketch_2, R.string.question_mo_sketch_3};
    public static final Integer[] MiddleAndOldGoods_Question_answer_1_List = {R.string.question_mo_answer_1_a, R.string.question_mo_answer_2_a, R.string.question_mo_answer_3_a};
    public static final Integer[] MiddleAndOldGoods_Question_image_List = {GoodsUtils.NONE, R.drawable.younglast, GoodsUtils.NONE};
    public static final Integer[] MiddleAndOldGoods_Question_answer_2_List = {GoodsUtils.NONE, GoodsUtils.NONE, GoodsUtils.NONE};

    /**
     * The provision type and title arrays pair up by index; addOtherProvisionList reads exactly
     * three entries from each. This product uses provision 4 where YoungAndMiddleGoods uses
     * provision 3.
     */
    public static final Integer[] MiddleAndOldGoods_Question_provision_TypeList = {GoodsUtils.GOODS_PROVISION_1, GoodsUtils.GOODS_PROVISION_4, GoodsUtils.GOODS_PROVISION_8};
    public static final Integer[] MiddleAndOldGoods_Question_provision_List = {R.string.question_provision_1, R.string.question_provision_4, R.string.question_provision_8};

    //informItem
    public static final Integer[] MiddleAndOldGoods_InformItem_Title_List = {R.string.plan_inform_mo_1_title, R.string.plan_inform_mo_2_title, R.string.plan_inform_mo_3_title, R.string.plan_inform_mo_4_title};
    /**
     * Only the second and fourth inform entries have details; the first and third hold NONE.
     */
    public static final Integer[] MiddleAndOldGoods_InformItem_Details_List = {GoodsUtils.NONE, R.string.plan_inform_mo_2_details, GoodsUtils.NONE, R.string.plan_inform_mo_4_details};
    /**
     * addData runs inside the constructor, so a new instance is already populated when the
     * constructor returns.
     */
    public MiddleAndOldGoods(){
        addData();
    }

    /**
     * type is assigned before super.addData, so any code in Goods.addData that reads type sees
     * this product's value.
     */
    @Override
    void addData(){
        type = GoodsUtils.GOODS_THREE;
        super.addData();
    }

    /**
     * Each list gets a fresh ArrayList just before its add method fills it, so a second call
     * rebuilds the lists instead of appending duplicates.
     */
    @Override
    void addPlanData(){
        plan_header = R.drawable.plan_header_3;
        // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds the
        // three header text ids in this order.
        planHeaderTextsList = new ArrayList<Integer>() {{
            add(R.string.plan_header_3_a);
            add(R.string.plan_header_3_b);
            add(R.string.plan_header_3_c);

        }};
        premium = R.string.know_image_title_10;
        planRuleList = new ArrayList<>();
        addPlanRuleList();
        planQuestionList = new ArrayList<>();
        addPlanQuestionList();
        otherProvisionList = new ArrayList<>();
        addOtherProvisionList();
        addPlanInformList();
    }

    @Override
    void addHomeData(){
        home_image = R.drawable.homeitem3;
        home_title = R.string.home_goods_tite_3;
        home_money = R.string.home_goods_money_3;
        home_details = R.string.home_goods_details_3;
        home_range = R.string.home_goods_range_3;
    }

    @Override
    void addPlanRuleList(){
        // The loop runs GoodsUtils.GOODS_RULE_CONT times and indexes DataList.planRuleTitleList
        // and the six-entry arrays above, so that constant must not exceed six or the lookup
        // throws ArrayIndexOutOfBoundsException.
        for (int i=0;i<GoodsUtils.GOODS_RULE_CONT;i++){
            PlanRuleItem planRuleItem = new PlanRuleItem();
            int title = DataList.planRuleTitleList[i];
            int sketch = MiddleAndOldGoods_Rule_SketchList[i];
            int detail_1 = MiddleAndOldGoods_Rule_detail_1_List[i];
            int image = MiddleAndOldGoods_Rule_image_List[i];
            int detail_2 = MiddleAndOldGoods_Rule_detail_2_List[i];
            planRuleItem.setTitle(title);
            planRuleItem.setSketch(sketch);
            planRuleItem.setDetail_1(detail_1);
            planRuleItem.setImage(image);
            planRuleItem.setDetail_2(detail_2);
            planRuleList.add(planRuleItem);
        }
    }

    @Override
    void addPlanQuestionList(){
        // Same pattern with GOODS_QUESTION_CONT, which must not exceed the three entries in each
        // Question array; the shared DataList title becomes the question number.
        for (int i=0;i<GoodsUtils.GOODS_QUESTION_CONT;i++){
            PlanQuestionItem planQuestionItem = new PlanQuestionItem();
            int no = DataList.planQuestionTitleList[i];
            int sketch = MiddleAndOldGoods_Question_SketchList[i];
            int answer_1 = MiddleAndOldGoods_Question_answer_1_List[i];
            int image = MiddleAndOldGoods_Question_image_List[i];
            int answer_2 = MiddleAndOldGoods_Question_answer_2_List[i];
            planQuestionItem.setNo(no);
            planQuestionItem.setQuestion(sketch);
            planQuestionItem.setAnswer_1(answer_1);
            planQuestionItem.setImage(image);
            planQuestionItem.setAnswer_2(answer_2);
            planQuestionList.add(planQuestionItem);
        }
    }

    @Override
    void addOtherProvisionList(){
        // The count is fixed at three to match the two provision arrays; growing those arrays
        // needs this bound changed too.
        for (int i=0;i<3;i++){
            OtherProvisionItem otherProvisionItem = new OtherProvisionItem();
            int type = MiddleAndOldGoods_Question_provision_TypeList[i];
            int title = MiddleAndOldGoods_Question_provision_List[i];
            otherProvisionItem.setType(type);
            otherProvisionItem.setTitle(title);
            otherProvisionList.add(otherProvisionItem);
        }
    }

    @Override
    void addPlanInformList(){
        planInformItem = new PlanInformItem();
        // Copies home_title, so the result depends on addHomeData having run first; otherwise the
        // inform item gets whatever home_title held before.
        planInformItem.title = home_title;
        // The inform sketch reuses the second rule item's sketch string.
        planInformItem.sketch = MiddleAndOldGoods_Rule_SketchList[1];
        planInformItem.explain = R.string.plan_inform_mo_explain;
        ArrayList<Inform> informArrayList = new ArrayList<>();
        // Bounded by the title array's length, so the details array must be at least as long; here
        // both hold four.
        for (int i=0;i<MiddleAndOldGoods_InformItem_Title_List.length;i++){
            Inform inform = new Inform();
            inform.inform_title = MiddleAndOldGoods_InformItem_Title_List[i];
            inform.details = MiddleAndOldGoods_InformItem_Details_List[i];
            informArrayList.add(inform);
        }
        planInformItem.informList = informArrayList;
    }

    @Override
    void addVoucherData(){
        voucher_money = R.string.voucher_money_mo;
    }
}
