/*
 * Request wrapper whose constructor creates an empty PlanCount payload, so both counts start at 0.
 */
package com.ralnera.helpeachother.model.data.request;

import java.io.Serializable;

public class PlanCountRequest extends BaseRequest<PlanCountRequest.PlanCount> implements Serializable{

    private static final long serialVersionUID = -2944182506304631143L;

    public PlanCountRequest(){
        data = new PlanCountRequest.PlanCount();
    }

    /**
     * Non-static inner class holding two int counts; the fields are public and also have setters
     * and getters, and they share names with the String total and total3 fields on Goods.
     */
    public class PlanCount{
        public int total;
        public int total3;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal3() {
            return total3;
        }

        public void setTotal3(int total3) {
            this.total3 = total3;
        }
    }
}
