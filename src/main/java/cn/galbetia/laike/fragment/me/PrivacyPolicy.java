/*
 * Shows the privacy policy page as a static layout and sets the activity title to match.
 */
package cn.galbetia.laike.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.R;

/**
 * 隐私政策页面: static text from fragment_privacy_policy, opened from AboutFragment.
 */
public class PrivacyPolicy extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the host activity is attached by this point.
        getActivity().setTitle(getString(R.string.privacy_policy));
    }
}
