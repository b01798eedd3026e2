/*
 * Shows an organization tree of shops from which the user picks several, then hands the picks back
 * to the caller as JSON. The tree comes from the "allStoreList" intent extra when that list is
 * non-empty; otherwise it comes from mPresenter.loadShops, whose result arrives in showShopList,
 * and keyboard searches reload it by name. The confirm button needs at least one selected entry
 * with a shop UUID, and the clear button resets the adapter's selection. Once anything was clicked
 * or cleared, a back press asks for confirmation through OrganizationActivityDialogCallback
 * instead of leaving at once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.SelectShopBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.EventRegionAnalysisActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("NonConstantResourceId")
public class OrganizationActivity extends BaseActivity<ShopListPresenter, ShopListModel> implements IShopListConstract.IShopListView {

    // static join point of onClick for the click aspect
    private static final org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Built once when the class loads, so each click only has to create the dynamic join point
        // from this static part in onClick.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OrganizationActivity.java", OrganizationActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivity", "android.view.View", "view", "", "void"), 198);
    }

    /**
     * Stays null until initShopTree succeeds; handleClick and onBackPressed both check for null
     * before using it.
     */
    private OrganizationAdapter shopTreeAdapter;
    @BindView(R.id.et_searchStore)
    EditTextWithDel mSearch;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @BindView(R.id.lv_shop_list)
    ListView mLvShopList;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    @BindView(R.id.btn_clear)
    Button mBtnClear;


    /**
     * Filled from the intent in initView, then replaced by any non-empty list that showShopList
     * receives.
     */
    List<ScShopListResult.DeviceGroupData> storeList = null;
    /**
     * getStringExtra returns null for a missing extra, so after initView searchType and event can
     * be null rather than "".
     */
    private String searchType, event = "", storeName = "", grpId = "", storeGroup = "",
            keyEventRegionShopUUID = "";
    /**
     * The code passed to setResult when a region-analysis selection is confirmed; it is public and
     * static, so any code can change it for every instance.
     */
    public static int resultCode = 101;

    @Override
    public int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.storeList), -1, 0, 0, 0);
        searchType = getIntent().getStringExtra("searchType");
        event = getIntent().getStringExtra("event");
        keyEventRegionShopUUID = getIntent().getStringExtra("keyEventRegionShopUUID");
        // The cast is unchecked; a list of another element type would only fail later, when the
        // adapter reads its items.
        storeList = (List<ScShopListResult.DeviceGroupData>) getIntent().getSerializableExtra("allStoreList");
        // A passed-in non-empty list is shown without any request; a null or empty list triggers
        // loadShops with an empty name, which asks for the unfiltered list.
        if (storeList != null && storeList.size() > 0) {
            initShopTree();
        } else {
            mPresenter.loadShops("");
        }

        // Caps the search text at 50 characters and also applies emojiFilter to it.
        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),
                emojiFilter});

        // Inside this lambda the name event refers to the KeyEvent parameter, not to the event
        // field.
        mSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.loadShops(v.getText().toString());
            }
            // Returns true for every editor action, so each one is consumed, even though only the
            // search action triggers a reload.
            return true;
        });
    }

    /**
     * Set only by the clear button and never reset here, so after one clear every back press shows
     * the confirmation dialog.
     */
    private boolean hasCleared = false;

    private void initShopTree() {
        try {
            // If the constructor throws, the exception is printed and shopTreeAdapter keeps its
            // previous value, which may still be null.
            shopTreeAdapter = new OrganizationAdapter(mLvShopList, this, storeList, keyEventRegionShopUUID);
            shopTreeAdapter.setMaxExpandLevel(7);
            mLvShopList.setAdapter(shopTreeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showShopList(ScShopListResult result) {
        // Code 1 means success and 1001 sends the user to log in again; any other code only shows
        // a toast.
        if (result.Code == 1) {
            // A non-empty list replaces storeList and builds a new adapter; an empty or null list
            // hides the tree and shows the empty view.
            if (result.mDeviceGroupData != null && result.mDeviceGroupData.size() > 0) {
                storeList = result.mDeviceGroupData;
                mLvShopList.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);
                initShopTree();
            } else {
                mLvShopList.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
                showToast(getString(R.string.noData));
            }
        } else if (result.Code == 1001) {
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public final void showRequestFailed() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving when a selection may be lost, meaning the user either cleared the
        // tree or the adapter reports a click.
        if (hasCleared || (shopTreeAdapter != null && shopTreeAdapter.isClicked())) {
            final CommonDialog dialog = CommonDialog.newInstance();
            dialog.setLayoutId(R.layout.dialog_tips)
                    .setSize(CommonDialog.dpToPx(this, 300.0F), CommonDialog.dpToPx(this, 180.0F));
            // The callback wires the dialog's confirm button to finish this activity and its
            // cancel button to only close the dialog.
            dialog.setConvertListener(new OrganizationActivityDialogCallback(this, dialog));
            dialog.showDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static and given the activity explicitly; both bound buttons arrive here and are told apart
     * by view id.
     */
    static final void handleClick(OrganizationActivity activity, View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_sure) {
            //确定
            List<SelectShopBean> strOrgList = activity.shopTreeAdapter != null ? activity.shopTreeAdapter.getSelectedShops() : null;
            if (strOrgList != null && strOrgList.size() > 0) {
                // At least one entry needs a non-empty shop UUID. For example, a group with UUID
                // "" plus a shop with UUID "u1" passes, while groups alone get the toast; entries
                // with empty UUIDs are still sent along.
                boolean isPrepare = false;
                for (int i = 0; i < strOrgList.size(); i++) {
                    if (!TextUtils.isEmpty(strOrgList.get(i).getShopUUID())) {
                        isPrepare = true;
                    }
                }
                if (!isPrepare) {
                    activity.showToast(activity.getString(R.string.scPleaseChooseStore));
                    return;
                }
                Intent intent = new Intent();
                // Only this search type gives the intent a target class; for the others the intent
                // carries data only.
                if (activity.searchType.equals("EVENT_REGIONANALYSIS")) {
                    intent.setClass(activity, EventRegionAnalysisActivity.class);
                }

                // When event is not "EVENT", no result is set and the activity stays open after a
                // valid confirm.
                if (!TextUtils.isEmpty(activity.event) && activity.event.equals("EVENT")) {
                    // All selected entries, including those without a UUID, are serialized with
                    // the app's shared Gson instance.
                    intent.putExtra("ShopData", App.getGson().toJson(strOrgList));
                    if (activity.searchType.equals("EVENT_REGIONANALYSIS")) {
                        // For other search types the activity finishes without calling setResult,
                        // so the caller gets the platform default, RESULT_CANCELED.
                        activity.setResult(resultCode, intent);
                    }

                    activity.finish();
                }
            } else {
                activity.showToast(activity.getString(R.string.scPleaseChooseStore));
            }
        } else if (viewId == R.id.btn_clear) {
            // Marks the clear, so a later back press still asks for confirmation even though the
            // adapter no longer holds a selection.
            activity.hasCleared = true;
            if (activity.shopTreeAdapter != null) {
                activity.shopTreeAdapter.clearSelection();
            }
        }
    }

    @OnClick({R.id.btn_sure, R.id.btn_clear})
    public void onClick(View view) {
        try {
            // Passes this as both the current object and the target, with the clicked view as the
            // only argument.
            org.aspectj.lang.JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, view);
            // SingleClickAspect's around advice receives a closure that carries this activity, the
            // view and the join point, in that order.
            SingleClickAspect.aspectOf().aroundClick(new OrganizationActivityViewClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect, checked ones included, leave onClick without
            // being declared or wrapped.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }
}
