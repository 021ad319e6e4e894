/*
 * Fills a RecyclerView with a fixed ten rows, and every row is a horizontal strip of ten square
 * pic_add tiles that reads no record data. Every row uses RecordViewHolder, and each bind clears
 * its strip and adds the tiles again.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.OrderRecordBean;
import com.jaltato.x5.utils.AppConfig;

import java.util.List;

//事件处置登记备案信息列表适配器
public class OrderRecordListAdapter11 extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderRecordBean> records = null;
    private String receiptId;
    private int itemSize;

    public OrderRecordListAdapter11(Context context, String receiptId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.receiptId = receiptId;
        // A third of the screen width with no margin taken off; a 1080 px screen gives 360 px
        // tiles.
        itemSize = AppConfig.screenWidth / 3;
    }

    @Override
    public int getItemCount() {
        // The count stays at 10 no matter what list is held.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The returned type is ignored; the cast below works because onCreateViewHolder builds a
        // RecordViewHolder for type 1, the only type returned.
        getItemViewType(position);
        final RecordViewHolder holder = (RecordViewHolder) viewHolder;
        holder.addPlaceholderPics();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            View footerView = inflater.inflate(R.layout.home_floor_footer, parent, false);
            return new FooterViewHolder(footerView);
        }

        View itemView = inflater.inflate(R.layout.order_record_list_bottom_layout1111, parent, false);
        return new RecordViewHolder(itemView);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hs_layout)
        LinearLayout hsLayout;

        public RecordViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // 添加占位图片
        private void addPlaceholderPics() {
            // Cleared first so a rebound row does not stack tiles.
            hsLayout.removeAllViews();
            // Ten tiles per row, each itemSize square with no margin and no click handler.
            for (int i = 0; i < 10; i++) {
                View contentView = inflater.inflate(R.layout.order_record_list_pic_item, null);
                ImageView imageView = (ImageView) contentView.findViewById(R.id.image_view);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
                imageView.setImageResource(R.drawable.pic_add);
                hsLayout.addView(contentView);
            }
        }
    }
}
