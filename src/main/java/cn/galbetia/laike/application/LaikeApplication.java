package cn.galbetia.laike.application;

import android.app.Application;

import com.accloud.cloudservice.AC;

/**
 * The app's process: connects the cloud SDK to the app's major domain before any screen opens.
 */
public class LaikeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AC.init(this, BuildConfig.MAJOR_DOMAIN_NAME, BuildConfig.MAJOR_DOMAIN_ID);
    }
}
