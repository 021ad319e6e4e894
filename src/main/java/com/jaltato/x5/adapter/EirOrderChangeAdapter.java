/*
 * Shows a list of EirOrderChangeBean records as cards, optionally followed by one load-more footer
 * row. The caller supplies the list through setOrders and toggles the footer with setShowLoadMore,
 * and getItemCount and getItemViewType derive the rows from those two values. onCreateViewHolder
 * inflates a card or footer layout by type, and onBindViewHolder fills a card and stores the
 * record's id, flags and return-place text on the holder. The holder's onClickView later reads
 * that stored state and reports the user's choice to the OrderActionListener given at
 * construction; the adapter itself does no network or navigation work.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.EirOrderChangeBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;

import java.util.List;

public class EirOrderChangeAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<EirOrderChangeBean> orders;
    /**
     * Compared with "InputAndApplied" on every bind. Any other value, including null, selects the
     * layout without the submit and close buttons.
     */
    private String viewMode;
    /**
     * May be null. Every click path checks it before calling, so with null listener clicks do
     * nothing.
     */
    private OrderActionListener listener;
    private boolean showLoadMore = false;

    public EirOrderChangeAdapter(Context context, String viewMode, OrderActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.viewMode = viewMode;
        this.listener = listener;
    }

    /**
     * Only stores the reference and does not notify the RecyclerView, so the caller must refresh
     * the list after calling this. Later edits to the same list object show up on the next bind.
     */
    public void setOrders(List<EirOrderChangeBean> orders) {
        this.orders = orders;
    }

    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    @Override
    public int getItemCount() {
        // The footer counts as one extra row, so three orders with the footer on give four rows.
        return ListUtils.size(orders) + (showLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the footer, at the index equal to the order count (position 3 in that
        // example). Every other position is a type 1 card.
        if (showLoadMore && ListUtils.size(orders) == position) return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows get nothing bound; only cards are filled.
        int type = getItemViewType(position);
        if (type == 1) {
            EirOrderChangeBean order = orders.get(position);
            InfoViewHolder viewHolder = (InfoViewHolder) holder;
            // The id, record and return-place text are stored on the holder because onClickView
            // runs later and needs them. Every field is reassigned on each bind, since
            // RecyclerView reuses holders for other positions.
            viewHolder.edaId = order.getEdaId();
            viewHolder.order = order;
            viewHolder.showInfo = new ShowInfoBean(
                    "还箱地点：" + order.getRtnPlaceStr(),
                    "联系电话：" + order.getRtnPlaceTel(),
                    "详细地址：" + order.getRtnPlaceAddr());
            viewHolder.orderIdTxt.setText(String.format(context.getResources().getString(R.string.eir_order_create_time), StringUtils.nullToEmpty(order.getInputDate())));
            viewHolder.edaStatusCodeTxt.setText(StringUtils.nullToEmpty(order.getEdaStatusCode()));
            viewHolder.trustCodeTxt.setText(StringUtils.nullToEmpty(order.getTrustCode()));
            viewHolder.truckNoTxt.setText(StringUtils.nullToEmpty(order.getTruckNo()));
            viewHolder.billNbrTxt.setText(StringUtils.nullToEmpty(order.getBillNbr()));
            // Shows the container number, then the size and type codes in brackets: C1, 20 and GP
            // give "C1   [20GP]". Null parts become empty, giving "C1   []" when both codes are
            // missing.
            viewHolder.cntrNoTxt.setText(StringUtils.nullToEmpty(order.getCntrNo()) + "   [" + StringUtils.nullToEmpty(order.getCntrSizeCode()) + StringUtils.nullToEmpty(order.getCntrTypeCode()) + "]");
            viewHolder.leadEntryNumberNumTxt.setText(StringUtils.nullToEmpty(order.getSealNo()));
            // When both name and voyage are null the text is just "/".
            viewHolder.vesselNameVoyageNoTxt.setText(StringUtils.nullToEmpty(order.getVesselEname()) +"/"+ StringUtils.nullToEmpty(order.getVoyageNo()));
            viewHolder.remarkTxt.setText(StringUtils.nullToEmpty(order.getApproveMemo()));
            viewHolder.rtnPlaceTxt.setText(StringUtils.nullToEmpty(order.getRtnPlaceStr()));

            viewHolder.orderDetails.setVisibility(View.GONE);
            // Applied mode always shows the close button and shows the submit button only for one
            // status; any other mode hides both. Both branches set applied and submittable, so a
            // recycled holder never keeps the previous card's flags.
            if ("InputAndApplied".equals(viewMode)) {
                viewHolder.applied = true;
                viewHolder.uploadPicBtn.setText("原始凭证");
                viewHolder.uploadPicBtn.setVisibility(View.VISIBLE);
                // 111801: status in which the application can still be submitted
                if (order.getEdaStatus() == 111801L) {
                    viewHolder.submittable = true;
                    viewHolder.submitApplyBtn.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.submittable = false;
                    viewHolder.submitApplyBtn.setVisibility(View.GONE);
                }
                viewHolder.closeApplyBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.applied = false;
                viewHolder.submittable = false;
                viewHolder.uploadPicBtn.setText("原始凭证");
                viewHolder.uploadPicBtn.setVisibility(View.VISIBLE);
                viewHolder.closeApplyBtn.setVisibility(View.GONE);
                viewHolder.submitApplyBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.fragment_eir_order_change_item, parent, false);
                return new InfoViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.home_floor_footer, parent, false);
                return new FooterViewHolder(view);
            default:
                view = inflater.inflate(R.layout.floor_footer, parent, false);
                return new FooterViewHolder(view);
        }
    }

    /**
     * Inner rather than static, so onClickView can use the adapter's listener and context
     * directly.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-card state written by onBindViewHolder and read only by onClickView.
         */
        private boolean submittable;

        private boolean applied;

        private long edaId;

        private EirOrderChangeBean order;

        private ShowInfoBean showInfo;

        @BindView(R.id.order_id_txt)
        TextView orderIdTxt;
        @BindView(R.id.eda_status_code_txt)
        TextView edaStatusCodeTxt;
        @BindView(R.id.trust_code_txt)
        TextView trustCodeTxt;
        @BindView(R.id.truck_no_txt)
        TextView truckNoTxt;
        @BindView(R.id.bill_nbr_txt)
        TextView billNbrTxt;
        @BindView(R.id.cntr_no_txt)
        TextView cntrNoTxt;
        @BindView(R.id.lead_entry_number_num_txt)
        TextView leadEntryNumberNumTxt;
        @BindView(R.id.vessel_name_voyage_no_txt)
        TextView vesselNameVoyageNoTxt;
        @BindView(R.id.remark_txt)
        TextView remarkTxt;
        @BindView(R.id.rtn_place_img)
        ImageView rtnPlaceImg;
        @BindView(R.id.rtn_place_txt)
        TextView rtnPlaceTxt;
        @BindView(R.id.order_details)
        TextView orderDetails;
        @BindView(R.id.upload_pic_btn)
        TextView uploadPicBtn;
        @BindView(R.id.submit_apply_btn)
        TextView submitApplyBtn;
        @BindView(R.id.close_apply_btn)
        TextView closeApplyBtn;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rtn_place_img, R.id.rtn_place_txt, R.id.order_details, R.id.upload_pic_btn, R.id.submit_apply_btn, R.id.close_apply_btn})
        public void onClickView(View view) {
            switch (view.getId()) {
                case R.id.rtn_place_img:
                case R.id.rtn_place_txt:
                    if (listener != null && null != showInfo) listener.onReturnPlaceClicked(showInfo);
                    break;
                case R.id.order_details:
                    if (listener != null) listener.onDetailsClicked(edaId, applied);
                    break;
                case R.id.upload_pic_btn:
                    if (listener != null) listener.onUploadClicked(edaId, submittable);
                    break;
                case R.id.submit_apply_btn:
                    if (listener != null) {
                        // Submitting needs at least one uploaded image. With zero images the user
                        // gets a toast, shown with the application context, and the listener is
                        // not called. With a null listener not even the toast appears, because the
                        // listener check comes first.
                        if (order.getImageNum() < 1L) {
                            ToastUtils.show(context.getApplicationContext(), "请先上传原始凭证");
                        } else {
                            // 1: submit the application
                            listener.onActionSelected(edaId, 1);
                        }
                    }
                    break;
                case R.id.close_apply_btn:
                    // 2: close the application
                    if (listener != null) listener.onActionSelected(edaId, 2);
                    break;
            }
        }
    }

    /**
     * Footer rows carry no state and no views to bind.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen hosting the list. Each id-based method receives the edaId stored
     * on the clicked card at bind time.
     */
    public interface OrderActionListener {
        void onUploadClicked(long edaId, boolean submittable);

        void onDetailsClicked(long edaId, boolean applied);

        void onActionSelected(long edaId, int action);

        void onReturnPlaceClicked(ShowInfoBean showInfo);
    }
}
