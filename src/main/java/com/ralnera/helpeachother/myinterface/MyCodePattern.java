package com.ralnera.helpeachother.myinterface;

/**
 * A shared screen setup pattern: the init* steps, switchContent to change the visible view, and
 * freeRes to release resources.
 */
public interface MyCodePattern {

    void initialization();
    /** initialize view id */
    void initViewId();
    /** initialize empty view id */
    void initEmptyViewId();
    /** initialize loading view id */
    void initLoadingViewId();
    /** initialize net failure view id */
    void initNetworkFailViewId();
    /** initialize swipe refresh view id */
    void initSwipeRefreshViewId();
    /** initialize set listen */
    void initSetListener();
    /** initialize set net failure listen */
    void initSetNetworkFailListener();
    /** switch show */
    void switchContent(int show);
    /** initialize action bar */
    void initActionBar();
    /** free resource */
    void freeRes();
}
