/*
 * Shows the personal tab and acts on its taps. onClick wraps each tap in an AspectJ join point and
 * gives it to SingleClickAspect inside a PersonalClickDispatcher, which leads to
 * onClickAroundBody. The logout dialog's two buttons take the same route through their own
 * closures. The push switch and logout each send one request, and each request's subscription is
 * kept in a CompositeSubscription that is cancelled in onDestroy. pushEnabled holds the push
 * state, and after a successful switch it is also written back to the stored login result.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.garbezo.sixarmscloud_app.entity.main.MessageNotifyBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity;
import com.garbezo.sixarmscloud_app.ui.common.login.LoginActivity;
import com.garbezo.sixarmscloud_app.ui.common.modify.ModifyPwdActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的: the logged-in user's name, the app version, the message push switch, and the entries for
 * password change, help/about, update check and logout. The views are bound by
 * FragmentPersonal_ViewBinding; every bound click goes through onClick.
 */
public class FragmentPersonal extends BaseFragment {
    /**
     * Static description of onClick's execution join point. It is built once when the class loads
     * and reused by every click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    Toolbar mToolbar;
    TextView mTvVersion;
    TextView mUser;
    ImageView mIvPushSwitch;
    LinearLayout mLayoutPushSwitch;
    TextView mTvPushStatus;

    /**
     * Whether the server sends message pushes to this user; starts from the login result's
     * IsNotify and follows every successful switch.
     */
    private boolean pushEnabled;

    /**
     * Holds the push and logout requests, so onDestroy can cancel any that are still running.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    static {
        Factory factory = new Factory("FragmentPersonal.java", FragmentPersonal.class);
        // The kind, signature and declaring class describe onClick for the aspect: "1" is the
        // public modifier flag, with one View parameter named view and a void return.
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal", "android.view.View", "view", "", "void"), 120);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {
        mToolbar.setTitle(getString(R.string.tab_personal));
        LoginResult loginResult = AppPreferences.getLoginResult();
        // A missing login result or missing data leaves the name empty and pushEnabled false, so
        // the switch then shows as off.
        LoginResult.LoginResultData data = loginResult == null ? null : loginResult.mLoginResultData;
        if (data != null) {
            // The display name, or the account when the server sends no name.
            mUser.setText(data.mUserName == null || data.mUserName.isEmpty() ? data.mUserAccount : data.mUserName);
            pushEnabled = data.mIsNotify;
        }
        mTvVersion.setText("V" + DeviceUtil.getVersionName());
        showPushState();
    }

    /**
     * Draws both the switch icon and the status text from pushEnabled; call it after every change
     * to that field.
     */
    private void showPushState() {
        mIvPushSwitch.setImageResource(pushEnabled ? R.mipmap.ic_push_switch_on : R.mipmap.ic_push_switch_off);
        mTvPushStatus.setText(getString(pushEnabled ? R.string.personal_push_opened : R.string.personal_push_closed));
    }

    public void onClick(View view) {
        try {
            // The join point records this fragment as both this and target, with the tapped view
            // as its argument. args is the closure's state: the fragment, then the view, then the
            // join point.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] args = {this, view, joinPoint};
            // SingleClickAspect.aroundClick decides whether the body runs; onClick never calls
            // onClickAroundBody directly.
            SingleClickAspect.aspectOf().aroundClick(new PersonalClickDispatcher(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the aspect leave unwrapped, which onClick
            // could not declare.
            throw rethrow(throwable);
        }
    }

    /**
     * Body of onClick, run by PersonalClickDispatcher once the click aspect lets it through.
     */
    static final void onClickAroundBody(FragmentPersonal fragment, View view) {
        // Ids not handled below do nothing.
        int id = view.getId();
        if (id == R.id.iv_push_switch) {
            // Asks for the opposite of the current state. pushEnabled itself changes only when the
            // request succeeds, so a failed request leaves the switch as it was.
            fragment.switchPush(!fragment.pushEnabled);
        } else if (id == R.id.help) {
            fragment.startActivity(new Intent(fragment.activity, AboutUsActivity.class));
        } else if (id == R.id.modifyPassword) {
            fragment.startActivity(new Intent(fragment.activity, ModifyPwdActivity.class));
        } else if (id == R.id.ll_update) {
            // There is no update service: the installed version is the one to use.
            showToast(fragment.getString(R.string.personal_latest_version, DeviceUtil.getVersionName()));
        } else if (id == R.id.btn_exit) {
            fragment.showLogoutDialog();
        }
        // layout_user only shows who is logged in; the app has no user-detail screen to open.
    }

    /**
     * Asks the server to turn message pushes on or off; the switch changes only once the server
     * has stored the new setting.
     */
    private void switchPush(final boolean enable) {
        // Sends the token with a MessageNotifyBean that carries the wanted state. The loading
        // dialog appears when the request is subscribed and is dismissed in both callbacks.
        subscriptions.add(Api.getInstance().mService
                .setMsgNotify(AppPreferences.getLoginResult().mLoginResultData.mVToken, new MessageNotifyBean().setNotify(enable))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showLoading3(getString(R.string.loading)))
                .subscribe(new RxSubscriber<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) {
                        dismissLoading();
                        // The field is set from the captured argument rather than flipped, so two
                        // successful replies for the same wanted value leave it on that value.
                        pushEnabled = enable;
                        // The stored login result keeps the setting for the next start.
                        LoginResult loginResult = AppPreferences.getLoginResult();
                        loginResult.mLoginResultData.mIsNotify = enable;
                        AppPreferences.setLoginResult(loginResult);
                        // Records when the setting last changed, using the current date-time from
                        // DateUtils.
                        AppPreferences.setPushSwitchStatusTime(DateUtils.getCurrentDateTime());
                        // mIvPushSwitch is null while the views are not bound. The field and the
                        // stored setting are still updated then; only the redraw is skipped.
                        if (mIvPushSwitch != null) {
                            showPushState();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure only the message is shown; pushEnabled and the stored setting
                        // keep their old values.
                        dismissLoading();
                        showToast(msg);
                    }
                }));
    }


    /**
     * Logout confirmation; LogoutDialogConvertListener fills the dialog and its buttons.
     */
    private void showLogoutDialog() {
        CommonDialog dialog = CommonDialog.newInstance();
        // Reuses the tips layout. Its title, text and buttons are filled only when the listener's
        // onConvertView runs.
        dialog.setLayoutId(R.layout.dialog_appeal_tips);
        // The dialog is passed to its own listener, so the button listeners can dismiss it later.
        dialog.setConvertListener(new LogoutDialogConvertListener(this, getString(R.string.personal_logout_tips), dialog));
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Tells the server the session ends, then goes back to the login screen whatever the server
     * answers: the stored password is cleared so the login screen does not log in again.
     */
    final void logout() {
        // The token is read from the stored login result before anything is cleared. backToLogin
        // ignores the reply and the error alike, so the session still ends on this device when the
        // request fails.
        subscriptions.add(Api.getInstance().mService
                .Logout(AppPreferences.getLoginResult().mLoginResultData.mVToken)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showLoading3(getString(R.string.loading)))
                .subscribe(result -> backToLogin(), error -> backToLogin()));
    }

    private void backToLogin() {
        dismissLoading();
        // Keeps the stored user name but stores an empty password; with no stored user, an empty
        // name is stored as well.
        _User user = AppPreferences.getUser();
        AppPreferences.setUser(new _User(user == null ? "" : user.username, ""));
        Intent intent = new Intent(activity, LoginActivity.class);
        // The login screen receives unregister set to true with this intent.
        intent.putExtra("unregister", true);
        // ActivityStack is asked to finish all the activities it tracks before the login screen
        // starts, and the host activity is then finished too.
        ActivityStack.getInstance().finishAll();
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so that their callbacks stop reaching this fragment after it is
        // destroyed.
        subscriptions.unsubscribe();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fills the logout confirmation dialog: title, the tips text and the confirm/cancel buttons.
     */
    static final class LogoutDialogConvertListener implements ConvertViewListener {
        /**
         * Carries the fragment (for strings and logout), the tips text and the dialog to dismiss;
         * both button listeners reach these through this object.
         */
        final FragmentPersonal fragment;
        final String tips;
        final CommonDialog dialog;

        LogoutDialogConvertListener(FragmentPersonal fragment, String tips, CommonDialog dialog) {
            this.fragment = fragment;
            this.tips = tips;
            this.dialog = dialog;
        }

        @Override
        public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
            ((TextView) holder.getView(R.id.tv_title)).setText(fragment.getString(R.string.tiShi));
            ((TextView) holder.getView(R.id.tv_tips_content)).setText(tips);
            TextView sure = (TextView) holder.getView(R.id.tv_sure);
            TextView cancel = (TextView) holder.getView(R.id.tv_cancel);
            sure.setText(fragment.getString(R.string.commit));
            cancel.setText(fragment.getString(R.string.cancel));
            // Both buttons get listeners that go through the click aspect, like the fragment's own
            // onClick.
            sure.setOnClickListener(new LogoutConfirmClickListener(this));
            cancel.setOnClickListener(new LogoutCancelClickListener(this));
        }
    }

    /**
     * Confirm button of the logout dialog: closes the dialog and logs out.
     */
    static final class LogoutConfirmClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final LogoutDialogConvertListener listener;

        LogoutConfirmClickListener(LogoutDialogConvertListener listener) {
            this.listener = listener;
        }

        /**
         * Runs only when the aspect lets the click through. It closes the dialog first, then
         * starts logout on the fragment.
         */
        static final void onClickBody(LogoutConfirmClickListener instance) {
            instance.listener.dialog.dismissDialog();
            instance.listener.fragment.logout();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] args = {this, view, joinPoint};
                // Takes the same path as the fragment's onClick, with LogoutConfirmClosure in
                // place of the fragment's dispatcher.
                SingleClickAspect.aspectOf().aroundClick(new LogoutConfirmClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // Built once for this class; the signature names the nested class by its binary name
            // with a $.
            Factory factory = new Factory("FragmentPersonal.java", LogoutConfirmClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal$LogoutConfirmClickListener", "android.view.View", "view", "", "void"), 190);
        }
    }

    /**
     * Cancel button of the logout dialog: only closes the dialog.
     */
    static final class LogoutCancelClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final LogoutDialogConvertListener listener;

        LogoutCancelClickListener(LogoutDialogConvertListener listener) {
            this.listener = listener;
        }

        /**
         * The cancel button only closes the dialog and leaves the session as it was.
         */
        static final void onClickBody(LogoutCancelClickListener instance) {
            instance.listener.dialog.dismissDialog();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                Object[] args = {this, view, joinPoint};
                // Goes through the click aspect like the confirm button, with LogoutCancelClosure
                // as the closure.
                SingleClickAspect.aspectOf().aroundClick(new LogoutCancelClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            Factory factory = new Factory("FragmentPersonal.java", LogoutCancelClickListener.class);
            // Describes the cancel listener's onClick, with the signature of the nested class
            // under its binary name.
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal$LogoutCancelClickListener", "android.view.View", "view", "", "void"), 199);
        }
    }
}
