/*
 * Shows the wallpaper preview screen. Its three image buttons pass share, full-screen and
 * set-as-wallpaper taps to the host activity through PreviewActionListener, and a banner ad loads
 * under them. The listener field is set only in onAttach, from the host activity, and each click
 * handler reads it when the tap happens.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.listeners.PreviewActionListener;

public class PreviewFragment extends Fragment {
	private PreviewActionListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.preview_fragment, null);
		
		// share image
		ImageButton shareBtn = rootView.findViewById(R.id.btnShareImgPF);
		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.shareImage();
			}
		});
		
		// hide share button while the current app is the Samsung Store version
		if(getResources().getBoolean(R.bool.isSamsungStoreVersion)) shareBtn.setVisibility(View.GONE);
		
		// open full screen preview
		ImageButton fullScreenBtn = rootView.findViewById(R.id.btnFullScreenPF);
		fullScreenBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.openFullScreen();
			}
		});
		
		// set as wallpaper
		ImageButton setBtn = rootView.findViewById(R.id.btnSetPF);
		setBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.setAsWallpaper();
			}
		});
		
		loadBannerAd(rootView);
		
		return rootView;
	}
	
	/**
	 * Picks the ad unit from the isSamsungStoreVersion flag and sizes the banner from integer
	 * resources. It then adds the AdView to PWF_ad_container, and only after that asks for an ad.
	 */
	private void loadBannerAd(View rootView) {
		RelativeLayout adContainer = rootView.findViewById(R.id.PWF_ad_container);
		
		String targetAdUnitId;
		AdView adView = new AdView(requireContext());
		if (!requireContext().getResources().getBoolean(R.bool.isSamsungStoreVersion)) {
			targetAdUnitId = "ca-app-pub-0000000000000000/1111111111";
		} else {
			targetAdUnitId = "ca-app-pub-0000000000000000/2222222222";
		}
		adView.setAdUnitId(targetAdUnitId);
		
		int width = requireContext().getResources().getInteger(R.integer.banner_2_width);
		
		// A banner_2_width of exactly 500 switches to a custom size of banner_2_width by
		// banner_2_height. Any other value uses the fixed AdSize.BANNER.
		if (width == 500) {
			int height = requireContext().getResources().getInteger(R.integer.banner_2_height);
			// AdSize takes its width and height in dp, so a width of 500 gives a 500 dp wide
			// banner of banner_2_height dp.
			adView.setAdSize(new AdSize(width, height));
		} else {
			adView.setAdSize(AdSize.BANNER);
		}
		
		adContainer.addView(adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Below API level M this overload casts the host. The Context overload below also casts it
		// whenever the context is an Activity, so on those levels the cast can run twice with the
		// same result.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			try { // Instantiate the listener so we can send events to the host
				listener = (PreviewActionListener) activity;
			} catch (ClassCastException e) {
				// A host that does not implement PreviewActionListener fails at attach time with a
				// message naming the activity, not on its first tap.
				throw new ClassCastException(activity.toString() + " must implement PreviewActionListener");
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// A context that is not an Activity leaves the listener unset.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;

			try { // Instantiate the listener so we can send events to the host
				listener = (PreviewActionListener) activity;
			} catch (ClassCastException e) {
				throw new ClassCastException(activity.toString() + " must implement PreviewActionListener");
			}
		}
	}
}
