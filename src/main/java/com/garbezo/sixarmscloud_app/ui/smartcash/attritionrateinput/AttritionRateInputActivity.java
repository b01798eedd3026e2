/*
 * Screen for viewing and submitting a shop's monthly loss figures: loss money, sales and loss
 * rate. initView reads the shop from the launching intent, builds a list of the four previous
 * months and asks the presenter for the newest month's figures. Picking another month from the
 * popup, or another shop from ShopListActivity, triggers the same loadRate call with the shop's
 * shopUUid and the text in tv_time. The presenter answers through showRateResult, which fills the
 * three fields and records hasData. The submit button then sends the fields back with that flag.
 * Result code 1 means success and 1001 sends the user to log in again.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateCommond;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zyyoona7.popup.EasyPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 智能收银台-损失率录入
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/AttritionRateInputActivity")
public class AttritionRateInputActivity extends BaseActivity<AttritionRateInputPresenter, AttritionRateInputModel> implements IAttritionRateInputConstruct.IAttritionRateInputView {

    /**
     * Month strings in "yyyy-MM" form, newest first, filled once in initView and used by the month
     * popup.
     */
    List<String> months = new ArrayList<>();

    /**
     * Built on the first arrow click and reused afterwards, so the popup's list and layout are set
     * up only once.
     */
    EasyPopup popupWindow;
    @BindView(R.id.llRoot)
    LinearLayout mRoot;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_groupname)
    TextView tv_groupname;
    @BindView(R.id.iv_shop_pick)
    ImageView iv_shop_pick;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_arrow_below)
    ImageView iv_arrow_below;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_saleroom)
    EditText et_saleroom;
    @BindView(R.id.et_attrition_rate)
    EditText et_attrition_rate;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    /**
     * Shop whose figures are shown; its shopUUid keys every load and submit call.
     */
    ScShopListResult.DeviceGroupData shopData;
    /**
     * True only when the last load for this shop and month returned data; it is passed in the
     * LossRateCommond on submit.
     */
    boolean hasData = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attrition_rate_input;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.attritionRateInput), Color.WHITE, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.submit), Color.WHITE, 0, 0, 0);
        getTitleBarRightTextView().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // All three fields are parsed as doubles, so an empty or non-numeric entry stops the
                // submit before any request is made.
                try {
                    mPresenter.submitRate(new LossRateCommond(shopData.shopUUid, tv_time.getText().toString(), Double.parseDouble(et_money.getText().toString()), Double.parseDouble(et_saleroom.getText().toString()), Double.parseDouble(et_attrition_rate.getText().toString()), hasData));
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.requestFail));
                }
            }
        });
        //传入的门店信息
        tv_shopname.setText(getIntent().getStringExtra("storeName"));
        tv_groupname.setText(getIntent().getStringExtra("storeGroup"));
        // Later code reads shopData.shopUUid directly, so the launching intent is expected to
        // carry a "ShopData" extra.
        shopData = (ScShopListResult.DeviceGroupData) getIntent().getSerializableExtra("ShopData");
        //初始化月份
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");//设置日期格式  
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // The month is decremented before each format, so the current month is never offered and
        // the list runs from last month back four months; Calendar rolls the year over, so going
        // back from January gives December of the year before.
        for (int i = 0; i < 4; i++) {
            c.add(Calendar.MONTH, -1);
            months.add(dateFormat.format(c.getTime()));
        }
        // The newest previous month is selected by default and loaded immediately.
        tv_time.setText(months.get(0));
        dateFormat = new SimpleDateFormat("yyyy-MM");
        mPresenter.loadRate(shopData.shopUUid, tv_time.getText().toString());
    }


    @SingleClick
    @OnClick({R.id.iv_arrow_below, R.id.iv_shop_pick})
    public void onClick(View view) {
        // Both branches end up reloading figures: the month popup does it directly, and the shop
        // picker does it through onActivityResult.
        if (view.getId() == R.id.iv_arrow_below) {
            //月份列表
            List<String> months = this.months;
            TextView tv = tv_time;
            if (popupWindow == null) {
                popupWindow = EasyPopup.create()
                        .setWidth(ScreenUtils.getScreenWidth())
                        .setHeight(ScreenUtils.getScreenHeight())
                        .setContentView(this, R.layout.spinner)
                        .setAnimationStyle(R.style.PopAnimCenter)
                        .setOnViewListener(v -> showMonthPopup(months, tv, v))
                        .setFocusAndOutsideEnable(true)
                        .setDimView(mRoot)
                        .setBackgroundDimEnable(false)
                        .setDimValue(0.4f)
                        .apply();
            }
            int x = view.getTop();
            int y = view.getLeft();
            popupWindow.showAsDropDown(view, y, x);
        } else if (view.getId() == R.id.iv_shop_pick) {
            Intent intent = new Intent(this, ShopListActivity.class);
            intent.putExtra("searchType", "LOSS_RATE_INPUT");
            intent.putExtra("event", "EVENT");
            // The picker's answer is recognised by its resultCode being RESULT_LOSS_RATE, not by
            // the request code.
            startActivityForResult(intent, ShopListActivity.RESULT_LOSS_RATE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shop labels are replaced even when no ShopData came back, but a reload happens only
        // when there is a shop to key it on.
        if (resultCode == ShopListActivity.RESULT_LOSS_RATE) {
            shopData = (ScShopListResult.DeviceGroupData) data.getSerializableExtra("ShopData");
            tv_shopname.setText(data.getStringExtra("storeName"));
            tv_groupname.setText(data.getStringExtra("storeGroup"));
            if (shopData != null) {
                mPresenter.loadRate(shopData.shopUUid, tv_time.getText().toString());
            }
        }
    }

    /**
     * Fills the popup's content view: it sizes the list box to match ll1, places it under ll1, and
     * wires the list and the background tap.
     */
    private void showMonthPopup(List<String> months, TextView tv, View v) {
        ListView LV = (ListView) v.findViewById(R.id.lv);

        LinearLayout llWrap = (LinearLayout) v.findViewById(R.id.llwrap);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llWrap.getLayoutParams();
        // The list matches the width of ll1, so it lines up with the month row.
        layoutParams.width = ll1.getWidth();
        // dp2px turns the unit count into the pixel height, e.g. four months give dp2px(160).
        layoutParams.height = SizeUtils.dp2px(months.size() * 40);
        int[] location = new int[2];
        ll1.getLocationOnScreen(location);
        // Screen coordinates of ll1 become the box's margins, so the list opens at ll1's left
        // edge, 16dp below its top.
        layoutParams.setMargins(location[0], location[1] + SizeUtils.dp2px(16.0F), 0, 0);
        llWrap.setLayoutParams(layoutParams);
        LinearLayout flBox = (LinearLayout) v.findViewById(R.id.flBox);
        // flBox surrounds the list, so tapping outside the list closes the popup without changing
        // the month.
        flBox.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

        // Each row shows one month string from the same list that was passed in, so a row's
        // position indexes straight into months.
        LV.setAdapter(new CommonAdapter<String>(this, R.layout.item_pop_below2, months) {
            @Override
            protected final void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_, s);
            }
        });

        LV.setOnItemClickListener((parent, view1, position, id) -> {

            // tv is tv_time, so the text must be set before loadRate reads tv_time back; otherwise
            // the old month would be requested.
            tv.setText(months.get(position));
            mPresenter.loadRate(shopData.shopUUid, tv_time.getText().toString());


            popupWindow.dismiss();
        });


    }


    @Override
    public final void showRateResult(LossRateResult baseResult) {
        // Code 1 with null Data means there is no record for this shop and month, so the fields
        // are cleared. This keeps the previous shop's or month's numbers from being submitted
        // under the new key.
        if (baseResult.Code == 1) {
            if (baseResult.Data != null) {
                hasData = true;
                et_money.setText(String.valueOf(baseResult.Data.LsMoney));
                et_saleroom.setText(String.valueOf(baseResult.Data.Sales));
                et_attrition_rate.setText(String.valueOf(baseResult.Data.LsRate));
            } else {
                hasData = false;
                et_money.setText("");
                et_saleroom.setText("");
                et_attrition_rate.setText("");
                return;
            }
        } else if (baseResult.Code == 1001) {
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public final void showLoading() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showSubmitResult(BaseResult baseResult) {
        // The submit result is shown as a toast; the form is neither cleared nor reloaded after
        // success.
        if (baseResult.Code == 1) {
            showToast(getString(R.string.strSubmitSuccess));
        } else if (baseResult.Code == 1001) {
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public final void showError() {
        showToast(getString(R.string.requestFail));
    }


}
