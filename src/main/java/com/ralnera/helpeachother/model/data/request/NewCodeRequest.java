/*
 * The constructor creates the NewCode payload up front, so isForce starts false and version starts
 * null until the setters run.
 */
package com.ralnera.helpeachother.model.data.request;

import java.io.Serializable;

//获取最新版本的信息
public class NewCodeRequest extends BaseRequest<NewCodeRequest.NewCode> implements Serializable{

    private static final long serialVersionUID = -4380588269582133255L;

    public NewCodeRequest() {
        data = new NewCodeRequest.NewCode();
    }

    @Override
    public NewCode getData() {
        return super.getData();
    }

    /**
     * Non-static inner class, so each NewCode instance holds a reference to the NewCodeRequest
     * that built it.
     */
    public class NewCode{
        boolean isForce = false;

        public boolean isForce() {
            return isForce;
        }

        public void setForce(boolean force) {
            isForce = force;
        }

        String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

    }
}
