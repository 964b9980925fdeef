/*
 * Maps data-binding layout resources and tags to generated binding classes, and binding ids to
 * property names. getLayoutId turns a root-view tag string into a layout id, getDataBinder turns
 * that layout id plus a view into the matching generated binding, and convertBrIdToString turns a
 * numeric id from BR into its name through InnerBrLookup. Unknown inputs yield null or 0 rather
 * than throwing.
 */
package android.databinding;

import android.view.View;

import cn.galbetia.laike.R;
import cn.galbetia.laike.databinding.ActivityDeviceControlBinding;
import cn.galbetia.laike.databinding.ItemviewDeviceListBinding;
import cn.galbetia.laike.databinding.ItemviewShareableDeviceListBinding;
import cn.galbetia.laike.databinding.ItemviewSharedUserListBinding;
import cn.galbetia.laike.databinding.ItemviewTaskListBinding;
import cn.galbetia.laike.databinding.LayoutFilterCoreBinding;
import cn.galbetia.laike.databinding.LayoutTodayWaterBinding;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Each case calls the generated bind method of the binding for that layout; any layout id not
   * listed, including 0 from getLayoutId, falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_device_control: {
        return ActivityDeviceControlBinding.bind(view, bindingComponent);
      }
      case R.layout.itemview_device_list: {
        return ItemviewDeviceListBinding.bind(view, bindingComponent);
      }
      case R.layout.itemview_shareable_device_list: {
        return ItemviewShareableDeviceListBinding.bind(view, bindingComponent);
      }
      case R.layout.itemview_shared_user_list: {
        return ItemviewSharedUserListBinding.bind(view, bindingComponent);
      }
      case R.layout.itemview_task_list: {
        return ItemviewTaskListBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_filter_core: {
        return LayoutFilterCoreBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_today_water: {
        return LayoutTodayWaterBinding.bind(view, bindingComponent);
      }
    }
    return null;
  }
  /**
   * Returns null for any views array and layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null tag or any tag not listed, so callers can treat 0 as no match; for
   * example, "layout/itemview_task_list_0" returns R.layout.itemview_task_list.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash picks the single candidate cheaply; the equals check in each case is
    // still needed because a different string can share that hash, and a miss breaks out to return
    // 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1157252185: {
        if(tag.equals("layout/layout_filter_core_0")) {
          return R.layout.layout_filter_core;
        }
        break;
      }
      case -470222613: {
        if(tag.equals("layout/itemview_shared_user_list_0")) {
          return R.layout.itemview_shared_user_list;
        }
        break;
      }
      case -227639376: {
        if(tag.equals("layout/activity_device_control_0")) {
          return R.layout.activity_device_control;
        }
        break;
      }
      case 548396560: {
        if(tag.equals("layout/itemview_shareable_device_list_0")) {
          return R.layout.itemview_shareable_device_list;
        }
        break;
      }
      case -1585611882: {
        if(tag.equals("layout/itemview_device_list_0")) {
          return R.layout.itemview_device_list;
        }
        break;
      }
      case -25831161: {
        if(tag.equals("layout/itemview_task_list_0")) {
          return R.layout.itemview_task_list;
        }
        break;
      }
      case -36704902: {
        if(tag.equals("layout/layout_today_water_0")) {
          return R.layout.layout_today_water;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * Ids outside 0..43 give null instead of an ArrayIndexOutOfBoundsException; inside that range
   * the id is used directly as an index, so 10 returns "device", the name of BR.device.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    /**
     * Holds 44 names whose positions equal the BR constant values, so the order here must stay in
     * step with BR.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"action"
      ,"afterLastFetchWaterTime"
      ,"cleanTotalWater"
      ,"cleanWaterValue"
      ,"currentFetchWaterLockTemperature"
      ,"currentFetchWaterRealityTemper"
      ,"currentPumpADValue"
      ,"currentPumpPWNValue"
      ,"currentVoltageValue"
      ,"device"
      ,"deviceBreakdown"
      ,"deviceId"
      ,"devicePropertyBean"
      ,"devicepropertyxml"
      ,"firstFilterLifeTIme"
      ,"firstFilterSurplusScale"
      ,"forthFilterLifeTime"
      ,"fourthFilterSurplusScale"
      ,"handleWaterSpeed"
      ,"icon"
      ,"measureFetchWaterValue"
      ,"measureWaterForever"
      ,"name"
      ,"online"
      ,"ownerId"
      ,"physicalDeviceId"
      ,"rawWaterValue"
      ,"repeat"
      ,"reservePlace"
      ,"secondFilterLifeTime"
      ,"secondFilterSurplusScale"
      ,"shared"
      ,"sharedUser"
      ,"statusOpen"
      ,"subDomainId"
      ,"subDomainName"
      ,"task"
      ,"temperatureLock"
      ,"thridFilterLifeTIme"
      ,"thridFilterSurplusScale"
      ,"time"
      ,"todayCleanColdWater"
      ,"todayCleanHotWater"};
  }
}
