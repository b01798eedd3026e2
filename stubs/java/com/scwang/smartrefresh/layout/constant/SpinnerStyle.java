// Stand-in for SmartRefreshLayout's SpinnerStyle: how a header/footer moves while pulled.
// The order matches the srlClassicsSpinnerStyle attribute values (0, 1, 2).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind
}
