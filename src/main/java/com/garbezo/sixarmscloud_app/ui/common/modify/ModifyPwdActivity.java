/*
 * Screen where a logged-in user changes the password. A click on the confirm button goes through
 * SingleClickAspect, which runs handleSureModifyClick. That method validates the three fields,
 * puts the stored username in front of each password, AES-encrypts both and hands them to
 * ModifyPwdPresenter. The presenter subscribes to ModifyPwdModel's request and shows a loading
 * dialog on subscribe. On success it hides the dialog and calls handleModifyResult; on error it
 * calls showModifyFailed. handleModifyResult reads a status from the message and returns to the
 * login screen, asks for re-login, or reports a wrong old password.
 */
package com.garbezo.sixarmscloud_app.ui.common.modify;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.AesCrypto;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressLint("NonConstantResourceId")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter, ModifyPwdModel> implements IModifyPwdConstract.IModifyPwdView {
  /**
   * Describes onClick's signature for SingleClickAspect. It is built once in the static block and
   * combined with the current instance and view on every click.
   */
  private static final JoinPoint.StaticPart onClickJoinPoint;
  @BindView(R.id.againPwd_Modify)
  EditText mReNewPassword;
  @BindView(R.id.sureModify)
  Button mSureModify;
  @BindView(R.id.newPwd_Modify)
  EditText mNewPassword;
  @BindView(R.id.oldPwd_Modify)
  EditText mOldPassword;
  /**
   * Hold the trimmed old and new passwords from the latest click. They are overwritten on each
   * click that passes the login check, even when a later check fails.
   */
  private String newPwd;
  private String oldPwd;

  static {
    Factory factory = new Factory("ModifyPwdActivity.java", ModifyPwdActivity.class);
    onClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.modify.ModifyPwdActivity",
            "android.view.View", "view", "", "void"), 55);
  }

  @Override // com.garbezo.sixarmscloud_app.base.BaseActivity
  public int getLayoutId() {
    return R.layout.activity_modify_pwd;
  }

  @Override // com.garbezo.sixarmscloud_app.base.BaseActivity
  public void initView() {
    setShowTitleBar(true, true);
    setTitleBarText(true, getString(R.string.modifyPwd), -1, 0, 0, 0);
  }

  /**
   * Checks run in a fixed order and stop at the first failure: login, old password present, new
   * password present, new password at least 6 characters, confirmation present, confirmation equal
   * to the new password, new password different from the old one. An empty field shakes for 600 ms
   * with repeat(2); any other failure shows a toast.
   */
  static final void handleSureModifyClick(ModifyPwdActivity modifyPwdActivity, View view) {
    if (view.getId() == R.id.sureModify) {
      if (ObjectUtils.isEmpty(AppPreferences.getUser())) {
        modifyPwdActivity.showToast(modifyPwdActivity.getString(R.string.noLogin));
        return;
      }
      // Values are trimmed before any check, so '  12345 ' becomes '12345', has length 5 and is
      // rejected as shorter than 6.
      modifyPwdActivity.oldPwd = modifyPwdActivity.mOldPassword.getText().toString().trim();
      modifyPwdActivity.newPwd = modifyPwdActivity.mNewPassword.getText().toString().trim();
      String trim = modifyPwdActivity.mReNewPassword.getText().toString().trim();
      Techniques techniques = Techniques.Shake;
      if (TextUtils.isEmpty(modifyPwdActivity.oldPwd.trim())) {
        YoYo.with(techniques).duration(600).repeat(2).playOn(modifyPwdActivity.mOldPassword);
      } else if (TextUtils.isEmpty(modifyPwdActivity.newPwd.trim())) {
        YoYo.with(techniques).duration(600).repeat(2).playOn(modifyPwdActivity.mNewPassword);
      } else if (modifyPwdActivity.newPwd.length() < 6) {
        modifyPwdActivity.showToast(modifyPwdActivity.getString(R.string.notLess6));
      } else if (TextUtils.isEmpty(trim.trim())) {
        YoYo.with(techniques).duration(600).repeat(2).playOn(modifyPwdActivity.mReNewPassword);
      } else if (!trim.equals(modifyPwdActivity.newPwd)) {
        modifyPwdActivity.showToast(modifyPwdActivity.getString(R.string.notEqual));
      } else if (modifyPwdActivity.oldPwd.equals(modifyPwdActivity.newPwd)) {
        modifyPwdActivity.showToast(modifyPwdActivity.getString(R.string.notPwdSame));
      } else {
        // Each password is appended to the username before encryption. For user 'amy' and new
        // password 'abc123' the plaintext is 'amyabc123'. The encrypted strings are trimmed.
        modifyPwdActivity.mPresenter.modifyPassword(AesCrypto.encryptAes(AppPreferences.getUser().username + modifyPwdActivity.oldPwd).trim(), AesCrypto.encryptAes(AppPreferences.getUser().username + modifyPwdActivity.newPwd).trim());
      }
    }
  }

  // The click is routed through the click aspect, which then runs handleSureModifyClick
  @OnClick(R.id.sureModify)
  public void onClick(View view) {
    try {
      // A new join point is made on each click and carries this activity and the clicked view.
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      Object[] args = {this, view, joinPoint};
      // The activity and the view are packed as state[0] and state[1]. SureModifyClickClosure
      // reads them in that order, so the array order must not change.
      SingleClickAspect.aspectOf().aroundClick(new SureModifyClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override // com.garbezo.sixarmscloud_app.ui.common.modify.IModifyPwdConstract.IModifyPwdView
  public final void handleModifyResult(Common_Result common_Result) {
    // The status is looked up from the message text, and the same lookup is repeated for the 1001
    // branch.
    if (AppPreferences.getInterfaceStatus(common_Result.mMessage) == 1000) {
      showToast(getString(R.string.Logined));
      // The user is read again after finishAll, so the stored username is kept. The second _User
      // argument is set to an empty string before LoginActivity starts.
      ActivityStack.getInstance().finishAll();
      AppPreferences.setUser(new _User(AppPreferences.getUser().username, ""));
      startActivity(LoginActivity.class);
    } else if (AppPreferences.getInterfaceStatus(common_Result.mMessage) == 1001) {
      // reLogin is inherited from BaseActivity.
      reLogin();
    } else {
      // Every status other than 1000 and 1001 is reported as a wrong old password.
      showToast(getString(R.string.oldPwdError));
    }
  }

  @Override // com.garbezo.sixarmscloud_app.ui.common.modify.IModifyPwdConstract.IModifyPwdView
  public final void showModifyFailed() {
    showToast(getString(R.string.modifyFail));
  }

  @Override // com.garbezo.sixarmscloud_app.ui.common.modify.IModifyPwdConstract.IModifyPwdView
  public final void showLoading(String message) {
    // showPD and dismissPD are BaseActivity's progress-dialog helpers.
    showPD(message);
  }

  @Override // com.garbezo.sixarmscloud_app.ui.common.modify.IModifyPwdConstract.IModifyPwdView
  public final void hideLoading() {
    dismissPD();
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write 'throw rethrow(t)', so the compiler sees
    // that branch end. The unchecked cast lets a checked throwable pass without a throws clause,
    // and the method never returns normally.
    throw (T) thrown;
  }
}
