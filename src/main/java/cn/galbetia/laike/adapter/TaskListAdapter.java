/*
 * Shows a device's timer tasks inside the DeviceTaskList fragment. A long press asks to confirm,
 * then deletes the task on the server. A tap opens the editor. The switch opens or closes the task
 * through DeviceApi. Every action casts the fragment's activity to DeviceTimerActivity, and the
 * deleting path also takes the device id from that activity.
 */
package cn.galbetia.laike.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.databinding.BindingHolder;
import cn.galbetia.laike.databinding.ItemviewTaskListBinding;
import cn.galbetia.laike.dialog.CommonDialog;
import cn.galbetia.laike.fragment.deviceTask.DeviceTaskList;
import cn.galbetia.laike.model.Task;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.DeviceApi;
import cn.galbetia.laike.utils.ToastUtil;

import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<BindingHolder> {

    private ArrayList<Task> tasks = new ArrayList<Task>();
    /**
     * Provides the host activity for dialogs, toasts and the DeviceApi calls, and it is also told
     * when the list becomes empty. The casts below throw ClassCastException unless the host is a
     * DeviceTimerActivity.
     */
    private DeviceTaskList deviceTaskListFragment;

    public TaskListAdapter(DeviceTaskList deviceTaskListFragment, ArrayList<Task> tasks) {
        this.deviceTaskListFragment = deviceTaskListFragment;
        // Shares the caller's list, so a delete here also removes the task from the fragment's
        // copy.
        this.tasks = tasks;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemviewTaskListBinding binding = ItemviewTaskListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final Task task = tasks.get(position);
        holder.binding.setVariable(BR.task, task);

        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelConfirmDialog(task);
                // Returning true consumes the long press, so the row's click listener does not
                // also open the editor.
                return true;
            }
        });

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionUtil.editDeviceTask(((DeviceTimerActivity) deviceTaskListFragment.getActivity()), task);
            }
        });

        holder.binding.getRoot().findViewById(R.id.switchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time to pick the direction: an open task is closed, and
                // a closed one is opened.
                if (task.statusOpen) {
                    closeDeviceTask(task);
                } else {
                    openDeviceTask(task);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    private void showDelConfirmDialog(final Task task) {
        // The dialog is built from the fragment's activity each time, using the delete-warning
        // string as its message.
        final CommonDialog delConfirmDialog = new CommonDialog(deviceTaskListFragment.getActivity(), deviceTaskListFragment.getActivity().getString(R.string.del_device_task_warning));
        delConfirmDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent, so it does not wait for the
                // server to answer.
                delConfirmDialog.dismiss();
                delDeviceTask(task);
            }
        });
        delConfirmDialog.show();
    }

    private void delDeviceTask(final Task task) {
        // The delete is keyed by the host activity's device id and this task's id.
        DeviceApi.delDeviceTask(((DeviceTimerActivity) deviceTaskListFragment.getActivity()).device.deviceId, task.getTaskId(), new VoidCallback() {
            @Override
            public void success() {
                // The local list changes only after the server confirms. Every row is then
                // rebound, because the positions captured in the click listeners shift.
                tasks.remove(task);
                notifyDataSetChanged();
                // When the last task is removed, the fragment shows its empty view. This path
                // never hides it again.
                if (tasks.size() == 0) {
                    deviceTaskListFragment.emptyViewVisible(true);
                }
            }

            @Override
            public void error(ACException e) {
                // On failure the list is left unchanged and the error text is shown as a toast.
                ToastUtil.show(deviceTaskListFragment.getActivity(), e.toString());
            }
        });
    }

    private void closeDeviceTask(final Task task) {
        DeviceApi.closeDeviceTask(((DeviceTimerActivity) deviceTaskListFragment.getActivity()), task.getTaskId(), new VoidCallback() {
            @Override
            public void success() {
                // On success only the flag is set, and no rebind is requested.
                task.statusOpen = false;
            }

            @Override
            public void error(ACException e) {
                // On failure the flag goes back to open and every row is rebound, so the bound
                // switch reflects the task's real state again.
                task.statusOpen = true;
                notifyDataSetChanged();
            }
        });
    }

    private void openDeviceTask(final Task task) {
        DeviceApi.openDeviceTask(((DeviceTimerActivity) deviceTaskListFragment.getActivity()), task.getTaskId(), new VoidCallback() {
            @Override
            public void success() {
                task.statusOpen = true;
            }

            @Override
            public void error(ACException e) {
                // This mirrors the close path: on failure the flag returns to closed and the rows
                // are rebound.
                task.statusOpen = false;
                notifyDataSetChanged();
            }
        });
    }


}
