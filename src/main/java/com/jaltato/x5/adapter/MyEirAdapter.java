/*
 * Fills a RecyclerView with order rows, with an optional footer row after the last order. setBeans
 * and setShowFooter only store state and call no notify method, so the caller must refresh the
 * list itself. getItemCount adds one slot for the footer, and getItemViewType gives that slot type
 * 2. onCreateViewHolder inflates a layout per type. onBindViewHolder writes the order's text into
 * an InfoViewHolder and chooses which action buttons show, depending on userType and the order's
 * flags and status codes. Clicks on a row either go to the ItemActionListener with a numeric
 * operation type or start an order activity directly.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.MyEirBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.mvp.ui.OrderApplyChangeActivity;
import com.jaltato.x5.mvp.ui.OrderRecordListActivity;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的设备 适配器
 */
public class MyEirAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources and for startActivity. Intents are sent with FLAG_ACTIVITY_NEW_TASK,
     * which lets a non-Activity context launch them.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<MyEirBean> beans;
    private ItemActionListener listener;
    /**
     * The constructor overwrites this default. onBindViewHolder branches on "C1", "C2", "C3", and
     * any other value.
     */
    private String userType = "C1";
    /**
     * When true, getItemCount reserves one extra position after the beans for the footer.
     */
    private boolean showFooter = false;

    private List<String> recordStatusCodes; // 作业记录跟踪：这些订单状态下记录默认全部收起
    //可申请换箱的订单状态码
    private ArrayList<String> boxChangeStatusCodes = new ArrayList<>(Arrays.asList("106810","106807","106812"));

    /**
     * Passing a null listener is tolerated by most click cases, which check it before calling. The
     * box-change and backup-place cases call it without a check.
     */
    public MyEirAdapter(Context context, String userType, ItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.userType = userType;
        this.listener = listener;
        // 作业记录跟踪：这些订单状态下记录默认全部收起
        this.recordStatusCodes = new ArrayList<>();
        // Codes are stored as strings because onClickView looks them up with
        // String.valueOf(bean.getReceiptStatusCode()).
        this.recordStatusCodes.add("106801");
        this.recordStatusCodes.add("106802");
        this.recordStatusCodes.add("106803");
        this.recordStatusCodes.add("106804");
        this.recordStatusCodes.add("106805");
        this.recordStatusCodes.add("106806");
        this.recordStatusCodes.add("106810");
    }

    /**
     * Keeps the caller's list reference without copying it and without notifying the adapter.
     */
    public void setBeans(List<MyEirBean> beans) {
        this.beans = beans;
    }

    public void setShowFooter(boolean showFooter){
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // For example, with 10 beans and the footer on, the count is 11 and position 10 is the
        // footer.
        return ListUtils.size(beans) + (showFooter?1:0);
    }
    
    @Override
    public int getItemViewType(int position) {
        // Only these two types are ever returned. onCreateViewHolder and onBindViewHolder switch
        // on the same literals, so all three must stay in step.
        int firstItemViewType = 1;
        int footerItemViewType = 2;
        // With 10 beans, only position 10 matches this check, and only while showFooter is true.
        if (showFooter && ListUtils.size(beans) == position){
            return footerItemViewType;
        }
        return firstItemViewType;
    }
    

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 1 has a case here, so a footer holder is left exactly as inflated.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                MyEirBean bean = beans.get(position);
                InfoViewHolder infoViewHolder = (InfoViewHolder) holder;

                // The row's id and bean are stored on the holder because onClickView reads them
                // later. A recycled holder takes on the new row's values on each bind.
                infoViewHolder.receiptId = bean.getReceiptId(); //订单id
                infoViewHolder.bean = bean;
                // 提箱地点和还箱地点详细信息
                infoViewHolder.delivPlaceInfo = new ShowInfoBean("提箱地点：" + bean.getDelivPlaceStr(), "联系电话：" + bean.getDelivPlaceTel(), "详细地址：" + bean.getDelivPlaceAddr());
                // These two objects are built ahead of time on every bind. A tap on the place text
                // or its icon then hands them to onPlaceInfo without further work.
                infoViewHolder.rtnPlaceInfo = new ShowInfoBean("还箱地点：" + bean.getRtnPlaceStr(), "联系电话：" + bean.getRtnPlaceTel(), "详细地址：" + bean.getRtnPlaceAddr());

                //订单号
                String orderId = String.format(context.getResources().getString(R.string.eir_order_id), StringUtils.nullToEmpty(bean.getReceiptNo()));
                // The order number is substituted into the R.string.eir_order_id format, and a
                // null number becomes an empty string.
                infoViewHolder.orderIdTxt.setText(orderId); //订单号

                // Built from two independent parts: a return/exchange mark from repcntrFlag and an
                // added sleeve mark from nftcntrFlag.
                String orderStatus = "";

                if(StringUtils.isNotBlank(bean.getRepcntrFlag())
                        &&("1".equals(bean.getRepcntrFlag())
                        ||"3".equals(bean.getRepcntrFlag()))){
                    //退
                    orderStatus = "退";

                }else if(StringUtils.isNotBlank(bean.getRepcntrFlag())&&"2".equals(bean.getRepcntrFlag())){
                    //换
                    orderStatus = "换";
                }
                // 带套
                if(bean.getNftcntrFlag()==1||bean.getNftcntrFlag()==2){
                    // The leading space separates the two marks when both apply. For example, flag
                    // "2" with nftcntrFlag 1 gives "换 套".
                    orderStatus += " 套";
                }

                // trim removes that space when only the second mark applies. For example, a blank
                // repcntrFlag with nftcntrFlag 2 gives " 套", which is shown as "套".
                infoViewHolder.orderStautsStr.setText(orderStatus.trim()); // 订单状态：退换标识+带套
                infoViewHolder.receiptStatusTxt.setText(StringUtils.nullToEmpty(bean.getReceiptStatusCodeStr())); //订单状态

                infoViewHolder.trustCodeTxt.setText(StringUtils.nullToEmpty(bean.getTrustCode())); //委托号
                infoViewHolder.truckNoTxt.setText(StringUtils.nullToEmpty(bean.getTruckNo())); //车牌号
                infoViewHolder.cntrOwnerCodeTxt.setText(StringUtils.nullToEmpty(bean.getCntrOwnerCode()));  //所有人代码
                infoViewHolder.haulierNameTxt.setText(StringUtils.nullToEmpty(bean.getHaulierName())); //承运商企业名称
                infoViewHolder.billNbrTxt.setText(StringUtils.nullToEmpty(bean.getBillNbr())); //订单运单号(S/O)
                // For example, a container number X with size "20" and type "GP" shows as "X
                // [20GP]". If all three are null, it shows "   []".
                infoViewHolder.cntrNoTxt.setText(StringUtils.nullToEmpty(bean.getCntrNo()) + "   [" + StringUtils.nullToEmpty(bean.getCntrSizeCode()) +
                        StringUtils.nullToEmpty(bean.getCntrTypeCode()) + "]"); //箱号 及 箱尺寸箱型

                infoViewHolder.leadEntryNumberNumTxt.setText(StringUtils.nullToEmpty(bean.getSealNo())); // 指定铅封号
                // If both the vessel name and the voyage number are null, the text is just "/".
                infoViewHolder.vesselNameVoyageNoTxt.setText(StringUtils.nullToEmpty(bean.getVesselEname()) + "/" + StringUtils.nullToEmpty(bean.getVoyageNo())); //船名/航次号
                infoViewHolder.inPortCodeTxt.setText(StringUtils.nullToEmpty(bean.getInPortcode()));

                infoViewHolder.delivPlaceTxt.setText(StringUtils.nullToEmpty(bean.getDelivPlaceStr())); //提箱地点
                infoViewHolder.reservedNoTxt.setText(String.format(context.getResources().getString(R.string.reserved_no), StringUtils.nullToEmpty(bean.getReservedNo()))); //预约号
                infoViewHolder.rtnPlaceTxt.setText(StringUtils.nullToEmpty(bean.getRtnPlaceStr())); //还箱地点

                // Buttons are set per user type. The C1 branch and the final else fall through to
                // the shared hiding block below. The C2 branch sets every button itself and
                // returns early.
                if ("C1".equals(userType)) { //船公司
                    infoViewHolder.qrCode.setVisibility(View.GONE);// 二维码
                    infoViewHolder.orderDetails.setVisibility(View.GONE);// 订单详情
                    infoViewHolder.receiptBtn.setVisibility(View.VISIBLE);// 下单
                    infoViewHolder.refuseBtn.setVisibility(View.VISIBLE);// 作废 
                } else if ("C2".equals(userType)) { //物流公司
                    infoViewHolder.qrCode.setVisibility(View.VISIBLE);// 二维码
                    infoViewHolder.orderDetails.setVisibility(View.VISIBLE);// 订单详情
                    infoViewHolder.receiptBtn.setVisibility(View.GONE);// 下单
                    infoViewHolder.refuseBtn.setVisibility(View.GONE);// 作废 

                    // The record button is shown only in this branch. For every other user type
                    // the shared block hides it.
                    infoViewHolder.recordBtn.setVisibility(View.VISIBLE);

                    // 申请换箱按钮
                    if ((bean.getReceiptType() == 106301 || bean.getReceiptType() == 106304)
                            && (bean.getReceiptStatusCode() == 106807 || bean.getReceiptStatusCode() == 106812)) {

                        // An order with no change record may come without a flag: no button then.
                        String drRepFlag = bean.getDrRepFlag() == null ? "" : bean.getDrRepFlag();

                        //物流公司订单申请换箱列表
                        infoViewHolder.applyChangeBtn.setVisibility(View.VISIBLE);
                        // The two-argument getDrawable(int, Theme) exists from API 21. Older
                        // devices use the single-argument overload in the legacy copy, which
                        // otherwise behaves the same.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The visibility set just above is provisional. Both helpers hide the
                            // button again when drRepFlag matches none of their cases.
                            setApplyChangeIcon(drRepFlag, infoViewHolder);
                        } else {
                            setApplyChangeIconLegacy(drRepFlag, infoViewHolder);
                        }
                    } else {
                        // Orders outside those receipt types or status codes get no apply-change
                        // button at all.
                        infoViewHolder.applyChangeBtn.setVisibility(View.GONE);
                    }

                    //金额确认按钮
                    if (bean.getExptIspfstCfm() == 2) { // 提箱前物流公司是否已确认(1：已确认，2：待确认)
                        infoViewHolder.suitcaseConfirmationBtn.setVisibility(View.VISIBLE); // 提箱金额确认
                    } else {
                        infoViewHolder.suitcaseConfirmationBtn.setVisibility(View.GONE);
                    }
                    if (bean.getExptIspsecCfm() == 2) { //还箱前物流公司是否已确认(1：已确认，2：待确认)
                        infoViewHolder.returnBoxConfirmationBtn.setVisibility(View.VISIBLE); // 还箱金额确认
                    } else {
                        infoViewHolder.returnBoxConfirmationBtn.setVisibility(View.GONE);
                    }

                    //指定铅封号按钮
                    if (bean.getReceiptStatusCode() == 106807 || bean.getReceiptStatusCode() == 106812) {
                        // This uses the same two status codes as the apply-change button, but it
                        // does not check the receipt type.
                        infoViewHolder.leadEntryNumberEntryBtn.setVisibility(View.VISIBLE);//指定铅封号录入
                    } else {
                        infoViewHolder.leadEntryNumberEntryBtn.setVisibility(View.GONE);
                    }
                    // allowCntrNo is compared with 2 here and with 1 below. For any single order,
                    // at most one of the abnormal-number and confirm-pickup buttons is shown.
                    if (bean.getAllowCntrNo() == 2) { // 是否可确认提箱异常
                        infoViewHolder.alertBoxNumberBtn.setVisibility(View.VISIBLE); //提箱箱号异常
                    } else {
                        infoViewHolder.alertBoxNumberBtn.setVisibility(View.GONE);
                    }
                    if (bean.getAllowCntrNo() == 1) { // 是否可确认提箱
                        infoViewHolder.confirmationSuitcaseBtn.setVisibility(View.VISIBLE); //提箱箱号确认
                    } else {
                        infoViewHolder.confirmationSuitcaseBtn.setVisibility(View.GONE);
                    }
                    if (bean.getAllowDrConfirmRtn() == 1) { // 是否可确认还箱
                        infoViewHolder.confirmationBoxBtn.setVisibility(View.VISIBLE); //还箱箱号确认
                    } else {
                        infoViewHolder.confirmationBoxBtn.setVisibility(View.GONE);
                    }
                    // 换箱申请是否可用，需要满足下面三个条件
                    // 1.drNftFlag == 1
                    // 2.订单类型为106301
                    // 3.处于boxChangeStatusCodes状态下
                    if(bean.getDrNftFlag() == 1 && bean.getReceiptType() == 106301 &&
                            boxChangeStatusCodes.contains(String.valueOf(bean.getReceiptStatusCode()))){
                        // For example, drNftFlag 1 with type 106301 and status 106810 shows the
                        // button. The same order with type 106304 hides it.
                        infoViewHolder.boxChangeBtn.setVisibility(View.VISIBLE);
                    } else {
                        infoViewHolder.boxChangeBtn.setVisibility(View.GONE);
                    }
                    // 备选提柜地点
                    if(!TextUtils.isEmpty(bean.getDrBackupDelivPlaces())){
                        // TextUtils.isEmpty treats both null and "" as empty, so either one hides
                        // the backup pickup icon.
                        infoViewHolder.backupDelivPlaceImg.setVisibility(View.VISIBLE);
                    } else {
                        infoViewHolder.backupDelivPlaceImg.setVisibility(View.GONE);
                    }
                    // 物流公司的按钮已设置完毕，不再执行下面的统一隐藏
                    return;
                } else { // 委托方
                    // C3 and any other non-C1, non-C2 type differ only in the QR code and the
                    // order-details buttons. Both types still go through the shared hiding below.
                    if ("C3".equals(userType)) {
                        infoViewHolder.qrCode.setVisibility(View.VISIBLE);// 二维码
                        infoViewHolder.orderDetails.setVisibility(View.VISIBLE);// 订单详情
                    } else { // 委托方企业领导
                        infoViewHolder.qrCode.setVisibility(View.GONE);// 二维码
                        infoViewHolder.orderDetails.setVisibility(View.GONE);// 订单详情
                    }
                    infoViewHolder.receiptBtn.setVisibility(View.GONE);// 下单
                    infoViewHolder.refuseBtn.setVisibility(View.GONE);// 作废
                }
                // Reached by C1 and by every type other than C2. Every C2-only button is hidden
                // explicitly, so a holder recycled from a C2 row shows none of them.
                infoViewHolder.recordBtn.setVisibility(View.GONE);
                infoViewHolder.applyChangeBtn.setVisibility(View.GONE);
                // 物流公司确认按钮
                infoViewHolder.suitcaseConfirmationBtn.setVisibility(View.GONE);
                infoViewHolder.returnBoxConfirmationBtn.setVisibility(View.GONE);
                // 委托方录入
                infoViewHolder.leadEntryNumberEntryBtn.setVisibility(View.GONE);
                infoViewHolder.alertBoxNumberBtn.setVisibility(View.GONE);
                infoViewHolder.confirmationSuitcaseBtn.setVisibility(View.GONE);
                infoViewHolder.confirmationBoxBtn.setVisibility(View.GONE);
                infoViewHolder.boxChangeBtn.setVisibility(View.GONE);
                infoViewHolder.backupDelivPlaceImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 1:
                // Each call inflates without attaching to parent, as RecyclerView requires. A type
                // 2 footer uses home_floor_footer.
                View view = inflater.inflate(R.layout.fragment_my_eir_item, parent, false);
                return new InfoViewHolder(view);
            case 2:
                View homeFooter = inflater.inflate(R.layout.home_floor_footer, parent, false);
                return new FooterViewHolder(homeFooter);
            default:
                // getItemViewType returns only 1 or 2, so this default layout is never requested
                // by the shown code.
                View footer = inflater.inflate(R.layout.floor_footer, parent, false);
                return new FooterViewHolder(footer);
        }
    }

    /**
     * 订单信息条目
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Copied from the bean on each bind and passed as the id argument of most listener calls
         * and intents.
         */
        private long receiptId;
        private MyEirBean bean;

        private ShowInfoBean delivPlaceInfo;//提箱地点详细信息
        private ShowInfoBean rtnPlaceInfo;//还箱地点详细信息

        @BindView(R.id.order_id_txt)
        TextView orderIdTxt;//订单号
        @BindView(R.id.order_stauts_str)
        TextView orderStautsStr;
        @BindView(R.id.receipt_status_txt)
        TextView receiptStatusTxt; //订单状态
        @BindView(R.id.trust_code_txt)
        TextView trustCodeTxt; //委托号
        @BindView(R.id.truck_no_txt)
        TextView truckNoTxt; //车牌号
        @BindView(R.id.cntr_owner_code_txt)
        TextView cntrOwnerCodeTxt;  //所有人代码
        @BindView(R.id.haulier_name_txt)
        TextView haulierNameTxt; //承运商企业名称
        @BindView(R.id.bill_nbr_txt)
        TextView billNbrTxt; //订单运单号(S/O)
        @BindView(R.id.cntr_no_txt)
        TextView cntrNoTxt; //箱号 及 箱尺寸箱型

        @BindView(R.id.lead_entry_number_num_txt)
        TextView leadEntryNumberNumTxt; //指定铅封号
        @BindView(R.id.vessel_name_voyage_no_txt)
        TextView vesselNameVoyageNoTxt; //船名/航次号
        @BindView(R.id.in_port_code_txt)
        TextView inPortCodeTxt;

        @BindView(R.id.deliv_place_txt)
        TextView delivPlaceTxt; //提箱地点
        @BindView(R.id.reserved_no_txt)
        TextView reservedNoTxt; //预约号
        @BindView(R.id.rtn_place_txt)
        TextView rtnPlaceTxt; //还箱地点

        @BindView(R.id.record_tip_btn)
        TextView recordBtn; //提示
        @BindView(R.id.apply_change_btn)
        TextView applyChangeBtn; //换箱
        @BindView(R.id.receipt_btn)
        TextView receiptBtn; //下单
        @BindView(R.id.refuse_btn)
        TextView refuseBtn; //作废

        @BindView(R.id.suitcase_confirmation_btn) // 提箱金额确认
        TextView suitcaseConfirmationBtn;
        @BindView(R.id.return_box_confirmation_btn) // 还箱金额确认
        TextView returnBoxConfirmationBtn;
        @BindView(R.id.lead_entry_number_entry_btn) // 指定铅封号录入
        TextView leadEntryNumberEntryBtn;
        @BindView(R.id.alert_box_number_btn) // 提箱箱号异常提示
        TextView alertBoxNumberBtn;
        @BindView(R.id.confirmation_suitcase_btn) // 提箱箱号确认
        TextView confirmationSuitcaseBtn;
        @BindView(R.id.confirmation_box_btn) // 还箱箱号确认
        TextView confirmationBoxBtn;
        @BindView(R.id.box_change_btn) // 换箱
        TextView boxChangeBtn;

        @BindView(R.id.qr_code)
        TextView qrCode; // 二维码
        @BindView(R.id.order_details)
        TextView orderDetails; //订单详情
        @BindView(R.id.deliv_place2_img)
        LinearLayout backupDelivPlaceImg; //备选提箱地点

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 条目内各按钮及地点的点击处理
         */
        @OnClick({R.id.record_tip_btn, R.id.apply_change_btn, R.id.receipt_btn, R.id.refuse_btn,
                R.id.deliv_place_img, R.id.rtn_place_img,
                R.id.suitcase_confirmation_btn, R.id.return_box_confirmation_btn, R.id.lead_entry_number_entry_btn,
                R.id.alert_box_number_btn, R.id.confirmation_suitcase_btn, R.id.confirmation_box_btn,
                R.id.qr_code, R.id.order_details, R.id.deliv_place_txt, R.id.rtn_place_txt,
                R.id.deliv_place2_img,
                R.id.box_change_btn})
        public void onClickView(View view) {
            Intent intent;
            // Each case reads receiptId and bean, which are set in onBindViewHolder. A click is
            // assumed to come after at least one bind of this holder.
            switch (view.getId()) {
                case R.id.qr_code: // 二维码
                    if (listener != null) {
                        listener.onQrCode(bean);
                    }
                    break;
                case R.id.order_details: //订单详情
                    if (listener != null) {
                        listener.onOrderDetails(receiptId);
                    }
                    break;
                case R.id.record_tip_btn://作业记录跟踪提示
                    intent = new Intent(context, OrderRecordListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The id is sent as a String under "receiptid". The record list screen must
                    // read it as a string extra.
                    intent.putExtra("receiptid", String.valueOf(receiptId));
                    // For example, status 106805 is in recordStatusCodes, so cfm_all is false.
                    // Status 106807 is not, so cfm_all is true.
                    if(recordStatusCodes.contains(String.valueOf(bean.getReceiptStatusCode()))){ // 包含在某几个订单的状态内则全部收起，否则默认打开
                        intent.putExtra("cfm_all", false); // 默认全部收起
                        context.startActivity(intent);
                    }else{
                        intent.putExtra("cfm_all", true); // 默认全部展开
                        context.startActivity(intent);
                    }
                    break;
                case R.id.apply_change_btn: // 换箱
                    intent = new Intent(context, OrderApplyChangeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("receiptid", String.valueOf(receiptId));
                    intent.putExtra("trustId",String.valueOf(bean.getTrustId()));
                    // showType is the tag set by the icon helpers: 1 for drRepFlag "0" or "4", 2
                    // for "1", and 3 for "2".
                    intent.putExtra("showType", ((Integer)applyChangeBtn.getTag()).intValue());
                    intent.putExtra("drRepId", bean.getDrRepId());
                    context.startActivity(intent);
                    break;
                case R.id.receipt_btn: // 下单
                    // onOperation uses its own numbering: 1 for placing the order and 2 for
                    // voiding it.
                    if (listener != null)
                        listener.onOperation(1, receiptId);
                    break;
                case R.id.refuse_btn: // 作废
                    if (listener != null)
                        listener.onOperation(2, receiptId);
                    break;
                // onOperationWithCodes numbers are separate from onOperation's. Here 2 means the
                // pickup amount confirmation, and 1 below means the return amount confirmation.
                case R.id.suitcase_confirmation_btn: // 物流公司提箱金额确认
                    if (listener != null)
                        listener.onOperationWithCodes(2, receiptId);
                    break;
                case R.id.return_box_confirmation_btn: // 物流公司还箱金额确认
                    if (listener != null)
                        listener.onOperationWithCodes(1, receiptId);
                    break;
                case R.id.lead_entry_number_entry_btn: // 指定铅封号录入
                    // The current seal number is passed as the first code so the receiver can
                    // prefill it.
                    if (listener != null)
                        listener.onOperationWithCodes(3, receiptId, bean.getSealNo());
                    break;
                case R.id.alert_box_number_btn: // 确认提箱箱号异常
                    if (listener != null)
                        listener.onOperationWithCodes(4, receiptId, bean.getCntrNo(), bean.getSealNo());
                    break;
                case R.id.confirmation_suitcase_btn: // 确认提箱
                    if (listener != null)
                        listener.onOperationWithCodes(6, receiptId, bean.getCntrNo(), bean.getSealNo());
                    break;
                case R.id.confirmation_box_btn: // 确认还箱
                    if (listener != null)
                        listener.onOperationWithCodes(5, receiptId, bean.getCntrNo(), bean.getSealNo());
                    break;
                case R.id.deliv_place_img: //提箱地点（图标）
                // The icon and the text share one case, so either tap opens the same place info.
                case R.id.deliv_place_txt://提箱地点
                    if (listener != null && delivPlaceInfo != null)
                        listener.onPlaceInfo(delivPlaceInfo);
                    break;
                case R.id.rtn_place_img: //还箱地点（图标）
                case R.id.rtn_place_txt://还箱地点
                    if (listener != null && rtnPlaceInfo != null)
                        listener.onPlaceInfo(rtnPlaceInfo);
                    break;
                case R.id.box_change_btn: // 换箱申请
                    // Type 7 passes only the container number as its single code.
                    listener.onOperationWithCodes(7,receiptId, bean.getCntrNo());
                    break;
                case R.id.deliv_place2_img:
                    // The backup places are passed as the raw string from the bean, and the
                    // listener parses it.
                    listener.onBackupDelivPlace(bean.getDrBackupDelivPlaces());
                    break;
            }
        }
    }

    /**
     * Sets the apply-change icon and the showType tag from drRepFlag, then shows the button only
     * if one of the flags matched.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setApplyChangeIcon(String drRepFlag, InfoViewHolder infoViewHolder) {
        Drawable drawable = null;
        // A switch on a String throws NullPointerException for null. That is why the caller maps a
        // null flag to "" before calling. Any unmatched value, "" included, leaves drawable null.
        switch (drRepFlag) {
            case "0": //申请中
            case "4": { //换箱
                // The tag is read back as an Integer in onClickView for the apply_change_btn case.
                infoViewHolder.applyChangeBtn.setTag(1);
                drawable = context.getResources().getDrawable(R.drawable.huanxiang, null);
                break;
            }
            case "1": { //换箱中
                infoViewHolder.applyChangeBtn.setTag(2);
                drawable = context.getResources().getDrawable(R.drawable.huanxiangzhong, null);
                break;
            }
            case "2": { //驳回
                infoViewHolder.applyChangeBtn.setTag(3);
                drawable = context.getResources().getDrawable(R.drawable.bohui, null);
                break;
            }
        }
        if (drawable != null) {
            // setCompoundDrawables does not size the drawable itself. Without these bounds the
            // icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon is placed in the top slot, above the button's text.
            infoViewHolder.applyChangeBtn.setCompoundDrawables(null, drawable, null, null);
            infoViewHolder.applyChangeBtn.setVisibility(View.VISIBLE);
        } else {
            infoViewHolder.applyChangeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Same mapping of flags to tags and icons as setApplyChangeIcon. It uses the older
     * single-argument getDrawable so it can run below API 21.
     */
    private void setApplyChangeIconLegacy(String drRepFlag, InfoViewHolder infoViewHolder) {
        Drawable drawable = null;
        switch (drRepFlag) {
            case "0": //申请中
            case "4": { //换箱
                infoViewHolder.applyChangeBtn.setTag(1);
                drawable = context.getResources().getDrawable(R.drawable.huanxiang);
                break;
            }
            case "1": { //换箱中
                infoViewHolder.applyChangeBtn.setTag(2);
                drawable = context.getResources().getDrawable(R.drawable.huanxiangzhong);
                break;
            }
            case "2": { //驳回
                infoViewHolder.applyChangeBtn.setTag(3);
                drawable = context.getResources().getDrawable(R.drawable.bohui);
                break;
            }
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            infoViewHolder.applyChangeBtn.setCompoundDrawables(null, drawable, null, null);
            infoViewHolder.applyChangeBtn.setVisibility(View.VISIBLE);
        } else {
            infoViewHolder.applyChangeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 内部类，用于表脚
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds no fields and binds nothing. onBindViewHolder never touches a footer.
         */
        public FooterViewHolder(final View view) {
            super(view);
        }
    }



    /**
     * Implemented by the adapter's owner. Most of the row's actions end up here, except the record
     * list and apply-change screens, which the holder starts itself.
     */
    public interface ItemActionListener {
        void onOperation(int type, long receiptId);
        /**
         * The codes arrive in the order each caller passes them: the seal number for type 3, the
         * container number then the seal number for types 4 to 6, and the container number for
         * type 7.
         */
        void onOperationWithCodes(int type, long receiptId, String... code);
        void onOrderDetails(long receiptId);
        void onQrCode(MyEirBean bean);
        void onPlaceInfo(ShowInfoBean infoBean); // 专为提箱地点和还箱地点定制
        void onBackupDelivPlace(String drBackupDelivPlaces); // 备选提箱地点
    }
}
