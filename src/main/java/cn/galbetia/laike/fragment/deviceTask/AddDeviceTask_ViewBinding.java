/*
 * Binds the views of AddDeviceTask's task form: a time picker, two CenterableRadioButtons for
 * powering on or off, and one CheckBox for each day of the week. The constructor looks up each
 * view in the inflated root and assigns the field. unbind nulls all ten fields, and it may run
 * only once.
 */
package cn.galbetia.laike.fragment.deviceTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;
import cn.galbetia.laike.widget.CenterableRadioButton;

public class AddDeviceTask_ViewBinding implements Unbinder {
  private AddDeviceTask target;

  @UiThread
  public AddDeviceTask_ViewBinding(AddDeviceTask target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must hold all ten views.
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.powerOn = Utils.findRequiredViewAsType(source, R.id.power_on, "field 'powerOn'", CenterableRadioButton.class);
    target.powerOff = Utils.findRequiredViewAsType(source, R.id.power_off, "field 'powerOff'", CenterableRadioButton.class);
    // The seven day boxes are bound one per field, from sunday to saturday, each to its own layout
    // id.
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckBox.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckBox.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckBox.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckBox.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckBox.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckBox.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceTask target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.powerOn = null;
    target.powerOff = null;
    target.sunday = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
  }
}
