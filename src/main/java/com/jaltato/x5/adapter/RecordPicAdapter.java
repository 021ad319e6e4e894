/*
 * Shows picked record images in a grid of square cells, each one third of the screen width less
 * 40dp. While adding is enabled and the image count is below maxCount, a trailing add cell follows
 * the images. In select mode each image shows a check box; a tap toggles the localDelete flag on
 * that ImageBean, and getView redraws the check box from the same flag. limitReached is worked out
 * only by updateLimitState, which the constructor and setImages call, so the image list should be
 * replaced through setImages for the add cell to show or hide correctly.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.utils.AppConfig;
import com.jaltato.x5.utils.ImageLoader;
import com.jaltato.x5.utils.LogUtil;
import com.jaltato.x5.utils.ScreenUtils;

import java.util.List;

public class RecordPicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ImageBean> images;
    private ItemActionListener listener;
    private int itemSize;
    private boolean selectMode;
    private boolean limitReached;
    private boolean addEnabled;
    private int maxCount;

    public RecordPicAdapter(Context context, ItemActionListener itemActionListener, List<ImageBean> images, int maxCount) {
        this.selectMode = false;
        this.limitReached = false;
        this.addEnabled = true;
        this.maxCount = 20;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = itemActionListener;
        this.images = images;
        this.maxCount = maxCount;
        // Three columns share the screen width once 40dp is taken off for the gaps and margins
        // between them.
        this.itemSize = (AppConfig.screenWidth - ScreenUtils.dpToPx(context, 40.0F)) / 3;
        this.updateLimitState();
    }

    private void updateLimitState() {
        // A null list never counts as full, so the add cell still shows.
        this.limitReached = this.images != null && this.images.size() >= this.maxCount;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
        this.updateLimitState();
    }

    /**
     * Every delete mark is cleared whenever the mode changes, so entering or leaving select mode
     * starts with no image marked. The images list must be set before this is called.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

        for (int i = 0; i < this.images.size(); ++i) {
            this.images.get(i).setLocalDelete(false);
        }

    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    @Override
    public int getCount() {
        // For example, with maxCount 9: 5 images with adding enabled give 6 cells, and 9 images
        // give 9 cells with no add cell. With no images, the count is 1 when the add cell is
        // allowed and 0 otherwise.
        return this.images != null && this.images.size() != 0 ? this.images.size() + (this.addEnabled && !this.limitReached ? 1 : 0) : (this.addEnabled && !this.limitReached ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        RecordPicAdapter.ViewHolder holder;
        // A view is reused only for an image cell. The add position always gets a freshly inflated
        // item, so a view from an image cell never becomes the add cell.
        if (convertView != null && position != (this.images == null ? 0 : this.images.size())) {
            holder = (RecordPicAdapter.ViewHolder) convertView.getTag();
        } else {
            LogUtil.debug("==========create:" + position + "   convertView:" + convertView + "  " + (position == (this.images == null ? 0 : this.images.size())));
            convertView = inflater.inflate(R.layout.record_pic_item, null);
            holder = new RecordPicAdapter.ViewHolder(convertView);
            // The size is written into the existing FrameLayout params of img, so the square size
            // applies from the first layout pass.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.img.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            convertView.setTag(holder);
        }
        holder.position = position;
        // Inside the count, this position equals images.size() only when the add cell is present.
        if (!this.limitReached && position == (images == null ? 0 : images.size())) {
            holder.img.setImageResource(R.drawable.pic_add_1);
            holder.checkBox.setVisibility(View.GONE);
            LogUtil.debug("==========2:" + position);
            // The tag holds an Integer position on the add cell and a URL String on image cells,
            // so code reading the tag can tell the two kinds apart by type.
            holder.img.setTag(position);
        } else {
            // The check box image is set even when hidden, so it is already correct when select
            // mode turns on.
            holder.checkBox.setImageResource(this.images.get(position).isLocalDelete() ? R.drawable.pic_select_img : R.drawable.pic_unselect_img);
            if (this.selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            LogUtil.debug("==========1:" + position);
            ImageLoader.display(context, images.get(position).getRgiUrl(), holder.img);
            holder.img.setTag(images.get(position).getRgiUrl());
        }
        return convertView;
    }

    public interface ItemActionListener {

    }

    /**
     * Holds the views of one cell, bound by Butter Knife. position is reset on every bind and
     * picks which bean a check box tap changes.
     */
    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.check_box)
        ImageView checkBox;
        int position;
        boolean selected = false;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.check_box})
        public void onClickView(View view) {
            switch (view.getId()) {
                case R.id.check_box:
                    // Toggles the mark of the bean at the position last bound to this holder, so a
                    // recycled holder or a cleared mark is not taken from an earlier bind.
                    selected = !images.get(position).isLocalDelete();
                    // The mark is stored on the bean, so getView draws the same check box state
                    // when this cell is bound again.
                    images.get(position).setLocalDelete(selected);
                    checkBox.setImageResource(selected ? R.drawable.pic_select_img : R.drawable.pic_unselect_img);
                    break;
            }
        }
    }
}
