/*
 * Pairs each subdomain string with a numeric id through two public fields set in the constructor;
 * the strings match the SUBDOMIN values in Constants.
 */
package cn.galbetia.laike.constant;

public enum SubDomain {

    R505("r505", 5864),
    R506("r506", 5737),
    R507("r507", 5865),
    R701("r701", 5866),
    R702("r702", 5738),
    R801("r801", 5869),
    R802("r802", 5870);

    public String name;

    public long id;

    SubDomain(String name, long id) {

        this.name = name;
        this.id = id;
    }
}
