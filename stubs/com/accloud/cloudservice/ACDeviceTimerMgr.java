/*
 * Stand-in for the IoT cloud SDK com.accloud, which no registry serves (see AC).
 */
package com.accloud.cloudservice;

import com.accloud.service.ACDeviceTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The timer tasks of one device, kept with the device; new tasks are open (status 1).
 */
public class ACDeviceTimerMgr {

    private static long lastTaskId;
    private final long deviceId;

    ACDeviceTimerMgr(long deviceId) {
        this.deviceId = deviceId;
    }

    public void addTask(ACDeviceTask task, PayloadCallback<ACDeviceTask> callback) {
        Purifier purifier = ACBindMgr.found(Purifier.usable(null, deviceId), callback);
        if (purifier != null) {
            task.setTaskId(++lastTaskId);
            task.setStatus(1);
            purifier.tasks.add(task);
            AC.ok(callback, task);
        }
    }

    public void listTasks(PayloadCallback<List<ACDeviceTask>> callback) {
        Purifier purifier = ACBindMgr.found(Purifier.usable(null, deviceId), callback);
        if (purifier != null) {
            AC.ok(callback, new ArrayList<>(purifier.tasks));
        }
    }

    /**
     * Replaces the task of the same id, which keeps its status.
     */
    public void modifyTask(ACDeviceTask task, VoidCallback callback) {
        ACDeviceTask old = task(task.getTaskId(), callback);
        if (old != null) {
            task.setStatus(old.getStatus());
            List<ACDeviceTask> tasks = Purifier.usable(null, deviceId).tasks;
            tasks.set(tasks.indexOf(old), task);
            AC.ok(callback);
        }
    }

    public void deleteTask(long taskId, VoidCallback callback) {
        ACDeviceTask old = task(taskId, callback);
        if (old != null) {
            Purifier.usable(null, deviceId).tasks.remove(old);
            AC.ok(callback);
        }
    }

    public void openTask(long taskId, VoidCallback callback) {
        ACDeviceTask old = task(taskId, callback);
        if (old != null) {
            old.setStatus(1);
            AC.ok(callback);
        }
    }

    public void closeTask(long taskId, VoidCallback callback) {
        ACDeviceTask old = task(taskId, callback);
        if (old != null) {
            old.setStatus(0);
            AC.ok(callback);
        }
    }

    /**
     * The device's task with this id, or null after failing the callback.
     */
    private ACDeviceTask task(long taskId, BaseCallback callback) {
        Purifier purifier = ACBindMgr.found(Purifier.usable(null, deviceId), callback);
        if (purifier != null) {
            for (ACDeviceTask task : purifier.tasks) {
                if (task.getTaskId() == taskId) {
                    return task;
                }
            }
            AC.fail(callback, 3809, "task not found");
        }
        return null;
    }
}
