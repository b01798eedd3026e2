/*
 * Shows a searchable store list with a letter index, and sends the chosen store to a follow-up
 * screen picked by appraiseType and albumType. onResume and the search key fetch stores through
 * one of two endpoints, chosen by appraiseType. Each success handler clears and refills storeList,
 * sorts it, rebuilds the index letters and sets a fresh StoreListAdapter on the ListView. The
 * index bar, the section headers drawn in getView and the jump on a letter touch all take an
 * item's letter from the first character of its pinyin, or of its alias when the pinyin is empty.
 * A row tap either opens another screen directly or loads checklists and shows a dialog whose
 * selection leads to an inspection route.
 */
package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.shopgroup.ShopGroupActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.IndexBar;
import com.garbezo.sixarmscloud_app.view.ShadowRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@SuppressLint("NonConstantResourceId")
@Route(path = "/main/PickStoreActivity")
public class PickStoreActivity extends BaseActivity {

    /**
     * Filled from the "AppraiseType" extra. It chooses the fetch endpoint in onResume and search,
     * the action on a row tap, and the inspection route after a checklist is picked.
     */
    @Autowired(name = "AppraiseType")
    String appraiseType;

    /**
     * Filled from the "AlbumType" extra. A row tap checks it only when appraiseType is neither
     * ADD_EVENT nor WATCH_LIVE, and it is forwarded unchanged to the group screen.
     */
    @Autowired(name = "AlbumType")
    String albumType;

    /**
     * The ListView shows this in place of rows when it has no adapter or the adapter is empty.
     * Tapping it reloads stores with an empty keyword.
     */
    private TextView emptyView;

    // Index of the questionnaire selected in the dialog, -1 when none
    int selectedIndex;

    @BindView(R.id.index_bar_pick_store)
    IndexBar mIndex_bar_pick_store;
    @BindView(R.id.lv_shopName_index)
    ListView mListView;
    @BindView(R.id.et_pickShop_search) EditTextWithDel mSearchEdit;

    @BindView(R.id.tv_letter_pick_store)
    TextView mTvLetterPickStore;

    /**
     * Shared by the adapter, the letter listener and both load paths. Each successful load clears
     * and refills it in sorted order, so a ListView position is also the index of the store here.
     */
    List<StoreResult.DataBean.ListBean> storeList = new ArrayList<>();

    //字母表
    private ArrayList<String> letters = new ArrayList<>();
    /**
     * Main-thread handler used only to hide the floating letter. Pending hides are removed on each
     * touch, so the letter stays visible until 600 ms after the last change.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_store;
    }

    @Override
    public void initView() {
        //绑定底部空的提示控件
        emptyView = findViewById(R.id.empty_image);
        // setCompoundDrawables draws a drawable only within its bounds, so a 35 dp square is set
        // first.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_empty);
        drawable.setBounds(0, 0, SizeUtils.dp2px(35.0F), SizeUtils.dp2px(35.0F));
        emptyView.setCompoundDrawables(null, drawable, null, null);

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.pickShop), -1, 0, 0, 0);

        setTitleBarRightImg(true, R.mipmap.list_icon);
        // Reads both fields when clicked and passes appraiseType under the key "searchType" and
        // albumType under its own key.
        getTitleBarRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickStoreActivity.this, ShopGroupActivity.class);
                intent.putExtra("searchType", appraiseType);
                intent.putExtra("AlbumType", albumType);
                startActivity(intent);
            }
        });

        // Reads the same two extras as the injector, so both fields come from the Intent once
        // initView has run.
        appraiseType = getIntent().getStringExtra("AppraiseType");
        albumType = getIntent().getStringExtra("AlbumType");
        // The retry always goes through loadStores with an empty keyword, whatever appraiseType
        // holds.
        emptyView.setOnClickListener(v -> loadStores(""));


        // Runs as the user touches the index bar. It shows the touched letter in an overlay, then
        // scrolls to the first store whose letter matches, ignoring case. If none matches, the
        // list does not move.
        mIndex_bar_pick_store.setOnLetterChangeListener((position, str) -> {
            if (mTvLetterPickStore != null) {
                mTvLetterPickStore.setVisibility(View.VISIBLE);
                mTvLetterPickStore.setText(str);
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(this::hideLetter, 600);
            }
            // "#" is treated as a jump to the top rather than a letter to search for.
            if ("#".equals(str)) {
                mListView.setSelection(0);//滚动到第一行
                return;
            }
            // A linear scan in storeList order. For example, with item letters a, b, b, touching
            // "B" fails against "a" and matches at index 1, so row 1 is selected.
            for (int i = 0; i < storeList.size(); i++) {
                StoreResult.DataBean.ListBean contactBean = storeList.get(i);
                String pinyin = contactBean.getPinyin();
                String shopAlias = contactBean.mShopAlias;
                // Same letter rule as updateLetters and getView: the first character of the
                // pinyin, or of shopAlias when the pinyin is null or empty.
                String letter = TextUtils.isEmpty(pinyin) ? String.valueOf(shopAlias.charAt(0)) : String.valueOf(pinyin.charAt(0));
                if (str.compareToIgnoreCase(letter) == 0) {//找到拼音拼音的首字母
                    mListView.setSelection(i);
                    break;//不在往下找了
                }
            }
        });
        // Starts the bar with the current letter list, which is empty on first use; updateLetters
        // replaces it after each load.
        mIndex_bar_pick_store.setLetters(letters);

        // Caps the search text at 50 characters and also applies the inherited emojiFilter to
        // every edit.
        mSearchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});

        // Only the keyboard search action triggers a fetch. Returning true consumes every editor
        // action, so other actions do nothing here.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = v.getText().toString();
                // Same endpoint choice as onResume: ADD_EVENT and openAlbum use the work-circle
                // shop endpoint, and any other value uses the store command endpoint. Unlike
                // onResume, the keyword is passed untrimmed.
                if (appraiseType.equals("ADD_EVENT") || appraiseType.equals("openAlbum"))
                    loadShopInfo(keyWord);
                else
                    loadStores(keyWord);
            }
            return true;
        });
    }

    private void hideLetter() {
        mTvLetterPickStore.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String keyWord = "";
        // Falls back to an empty keyword when the search field is not bound.
        if (mSearchEdit != null) keyWord = Objects.requireNonNull(mSearchEdit.getText()).toString().trim();
        if (appraiseType.equals("ADD_EVENT") || appraiseType.equals("openAlbum"))
            loadShopInfo(keyWord);
        else
            loadStores(keyWord);
    }

    /**
     * Requests the logged-in user's stores matching text and shows the loading dialog on
     * subscribe. The raw response is written to the disk cache on an io thread. The second
     * observeOn moves delivery back to the main thread because onStoreLoaded touches views.
     */
    private void loadStores(String text) {
        Api.getInstance().mService.getStore(AppPreferences.getLoginResult().mLoginResultData.mVToken, new StoreCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID, "", text))
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoading)
                .observeOn(Schedulers.io())
                .doOnNext((Action1<StoreResult>) PickStoreActivity::cacheStores)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoreLoaded,
                        this::onLoadFailed);

    }

    private void showLoading() {
        showPD(getString(R.string.loading));
    }

    /**
     * Serializes the whole response with Gson and puts it in the disk cache under the key
     * "shopAll". loadStores calls it on an io thread.
     */
    private static void cacheStores(StoreResult storeResult) {
        CacheDiskUtils.getInstance().put("shopAll", new Gson().toJson(storeResult));
    }

    /**
     * Dismisses the loading dialog first in every case. Status 1000 from the message takes the
     * success path, 1001 calls reLogin, and any other status shows the server message.
     */
    private void onStoreLoaded(StoreResult storeResult) {
        dismissPD();
        if (AppPreferences.getInterfaceStatus(storeResult.getMessage()) == 1000) {
            storeList.clear();
            // A null list leaves storeList empty, so the new adapter has no rows and the ListView
            // shows emptyView.
            if (storeResult.mShopList.mList != null) storeList.addAll(storeResult.mShopList.mList);
            Collections.sort(storeList);
            updateLetters(storeResult);
            // A new adapter is created and set on each load rather than notifying the previous
            // one.
            StoreListAdapter storeListAdapter = new StoreListAdapter();
            if (mListView != null && emptyView != null) {
                mListView.setEmptyView(emptyView);
                mListView.setAdapter(storeListAdapter);
            }

        } else if (AppPreferences.getInterfaceStatus(storeResult.getMessage()) == 1001) {
            reLogin();
        } else
            showToast(AppPreferences.getInterfaceMessage(storeResult.getMessage()));
    }


    /**
     * Leaves any previous adapter in place. Setting emptyView means the tap-to-reload placeholder
     * appears when there are no rows.
     */
    private void onLoadFailed(Throwable e) {
        dismissPD();
        if (mListView != null && emptyView != null) mListView.setEmptyView(emptyView);
        showToast(getString(R.string.requestFail));
    }

    /**
     * Adds each store's upper-cased first letter to letters once, sorts the letters and gives them
     * to the index bar; a null or empty list clears the bar instead. For example, pinyins "bei",
     * "an" and "Bo" give "B" and "A", which sort to [A, B].
     */
    private void updateLetters(StoreResult storeResult) {
        List<StoreResult.DataBean.ListBean> list = storeResult.mShopList.mList;
        if (ObjectUtils.isEmpty(list)) {
            letters.clear();
            mIndex_bar_pick_store.setLetters(letters);
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            StoreResult.DataBean.ListBean listBean = list.get(i);
            String pinyin = listBean.getPinyin();
            String shopAlias = listBean.mShopAlias;
            String l = !TextUtils.isEmpty(pinyin) ? pinyin.substring(0, 1) : shopAlias.substring(0, 1);
            l = l.toUpperCase();
            if (!letters.contains(l)) letters.add(l);
        }
        if (letters != null) Collections.sort(letters);
        mIndex_bar_pick_store.setLetters(letters);
    }

    /**
     * Store fetch for the ADD_EVENT and openAlbum paths. It sends only the token and keyword, and
     * RxSubscriber splits the outcome into onSuccess and onFailure.
     */
    private void loadShopInfo(String text) {
        Api.getInstance().mService.getWorkCircleShopInfo(AppPreferences.getLoginResult().mLoginResultData.mVToken, text)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResult>() {
                    @Override
                    public final void onSuccess(BaseResult result) {
                        // The subscriber is declared over BaseResult, so the cast is needed to
                        // reach the shop list in the response.
                        StoreResult storeResult = (StoreResult) result;
                        dismissPD();
                        storeList.clear();
                        storeList.addAll(storeResult.mShopList.mList);
                        Collections.sort(storeList);
                        updateLetters(storeResult);
                        StoreListAdapter storeListAdapter = new StoreListAdapter();
                        if (mListView != null && emptyView != null) {
                            mListView.setEmptyView(emptyView);
                            mListView.setAdapter(storeListAdapter);
                        }
                    }

                    @Override
                    public final void onFailure(String message) {
                        dismissPD();
                        showToast(message);
                    }
                });
    }

    private void showLoadingDialog() {
        showPD(getString(R.string.loading));
    }

    /**
     * Turns storeList into rows that have a letter header and a clickable store name. It also owns
     * the checklist request and the questionnaire dialog that a row tap can start.
     */
    final class StoreListAdapter extends BaseAdapter {

        private StoreListAdapter() {
        }

        @Override
        public final int getCount() {
            return storeList == null ? 0 : storeList.size();
        }

        @Override
        public final Object getItem(int position) {
            return storeList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            if (convertView == null) {
                itemHolder = new ItemHolder();
                // Inflated without a parent, so the layout params of the item root are not
                // applied.
                convertView = LayoutInflater.from(PickStoreActivity.this).inflate(R.layout.item_pick_store, null);
                itemHolder.pinyinView = convertView.findViewById(R.id.tv_pinyin_pickshop);
                itemHolder.shopNameView = convertView.findViewById(R.id.tv_shopName);
                itemHolder.badgeView = new QBadgeView(PickStoreActivity.this).bindTarget(itemHolder.shopNameView);
                convertView.setTag(itemHolder);
            } else
                itemHolder = (ItemHolder) convertView.getTag();

            StoreResult.DataBean.ListBean listBean = storeList.get(position);
            String pinyin = listBean.getPinyin();
            String shopAlias = listBean.mShopAlias;
            // A header shows only on the first row of each letter group, compared ignoring case.
            // Row 0 is compared with "-", so its header shows unless its letter is "-". With
            // letters a, A, b, rows 0 and 2 show "A" and "B", and row 1 is hidden.
            String curLetter = TextUtils.isEmpty(pinyin) ? String.valueOf(shopAlias.charAt(0)) : String.valueOf(pinyin.charAt(0));
            String preLetter;
            //上一个ContactBean
            if (position == 0) {
                preLetter = "-";
            } else {
                StoreResult.DataBean.ListBean preContactBean = storeList.get(position - 1);
                String prePinyin = preContactBean.getPinyin();
                String preShopAlias = preContactBean.mShopAlias;
                preLetter = String.valueOf(TextUtils.isEmpty(prePinyin) ? preShopAlias.charAt(0) : prePinyin.charAt(0));
            }
            if (itemHolder.pinyinView != null) {
                //将两个字母比较  如果一样  就隐藏掉
                itemHolder.pinyinView.setVisibility(curLetter.compareToIgnoreCase(preLetter) == 0 ? View.GONE : View.VISIBLE);
                itemHolder.pinyinView.setText(String.valueOf(curLetter.toUpperCase()));
            }

            // The label is the alias followed by the shop id in parentheses; alias Foo and id 12
            // give "Foo(12)".
            itemHolder.shopNameView.setText(listBean.mShopAlias + "(" + listBean.mShopID + ")");

            // Album start parameters are rebuilt on each bind. The second argument falls back to
            // the alias when the shop id is empty.
            StartAlbumBean startAlbumBean = new StartAlbumBean(
                    -1,
                    TextUtils.isEmpty(listBean.mShopID) ? listBean.mShopAlias : listBean.mShopID,
                    "全部",
                    6,
                    true,
                    0,
                    false, true);
            // appraiseType is tested before albumType. ADD_EVENT opens the work-circle composer
            // with the shop name, uuid and number. WATCH_LIVE routes with the store as a
            // Parcelable. Otherwise the four album types open the custom album, and anything else
            // fetches the store's checklists.
            itemHolder.shopNameView.setOnClickListener(v -> {
                if ("ADD_EVENT".equals(appraiseType)) {
                    Intent intent = new Intent();
                    intent.setClass(PickStoreActivity.this, BuildWorkQuanActivity.class);
                    intent.putExtra("shopName", listBean.mShopAlias);
                    intent.putExtra("shopUUID", listBean.mShopUUID);
                    intent.putExtra("shopNo", listBean.mShopID);
                    startActivity(intent);
                } else if ("WATCH_LIVE".equals(appraiseType))
                    ARouter.getInstance().build("/wr/WatchLiveActivity")
                            .withParcelable("ShopData", (Parcelable) storeList.get(position))
                            .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                            .navigation();
                else if ("openAlbumWorkCircle".equals(albumType)) {
                    // Each of the four album branches writes an empty string under
                    // "spKeyApplyPhotoData" before opening the album.
                    SpUtils.putSpValue(PickStoreActivity.this, "spKeyApplyPhotoData", "");
                    AlbumHelper.startCustomAlbum(PickStoreActivity.this, startAlbumBean);
                } else if ("openAlbumInspect".equals(albumType)) {
                    SpUtils.putSpValue(PickStoreActivity.this, "spKeyApplyPhotoData", "");
                    AlbumHelper.startCustomAlbum(PickStoreActivity.this, startAlbumBean);

                } else if ("openAlbumVideo".equals(albumType)) {
                    SpUtils.putSpValue(PickStoreActivity.this, "spKeyApplyPhotoData", "");
                    AlbumHelper.startCustomAlbum(PickStoreActivity.this, startAlbumBean);

                } else if ("openAlbumFunction".equals(albumType)) {
                    SpUtils.putSpValue(PickStoreActivity.this, "spKeyApplyPhotoData", "");
                    AlbumHelper.startCustomAlbum(PickStoreActivity.this, startAlbumBean);
                } else {
                    // Checklist request for the tapped store. The row position is captured so that
                    // the dialog can later pass on the storeList entry at that index.
                    Api.getInstance().mService.getCheckList(
                            AppPreferences.getLoginResult().mLoginResultData.mVToken,
                            listBean.mShopUUID,
                            AppPreferences.getLoginResult().mLoginResultData.mUserID,
                            AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                            .compose(RxSchedulers.ioToMain())
                            .doOnSubscribe(this::showQuestionnaireLoading)
                            .subscribe(checkListResult -> onCheckListLoaded(position, checkListResult),
                                    this::onCheckListFailed);
                }
            });

            return convertView;
        }

        private void showQuestionnaireLoading() {
            showPD(getString(R.string.questionnaireLoading));
        }

        /**
         * Uses the same status handling as onStoreLoaded. On success with at least one checklist
         * it shows a dialog to pick one; with none, it shows a hint toast.
         */
        private void onCheckListLoaded(int position, CheckListResult checkListResult) {
            dismissPD();
            if (AppPreferences.getInterfaceStatus(checkListResult.mMessage) == 1000) {
                final List<CheckListResult.DataBean> questionnaireItems = checkListResult.mData;
                if (questionnaireItems != null && questionnaireItems.size() > 0) {
                    Log.e("PickStoreActivity", "showAppraiseDialog: ");
                    //显示问卷列表
                    CommonDialog dialog = CommonDialog.newInstance();
                    dialog.setLayoutId(R.layout.pop_naire);
                    // Builds the dialog content: a list of checklists and a start button. The
                    // button's background switches to the pressed image once an item is picked.
                    dialog.setConvertListener((holder, baseDialog) -> {
                        TextView tv_start_evaluation = (TextView) holder.getView(R.id.tv_start_evaluation);

                        ShadowRecyclerView questionnaire_recycler_view = (ShadowRecyclerView) holder.getView(R.id.questionnaire_recycler_view);
                        questionnaire_recycler_view.setLayoutManager(new LinearLayoutManager(PickStoreActivity.this));
                        questionnaire_recycler_view.setShadowPosition(2);
                        questionnaire_recycler_view.addItemDecoration(new DividerItemDecoration(PickStoreActivity.this, 0));
                        QuestionnaireAdapter questionnaireAdapter = new QuestionnaireAdapter(R.layout.pop_naire_item, questionnaireItems);
                        questionnaire_recycler_view.setAdapter(questionnaireAdapter);
                        // Reset each time the content is built, so an earlier dialog's choice
                        // never carries over. The start button ignores taps until an item sets
                        // this index.
                        selectedIndex = -1;
                        questionnaireAdapter.setListener(position1 -> {
                            selectedIndex = position1;
                            tv_start_evaluation.setBackground(getResources().getDrawable(R.mipmap.ic_start_evaluation_press));
                        });

                        //未选中的阴影图片背景
                        if (selectedIndex < 0) {
                            tv_start_evaluation.setBackground(getResources().getDrawable(R.mipmap.ic_start_evaluation_def));
                        }

                        tv_start_evaluation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Routes to one of five inspection screens chosen by appraiseType.
                                // It passes the store and the chosen checklist, then closes the
                                // dialog.
                                if (selectedIndex >= 0) {
                                    Postcard postcard = null;
                                    switch (appraiseType) {
                                        case "LOCAL_INSP":
                                            // 现场巡检
                                            postcard = ARouter.getInstance().build("/inspection/SpotInspectActivity");
                                            break;
                                        case "REALTIME_INSP":
                                            // 实时巡检
                                            postcard = ARouter.getInstance().build("/inspection/RealTimeInspectActivity");
                                            break;
                                        case "RECORD_INSP":
                                            // 录像（直播）巡检
                                            postcard = ARouter.getInstance().build("/inspection/RecordInspectActivity");
                                            break;
                                        case "IMAGE_INSP":
                                            // 图片巡检
                                            postcard = ARouter.getInstance().build("/inspection/ImageInspectActivity");
                                            break;
                                        case "ALL_AROUND_PATROL":
                                            //全方位巡检
                                            postcard = ARouter.getInstance().build("/inspection/AllRoundPatrolInspectActivity");
                                            break;
                                    }
                                    CheckListResult.DataBean checkChildData = questionnaireItems.get(selectedIndex);
                                    // Uses the row position captured when the store was tapped.
                                    postcard.withParcelable("ShopData", (Parcelable) storeList.get(position));
                                    postcard.withSerializable("shopCheckData", checkChildData);
                                    postcard.withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
                                    postcard.navigation();
                                    dialog.dismissDialog();
                                }
                            }
                        });
                    });

                    dialog.show(getSupportFragmentManager());
                } else {
                    ToastUtil.showToast(PickStoreActivity.this, getString(R.string.inspectionQuestionHint));
                }
            } else if (AppPreferences.getInterfaceStatus(checkListResult.mMessage) == 1001) {
                reLogin();
            } else {
                showToast(AppPreferences.getInterfaceMessage(checkListResult.mMessage));
            }
        }

        private void onCheckListFailed(Throwable e) {
            dismissPD();
            showToast(getString(R.string.requestFail));
        }

        /**
         * Per-row view cache kept in the row's tag. badgeView is bound to the name view once, when
         * the row is inflated.
         */
        final class ItemHolder {
            TextView pinyinView;
            TextView shopNameView;
            Badge badgeView;
        }

    }

    /**
     * EventBus subscriber run on the main thread. The string "workCircleRefresh" closes this
     * screen, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String msg) {
        if ("workCircleRefresh".equals(msg)) {
            finish();
        }
    }
}
