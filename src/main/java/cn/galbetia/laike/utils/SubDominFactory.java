/*
 * Maps a scanned product code to a subdomain and a device type by its first three characters, and
 * maps a device type string to a subdomain. Every recognised code and type yields subdomain r506;
 * an unrecognised one yields null.
 */
package cn.galbetia.laike.utils;

public class SubDominFactory {
	public static String getSubDomin(String code) {
		// Example: code 5711234 gives prefix 571, so getSubDomin returns r506 and getDeviceType
		// returns JST-R801.
		String commodityCode = getCommodityCody(code);
		String subDomin = null;
		switch (commodityCode) {
		case "575":
			subDomin = "r506";
			break;
		case "569":
			subDomin = "r506";
			break;
		case "576":
			subDomin = "r506";
			break;
		case "577":
			subDomin = "r506";
			break;
		case "570":
			subDomin = "r506";
			break;
		case "571":
			subDomin = "r506";
			break;
		case "572":
			subDomin = "r506";
			break;
		case "573":
			subDomin = "r506";
			break;
		default:
			break;
		}
		return subDomin;
	}

	public static String getDeviceType(String code) {
		String commodityCode = getCommodityCody(code);
		String deviceType = null;
		switch (commodityCode) {
		// Prefixes 575 and 577 both map to JST-R505.
		case "575":
			deviceType = "JST-R505";
			break;
		case "569":
			deviceType = "JST-R507";
			break;
		case "576":
			deviceType = "JST-R506";
			break;
		case "577":
			deviceType = "JST-R505";
			break;
		case "570":
			deviceType = "JST-R701";
			break;
		case "571":
			deviceType = "JST-R801";
			break;
		case "572":
			deviceType = "JST-R702";
			break;
		case "573":
			deviceType = "JST-R802";
			break;
		default:
			break;
		}
		return deviceType;
	}

	public static String getSubDominFollowType(String type) {
		String subDomin = null;
		// A null type throws NullPointerException, as switching on a null String does.
		switch (type) {
		case "JST-R505":
			subDomin = "r506";
			break;
		case "JST-R506":
			subDomin = "r506";
			break;
		case "JST-R507":
			subDomin = "r506";
			break;
		case "JST-R701":
			subDomin = "r506";
			break;
		case "JST-R801":
			subDomin = "r506";
			break;
		case "JST-R702":
			subDomin = "r506";
			break;
		case "JST-R802":
			subDomin = "r506";
			break;
		default:
			break;
		}
		return subDomin;
	}

	private static String getCommodityCody(String code) {
		// Throws StringIndexOutOfBoundsException for codes shorter than three characters and
		// NullPointerException for null.
		return code.substring(0, 3);
	}
}
