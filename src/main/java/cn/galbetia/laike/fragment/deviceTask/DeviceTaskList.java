/*
 * Lists the timer tasks of the device held by DeviceTimerActivity, with pull-to-refresh. When
 * there are none, it shows an empty state with a button that opens AddDeviceTask. onViewCreated
 * sets up the adapter over an empty tasks list and registers the refresh listener.
 * onActivityCreated shows the spinner and calls onRefresh, which reads the device id from the host
 * and calls fetchTaskList. A successful answer stops the spinner. It then either shows the empty
 * state or refills the tasks list in place through showTaskList.
 */
package cn.galbetia.laike.fragment.deviceTask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.DeviceTimerActivity;
import cn.galbetia.laike.adapter.TaskListAdapter;
import cn.galbetia.laike.model.Task;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.FragmentUtil;
import cn.galbetia.laike.utils.ToastUtil;
import cn.galbetia.laike.widget.ListItemDecoration;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceTask;
import com.accloud.service.ACException;

import java.util.ArrayList;
import java.util.List;

public class DeviceTaskList extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "DeviceTaskList";
    @BindView(R.id.ic_no_device_task)
    ImageView icNoDeviceTask;
    @BindView(R.id.no_device_task)
    TextView noDeviceTask;
    @BindView(R.id.add_task)
    Button addTask;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.device_task_list)
    RecyclerView deviceTaskList;
    Unbinder unbinder;

    private ArrayList<Task> tasks;
    private TaskListAdapter taskListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this call the options menu with add_device_task would not be built for this
        // fragment.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_devicetask_list, container, false);
        // The unbinder is kept so onDestroyView can null the bound fields, and the callbacks in
        // fetchTaskList test swipeLayout for null to detect that.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is set up before any data arrives, so the list starts empty and showTaskList
        // only refills the existing tasks list.
        setTaskListAdapter();
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(getString(R.string.device_task_list));
        // Calling onRefresh directly does not show the swipe spinner, so it is turned on here by
        // hand for the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_task_list_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_device_task:
                // The host must be a DeviceTimerActivity, or this cast throws; ActionUtil handles
                // the add action.
                ActionUtil.addDeviceTask((DeviceTimerActivity) getActivity());
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.add_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_task:
                // Replaces R.id.container with a new AddDeviceTask, given by its class, under the
                // tag "AddDeviceTask".
                FragmentUtil.replaceSupportFragment((AppCompatActivity) getActivity(), R.id.container,
                        AddDeviceTask.class, "AddDeviceTask", true, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The device id is read from the host on every refresh, so a swipe always loads the host's
        // current device.
        fetchTaskList(((DeviceTimerActivity) getActivity()).device.deviceId);
    }

    private void setTaskListAdapter() {
        tasks = new ArrayList<>();
        taskListAdapter = new TaskListAdapter(this, tasks);
        deviceTaskList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        deviceTaskList.addItemDecoration(new ListItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        deviceTaskList.setAdapter(taskListAdapter);
    }

    private void fetchTaskList(long deviceId) {
        AC.deviceTimerMgr(deviceId).listTasks(new PayloadCallback<List<ACDeviceTask>>() {
            @Override
            public void success(List<ACDeviceTask> acDeviceTasks) {
                // The answer is dropped once the view is unbound, when the user has left.
                if (swipeLayout == null) {
                    return;
                }
                // The spinner is stopped before branching, so both the empty result and the
                // non-empty one end the refresh.
                swipeLayout.setRefreshing(false);
                // With 3 tasks the list is shown and refilled; with 0 tasks only the empty state
                // is shown, and any rows from an earlier load stay in tasks but are hidden.
                if (acDeviceTasks.size() > 0) {
                    emptyViewVisible(false);
                    showTaskList(acDeviceTasks);
                } else {
                    emptyViewVisible(true);
                }
            }

            @Override
            public void error(ACException e) {
                // The spinner can only be stopped while the view is still bound, because unbind
                // nulls swipeLayout.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
                if (FragmentUtil.judgeGetActivityCanUse(DeviceTaskList.this)) {
                    ToastUtil.show(getActivity(), e.toString());
                }
            }
        });
    }

    private void showTaskList(List<ACDeviceTask> acDeviceTasks) {
        // Task.fromACDeviceTask converts the server tasks into the app's Task model before they
        // are shown.
        ArrayList<Task> tasks = Task.fromACDeviceTask(acDeviceTasks);
        // The field list is cleared and refilled rather than replaced, and the adapter is notified
        // after both steps.
        this.tasks.clear();
        this.tasks.addAll(tasks);
        taskListAdapter.notifyDataSetChanged();
    }

    /**
     * Switches between two states: the icon, message and add button, or the task list. Each state
     * makes its own views visible and hides the other state's views.
     */
    public void emptyViewVisible(boolean visible) {
        if (visible){
            icNoDeviceTask.setVisibility(View.VISIBLE);
            noDeviceTask.setVisibility(View.VISIBLE);
            addTask.setVisibility(View.VISIBLE);
            deviceTaskList.setVisibility(View.GONE);
        }else {
            icNoDeviceTask.setVisibility(View.GONE);
            noDeviceTask.setVisibility(View.GONE);
            addTask.setVisibility(View.GONE);
            deviceTaskList.setVisibility(View.VISIBLE);
        }
    }
}
