/*
 * Fills a picture grid for a record list: one cell per image, then a trailing add cell. Each cell
 * is inflated once and sized to imageSize by imageSize through its ViewHolder, and reused through
 * the view's tag. Items carry no data or ids; callers tell cells apart by position, and the
 * position equal to the image count is the add cell.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.utils.ImageLoader;

import java.util.List;

/**
 * Picture grid for a record list, with a trailing add cell; every cell is a square of imageSize
 * pixels.
 */
public class RecordListPicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int imageSize;
    private List<ImageBean> images;

    public RecordListPicAdapter(Context context, List<ImageBean> images, int imageSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        // There is always at least one cell. For example, 3 images give 4 cells, where position 3
        // is the add cell, and a null or empty list gives 1 cell, the add cell alone.
        return images == null || images.size() == 0 ? 1 : images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        RecordListPicAdapter.ViewHolder holder;
        if (convertView == null) {
            // The item is inflated without a parent, so the square size is set in code on the
            // image view and kept for every later reuse of this view.
            convertView = inflater.inflate(R.layout.order_record_list_pic_item, null);
            holder = new RecordListPicAdapter.ViewHolder(convertView);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(imageSize, imageSize);
            holder.image_view.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (RecordListPicAdapter.ViewHolder) convertView.getTag();
        }
        // The holder records the position it was last bound to, so it always matches the cell
        // currently on screen.
        holder.position = position;
        // The cell past the last picture is the add cell.
        if (images == null || position == images.size()) {
            holder.image_view.setImageResource(R.drawable.pic_add);
        } else {
            // Positions below images.size() always hold an image, so the get here stays in range.
            ImageLoader.displayWidthScaled(context, images.get(position).getRgiUrl(), holder.image_view);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.image_view)
        ImageView image_view;
        int position;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
