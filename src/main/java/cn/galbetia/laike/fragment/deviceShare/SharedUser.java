/*
 * Shows one device's icon and name together with the users it is shared with, lets the user revoke
 * a share after a confirmation dialog, and opens ShareToOthers to add a new share. onCreate reads
 * the device fields from the arguments, onCreateView binds the views, and onViewCreated fills the
 * header. onActivityCreated then starts the server request. Its answer flows through
 * handleUserList into the count label and the list. A revoke goes from the adapter's click
 * listener to the dialog, then to cancelShare. On success, cancelShare edits the same sharedUsers
 * list and refreshes the count.
 */
package cn.galbetia.laike.fragment.deviceShare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceShareActivity;
import cn.galbetia.laike.adapter.SharedUserListAdapter;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.ListItemDecoration;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACDeviceUser;
import com.accloud.service.ACException;

import java.util.ArrayList;
import java.util.List;

public class SharedUser extends Fragment {

    public static final String TAG = "SharedUser";

    @BindView(R.id.shared_user_count)
    TextView sharedUserCount;
    @BindView(R.id.user_list)
    RecyclerView sharedUserList;

    @BindView(R.id.device_icon)
    ImageView ivDeviceIcon;
    @BindView(R.id.device_name)
    TextView tvDeviceName;

    Unbinder unbinder;

    private String subDomain;
    private long deviceId;
    private int deviceIcon;
    private String deviceName;
    private long deviceOwnerId;
    private ArrayList<ACDeviceUser> sharedUsers;
    private SharedUserListAdapter sharedUserListAdapter;
    private CommonDialog cancelShareDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller must set the arguments bundle with these five keys; a missing long or int key
        // reads as 0 and a missing string as null, so a missing owner id of 0 would keep every
        // user in the list.
        subDomain = getArguments().getString("device_subdomain");
        deviceId = getArguments().getLong("device_id");
        deviceIcon = getArguments().getInt("device_icon");
        deviceName = getArguments().getString("device_name");
        deviceOwnerId = getArguments().getLong("device_owner_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this call the fragment never gets onCreateOptionsMenu, so the add-share item
        // would not appear.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_shared_user, container, false);
        // The unbinder is kept so onDestroyView can null the bound fields, which the server
        // callbacks test to see whether the view still exists.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivDeviceIcon.setImageResource(deviceIcon);
        tvDeviceName.setText(deviceName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a DeviceShareActivity, or the cast on the next line throws; that line
        // hides the host's right view while this screen is shown.
        getActivity().setTitle(getString(R.string.shared_user));
        ((DeviceShareActivity)getActivity()).right.setVisibility(View.GONE);
        // The list is fetched here, after the activity exists, because both callbacks call
        // getActivity.
        fetchUserList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shared_user_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only add_share is handled here; every other item goes to the superclass and its result
        // is returned.
        switch (item.getItemId()){
            case R.id.add_share:
                addShare();
                handled = true;
                break;
            default:
                handled =super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void fetchUserList() {

        AC.bindMgr().listUsers(subDomain, deviceId, new PayloadCallback<List<ACDeviceUser>>() {
            @Override
            public void success(List<ACDeviceUser> acDeviceUsers) {
                // The answer is dropped once the view is unbound, when the user has left.
                if (sharedUserCount != null) {
                    handleUserList(acDeviceUsers);
                }
            }

            @Override
            public void error(ACException e) {
                // getActivity can be null once the fragment is detached, so the toast is shown
                // only when FragmentUtil's check on this fragment passes.
                if (FragmentUtil.judgeGetActivityCanUse(SharedUser.this)) {
                    ToastUtil.show(getActivity(), e.toString());
                }
            }
        });
    }

    private void handleUserList(List<ACDeviceUser> acDeviceUsers) {
        // The field is replaced with a new filtered list, and cancelShare later removes entries
        // from this same field before notifying the adapter.
        sharedUsers = filterSharedUsers(acDeviceUsers);
        refreshSharedUserCount();
        showSharedUserList();
    }

    //过滤掉设备拥有者，剩下共享者
    private ArrayList<ACDeviceUser> filterSharedUsers(List<ACDeviceUser> acDeviceUsers) {
        // With owner id 7 and server users 7, 12 and 15, the result is 12 and 15; every entry with
        // the owner's id is dropped, and an empty server list gives an empty result and a count of
        // 0.
        ArrayList<ACDeviceUser> sharedUsers = new ArrayList<>();
        for (ACDeviceUser acDeviceUser : acDeviceUsers) {
            if (acDeviceUser.getUserId() != deviceOwnerId) {
                sharedUsers.add(acDeviceUser);
            }
        }
        return sharedUsers;
    }

    private void refreshSharedUserCount() {
        // The string resource takes the number of shared users as its format argument, so the
        // label tracks sharedUsers.size() at the moment of the call.
        sharedUserCount.setText(getString(R.string.shared_user_count, sharedUsers.size()));
    }

    private void showSharedUserList() {
        // A new adapter is built on each successful fetch, and the revoke listener is attached
        // before the adapter reaches the RecyclerView.
        sharedUserListAdapter = new SharedUserListAdapter(sharedUsers);
        sharedUserListAdapter.setOnCancelShareClickListener(onCancelShareClickListener);
        sharedUserList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        sharedUserList.addItemDecoration(new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        sharedUserList.setAdapter(sharedUserListAdapter);
    }

    /**
     * Held in a field so each new adapter gets the same listener, which turns a row's revoke tap
     * into a confirmation dialog for that user.
     */
    private SharedUserListAdapter.OnCancelShareClickListener onCancelShareClickListener = new SharedUserListAdapter.OnCancelShareClickListener() {
        @Override
        public void onCancelShareClick(int position, ACDeviceUser sharedUser) {
            showCancelShareDialog(position, sharedUser);
        }
    };

    private void showCancelShareDialog(final int position, final ACDeviceUser sharedUser) {
        // A new dialog is built for every tap and stored in a field so the confirm listener can
        // dismiss it; closing it without confirming leaves the share untouched.
        cancelShareDialog = new CommonDialog(getActivity(), getString(R.string.cancel_share_confirm));
        cancelShareDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelShareDialog.dismiss();
                cancelShare(position, sharedUser);
            }
        });
        cancelShareDialog.show();
    }

    private void cancelShare(final int position, final ACDeviceUser sharedUser) {
        // The server unbinds the device from this shared user's id, not the signed-in user's,
        // within the same subdomain.
        AC.bindMgr().unbindDeviceWithUser(subDomain, sharedUser.getUserId(), deviceId, new VoidCallback() {
            @Override
            public void success() {
                // Removes the revoked user, only after the server confirms. The position captured
                // at tap time may have moved since. The count is refreshed after the adapter update.
                sharedUsers.remove(sharedUser);
                sharedUserListAdapter.notifyDataSetChanged();
                refreshSharedUserCount();
            }

            @Override
            public void error(ACException e) {
                // On failure the list is left as it was and the exception text is shown.
                ToastUtil.show(getActivity(), e.toString());
            }
        });
    }

    private void addShare() {

        // ShareToOthers gets only the subdomain and device id, under the same keys this fragment
        // reads in onCreate.
        Bundle arguments = new Bundle();
        arguments.putString("device_subdomain", subDomain);
        arguments.putLong("device_id", deviceId);

        ShareToOthers shareToOthers = new ShareToOthers();
        shareToOthers.setArguments(arguments);

        // The new fragment replaces whatever is in R.id.container and is tagged "ShareToOthers".
        FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container,
                shareToOthers, "ShareToOthers", true, true);
    }
}
