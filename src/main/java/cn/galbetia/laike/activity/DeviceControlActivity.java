/*
 * Shows one water device's state and sends it control commands. onCreate reads the device, its
 * property and its fault info from the intent and binds the layout, then initData draws the views
 * through updateView and updateBreakDownInfo. Later EventBus events on the main thread replace the
 * property, the fault and the online state, and redraw the same views. Taps on the temperature
 * locks, the single-dispense amounts and the always-on switch build byte commands with
 * LaikeCommandBuilder and send them through SenderController. mDeviceProperty is the shared
 * working copy: command callbacks edit it, the filter screen receives it and property events
 * replace it. The online state must be set before fault info is drawn, because mIsOnline gates
 * updateBreakDownInfo.
 */
package cn.galbetia.laike.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galbetia.laike.BR;
import cn.galbetia.laike.R;
import cn.galbetia.laike.bean.EventBusBean;
import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.databinding.ActivityDeviceControlBinding;
import cn.galbetia.laike.devicecontrol.LaikeCommandBuilder;
import cn.galbetia.laike.devicecontrol.OverAllListDevice;
import cn.galbetia.laike.devicecontrol.SenderController;
import cn.galbetia.laike.model.BreakDownBean;
import cn.galbetia.laike.model.Device;
import cn.galbetia.laike.model.DeviceInfoBean;
import cn.galbetia.laike.model.DeviceProperty;
import cn.galbetia.laike.utils.ActionUtil;
import cn.galbetia.laike.utils.ActivityUtils;
import cn.galbetia.laike.utils.BreakdownDetailInfo;
import cn.galbetia.laike.utils.L;
import cn.galbetia.laike.utils.T;
import cn.galbetia.laike.widget.DeviceScrollView;
import cn.galbetia.laike.widget.SeekBarIndicated;
import cn.galbetia.laike.widget.SwitchView;

import com.accloud.cloudservice.AC;
import com.accloud.cloudservice.PayloadCallback;
import com.accloud.service.ACDeviceMsg;
import com.accloud.service.ACException;
import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceControlActivity extends AppCompatActivity {
    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they stay null until that
     * call; every method that touches them must run after it.
     */
    @BindView(R.id.sw_switch)
    SwitchView mSwSwitch;
    @BindView(R.id.iv_water_50)
    ImageView mIvWater50;
    @BindView(R.id.iv_water_100)
    ImageView mIvWater100;
    @BindView(R.id.iv_water_150)
    ImageView mIvWater150;
    @BindView(R.id.iv_water_200)
    ImageView mIvWater200;
    @BindView(R.id.iv_water_300)
    ImageView mIvWater300;
    @BindView(R.id.iv_water_500)
    ImageView mIvWater500;
    @BindView(R.id.mSeekBarIndicated)
    SeekBarIndicated mSeekBar;
    /**
     * Set from the device_data extra in onCreate and then read without null checks by initData,
     * the menus and the cache lookups, so the activity needs that extra. changeDeviceName edits
     * its name, so screens opened later get the new one.
     */
    public Device device = null;
    @BindView(R.id.tv_look_history)
    TextView mTvLookHistory;
    @BindView(R.id.tv_filter_one_free_percentage)
    TextView mTvFilterOneFreePercentage;
    @BindView(R.id.tv_filter_two_free_percentage)
    TextView mTvFilterTwoFreePercentage;
    @BindView(R.id.tv_filter_three_free_percentage)
    TextView mTvFilterThreeFreePercentage;
    @BindView(R.id.raw_water_quality)
    TextView mIvRawwaterQuality;
    @BindView(R.id.clean_water_quality)
    TextView mIvCleanwaterQuality;
    @BindView(R.id.risk_tips)
    TextView mRiskTips;
    @BindView(R.id.risk_tips_container)
    TextView mRiskTipsContainer;
    @BindView(R.id.view_mask)
    View mViewMask;
    @BindView(R.id.scrollview)
    DeviceScrollView mScrollview;
    @BindView(R.id.iv_filter_one_tip)
    ImageView mIvFilterOneTip;
    @BindView(R.id.iv_filter_two_tip)
    ImageView mIvFilterTwoTip;
    @BindView(R.id.iv_filter_three_tip)
    ImageView mIvFilterThreeTip;
    @BindView(R.id.chushui_account)
    TextView mChushuiAccount;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.iv_title)
    TextView mIvTitle;
    @BindView(R.id.iv_raw_one)
    ImageView mIvRawOne;
    @BindView(R.id.iv_raw_two)
    ImageView mIvRawTwo;
    @BindView(R.id.iv_raw_three)
    ImageView mIvRawThree;
    @BindView(R.id.iv_clean_one)
    ImageView mIvCleanOne;
    @BindView(R.id.iv_clean_two)
    ImageView mIvCleanTwo;
    @BindView(R.id.iv_clean_three)
    ImageView mIvCleanThree;
    @BindView(R.id.iv_four)
    ImageView mIvFour;
    @BindView(R.id.iv_five)
    ImageView mIvFive;
    @BindView(R.id.iv_six)
    ImageView mIvSix;
    @BindView(R.id.iv_seven)
    ImageView mIvSeven;
    @BindView(R.id.iv_eight)
    ImageView mIvEight;
    @BindView(R.id.iv_nine)
    ImageView mIvNine;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    @BindView(R.id.tv_five)
    TextView mTvFive;
    @BindView(R.id.tv_six)
    TextView mTvSix;
    @BindView(R.id.tv_seven)
    TextView mTvSeven;
    @BindView(R.id.tv_eight)
    TextView mTvEight;
    @BindView(R.id.tv_nine)
    TextView mTvNine;
    @BindView(R.id.ll_raw_item)
    LinearLayout mLlRawItem;
    @BindView(R.id.ll_clean_item)
    LinearLayout mLlCleanItem;
    @BindView(R.id.ll_filter_one)
    LinearLayout mLlFilterOne;
    @BindView(R.id.ll_filter_two)
    LinearLayout mLlFilterTwo;
    @BindView(R.id.ll_filter_three)
    LinearLayout mLlFilterThree;
    @BindView(R.id.tv_filter_one)
    TextView mTvFilterOne;
    @BindView(R.id.tv_filter_two)
    TextView mTvFilterTwo;
    @BindView(R.id.tv_filter_three)
    TextView mTvFilterThree;

    /**
     * Returned by the scroll view's touch listener set in initData; true consumes every touch, so
     * the page cannot scroll.
     */
    private boolean isScrollBlocked;
    /**
     * Last applied online state. updateBreakDownInfo draws nothing while it is false, which keeps
     * the offline text in the banner.
     */
    private boolean mIsOnline;
    /**
     * True while a fault message is in the banner. changeOnlineStausView reads it to choose
     * between hiding the banner and redrawing the cached fault when the device comes back online.
     */
    private boolean isBreankShow;
    /**
     * Starts as the intent's property and is replaced by fetchCurrentProperty and
     * onPropertyChange. The command success callbacks edit it in place, and it is passed to the
     * filter screen and to the temperature lock check.
     */
    private DeviceProperty mDeviceProperty;


    /**
     * Fault info from the intent, drawn once by initData; later faults arrive through
     * onBreakDownChange.
     */
    private BreakDownBean mBreakDownBean;
    private ActivityDeviceControlBinding mViewDataBinding; //通过dataBinding 绑定数据源

    /**
     * Each toggle sends the always-on command. updateSingleWater also drives this switch when a
     * property is drawn.
     */
    private SwitchView.OnStateChangedListener listener = new SwitchView.OnStateChangedListener() {
        @Override
        public void toggleToOn(SwitchView view) {
            setSingleValid(true);
        }

        @Override
        public void toggleToOff(SwitchView view) {
            setSingleValid(false);
        }
    };
    private boolean mSingleValid;

    /**
     * Only releasing the thumb sends a command, so a drag sends one command and not one per step.
     * The progress is offset by 50: progress 150 sends an amount of 200. updateSingleWater applies
     * the reverse offset when it sets the bar.
     */
    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            clickSingleWater(progress + 50);
        }
    };


    /**
     * The order of steps matters. The extras are read first because fetchCurrentProperty and the
     * binding lookup use device. The views found by findViewById need setContentView first.
     * ButterKnife.bind must come before the listeners and initData, which use the bound fields.
     * The EventBus registration pairs with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        EventBus.getDefault().register(this);
        // device_data must be present: device is dereferenced below when the binding variable is
        // looked up in the shared cache.
        this.device = getIntent().getParcelableExtra("device_data");
        // Either of these extras may be absent. updateView and updateBreakDownInfo skip null
        // input, so the views keep their layout defaults until an event arrives.
        mDeviceProperty = getIntent().getParcelableExtra("device_property_data");
        mBreakDownBean = getIntent().getParcelableExtra("device_break_down");
        //再次查询一次我要更新的内容
        fetchCurrentProperty();
        //使用DataBinding 绑定数据源
        mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_control);
        // These four views are looked up from the inflated layout, not bound. set702And802Device
        // needs them before ButterKnife.bind runs.
        View tepature_line = findViewById(R.id.line);
        View singel_water_top_line = findViewById(R.id.single_water_top_line);
        View tepature_modle = findViewById(R.id.tepature);
        View singel_water_modle = findViewById(R.id.single_water);
        //对702，802的热水温度和单次出水做处理的
        set702And802Device(tepature_line, tepature_modle, singel_water_top_line, singel_water_modle);
        // The same variable is set again in onPropertyChange. It is bound to the shared cached
        // property, not to mDeviceProperty.
        mViewDataBinding.setVariable(BR.devicepropertyxml, OverAllListDevice.getInstance().getDeviceProperty(device.subDomainName, device.deviceId));
        // ButterKnife looks the fields up in the layout that setContentView just inflated. The
        // listeners below would throw on null fields if they were set before this call.
        ButterKnife.bind(this);
        mSeekBar.setOnSeekBarChangeListener(mSeekChange);
        mSwSwitch.setOnStateChangedListener(listener);
        initData();

    }

    /**
     * 实现702，802兼容的地方
     * <p>
     * singel_water_line 是热水温度上面的那条线
     * singel_water_modle 是单次出水量的Visiable
     */
    private void set702And802Device(View line, View tepature, View singel_water_line, View singel_water_modle) {
        //702和802设备不显示热水温度和单次出水

        if (line != null && tepature != null && device != null) {
            // Only JST-R702 and JST-R802 hide the hot water temperature and single-dispense
            // sections. Every other type shows them, including a type not listed. A null type,
            // device, line or temperature view leaves the layout's visibility as it is.
            if (device.deviceType != null) {
                boolean isVisible;
                switch (device.deviceType) {
                    case "JST-R507":
                        isVisible = true;
                        break;
                    case "JST-R701":
                        isVisible = true;
                        break;
                    case "JST-R801":
                        isVisible = true;
                        break;
                    case "JST-R702":
                        isVisible = false;
                        break;
                    case "JST-R802":
                        isVisible = false;
                        break;
                    case "JST-R505":
                        isVisible = true;
                        break;
                    case "JST-R506":
                        isVisible = true;
                        break;
                    default:
                        isVisible = true;
                        break;
                }

                // The four views change together, so a divider line never shows without its
                // section.
                if (isVisible) {
                    line.setVisibility(View.VISIBLE);
                    tepature.setVisibility(View.VISIBLE);
                    singel_water_line.setVisibility(View.VISIBLE);
                    singel_water_modle.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    tepature.setVisibility(View.GONE);
                    singel_water_line.setVisibility(View.GONE);
                    singel_water_modle.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Runs after binding. The online state is applied before the fault info so that mIsOnline is
     * already set when updateBreakDownInfo checks it. In the other order the intent's fault would
     * be skipped, because mIsOnline starts false.
     */
    private void initData() {
        mIvTitle.setText(device.getName());
        changeOnlineStausView(device.isOnline());
        // Returning true from onTouch consumes the event, so while isScrollBlocked is true the
        // scroll view gets no touches to scroll with.
        mScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isScrollBlocked;
            }
        });
        // The range is set before updateView calls setValue on the bar through updateSingleWater.
        mSeekBar.setMin(50);
        mSeekBar.setMax(1000);
        updateView(mDeviceProperty);
        updateBreakDownInfo(mBreakDownBean);

    }

    /**
     * Inflates the device menu; its two items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_device_control_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The timer and detail items hand the current device to ActionUtil and report the item as
        // handled; any other item falls through to the default handling.
        switch (item.getItemId()) {
            case R.id.device_timer:
                ActionUtil.deviceTimer(this, device);
                return true;
            case R.id.device_detail:
                ActionUtil.viewDeviceDetail(this, device);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void changeOnlineStausView(boolean online) {
        // isScrollBlocked is read by the scroll view's touch listener, so going offline blocks
        // scrolling and going online frees it.
        isScrollBlocked = !online;
        mIsOnline = online;
        if (online) {//在线
            mViewMask.setVisibility(View.GONE);
            // When a fault is being shown, the fault banner shows the device's fault again on
            // coming back online, in place of the offline message. Only a fault-free device has
            // it hidden.
            if (!isBreankShow){//没有故障
                mRiskTips.setVisibility(View.GONE);
                mRiskTipsContainer.setVisibility(View.GONE);
            } else {
                // Redraws from the shared cache, not from mBreakDownBean, so it shows the latest
                // fault known for this device.
                updateBreakDownInfo(OverAllListDevice.getInstance().getBreakDown(device.subDomainName, device.deviceId));
            }
            mScrollview.setChildrenClickable(true);
        } else {
            // Offline: the mask is shown and takes focus, and the banner shows the fixed offline
            // text on the warning color. isBreankShow is left as it is, so a fault can be restored
            // when the device returns.
            mViewMask.setVisibility(View.VISIBLE);
            mViewMask.requestFocus();
            mRiskTips.setVisibility(View.VISIBLE);
            mRiskTipsContainer.setVisibility(View.VISIBLE);
            mScrollview.setChildrenClickable(false);
            mRiskTips.setText("设备离线,请及时查找原因");
            mRiskTips.setBackgroundColor(getResources().getColor(R.color.color_warn));
            mScrollview.setVerticalScrollBarEnabled(false);
        }

    }

    /**
     * Runs on the main thread. The key is compared with the device id turned into a string: id
     * 1024 matches key "1024". Events for other devices and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineStatuChange(EventBusBean bean) {
        if ("DEVICE_ONLINE_STATUS".equals(bean.getType())) {
            if (("" + device.getDeviceId()).equals(bean.getKey())) {
                changeOnlineStausView(bean.isValue());
            }
        }
    }

    /**
     * An empty or null name is ignored. The new name goes to the title and to device, so screens
     * opened later from here get it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDeviceName(EventBusBean bean) {
        if ("CHANGE_DEVICE_NAME_RESULT".equals(bean.getType()) && !TextUtils.isEmpty(bean.getContent())) {
            mIvTitle.setText(bean.getContent());
            device.setName(bean.getContent());
        }

    }
    /**
     * Matches on both subdomain and device id. The binding is pointed at the shared cached
     * property, while mDeviceProperty takes the event's bean, which updateView then draws. From
     * here on, the command callbacks and the filter screen use that bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPropertyChange(DeviceInfoBean deviceInfoBean) {
        if (device != null && device.getSubDomainName().equals(deviceInfoBean.getSubDomin())
                && device.getDeviceId() == deviceInfoBean.getDeviceId()) {
            if (mViewDataBinding!=null){
                //更新数据源
                mViewDataBinding.setVariable(BR.devicepropertyxml, OverAllListDevice.getInstance().getDeviceProperty(device.subDomainName, device.deviceId));
            }
            mDeviceProperty=deviceInfoBean.getDevicePropertyBean();
            updateView(deviceInfoBean.getDevicePropertyBean());
        }
    }
    /**
     * Uses the same device match as onPropertyChange. Drawing still depends on mIsOnline inside
     * updateBreakDownInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreakDownChange(BreakDownBean breakDownBean){
        if (device != null && device.getSubDomainName().equals(breakDownBean.getSubDomin())
                && device.getDeviceId() == breakDownBean.getDeviceId()) {
            updateBreakDownInfo(breakDownBean);
        }
    }

    /**
     * Unregisters the subscriber from onCreate, so the bus stops delivering events to this
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * One handler for every bound clickable view, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_four, R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.iv_eight,
            R.id.iv_nine, R.id.iv_water_50, R.id.iv_water_100, R.id.iv_water_150, R.id.iv_water_200, R.id.iv_water_300,
            R.id.iv_water_500, R.id.ll_filter_one, R.id.ll_filter_two, R.id.ll_filter_three, R.id.ll_raw_item, R.id.ll_clean_item,
            R.id.tv_look_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The more screen receives only the device, not its property or fault info.
                Intent intent = new Intent(DeviceControlActivity.this, DeviceMoreActivity.class);
                //这里点击设置按钮设备传递相关的状态数据
                intent.putExtra("device_data", device);
                startActivity(intent);
                break;
            case R.id.iv_four:
                // Each temperature button passes its Constants code. isSendCommand maps these
                // codes, in this order, to bits 0 to 5 of the lock value.
                clickTempLock(Constants.TEM_45);
                break;
            case R.id.iv_five:
                clickTempLock(Constants.TEM_55);
                break;
            case R.id.iv_six:
                clickTempLock(Constants.TEM_65);
                break;
            case R.id.iv_seven:
                clickTempLock(Constants.TEM_75);
                break;
            case R.id.iv_eight:
                clickTempLock(Constants.TEM_85);
                break;
            case R.id.iv_nine:
                clickTempLock(Constants.TEM_98);
                break;
            // The key tells the filter screen which of the three filters to show.
            case R.id.ll_filter_one:
                gotoFilterActivity("one_filetr");
                break;
            case R.id.ll_filter_two:
                gotoFilterActivity("two_filetr");
                break;
            case R.id.ll_filter_three:
                gotoFilterActivity("three_filetr");
                break;
            // The raw water and clean water panels open the same curve screen.
            case R.id.ll_raw_item:
                gotoCurveActivity();
                break;
            case R.id.ll_clean_item:
                gotoCurveActivity();
                break;
            case R.id.iv_water_50:
                // The preset buttons send their Constants amounts; mSeekChange sends amounts from
                // the bar.
                clickSingleWater(Constants.WATER_50);
                break;
            case R.id.iv_water_100:
                clickSingleWater(Constants.WATER_100);
                break;
            case R.id.iv_water_150:
                clickSingleWater(Constants.WATER_150);
                break;
            case R.id.iv_water_200:
                clickSingleWater(Constants.WATER_200);
                break;
            case R.id.iv_water_300:
                clickSingleWater(Constants.WATER_300);
                break;
            case R.id.iv_water_500:
                clickSingleWater(Constants.WATER_500);
                break;
            case R.id.tv_look_history:
                gotoBarActivity();
                break;
        }
    }

    /**
     * Passes device under the same device_data key that this activity reads.
     */
    private void gotoCurveActivity() {
        Intent intent = new Intent(DeviceControlActivity.this, CurveActivity.class);
        intent.putExtra("device_data", device);
        startActivity(intent);

    }

    private void gotoBarActivity(){
        Intent intent=new Intent(DeviceControlActivity.this,BarActivity.class);
        intent.putExtra("device_data", device);
        startActivity(intent);
    }

    /**
     * Sends the current working property with the filter key. Each known key is copied to
     * filter_type unchanged; any other key adds no filter_type extra. mDeviceProperty is null here
     * if no property has arrived yet.
     */
    private void gotoFilterActivity(String type) {
        Intent intent = new Intent(DeviceControlActivity.this, FilterDetailActiviy.class);
        intent.putExtra("device_property_data", mDeviceProperty);
        switch (type) {
            case "one_filetr":
                intent.putExtra("filter_type", "one_filetr");
                break;
            case "two_filetr":
                intent.putExtra("filter_type", "two_filetr");
                break;
            case "three_filetr":
                intent.putExtra("filter_type", "three_filetr");
                break;
        }
        startActivity(intent);

    }

    /**
     * 设置单次出水是否有效（设备的常量开关）
     *
     * @param singleValid 是否有效
     */
    private void setSingleValid(final boolean singleValid) {
        // The command switches the device setting. Local state changes only on success. On error
        // the switch and mDeviceProperty keep their old values.
        byte[] bytes = LaikeCommandBuilder.buildFetchWaterForever(singleValid);
        // On success, measureWaterForever is set to 1 or 0 and the single-dispense area is
        // redrawn. The callback expects mDeviceProperty to be set by then.
        SenderController.sendCommandToDevice(Constants.MSG_CODE_FOREVER, device, bytes, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                if (singleValid) {
                    mDeviceProperty.setMeasureWaterForever(1);

                } else {
                    mDeviceProperty.setMeasureWaterForever(0);

                }
                updateSingleWater(mDeviceProperty);
            }

            @Override
            public void error(ACException e) {

            }
        });
    }


    /**
     * 点击单次出水
     *
     * @param waterAccount 出水量
     */
    private void clickSingleWater(final int waterAccount) {
        // The command sets the amount. On error nothing local changes.
        byte[] bytes = LaikeCommandBuilder.buildMeasureFetchwater(waterAccount);
        // On success the amount is written into mDeviceProperty and the area is redrawn. That
        // moves the bar and the preset highlight to this amount.
        SenderController.sendCommandToDevice(Constants.MSG_CODE_SINGLE_WATER, device, bytes, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                mDeviceProperty.setMeasureFetchWaterValue(waterAccount);
                updateSingleWater(mDeviceProperty);
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    /**
     * 点击温度锁
     *
     * @param temperature 点击的温度
     */
    private void clickTempLock(final int temperature) {
        // Each tap formats the time with milliseconds in the same pattern that updateTempLock uses
        // when a property is drawn.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS");

        L.e("点击温度:"+format.format(date));

        // The guard refuses a tap that would lock the last unlocked temperature.
        boolean isCommandSend = isSendCommand(temperature, mDeviceProperty);
        if (isCommandSend) {
            // The command is built from the tapped code and the current property. The success
            // callback is empty, so the lock icons change only when a later property event reaches
            // updateTempLock.
            byte[] bytes = LaikeCommandBuilder.buildLockTemperature(temperature, mDeviceProperty);
            SenderController.sendCommandToDevice(Constants.MSG_CODE_TEMP_LOCK, device, bytes, new PayloadCallback<ACDeviceMsg>() {
                @Override
                public void success(ACDeviceMsg acDeviceMsg) {

                }

                @Override
                public void error(ACException e) {

                }
            });

        } else {
            // A refused tap sends nothing and passes the refusal text to T.showShort.
            T.showShort(this, "您不能锁定全部温度");
        }

    }

    /**
     * 更新设备状态属性
     *
     * @param deviceProperty 设备属性
     */
    private void updateView(DeviceProperty deviceProperty) {
        // Null draws nothing. Otherwise four sections are drawn from the same property: the water
        // values and quality, the temperature locks, the single-dispense area and the filter tips.
        if (deviceProperty != null) {
            updateRawAndCleanView(deviceProperty);
            updateTempLock(deviceProperty);
            updateSingleWater(deviceProperty);
            updateFilterStatus(deviceProperty);
        }

    }

    /**
     * 描述：更新滤芯状态
     *
     * @param deviceProperty 设备属性
     */
    private void updateFilterStatus(@NonNull DeviceProperty deviceProperty) {
        // For example, a first filter life of 11 hides the tip, 10 shows will_deadline and 0 shows
        // deadline.
        if (deviceProperty != null) {
            // Life above 10 hides the tip. Life from 1 to 10 shows the warning image. Life of 0 or
            // below shows the expired image. The same thresholds apply to all three filters, and
            // the two lower branches show the tip again.
            if (deviceProperty.firstFilterLifeTIme > 10) {//如果滤芯的寿命在10以上，设置红色感叹号消失
                mIvFilterOneTip.setVisibility(View.GONE);
            } else if (deviceProperty.firstFilterLifeTIme > 0) {//如果寿命小于等于10，且寿命大于0
                mIvFilterOneTip.setImageResource(R.drawable.will_deadline);
                mIvFilterOneTip.setVisibility(View.VISIBLE);
            } else {//如果寿命小于等于0
                mIvFilterOneTip.setImageResource(R.drawable.deadline);
                mIvFilterOneTip.setVisibility(View.VISIBLE);
            }

            if (deviceProperty.secondFilterLifeTime > 10) {//如果滤芯的寿命在10以上，设置红色感叹号消失
                mIvFilterTwoTip.setVisibility(View.GONE);
            } else if (deviceProperty.secondFilterLifeTime > 0) {//如果寿命小于等于10，且寿命大于0
                mIvFilterTwoTip.setImageResource(R.drawable.will_deadline);
                mIvFilterTwoTip.setVisibility(View.VISIBLE);
            } else {//如果寿命小于等于0
                mIvFilterTwoTip.setImageResource(R.drawable.deadline);
                mIvFilterTwoTip.setVisibility(View.VISIBLE);
            }

            if (deviceProperty.thridFilterLifeTIme > 10) {//如果滤芯的寿命在10以上，设置红色感叹号消失
                mIvFilterThreeTip.setVisibility(View.GONE);
            } else if (deviceProperty.thridFilterLifeTIme > 0) {//如果寿命小于等于10，且寿命大于0
                mIvFilterThreeTip.setImageResource(R.drawable.will_deadline);
                mIvFilterThreeTip.setVisibility(View.VISIBLE);
            } else {//如果寿命小于等于0
                mIvFilterThreeTip.setImageResource(R.drawable.deadline);
                mIvFilterThreeTip.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 描述：故障信息的更新
     * @param breakDownBean 故障信息
     */
    private void updateBreakDownInfo(BreakDownBean breakDownBean) {
        // Nothing is drawn while offline, so the offline text from changeOnlineStausView stays in
        // the banner. The fault comes back through changeOnlineStausView once the device is
        // online.
        if (mIsOnline){//在线
            // A null bean or a null breakdown leaves the banner and isBreankShow unchanged.
            if (breakDownBean!=null&&breakDownBean.getDeviceBreakdown() !=null) {
                // BreakdownDetailInfo returns the text no_break_down when there is no fault; any
                // other text is shown as the fault message.
                String valueOfBreakDown = BreakdownDetailInfo.breakDownInfo(breakDownBean.getDeviceBreakdown());
                if ("no_break_down".equals(valueOfBreakDown)) {//没有故障
                    mRiskTips.setVisibility(View.GONE);
                    mRiskTipsContainer.setVisibility(View.GONE);
                    isBreankShow=false;
                    L.e("故障消失");
                }else {//有故障
                    L.e("故障产生");
                    // Setting isBreankShow here lets changeOnlineStausView restore this fault
                    // after the device goes offline and comes back.
                    isBreankShow=true;
                    String valueOfRiskTips= BreakdownDetailInfo.breakDownInfo(breakDownBean.getDeviceBreakdown());
                    //显示故障的文字
                    mRiskTips.setVisibility(View.VISIBLE);
                    mRiskTipsContainer.setVisibility(View.VISIBLE);
                    mRiskTips.setText(valueOfRiskTips);
                    // The fault banner uses color_ffc547, which differs from the warning color of
                    // the offline banner.
                    mRiskTips.setBackgroundResource(R.color.color_ffc547);
                }
            }
            L.e(mRiskTips.getVisibility()==View.VISIBLE?"显示":"不显示");

        }

    }

    /**
     * 更新设备的单次出水状态
     *
     * @param deviceProperty 设备属性
     */
    private void updateSingleWater(DeviceProperty deviceProperty) {
        // Draws the amount text, the bar, the always-on switch and the preset highlight, all from
        // one property.
        if (deviceProperty != null) {
            mChushuiAccount.setText("设置单次出水量为"+deviceProperty.getMeasureFetchWaterValue()+"ml,取水还需通过设备开关");
            // The bar value is the amount minus 50, the reverse of mSeekChange: an amount of 300
            // sets 250.
            mSeekBar.setValue(deviceProperty.getMeasureFetchWaterValue() - 50);
            // Only the value 1 turns the switch on; any other value turns it off.
            if (1 == deviceProperty.getMeasureWaterForever()) {
                mSwSwitch.toggleSwitch(true);
            } else {
                mSwSwitch.toggleSwitch(false);
            }
            //更新单次出水量的选中状态
            mIvWater50.setBackgroundResource(R.drawable.unchoose_50ml);
            mIvWater100.setBackgroundResource(R.drawable.unchoose_100ml);
            mIvWater150.setBackgroundResource(R.drawable.unchoose_150ml);
            mIvWater200.setBackgroundResource(R.drawable.unchoose_200ml);
            mIvWater300.setBackgroundResource(R.drawable.unchoose_300ml);
            mIvWater500.setBackgroundResource(R.drawable.unchoose_500ml);

            // All presets are first reset to unselected, and then only the matching one is
            // selected. An amount from the bar that matches no preset, such as 250, leaves all six
            // unselected.
            switch (deviceProperty.getMeasureFetchWaterValue()) {
                case Constants.WATER_50:
                    mIvWater50.setBackgroundResource(R.drawable.choose_50ml);
                    break;
                case Constants.WATER_100:
                    mIvWater100.setBackgroundResource(R.drawable.choose_100ml);
                    break;
                case Constants.WATER_150:
                    mIvWater150.setBackgroundResource(R.drawable.choose_150ml);
                    break;
                case Constants.WATER_200:
                    mIvWater200.setBackgroundResource(R.drawable.choose_200ml);
                    break;
                case Constants.WATER_300:
                    mIvWater300.setBackgroundResource(R.drawable.choose_300ml);
                    break;
                case Constants.WATER_500:
                    mIvWater500.setBackgroundResource(R.drawable.choose_500ml);
                    break;

            }
        }
    }

    /**
     * 更新原水和出水的数值
     *
     * @param deviceProperty 设备属性
     */
    private void updateRawAndCleanView(DeviceProperty deviceProperty) {
        // The quality text comes from the numeric fields in updataWaterQuality, while the digit
        // images below come from the string getters.
        if (null != deviceProperty) {
            updataWaterQuality(deviceProperty);
            //更新原水值
            String rawWaterValue = deviceProperty.getRawWaterValue();
            if (!TextUtils.isEmpty(rawWaterValue)) {

                //超过三位时最大显示999
                if (rawWaterValue.length() > 3) {
                    // A value longer than three characters shows 999 and is not cut. Shorter
                    // values are right-aligned with transparent padding: "87" shows blank, 8, 7
                    // and "5" shows blank, blank, 5.
                    mIvRawOne.setBackgroundResource(R.drawable.nine);
                    mIvRawTwo.setBackgroundResource(R.drawable.nine);
                    mIvRawThree.setBackgroundResource(R.drawable.nine);
                } else if (rawWaterValue.length() == 3) {
                    mIvRawOne.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(0)));
                    mIvRawTwo.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(1)));
                    mIvRawThree.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(2)));
                } else if (rawWaterValue.length() == 2) {
                    mIvRawOne.setBackgroundResource(R.drawable.touming_0);
                    mIvRawTwo.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(0)));
                    mIvRawThree.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(1)));
                } else if (rawWaterValue.length() == 1) {
                    mIvRawOne.setBackgroundResource(R.drawable.touming_0);
                    mIvRawTwo.setBackgroundResource(R.drawable.touming_0);
                    mIvRawThree.setBackgroundResource(selectAppointRes(rawWaterValue.charAt(0)));
                }
            } else {
                //设备没有返回前默认显示透明的图片
                mIvRawOne.setBackgroundResource(R.drawable.touming_0);
                mIvRawTwo.setBackgroundResource(R.drawable.touming_0);
                mIvRawThree.setBackgroundResource(R.drawable.touming_0);

            }

            //更新出水值
            String cleanWaterValue = deviceProperty.getCleanWaterValue();
            if (!TextUtils.isEmpty(cleanWaterValue)) {
                //超过三位时最大显示999
                if (cleanWaterValue.length() > 3) {
                    // Clean water follows the same three-slot rules as raw water.
                    mIvCleanOne.setBackgroundResource(R.drawable.nine);
                    mIvCleanTwo.setBackgroundResource(R.drawable.nine);
                    mIvCleanThree.setBackgroundResource(R.drawable.nine);
                } else if (cleanWaterValue.length() == 3) {
                    mIvCleanOne.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(0)));
                    mIvCleanTwo.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(1)));
                    mIvCleanThree.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(2)));
                } else if (cleanWaterValue.length() == 2) {
                    mIvCleanOne.setBackgroundResource(R.drawable.touming_0);
                    mIvCleanTwo.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(0)));
                    mIvCleanThree.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(1)));
                } else if (cleanWaterValue.length() == 1) {
                    mIvCleanOne.setBackgroundResource(R.drawable.touming_0);
                    mIvCleanTwo.setBackgroundResource(R.drawable.touming_0);
                    mIvCleanThree.setBackgroundResource(selectAppointRes(cleanWaterValue.charAt(0)));
                }
            } else {
                //设备没有返回前默认显示透明的图片
                mIvCleanOne.setBackgroundResource(R.drawable.touming_0);
                mIvCleanTwo.setBackgroundResource(R.drawable.touming_0);
                mIvCleanThree.setBackgroundResource(R.drawable.touming_0);

            }

        }
    }

    /**
     * 描述：计算水质
     */
    private void updataWaterQuality(DeviceProperty deviceProperty) {
        // Both values use the same bands: above 149 is 差, above 50 up to 149 is 良, and 50 or less
        // is 优. For example 150 gives 差, 149 gives 良 and 50 gives 优.
        if (deviceProperty != null) {
            if (deviceProperty.rawWaterValue > 149) {
                mIvRawwaterQuality.setText("水质:差");
            } else if (deviceProperty.rawWaterValue > 50) {
                mIvRawwaterQuality.setText("水质:良");

            } else {
                mIvRawwaterQuality.setText("水质:优");

            }
            if (deviceProperty.cleanWaterValue > 149) {
                mIvCleanwaterQuality.setText("水质:差");
            } else if (deviceProperty.cleanWaterValue > 50) {
                mIvCleanwaterQuality.setText("水质:良");

            } else {
                mIvCleanwaterQuality.setText("水质:优");

            }
        }
    }

    /**
     * Maps a digit character to its digit drawable. Any other character, such as a minus sign or a
     * decimal point, falls back to touming_0, the drawable used for blank slots.
     */
    private int selectAppointRes(char aChar) {
        int res = R.drawable.touming_0;
        switch (aChar) {
            case '0':
                res = R.drawable.zero;
                break;
            case '1':
                res = R.drawable.one;
                break;
            case '2':
                res = R.drawable.two;
                break;
            case '3':
                res = R.drawable.three;
                break;
            case '4':
                res = R.drawable.four;
                break;
            case '5':
                res = R.drawable.five;
                break;
            case '6':
                res = R.drawable.six;
                break;
            case '7':
                res = R.drawable.seven;
                break;
            case '8':
                res = R.drawable.eight;
                break;
            case '9':
                res = R.drawable.nine;
                break;

        }
        return res;
    }


    /**
     * 更新设备的温度锁相关状态
     *
     * @param deviceProperty 设备属性
     */
    private void updateTempLock(DeviceProperty deviceProperty) {
        // The lock value holds one bit per temperature, bit 0 for 45 up to bit 5 for 98, and a set
        // bit means locked.
        if (deviceProperty != null) {
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS");

            L.e("信息返回:"+format.format(date));

            Resources resources=getResources();
            try {
                int temperatureLock = deviceProperty.getTemperatureLock();
                // The binary string is left-padded with zeros to six characters, so indexing from
                // the end finds six characters. A value of 0 gives "0" and becomes "000000". A
                // value with more than six binary digits is not padded, and only its lowest six
                // digits are read.
                String temperLock = Integer.toBinaryString(temperatureLock);
                //对二进制字符串长度做出处理，补齐为六位
                if (temperLock != null) {
                    int length = temperLock.length();
                    if (length < 6) {
                        switch (length) {
                            case 1:
                                temperLock = "00000" + temperLock;
                                break;
                            case 2:
                                temperLock = "0000" + temperLock;
                                break;
                            case 3:
                                temperLock = "000" + temperLock;
                                break;
                            case 4:
                                temperLock = "00" + temperLock;
                                break;
                            case 5:
                                temperLock = "0" + temperLock;
                                break;


                        }
                    }
                }
                // In UTF-8 the characters '1' and '0' are the bytes 49 and 48, so each byte below
                // reads one bit. For a lock value of 5 the string is "000101": 45 and 65 show as
                // locked and the rest as unlocked.
                byte[] temperLockBytes = temperLock.getBytes("utf8");
                byte temp_45 = temperLockBytes[temperLockBytes.length - 1];
                // A locked temperature uses the choose_ image and color_bbbbbb text; an unlocked
                // one uses unchoose_ and color_28b1ff. The five temperatures below repeat this,
                // each one character further to the left.
                if (49 == temp_45) {//锁定
                    mIvFour.setBackgroundResource(R.drawable.choose_45du);
                    mTvFour.setTextColor(resources.getColor(R.color.color_bbbbbb));
                } else if (48 == temp_45) {//不锁定
                    mIvFour.setBackgroundResource(R.drawable.unchoose_45du);
                    mTvFour.setTextColor(resources.getColor(R.color.color_28b1ff));
                }

                byte temp_55 = temperLockBytes[temperLockBytes.length - 2];
                if (49 == temp_55) {//锁定
                    mIvFive.setBackgroundResource(R.drawable.choose_55du);
                    mTvFive.setTextColor(resources.getColor(R.color.color_bbbbbb));
                } else if (48 == temp_55) {//不锁定
                    mIvFive.setBackgroundResource(R.drawable.unchoose_55du);
                    mTvFive.setTextColor(resources.getColor(R.color.color_28b1ff));
                }

                byte temp_65 = temperLockBytes[temperLockBytes.length - 3];
                if (49 == temp_65) {//锁定
                    mIvSix.setBackgroundResource(R.drawable.choose_65du);
                    mTvSix.setTextColor(resources.getColor(R.color.color_bbbbbb));
                } else if (48 == temp_65) {//不锁定
                    mIvSix.setBackgroundResource(R.drawable.unchoose_65du);
                    mTvSix.setTextColor(resources.getColor(R.color.color_28b1ff));
                }

                byte temp_75 = temperLockBytes[temperLockBytes.length - 4];
                if (49 == temp_75) {//锁定
                    mIvSeven.setBackgroundResource(R.drawable.choose_75du);
                    mTvSeven.setTextColor(resources.getColor(R.color.color_bbbbbb));

                } else if (48 == temp_75) {//不锁定
                    mIvSeven.setBackgroundResource(R.drawable.unchoose_75du);
                    mTvSeven.setTextColor(resources.getColor(R.color.color_28b1ff));
                }

                byte temp_85 = temperLockBytes[temperLockBytes.length - 5];
                if (49 == temp_85) {//锁定
                    mIvEight.setBackgroundResource(R.drawable.choose_85du);
                    mTvEight.setTextColor(resources.getColor(R.color.color_bbbbbb));
                } else if (48 == temp_85) {//不锁定
                    mIvEight.setBackgroundResource(R.drawable.unchoose_85du);
                    mTvEight.setTextColor(resources.getColor(R.color.color_28b1ff));
                }

                byte temp_98 = temperLockBytes[temperLockBytes.length - 6];
                if (49 == temp_98) {//锁定
                    mIvNine.setBackgroundResource(R.drawable.choose_98du);
                    mTvNine.setTextColor(resources.getColor(R.color.color_bbbbbb));
                } else if (48 == temp_98) {//不锁定
                    mIvNine.setBackgroundResource(R.drawable.unchoose_98du);
                    mTvNine.setTextColor(resources.getColor(R.color.color_28b1ff));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 获取设备未锁定的温度项数
     *
     * @return 未锁定的项数
     */
    private int getUnLockNumber(DeviceProperty deviceProperty) {
        // Counts the '0' characters in the padded six-character binary form. 62 is "111110" and
        // gives 1, and 0 gives 6. A null property gives 0, which isSendCommand treats as nothing
        // left to lock.
        int result = 0;
        if (deviceProperty == null) {
            result = 0;
        } else {
            int temperatureLock = deviceProperty.getTemperatureLock();
            String temperLock = Integer.toBinaryString(temperatureLock);
            //对二进制字符串长度做出处理，补齐为六位
            if (temperLock != null) {
                int length = temperLock.length();

                // Lengths of six or more match no case and stay as they are, so all of their zero
                // characters are counted.
                switch (length) {
                    case 1:
                        temperLock = "00000" + temperLock;
                        break;
                    case 2:
                        temperLock = "0000" + temperLock;
                        break;
                    case 3:
                        temperLock = "000" + temperLock;
                        break;
                    case 4:
                        temperLock = "00" + temperLock;
                        break;
                    case 5:
                        temperLock = "0" + temperLock;
                        break;


                }
            }
            try {
                byte[] temperLockBytes = temperLock.getBytes("utf8");
                for (int i = 0; i < temperLockBytes.length; i++) {
                    // Byte 48 is the UTF-8 character '0'.
                    if (temperLockBytes[i] == 48) {//为0证明是未锁定状态
                        result++;
                    }
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 描述：是否向设备发送温度锁指令
     *
     * @param temperatureCode 温度
     * @return true 表示可以发送本次指令
     * false 表示不能发送，用户不能锁定全部温度
     */
    public boolean isSendCommand(int temperatureCode, DeviceProperty deviceProperty) {
        // Works on a copy of the lock value with the tapped bit flipped by qufan. A larger result
        // means the tap locks a temperature, which is allowed only when at least two are unlocked
        // now. An equal or smaller result is allowed. An unknown code flips nothing and is
        // allowed. A null property returns false.
        boolean result = false;
        if (deviceProperty != null) {
            int oldTemperatureLock = deviceProperty.getTemperatureLock();
            int temperatureLock = deviceProperty.getTemperatureLock();
            switch (temperatureCode) {
                default:
                    break;
                case Constants.TEM_45:
                    temperatureLock = qufan(temperatureLock, 0);
                    break;
                case Constants.TEM_55:
                    temperatureLock = qufan(temperatureLock, 1);
                    break;
                case Constants.TEM_65:
                    temperatureLock = qufan(temperatureLock, 2);
                    break;
                case Constants.TEM_75:
                    temperatureLock = qufan(temperatureLock, 3);
                    break;
                case Constants.TEM_85:
                    temperatureLock = qufan(temperatureLock, 4);
                    break;
                case Constants.TEM_98:
                    temperatureLock = qufan(temperatureLock, 5);
                    break;
            }
            // For example, lock 62 ("111110") has one unlocked bit. Tapping 45 flips bit 0 to give
            // 63, which is larger with one unlocked, so the tap is refused. Tapping 55 flips bit 1
            // to give 60, which is smaller, so it is allowed.
            if (oldTemperatureLock < temperatureLock) {
                //不能是锁定了全部温度
                if (getUnLockNumber(deviceProperty) == 1 || getUnLockNumber(deviceProperty) == 0) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = true;
            }

        } else {
            result = false;
        }
        return result;
    }

    /**
     * 描述：给指定的二进制数据指定数据位做取反
     *
     * @param input 原数据
     * @param index 需要取反的位 从下往上数0-5从低位往高位数
     * @return 取反后的数据
     */
    private static int qufan(int input, int index) {
        // Adds the mask when the bit is clear and subtracts it when set, which flips that one bit.
        // For input 5 (101), index 1 gives 7 and index 2 gives 1.
        int mask = 1 << index;
        return (mask & input) == 0 ? (input + mask) : (input - mask);
    }

    /**
     * 描述：查询当前设备的属性状态
     */
    private void fetchCurrentProperty() {
        // Sends the fetch request only when the shared cache has no entry for this device. On
        // success the JSON string is parsed by Gson into a DeviceProperty, stored in the cache and
        // taken as mDeviceProperty. Views are not redrawn here, so they change on the next
        // property event. On error a network failure message is passed to T.showShort.
        if (device != null) {
            boolean isContain = OverAllListDevice.getInstance().judgeDeviceInfoIsContain(device.getSubDomainName(), device.getDeviceId());
            if (!isContain) {
                AC.deviceDataMgr().fetchCurrentProperty(device.getSubDomainName(), device.getDeviceId(), new PayloadCallback<String>() {
                    @Override
                    public void success(String result) {
                        Gson gson = new Gson();
                        DeviceProperty deviceProperty = gson.fromJson(result, DeviceProperty.class);
                        OverAllListDevice.getInstance().updataDeviceInfoToList(device.getSubDomainName(), device.getDeviceId(), deviceProperty);

                        mDeviceProperty = deviceProperty;

                    }

                    @Override
                    public void error(ACException e) {
                        if (DeviceControlActivity.this != null) {
                            T.showShort(DeviceControlActivity.this, "获取控制设备信息失败,请检查网络");
                        }

                    }
                });
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The activity is finished before the default back handling runs.
        finish();
        super.onBackPressed();
    }
}
