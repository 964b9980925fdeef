package cn.galbetia.laike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.galbetia.laike.devicecontrol.LaikeCommandBuilder;
import cn.galbetia.laike.model.BreakDownBean;
import cn.galbetia.laike.model.DeviceProperty;
import cn.galbetia.laike.utils.BreakdownDetailInfo;

/**
 * The rules the control jobs rest on: the command bytes sent to a purifier and the texts of its warnings. (The
 * continuous-water bytes and the refusal to lock the last open temperature are covered through the control screen
 * in DeviceControlJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {

    @Test
    public void singleWaterAmountIsSentAsTwoBigEndianBytes() {
        assertArrayEquals(new byte[]{0, 120}, LaikeCommandBuilder.buildMeasureFetchwater(120));
        assertArrayEquals(new byte[]{1, 0}, LaikeCommandBuilder.buildMeasureFetchwater(256));
        assertArrayEquals(new byte[]{3, (byte) 0xe8}, LaikeCommandBuilder.buildMeasureFetchwater(1000));
    }

    @Test
    public void lockCommandSetsOrClearsTheBitOfItsTemperature() {
        int[] temperatures = {45, 55, 65, 75, 85, 98};
        for (int bit = 0; bit < temperatures.length; bit++) {
            int code = temperatures[bit];
            // Only this temperature locked: its command unlocks it.
            assertArrayEquals("" + code, new byte[]{(byte) code, 0},
                    LaikeCommandBuilder.buildLockTemperature(code, lock(1 << bit)));
            // This temperature open and the others locked: its command locks it.
            assertArrayEquals("" + code, new byte[]{(byte) code, 1},
                    LaikeCommandBuilder.buildLockTemperature(code, lock(63 & ~(1 << bit))));
        }
        // A temperature the purifier has no lock for asks for no lock.
        assertArrayEquals(new byte[]{60, 0}, LaikeCommandBuilder.buildLockTemperature(60, lock(0)));
    }

    @Test
    public void warningCodeGivesItsTextAndAnythingElseNoFault() {
        assertEquals("排水异常", BreakdownDetailInfo.breakDownInfo(warning("16384")));
        // Above Integer.MAX_VALUE, still read whole.
        assertEquals("取98度热水进行中", BreakdownDetailInfo.breakDownInfo(warning("2147483648")));
        // Two codes at once match no text: no fault banner.
        assertEquals("no_break_down", BreakdownDetailInfo.breakDownInfo(warning("540672")));
    }

    /** The property as the app reads it from a report. */
    private static DeviceProperty lock(int temperatureLock) {
        return new Gson().fromJson("{\"temperatureLock\":" + temperatureLock + "}", DeviceProperty.class);
    }

    /** The fault of a warning payload, read as the device list reads it. */
    private static String warning(String deviceBreakdown) {
        return new Gson().fromJson("{\"deviceBreakdown\":" + deviceBreakdown + "}", BreakDownBean.class).getDeviceBreakdown();
    }
}
