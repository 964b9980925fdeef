package cn.galbetia.laike.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.signIn.ChangePSWActivity;
import cn.galbetia.laike.activity.signIn.NewChangePSWActivity;
import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.preference.CommonPreference;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.FragmentUtil;

/**
 * "Me" tab: the signed-in phone and the account entries, as CommonPreference rows of
 * preference_me. Rows are told apart by their keys.
 */
public class MeFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_me, rootKey);
        // The phone saved at sign-in is shown as the value of the account row.
        ((CommonPreference) findPreference("phone")).setValueText(UserInfoManager.getInstance().getPhone(getActivity()));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.me));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the shown tab sets the title, so a tab being hidden does not overwrite it.
        if (!hidden && FragmentUtil.judgeGetActivityCanUse(this)) {
            getActivity().setTitle(getString(R.string.me));
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        switch (preference.getKey()) {
            case "change_password":
                startActivity(new Intent(getActivity(), NewChangePSWActivity.class));
                return true;
            case "change_password_by_vercode":
                startActivity(new Intent(getActivity(), ChangePSWActivity.class));
                return true;
            case "share_device":
                ActionUtil.shareDevice(getActivity());
                return true;
            case "about":
                ActionUtil.visitAboutActivity(getActivity());
                return true;
            case "sign_out":
                ActionUtil.signOut(getActivity());
                return true;
            default:
                return super.onPreferenceTreeClick(preference);
        }
    }
}
