/*
 * Keeps a pass/fail flag for each registered view and tells a JoinBtnStatus whether every
 * registered view has reported success. Views start as failed when added through addView. Each
 * noticeObserver call for a registered view updates its flag, checks all entries again and passes
 * the result to isCanClick.
 */
package com.ralnera.helpeachother.model.pay;

import android.support.annotation.NonNull;
import android.view.View;

import com.ralnera.helpeachother.myinterface.JoinBtnStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MyBuyGoodsPresenter {
    private static final String TAG = "JoginBtnObserver";
    private HashMap<View, Boolean> mObserverMap = new HashMap<View, Boolean>();
    private JoinBtnStatus mJoinBtnStatus;

    public MyBuyGoodsPresenter(@NonNull JoinBtnStatus joinBtnStatus){
        mJoinBtnStatus = joinBtnStatus;
        mObserverMap.clear();
    }

    public void addView(View... observer){
        for (int i = 0; i < observer.length; i++) {
            // Each view is stored as failed, so adding a view that is already registered resets it
            // to false.
            mObserverMap.put(observer[i], false);
        }
    }

    public void delView(View... observer){
        for (int i = 0; i < observer.length; i++) {
            mObserverMap.remove(observer[i]);
        }
    }

    public void noticeObserver(View observer, boolean success){
        // A view that was never added, or was removed with delView, is ignored and no callback
        // fires.
        if (mObserverMap.get(observer) != null){
            mObserverMap.put(observer, success);
            Iterator mapIterator = mObserverMap.entrySet().iterator();

            boolean isAllsuccess = true;
            while(mapIterator.hasNext()) {
                Map.Entry<View, Boolean> entry = (Map.Entry<View, Boolean>) mapIterator.next();
                if (!entry.getValue()){
                    isAllsuccess = false;
                }
            }

            if (mJoinBtnStatus != null){
                // For example, with one view true and one false this calls isCanClick(false,
                // false); the second argument is always false here.
                mJoinBtnStatus.isCanClick(isAllsuccess,false);
            }
        }
    }
}
