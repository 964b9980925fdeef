/*
 * Shows the details of one of three filter stages, chosen by the "filter_type" extra. It fills the
 * stage's title, name, description and remaining life from an optional DeviceProperty. It also
 * highlights the matching one of three stage markers. The inherited right view opens the
 * filter-change screen, and the buy button opens WebviewActivity.
 */
package cn.galbetia.laike.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galbetia.laike.R;
import cn.galbetia.laike.base.BaseActivity;
import cn.galbetia.laike.model.DeviceProperty;

public class FilterDetailActiviy extends BaseActivity {
    @BindView(R.id.filter_free_water)
    TextView mFilterFreeWater;
    @BindView(R.id.filter_free)
    TextView mFilterFree;
    @BindView(R.id.buy_filter)
    TextView mBuyFilter;
    @BindView(R.id.filter_name)
    TextView mFilterName;
    @BindView(R.id.filter_introduce)
    TextView mFilterIntroduce;
    @BindView(R.id.filter_1)
    TextView mFilter1;
    @BindView(R.id.filter_2)
    TextView mFilter2;
    @BindView(R.id.filter_3)
    TextView mFilter3;
    /**
     * Holds "one_filetr", "two_filetr" or "three_filetr", spelled exactly as the switch expects.
     */
    private String mFilterType;
    /**
     * May be null. In that case every stage shows zero-valued fallback texts.
     */
    private DeviceProperty mDeviceProperty;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_filter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        mFilterType = getIntent().getStringExtra("filter_type");
        mDeviceProperty = getIntent().getParcelableExtra("device_property_data");
        // The inherited right view is relabelled and always opens ChangeFilterActivity, whichever
        // stage is shown.
        right.setText("更换滤芯");
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FilterDetailActiviy.this, ChangeFilterActivity.class));
            }
        });
        showFilterInfo();
    }

    private void showFilterInfo() {
        // The match is exact. Any other value reaches default and leaves the title and texts as
        // the layout has them.
        switch (mFilterType) {
            case "one_filetr":
                showFirstFilter();
                break;
            case "two_filetr":
                showSecondFilter();
                break;
            case "three_filetr":
                showThirdFilter();
                break;
            default:
                break;
        }

    }

    /**
     * 显示一级滤芯的信息
     */
    private void showFirstFilter() {
        setTitle(getResources().getString(R.string.filter_one));
        mFilterName.setText("聚丙烯活性炭复合滤芯");
        mFilterIntroduce.setText("可以去除泥沙、铁锈、胶体、余氯、有机物。");
        mFilter1.setBackgroundResource(R.drawable.shape_filter_red_corner);
        mFilter1.setTextColor(getResources().getColor(R.color.color_ff7f00));
        mFilter2.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter2.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        mFilter3.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter3.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        if (mDeviceProperty != null) {
            // Getter values are concatenated unchanged, so any unit must already be in the
            // returned strings.
            mFilterFree.setText("剩余" + mDeviceProperty.getFirstFilterLifeTIme());
            mFilterFreeWater.setText("大约可净化" + mDeviceProperty.getFirstFilterSurplusScale() + "水");
        } else {
            // The first stage's fallback reads "剩余0%". The other two stages use "剩余0L".
            mFilterFree.setText("剩余0%");
            mFilterFreeWater.setText("大约可净化0L水");
        }
    }

    /**
     * 显示二级滤芯的信息
     */
    private void showSecondFilter() {
        setTitle(getResources().getString(R.string.filter_two));
        mFilterName.setText("反渗透膜滤芯");
        mFilterIntroduce.setText("可以去除孢子孢囊、细菌、重金属。");
        mFilter1.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        mFilter2.setBackgroundResource(R.drawable.shape_filter_red_corner);
        mFilter2.setTextColor(getResources().getColor(R.color.color_ff7f00));
        mFilter3.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter3.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        if (mDeviceProperty != null) {
            mFilterFree.setText("剩余" + mDeviceProperty.getSecondFilterLifeTime());
            mFilterFreeWater.setText("大约可净化" + mDeviceProperty.getSecondFilterSurplusScale() + "水");
        } else {
            mFilterFree.setText("剩余0L");
            mFilterFreeWater.setText("大约可净化0L水");
        }
    }

    /**
     * 显示三级滤芯的信息
     */
    private void showThirdFilter() {
        setTitle(getResources().getString(R.string.filter_three));
        mFilterName.setText("活性炭棒滤芯");
        mFilterIntroduce.setText("可以去除异味、抑制微生物、优化口感。");
        mFilter1.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter1.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        mFilter2.setBackgroundResource(R.drawable.shape_filter_gray_corner);
        mFilter2.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        mFilter3.setBackgroundResource(R.drawable.shape_filter_red_corner);
        mFilter3.setTextColor(getResources().getColor(R.color.color_ff7f00));
        if (mDeviceProperty != null) {
            mFilterFree.setText("剩余" + mDeviceProperty.getThridFilterLifeTIme());
            mFilterFreeWater.setText("大约可净化" + mDeviceProperty.getThridFilterSurplusScale() + "水");
        } else {
            mFilterFree.setText("剩余0L");
            mFilterFreeWater.setText("大约可净化0L水");
        }

    }

    /**
     * Opens WebviewActivity without extras, so the filter type and device data are not passed on.
     */
    @OnClick(R.id.buy_filter)
    public void onViewClicked() {
        startActivity(new Intent(this, WebviewActivity.class));
    }
}
