package com.brirera.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirera.main.R;
import com.brirera.main.models.LNNNews;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The rows of the latest news list, over the very list it is given.
 */
public class ArticleListAdapter extends ArrayAdapter<LNNNews> {

    /**
     * ArrayAdapter keeps this list object itself, so changes to it show after
     * notifyDataSetChanged.
     */
    public ArticleListAdapter(Context context, ArrayList<LNNNews> news) {
        super(context, R.layout.row_article, news);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row scrolled out of view comes back as convertView and is reused, so only new rows are
        // inflated.
        if (convertView == null) {
            // attachToRoot must stay false, because a ListView refuses rows added to it directly.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_article, parent, false);
        }
        LNNNews news = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(news.getPostTitle());
        // Picasso refuses an empty path; null just clears the row's image.
        Picasso.with(getContext())
                .load(TextUtils.isEmpty(news.getImage()) ? null : news.getImage())
                .into((ImageView) convertView.findViewById(R.id.ivImage));
        return convertView;
    }
}
