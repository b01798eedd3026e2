/*
 * Lets the user choose between the fixed default endpoint and a typed host or host:port, then
 * saves the choice to AppPreferences, clears the disk cache and leaves the screen. The two radio
 * buttons uncheck each other through their listeners, and these listeners also switch the text
 * field between editable and read-only. Clicks on the sure button and on the text field do not run
 * their bodies directly. They wrap them in closures and pass them to
 * SingleClickAspect.aroundClick, and the bodies run only when that advice proceeds.
 */
package com.garbezo.sixarmscloud_app.ui.common.serverset;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintRadioButton;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.IpPort;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/****************************************
 * 功能说明: 服务器设置界面
 ****************************************/

public class ServerSetActivity extends BaseActivity {

    @BindView(R.id.port_server)
    EditText mPort;
    @BindView(R.id.rb_default)
    TintRadioButton mDefault;

    @BindView(R.id.rb_noDefault)
    TintRadioButton mNoDefault;

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_set;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.setting_server),
                -1, 0, 0, 0);

        // The listeners are registered before the saved state is restored below, so restoring the
        // state fires them and sets the field's editability to match.
        mDefault.setOnCheckedChangeListener(this::onDefaultCheckedChanged);
        mPort.setOnClickListener(new PortFocusClickListener(this));
        mPort.setOnFocusChangeListener((v, hasFocus) -> {
        });
        mNoDefault.setOnCheckedChangeListener(this::onNoDefaultCheckedChanged);

        IpPort ipPort = AppPreferences.getIpPort();
        Boolean defaultEndpoint = AppPreferences.isDefaultEndpoint();
        // In the custom case the field shows the saved value joined as ip:port, so saving it again
        // splits it back into the same two parts.
        if (defaultEndpoint) {
            mDefault.setChecked(true);
        } else {
            mPort.setText(ipPort.mIp + ":" + ipPort.mPort);
            mNoDefault.setChecked(true);
        }
    }

    /**
     * Unchecking this button pops up the input method for the port field. This also happens when
     * checking mNoDefault calls setChecked(false) here.
     */
    private void onDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mNoDefault.setChecked(false);
        } else {
            popupInputMethodWindow(mPort);
        }
    }

    /**
     * Checking this button makes the field focusable and unchecks mDefault, which then opens the
     * keyboard. Unchecking it hides the cursor and blocks focus, so the text cannot be edited.
     */
    private void onNoDefaultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mPort.setFocusable(true);
            mPort.setCursorVisible(true);
            mPort.setFocusableInTouchMode(true);
            mDefault.setChecked(false);
        } else {
            mPort.setCursorVisible(false);
            mPort.setFocusable(false);
            mPort.setFocusableInTouchMode(false);
        }
    }

    /**
     * Describes onClick as a join point for the aspect. It is built once per class, and onClick
     * creates a new JoinPoint from it for each click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("ServerSetActivity.java", ServerSetActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity", "android.view.View", "v", "", "void"), 105);
    }

    @OnClick({R.id.sure_server})
    public void onClick(View v) {
        // 点击处理经由切面转发执行
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] state = {this, v, joinPoint};
            // The array order {activity, view, joinPoint} must match what ClickClosure.run reads.
            SingleClickAspect.aspectOf().aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the activity explicitly, because ClickClosure calls it with the instance
     * taken from its state array.
     */
    static final void handleSureClick(ServerSetActivity server, View v) {
        switch (v.getId()) {

            case R.id.sure_server:
                // The default choice ignores the text field and saves the fixed host with port
                // "89".
                if (server.mDefault.isChecked()) {
                    AppPreferences.setDefaultEndpoint(true);
                    AppPreferences.setIpPort("api.service.example", "89");
                    CacheDiskUtils.getInstance().clear();
                    server.onBackPressed();
                    return;
                }
                String ipPort = server.mPort.getText().toString().trim();
                if (TextUtils.isEmpty(ipPort)) {
                    server.showToast(server.getString(R.string.isNotBenull));
                    return;
                }
                String port;
                // Splits at the first colon, so "myhost:8080" saves host "myhost" and port "8080".
                // "a:b:c" gives port "b:c", which fails to parse and is rejected with the notLegal
                // toast.
                if (ipPort.contains(":")) {
                    port = ipPort.substring(ipPort.indexOf(":") + 1);
                    boolean validPort = server.isPortLegal(port);
                    if (validPort) {
                        server.saveServer(ipPort.substring(0, ipPort.indexOf(":")),
                                ipPort.substring(ipPort.indexOf(":") + 1));
                    } else {
                        server.showToast(server.getString(R.string.notLegal));
                    }
                } else {
                    // Input with no colon, such as "myhost", is saved with port "80".
                    port = "80";
                    server.saveServer(ipPort, port);
                }
                break;
            default:
                break;
        }
    }


    /**
     * @param port
     * @return 判断port是否合法
     */
    private boolean isPortLegal(String port) {
        // Accepts only whole numbers from 0 to 65535 inclusive. An empty port, as in "myhost:",
        // returns false.
        if (!TextUtils.isEmpty(port)) {
            try {
                int portTemp = Integer.parseInt(port);
                return portTemp >= 0 && portTemp <= 65535;
            } catch (NumberFormatException e) {
                showToast(getString(R.string.notLegal));
                return false;
            }
        }
        return false;
    }

    private void saveServer(String ip, String port) {
        AppPreferences.setDefaultEndpoint(false);
        AppPreferences.setIpPort(ip, port);
        // Clears the whole disk cache after the endpoint changes, then closes the screen through
        // the base back handling.
        CacheDiskUtils.getInstance().clear();
        super.onBackPressed();
    }

    // 不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so even a checked Throwable is
        // rethrown without being declared. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Click listener for the port field. It keeps the activity so that the static focusPort can
     * reach its views.
     */
    static class PortFocusClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;

        final ServerSetActivity activity;

        PortFocusClickListener(ServerSetActivity serverSetActivity) {
            this.activity = serverSetActivity;
        }

        static {
            Factory factory = new Factory("ServerSetActivity.java", PortFocusClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity$PortFocusClickListener", "android.view.View", "view", "", "void"), 68);
        }

        /**
         * Makes the field editable and focused, then checks mNoDefault, whose listener unchecks
         * mDefault.
         */
        static final void focusPort(PortFocusClickListener listener) {
            listener.activity.mPort.setFocusable(true);
            listener.activity.mPort.setCursorVisible(true);
            listener.activity.mPort.setFocusableInTouchMode(true);
            listener.activity.mPort.requestFocus();
            listener.activity.mNoDefault.setChecked(true);
        }

        @Override
        public void onClick(View view) {
            // 点击处理经由切面转发执行
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                // PortFocusClosure reads only slot 0, so this listener must come first.
                Object[] state = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new PortFocusClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // 不声明受检异常而重新抛出
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
