/*
 * Feeds a RecyclerView with large-suitcase records: one info row per bean, plus an optional footer
 * row after the last bean. getItemCount and getItemViewType both read beans and showFooter, and
 * the footer sits at the index equal to the bean count. onCreateViewHolder picks a layout by view
 * type, and onBindViewHolder fills only info rows, copying the record id and delivery-place
 * details into the holder. Clicks in a row go through the holder to the shared listener, which
 * gets either an action code with the record id or the stored delivery-place info.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.LargeSuitCaseBean;
import com.jaltato.x5.bean.ShowInfoBean;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.StringUtils;

import java.util.List;

public class LargeSuitCaseAdapter extends RecyclerView.Adapter {
    /**
     * 显示操作按钮
     */
    private final static String BUTTON_MODE_WAITING = "0";
    /**
     * The list given to setBeans is stored as is, so later changes to it show up on the next count
     * or bind.
     */
    private List<LargeSuitCaseBean> beans;
    private LayoutInflater inflater;
    private Context context;
    private LargeSuitCaseActionListener listener;
    /**
     * 按钮状态
     */
    private String buttonMode = BUTTON_MODE_WAITING;

    /**
     * When true, one extra row follows the beans; for example, 5 beans give a count of 6, and
     * position 5 becomes the footer.
     */
    private boolean showFooter = false;

    /**
     * Whatever the caller passes replaces the default mode; only a value equal to
     * BUTTON_MODE_WAITING shows the action buttons.
     */
    public LargeSuitCaseAdapter(Context context, String buttonMode, LargeSuitCaseActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.buttonMode = buttonMode;
        this.listener = listener;
    }

    public void setBeans(List<LargeSuitCaseBean> beans) {
        this.beans = beans;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // Footer adds exactly one row; with showFooter false the count is the bean count alone.
        return ListUtils.size(beans) + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 (footer) matches only at position == bean count while showFooter is set; every
        // other position is an info row of type 1.
        if (showFooter && ListUtils.size(beans) == position) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position; the footer needs no binding, so only type 1 is
        // filled.
        int type = getItemViewType(position);
        if (type == 1) {
            // The id and the delivery-place labels are stored on the holder because onClickView
            // reports them later; holders are reused, so every bind overwrites them, and null bean
            // values become empty text.
            LargeSuitCaseBean bean = beans.get(position);
            ((InfoViewHolder) holder).rvsedId = bean.getRvsedId();
            ((InfoViewHolder) holder).delivPlaceInfo = new ShowInfoBean("提箱地点：" + StringUtils.nullToEmpty(bean.getDelivPlaceStr()), "联系电话：" + StringUtils.nullToEmpty(bean.getDelivPlaceTel()), "详细地址：" + StringUtils.nullToEmpty(bean.getDelivPlaceAddr()));
            ((InfoViewHolder) holder).rvsedNoTxt.setText(StringUtils.nullToEmpty(bean.getRvsedNo()));
            ((InfoViewHolder) holder).trustCode1Txt.setText(StringUtils.nullToEmpty(bean.getTrustCode()));
            ((InfoViewHolder) holder).truckNo1Txt.setText(StringUtils.nullToEmpty(bean.getTruckNo()));
            ((InfoViewHolder) holder).rvsedBillInfoTxt.setText(StringUtils.nullToEmpty(bean.getRvsedBillInfo()));
            ((InfoViewHolder) holder).rvsedVesselTxt.setText(StringUtils.nullToEmpty(bean.getRvsedVesselEname()) + "/" + StringUtils.nullToEmpty(bean.getRvsedVoyageNo()));
            ((InfoViewHolder) holder).rvsedCntrInfoTxt.setText(StringUtils.nullToEmpty(bean.getRvsedCntrInfo()));
            ((InfoViewHolder) holder).rvsedDelivInfoTxt.setText(StringUtils.nullToEmpty(bean.getRvsedDelivInfo()));
            ((InfoViewHolder) holder).rvsedInitInfoTxt.setText(StringUtils.nullToEmpty(bean.getRvsedInitInfo()));
            ((InfoViewHolder) holder).rvsedTruckNumTxt.setText(StringUtils.nullToEmpty(bean.getRvsedTruckNum()));
            ((InfoViewHolder) holder).delivPlaceTxt.setText(StringUtils.nullToEmpty(bean.getDelivPlaceStr()));
            // Set on every bind because a recycled holder keeps its last visibility; GONE, unlike
            // INVISIBLE, also frees the buttons' space.
            if (BUTTON_MODE_WAITING.equals(buttonMode)) {
                ((InfoViewHolder) holder).btnLayout.setVisibility(View.VISIBLE);
            } else {
                ((InfoViewHolder) holder).btnLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Type 1 inflates the item layout and type 2 the home footer; any other type gets the
        // plain floor footer. Passing false attaches nothing to parent yet but still takes its
        // layout params.
        switch (viewType) {
            case 1: {
                // item
                view = inflater.inflate(R.layout.fragment_large_suitcase_item, parent, false);
                holder = new InfoViewHolder(view);
                break;
            }
            case 2: {
                // floor
                view = inflater.inflate(R.layout.home_floor_footer, parent, false);
                holder = new LargeSuitCaseFooterViewHolder(view);
                break;
            }
            default: {
                // bottom
                view = inflater.inflate(R.layout.floor_footer, parent, false);
                holder = new LargeSuitCaseFooterViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public interface LargeSuitCaseActionListener {
        /**
         * action is 1 for receipt and 2 for refuse, as sent by onClickView; rvsedId is the id of
         * the record last bound to that row.
         */
        void onButtonClick(int action, long rvsedId);

        /**
         * Receives the three labeled lines built at bind time.
         */
        void onDelivPlaceClick(ShowInfoBean delivPlaceInfo);
    }

    /**
     * Not static, so its click handler can reach the adapter's listener field.
     */
    class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvsed_no_txt)
        TextView rvsedNoTxt;
        @BindView(R.id.trust_code_1_txt)
        TextView trustCode1Txt;
        @BindView(R.id.truck_no_1_txt)
        TextView truckNo1Txt;
        @BindView(R.id.rvsed_bill_info_txt)
        TextView rvsedBillInfoTxt;
        @BindView(R.id.rvsed_vessel_txt)
        TextView rvsedVesselTxt;
        @BindView(R.id.rvsed_cntr_info_txt)
        TextView rvsedCntrInfoTxt;
        @BindView(R.id.rvsed_deliv_info_txt)
        TextView rvsedDelivInfoTxt;
        @BindView(R.id.rvsed_init_info_txt)
        TextView rvsedInitInfoTxt;
        @BindView(R.id.rvsed_truck_num_txt)
        TextView rvsedTruckNumTxt;
        @BindView(R.id.deliv_place_img)
        ImageView delivPlaceImg;
        @BindView(R.id.deliv_place_txt)
        TextView delivPlaceTxt;
        @BindView(R.id.reserved_no_txt)
        TextView reservedNoTxt;
        @BindView(R.id.receipt_btn)
        TextView receiptBtn;
        @BindView(R.id.refuse_btn)
        TextView refuseBtn;
        @BindView(R.id.btn_layout)
        LinearLayout btnLayout;

        /**
         * Zero until the first bind, so a click before binding would report 0.
         */
        private long rvsedId;
        private ShowInfoBean delivPlaceInfo;

        public InfoViewHolder(View view) {
            super(view);
            // Butter Knife resolves this to the matching ViewBinding class, which fills the
            // @BindView fields and wires onClickView.
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves three views, and the view id decides which listener call is made.
         */
        @OnClick({R.id.receipt_btn, R.id.refuse_btn, R.id.deliv_place_img})
        public void onClickView(View view) {
            switch (view.getId()) {
                case R.id.deliv_place_img:
                    // Skipped while delivPlaceInfo is still null, that is, before the holder's
                    // first bind.
                    if (null != listener && null != delivPlaceInfo) {
                        listener.onDelivPlaceClick(delivPlaceInfo);
                    }
                    break;
                case R.id.receipt_btn:
                    if (null == listener) {
                        return;
                    }
                    listener.onButtonClick(1, rvsedId);
                    break;
                case R.id.refuse_btn:
                    if (null == listener) {
                        return;
                    }
                    listener.onButtonClick(2, rvsedId);
                    break;
            }
        }
    }

    /**
     * Holds the footer row, which has no fields to bind.
     */
    class LargeSuitCaseFooterViewHolder extends RecyclerView.ViewHolder {

        public LargeSuitCaseFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
