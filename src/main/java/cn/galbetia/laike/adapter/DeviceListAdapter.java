/*
 * Shows devices through data binding. Each row's layout gets its Device as the "device" variable,
 * and a row tap is passed to an optional listener along with the position and the device.
 */
package cn.galbetia.laike.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewDeviceListBinding;
import cn.galbetia.laike.model.Device;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter<BindingHolder> {

    private ArrayList<Device> devices = new ArrayList<Device>();
    private OnItemClickListener onItemClickListener;

    public DeviceListAdapter(ArrayList<Device> devices) {
        // Keeps the caller's list reference, so changes the caller makes to that list show up
        // after a notify call.
        this.devices = devices;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemviewDeviceListBinding binding = ItemviewDeviceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final Device device = devices.get(position);
        // BR.device must match a variable declared in the itemview_device_list layout, or the
        // binding will not fill the row.
        holder.binding.setVariable(BR.device, device);

        // The listener is replaced on every bind, so a recycled row reports the position and
        // device of its latest bind.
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
        return devices.size();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, Device device);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
