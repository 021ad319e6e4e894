/*
 * Connects OrderCodeActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the activity field. For the three
 * clickable views it also keeps its own reference and installs a listener that forwards to
 * onClickView. unbind reverses all of this and may run only once.
 */
package com.jaltato.x5.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.x5.R;

public class OrderCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OrderCodeActivity target;

    /**
     * Kept separately because unbind nulls the activity's fields before it detaches these
     * listeners.
     */
    private View viewQrCodeImg;
    private View viewOrderCodeChangeBtn;
    private View viewQrcodeRemarkdesc;

    @UiThread
    public OrderCodeActivity_ViewBinding(final OrderCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the layout has no view with
        // that id.
        target.titleTip = Utils.findRequiredViewAsType(source, R.id.title_tip, "field 'titleTip'", TextView.class);
        target.barCodeImg = Utils.findRequiredViewAsType(source, R.id.bar_code_img, "field 'barCodeImg'", ImageView.class);
        // Fetched untyped first because the same view feeds both the qrCodeImg field and the click
        // listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.qr_code_img, "field 'qrCodeImg' and method 'onClickView'");
        target.qrCodeImg = Utils.castView(view, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        this.viewQrCodeImg = view;
        // Debouncing drops a repeated click that arrives before the previous one has been handled,
        // so a double tap on a view calls onClickView once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.barCodeTxt = Utils.findRequiredViewAsType(source, R.id.bar_code_txt, "field 'barCodeTxt'", TextView.class);

        view = Utils.findRequiredView(source, R.id.order_code_change_btn, "field 'orderCodeChangeBtn' and method 'onClickView'");
        target.orderCodeChangeBtn = Utils.castView(view, R.id.order_code_change_btn, "field 'orderCodeChangeBtn'", TextView.class);

        this.viewOrderCodeChangeBtn = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.qrcode_billnbr = Utils.findRequiredViewAsType(source, R.id.qrcode_billnbr, "field 'qrcode_billnbr'", TextView.class);
        target.qrcode_cntrno = Utils.findRequiredViewAsType(source, R.id.qrcode_cntrno, "field 'qrcode_cntrno'", TextView.class);
        target.qrcode_voyageno = Utils.findRequiredViewAsType(source, R.id.qrcode_voyageno, "field 'qrcode_voyageno'", TextView.class);

        view = Utils.findRequiredView(source, R.id.qrcode_remarkdesc, "field 'qrcode_remarkdesc' and method 'onClickView'");
        target.qrcode_remarkdesc = Utils.castView(view, R.id.qrcode_remarkdesc, "field 'qrcode_remarkdesc'", TextView.class);

        this.viewQrcodeRemarkdesc = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

    }

    @Override
    public void unbind() {
        OrderCodeActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTip = null;

        target.barCodeImg = null;
        target.qrCodeImg = null;
        target.barCodeTxt = null;
        target.orderCodeChangeBtn = null;

        target.qrcode_billnbr = null;
        target.qrcode_cntrno = null;
        target.qrcode_voyageno = null;
        target.qrcode_remarkdesc = null;

        this.viewQrCodeImg.setOnClickListener(null);
        this.viewQrCodeImg = null;
        this.viewOrderCodeChangeBtn.setOnClickListener(null);
        this.viewOrderCodeChangeBtn = null;
        this.viewQrcodeRemarkdesc.setOnClickListener(null);
        this.viewQrcodeRemarkdesc = null;


        super.unbind();
    }
}
