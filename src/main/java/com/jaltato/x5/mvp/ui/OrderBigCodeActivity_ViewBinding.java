/*
 * Connects OrderBigCodeActivity to its layout: it finds the QR image by id, stores it in qrCodeImg
 * and forwards its clicks to onClickView through a DebouncingOnClickListener. unbind clears the
 * field and the listener, and it throws if called a second time.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderBigCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private OrderBigCodeActivity target;

    private View qrCodeImgView;

    @UiThread
    public OrderBigCodeActivity_ViewBinding(final OrderBigCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.qr_code_img, "field 'qrCodeImg' and method 'onClickView'");
        target.qrCodeImg = Utils.castView(view, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        qrCodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderBigCodeActivity target=this.target;
        if(target==null) throw  new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.qrCodeImg=null;

        // The listener is removed so the image view no longer references the activity through the
        // anonymous class.
        qrCodeImgView.setOnClickListener(null);
        qrCodeImgView=null;
        super.unbind();
    }
}
