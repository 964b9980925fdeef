/*
 * Builds the two-byte payloads sent as device commands: a first water amount, continuous water on
 * or off, and a temperature lock toggle worked out from the device's current lock bitmask.
 */
package cn.galbetia.laike.devicecontrol;

import cn.galbetia.laike.constant.Constants;
import cn.galbetia.laike.model.DeviceProperty;

public class LaikeCommandBuilder {

    /**
     * @param : waterValue 首次出水量
     * @return: 首次出水量指令
     */
    public static byte[] buildMeasureFetchwater(int waterValue) {
        byte[] measureFetchWater;
        // Both branches give the high byte then the low byte; e.g. 100 gives {0, 100} and 300
        // gives {1, 44}, while any bits above the low 16 are dropped.
        if (waterValue <= 120) {
            measureFetchWater = new byte[]{0, (byte) waterValue};
        } else {
            measureFetchWater = new byte[]{(byte) (waterValue >>> 8), (byte) waterValue};
        }
        return measureFetchWater;
    }

    /**
     * @param : isForever 为true,打开持续出水，false 关闭持续出水
     * @return: 持续出水指令
     */
    public static byte[] buildFetchWaterForever(boolean isForever) {
        byte[] fetchWaterForever;
        // The second byte 1 turns continuous water on and 0 turns it off; the first byte is 0
        // either way.
        if (isForever) {
            fetchWaterForever = new byte[]{0, 1};
        } else {
            fetchWaterForever = new byte[]{0, 0};
        }
        return fetchWaterForever;
    }

    /**
     * @param : temperatureCode 锁定温度对应的值
     * @param : deviceProperty 当前的设备属性，含温度锁定状态
     * @return: 锁定温度指令，第二字节为1或0
     */
    public static byte[] buildLockTemperature(int temperatureCode, DeviceProperty deviceProperty) {
        int oldTemperatureLock = deviceProperty.getTemperatureLock();
        int temperatureLock = deviceProperty.getTemperatureLock();
        // Each known temperature code flips its own bit, 0 through 5, in a copy of the lock mask;
        // an unknown code leaves the mask unchanged.
        switch (temperatureCode) {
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
            default:
                break;
        }
        byte[] lockTemperature;
        // A larger mask means the bit was just set, so the second byte is 1; otherwise it is 0.
        // E.g. mask 5 with a code mapped to bit 2: that bit was set, the mask becomes 1, so the
        // byte is 0. An unknown code also gives 0, and only the code's low 8 bits are sent.
        if (oldTemperatureLock < temperatureLock) {
            lockTemperature = new byte[]{(byte) temperatureCode, 1};
        } else {
            lockTemperature = new byte[]{(byte) temperatureCode, 0};
        }
        return lockTemperature;
    }

    // 将val的第num位取反
    private static int qufan(int val, int num) {
        // Adding or subtracting 1 << num flips that bit just as XOR would; e.g. val 5 and num 1
        // give 7.
        if (((1 << num) & val) == 0) {
            val = val + (1 << num);
        } else {
            val = val - (1 << num);
        }
        return val;
    }


}
