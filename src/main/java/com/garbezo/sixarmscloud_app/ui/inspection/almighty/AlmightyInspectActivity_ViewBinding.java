/*
 * Connects the views of the inspection screen's layout to fields of AlmightyInspectActivity and
 * sends their clicks, plus one touch, back to it. The constructor finds each view by id in the
 * given root, casts it to the field's type and assigns it; views that get a listener are also kept
 * in fields of this object. Every click listener forwards to the activity's single onClick(View),
 * so that handler tells buttons apart by the view it receives. unbind may be called only once;
 * afterwards the activity's view fields are null and every listener set here is removed.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;
import com.vallavel.ruler.view.RulerView;

public class AlmightyInspectActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there to detect a second call; the listeners never read it.
     */
    private AlmightyInspectActivity target;

    /**
     * Only views that get a listener are kept, so unbind can detach exactly those. Views bound
     * purely as activity fields are not stored here.
     */
    private View takePictureView;
    private View submitView;
    private View subjectListView;
    private View realTimeView;
    private View recordVideoView;
    private View auditDetailView;
    private View recordView;
    private View detailView;
    private View oneHourView;
    private View sixMinView;
    private View recordVideoDateView;
    private View nextView;
    private View lastView;
    private View oneDayView;
    private View noDataReloadView;
    private View expandView;

    /**
     * The lint suppression covers the warning raised when a touch listener is set on the
     * take-picture view. Every lookup uses the required variants, so a missing id or a view of
     * another type fails construction with an exception quoting the description string, rather
     * than leaving a null field.
     */
    @SuppressLint("ClickableViewAccessibility")
    public AlmightyInspectActivity_ViewBinding(AlmightyInspectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one call. Views that also need a listener
        // instead use findRequiredView and then castView, so the uncast View can be stored and
        // given listeners.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ipv, "field 'mPlayerView'", IjkPlayerView.class);
        target.tvPhotoGraph = Utils.findRequiredViewAsType(source, R.id.tv_photograph, "field 'tvPhotoGraph'", TextView.class);
        target.imgPhotoGraph = Utils.findRequiredViewAsType(source, R.id.img_photograph, "field 'imgPhotoGraph'", ImageView.class);
        View view;
        // This is the only view with two listeners. Android runs the touch listener before the
        // view's own touch handling, so when the activity's onTouch returns true no click is
        // detected and onClick does not run for that gesture. Returning false lets both fire.
        view = Utils.findRequiredView(source, R.id.ll_take_picture, "field 'takePicture', method 'onClick', and method 'onTouch'");
        target.takePicture = Utils.castView(view, R.id.ll_take_picture, "field 'takePicture'", LinearLayout.class);
        takePictureView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession and
        // passes the rest to doClick. Here doClick hands the clicked view to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouch(v, event);
            }
        });
        target.llNoCameraData = Utils.findRequiredViewAsType(source, R.id.llNoCameraData, "field 'llNoCameraData'", LinearLayout.class);
        // Every button from here on follows the same steps: find the view, cast it into the
        // activity field, keep the raw view for unbind, and attach a forwarding click listener. A
        // new button must repeat all of them and also be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLoadFailHint = Utils.findRequiredViewAsType(source, R.id.tvLoadFailHint, "field 'tvLoadFailHint'", TextView.class);
        target.tvAppraiseQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tvAppraiseQuestionTitle, "field 'tvAppraiseQuestionTitle'", TextView.class);
        target.tvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tvQuestionIndex, "field 'tvQuestionIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubjuectList, "field 'tvSubjuectList' and method 'onClick'");
        target.tvSubjuectList = Utils.castView(view, R.id.tvSubjuectList, "field 'tvSubjuectList'", TextView.class);
        subjectListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerViewQuestionItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewQuestionItem, "field 'recyclerViewQuestionItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llRealTime, "field 'llRealTime' and method 'onClick'");
        target.llRealTime = Utils.castView(view, R.id.llRealTime, "field 'llRealTime'", LinearLayout.class);
        realTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivRealTime = Utils.findRequiredViewAsType(source, R.id.ivRealTime, "field 'ivRealTime'", ImageView.class);
        target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tvRealTime, "field 'tvRealTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llRecordVideo, "field 'llRecordVideo' and method 'onClick'");
        target.llRecordVideo = Utils.castView(view, R.id.llRecordVideo, "field 'llRecordVideo'", LinearLayout.class);
        recordVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivRecordVideo = Utils.findRequiredViewAsType(source, R.id.ivRecordVideo, "field 'ivRecordVideo'", ImageView.class);
        target.tvRecordVideo = Utils.findRequiredViewAsType(source, R.id.tvRecordVideo, "field 'tvRecordVideo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'onClick'");
        target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        detailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAuditDetail, "field 'tvAuditDetail' and method 'onClick'");
        target.tvAuditDetail = Utils.castView(view, R.id.tvAuditDetail, "field 'tvAuditDetail'", TextView.class);
        auditDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'mRulerView'", RulerView.class);
        view = Utils.findRequiredView(source, R.id.tvRecordVideoDate, "field 'tvRecordVideoDate' and method 'onClick'");
        target.tvRecordVideoDate = Utils.castView(view, R.id.tvRecordVideoDate, "field 'tvRecordVideoDate'", TextView.class);
        recordVideoDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSixMin, "field 'tvSixMin' and method 'onClick'");
        target.tvSixMin = Utils.castView(view, R.id.tvSixMin, "field 'tvSixMin'", TextView.class);
        sixMinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOneHour, "field 'tvOneHour' and method 'onClick'");
        target.tvOneHour = Utils.castView(view, R.id.tvOneHour, "field 'tvOneHour'", TextView.class);
        oneHourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOneDay, "field 'tvOneDay' and method 'onClick'");
        target.tvOneDay = Utils.castView(view, R.id.tvOneDay, "field 'tvOneDay'", TextView.class);
        oneDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRuler = Utils.findRequiredViewAsType(source, R.id.llRuler, "field 'llRuler'", LinearLayout.class);
        target.llBotton = Utils.findRequiredViewAsType(source, R.id.llBotton, "field 'llBotton'", LinearLayout.class);
        target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tvRedDot, "field 'tvRedDot'", TextView.class);
        target.tvListRedDot = Utils.findRequiredViewAsType(source, R.id.tvListRedDot, "field 'tvListRedDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'onClick'");
        target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
        lastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvRecord, ivNoDataReload and ivExpand are bound for clicks only. No activity field
        // receives them, so their description strings name only the method.
        view = Utils.findRequiredView(source, R.id.tvRecord, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNoDataReload, "method 'onClick'");
        noDataReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivExpand, "method 'onClick'");
        expandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field to a local and nulling it first makes a second call fail fast with
        // IllegalStateException instead of touching released views.
        AlmightyInspectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field assigned in the constructor is reset here, so the activity holds no
        // bound views afterwards. A field added to the constructor must be added to this list, or
        // it will outlive the binding.
        target.mPlayerView = null;
        target.tvPhotoGraph = null;
        target.imgPhotoGraph = null;
        target.takePicture = null;
        target.llNoCameraData = null;
        target.tvSubmit = null;
        target.tvLoadFailHint = null;
        target.tvAppraiseQuestionTitle = null;
        target.tvQuestionIndex = null;
        target.tvSubjuectList = null;
        target.recyclerViewQuestionItem = null;
        target.llRealTime = null;
        target.ivRealTime = null;
        target.tvRealTime = null;
        target.llRecordVideo = null;
        target.ivRecordVideo = null;
        target.tvRecordVideo = null;
        target.tvDetail = null;
        target.tvAuditDetail = null;
        target.mRulerView = null;
        target.tvRecordVideoDate = null;
        target.tvSixMin = null;
        target.tvOneHour = null;
        target.tvOneDay = null;
        target.llRuler = null;
        target.llBotton = null;
        target.tvRedDot = null;
        target.tvListRedDot = null;
        target.tvNext = null;
        target.tvLast = null;

        // The anonymous listeners captured the activity through the constructor parameter, not
        // through this.target. Nulling the field alone would leave each view holding the activity;
        // setting the listeners to null breaks that link. The take-picture view needs both its
        // click and touch listeners removed.
        takePictureView.setOnClickListener(null);
        takePictureView.setOnTouchListener(null);
        takePictureView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        subjectListView.setOnClickListener(null);
        subjectListView = null;
        realTimeView.setOnClickListener(null);
        realTimeView = null;
        recordVideoView.setOnClickListener(null);
        recordVideoView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        auditDetailView.setOnClickListener(null);
        auditDetailView = null;
        recordVideoDateView.setOnClickListener(null);
        recordVideoDateView = null;
        sixMinView.setOnClickListener(null);
        sixMinView = null;
        oneHourView.setOnClickListener(null);
        oneHourView = null;
        oneDayView.setOnClickListener(null);
        oneDayView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        lastView.setOnClickListener(null);
        lastView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        // These last views were never stored on the activity, so removing their listeners and
        // dropping the local reference is all the cleanup they need.
        noDataReloadView.setOnClickListener(null);
        noDataReloadView = null;
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
