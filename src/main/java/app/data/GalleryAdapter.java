/*
 * Binds a list of row heights to a RecyclerView in which each row shows two wallpapers, an even
 * index over the next odd one. Row position p maps to wallpapers 2p and 2p+1, so the list needs
 * one entry per row, and a tap passes that pair to the hosting activity.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import java.util.List;

import app.listeners.PairListener;

/**
 * Row i shows wallpaper 2i over 2i+1; a tap on the row hands both indexes to the activity's
 * PairListener.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.RowHolder> {
	/**
	 * Used to inflate rows and, cast, as the PairListener; an activity that does not implement
	 * PairListener fails with ClassCastException on the first tap.
	 */
	private final FragmentActivity activity;
	private final List<GalleryImage> images;

	public GalleryAdapter(FragmentActivity activity, List<GalleryImage> images) {
		this.activity = activity;
		this.images = images;
	}

	static class RowHolder extends RecyclerView.ViewHolder {
		final ImageView top;
		final ImageView bottom;

		RowHolder(View row) {
			super(row);
			top = row.findViewById(R.id.row_top);
			bottom = row.findViewById(R.id.row_bottom);
		}
	}

	@NonNull
	@Override
	public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.gallery_row, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RowHolder holder, int position) {
		// Row 3 gives topIndex 6 and bottom index 7; heights are set on the layout params so each
		// row keeps the size stored for it in its GalleryImage.
		final int topIndex = position * 2;
		GalleryImage image = images.get(position);
		holder.top.getLayoutParams().height = image.getTopHeight();
		holder.top.setImageResource(ImageSize.getResId(activity, topIndex));
		holder.bottom.getLayoutParams().height = image.getBottomHeight();
		holder.bottom.setImageResource(ImageSize.getResId(activity, topIndex + 1));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((PairListener) activity).onPairChosen(topIndex, topIndex + 1);
			}
		});
	}

	@Override
	public int getItemCount() {
		return images.size();
	}
}
