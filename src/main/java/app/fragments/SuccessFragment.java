/*
 * Inflates its layout and puts one AdMob AdView in bannerAdmobSuccessContainer. It picks the ad
 * unit and size the same way as the preview screen, except that the default size is a medium
 * rectangle.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SuccessFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.success_setting_fragment, null);
		
		loadBannerAd(rootView);
		
        return rootView;
    }
	
	private void loadBannerAd(View rootView) {
		RelativeLayout adContainer = rootView.findViewById(R.id.bannerAdmobSuccessContainer);

		AdView adView = new AdView(requireContext());
		int width = requireContext().getResources().getInteger(R.integer.banner_2_width);
		// A width of exactly 500 picks a custom size from banner_2_width and banner_2_height.
		// Otherwise AdSize.MEDIUM_RECTANGLE is used.
		if (width == 500) {
			int height = requireContext().getResources().getInteger(R.integer.banner_2_height);
			// AdSize takes its width and height in dp.
			adView.setAdSize(new AdSize(width, height));
		} else { adView.setAdSize(AdSize.MEDIUM_RECTANGLE); }

		// The isSamsungStoreVersion boolean resource selects between two ad unit ids. Both size
		// and unit are set before the view is added and loadAd is called.
		String targetAdUnitId;
		
		if (!requireContext().getResources().getBoolean(R.bool.isSamsungStoreVersion)) { targetAdUnitId = "ca-app-pub-0000000000000000/1111111111"; }
		else { targetAdUnitId = "ca-app-pub-0000000000000000/2222222222"; }
		
		adView.setAdUnitId(targetAdUnitId);
		adContainer.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
