/*
 * Callback that hands a single TDSAndFilterBean to its caller through result.
 */
package cn.galbetia.laike.listener;

import cn.galbetia.laike.bean.TDSAndFilterBean;

public interface TDSAndFilterCallback {
    void result(TDSAndFilterBean bean);
}
