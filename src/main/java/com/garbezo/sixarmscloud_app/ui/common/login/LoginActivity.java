/*
 * Runs the login screen: it restores a saved account, can log in automatically, and otherwise
 * checks the typed name and password, then asks for permissions before calling the presenter's
 * login. initView builds the saved-account dropdown, runs the privacy consent dialogs, installs
 * input filters, loads the logo and injects the presenter with a LoginModel. Only then, and only
 * if consent is already stored, does it try automatic login. The popupShowing and passwordVisible
 * flags mirror the dropdown and masking state so onClick can swap the arrow and eye icons. Login
 * failures come back through onLoginError, which closes the progress dialog that performLogin may
 * have opened.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.base.util.SpecialCharFilter;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.ui.common.previewfile.PreviewFileActivity;
import com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @描述 登录界面
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements ILoginConstruct.ILoginView {
    @BindView(R.id.username_login)
    EditTextWithDel mUsername;
    @BindView(R.id.password_login)
    EditTextWithDel mPassword;
    @BindView(R.id.login_loginView)
    Button mLogin;
    @BindView(R.id.iv_logo)
    ImageView mIVLogo;
    @BindView(R.id.setting_loginView)
    ImageView mSetting;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.llUserName)
    LinearLayout llUserName;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    LoginPresenter presenter;
    //登录名PopupWindow对象
    ListPopupWindow accountPopup;
    //保存用户名的adapter
    private ArrayAdapter accountAdapter;
    /**
     * Backing list of accountAdapter. It is refilled in place each time the dropdown opens, so the
     * adapter sees the change after notifyDataSetChanged.
     */
    List<String> accountList = new ArrayList<>();
    private boolean passwordVisible = false;
    //2s内两次退出则退出程序
    private long lastBackPressTime;
    /**
     * True while the dropdown is open. An arrow tap sets it, and any dismissal clears it.
     */
    boolean popupShowing = false;

    // 阻止隐私协议窗口返回按钮按下
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        // Key events with repeat count 0, which are the down and up events of a single press, are
        // consumed, so back cannot close the dialog. Held-key repeats return false.
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, false);
        setTitleBarText(true, getString(R.string.login), -1, 0, 0, 0);

        accountPopup = new ListPopupWindow(this);
        accountAdapter = new ArrayAdapter<String>(this, R.layout.edit_spinner, accountList);
        accountPopup.setAdapter(accountAdapter);
        // Anchoring to the username field places the dropdown directly under it.
        accountPopup.setAnchorView(mUsername);
        accountPopup.setModal(false);
        // Width is the screen width minus 80dp. For example, a 1080px-wide screen at density 3
        // gives 1080 - 240 = 840px.
        int width = getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(80.0F);
        accountPopup.setWidth(width);
        accountPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Resetting here covers every way the popup closes, including item clicks and
                // outside touches, so the next arrow tap opens it again.
                popupShowing = false;
                ivArrow.setImageResource(R.mipmap.login_down_arrow);
            }
        });
        accountPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUsername.setText(accountList.get(position));
                // The password is cleared because the one shown belonged to the previously entered
                // account.
                mPassword.setText("");
                accountPopup.dismiss();
            }
        });

        // 获取隐私政策确认标志
        boolean isAgreed = AppPreferences.isPrivacyPolicyAgreed();
        // Refusing once shows a second dialog with the refusal hint, and refusing that one too
        // finishes the activity. The consent button in either dialog stores the agreement flag.
        // Links in both dialogs open PreviewFileActivity with the link under the "url" extra.
        if (!isAgreed) {
            DialogUtils.showPrivacyPolicyDialog(this, getString(R.string.comPrivacyPolicyTitle),
                    getString(R.string.comPrivacyPolicyContent), getString(R.string.comConsent), getString(R.string.comNoConsent), new DialogUtils.OnDialogButtonListener() {
                        @Override
                        public void onPositive() {
                            AppPreferences.setPrivacyPolicyAgreed();
                        }

                        @Override
                        public void onNegative() {
                            DialogUtils.showPrivacyPolicyDialog(LoginActivity.this, getString(R.string.comPrivacyPolicyTitle), getString(R.string.comRefuseHint), getString(R.string.comConsent), getString(R.string.comNoConsent), new DialogUtils.OnDialogButtonListener() {
                                @Override
                                public void onPositive() {
                                    AppPreferences.setPrivacyPolicyAgreed();
                                }

                                @Override
                                public void onNegative() {
                                    finish();
                                }
                            }, new DialogUtils.OnLinkClickListener() {
                                @Override
                                public void onLinkClick(String url) {
                                    Intent intent = new Intent(LoginActivity.this, PreviewFileActivity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            }, keyListener);
                        }
                    }, new DialogUtils.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String url) {
                            Intent intent = new Intent(LoginActivity.this, PreviewFileActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }, keyListener);
        }

        // One delete icon is shared by both fields and appears only on the field holding focus.
        Drawable drawableDel = mContext.getResources().getDrawable(R.mipmap.delete_gray);
        mUsername.setOnFocusChangeListener((v, hasFocus) -> updateUsernameDrawable(drawableDel, v, hasFocus));
        mPassword.setOnFocusChangeListener((v, hasFocus) -> updatePasswordDrawable(drawableDel, v, hasFocus));
        // The length filter runs first and caps the name at 30 characters. The second filter then
        // rejects a whole inserted chunk by returning an empty string, or accepts it by returning
        // null.
        mUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    // [代理字符(表情)]或者[其他符号]无法输入
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                // Rejects a chunk made only of CJK ideographs and the characters & # ? =. For
                // example, typing "中" or "#" is dropped, while pasting "a#" passes this check
                // because the whole chunk must match.
                if (source.toString().matches("[\\u4e00-\\u9fa5&#?=]+")) {
                    return "";
                }

                if (SpecialCharFilter.containsEmoji(source.toString())) {
                    return "";
                }
                return null;
            }
        }});

        // Prefers the logo URL from the stored login result's app config, with the bundled logo as
        // placeholder. With no stored result or no config, the bundled logo is loaded directly.
        if (ObjectUtils.isEmpty(AppPreferences.getLoginResult())) {
            Glide.with(LoginActivity.this).load(R.mipmap.logo).into(mIVLogo);
        } else {
            LoginResult.AppConfigBean mAppConfigBean = AppPreferences.getLoginResult().mAppConfigBean;
            if (ObjectUtils.isEmpty(mAppConfigBean)) {
                Glide.with(LoginActivity.this).load(R.mipmap.logo).into(mIVLogo);
            } else {
                Glide.with(LoginActivity.this).load(mAppConfigBean.mAppLogo).apply(new RequestOptions().placeholder(R.mipmap.logo)).into(mIVLogo);
            }
        }

        // The presenter is injected with a LoginModel wrapping this activity before the automatic
        // login below calls presenter.login().
        new PresenterInjectorImpl.Builder((byte) 0)
                .loginModule(new LoginModel(this))
                .build()
                .injectPresenter(this);

        // 如果未签署隐私政策，则不进行登录
        do {
            // The do-while(false) block lets each check leave early with break. Consent is read
            // again from preferences rather than reusing isAgreed.
            if (!AppPreferences.isPrivacyPolicyAgreed()) {
                break;
            }
            // 账号注销成功后，清除输入框
            if (getIntent().getBooleanExtra("unregister", false)) {
                // A true "unregister" extra leaves both fields empty and skips automatic login.
                clearInputs();
                break;
            }

            // Automatic login happens only for a stored user with a non-empty password. It calls
            // performLogin directly, skipping the field checks, server check and permission
            // request that the login button goes through.
            boolean mCare = false;
            _User user = AppPreferences.getUser();
            if (ObjectUtils.isEmpty(user)) {
                clearInputs();
            } else {
                mUsername.setText(user.username);
                mPassword.setText(user.password);
                if (!TextUtils.isEmpty(user.password)) {
                    mCare = true;
                }
            }
            if (mCare) {
                performLogin();
            }
        } while (false);
    }

    // 准备使用删除图片
    private void updateUsernameDrawable(Drawable drawable, View view, boolean hasFocus) {
        // getCompoundDrawables returns left, top, right and bottom in that order. Only the right
        // slot is swapped, so the other three icons stay as they were.
        if (hasFocus) {
            mUsername.setCompoundDrawablesWithIntrinsicBounds(mUsername.getCompoundDrawables()[0], mUsername.getCompoundDrawables()[1], drawable, mUsername.getCompoundDrawables()[3]);
        } else {
            mUsername.setCompoundDrawablesWithIntrinsicBounds(mUsername.getCompoundDrawables()[0], mUsername.getCompoundDrawables()[1], null, mUsername.getCompoundDrawables()[3]);
        }
    }

    /**
     * Works the same way as updateUsernameDrawable, but for the password field: the delete icon
     * fills the right slot only while the field is focused.
     */
    private void updatePasswordDrawable(Drawable drawable, View view, boolean hasFocus) {
        if (hasFocus) {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(mPassword.getCompoundDrawables()[0], mPassword.getCompoundDrawables()[1], drawable, mPassword.getCompoundDrawables()[3]);
        } else {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(mPassword.getCompoundDrawables()[0], mPassword.getCompoundDrawables()[1], null, mPassword.getCompoundDrawables()[3]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms finish the activity. For example, with lastBackPressTime
        // at 0, a press at 5000 shows the toast and stores 5000, and a press at 6200 (gap 1200)
        // finishes. A gap of exactly 2000 also finishes. Both branches consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long backPressTime = System.currentTimeMillis();
            if ((backPressTime - lastBackPressTime) > 2000) {
                showToast(getString(R.string.pressAgainExitApp));
                lastBackPressTime = backPressTime;
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.setting_loginView, R.id.login_loginView, R.id.iv_logo, R.id.username_login, R.id.ivEye, R.id.ivArrow})
    public void onClick(View v) {
        // Dispatches by view id. username_login is bound here but has no branch, so its clicks do
        // nothing in this method.
        int id = v.getId();
        if (id == R.id.setting_loginView) {
            startActivity(ServerSetActivity.class);
        } else if (id == R.id.login_loginView) {
            String userName = mUsername.getText().toString().trim();
            String userPwd = mPassword.getText().toString().trim();
            // 检查输入框输入的值是否合法
            String message = "";
            if (TextUtils.isEmpty(userName)) {
                message = getString(R.string.inputAccountName);
            } else if(TextUtils.isEmpty(userPwd)) {
                message = getString(R.string.inputPassword);
            }
            // Only when both the stored host and the stored port are empty does this save a
            // default server and return without logging in, so a second tap is needed. Otherwise
            // the empty-field toast or the permission request follows.
            if(TextUtils.isEmpty(AppPreferences.getIpPort().mIp) && TextUtils.isEmpty(AppPreferences.getIpPort().mPort)){
                AppPreferences.setIpPort("login.service.example", "89");
            } else {
                if (TextUtils.isEmpty(message)){
                    // 申请权限
                    Observable.timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .compose(new RxPermissions((Activity) mContext)
                                    .ensure(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onPermissionResult, this::onPermissionError);
                }else {
                    showToast(message);
                }
            }
        } else if (id == R.id.iv_logo) {
            YoYo.with(Techniques.BounceIn).duration(1500).repeat(0).playOn(mIVLogo);
        } else if (id == R.id.ivEye) {
            // Switches between masked and plain text. HideReturnsTransformationMethod shows the
            // characters as typed.
            if (passwordVisible) {
                passwordVisible = false;
                ivEye.setImageResource(R.mipmap.eye_gone);
                mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                ivEye.setImageResource(R.mipmap.eye_visible);
                mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (id == R.id.ivArrow) {

            if (popupShowing) {
                popupShowing = false;
                ivArrow.setImageResource(R.mipmap.login_down_arrow);
                accountPopup.dismiss();
            } else {
                popupShowing = true;
                ivArrow.setImageResource(R.mipmap.login_up_arrow);
                // The saved-name list is reloaded from preferences on every open, so names saved
                // since the last open appear. The popup is shown only when that list has entries.
                List<String> userNameList = AppPreferences.getSpUserNameList();
                if (userNameList != null && userNameList.size() > 0) {
                    accountList.clear();
                    accountList.addAll(userNameList);
                    accountAdapter.notifyDataSetChanged();
                    accountPopup.show();
                }
            }
        }
    }

    private void onPermissionResult(Boolean granted) {
        // Login proceeds even when a permission was refused. Only a toast marks the refusal.
        if (!granted) {
            ToastUtils.showShort(getString(R.string.applyPermissionFail));
        }
        performLogin();
    }

    private void onPermissionError(Throwable throwable) {
        ToastUtils.showShort(getString(R.string.applyPermissionF));
    }

    private void showLoginLoading() {
        // The progress dialog appears only when a network connection is available.
        if (isNetConnected()) {
            showPD(getString(R.string.logining));
        }
    }

    /**
     * Called both by the login button, after permissions, and by automatic login in initView.
     */
    private void performLogin() {
        showLoginLoading();
        presenter.login();
    }

    /**
     * Closes the progress dialog if one is showing, shows the failure toast and logs the error's
     * message.
     */
    public void onLoginError(Throwable error) {
        dismissPD();
        showToast(getString(R.string.loginFail));
        Logger.d((Object) error.getMessage());
    }

    /**
     * 清除用户名，密码输入框。
     */
    private void clearInputs() {
        mUsername.setText("");
        mPassword.setText("");
    }

    /**
     * Returns the raw text without trimming, unlike the trimmed value checked in onClick.
     */
    public String getPassword() {
        return mPassword.getText().toString();
    }
}
