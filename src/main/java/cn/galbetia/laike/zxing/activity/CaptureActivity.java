package cn.galbetia.laike.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.galbetia.laike.R;
import cn.galbetia.laike.activity.AddDeviceActivity;
import cn.galbetia.laike.activity.ChooseDeviceTypeActivity;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.SPUtils;
import cn.galbetia.laike.utils.SubDominFactory;
import cn.galbetia.laike.utils.SubDominFactoryTwo;
import cn.galbetia.laike.utils.ToastUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Scans the purifier's code from the camera preview. A code whose first 3 or 5 characters name a
 * known product is stored as the device to add ("subdomin_name", "device_type", "result_code", the
 * keys AbleLinkFragment reads) and AddDeviceActivity opens; the type can also be chosen by hand.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private MultiFormatReader reader = new MultiFormatReader();
    /**
     * The last code refused, so a code held in front of the camera is told about once, not on
     * every frame.
     */
    private String lastUnknownCode;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.scan_device_code));
        // AbleLinkFragment closes this screen by class when the device is added.
        ActivityUtils.addActivity(this);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.choose_device_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CaptureActivity.this, ChooseDeviceTypeActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // When coming back, the surface already exists and surfaceCreated is not called again.
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    /**
     * Each preview frame (NV21, the preview size) is searched for a code; frames without one are
     * dropped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        }
        handleCode(result.getText(), camera);
    }

    private void handleCode(String code, Camera camera) {
        String subDomin = null;
        String deviceType = null;
        // 3-character product codes first, then the 5-character ones.
        if (code.length() >= 3) {
            subDomin = SubDominFactory.getSubDomin(code);
            deviceType = SubDominFactory.getDeviceType(code);
        }
        if (deviceType == null && code.length() >= 5) {
            subDomin = SubDominFactoryTwo.getSubDomin(code);
            deviceType = SubDominFactoryTwo.getDeviceType(code);
        }
        if (deviceType == null) {
            if (!code.equals(lastUnknownCode)) {
                lastUnknownCode = code;
                ToastUtil.show(this, getString(R.string.unknown_device_code));
            }
            return;
        }
        // No more frames until this screen is shown again.
        camera.setPreviewCallback(null);
        SPUtils.setShareData(this, "subdomin_name", subDomin);
        SPUtils.setShareData(this, "device_type", deviceType);
        SPUtils.setShareData(this, "result_code", code);
        startActivity(new Intent(this, AddDeviceActivity.class));
    }
}
