/*
 * Process-wide store for the logged-in user's profile, their plan list and the four goods items,
 * reached through the lazily created singleton from getInstance. A static block restores the user
 * through SharedPreUtils under "personal_login_key" when the class loads, and setMyPersonalData
 * and setWXData write the user back under that key after a login. setMyPersonalData keeps the raw
 * MyData and copies its plans into the list returned by getMyPlanList; LogOut resets both.
 * getPlanCount fills each goods item's counts from one request per item and notifies the caller
 * after each response.
 */
package com.ralnera.helpeachother.model.data;

import com.alibaba.fastjson.JSON;
import com.ralnera.helpeachother.AppData;
import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.constvalue.PersonalItemConstValue;
import com.ralnera.helpeachother.model.account.User;
import com.ralnera.helpeachother.model.data.request.PlanCountRequest;
import com.ralnera.helpeachother.model.entity.ChildGoods;
import com.ralnera.helpeachother.model.entity.ComprehensiveGoods;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.model.entity.MiddleAndOldGoods;
import com.ralnera.helpeachother.model.entity.PersonalFragmentRvItem;
import com.ralnera.helpeachother.model.entity.YoungAndMiddleGoods;
import com.ralnera.helpeachother.myinterface.RequestCallBack;
import com.ralnera.helpeachother.util.GoodsUtils;
import com.ralnera.helpeachother.util.JFHZUtils;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.RequestHelper;
import com.ralnera.helpeachother.util.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

public class DataServer {
    final static String TAG = "DataServer";



    // 个人中心的信息。

    public static User sInformation = new User();

    /**
     * Static login flag kept in step with sInformation.isLogin: set true by both login methods and
     * false by LogOut or a failed restore.
     */
    public static boolean isLogin = false;

    static {
        // Runs once when the class loads. Any exception while reading or parsing leaves
        // sInformation null and isLogin false, so later code must cope with a null sInformation,
        // as setMyPersonalData does.
        try {
            String personalFragmentUserLoginInfo = SharedPreUtils.getString("personal_login_key");
            sInformation = JSON.parseObject(personalFragmentUserLoginInfo, sInformation.getClass());
            isLogin = sInformation.isLogin;
        } catch (Exception e) {
            LogUtils.a(TAG, "sInformation error e = " + e.toString());
            sInformation = null;
            isLogin = false;
            e.printStackTrace();
        }
    }

    // ************************************************	 保单数据存储	 ***********************************************
        // 总接口原始数据
        private MyData mMyData;
        // 当前用于显示的数据
        ArrayList<Plan> MyPlanList = new ArrayList<>();
        // ************************************************	 商品数据	 ***********************************************
        // 商品组
        private static ArrayList<Goods> GoodsList = new ArrayList<>();

    /**
     * Only getInstance constructs this in the code here. A GoodsFactory exception is logged, not
     * thrown, so construction still succeeds.
     */
    public DataServer() {
        mMyData = new MyData();
        try {
            GoodsFactory();
        } catch (Exception e) {
            LogUtils.a(TAG, "GoodsFactory error ! e = " + e.toString() );
        }
    }



    /**
     * Replaces sInformation with an empty User rather than null, so callers can keep reading its
     * fields after logout.
     */
    public void LogOut() {
        isLogin = false;

        sInformation = new User();

        MyPlanList.clear();

        mMyData = new MyData();
    }


    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the volatile
     * field below makes the outer check see a fully built instance.
     */
    public static DataServer getInstance() {

            if (sDataServers == null) {
                synchronized (DataServer.class){
                    if (sDataServers == null) {
                        sDataServers = new DataServer();
                    }
                }

            }

        return sDataServers;
    }
    private static volatile DataServer sDataServers = null;
     /**
     * 用于初始化商品数据
     */

    private void GoodsFactory() {
        // The list is filled only when it exists and is empty; a null or non-empty list is swapped
        // for a new empty one instead.
        if (GoodsList == null || GoodsList.size() != 0) {
            GoodsList = new ArrayList<>();

        } else {


            ComprehensiveGoods comprehensiveGoods = new ComprehensiveGoods();
            YoungAndMiddleGoods youngAndMiddleGoods = new YoungAndMiddleGoods();
            MiddleAndOldGoods middleAndOldGoods = new MiddleAndOldGoods();
            ChildGoods childGoods = new ChildGoods();


            // The add order fixes the positions: 0 comprehensive, 1 young-and-middle, 2
            // middle-and-old, 3 child. getGoods and getPlanCount index by these positions.
            GoodsList.add(comprehensiveGoods);
            GoodsList.add(youngAndMiddleGoods);
            GoodsList.add(middleAndOldGoods);
            GoodsList.add(childGoods);

        }
    }

    public ArrayList<Goods> getGoodsList() {
        LogUtils.a(TAG, "GoodsList.size" + GoodsList.size());
        return GoodsList;
    }

    public ArrayList<Plan> getMyPlanList() {
        return MyPlanList;
    }

    public ArrayList<Plan> getMyDataPlanList() {
        return mMyData.getAccounts();
    }

    public Goods getGoods(int position) {
        // A position at or past the end returns null; a negative position passes this check and
        // makes get throw.
        if (GoodsList == null || GoodsList.size() <= position){
            return null;
        }

        return GoodsList.get(position);
    }

    public List<PersonalFragmentRvItem> getPersonalData(boolean isLogin) {
        List<PersonalFragmentRvItem> itemList = new ArrayList<>();
        // 未登录时不显示最后一项
        for (int i=0; i < 6-(isLogin?0:1) ; i++) {
            PersonalFragmentRvItem personalFragmentItem = new PersonalFragmentRvItem();
            personalFragmentItem.setTitle(PersonalItemConstValue.personalOptionList[i]);
            String title2 = "";
            if (i == 0) {
                title2 = AppData.getInstance().getResources().getString(R.string.personal_option_1_sketch);
            } else if (i == 4){
                title2 = JFHZUtils.getAppVersionCode(AppData.getInstance());
            }
            personalFragmentItem.setTitle2(title2);
            itemList.add(personalFragmentItem);
        }
        return itemList;
    }

    public void setMyPersonalData(MyData myData, RequestCallBack callBack) {
        // The static restore may have left sInformation null, so a new User is made before copying
        // the profile fields.
        mMyData = myData;

        if (sInformation == null) {
            sInformation = new User();
        }
        sInformation.userId = myData.getUserId();
        sInformation.username = myData.getUsername();
        sInformation.tel = myData.getTel();
        sInformation.wechat_id = myData.getWechatId();

        sInformation.isLogin = true;

        // 用户登陆
        isLogin = true;
        // 保存用户信息
        String userInformation = JSON.toJSONString(sInformation);
        SharedPreUtils.putString("personal_login_key", userInformation);

        // Clearing first keeps plans from an earlier login out of the list. The list is then
        // refilled from myData's accounts, and the callback runs synchronously with null.
        MyPlanList.clear();
        MyPlanList.addAll(getMyDataPlanList());

        if (callBack != null) callBack.callback(null);
    }

    public void setWXData(WxUserInfo wxUserInfo) {
        // Starts from a fresh User, so profile fields from an earlier login are dropped; mode is
        // set to 1 and mMyData is left as it was.
        sInformation = new User();
        sInformation.wechat_id = wxUserInfo.getUserId();
        sInformation.headerUri = wxUserInfo.getUserIcon();

        sInformation.isLogin = true;
        sInformation.mode = 1;
        // 用户登陆
        isLogin = true;
        // 保存用户信息
        String userInformation = JSON.toJSONString(sInformation);
        SharedPreUtils.putString("personal_login_key", userInformation);

        MyPlanList.clear();
    }

    public void getPlanCount(final RequestCallBack callBack) {
        // Sends one request per goods item with id 1000 plus the index, so index 2 asks for
        // "1002". finalI copies the loop index for the callback, and callBack fires once per
        // response in whatever order they arrive.
        for (int i = 0; i < GoodsList.size(); i++) {
            final int finalI = i;
            RequestHelper.getPlanCount(String.valueOf(1000+i), new RequestCallBack() {
                @Override
                public void callback(Object data) {
                    // Assumes the data is a PlanCountRequest with non-null data.
                    PlanCountRequest obj = (PlanCountRequest) data;
                    PlanCountRequest.PlanCount planCount = obj.getData();

                    int total = planCount.getTotal();
                    int total3 = planCount.getTotal3();

                    GoodsList.get(finalI).total = getFalseCount(finalI, total, false);
                    GoodsList.get(finalI).total3 = getFalseCount(finalI, total3, true);
                    if (callBack != null) callBack.callback(null);
                }

                @Override
                public void error(String errorMessage) {
                    // On a failed request, zero is used as the base, so the item still gets the
                    // fixed offsets.
                    GoodsList.get(finalI).total = getFalseCount(finalI, 0, false);
                    GoodsList.get(finalI).total3 = getFalseCount(finalI, 0, true);
                    if (callBack != null) callBack.callback(null);
                }
            });
        }
    }

    /**
     * Chooses a fixed offset by matching model against the GoodsUtils constants, adds baseValue
     * and returns the sum as a string. For GOODS_TWO with baseValue 5, is3 false gives "18326" and
     * is3 true gives "187". An index that matches no constant ignores baseValue and returns
     * "23765" or "263".
     */
    private String getFalseCount(int model, int baseValue, boolean is3) {
        String count;
        switch (model) {
            case GoodsUtils.GOODS_ONE:
                count = String.valueOf(is3? 263+baseValue : 23765+baseValue);
                break;
            case GoodsUtils.GOODS_TWO:
                count = String.valueOf(is3?182+baseValue:18321+baseValue);
                break;
            case GoodsUtils.GOODS_THREE:
                count = String.valueOf(is3?105+baseValue:10565+baseValue);
                break;
            case GoodsUtils.GOODS_FOUR:
                count = String.valueOf(is3?116+baseValue:13796+baseValue);
                break;
            default:
                count = String.valueOf(is3?263:23765);
                break;
        }
        return count;
    }
}
