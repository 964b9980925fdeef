/*
 * Performs the same code lookup as SubDominFactory but keys on the first five characters, with its
 * own prefix table; every recognised prefix maps to subdomain r506 and any other to null.
 */
package cn.galbetia.laike.utils;

public class SubDominFactoryTwo {
	public static String getSubDomin(String code) {
		String commodityCode = getCommodityCody(code);
		String subDomin = null;
		switch (commodityCode) {
		case "105B0":
			subDomin = "r506";
			break;
		case "106F0":
			subDomin = "r506";
			break;
		case "106G0":
			subDomin = "r506";
			break;
		case "105D0":
			subDomin = "r506";
			break;
		case "105W0":
			subDomin = "r506";
			break;
		case "109K0":
			subDomin = "r506";
			break;
		case "106A0":
			subDomin = "r506";
			break;
		default:
			break;
		}
		return subDomin;
	}

	public static String getDeviceType(String code) {
		// Example: code 106G0X12 gives prefix 106G0 and device type JST-R507.
		String commodityCode = getCommodityCody(code);
		String deviceType = null;
		switch (commodityCode) {
		case "105B0":
			deviceType = "JST-R505";
			break;
		case "106F0":
			deviceType = "JST-R506";
			break;
		case "106G0":
			deviceType = "JST-R507";
			break;
		case "105D0":
			deviceType = "JST-R701";
			break;
		case "105W0":
			deviceType = "JST-R702";
			break;
		case "109K0":
			deviceType = "JST-R802";
			break;
		case "106A0":
			deviceType = "JST-R801";
			break;
		default:
			break;
		}
		return deviceType;
	}

	private static String getCommodityCody(String code) {
		// Codes shorter than five characters throw StringIndexOutOfBoundsException.
		return code.substring(0, 5);
	}
}
