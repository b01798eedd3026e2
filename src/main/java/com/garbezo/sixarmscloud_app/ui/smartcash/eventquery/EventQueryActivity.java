/*
 * Lets the user pick event, device and person filters, a price range, a keyword and a choose-all
 * mode for a shop, then returns them to the caller. initView restores the previous choice from the
 * launching intent and asks the presenter for the shop's event index. onEventIndexResult hands the
 * data to bindEventData, which fills the adapter's item list and keeps a copy in eventData. Each
 * child tap rebuilds the whole list from eventData and records the tapped child in the slot for
 * its group (eventBean, deviceBean or personBean), after which applySelection re-expands the
 * adapter's stored indexes. The search button checks the choice, packs all state into extras and
 * finishes with result code 2001.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.magicasakura.widgets.TintToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbezo.sixarmscloud_app.bean.EventItem;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter.EventQueryAdapter;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件查询
 */
@Route(path = "/sc/EventQueryActivity")
public class EventQueryActivity extends BaseActivity<EventQueryPresenter, EventQueryModel> implements BaseFragment.FragmentInteraction, IEventQueryConstruct.IEventQueryView {

    private static final String TAG = EventQueryActivity.class.getName();
    /**
     * The shop being queried. readIntentExtras reads it again from the same "ShopData" extra, and
     * it must be non-null there because its shopUUid starts the event index request.
     */
    @Autowired(name = "ShopData")
    ScShopListResult.DeviceGroupData deviceGroupData;
    @BindView(R2.id.etMax)
    EditText etMax;
    @BindView(R2.id.etMin)
    EditText etMin;
    @BindView(R2.id.ivPriceArrows)
    ImageView ivPriceArrows;
    @BindView(R2.id.llPrice)
    LinearLayout llPrice;

    @BindView(R2.id.mEtEventSearch)
    EditTextWithDel mEtEventSearch;
    @BindView(R2.id.mTb)
    TintToolbar mTb;

    @BindView(R2.id.tv_event_search)
    Button mTvSearch;
    @BindView(R2.id.mViewPrice)
    View mViewPrice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv300To800)
    TextView tv300To800;
    @BindView(R2.id.tv50)
    TextView tv50;
    @BindView(R2.id.tv50To300)
    TextView tv50To300;
    @BindView(R2.id.tv800)
    TextView tv800;

    @BindView(R2.id.tvChooseAll)
    TextView tvChooseAll;
    /**
     * The adapter's backing list: one EventItem per group, with its children as sub-items.
     * bindEventData appends to this instance and onItemClick clears and refills it, and each then
     * calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    ArrayList<MultiItemEntity> items = new ArrayList<>();
    EventQueryAdapter adapter;
    /**
     * Copy of the event index made by bindEventData, with group names taken from string resources;
     * null until the first successful response. onItemClick rebuilds items from it, and the search
     * reads its menu id when checkAllTag is 2.
     */
    EventIndexResult.DataBean eventData = null;
    private List<EventItem> selectedEvents = new ArrayList<>();
    /**
     * One selection slot per kind of group, each an EventItem for the chosen group whose
     * subItems.get(0) is the chosen child: eventBean takes groups with id "1" or "2", deviceBean
     * "3" and personBean "4", as the switches in onItemClick route them. All three are restored
     * from the intent and sent back with the search.
     */
    private EventItem eventBean = null;
    private EventItem deviceBean = null;
    private EventItem personBean = null;
    /**
     * Display-name overrides keyed by child id, loaded in initView before any data arrives.
     * bindEventData uses a non-empty entry in place of the server name, but only for children of
     * the first two group names. It calls get on this map, so the map must be non-null by then.
     */
    private Map<String, String> nameMap = null;
    /**
     * 0 shows the collapsed price row (mViewPrice) and 1 shows the open llPrice panel.
     * rlPriceRange toggles it, and readIntentExtras sets 1 when any price was restored.
     */
    private int priceExpandTag = 0;
    /**
     * Either 1 or 2, flipped by tvChooseAll. With 1 the search sends an empty event name and id
     * and menu id "-1"; with 2 the search is refused until an event child is picked.
     */
    private int checkAllTag = 1;
    /**
     * Replaced in readIntentExtras by the intent's "selectindex" list before the adapter is built,
     * so the adapter receives the restored list; getStringArrayListExtra yields null if the caller
     * sent none.
     */
    private ArrayList<String> selectIndexes = new ArrayList<>();
    /**
     * Likewise replaced by the intent's "map" extra before being handed to the adapter.
     */
    public Map<String, EventItem> shopMap = new HashMap<>();
    /**
     * -1 means no price filter, 1 to 4 are the preset buttons (0–50, 50–300, 300–800, and 800 with
     * no upper bound), and 5 means bounds typed into etMin and etMax.
     */
    private int priceType = -1;
    private String minPrice = "";
    private String maxPrice = "";

    @OnClick({R2.id.tv_event_search, R2.id.tvChooseAll, R2.id.rlPriceRange, R2.id.tv50, R2.id.tv50To300, R2.id.tv300To800, R2.id.tv800})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_event_search) {
            // Bounds are read from the fields only when no preset is active (priceType -1 or 5); a
            // preset keeps the fixed strings its button set.
            if (priceType != 1 && priceType != 2 && priceType != 3 && priceType != 4) {
                minPrice = etMin.getText().toString();
                maxPrice = etMax.getText().toString();
                // swap the bounds when the minimum is larger than the maximum
                if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)
                        && Integer.valueOf(minPrice).intValue() > Integer.valueOf(maxPrice).intValue()) {
                    // Integer.valueOf throws on text that is not a whole number within int range.
                    // Example: min "500" and max "100" become etMin 100 and etMax 500, and both
                    // strings are read back so what is sent matches the fields.
                    etMin.setText(maxPrice);
                    etMax.setText(minPrice);
                    minPrice = etMin.getText().toString();
                    maxPrice = etMax.getText().toString();
                }
            }
            // The last clause alone covers every case of the first, so the search is refused
            // exactly when checkAllTag is 2 and eventBean is null, whatever device, person, price
            // or keyword has been set.
            if (checkAllTag == 2 && eventBean == null && deviceBean == null && personBean == null
                    && TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)
                    && TextUtils.isEmpty(mEtEventSearch.getText().toString())
                    || checkAllTag == 2 && eventBean == null) {
                showToast(getString(R.string.scChooseEvent));
                return;
            }
            Intent intent = new Intent();
            // Event name and id come from eventBean's first child. They are empty when checkAllTag
            // is 1, when no event is picked, or when the slot holds no children.
            intent.putExtra("intentExtraEventName", checkAllTag == 1 || eventBean == null || eventBean.subItems.size() <= 0 ? "" : eventBean.subItems.get(0).name);
            intent.putExtra("intentExtraEventId", checkAllTag == 1 || eventBean == null || eventBean.subItems.size() <= 0 ? "" : eventBean.subItems.get(0).id);
            // With checkAllTag 2 this reads eventData, so the event index must have loaded before
            // the search.
            intent.putExtra("intentExtraMenuId", checkAllTag == 1 ? "-1" : eventData.getMenuId());
            intent.putExtra("intentExtraDeviceId", deviceBean != null && deviceBean.subItems.size() > 0 ? deviceBean.subItems.get(0).id : "");
            intent.putExtra("intentExtraDeviceName", deviceBean != null && deviceBean.subItems.size() > 0 ? deviceBean.subItems.get(0).name : "");
            intent.putExtra("intentExtraPersonId", personBean != null && personBean.subItems.size() > 0 ? personBean.subItems.get(0).id : "");
            intent.putExtra("intentExtraPersonName", personBean != null && personBean.subItems.size() > 0 ? personBean.subItems.get(0).name : "");
            // A null text gives an empty keyword; otherwise the text is trimmed.
            intent.putExtra("intentExtraKeyWord", mEtEventSearch.getText() == null ? "" : mEtEventSearch.getText().toString().trim());
            intent.putExtra("intentExtraEventBean", eventBean == null ? null : eventBean);
            intent.putExtra("intentExtraDeviceBean", deviceBean == null ? null : deviceBean);
            intent.putExtra("intentExtraPersonBean", personBean == null ? null : personBean);
            intent.putExtra("selectAll", checkAllTag);
            intent.putExtra("minPrice", minPrice);
            intent.putExtra("maxPrice", maxPrice);
            // The adapter's expanded indexes and selection map are returned too, so a later launch
            // can pass them back under the "selectindex" and "map" keys that readIntentExtras
            // reads.
            intent.putStringArrayListExtra("selectindex", adapter.selectIndexes);
            intent.putExtra("map", (Serializable) adapter.selectMap);
            intent.putExtra("priceType", priceType);
            // setResult with code 2001 followed by finish hands these extras back to the activity
            // that started this one for a result.
            setResult(2001, intent);
            finish();
        } else if (v.getId() == R.id.tvChooseAll) {
            // Flips checkAllTag between 1 and 2, paints tvChooseAll to match and redraws every
            // row.
            if (checkAllTag == 1) {
                tvChooseAll.setBackgroundResource(R.drawable.shape_btn_grey_bg);
                checkAllTag = 2;
            } else {
                tvChooseAll.setBackgroundResource(R.drawable.bg_event_search);
                checkAllTag = 1;
            }
            adapter.notifyDataSetChanged();
            Log.i(TAG, "");
        } else if (v.getId() == R.id.rlPriceRange) {
            // Uses the same two view states as refreshPriceView: exactly one of mViewPrice and
            // llPrice is visible, and the arrow points down while the panel is open.
            if (priceExpandTag == 0) {
                mViewPrice.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                ivPriceArrows.setImageResource(R.drawable.arrows_below_black);
                priceExpandTag = 1;
            } else {
                mViewPrice.setVisibility(View.VISIBLE);
                llPrice.setVisibility(View.GONE);
                ivPriceArrows.setImageResource(R.drawable.arrows_right_black);
                priceExpandTag = 0;
            }
        } else if (v.getId() == R.id.tv50) {
            // Each preset keeps its on/off state in its view tag, "0" or "1"; the tag must be set
            // before the first tap because getTag() is dereferenced. On sets priceType and both
            // bounds, and off resets priceType to -1 with empty bounds. Either way the other three
            // presets lose their highlight and the typed fields are emptied, so a tap leaves no
            // typed bound beside the preset.
            if (tv50.getTag().equals("0")) {
                tv50.setBackgroundResource(R.color.colorTheme);
                tv50.setTag("1");
                priceType = 1;
                minPrice = "0";
                maxPrice = "50";
            } else {
                tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv50.setTag("0");
                priceType = -1;
                minPrice = "";
                maxPrice = "";
            }
            tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
            etMin.setText("");
            etMax.setText("");
        } else if (v.getId() == R.id.tv50To300) {
            // Same toggle as tv50, for priceType 2 with bounds 50 to 300.
            if (tv50To300.getTag().equals("0")) {
                tv50To300.setBackgroundResource(R.color.colorTheme);
                tv50To300.setTag("1");
                priceType = 2;
                minPrice = "50";
                maxPrice = "300";
            } else {
                tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv50To300.setTag("0");
                priceType = -1;
                minPrice = "";
                maxPrice = "";
            }
            tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
            etMin.setText("");
            etMax.setText("");
        } else if (v.getId() == R.id.tv300To800) {
            // Same toggle, for priceType 3 with bounds 300 to 800.
            if (tv300To800.getTag().equals("0")) {
                tv300To800.setBackgroundResource(R.color.colorTheme);
                tv300To800.setTag("1");
                priceType = 3;
                minPrice = "300";
                maxPrice = "800";
            } else {
                tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv300To800.setTag("0");
                priceType = -1;
                minPrice = "";
                maxPrice = "";
            }
            tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
            etMin.setText("");
            etMax.setText("");
        } else if (v.getId() == R.id.tv800) {
            // Same toggle, for priceType 4, which sets only a lower bound of 800 and leaves
            // maxPrice empty.
            if (tv800.getTag().equals("0")) {
                tv800.setBackgroundResource(R.color.colorTheme);
                tv800.setTag("1");
                priceType = 4;
                minPrice = "800";
                maxPrice = "";
            } else {
                tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv800.setTag("0");
                priceType = -1;
                minPrice = "";
                maxPrice = "";
            }
            tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
            tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
            etMin.setText("");
            etMax.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_query;
    }

    @Override
    public void initView() {
        // Order matters: nameMap is loaded before readIntentExtras starts the request whose answer
        // reaches bindEventData. readIntentExtras also replaces selectIndexes and shopMap before
        // they are passed to the adapter further down.
        setBar(mTb);
        nameMap = AppPreferences.getEventNameTemplate();
        readIntentExtras();
        // Any focus change in either bound field clears the preset highlights. Leaving a field
        // with text switches priceType to 5, so the search reads the typed bounds. Leaving it
        // empty keeps the earlier priceType, so a preset chosen before still applies although its
        // button no longer looks selected.
        etMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
                if (!hasFocus && !TextUtils.isEmpty(etMin.getText().toString())) {
                    priceType = 5;
                }
            }
        });
        // Same rule for the upper bound field.
        etMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tv50.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv50To300.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv300To800.setBackgroundResource(R.color.item_event_query_bg_l1);
                tv800.setBackgroundResource(R.color.item_event_query_bg_l1);
                if (!hasFocus && !TextUtils.isEmpty(etMax.getText().toString())) {
                    priceType = 5;
                }
            }
        });
        adapter = new EventQueryAdapter(items, this, selectIndexes, shopMap);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // no extra offsets
            }
        });
        recyclerView.setAdapter(adapter);
        // Rows of view type 1 take one of the two grid columns, so two of them sit side by side;
        // every other type spans the full row.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return adapter.getItemViewType(position) == 1 ? 1 : gridLayoutManager.getSpanCount();
            }
        });
        // The tapped child's checked state is not flipped in place. Instead the whole item list is
        // rebuilt from eventData and every child's checked flag is recomputed against the three
        // slots. firstPos is the position in items of the tapped child's group.
        adapter.setOnItemClickListener(new EventQueryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(EventItem.EventSubItem childBean, int firstPos) {
                EventItem firstBean = (EventItem) items.get(firstPos);
                // When the tapped group's type is "1", the event slot is emptied first, so the
                // loop below re-marks no earlier event child as checked.
                if (firstBean.type.equals("1"))
                    eventBean = null;
                items.clear();
                List<EventItem.EventSubItem> list = new ArrayList<>();
                for (int i = 0; i < eventData.getList().size(); i++) {
                    EventItem eventGroup = new EventItem(eventData.getList().get(i).getId(), eventData.getList().get(i).getName(), eventData.getList().get(i).getType());
                    for (int j = 0; j < eventData.getList().get(i).getData().getList().size(); j++) {
                        // A child counts as the tapped one only if both its name and its id match.
                        if (childBean.name.equals(eventData.getList().get(i).getData().getList().get(j).getName()) && childBean.id.equals(eventData.getList().get(i).getData().getList().get(j).getId())) {
                            // Tapping a checked child unchecks it and empties its slot; the slot
                            // is chosen by the group id, not by its name.
                            if (childBean.checked) {
                                Log.i(TAG, "取消选中--类型：" + eventData.getList().get(i).getName() + "--事件ID：" + eventData.getList().get(i).getId() + "--事件名：" + eventData.getList().get(i).getData().getList().get(j).getName());
                                eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), false));
                                switch (eventData.getList().get(i).getId()) {
                                    case "1":
                                    case "2":
                                        eventBean = null;
                                        break;
                                    case "3":
                                        deviceBean = null;
                                        break;
                                    case "4":
                                        personBean = null;
                                        break;
                                }
                            } else {
                                Log.i(TAG, "选中--类型：" + eventData.getList().get(i).getName() + "--事件ID：" + eventData.getList().get(i).getId() + "--事件名：" + eventData.getList().get(i).getData().getList().get(j).getName());
                                EventItem.EventSubItem child = new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), true);
                                eventGroup.addSubItem(child);
                                // A new pick replaces the slot's previous selection with a fresh
                                // EventItem for this group, whose only sub-item is the tapped
                                // child.
                                list.clear();
                                list.add(child);
                                switch (eventData.getList().get(i).getId()) {
                                    case "1":
                                    case "2":
                                        eventBean = new EventItem(eventData.getList().get(i).getId(), eventData.getList().get(i).getName(), eventData.getList().get(i).getType(), list);
                                        break;
                                    case "3":
                                        deviceBean = new EventItem(eventData.getList().get(i).getId(), eventData.getList().get(i).getName(), eventData.getList().get(i).getType(), list);
                                        break;
                                    case "4":
                                        personBean = new EventItem(eventData.getList().get(i).getId(), eventData.getList().get(i).getName(), eventData.getList().get(i).getType(), list);
                                        break;
                                }
                            }
                        } else {
                            // Other children stay checked only if they are a slot's current choice
                            // from a different group than the tapped one. Example: device A is
                            // chosen in group "3" and device B is tapped. A is reached first and
                            // matches deviceBean, and since deviceBean.id equals the tapped
                            // group's id it is added unchecked. B then becomes checked and the new
                            // deviceBean, so only B shows as checked.
                            if (eventBean != null && eventBean.subItems.get(0).name.equals(eventData.getList().get(i).getData().getList().get(j).getName()) && eventBean.subItems.get(0).id.equals(eventData.getList().get(i).getData().getList().get(j).getId())) {
                                if (eventBean.id.equals(firstBean.id)){
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), false));
                                }else {
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), true));
                                }

                            } else if (deviceBean != null && deviceBean.subItems.get(0).name.equals(eventData.getList().get(i).getData().getList().get(j).getName()) && deviceBean.subItems.get(0).id.equals(eventData.getList().get(i).getData().getList().get(j).getId())) {
                                if (deviceBean.id.equals(firstBean.id)){
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), false));
                                }else {
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), true));
                                }

                            } else if (personBean != null && personBean.subItems.get(0).name.equals(eventData.getList().get(i).getData().getList().get(j).getName()) && personBean.subItems.get(0).id.equals(eventData.getList().get(i).getData().getList().get(j).getId())) {
                                if (personBean.id.equals(firstBean.id)){
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), false));
                                }else {
                                    eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), true));
                                }

                            } else {
                                eventGroup.addSubItem(new EventItem.EventSubItem(eventData.getList().get(i).getData().getList().get(j).getId(), eventData.getList().get(i).getData().getList().get(j).getName(), false));
                            }
                        }
                    }
                    items.add(eventGroup);
                }
                // The list is redrawn before applySelection so that its expand calls act on the
                // rebuilt items.
                adapter.notifyDataSetChanged();
                applySelection();
            }
        });
    }

    /**
     * Re-expands each index in adapter.selectIndexes, whose strings are parsed as positions. While
     * checkAllTag is 1, each index needs an entry in adapter.selectMap, since its name is read. An
     * entry named like the p3 or p4 string also expands position 2 or 3. Example: indexes "2" then
     * "5", with "2" the p3 group and "5" the p4 group. "2" expands 2, sets fistPos to 2, then
     * expands 2 again. "5" expands 3, then 5-2+2 = 5, then 5.
     */
    public void applySelection() {
        int fistPos = 0;
        for (String s : adapter.selectIndexes) {
            if (checkAllTag == 1 && adapter.selectMap.get(s).name.equals(getString(R.string.p3))) {
                adapter.expand(2);
                fistPos = Integer.valueOf(s);
            } else if (checkAllTag == 1 && adapter.selectMap.get(s).name.equals(getString(R.string.p4))) {
                adapter.expand(3);
                if (fistPos != 0)
                    adapter.expand(Integer.valueOf(s) - fistPos + 2);
            }
            adapter.expand(Integer.valueOf(s));
        }
    }

    /**
     * Exposes checkAllTag (1 or 2) to other code that holds this activity.
     */
    public int getCheckAllTag() {
        return checkAllTag;
    }

    /**
     * Restores the state a previous search returned. Typed bounds refill the fields only when
     * priceType is not a preset, a preset only repaints its button, and any restored price opens
     * the panel. The last step starts the event index request, whose answer arrives in
     * onEventIndexResult.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        deviceGroupData = (ScShopListResult.DeviceGroupData) intent.getSerializableExtra("ShopData");
        eventBean = (EventItem) intent.getSerializableExtra("intentExtraEventBean");
        deviceBean = (EventItem) intent.getSerializableExtra("intentExtraDeviceBean");
        personBean = (EventItem) intent.getSerializableExtra("intentExtraPersonBean");
        // Defaults to 1 when the caller sends no value.
        checkAllTag = intent.getIntExtra("checkalltag", 1);
        selectIndexes = intent.getStringArrayListExtra("selectindex");
        shopMap = (Map<String, EventItem>) intent.getSerializableExtra("map");
        priceType = intent.getIntExtra("priceType", -1);
        minPrice = intent.getStringExtra("minPrice");
        maxPrice = intent.getStringExtra("maxPrice");
        if (!TextUtils.isEmpty(minPrice) && priceType != 1 && priceType != 2 && priceType != 3 && priceType != 4) {
            etMin.setText(minPrice);
            priceExpandTag = 1;
        }
        if (!TextUtils.isEmpty(maxPrice) && priceType != 1 && priceType != 2 && priceType != 3 && priceType != 4) {
            etMax.setText(maxPrice);
            priceExpandTag = 1;
        }
        if (priceType == 1) {
            tv50.setBackgroundResource(R.color.colorTheme);
            priceExpandTag = 1;
        } else if (priceType == 2) {
            tv50To300.setBackgroundResource(R.color.colorTheme);
            priceExpandTag = 1;
        } else if (priceType == 3) {
            tv300To800.setBackgroundResource(R.color.colorTheme);
            priceExpandTag = 1;
        } else if (priceType == 4) {
            tv800.setBackgroundResource(R.color.colorTheme);
            priceExpandTag = 1;
        }
        refreshPriceView();
        if (checkAllTag == 1)
            tvChooseAll.setBackgroundResource(R.drawable.bg_event_search);
        else
            tvChooseAll.setBackgroundResource(R.drawable.shape_btn_grey_bg);
        mPresenter.requestEventIndex(deviceGroupData.shopUUid, 1, 1000);
    }

    /**
     * Applies priceExpandTag to the views in the same way as the rlPriceRange toggle.
     */
    public void refreshPriceView() {
        if (priceExpandTag == 1) {
            mViewPrice.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            ivPriceArrows.setImageResource(R.drawable.arrows_below_black);
        } else {
            mViewPrice.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            ivPriceArrows.setImageResource(R.drawable.arrows_right_black);
        }
    }


    @Override
    public void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> appraisalResultItems, Map<String, CommentBean> commentResultItems, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> appraiseItemFileList) {

    }

    /**
     * Appends one EventItem per response group to items and builds eventData as a parallel copy.
     * Groups are recognised by four fixed server names. Each gets its display name from string
     * resources p1 to p4, plus a ListBean whose child list (list1 to list4) is filled by the inner
     * loop. A child is marked checked when its name and id match the first child of the slot for
     * its group, which restores the previous selection.
     */
    public void bindEventData(EventIndexResult.DataBean data) {
        List<EventIndexResult.DataBean.ListBean> list = new ArrayList<>();
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> list1 = new ArrayList<>();
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> list2 = new ArrayList<>();
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> list3 = new ArrayList<>();
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> list4 = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            EventItem event = null;
            if (data.getList().get(i).getName().equals("Pos事件")) {
                event = new EventItem(data.getList().get(i).getId(), getString(R.string.p1), data.getList().get(i).getType());
                list.add(new EventIndexResult.DataBean.ListBean().setId(data.getList().get(i).getId()).setName(getString(R.string.p1)).setType(data.getList().get(i).getType()).setData(new EventIndexResult.DataBean.ListBean.ItemDataBean().setCurPage(1).setSize(10).setPages(1).setList(list1)));
            } else if (data.getList().get(i).getName().equals("磅秤事件")) {
                event = new EventItem(data.getList().get(i).getId(), getString(R.string.p2), data.getList().get(i).getType());
                list.add(new EventIndexResult.DataBean.ListBean().setId(data.getList().get(i).getId()).setName(getString(R.string.p2)).setType(data.getList().get(i).getType()).setData(new EventIndexResult.DataBean.ListBean.ItemDataBean().setCurPage(1).setSize(10).setPages(1).setList(list2)));
            } else if (data.getList().get(i).getName().equals("设备")) {
                event = new EventItem(data.getList().get(i).getId(), getString(R.string.p3), data.getList().get(i).getType());
                list.add(new EventIndexResult.DataBean.ListBean().setId(data.getList().get(i).getId()).setName(getString(R.string.p3)).setType(data.getList().get(i).getType()).setData(new EventIndexResult.DataBean.ListBean.ItemDataBean().setCurPage(1).setSize(10).setPages(1).setList(list3)));
            } else if (data.getList().get(i).getName().equals("人员")) {
                event = new EventItem(data.getList().get(i).getId(), getString(R.string.p4), data.getList().get(i).getType());
                list.add(new EventIndexResult.DataBean.ListBean().setId(data.getList().get(i).getId()).setName(getString(R.string.p4)).setType(data.getList().get(i).getType()).setData(new EventIndexResult.DataBean.ListBean.ItemDataBean().setCurPage(1).setSize(10).setPages(1).setList(list4)));
            }
            for (int j = 0; j < data.getList().get(i).getData().getList().size(); j++) {
                if (data.getList().get(i).getName().equals("Pos事件")) {
                    if (eventBean != null && eventBean.subItems.get(0).name.equals(data.getList().get(i).getData().getList().get(j).getName()) && eventBean.subItems.get(0).id.equals(data.getList().get(i).getData().getList().get(j).getId())) {
                        // For the first two group names, the shown name is the nameMap entry for
                        // the child id when that entry is non-empty, else the server name. The
                        // comparison with eventBean still uses the server name.
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId()), true));
                    } else {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId()), false));
                    }
                    list1.add(new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean().setId(data.getList().get(i).getData().getList().get(j).getId()).setName(TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId())));
                } else if (data.getList().get(i).getName().equals("磅秤事件")) {
                    if (eventBean != null && eventBean.subItems.get(0).name.equals(data.getList().get(i).getData().getList().get(j).getName()) && eventBean.subItems.get(0).id.equals(data.getList().get(i).getData().getList().get(j).getId())) {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId()), true));
                    } else {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId()), false));
                    }
                    list2.add(new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean().setId(data.getList().get(i).getData().getList().get(j).getId()).setName(TextUtils.isEmpty(nameMap.get(data.getList().get(i).getData().getList().get(j).getId())) ? data.getList().get(i).getData().getList().get(j).getName() : nameMap.get(data.getList().get(i).getData().getList().get(j).getId())));
                } else if (data.getList().get(i).getName().equals("设备")) {
                    // Device and person children always keep the server name.
                    if (deviceBean != null && deviceBean.subItems.get(0).name.equals(data.getList().get(i).getData().getList().get(j).getName()) && deviceBean.subItems.get(0).id.equals(data.getList().get(i).getData().getList().get(j).getId())) {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), data.getList().get(i).getData().getList().get(j).getName(), true));
                    } else {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), data.getList().get(i).getData().getList().get(j).getName(), false));
                    }
                    list3.add(new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean().setId(data.getList().get(i).getData().getList().get(j).getId()).setName(data.getList().get(i).getData().getList().get(j).getName()));
                } else if (data.getList().get(i).getName().equals("人员")) {
                    if (personBean != null && personBean.subItems.get(0).name.equals(data.getList().get(i).getData().getList().get(j).getName()) && personBean.subItems.get(0).id.equals(data.getList().get(i).getData().getList().get(j).getId())) {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), data.getList().get(i).getData().getList().get(j).getName(), true));
                    } else {
                        event.addSubItem(new EventItem.EventSubItem(data.getList().get(i).getData().getList().get(j).getId(), data.getList().get(i).getData().getList().get(j).getName(), false));
                    }
                    list4.add(new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean().setId(data.getList().get(i).getData().getList().get(j).getId()).setName(data.getList().get(i).getData().getList().get(j).getName()));
                }

            }
            items.add(event);
        }
        // eventData keeps the response's menu id and event id, but holds only the groups with one
        // of the four names.
        eventData = new EventIndexResult.DataBean().setMenuId(data.getMenuId()).setEventId(data.getEventId()).setList(list);
        adapter.notifyDataSetChanged();
        // Redraws the list, then re-expands the restored indexes.
        applySelection();
    }


    @Override
    public void onEventIndexResult(EventIndexResult result) {
        // Status 1000 shows the data, 1001 calls reLogin, and any other status shows the server's
        // message as a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            bindEventData(result.getData());
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public void onRequestError(Throwable t) {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showLoading(String string) {
        showPD(string);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }
}
