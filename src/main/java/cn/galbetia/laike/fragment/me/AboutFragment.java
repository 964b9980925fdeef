/*
 * Shows the About screen under a fixed title, with a hard-coded version string in its version row.
 * Three rows each replace the content of the host's R.id.container with a fragment: the company
 * page, the privacy policy or the open source licenses. Views are bound when the view is created
 * and released when it is destroyed. The title and the version text are set only after the
 * activity exists and the views are bound.
 */
package cn.galbetia.laike.fragment.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.widget.KeyValueComponent;

public class AboutFragment extends Fragment {
    public static final String TAG = "AboutFragment";
    Unbinder unbinder;
    @BindView(R.id.current_version)
    KeyValueComponent currentVersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.about));
        // A literal string, not a value read from the installed package, so it has to be changed
        // by hand when the release version changes.
        currentVersion.setValueText("1.0.7");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler serves all three rows, and the switch picks the fragment class and tag by the
     * clicked id.
     */
    @OnClick({R.id.about_company, R.id.privacy_policy, R.id.open_source_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_company:
                // The host must be an AppCompatActivity with a R.id.container view, and each
                // target fragment gets its class's simple name as its tag.
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, AboutCompany.class, "AboutCompany", true, true);
                break;
            case R.id.privacy_policy:
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, PrivacyPolicy.class, "PrivacyPolicy", true, true);
                break;
            case R.id.open_source_license:
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container, OpenSourceLicense.class, "OpenSourceLicense", true, true);
                break;
        }
    }
}
