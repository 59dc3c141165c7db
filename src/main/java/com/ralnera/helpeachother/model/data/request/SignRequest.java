/*
 * String-payload request wrapper whose constructor assigns a new String object to the inherited
 * data field.
 */
package com.ralnera.helpeachother.model.data.request;

import java.io.Serializable;

public class SignRequest  extends BaseRequest<String> implements Serializable{

    private static final long serialVersionUID = 7901914966958015084L;

    public SignRequest() {
        data = new String();
    }
}
