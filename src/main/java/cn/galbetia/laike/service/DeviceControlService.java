/*
 * Bound Android service that runs a TimerTask on a background Timer thread every 30 seconds, from
 * onCreate until onDestroy. Clients that bind receive a DeviceControlBinder, whose getService
 * returns this instance for direct in-process calls.
 */
package cn.galbetia.laike.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public class DeviceControlService extends Service {

    private Timer mTimer;
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {

        }
    };

    public DeviceControlService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return new DeviceControlBinder();
    }

    @Override
    public void onCreate() {
        initData();
        super.onCreate();
    }

    private void initData() {
        mTimer = new Timer();
        // A delay of 0 runs the task at once, and it then repeats with a fixed 30 000 ms period.
        mTimer.schedule(mTimerTask, 0, 30 * 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops its thread; without this the thread would outlive the
        // service.
        mTimer.cancel();
        mTimerTask.cancel();
        super.onDestroy();
    }


    public class DeviceControlBinder extends Binder{

        public DeviceControlService getService() {
            return DeviceControlService.this;
        }
    }
}
