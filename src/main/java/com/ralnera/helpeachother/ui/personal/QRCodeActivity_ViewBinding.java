/*
 * Binds the QR image and the share button of a QRCodeActivity by id, and unbind clears both fields
 * and the target, so a second unbind throws.
 */
package com.ralnera.helpeachother.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QRCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required and throw, naming the field, if the id is missing or the view has
    // another type.
    target.mQrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_image, "field 'mQrcodeImage'", ImageView.class);
    target.mQrcodeBtn = Utils.findRequiredViewAsType(source, R.id.qrcode_btn, "field 'mQrcodeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrcodeImage = null;
    target.mQrcodeBtn = null;

    this.target = null;
  }
}
