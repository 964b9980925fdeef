/*
 * Connects an EditDeviceTask to the views of its inflated layout, looking each one up by id. A
 * missing view or a view of the wrong type fails at once, naming the field in the error. The
 * delete view gets a debounced click listener that forwards to the fragment's onViewClicked.
 * unbind nulls every bound field, removes that listener and clears the target, so a second call
 * throws. The fragment calls bind when its view is created and unbind when the view is destroyed.
 */
package cn.galbetia.laike.fragment.deviceTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galbetia.laike.R;
import cn.galbetia.laike.widget.CenterableRadioButton;

public class EditDeviceTask_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private EditDeviceTask target;

  /**
   * Holds the delete view so that unbind can remove its click listener.
   */
  private View view2131755281;

  @UiThread
  public EditDeviceTask_ViewBinding(final EditDeviceTask target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type.
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.powerOn = Utils.findRequiredViewAsType(source, R.id.power_on, "field 'powerOn'", CenterableRadioButton.class);
    target.powerOff = Utils.findRequiredViewAsType(source, R.id.power_off, "field 'powerOff'", CenterableRadioButton.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", CheckBox.class);
    target.monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'monday'", CheckBox.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", CheckBox.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", CheckBox.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", CheckBox.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'friday'", CheckBox.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", CheckBox.class);
    // The delete view is looked up once and then cast, because it serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.del_device_task, "field 'delDeviceTask' and method 'onViewClicked'");
    target.delDeviceTask = Utils.castView(view, R.id.del_device_task, "field 'delDeviceTask'", TextView.class);
    view2131755281 = view;
    // The debouncing listener ignores clicks that follow too closely on a click it has just
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDeviceTask target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of nulling the
    // fields again.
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
    target.delDeviceTask = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captures.
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
  }
}
