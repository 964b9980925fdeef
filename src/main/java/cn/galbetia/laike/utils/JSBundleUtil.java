/*
 * Keeps a device's JavaScript bundle current and then loads its control page. checkUpdate starts
 * the refresh spinner and chains asynchronous cloud calls: a version check, a download URL lookup,
 * the zip download and unpack, and a config fetch whose JSON goes to ActionUtil.controlDevice. The
 * installed version is stored in preferences under a key built from the user id and device id, so
 * each user and device pair updates separately. Every path through the chain stops the spinner,
 * and a download error ends the chain without loading the control page.
 */
package cn.galbetia.laike.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.galbetia.laike.manager.UserInfoManager;
import cn.galbetia.laike.model.Device;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.cloudservice.ProgressCallback;
import com.accloud.cloudservice.VoidCallback;
import com.accloud.service.ACException;
import com.accloud.service.ACFileInfo;
import com.accloud.service.ACMsg;
import com.accloud.utils.PreferencesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class JSBundleUtil {

    public static void checkUpdate(final Context context, final Device device, final SwipeRefreshLayout swipeLayout) {
        // 启动下拉刷新
        swipeLayout.setRefreshing(true);
        ServiceApi.jsBundleCheckUpdate(device.getSubDomainId(), new PayloadCallback<ACMsg>() {
            @Override
            public void success(final ACMsg acMsg) {
                handleCheckResult(context, device, acMsg, swipeLayout);
            }

            @Override
            public void error(ACException e) {
                swipeLayout.setRefreshing(false);
                ToastUtil.show(context, e.toString());
            }
        });
    }

    private static void handleCheckResult(Context context, Device device, ACMsg acMsg, SwipeRefreshLayout swipeLayout) {
        long userId = UserInfoManager.getInstance().getUserId(context);
        int verCodeCloud = acMsg.getInt("versionCode");
        // A missing key reads as 0, so the first check for a user and device downloads any bundle
        // whose cloud version is above 0. Example: cloud 3 with local 2 downloads; cloud 3 with
        // local 3 goes straight to the control page config.
        int verCodeLocal = PreferencesUtils.getInt(context, userId + "_" + device.getDeviceId() + "_js_bundle_version_code", 0);
        if (verCodeCloud > verCodeLocal) {
            // 获取JS Bundle下载地址
            fetchDownloadUrl(context, device, verCodeCloud, swipeLayout);
        } else {
            // 下载刷新结束
            swipeLayout.setRefreshing(false);

            // With no update the bundle already installed is used, and the config is still
            // fetched.
            fetchControlPageConfig(context, device);
        }
    }

    private static void fetchDownloadUrl(final Context context, final Device device, final  int verCodeCloud, final SwipeRefreshLayout swipeLayout) {
        // The bucket and file name are constants, so versionCode only decides whether to download,
        // never which file.
        ACFileInfo acFileInfo = new ACFileInfo("JSBundle", "AndroidBundle.zip");
        AC.fileMgr().getDownloadUrl(acFileInfo, 0L, new PayloadCallback<String>() {
            @Override
            public void success(final String downloadUrl) {
                downloadJSBundle(context, device, verCodeCloud, downloadUrl, swipeLayout);
            }

            @Override
            public void error(ACException e) {
                // 下载刷新结束
                swipeLayout.setRefreshing(false);

                ToastUtil.show(context, e.toString());
            }
        });
    }

    private static void downloadJSBundle(final Context context, final Device device, final int verCodeCloud, String downloadUrl, final SwipeRefreshLayout swipeLayout) {
        // The zip is written to the app's internal files directory, the same directory the bundle
        // is unpacked under.
        final File outputFile = new File(context.getFilesDir().getAbsolutePath(), "AndroidBundle.zip");
        AC.fileMgr().downloadFile(outputFile, downloadUrl, 0, new ProgressCallback() {
            @Override
            public void progress(double progress) {
                System.out.println("JSBundle has download " + progress + "%");
            }
        }, new VoidCallback() {
            @Override
            public void success() {
                System.out.println("JSBundle download success");
                // A bundle that fails to unpack keeps the old version code, so it is fetched again.
                if (unzip(outputFile, context.getFilesDir().getAbsolutePath() + "/AndroidBundle")) {
                    saveJSBundleVerCode(context, device, verCodeCloud);
                }

                // 下载刷新结束
                swipeLayout.setRefreshing(false);

                fetchControlPageConfig(context, device);
            }

            @Override
            public void error(ACException e) {
                // 下载刷新结束
                swipeLayout.setRefreshing(false);

                System.out.println("JSBundle download failed");
            }
        });
    }

    private static boolean unzip(File srcFile, String desPath) {
        try {
            ZIPUtil.unZip(new FileInputStream(srcFile), desPath);
            // The zip is deleted only after unpacking succeeds; on any exception it stays on disk
            // and false is returned.
            srcFile.delete();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void saveJSBundleVerCode(Context context, Device device, int verCode) {
        long userId = UserInfoManager.getInstance().getUserId(context);
        // Must build the same key as handleCheckResult, or every check would compare against a
        // stale local version.
        PreferencesUtils.putInt(context, userId + "_" + device.getDeviceId() + "_js_bundle_version_code", verCode);
    }

    private static void fetchControlPageConfig(final Context context, final Device device) {
        ServiceApi.fetchControlPageConfig(device.getSubDomainId(), new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg output) {
                // The reply's json field is passed unparsed to ActionUtil.controlDevice.
                String json = output.getString("json");
                ActionUtil.controlDevice(context, device, json);
            }

            @Override
            public void error(ACException error) {
                ToastUtil.show(context, error.toString());
            }
        });
    }
}
