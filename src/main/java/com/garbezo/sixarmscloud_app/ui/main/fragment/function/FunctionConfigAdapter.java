/*
 * Picks the icon and title for each function entry shown in a BaseQuickAdapter list. convert maps
 * the entry's typeId to one feature and loads its coloured icon when the entry has permission, or
 * its "_def" variant when it does not. Recognised ids are 0 to 6, 10 to 13, 20, 30 and 31, grouped
 * into nested switches; any other id falls through every default branch and leaves the row's views
 * untouched. The constructor hands the row layout id and data list straight to the base adapter.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.function;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.entity.main.FunctionConfigBean;

import java.util.List;

// Shows each function entry with its icon (greyed out without permission) and its title
public final class FunctionConfigAdapter extends BaseQuickAdapter {
    /**
     * Called once per bound row. Each matched case sets the image on iv_func and the text on
     * tv_func and then returns, so exactly one icon and one title are applied per row.
     */
    @Override
    protected final void convert(BaseViewHolder helper, Object obj) {
        // The cast assumes every list item is a ContentBean; any other item type throws
        // ClassCastException here.
        FunctionConfigBean.ConfigBean.ContentBean contentBean = (FunctionConfigBean.ConfigBean.ContentBean) obj;
        // The placeholder 0 is never used, because every matched case overwrites i before
        // setImageResource reads it.
        int i = 0;
        // First group, ids 0 to 6. Example: typeId 3 with permission true gives
        // ic_dt_supervisor_audit and the dt_supervisor_audit title.
        switch (contentBean.getTypeId()) {
            case 0:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_all_around_patrol;
                } else {
                    i = R.mipmap.ic_all_around_patrol_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.allAroundPatrol);
                return;
            case 1:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_record_patrol;
                } else {
                    i = R.mipmap.ic_record_patrol_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.record);
                return;
            case 2:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_picture_patrol;
                } else {
                    i = R.mipmap.ic_picture_patrol_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.picture);
                return;
            case 3:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_dt_supervisor_audit;
                } else {
                    i = R.mipmap.ic_dt_supervisor_audit_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.dt_supervisor_audit);
                return;
            case 4:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_food_security_file;
                } else {
                    i = R.mipmap.ic_food_security_file_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.foodSecurityFile);
                return;
            case 5:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_appraise_result;
                } else {
                    i = R.mipmap.ic_appraise_result_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.result);
                return;
            case 6:
                if (contentBean.isPermission()) {
                    i = R.mipmap.ic_appraise_score;
                } else {
                    i = R.mipmap.ic_appraise_score_def;
                }
                helper.setImageResource(R.id.iv_func, i);
                helper.setText(R.id.tv_func, R.string.appraise_score_title);
                return;
            // Ids outside 0 to 6 are matched again against the next group, ids 10 to 13.
            default:
                switch (contentBean.getTypeId()) {
                    case 10:
                        if (contentBean.isPermission()) {
                            i = R.mipmap.ic_real_time_query;
                        } else {
                            i = R.mipmap.ic_real_time_query_def;
                        }
                        helper.setImageResource(R.id.iv_func, i);
                        helper.setText(R.id.tv_func, R.string.realTimeQuery);
                        return;
                    case 11:
                        if (contentBean.isPermission()) {
                            i = R.mipmap.ic_video_query;
                        } else {
                            i = R.mipmap.ic_video_query_def;
                        }
                        helper.setImageResource(R.id.iv_func, i);
                        helper.setText(R.id.tv_func, R.string.videoQuery);
                        return;
                    // Example: typeId 12 with permission false gives ic_event_back_play_def and
                    // the eventBackPlay title.
                    case 12:
                        if (contentBean.isPermission()) {
                            i = R.mipmap.ic_event_back_play;
                        } else {
                            i = R.mipmap.ic_event_back_play_def;
                        }
                        helper.setImageResource(R.id.iv_func, i);
                        helper.setText(R.id.tv_func, R.string.eventBackPlay);
                        return;
                    case 13:
                        if (contentBean.isPermission()) {
                            i = R.mipmap.ic_event_statistics;
                        } else {
                            i = R.mipmap.ic_event_statistics_def;
                        }
                        helper.setImageResource(R.id.iv_func, i);
                        helper.setText(R.id.tv_func, R.string.eventStatistics);
                        return;
                    // Ids outside 10 to 13 are checked next against id 20.
                    default:
                        switch (contentBean.getTypeId()) {
                            case 20:
                                if (contentBean.isPermission()) {
                                    i = R.mipmap.ic_look;
                                } else {
                                    i = R.mipmap.ic_look_def;
                                }
                                helper.setImageResource(R.id.iv_func, i);
                                helper.setText(R.id.tv_func, R.string.wrWatchLive);
                                return;
                            // Ids other than 20 are checked last against 30 and 31.
                            default:
                                switch (contentBean.getTypeId()) {
                                    case 30:
                                        if (contentBean.isPermission()) {
                                            i = R.mipmap.ic_device_manage_whole;
                                        } else {
                                            i = R.mipmap.ic_device_manage_whole_def;
                                        }
                                        helper.setImageResource(R.id.iv_func, i);
                                        helper.setText(R.id.tv_func, R.string.device_manage_whole);
                                        return;
                                    case 31:
                                        if (contentBean.isPermission()) {
                                            i = R.mipmap.ic_device_manage_shop;
                                        } else {
                                            i = R.mipmap.ic_device_manage_shop_def;
                                        }
                                        helper.setImageResource(R.id.iv_func, i);
                                        helper.setText(R.id.tv_func, R.string.device_manage_shop);
                                        return;
                                    // An unrecognised id, for example 7 or 14, sets neither the
                                    // icon nor the title.
                                    default:
                                        return;
                                }
                        }
                }
        }
    }

    /**
     * The layout passed as i must contain views with ids iv_func and tv_func, because convert
     * writes to both. The list is handed to the base adapter as it is.
     */
    public FunctionConfigAdapter(int i, List list) {
        super(i, list);
    }
}
