/*
 * Holds a list of CleanWaterBean entries in a package-private field, read and replaced whole
 * through one getter and one setter.
 */
package cn.galbetia.laike.bean;

import java.util.List;

public class CleanWaterInfo {

    List<CleanWaterBean> mCleanWaterBeanList;

    public List<CleanWaterBean> getCleanWaterBeanList() {
        return mCleanWaterBeanList;
    }

    public void setCleanWaterBeanList(List<CleanWaterBean> cleanWaterBeanList) {
        mCleanWaterBeanList = cleanWaterBeanList;
    }
}
