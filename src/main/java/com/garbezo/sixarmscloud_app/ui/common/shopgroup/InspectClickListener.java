/*
 * Handles the start button in the check list dialog by passing each click to SingleClickAspect's
 * around advice instead of acting directly. The listener builds a join point and wraps itself in
 * an InspectClickClosure. When the advice proceeds, navigateToInspect runs with this listener.
 * That method reads the activity's shared selectedPosition and searchType, picks an ARouter route
 * for the inspection kind, sends the shop and the chosen check list entry, and dismisses the
 * dialog. selectedPosition is written by the dialog adapter's callback, so navigation depends on a
 * row having been picked before the click.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InspectClickListener implements View.OnClickListener{

    /**
     * Static description of this onClick execution, built once in the static block and reused for
     * every join point this listener creates.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    /**
     * The check list entries shown in the dialog, indexed by the activity's selectedPosition when
     * the button is clicked.
     */
    final List checkList;

    /**
     * The group row the dialog was opened for; its ShopUUID, ShopNo and GrpName become the
     * ShopData parcel.
     */
    final UserGroupListResult.DataEntity entity;

    /**
     * The dialog that holds the button; it is dismissed once navigation has been requested.
     */
    final CommonDialog dialog;

    final ShopGroupActivity activity;

    static {
        Factory factory = new Factory("ShopGroupActivity.java", InspectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.shopgroup.InspectClickListener",
                        "android.view.View", "v", "", "void"), 312);
    }

    InspectClickListener(ShopGroupActivity activity, final List checkList, UserGroupListResult.DataEntity entity, CommonDialog dialog){
        this.activity = activity;
        this.checkList = checkList;
        this.entity = entity;
        this.dialog = dialog;
    }

    // The click is routed through the aspect's around advice, which runs navigateToInspect via InspectClickClosure
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener and the clicked view; state[0] must stay this
            // listener because InspectClickClosure casts it back.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] state = {this, v, joinPoint};
            // The closure's state array is the only path by which navigateToInspect gets this
            // listener back.
            SingleClickAspect.aspectOf().aroundClick(new InspectClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown as it is, checked ones included, without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Because T is erased, the cast has no effect at run time, so checked exceptions pass through
     * onClick without a throws clause; the RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Acts only after a row is chosen: the activity resets selectedPosition to -1 when the dialog
     * view is built, so a click before any choice does nothing and leaves the dialog open.
     */
    static final void navigateToInspect(InspectClickListener o){
        if (o.activity.selectedPosition >= 0) {
            Postcard postcard = null;
            // The searchType from the activity's intent selects the route, e.g. "REALTIME_INSP"
            // leads to /inspection/RealTimeInspectActivity.
            switch (o.activity.searchType) {
                case "LOCAL_INSP":
                    postcard = ARouter.getInstance().build("/inspection/SpotInspectActivity");
                    break;
                case "REALTIME_INSP":
                    postcard = ARouter.getInstance().build("/inspection/RealTimeInspectActivity");
                    break;
                case "RECORD_INSP":
                    postcard = ARouter.getInstance().build("/inspection/RecordInspectActivity");
                    break;
                case "IMAGE_INSP":
                    postcard = ARouter.getInstance().build("/inspection/ImageInspectActivity");
                    break;
                case "ALL_AROUND_PATROL":
                    postcard = ARouter.getInstance().build("/inspection/AllRoundPatrolInspectActivity");
                    break;
                default:
                    break;
            }
            // selectedPosition indexes the same list the dialog adapter shows, so picking the
            // second row sends checkList.get(1).
            CheckListResult.DataBean dataBean = (CheckListResult.DataBean) o.checkList.get(o.activity.selectedPosition);
            postcard.withParcelable("ShopData", new StoreResult.DataBean.ListBean(o.entity.ShopUUID, o.entity.ShopNo, o.entity.GrpName))
                    .withSerializable("shopCheckData", dataBean)
                    .withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit)
                    .navigation();
            o.dialog.dismiss();
        }

    }
}
