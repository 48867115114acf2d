/*
 * Binds the exercise set list to a RecyclerView grid, optionally followed by one promo card as the
 * last row. Item count and view type both depend on mPromoVisible, so the promo sits at position
 * mData.size() and every lower position maps straight to mData. The lock icon, overlay and ad
 * badge depend on mPremium. Clicks on sets, on the promo card and on its hide control are
 * forwarded to the OnActionListener. The setters only store values, so callers must notify the
 * adapter after changing them on a live list.
 */
package com.tortevex.common.ui.sets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.util.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import timber.log.Timber;

public class ExerciseSetsAdapter extends RecyclerView.Adapter<ExerciseSetsAdapter.ViewHolder> {

	/**
	 * View types returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	private static final int TYPE_SET = 1;
	private static final int TYPE_PROMO = 2;

	private Context mContext;
	private List<ExerciseSet> mData;
	private boolean mPremium;
	private OnActionListener mOnActionListener;
	private int mColumns;
	private boolean mPromoVisible;


	public ExerciseSetsAdapter(Context context, List<ExerciseSet> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Stays null only for a view type other than the two constants, and getItemViewType never
		// returns one.
		View v = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case TYPE_SET:
				v = inflater.inflate(R.layout.item_exercise_set, parent, false);
				break;
			case TYPE_PROMO:
				int[] layouts = new int[] {R.layout.item_fitify_promo, R.layout.item_fitify_promo_old};
				// One of the two promo layouts is picked at random each time a promo holder is
				// created, not each time it is bound.
				v = inflater.inflate(layouts[new Random().nextBoolean()? 0 : 1], parent, false);
				final TextView title = v.findViewById(R.id.title);
				// Looks up a string resource by the name that Utils.getBannerTitle returns. The
				// placeholder must parse as an integer to be formatted into that string.
				int id = mContext.getResources().getIdentifier(Utils.getBannerTitle(), "string",
						mContext.getPackageName());
				try {
					int days = Integer.parseInt(Utils.getBannerTitlePlaceholder());
					title.setText(mContext.getString(id, days));
				} catch (Exception e) {
					// On a failed parse or format, English locales get one of three fixed titles
					// at random. Other locales keep the layout's own title.
					Timber.d(e);
					if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
						final int[] titles = new int[]{R.string.promo_2, R.string.promo_3, R.string.promo_4};
						title.setText(titles[new Random().nextInt(3)]);
					}
				}

				v.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = Utils.getBannerUrl();
						// An empty banner URL is passed on as null, which the listener takes as
						// "use the default store link".
						boolean hasCampaignLink = !url.isEmpty();
						mOnActionListener.onPromoClick(hasCampaignLink ? url : null);
					}
				});
				View hideView = v.findViewById(R.id.hide);
				hideView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnActionListener.onPromoHide();
					}
				});
				// Set when the holder is created, and again on each bind so a purchase hides it.
				v.findViewById(R.id.ad_badge).setVisibility(mPremium ? View.GONE : View.VISIBLE);
				break;
		}
		return new ViewHolder(v);
	}

	@Override
	public int getItemViewType(int position) {
		// With the promo on, the last position is the promo. For example, 5 sets give a count of
		// 6, and position 5 is TYPE_PROMO.
		return mPromoVisible && position == getItemCount() - 1? TYPE_PROMO: TYPE_SET;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_SET) {
			final ExerciseSet item = mData.get(position);
			holder.title.setText(item.getTitle());
			Glide.with(mContext)
					.load(item.getImage())
					.apply(RequestOptions.centerCropTransform())
					.into(holder.image);
			holder.itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnActionListener.onStart(item);
				}
			});
			// Premium sets are locked and given the light overlay only while the user lacks
			// premium.
			holder.lock.setVisibility(item.isPremium() && !mPremium ? View.VISIBLE : View.GONE);
			holder.overlay.setBackgroundResource(item.isPremium() && !mPremium ?
					R.drawable.xml_card_overlay_light : R.drawable.xml_card_overlay);
		} else {
			holder.itemView.findViewById(R.id.ad_badge).setVisibility(mPremium ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		// Adds one row for the promo when it is visible.
		return mData.size() + (mPromoVisible ? 1 : 0);
	}

	public void setColumns(int columns) {
		mColumns = columns;
	}

	public void setOnActionListener(OnActionListener onActionListener) {
		mOnActionListener = onActionListener;
	}

	public void setPremium(boolean premium) {
		mPremium = premium;
	}

	public void setPromoVisible(boolean promoVisible) {
		mPromoVisible = promoVisible;
	}

	/**
	 * onBindViewHolder reads these fields only for TYPE_SET holders.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		TextView title;
		ImageView lock;
		ImageView image;
		View overlay;

		ViewHolder(View v) {
			super(v);
			title = v.findViewById(R.id.title);
			image = v.findViewById(R.id.image);
			overlay = v.findViewById(R.id.overlay);
			lock = v.findViewById(R.id.lock);
		}

	}


	/**
	 * Callbacks for card clicks. This adapter calls onStart, onPromoClick and onPromoHide.
	 */
	interface OnActionListener {
		void onExerciseList(ExerciseSet item);

		void onStart(ExerciseSet item);

		void onPromoClick(String url);

		void onPromoHide();
	}
}
