/*
 * Inflates the discover layout, makes filter_shop open WebviewActivity, and keeps the host
 * activity's title set to the discover string. The title is set when the view is built and again
 * each time the fragment is shown after being hidden, because showing a hidden fragment calls
 * onHiddenChanged rather than onCreateView.
 */
package cn.galbetia.laike.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.WebviewActivity;
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * "Discover" tab: the entry to the filter shop page.
 */
public class DiscoverFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        // getActivity is used only after FragmentUtil.judgeGetActivityCanUse passes for this
        // fragment.
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.discover));
        }
        rootView.findViewById(R.id.filter_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WebviewActivity.class));
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only a change to shown sets the title, so a tab being hidden leaves the visible tab's
        // title alone.
        if (!hidden && FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.discover));
        }
        super.onHiddenChanged(hidden);
    }
}
