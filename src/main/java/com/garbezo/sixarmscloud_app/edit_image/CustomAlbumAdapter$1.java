package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CustomAlbumAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CustomAlbumAdapter adapter;
    final AlbumBean albumBean;
    final int position;

    static {
        ajc$preClinit();
    }

    CustomAlbumAdapter$1(CustomAlbumAdapter customAlbumAdapter, int i, AlbumBean albumBean) {
        this.adapter = customAlbumAdapter;
        this.position = i;
        this.albumBean = albumBean;
    }

    /**
     * Reports the item's selection state as it was before the tap; the listener does any toggling.
     */
    static final void onClick_aroundBody0(CustomAlbumAdapter$1 clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.adapter.mOnSelectClickListener != null) {
            clickListener.adapter.mOnSelectClickListener.onSelectClick(clickListener.position, clickListener.albumBean.isSelect());
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomAlbumAdapter.java", CustomAlbumAdapter$1.class);
        // Describes the onClick method for the join point built on each click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumAdapter$1", "android.view.View", "v", "", "void"), 55);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, (Object) this, view);
            Object[] args = {this, view, joinPoint};
            // The click goes through the aspect's aroundClick, which decides whether the closure
            // runs the body.
            SingleClickAspect.aspectOf().aroundClick(new CustomAlbumAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables unwrapped, since onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
