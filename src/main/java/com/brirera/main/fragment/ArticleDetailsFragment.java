/*
 * Shows one article page: reads the section and index from the fragment's arguments, takes that
 * article from the list the application object holds, and fills the title, content and image
 * views. The page keeps no article of its own, so it shows whatever the application's list holds
 * at that index when the view is created.
 */
package com.brirera.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirera.main.BrireRaApplication;
import com.brirera.main.R;
import com.brirera.main.models.LNNNews;
import com.squareup.picasso.Picasso;

/**
 * One page of ArticleDetailsActivity: the article at "currentIndex" of the "selectedSection" list.
 */
public class ArticleDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_details, container, false);
        BrireRaApplication app = (BrireRaApplication) getActivity().getApplication();
        Bundle args = getArguments();
        // Any section other than "featured", a missing one included, reads the latest list.
        LNNNews news = ("featured".equals(args.getString("selectedSection"))
                ? app.getFeaturedNews() : app.getLatestNews()).get(args.getInt("currentIndex"));

        ((TextView) view.findViewById(R.id.tvTitle)).setText(news.getPostTitle());
        ((TextView) view.findViewById(R.id.tvContent)).setText(news.getPostContent());
        Picasso.with(getActivity())
                .load(TextUtils.isEmpty(news.getImage()) ? null : news.getImage())
                .into((ImageView) view.findViewById(R.id.ivImage));
        return view;
    }
}
