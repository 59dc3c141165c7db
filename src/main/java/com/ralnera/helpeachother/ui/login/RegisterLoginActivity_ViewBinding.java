/*
 * Binds the view fields of RegisterLoginActivity from an inflated view hierarchy, and clears them
 * again later. The constructor looks up each required view by its id and assigns it to the
 * matching field of the target. unbind nulls those same fields and drops the target, so each
 * binding can be cleared once; a second call throws.
 */
package com.ralnera.helpeachother.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

/**
 * The type parameter lets a binding for a subclass of the activity reuse this class; the bound
 * fields must not be private in the activity, since they are assigned here directly.
 */
public class RegisterLoginActivity_ViewBinding<T extends RegisterLoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how unbind detects that it
   * already ran.
   */
  protected T target;

  @UiThread
  public RegisterLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoginEditPhone = Utils.findRequiredViewAsType(source, R.id.login_edit_phone, "field 'mLoginEditPhone'", EditText.class);
    target.mLoginEditCode = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'mLoginEditCode'", EditText.class);
    target.mLoginGetcode = Utils.findRequiredViewAsType(source, R.id.login_getcode, "field 'mLoginGetcode'", Button.class);
    target.mLoginJoinBtn = Utils.findRequiredViewAsType(source, R.id.login_join_btn, "field 'mLoginJoinBtn'", Button.class);
    target.mLoginJoinWx = Utils.findRequiredViewAsType(source, R.id.login_join_wx, "field 'mLoginJoinWx'", Button.class);
    target.mLoginJoinZfb = Utils.findRequiredViewAsType(source, R.id.login_join_zfb, "field 'mLoginJoinZfb'", Button.class);
    target.mRegisterOtherLoginLayout = Utils.findRequiredViewAsType(source, R.id.register_other_login_layout, "field 'mRegisterOtherLoginLayout'", LinearLayout.class);
    target.mRegisterLoginPhone = Utils.findRequiredViewAsType(source, R.id.register_login_phone, "field 'mRegisterLoginPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind rather than letting it null the fields of an already-released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mLoginEditPhone = null;
    target.mLoginEditCode = null;
    target.mLoginGetcode = null;
    target.mLoginJoinBtn = null;
    target.mLoginJoinWx = null;
    target.mLoginJoinZfb = null;
    target.mRegisterOtherLoginLayout = null;
    target.mRegisterLoginPhone = null;

    // Cleared last so that the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
