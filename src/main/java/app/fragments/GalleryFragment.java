/*
 * Inflates the gallery layout and fills its vertical RecyclerView with 25 GalleryImage rows. Each
 * row pairs the sizes ImageSize.getSize returns for two consecutive image indices. onCreateView
 * runs populateGallery once for each view it creates.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import java.util.ArrayList;
import java.util.List;

import app.data.GalleryAdapter;
import app.data.GalleryImage;
import app.data.ImageSize;

public class GalleryFragment extends Fragment {
	
	private void populateGallery(View rootView) {
		FragmentActivity activity = getActivity();
		
		RecyclerView recyclerView = rootView.findViewById(R.id.rv_images);
		recyclerView.setHasFixedSize(true);
		
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		
		List<GalleryImage> images = new ArrayList<>();
		
		// Row i maps to indices 2i and 2i+1, so i = 3 gives 6 and 7, and the 25 rows cover indices
		// 0 through 49. With no host activity, nothing is added and no adapter is set.
		for(int i=0; i<25; i++) {
			if (activity != null) {
				int topImageIndex = i * 2;
				int topImageSize = ImageSize.getSize(activity, topImageIndex);
				
				int bottomImageIndex = topImageIndex + 1;
				int bottomImageSize = ImageSize.getSize(activity, bottomImageIndex);
				
				GalleryImage galleryImage = new GalleryImage(topImageSize, bottomImageSize);
				images.add(galleryImage);
				
				GalleryAdapter adapter = new GalleryAdapter(activity, images);
				recyclerView.setAdapter(adapter);
			}
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gallery, null);
		
		populateGallery(rootView);
		
        return rootView;
    }
}
