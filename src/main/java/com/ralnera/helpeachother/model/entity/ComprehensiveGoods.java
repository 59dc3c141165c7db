/*
 * Builds the fixed content of the GoodsUtils.GOODS_ONE product from static arrays of R resource
 * ids, following the same fill order as ChildGoods. The constructor calls addData, which sets type
 * and lets Goods run addHomeData, addPlanData and addVoucherData. addPlanData creates each list
 * and fills it from parallel arrays that share one index. It then builds the inform item from
 * home_title and the second rule sketch.
 */
package com.ralnera.helpeachother.model.entity;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.data.DataList;
import com.ralnera.helpeachother.util.GoodsUtils;

import java.util.ArrayList;

public class ComprehensiveGoods extends Goods {

    public ComprehensiveGoods(){
        addData();
    }

    /**
     * The rule arrays are read together by addPlanRuleList at the same index, so they must keep
     * one row order and each hold at least GoodsUtils.GOODS_RULE_CONT entries. Only rows 3 and 4
     * have both an image and a second detail; row 2 has an image but no second detail.
     */
    public static final Integer[] ComprehensiveGoods_Rule_SketchList = {
            R.string.plan_ca_title_1_sketch,
            R.string.plan_ca_title_2_sketch,
            R.string.plan_ca_title_3_sketch,
            R.string.plan_ca_title_4_sketch,
            R.string.plan_ca_title_5_sketch,
            R.string.plan_ca_title_6_sketch
    };

    public static final Integer[] ComprehensiveGoods_Rule_detail_1_List = {
            R.string.plan_ca_title_1_detail_1,
            R.string.plan_ca_title_2_detail_1,
            GoodsUtils.NONE,
            R.string.plan_ca_title_4_detail_1,
            R.string.plan_ca_title_5_detail_1,
            R.string.plan_ca_title_6_detail_1
    };

    public static final Integer[] ComprehensiveGoods_Rule_image_List = {
            GoodsUtils.NONE,
            GoodsUtils.NONE,
            R.drawable.rule_image,
            R.drawable.oldershare1,
            R.drawable.restmoney,
            GoodsUtils.NONE
    };

    /**
     * Java allows the trailing comma, and it adds no seventh entry, so this array still has six
     * entries like the other rule arrays.
     */
    public static final Integer[] ComprehensiveGoods_Rule_detail_2_List = {
            GoodsUtils.NONE,
            GoodsUtils.NONE,
            GoodsUtils.NONE,
            R.string.plan_ca_title_4_detail_2,
            R.string.plan_ca_title_5_detail_2,
            GoodsUtils.NONE,
    };

    /**
     * Question arrays, read by addPlanQuestionList at the same index up to
     * GoodsUtils.GOODS_QUESTION_CONT, which must not exceed their three entries.
     */
    public static final Integer[] ComprehensiveGoods_Question_SketchList = {
            R.string.question_ca_sketch_1,
            R.string.question_ca_sketch_2,
            R.string.question_ca_sketch_3
    };

    public static final Integer[] ComprehensiveGoods_Question_answer_1_List = {
            R.string.question_ca_answer_1_a,
            R.string.question_ca_answer_2_a,
            R.string.question_ca_answer_3_a
    };

    public static final Integer[] ComprehensiveGoods_Question_image_List = {
            GoodsUtils.NONE,
            GoodsUtils.NONE,
            GoodsUtils.NONE
    };

    public static final Integer[] ComprehensiveGoods_Question_answer_2_List =
            {GoodsUtils.NONE, GoodsUtils.NONE, GoodsUtils.NONE};


    /**
     * Four provision types are paired with four titles by index, for example GOODS_PROVISION_6
     * with question_provision_6; the loop length comes from the type array alone.
     */
    public static final Integer[] ComprehensiveGoods_Question_provision_TypeList = {GoodsUtils.GOODS_PROVISION_1, GoodsUtils.GOODS_PROVISION_2, GoodsUtils.GOODS_PROVISION_6, GoodsUtils.GOODS_PROVISION_7};
    public static final Integer[] ComprehensiveGoods_Question_provision_List = {
            R.string.question_provision_1,
            R.string.question_provision_2,
            R.string.question_provision_6,
            R.string.question_provision_7};

    //风险测评——该计划告知
    public static final Integer[] ComprehensiveGoods_InformItem_Title_List = {
            R.string.plan_inform_ca_1_title,
            R.string.plan_inform_ca_2_title
    };

    //风险测评——该计划告知
    public static final Integer[] ComprehensiveGoods_InformItem_Details_List = {
            R.string.plan_inform_ca_1_details,
            R.string.plan_inform_ca_2_details
    };


    @Override
    void addData() {
        // The tag is set before the base template runs the fill hooks.
        type = GoodsUtils.GOODS_ONE;
        super.addData();
    }

    @Override
    void addPlanData() {
        plan_header = R.drawable.plan_header_1;

        // An anonymous ArrayList subclass whose initializer adds the header texts a, b and c in
        // that order.
        planHeaderTextsList = new ArrayList<Integer>(){
            {
                add(R.string.plan_header_1_a);
                add(R.string.plan_header_1_b);
                add(R.string.plan_header_1_c);
            }
        };

        premium = R.string.know_image_title_10;

        // The lists must exist before their fillers run, since the fillers only add to them.
        planRuleList = new ArrayList<>();
        addPlanRuleList();

        planQuestionList = new ArrayList<>();
        addPlanQuestionList();

        otherProvisionList = new ArrayList<>();
        addOtherProvisionList();

        // Runs after addHomeData through Goods.addData, so home_title is already set when the
        // inform item copies it.
        addPlanInformList();
    }

    @Override
    void addHomeData() {
        home_image = R.drawable.homeitem1;
        home_title = R.string.home_goods_tite_1;
        home_money = R.string.home_goods_money_1;
        home_details = R.string.home_goods_details_1;
        home_range = R.string.home_goods_range_1;
    }

    @Override
    void addPlanRuleList() {
        int i = 0 ;
        while (i < GoodsUtils.GOODS_RULE_CONT){
            PlanRuleItem planRuleItem = new PlanRuleItem();
            int title ;
            // Row 0 uses this product's own title, plan_rule_title_ca, instead of
            // DataList.planRuleTitleList[0]; the other rows use the shared table. Trace for i = 3:
            // the title is planRuleTitleList[3], the sketch plan_ca_title_4_sketch, detail_1
            // plan_ca_title_4_detail_1, the image oldershare1 and detail_2
            // plan_ca_title_4_detail_2.
            if(i == 0) {
                title = R.string.plan_rule_title_ca;
            }else {
                title = DataList.planRuleTitleList[i];
            }
            int sketch = ComprehensiveGoods_Rule_SketchList[i];
            int detail_1 = ComprehensiveGoods_Rule_detail_1_List[i];
            int image = ComprehensiveGoods_Rule_image_List[i];
            int detail_2 = ComprehensiveGoods_Rule_detail_2_List[i];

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
        int i = 0 ;
        // Each question row takes its number from DataList.planQuestionTitleList[i] and the rest
        // from the three-entry arrays above; every image and second answer is GoodsUtils.NONE.
        while (i < GoodsUtils.GOODS_QUESTION_CONT){
            PlanQuestionItem planQuestionItem = new PlanQuestionItem();
            int no = DataList.planQuestionTitleList[i];
            int sketch = ComprehensiveGoods_Question_SketchList[i];
            int answer_1 = ComprehensiveGoods_Question_answer_1_List[i];
            int image = ComprehensiveGoods_Question_image_List[i];
            int answer_2 = ComprehensiveGoods_Question_answer_2_List[i];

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
        // Adds one OtherProvisionItem per type, so with four types the list ends with four entries
        // in array order.
        while (i < ComprehensiveGoods_Question_provision_TypeList.length){
            OtherProvisionItem otherProvisionItem = new OtherProvisionItem();
             int type = ComprehensiveGoods_Question_provision_TypeList[i];
            int title = ComprehensiveGoods_Question_provision_List[i];

            otherProvisionItem.setType(type);
            otherProvisionItem.setTitle(title);

            otherProvisionList.add(otherProvisionItem);
            i++;
        }
    }

    @Override
    void addPlanInformList() {
        // Each call builds a new PlanInformItem; the title copies home_title, and the sketch
        // reuses plan_ca_title_2_sketch, the entry at index 1.
        planInformItem = new PlanInformItem();
        planInformItem.title = home_title;
        planInformItem.sketch = ComprehensiveGoods_Rule_SketchList[1];
        planInformItem.explain = R.string.plan_inform_ca_explain;
        ArrayList<Inform> informArrayList = new ArrayList<>();
        int i = 0;
        // Both inform arrays have two entries, and every entry has its own details id, unlike
        // ChildGoods where some are GoodsUtils.NONE.
        while (i < ComprehensiveGoods_InformItem_Title_List.length){
            Inform inform = new Inform();
            inform.inform_title = ComprehensiveGoods_InformItem_Title_List[i];
            inform.details = ComprehensiveGoods_InformItem_Details_List[i];
            informArrayList.add(inform);
            i++;
        }

        planInformItem.informList = informArrayList;
    }

    @Override
    void addVoucherData() {
        // Last step of addData; it only sets the voucher amount id.
        voucher_money = R.string.voucher_money_ca;
    }

}
