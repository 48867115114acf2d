/*
 * Builds the pages of a ViewPager: one page for each App in the data list, then one final page of
 * social-network links. instantiateItem picks the app card or the social layout by position, binds
 * the title, subtitle and icon (loaded through Glide), and sends every tap to the single
 * registered listener. Each page object is the inflated view itself, so destroyItem removes that
 * view and isViewFromObject compares by identity. The listener field is read when a tap happens,
 * not when the page is built.
 */
package com.tortevex.common.ui.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tortevex.common.R;
import com.tortevex.common.data.App;

import java.util.ArrayList;
import java.util.List;

public class AppsPagerAdapter extends PagerAdapter {

    private List<App> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getCount() {
        // The extra page is the trailing social page; with three apps the count is 4 (positions
        // 0–2 are apps, 3 is social), and with an empty list only the social page exists.
        return mData.size() + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View itemView;
        // Any position at or past the list size gets the social layout.
        if (position < mData.size()) {
            // attachToRoot is false because the view is added explicitly further down.
            itemView = layoutInflater.inflate(R.layout.item_app, container, false);
            TextView titleTv = itemView.findViewById(R.id.title);
            TextView subtitleTv = itemView.findViewById(R.id.subtitle);
            ImageView imageView = itemView.findViewById(R.id.icon);
            Button downloadBtn = itemView.findViewById(R.id.download);
            final App app = mData.get(position);
            titleTv.setText(app.title);
            subtitleTv.setText(app.subtitle);
            Glide.with(container.getContext())
                    .load(app.icon)
                    .into(imageView);
            // The whole card and its download button report the same app.
            itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(app));
            downloadBtn.setOnClickListener(v -> mOnItemClickListener.onItemClick(app));
        } else {
            itemView = layoutInflater.inflate(R.layout.item_social, container, false);
            View fb = itemView.findViewById(R.id.fb);
            View instagram = itemView.findViewById(R.id.instagram);
            View twitter = itemView.findViewById(R.id.twitter);
            fb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onFacebookClick();
                }
            });
            instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onInstagramClick();
                }
            });
            twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTwitterClick();
                }
            });
        }
        // The ViewPager needs the page in the container; the returned view is also the key that
        // destroyItem and isViewFromObject receive.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setData(List<App> data) {
        // The list is stored as given, and getCount reads its size on every call.
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    interface OnItemClickListener {
        void onFacebookClick();

        void onInstagramClick();

        void onTwitterClick();

        void onItemClick(App app);
    }
}
