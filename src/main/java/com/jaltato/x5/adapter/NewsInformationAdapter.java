/*
 * Shows a list of news entries, each with a title and publish time, plus an optional footer row
 * after the last entry. The row type comes from tabIndex, but tabs 0 to 2 all inflate the same
 * item layout and bind the same way, so the tab changes only the type number RecyclerView sees. A
 * tap on a row reaches the listener as the news id stored at bind time.
 */
package com.jaltato.x5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.NewPagerBean;
import com.jaltato.x5.utils.ListUtils;

import java.util.List;

public class NewsInformationAdapter extends RecyclerView.Adapter {
    private List<NewPagerBean> news;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read on every getItemViewType call, so a new value affects only the rows typed after it is
     * set.
     */
    private int tabIndex = 0;
    private NewsItemClickListener listener;

    private boolean showFooter = false;

    public NewsInformationAdapter(Context context, NewsItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setNews(List<NewPagerBean> news) {
        this.news = news;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // For example, 10 news items with showFooter give 11 rows.
        return ListUtils.size(news) + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Footer is type 4 at position == news count; in the 10-item example, rows 0 to 9 take the
        // tab's type and row 10 is the footer.
        if (showFooter && ListUtils.size(news) == position) {
            return 4;
        }
        // Tabs 0, 1 and 2 map to types 1, 2 and 3; any other tab gives -1, which gets the plain
        // floor footer and is never bound.
        switch (tabIndex) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 1 to 3 share one holder class, so one branch binds them all; footer and -1 rows
        // have nothing to bind.
        switch (getItemViewType(position)) {
            case 1:
            case 2:
            case 3:
                ((ViewHolder) holder).newsId = news.get(position).getNewsId();
                ((ViewHolder) holder).name.setText(news.get(position).getNewsTitle());
                ((ViewHolder) holder).time.setText(news.get(position).getNewsPublishdt());
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // The three item cases are identical; separate type numbers only keep RecyclerView from
        // pooling holders across tabs.
        switch (viewType) {
            case 1: {
                view = inflater.inflate(R.layout.news_information_item, parent, false);
                holder = new ViewHolder(view);
                break;
            }
            case 2: {
                view = inflater.inflate(R.layout.news_information_item, parent, false);
                holder = new ViewHolder(view);
                break;
            }
            case 3: {
                view = inflater.inflate(R.layout.news_information_item, parent, false);
                holder = new ViewHolder(view);
                break;
            }
            case 4: {
                // floor
                view = inflater.inflate(R.layout.home_floor_footer, parent, false);
                holder = new NewsFooterViewHolder(view);
                break;
            }
            default: {
                // bottom
                view = inflater.inflate(R.layout.floor_footer, parent, false);
                holder = new NewsFooterViewHolder(view);
                break;
            }
        }
        return holder;
    }

    public interface NewsItemClickListener {
        void onItemClick(long newsId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        /**
         * Rewritten on each bind so a recycled holder reports the current row's id.
         */
        long newsId;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.item_layout)
        public void onClickView(View view) {
            // The id check matches the single @OnClick target, so any other view id is ignored.
            if (view.getId() == R.id.item_layout) {
                if (null != listener) {
                    listener.onItemClick(newsId);
                }
            }
        }
    }

    class NewsFooterViewHolder extends RecyclerView.ViewHolder {

        public NewsFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
