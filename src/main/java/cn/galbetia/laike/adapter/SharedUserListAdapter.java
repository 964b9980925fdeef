/*
 * Lists the users a device is shared with, binding each ACDeviceUser to the "sharedUser" layout
 * variable. Only the cancel_share view in each row reacts to taps, and it sends the user and the
 * position to an optional listener.
 */
package cn.galbetia.laike.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewSharedUserListBinding;

import com.accloud.service.ACDeviceUser;

import java.util.ArrayList;

public class SharedUserListAdapter extends RecyclerView.Adapter<BindingHolder> {

    private ArrayList<ACDeviceUser> sharedUsers = new ArrayList<ACDeviceUser>();
    private OnCancelShareClickListener onCancelShareClickListener;

    public SharedUserListAdapter(ArrayList<ACDeviceUser> sharedUsers) {
        // Takes the caller's list reference in place of the empty default, so removing a user
        // afterwards needs an edit to that list plus a notify call.
        this.sharedUsers = sharedUsers;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemviewSharedUserListBinding binding = ItemviewSharedUserListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final ACDeviceUser sharedUser = sharedUsers.get(position);
        holder.binding.setVariable(BR.sharedUser, sharedUser);

        // The listener is attached to the cancel_share child, not the row root, so tapping
        // elsewhere in the row does nothing.
        holder.binding.getRoot().findViewById(R.id.cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a cancel tap is silently ignored.
                if (onCancelShareClickListener != null) {
                    onCancelShareClickListener.onCancelShareClick(position, sharedUser);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return sharedUsers.size();
    }


    public interface OnCancelShareClickListener {
        void onCancelShareClick(int position, ACDeviceUser sharedUser);
    }

    public void setOnCancelShareClickListener(OnCancelShareClickListener onCancelShareClickListener) {
        this.onCancelShareClickListener = onCancelShareClickListener;
    }


}
