/*
 * Holds shared constants for goods: string keys, zero-based indices for four goods options and
 * nine provisions, and the counts that size these groups.
 */
package com.ralnera.helpeachother.util;

/*商品相关，种类,选项等参数*/
public class GoodsUtils {

    public static final String BUY_RECHARGE_KEY = "buy_recharge_key";

    public static final int GOODS_ONE = 0;                   //商品选项1
    public static final int GOODS_TWO = 1;                   //商品选项2
    public static final int GOODS_THREE = 2;                 //商品选项3
    public static final int GOODS_FOUR = 3;                  //商品选项4
    /**
     * Equals one past GOODS_FOUR, so it can bound loops over option indices 0 to 3.
     */
    public static final int GOODS_PRODUCT_CONT = 4;          //商品种类数


    public static final int GOODS_QUESTION_CONT = 3;        //问题数

    public static final int GOODS_PROVISION_1 = 0;          // 约定1
    public static final int GOODS_PROVISION_2 = 1;          // 约定2
    public static final int GOODS_PROVISION_3 = 2;          // 约定3
    public static final int GOODS_PROVISION_4 = 3;          // 约定4
    public static final int GOODS_PROVISION_5 = 4;          // 约定5
    public static final int GOODS_PROVISION_6 = 5;          // 约定6
    public static final int GOODS_PROVISION_7 = 6;          // 约定7
    public static final int GOODS_PROVISION_8 = 7;          // 约定8
    public static final int GOODS_PROVISION_9 = 8;          // 约定9
    /**
     * NONE is a boxed Integer, unlike the int constants around it, and shares the value 0 with
     * GOODS_ONE and GOODS_PROVISION_1, so a stored 0 cannot tell these apart.
     */
    public static final Integer NONE = 0;

    /*针对不同商品的三组限制*/
    public static final int GOODS_PROVISION_CONT_1 = 4;
    public static final int GOODS_PROVISION_CONT_2 = 3;
    public static final int GOODS_RULE_CONT = 6;

    public static final String GOODS_TYPE = "goods_type";   //正常商品关键字存储商品类型

    public static final String MYPLAN_KEY = "myplan_key";
    public static final String NEW_PLAN_KEY = "Newplan_key";
}
