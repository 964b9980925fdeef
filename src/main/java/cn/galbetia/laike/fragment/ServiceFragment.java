/*
 * Shows the service tab as a preference screen built from preference_service. It keeps the host
 * activity's title set to the service string whenever the tab is visible. Taps on three keyed rows
 * become ActionUtil calls for help, feedback and a call to customer service.
 */
package cn.galbetia.laike.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

import cn.galbetia.laike.R;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * "Service" tab: common problems, feedback and the customer-service hotline, as CommonPreference
 * rows of preference_service.
 */
public class ServiceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_service, rootKey);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.service));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A tab that is shown again after being hidden does not pass through onViewCreated, so the
        // title is set again here; nothing changes on hiding.
        if (!hidden && FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.service));
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Returning true marks the tap as handled, so the default preference handling does not
        // also run; any other key falls through to it.
        switch (preference.getKey()) {
            case "common_problems":
                ActionUtil.askForHelp(getActivity());
                return true;
            case "feedback":
                ActionUtil.feedBack(getActivity());
                return true;
            case "customer_service":
                ActionUtil.callCustomerService(getActivity());
                return true;
            default:
                return super.onPreferenceTreeClick(preference);
        }
    }
}
