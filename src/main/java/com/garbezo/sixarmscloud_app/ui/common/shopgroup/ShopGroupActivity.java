/*
 * Shows the user's shop groups as a searchable tree and, when a shop leaf is tapped, sends the
 * user onward according to the intent's searchType and AlbumType. The onward paths are creating a
 * work circle event, watching live video, opening the custom album, or loading the shop's check
 * lists and choosing one in a dialog before inspecting. initView chooses between the presenter's
 * two queries. The presenter calls back showGroups or appendGroups, which store dataList and
 * rebuild the tree adapter. onNodeClick finds the tapped node in dataList. selectedPosition and
 * searchType are shared with InspectClickListener, which reads them when the dialog button is
 * clicked.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.Node2;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.pickstore.QuestionnaireAdapter;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.ShadowRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/******************************************************************************************
 * 备注：店铺组选择界面
 */

@SuppressLint("NonConstantResourceId")
public class ShopGroupActivity extends BaseActivity<ShopGroupPresenter, ShopGroupModel> implements IShopGroupConstract.IShopListView {

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.et_searchStore)
    EditTextWithDel mSearch;

    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    
    /**
     * Text of the last submitted search; it is empty on the first load and is also handed to the
     * tree adapter.
     */
    private String searchKeyword;
    /**
     * Read from the intent and used as the receiver of equals in initView and onNodeClick, so the
     * intent is expected to carry it.
     */
    String searchType;
    String albumType;
    /**
     * Replaced as a whole on each successful load with data, and null until then, which
     * onNodeClick checks for.
     */
    List<UserGroupListResult.DataEntity> dataList = null;
    String event = "";
    /**
     * Type sent with every shop list query, both on the first load and on each search.
     */
    private String defaultType = "Patrol";
    private String selectedShopName = "";
    private String selectedShopNo = "";
    private String selectedShopUuid = "";
    /**
     * Index into the check list dialog's data; reset to -1 whenever the dialog view is built and
     * set by the adapter's position callback.
     */
    int selectedPosition;
    public static int requestCodeOne = 101;
    public static int requestCodeTwo = 102;
    public static int requestCodeThree = 103;
    public static int requestCodeFour = 104;
    public static int requestCodeFive = 105;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_group;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.storeList), -1, 0, 0, 0);
        searchType = getIntent().getStringExtra("searchType");
        albumType = getIntent().getStringExtra("AlbumType");
        event = getIntent().getStringExtra("event");
        searchKeyword = "";
        // Caps the search text at 50 characters and applies emojiFilter as a second filter.
        mSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
        // Only the IME search action starts a query, but returning true consumes every editor
        // action, including other kinds.
        mSearch.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = v.getText().toString();
                // ADD_EVENT and openAlbum use the org info query and every other type uses the
                // shop list query, the same split as the first load below.
                if (searchType.equals("ADD_EVENT") || searchType.equals("openAlbum")) {
                    mPresenter.requestOrgInfo(searchKeyword);
                } else {
                    mPresenter.requestShopList(searchKeyword, defaultType);
                }
            }
            return true;
        });

        // First load runs with an empty keyword, so it asks for all groups of the chosen kind.
        if (searchType.equals("ADD_EVENT") || searchType.equals("openAlbum")) {
            mPresenter.requestOrgInfo(searchKeyword);
        } else {
            mPresenter.requestShopList(searchKeyword, defaultType);
        }

    }

    private void setupTree() {
        try {
            // A new adapter is built on every load; if construction throws, the error is only
            // printed and the list keeps its previous adapter.
            ShopGroupAdapter mAdapter = new ShopGroupAdapter(mListView, this, dataList, searchKeyword);
            mAdapter.setOnTreeNodeClickListener((node, position) -> onNodeClick(node, position));
            mListView.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onNodeClick(Node2 node, int position) {
        // Taps on non-leaf nodes, or taps before any data has loaded, do nothing here.
        if (node.isLeaf() && dataList != null && dataList.size() > 0) {
            selectedShopNo = "";
            selectedShopName = "";
            selectedShopUuid = "";
            // Scans the whole list, and every entry whose GrpID equals the node id and whose
            // IsShop is 1 is acted on, so duplicate ids would start the action more than once.
            for (int i = 0; i < dataList.size(); i++) {
                if (node.getId().equals(dataList.get(i).GrpID) && dataList.get(i).IsShop == 1) {
                    String number;
                    // The shop number falls back to the group name when ShopNo is empty, e.g.
                    // ShopNo "" and GrpName "A" gives "A".
                    if (TextUtils.isEmpty(dataList.get(i).ShopNo)) {
                        number = dataList.get(i).GrpName;
                    } else {
                        number = dataList.get(i).ShopNo;
                    }

                    // Built for every matching entry but used only by the album branches below.
                    StartAlbumBean startAlbumBean = new StartAlbumBean(-1, number, "全部", 6, true, 0, false, true);
                    // searchType is checked first: ADD_EVENT and WATCH_LIVE take priority, and
                    // only other types look at AlbumType.
                    if (searchType.equals("ADD_EVENT")) {
                        Intent intent1 = new Intent();
                        intent1.setClass(ShopGroupActivity.this, BuildWorkQuanActivity.class);
                        intent1.putExtra("shopName", dataList.get(i).GrpName);
                        intent1.putExtra("shopUUID", dataList.get(i).ShopUUID);//shopUUID
                        intent1.putExtra("shopNo", number);//shopNo
                        startActivity(intent1);
                    }
                    else if ("WATCH_LIVE".equals(searchType)){
                        ARouter.getInstance().build("/wr/WatchLiveActivity")
                                .withParcelable("ShopData", new StoreResult.DataBean.ListBean(dataList.get(i).ShopUUID, number, dataList.get(i).GrpName))
                                .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                                .navigation();
                    }
                    else {
                        // All four album types behave the same way: they clear the stored photo
                        // data and open the custom album.
                        if ("openAlbumWorkCircle".equals(albumType)) {
                            SpUtils.putSpValue(this, "spKeyApplyPhotoData", "");
                            AlbumHelper.startCustomAlbum(this, startAlbumBean);
                        } else if ("openAlbumInspect".equals(albumType)) {
                            SpUtils.putSpValue(this, "spKeyApplyPhotoData", "");
                            AlbumHelper.startCustomAlbum(this, startAlbumBean);
                        } else if ("openAlbumVideo".equals(albumType)) {
                            SpUtils.putSpValue(this, "spKeyApplyPhotoData", "");
                            AlbumHelper.startCustomAlbum(this, startAlbumBean);
                        } else if ("openAlbumFunction".equals(albumType)) {
                            SpUtils.putSpValue(this, "spKeyApplyPhotoData", "");
                            AlbumHelper.startCustomAlbum(this, startAlbumBean);
                        } else {
                            // Any other AlbumType, null included, fetches this shop's check lists
                            // with the login tokens. The loading dialog shows on subscribe, and
                            // showInspectionDialog or showError handles the result on the main
                            // thread. mEntity is captured so the callback uses the entry that was
                            // tapped.
                            UserGroupListResult.DataEntity mEntity = dataList.get(i);
                            Api.getInstance().mService.getCheckList(AppPreferences.getLoginResult().mLoginResultData.mVToken, mEntity.ShopUUID
                                    , AppPreferences.getLoginResult().mLoginResultData.mUserID, AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                                    .compose(RxSchedulers.ioToMain())
                                    .doOnSubscribe(()->showLoading2())
                                    .subscribe(mCheckListResult -> showInspectionDialog(mEntity, mCheckListResult), e -> showError(e));
                        }
                    } // end else
                }
            }

        }
    }


    /**
     * Closes this screen when the work circle refresh string arrives; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String refresh) {
        if ("workCircleRefresh".equals(refresh)) {
            finish();
        }
    }

    /**
     * The loading dialog is hidden first on both paths; an empty or null check list shows a hint
     * toast instead of the dialog.
     */
    private void showInspectionDialog(UserGroupListResult.DataEntity entity, CheckListResult mCheckListResult){
        dismissPD();
        final List<CheckListResult.DataBean> mData = mCheckListResult.mData;
        if (mData != null && mData.size() > 0) {
            Log.e("ShopGroupActivity", "showAppraise: ");
            CommonDialog mConvertListener = CommonDialog.newInstance();
            mConvertListener.setLayoutId(R.layout.pop_naire);
            mConvertListener.setConvertListener(new ConvertViewListener() {
                @Override
                public void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
                    final TextView mTvStartEvaluation = (TextView) holder.getView(R.id.tv_start_evaluation);
                    ShadowRecyclerView mShadowRecyclerView = (ShadowRecyclerView) holder.getView(R.id.questionnaire_recycler_view);
                    mShadowRecyclerView.setLayoutManager(new LinearLayoutManager(ShopGroupActivity.this));
                    mShadowRecyclerView.setShadowPosition(2);
                    mShadowRecyclerView.addItemDecoration(new DividerItemDecoration(ShopGroupActivity.this, 0));
                    QuestionnaireAdapter mQuestionnaireAdapter = new QuestionnaireAdapter(R.layout.pop_naire_item, mData);
                    mShadowRecyclerView.setAdapter(mQuestionnaireAdapter);
                    // Reset each time the dialog view is built, so a choice made in an earlier
                    // dialog does not carry over.
                    selectedPosition = -1;
                    mQuestionnaireAdapter.setListener(new QuestionnaireAdapter.PositionListener() {
                        @Override
                        public void onPositionSelected(int position) {
                            selectedPosition = position;
                            // The button switches to its pressed image once a row has been chosen.
                            mTvStartEvaluation.setBackground(getResources().getDrawable(R.mipmap.ic_start_evaluation_press));
                        }
                    });
                    // Shows the default button image while nothing is selected.
                    if (selectedPosition < 0) {
                        mTvStartEvaluation.setBackground(getResources().getDrawable(R.mipmap.ic_start_evaluation_def));
                    }
                    // The listener gets the activity rather than a copied index, so it reads
                    // selectedPosition at click time.
                    mTvStartEvaluation.setOnClickListener(new InspectClickListener(ShopGroupActivity.this, mData, entity, mConvertListener));
                }
            });
            mConvertListener.show(getSupportFragmentManager());
        } else {
            ToastUtil.showToast(this, getString(R.string.inspectionQuestionHint));
        }
    }

    private void showError(Throwable e) {
        dismissPD();
        showToast(getString(R.string.requestFail));
    }

    private void showLoading2(){
        showPD(getString(R.string.questionnaireLoading));
    }

    @Override
    public final void showGroups(UserGroupListResult result) {
        // Interface status 1000 is handled as success, 1001 triggers a re-login, and any other
        // status shows the server's message.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            // A successful reply with no groups hides the list and shows the empty view.
            if (result.Data != null && result.Data.size() > 0) {
                dataList = result.Data;
                mListView.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);
                setupTree();
            } else {
                mListView.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
                reLogin();
            } else {
                showToast(AppPreferences.getInterfaceMessage(result.Message));
            }
        }
    }

    /**
     * Called by the presenter when the shop list request fails; it shows the request-failed toast.
     */
    @Override
    public final void showLoading() {
        showToast(getString(R.string.requestFail));
    }


    /**
     * Used by the org info query; unlike showGroups, it does no interface status check before
     * showing the data.
     */
    @Override
    public final void appendGroups(UserGroupListResult result) {
        if (result.Data != null && result.Data.size() > 0) {
            dataList = result.Data;
            mListView.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            setupTree();
        } else {
            mListView.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void showError(String message) {
        showToast(message);
    }

    /**
     * The presenter uses this to show its loading text in the progress dialog.
     */
    @Override
    public final void showLoadMoreError(String message) {
        showPD(message);
    }
    
    @Override
    public final void hideLoading() {
        dismissPD();
    }
}
