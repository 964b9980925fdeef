/*
 * Maps a subdomain id to its name by comparing it in turn against the seven SubDomain constants
 * from R505 to R802; an id that matches none of them yields null.
 */
package cn.galbetia.laike.utils;

import cn.galbetia.laike.constant.SubDomain;

public class SubDomainUtil {

    public static String findNameById(long subDomainId) {
        if (subDomainId == SubDomain.R505.id) {
            return SubDomain.R505.name;
        } else if (subDomainId == SubDomain.R506.id) {
            return SubDomain.R506.name;
        } else if (subDomainId == SubDomain.R507.id) {
            return SubDomain.R507.name;
        } else if (subDomainId == SubDomain.R701.id) {
            return SubDomain.R701.name;
        } else if (subDomainId == SubDomain.R702.id) {
            return SubDomain.R702.name;
        } else if (subDomainId == SubDomain.R801.id) {
            return SubDomain.R801.name;
        } else if (subDomainId == SubDomain.R802.id) {
            return SubDomain.R802.name;
        }
        return null;
    }
}
