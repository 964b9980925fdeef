/*
 * Wraps a list of TDSBean entries, exposed through one getter and setter.
 */
package cn.galbetia.laike.bean;

import java.util.List;

public class TdsInfo {
    List<TDSBean> TdsBean;

    public List<TDSBean> getTdsBean() {
        return TdsBean;
    }

    public void setTdsBean(List<TDSBean> tdsBean) {
        TdsBean = tdsBean;
    }
}
