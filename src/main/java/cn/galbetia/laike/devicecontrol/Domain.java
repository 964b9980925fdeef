/*
 * Pairs each supported sub-domain's name string with its numeric id, read through the public name
 * and id fields.
 */
package cn.galbetia.laike.devicecontrol;

public enum Domain {
    LAIKE_R505("r505", 5737),
    LAIKE_R702("r702", 5738);
    public String name;
    public long id;

    private Domain(String subDomainName, long subDomainId) {
        name = subDomainName;
        id = subDomainId;
    }
}
