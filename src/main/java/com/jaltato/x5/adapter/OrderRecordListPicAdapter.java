/*
 * Shows a list of ImageBean photos in a RecyclerView, one square image per item. getItemCount
 * takes the item count from the images list through ListUtils.size, and each bind passes that
 * position's URL to ImageLoader.displayWidthScaled for the holder's image view.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.utils.ListUtils;
import com.jaltato.x5.utils.ImageLoader;

import java.util.List;

/**
 * 事件处置登记- 备案信息照片列表适配器
 */
public class OrderRecordListPicAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ImageBean> images;
    private int itemSize;

    @Override
    public int getItemCount() {
        return ListUtils.size(images);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, and both branches of onCreateViewHolder inflate the same layout anyway.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            ImageBean bean = images.get(position);
            final ViewHolder holder = (ViewHolder) viewHolder;
            ImageLoader.displayWidthScaled(context, bean.getRgiUrl(), holder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            View footerView = inflater.inflate(R.layout.order_record_list_pic_item, parent, false);
            return new ViewHolder(footerView);
        }

        View itemView = inflater.inflate(R.layout.order_record_list_pic_item, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The RecyclerView.LayoutParams cast requires image_view to be the root of the item
            // layout, since inflating against the RecyclerView parent gives the root that params
            // type; the tile is then made itemSize square in place.
            RecyclerView.LayoutParams imageParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
            imageParams.width = itemSize;
            imageParams.height = itemSize;
        }
    }
}
