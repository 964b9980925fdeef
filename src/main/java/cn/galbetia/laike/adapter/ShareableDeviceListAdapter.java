/*
 * Data-binding list of devices that can be shared. It works like the device list adapter but
 * inflates the itemview_shareable_device_list layout, and it reports row taps to an optional
 * listener.
 */
package cn.galbetia.laike.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewShareableDeviceListBinding;
import cn.galbetia.laike.model.Device;

import java.util.ArrayList;

public class ShareableDeviceListAdapter extends RecyclerView.Adapter<BindingHolder> {

    private ArrayList<Device> shareableDevices = new ArrayList<Device>();
    private OnItemClickListener onItemClickListener;

    public ShareableDeviceListAdapter(ArrayList<Device> shareableDevices) {
        // The given list reference replaces the empty default, so the caller owns the data and
        // must call a notify method after changing it.
        this.shareableDevices = shareableDevices;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemviewShareableDeviceListBinding binding = ItemviewShareableDeviceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final Device device = shareableDevices.get(position);
        // The device is bound to the layout's "device" variable.
        holder.binding.setVariable(BR.device, device);
        // The position is captured when the row is bound, so it stays accurate only if the list
        // has not changed since the last rebind.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, device);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return shareableDevices.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, Device device);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
