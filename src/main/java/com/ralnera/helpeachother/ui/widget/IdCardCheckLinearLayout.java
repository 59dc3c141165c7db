/*
 * Keeps a list of input rows, each holding a name and an ID number, checks them as the user types,
 * and tells the presenter whether every row is valid. setPresenter must be called first: it
 * registers this view, stores the type, rebuilds a single empty row and loads the goods used to
 * label plans. Each row's validity lives in mHashMap and each valid row's plan in mPlanHashMap,
 * both keyed by the row view; every change rechecks all rows and passes the combined result on.
 * getNewPlanList turns the valid rows into plan objects.
 */
package com.ralnera.helpeachother.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnera.helpeachother.R;
import com.ralnera.helpeachother.model.account.IdCardFinish;
import com.ralnera.helpeachother.model.data.DataServer;
import com.ralnera.helpeachother.model.entity.Goods;
import com.ralnera.helpeachother.model.entity.NewPlan;
import com.ralnera.helpeachother.model.pay.MyBuyGoodsPresenter;
import com.ralnera.helpeachother.myinterface.WarnViewStatus;
import com.ralnera.helpeachother.util.utilcode.utils.RegexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IdCardCheckLinearLayout extends LinearLayout {

    private Context mContext = null;
    private MyBuyGoodsPresenter mMyBuyGoodsPresenter;
    private Goods mGoods;
    /**
     * Validity per row view, false for a row just added; noticeObserver combines these values with
     * AND.
     */
    private HashMap<View, Boolean> mHashMap = new HashMap<>();
    /**
     * A row has an entry while its ID and name both pass. The entry is replaced on each such pass
     * and removed when the row becomes invalid.
     */
    private HashMap<View, NewPlan> mPlanHashMap = new HashMap<>();
    /**
     * 0 hides the add button, so only one row can exist; set by setPresenter before the first row
     * is built.
     */
    private int mType = -1;

    /**
     * None of the constructors builds a row; the first row appears only when setPresenter or
     * delView runs.
     */
    public IdCardCheckLinearLayout(Context context) {
        super(context);
        mContext = context;
    }

    public IdCardCheckLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public IdCardCheckLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IdCardCheckLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    /**
     * Builds one row and appends it to this layout. The row starts invalid, and mType must already
     * be set because it decides whether the add button shows.
     */
    private void init(Context context) {
        if (null == context) return;
        final View itemView = LayoutInflater.from(context).inflate(R.layout.idcard_layout, this, false);
        final EditText nameView = (EditText) itemView.findViewById(R.id.idcard_name_text);
        final EditText idCardView = (EditText) itemView.findViewById(R.id.idcard_id_text);
        final TextView idCardWarnView = (TextView) itemView.findViewById(R.id.idcard_warn_text);
        final Button idCardAddBtn = (Button) itemView.findViewById(R.id.idcard_add_btn);
        final ImageView idCardDelImage = (ImageView) itemView.findViewById(R.id.idcard_del_image);
        // Per-row holder of the name and ID results, shared by both watchers and by isAddStatus
        // through the closure.
        final IdCardFinish idCardFinish = new IdCardFinish();

        idCardWarnView.setVisibility(GONE);
        idCardAddBtn.setVisibility(0 == mType ? GONE : VISIBLE);
        // Add stays disabled until the row's ID and name both pass.
        idCardAddBtn.setEnabled(false);
        idCardDelImage.setVisibility(GONE);

        // Both the ID watcher and the name watcher below run isAddStatus, which writes mHashMap
        // and notifies the presenter.
        final WarnViewStatus idCardStatus = new WarnViewStatus() {
            @Override
            public void show() {
                idCardWarnView.setVisibility(VISIBLE);
                idCardWarnView.setText(R.string.buy_goods_idcard_warn);
            }

            // When the ID passes, the warning clears only if the name is not blank; otherwise the
            // empty-name warning takes its place, so a blank name keeps showing an error.
            @Override
            public void hide() {
                if(!TextUtils.isEmpty(nameView.getText().toString().trim())){
                    idCardWarnView.setVisibility(GONE);
                }else{
                    idCardWarnView.setVisibility(VISIBLE);
                    idCardWarnView.setText(R.string.buy_goods_name_empty_warn);
                }

            }

            @Override
            public void isAddStatus(boolean status) {
                idCardFinish.setIdCardFinish(status);
                // The add button, the plan entry and the value stored for the row below all come
                // from idCardFinish.isFinish().
                if(idCardFinish.isFinish()){
                    idCardAddBtn.setEnabled(true);
                    String name = nameView.getText().toString().trim();
                    String idCard = idCardView.getText().toString().trim();
                    // Stores a fresh plan from the current trimmed texts, replacing any earlier
                    // one for this row.
                    addPlanHashMap(itemView, name, idCard);

                }else{
                    idCardAddBtn.setEnabled(false);
                    mPlanHashMap.remove(itemView);
                }
                mHashMap.put(itemView, idCardFinish.isFinish());
                // Every row change reaches the presenter, even when the combined result has not
                // changed.
                noticeObserver();

            }

        };
        // The ID field is watched with a length limit of 18 and given the status callbacks above.
        idCardView.addTextChangedListener(new MaxLengthWatcher(18, idCardView, idCardStatus));

        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blankness is judged on the trimmed text, while RegexUtils.isChz gets the
                // untrimmed text.
                if(!isEmpty(nameView.getText().toString().trim())){
                    if(RegexUtils.isChz(nameView.getText().toString())){
                        idCardFinish.setNameFinish(true);
                        idCardWarnView.setVisibility(GONE);
                    }else{
                        idCardFinish.setNameFinish(false);
                        idCardWarnView.setVisibility(VISIBLE);
                        idCardWarnView.setText(R.string.buy_goods_name_error_warn);
                    }
                }else{
                    idCardFinish.setNameFinish(false);
                    idCardWarnView.setVisibility(VISIBLE);
                    idCardWarnView.setText(R.string.buy_goods_name_empty_warn);
                }
                // Passes the row's current ID result back in, so a name edit re-evaluates the row
                // without the ID changing.
                idCardStatus.isAddStatus(idCardFinish.isIdCardFinish());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        idCardDelImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every row, not only this one, and starts again from one empty row.
                delView();
            }
        });

        idCardAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the current row: its delete icon appears, its fields stop taking focus,
                // and a new empty row is appended, which marks the form invalid until that row
                // passes.
                idCardDelImage.setVisibility(View.VISIBLE);
                idCardAddBtn.setEnabled(false);
                clearFocus(nameView);
                clearFocus(idCardView);
                init(mContext);
            }
        });

        // The new row counts as invalid, so noticeObserver reports false until it passes.
        mHashMap.put(itemView, false);
        addView(itemView);
        noticeObserver();
    }


    /**
     * Removes all rows and empties both maps, then builds one fresh row, which notifies the
     * presenter that the form is not complete.
     */
    public void delView() {
        removeAllViews();
        mHashMap.clear();
        mPlanHashMap.clear();
        init(mContext);
    }

    /**
     * mGoods must be set, which happens in setPresenter; its home title is a string resource id
     * resolved here.
     */
    private void addPlanHashMap(View view, String name, String idCard) {
        NewPlan item = new NewPlan();
        item.setInsureMan(name);
        item.setIdNomber(idCard);
        item.setPlanName(mContext.getResources().getString(mGoods.getHome_title()));
        mPlanHashMap.put(view,item);
    }


    /**
     * Builds a new list on each call from the valid rows' plans; order follows HashMap iteration,
     * so it need not match the rows on screen, and an empty map gives an empty list.
     */
    private ArrayList<NewPlan> addData() {
        ArrayList<NewPlan> mNewPlanList = new ArrayList<NewPlan>();
        Iterator<View> mapIterator = mPlanHashMap.keySet().iterator();
        while (mapIterator.hasNext()) {
            View key = mapIterator.next();
            mNewPlanList.add(mPlanHashMap.get(key));
        }
        return mNewPlanList;
    }

    /**
     * Disabling focus in both touch and non-touch modes keeps a finished row from being edited
     * again.
     */
    private void clearFocus(EditText editText) {
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    private boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }

    public ArrayList<NewPlan> getNewPlanList() {
        return addData();
    }


    public void setPresenter(MyBuyGoodsPresenter presenter, int type) {
        mMyBuyGoodsPresenter = presenter;
        mMyBuyGoodsPresenter.addView(this);
        mType = type;
        // The type is stored before delView because init reads it; the goods are fetched after,
        // which works since plans are built only later, on text changes.
        delView();
        mGoods = DataServer.getInstance().getGoods(mType);
    }

    public Goods getGoods() {
        return mGoods;
    }

    /**
     * With rows A valid and B not, the result is false; an empty map yields true. Nothing is sent
     * until a presenter is set.
     */
    public void noticeObserver() {
        Iterator<Map.Entry<View, Boolean>> mapIterator = mHashMap.entrySet().iterator();
        boolean isAllsuccess = true;
        while (mapIterator.hasNext()) {
            Map.Entry<View, Boolean> entry = mapIterator.next();
            if (!entry.getValue()) {
                isAllsuccess = false;
            }
        }

        if (null != mMyBuyGoodsPresenter) {
            mMyBuyGoodsPresenter.noticeObserver(this, isAllsuccess);
        }
    }
}
