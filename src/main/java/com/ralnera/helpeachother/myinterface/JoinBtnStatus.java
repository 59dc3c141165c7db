/*
 * Reports whether a join button can be clicked and whether it shows options.
 */
package com.ralnera.helpeachother.myinterface;

public interface JoinBtnStatus {

    void isCanClick(boolean isCanClick , boolean isOption);//按钮是否可点击，是否弹选择框
}
