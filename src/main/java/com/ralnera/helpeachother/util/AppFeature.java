/*
 * Reports which server environment the app targets by comparing the single static mProject setting
 * with the formal and test labels.
 */
package com.ralnera.helpeachother.util;

public class AppFeature {
     static final String FORMAL_SERVER = "formal";  /*正式服务器*/
     static final String TEST_SERVER = "test";   /*测试服务器*/

     static String mProject = FORMAL_SERVER;

    public static boolean getFormalEnvironment()
    {
        return mProject.equals(FORMAL_SERVER);
    }

    public static boolean getTestEnvironment()
    {
        return mProject.equals(TEST_SERVER);
    }

}
