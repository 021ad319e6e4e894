/*
 * Shows filing records as collapsible cards in a RecyclerView. setRecords supplies the list and
 * resets a per-position expanded-flag array with the first card open. onBindViewHolder styles each
 * card by its signed flag, fills the text fields, rebuilds the photo strip and shows the signature
 * bitmap. Holder clicks toggle expansion in the shared flag array, or open the full-image, photo,
 * detail and sign screens, and signed records block editing. The listener's onActionStart runs
 * before the photo, detail and sign screens open, and a long press on an unsigned card goes to
 * onRecordDelete.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import butterknife.OnLongClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.mvp.ui.BigImageActivity;
import com.jaltato.x5.mvp.ui.OrderRecordInfoActivity;
import com.jaltato.x5.mvp.ui.OrderRecordPicActivity;
import com.jaltato.x5.mvp.ui.OrderRecordSignActivity;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.ImageUtils;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.ImageLoader;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.utils.ScreenUtils;
import com.jaltato.x5.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 事件处置登记- 备案信息列表适配器
 */
public class OrderRecordListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set only by setRecords; getItemCount reads its size through ListUtils.size.
     */
    private List<OrderRecordBean> records = null;
    private RecordActionListener actionListener;
    private String receiptId;
    /**
     * Side in px of each square photo tile and of the signature image, computed once in the
     * constructor.
     */
    private int itemSize;
    /**
     * Passed through to the detail screen as the cfm_all extra.
     */
    private boolean showConfirmAll = true;

    /**
     * One flag per adapter position, kept in the adapter rather than the holder so a recycled
     * holder shows the right state when it is rebound; setRecords sizes it, so it must run before
     * any bind.
     */
    private boolean[] expandedStates;

    public OrderRecordListAdapter(Context context, String receiptId, boolean showConfirmAll, RecordActionListener actionListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.receiptId = receiptId;
        this.showConfirmAll = showConfirmAll;
        this.actionListener = actionListener;

        // Integer division; if screenWidth were 1080 and 20 dp came to 60 px, each tile side would
        // be (1080 - 60) / 3 = 340 px.
        itemSize = (AppConfig.screenWidth - ScreenUtils.dpToPx(context, 20.0F)) / 3;
    }

    public void setRecords(List<OrderRecordBean> records) {
        this.records = records;
        // Only a non-empty list replaces the flag array, and the new array starts all collapsed
        // except index 0.
        if (records != null && records.size() > 0) {
            expandedStates = new boolean[records.size()];
            expandedStates[0] = true;//默认展开第一项
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(records);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, so every row gets a RecordViewHolder and the footer branch in
        // onCreateViewHolder is not reached.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            OrderRecordBean bean = records.get(position);
            final RecordViewHolder holder = (RecordViewHolder) viewHolder;
            // A flag of 1 gives white title text, the main background and white arrows; any other
            // value gets the grey background and black arrows.
            if (bean.getDepotSignFlag() == 1) {//已签名
                holder.titleTxt.setText(StringUtils.nullToEmpty(bean.getRcpgHead()) + " (已签名)");
                holder.titleTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.titleItemLayout.setBackgroundResource(R.drawable.main_radius_bg);

                // The arrow and bottom area are set on every bind because a recycled holder may
                // still show the previous row's state.
                if (!expandedStates[position]) {
                    holder.pullImg.setImageResource(R.drawable.section_close);
                    holder.bottomLayout.setVisibility(View.GONE);
                } else {
                    holder.pullImg.setImageResource(R.drawable.section_open);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                }
            } else {//未签名
                holder.titleTxt.setText(StringUtils.nullToEmpty(bean.getRcpgHead()) + " (未签名)");
                holder.titleTxt.setTextColor(ContextCompat.getColor(context, R.color.tip_name));
                holder.titleItemLayout.setBackgroundResource(R.drawable.grey_radius_bg);

                if (!expandedStates[position]) {
                    holder.pullImg.setImageResource(R.drawable.section_close_black);
                    holder.bottomLayout.setVisibility(View.GONE);
                } else {
                    holder.pullImg.setImageResource(R.drawable.section_open_black);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                }
            }
            // The holder keeps the record and position for its click handlers, which index
            // expandedStates with this position.
            holder.record = bean;
            holder.position = position;
            holder.inputUserNameTxt.setText(StringUtils.nullToEmpty(bean.getInputUserName()));
            holder.inputTimeTxt.setText(StringUtils.nullToEmpty(bean.getInputDate()));
            holder.sceneTypeTxt.setText(StringUtils.nullToEmpty(bean.getRcpgTypeName()));
            holder.happenTimeTxt.setText(StringUtils.nullToEmpty(bean.getRcpgDate()));
            holder.descTxt.setText(StringUtils.nullToEmpty(bean.getRcpgTitle()));
            // populatePictures reads holder.record, so record has to be assigned before this call.
            holder.populatePictures();
            // Whether depotSign is blank chooses between the two caption strings.
            if (StringUtils.isNotBlank(bean.getDepotSign())) {
                holder.signOkTxt.setText(R.string.sign_ok);
            } else {
                holder.signOkTxt.setText(R.string.sign_ok_1);
            }
            holder.signOkImg.setImageBitmap(ImageUtils.decodeBase64(bean.getDepotSign()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reached only for a view type other than 1, which getItemViewType does not return.
        if (viewType != 1) {
            View footerView = inflater.inflate(R.layout.home_floor_footer, parent, false);
            return new FooterViewHolder(footerView);
        }

        View itemView = inflater.inflate(R.layout.order_record_list_item, parent, false);
        return new RecordViewHolder(itemView);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so the holder uses the adapter's context, inflater, itemSize, expandedStates,
     * receiptId and actionListener.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both are reassigned on each bind.
         */
        private OrderRecordBean record;
        private int position;

        @BindView(R.id.title_txt)
        TextView titleTxt;
        @BindView(R.id.pull_img)
        ImageView pullImg;
        @BindView(R.id.title_item_layout)
        LinearLayout titleItemLayout;
        @BindView(R.id.input_user_name_txt)
        TextView inputUserNameTxt;
        @BindView(R.id.input_time_txt)
        TextView inputTimeTxt;
        @BindView(R.id.scene_type_txt)
        TextView sceneTypeTxt;
        @BindView(R.id.happen_time_txt)
        TextView happenTimeTxt;
        @BindView(R.id.desc_txt)
        TextView descTxt;
        @BindView(R.id.hs_layout)
        LinearLayout hsLayout;
        @BindView(R.id.sign_ok_txt)
        TextView signOkTxt;
        @BindView(R.id.sign_ok_img)
        ImageView signOkImg;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;

        public RecordViewHolder(final View itemView) {
            super(itemView);
            // Fills the annotated fields below and attaches the click and long-click handlers that
            // call onClickView and onLongClickView.
            ButterKnife.bind(this, itemView);

            // The signature image is made itemSize square by changing its params in place before
            // the first layout; the cast needs its parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams sImgParams = (LinearLayout.LayoutParams) signOkImg.getLayoutParams();
            sImgParams.width = itemSize;
            sImgParams.height = itemSize;
        }

        // 加载照片
        private void populatePictures() {
            // Clearing first keeps a rebound row from stacking tiles left over from an earlier
            // record.
            hsLayout.removeAllViews();
            // 图片
            if (record.getDetails() != null) {
                // One tile per detail entry, each itemSize square with a 5 dp left margin; pic_add
                // shows until ImageLoader sets the photo.
                for (int i = 0; i < record.getDetails().size(); i++) {
                    View contentView = inflater.inflate(R.layout.order_record_list_pic_item, null);
                    ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);
                    LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(itemSize, itemSize);
                    ps.setMargins(ScreenUtils.dpToPx(context, 5.0F), 0, 0, 0);
                    imageView.setLayoutParams(ps);
                    imageView.setImageResource(R.drawable.pic_add);
                    ImageLoader.display(context, record.getDetails().get(i).getRgiUrl(), imageView);
                    // A final copy of i is captured so each tile's handler opens its own index.
                    final int index = i;
                    contentView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            openBigImage(index);
                        }
                    });
                    hsLayout.addView(contentView);
                }
            }

            // 加号
            View contentView = inflater.inflate(R.layout.order_record_list_pic_item, null);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(itemSize, itemSize);
            ps.setMargins(ScreenUtils.dpToPx(context, 5.0F), 0, 0, 0);
            imageView.setLayoutParams(ps);
            imageView.setImageResource(R.drawable.pic_add);
            // Tapping the add tile opens the photo screen for an unsigned record and shows a toast
            // for a signed one.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (record.getDepotSignFlag() != 1) {
                        openPicActivity();
                    } else {
                        ToastUtils.show(context, "已签名的备案，不可再添加照片!!!");
                    }
                }
            });
            // The add tile always goes after the photo tiles, so three details give four tiles and
            // null details give one.
            hsLayout.addView(contentView);
        }

        /**
         * Opens the viewer at the tapped index with the whole detail list; is_delete is false,
         * which its comment reads as not deletable. FLAG_ACTIVITY_NEW_TASK lets startActivity work
         * when context is not an Activity.
         */
        private void openBigImage(int index) {
            Intent intent = new Intent(context, BigImageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("index", index);//当前位置
            intent.putExtra("is_delete", false);//是否可删除
            // The cast throws ClassCastException unless the runtime list is Serializable.
            intent.putExtra("image_url", (Serializable) record.getDetails());//照片数据
            intent.putExtra("index_position", 0);
            context.startActivity(intent);
        }

        // 添加照片
        private void openPicActivity() {
            // The listener is told before the photo screen starts.
            notifyActionStart();
            Intent intent = new Intent(context, OrderRecordPicActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data", record);
            context.startActivity(intent);
        }

        /**
         * A null listener is allowed; the call is then skipped.
         */
        private void notifyActionStart() {
            if (actionListener != null) {
                actionListener.onActionStart();
            }
        }

        /**
         * Always returns true, so the long press is consumed. Nothing happens when there is no
         * listener or record yet, a signed record gets a toast, and any other record goes to
         * onRecordDelete.
         */
        @OnLongClick({R.id.title_item_layout})
        public boolean onLongClickView() {
            if (actionListener != null && record != null) {
                if (record.getDepotSignFlag() == 1) {
                    ToastUtils.show(context, "该备案已签名，不可删除");
                } else {
                    actionListener.onRecordDelete(record);
                }
            }
            return true;
        }

        /**
         * Picks the action by the clicked view's id; the four ids match the listeners set when the
         * holder is bound.
         */
        @OnClick({R.id.hs_layout, R.id.title_item_layout, R.id.bottom_layout, R.id.sign_layout})
        public void onClickView(View view) {
            Intent intent;
            switch (view.getId()) {
                // Taps on the strip's empty area land here and do nothing; each tile handles its
                // own taps.
                case R.id.hs_layout:
                    break;
                case R.id.title_item_layout:
                    // Flips this position's flag and updates the arrow and bottom area directly
                    // rather than rebinding; the first card starts true, so its first tap hides
                    // the bottom area and stores false.
                    if (expandedStates[position]) {
                        if (record.getDepotSignFlag() == 1) {
                            pullImg.setImageResource(R.drawable.section_close);
                        } else {
                            pullImg.setImageResource(R.drawable.section_close_black);
                        }
                        bottomLayout.setVisibility(View.GONE);
                        expandedStates[position] = false;
                    } else {
                        if (record.getDepotSignFlag() == 1) {
                            pullImg.setImageResource(R.drawable.section_open);
                        } else {
                            pullImg.setImageResource(R.drawable.section_open_black);
                        }
                        bottomLayout.setVisibility(View.VISIBLE);
                        expandedStates[position] = true;
                    }
                    break;
                // Signed records return here; any other record opens the detail screen with the
                // record, receipt id and cfm_all flag.
                case R.id.bottom_layout://查看详情
                    if (record.getDepotSignFlag() == 1) {//已签名
                        return;
                    }

                    notifyActionStart();
                    intent = new Intent(context, OrderRecordInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("data", record);
                    intent.putExtra("receiptid", receiptId);
                    intent.putExtra("cfm_all", showConfirmAll);//是否显示CONFIRM ALL
                    context.startActivity(intent);
                    break;
                case R.id.sign_layout:
                    if (record.getDepotSignFlag() == 1) {
                        return;
                    }

                    // The sign screen opens only when the record has at least one photo; null or
                    // empty details give the "complete the record" toast.
                    if (record.getDetails() != null && record.getDetails().size() > 0) {
                        notifyActionStart();
                        intent = new Intent(context, OrderRecordSignActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", record);
                        intent.putExtra("receiptid", receiptId);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.show(context, "请完善备案信息！");
                    }
                    break;
            }
        }
    }

    /**
     * The host implements this. onRecordDelete gets the record long-pressed on an unsigned card,
     * and onActionStart fires before the photo, detail and sign screens open.
     */
    public interface RecordActionListener {

        void onRecordDelete(OrderRecordBean record);

        void onActionStart();

    }
}
