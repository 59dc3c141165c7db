/*
 * Typed reply envelope for the code request; its data is a String.
 */
package com.ralnera.helpeachother.model.data.request;

import java.io.Serializable;

// 获取手机验证码的回复，验证码只发到手机上
public class PhoneCodeRequest extends BaseRequest<String> implements Serializable {

    private static final long serialVersionUID = 3308127713547462891L;
}
