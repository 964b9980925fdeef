/*
 * Assigns each bindable property name used by the data-binding layouts a fixed int id, from 0 to
 * 43, in the same order as the name table in DataBinderMapper.InnerBrLookup.
 */
package cn.galbetia.laike;

public class BR {
  /**
   * The ids are dense and start at 0, which lets DataBinderMapper.convertBrIdToString use an id as
   * an array index; _all at 0 is the data-binding id that stands for every property at once.
   */
  public static final int _all = 0;
  public static final int action = 1;
  public static final int afterLastFetchWaterTime = 2;
  public static final int cleanTotalWater = 3;
  public static final int cleanWaterValue = 4;
  public static final int currentFetchWaterLockTemperature = 5;
  public static final int currentFetchWaterRealityTemper = 6;
  public static final int currentPumpADValue = 7;
  public static final int currentPumpPWNValue = 8;
  public static final int currentVoltageValue = 9;
  public static final int device = 10;
  public static final int deviceBreakdown = 11;
  public static final int deviceId = 12;
  public static final int devicePropertyBean = 13;
  public static final int devicepropertyxml = 14;
  public static final int firstFilterLifeTIme = 15;
  public static final int firstFilterSurplusScale = 16;
  public static final int forthFilterLifeTime = 17;
  public static final int fourthFilterSurplusScale = 18;
  public static final int handleWaterSpeed = 19;
  public static final int icon = 20;
  public static final int measureFetchWaterValue = 21;
  public static final int measureWaterForever = 22;
  public static final int name = 23;
  public static final int online = 24;
  public static final int ownerId = 25;
  public static final int physicalDeviceId = 26;
  public static final int rawWaterValue = 27;
  public static final int repeat = 28;
  public static final int reservePlace = 29;
  public static final int secondFilterLifeTime = 30;
  public static final int secondFilterSurplusScale = 31;
  public static final int shared = 32;
  public static final int sharedUser = 33;
  public static final int statusOpen = 34;
  public static final int subDomainId = 35;
  public static final int subDomainName = 36;
  public static final int task = 37;
  public static final int temperatureLock = 38;
  public static final int thridFilterLifeTIme = 39;
  public static final int thridFilterSurplusScale = 40;
  public static final int time = 41;
  public static final int todayCleanColdWater = 42;
  /**
   * Highest id; sKeys holds 44 entries, so this value is its last valid index, and a new property
   * needs the next id here and its name appended at the same position there.
   */
  public static final int todayCleanHotWater = 43;
}
