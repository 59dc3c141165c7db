/*
 * Presenter entry points that perform log in and log out.
 */
package com.ralnera.helpeachother.myinterface;

public interface TaskLoginPresenter {

    public void LogIn();
    public void LogOut();


}
