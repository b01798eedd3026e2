/*
 * Builds and installs the login presenter. Builder takes a LoginModel through loginModule(), which
 * must be set before build(). The resulting injector creates a LoginPresenter for the activity the
 * model provides and assigns it to the passed activity's presenter field.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

// 依赖注入
public final class PresenterInjectorImpl implements PresenterInjector {
    private LoginModel menuModel;

    PresenterInjectorImpl(Builder builder, byte b) {
        this(builder);
    }

    private PresenterInjectorImpl(Builder builder) {
        this.menuModel = builder.menuModel;
    }

    @Override
    public final void injectPresenter(LoginActivity activity) {
        // The presenter is bound to the model's activity, not the argument; a null from the model
        // stops injection with NullPointerException.
        LoginActivity getActivity = menuModel.getActivity();
        if (getActivity == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        activity.presenter = new LoginPresenter(getActivity);
    }

    public static final class Builder {
        private LoginModel menuModel;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public final PresenterInjector build() {
            if (menuModel == null) {
                throw new IllegalStateException(LoginModel.class.getCanonicalName()
                        + " must be set");
            }
            return new PresenterInjectorImpl(this, (byte) 0);
        }

        public final Builder loginModule(LoginModel model) {
            this.menuModel = model;
            return this;
        }
    }
}
