/*
 * Reports the current app language from LanguageManager and the device model and OS release from
 * Build; each language check fetches the language again and compares it with one exact locale
 * code.
 */
package gold.everest.android.util;

import android.os.Build;

public class DeviceInfo {

	public static String getLanguage(){
		return LanguageManager.INSTANCE.getCurrentLanguage();
	}

	public static String getDeviceModel(){
		return Build.MODEL;
	}

	public static String getOsVersion(){
		return Build.VERSION.RELEASE;
	}

	public static boolean isJapanese() {
		return DeviceInfo.getLanguage().equals("ja_JP");
	}

	public static boolean isKorean() {
		return DeviceInfo.getLanguage().equals("ko_KR");
	}

	public static boolean isMongolian() {
		return DeviceInfo.getLanguage().equals("mn_MN");
	}

	public static boolean isRussian() {
		return DeviceInfo.getLanguage().equals("ru_RU");
	}

	public static boolean isGreek() {
		return DeviceInfo.getLanguage().equals("el_GR");
	}

	public static boolean isVietnamese() {
		return DeviceInfo.getLanguage().equals("vi_VN");
	}

	public static boolean isChinese() {
		// Only the bare "zh" code or "zh_CN" count, so another Chinese code such as "zh_TW"
		// returns false.
		return DeviceInfo.getLanguage().equals("zh") || DeviceInfo.getLanguage().equals("zh_CN");
	}
}
