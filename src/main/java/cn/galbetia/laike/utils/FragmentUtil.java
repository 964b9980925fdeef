package cn.galbetia.laike.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class FragmentUtil {

    /**
     * Creates the fragment with its public no-argument constructor, then replaces as below.
     */
    public static void replaceSupportFragment(AppCompatActivity activity, int containerId,
                                              Class<? extends Fragment> fragmentClass, String tag,
                                              boolean addToBackStack, boolean animate) {
        replaceSupportFragment(activity, containerId, Fragment.instantiate(activity, fragmentClass.getName()),
                tag, addToBackStack, animate);
    }

    /**
     * Puts the fragment in containerId under tag. With addToBackStack, back returns to the
     * previous fragment; with animate, the new one slides in and the old one slides out.
     */
    public static void replaceSupportFragment(AppCompatActivity activity, int containerId,
                                              Fragment fragment, String tag,
                                              boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * True when the fragment is attached and its activity is not finishing, so getActivity() can
     * be used.
     */
    public static boolean judgeGetActivityCanUse(Fragment fragment) {
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }
}
