/*
 * String-payload request wrapper; unlike SignRequest it declares no constructor, so nothing here
 * assigns data.
 */
package com.ralnera.helpeachother.model.data.request;

import java.io.Serializable;

public class WxUserRequest extends BaseRequest<String> implements Serializable {

    private static final long serialVersionUID = 1682731570626076707L;

    @Override
    public String getData() {
        return super.getData();
    }
}
