/*
 * Request wrapper typed to MyData; its constructor puts a new MyData into the inherited data field
 * before anything is set on it.
 */
package com.ralnera.helpeachother.model.data.request;

import com.ralnera.helpeachother.model.data.MyData;

import java.io.Serializable;

public class PersonalRequest extends BaseRequest<MyData> implements Serializable {

    private static final long serialVersionUID = 5571035054018712792L;

    public PersonalRequest() {
        data = new MyData();
    }

    @Override
    public MyData getData() {
        return super.getData();
    }
}
