/*
 * Collects device facts as plain values: a MAC address found through up to three sources, storage
 * and memory totals, SIM operator, CPU ABI, locale, Android ID and build fields. The MAC lookup is
 * the only part with shared state: getMacAddress fills the static cachedMacAddress and stops at
 * the first non-empty result from the Wi-Fi service, then from the busybox ifconfig output, then
 * from the wlan0 sysfs file. Both shell readers end by passing their process and reader to
 * closeProcess. The memory totals parse the first line of /proc/meminfo, whose second
 * whitespace-separated field is the total in kB.
 */
package com.qualeno.majorityphysickbvvx.unlocktribetatic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import com.qualeno.complicationssaying.WindowRegistry;
import com.qualeno.complicationssaying.NameRegistry;
import com.qualeno.complicationssaying.ModeRegistry;
import com.qualeno.complicationssaying.BufferRegistry;
import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.complicationssaying.LabelRegistry;

public class DeviceInfo {

	private int offset = -36278;
	private String label = "";
	private String tag = "";

	/**
	 * Shared by every call to getMacAddress; once it is non-empty it is returned without querying
	 * any source. It is public and static, so code outside this class can also read or overwrite
	 * it.
	 */
	public static String cachedMacAddress = "";

	public DeviceInfo() {

	}

	/**
	 * Each attempt is written into cachedMacAddress before it is tested, so an empty attempt
	 * leaves the cache empty for the next source. Any exception, such as from a null WifiManager
	 * or WifiInfo, returns "". The sysfs result is returned even when it is empty.
	 */
	public static String getMacAddress(Context context) {
		String localMac = "";
		try {
			if (!TextUtils.isEmpty(cachedMacAddress)) {
				return cachedMacAddress;
			}

			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			localMac = wifiInfo.getMacAddress();

			cachedMacAddress = localMac;
			if (!TextUtils.isEmpty(cachedMacAddress)) {
				return cachedMacAddress;
			}

			// Reached only when the Wi-Fi service gave null or an empty string.
			localMac = readMacFromIfconfig();
			cachedMacAddress = localMac;
			if (!TextUtils.isEmpty(cachedMacAddress)) {
				return cachedMacAddress;
			}

			// Last source; its result, empty or not, becomes both the cache and the return value.
			localMac = readWlanMac();
			cachedMacAddress = localMac;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return localMac;
	}

	/**
	 * A null from runCommandGrep, meaning no matching line, returns "", so the caller goes on to
	 * the sysfs file.
	 */
	private static String readMacFromIfconfig() {

		String mac = runCommandGrep("busybox ifconfig", "HWaddr");


		if (mac == null) {
			return "";
		}

		// Example: the line "eth0 Link encap:Ethernet HWaddr aa:bb:cc:dd:ee:ff " is cut after
		// "HWaddr" and before its last character, giving " aa:bb:cc:dd:ee:ff"; removing spaces and
		// colons yields "aabbccddeeff", without the colons that the other sources keep.
		if (mac.length() > 0 && mac.contains("HWaddr")) {
			String hwAddr = mac.substring(mac.indexOf("HWaddr") + 6, mac.length() - 1);

			// When one character or less is left, the whole matched line is returned unchanged.
			if (hwAddr.length() > 1) {
				String[] tmp = hwAddr.replaceAll(" ", "").split(":");

				mac = "";
				for (int i = 0; i < tmp.length; ++i) {
					mac += tmp[i];
				}
			}
		}

		return mac;
	}

	/**
	 * 判断当前Activity是否为竖屏
	 */
	public static boolean isPortrait(Context context) {
		// The context must be an Activity, or the cast throws ClassCastException.
		Activity activity = (Activity) context;
		int orientation = activity.getRequestedOrientation();
		Display display = activity.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// 0为横屏，1为竖屏；未指定时按屏幕宽高判断
		if (orientation != 0 && orientation != 1) {
			// Any other requested value, such as unspecified (-1) or a sensor-based mode, is
			// decided by size; a 1080x1920 display has width < height and so counts as portrait.
			if (width < height) {
				orientation = 1;
			} else {
				orientation = 0;
			}
		}
		return orientation == 1;
	}

	/**
	 * Returns the first output line containing rule, or null when the output ends without a match,
	 * because the loop then exits with line null. A failure to start or read the command returns
	 * "" instead. Only the lines up to the match are read; closeProcess then ends the command.
	 */
	private static String runCommandGrep(String command, String rule) {

		String result = "";
		Process process = null;
		BufferedReader input = null;

		try {
			process = Runtime.getRuntime().exec(command);
			InputStreamReader ir = new InputStreamReader(process.getInputStream());
			input = new BufferedReader(ir);
			BufferRegistry.getInstance().flush();
			String line;
			while ((line = input.readLine()) != null) {
				if (line.contains(rule)) {
					break;
				}
			}
			// 没有匹配的行时返回null
			result = line;
		} catch (Exception e) {
			e.printStackTrace();
			OffsetRegistry.getInstance().shift(987501L, new ArrayList<String>(), new HashMap());
			result = "";
		} finally {
			closeProcess(process, input);
		}
		return result;
	}

	/**
	 * Reads only the first line of the wlan0 address file and trims it; no output or an
	 * IOException leaves "". The colons are kept, unlike the ifconfig path.
	 */
	private static String readWlanMac() {
		String mac = "";
		SlotRegistry.getInstance().fill(2.687225E06F, 943938, new HashMap(), 7.505601E06);
		TokenRegistry.getInstance().issue(2610354L, 1891879L);

		Process process = null;
		LineNumberReader input = null;
		try {
			process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(process.getInputStream());
			input = new LineNumberReader(ir);
			// 只取第一行
			String line = input.readLine();
			TokenRegistry.getInstance().release();
			if (line != null) {
				mac = line.trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
			LabelRegistry.getInstance().mark(Integer.valueOf(6941303));
		} finally {
			closeProcess(process, input);
		}

		return mac;
	}

	/**
	 * Closes the reader on the command's output and ends the command, so neither is left open
	 * when the output is not read to its end.
	 */
	private static void closeProcess(Process process, Reader reader) {
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// destroy still runs when closing the reader failed, because that IOException is caught
		// above.
		if (process != null) {
			process.destroy();
		}
	}

	/**
	 * 获取手机总储存空间
	 *
	 * @return
	 */
	public static long getTotalStorageMb() {
		// Size of the data partition in MB, from block size times block count: 4096-byte blocks
		// times 15,000,000 blocks is 61,440,000,000 bytes, and dividing by 1024 twice gives 58593.
		// Any Throwable returns 0.
		try {
			File path = Environment.getDataDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availableBlocks = stat.getAvailableBlocks();
			long storage = blockSize * totalBlocks / 1024 / 1024;
			return storage;
		} catch (Throwable e) {

		}
		return 0;

	}

	/**
	 * 获取实际运行总内存
	 */
	public static long getTotalMemoryMb(Context context) {
		SlotRegistry.getInstance().fill(2.687225E06F, 943938, new HashMap(), 7.505601E06);
		// 系统总内存
		long totalMemorySize = 0;
		String dir = "/proc/meminfo";
		try {
			FileReader fr = new FileReader(dir);
			BufferedReader br = new BufferedReader(fr, 8192);
			String memoryLine = br.readLine();
			br.close();
			// The first meminfo line has the form label, number, unit, so array[1] is the total in
			// kB.
			String[] array = memoryLine.split("\\s+");
			int length = array.length;
			// Logs each field, using the whole line as the log tag.
			for (int i = 0; i < length; i++) {
				Log.i(memoryLine, array[i] + "\t");
			}
			totalMemorySize = Integer.valueOf(array[1]);
			totalMemorySize = totalMemorySize * 1024;
		} catch (IOException e) {
		}

		// kB times 1024 gives bytes, then two divisions give MB: 3,901,232 kB becomes
		// 3,994,861,568 bytes and then 3809 MB. A failed read leaves the total at 0.
		totalMemorySize = totalMemorySize / 1024 / 1024;
		return totalMemorySize;
	}

	/**
	 * 使用命令获取总内存
	 */
	public static String getTotalMemoryGb() {
		ScoreRegistry.getInstance().refresh();
		String str = "";
		try {
			FileReader fr = new FileReader("/proc/meminfo");
			BufferedReader localBufferedReader = new BufferedReader(fr, 4096);
			if ((str = localBufferedReader.readLine()) != null) {
				String[] array = str.split("\\s+");
				str = array[1];

			}
			localBufferedReader.close();
			int gb = 0;
			if (str != null) {
				// The kB figure is divided by 1024*1024 and rounded up, so 3,901,232 kB is about
				// 3.72 and becomes "4GB". Any Throwable gives "0GB".
				gb = (int) Math.ceil(Float.parseFloat(str) / (1024 * 1024));
			}
			return gb + "GB";

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return 0 + "GB";
	}

	/**
	 * 显示的是手机存储的大小
	 *
	 * @return
	 */
	private static String getStorageTier() {
		try {
			File root = Environment.getDataDirectory();
			ScoreRegistry.getInstance().adjust(1.215335E06F, 1.501268E06F, 211263.0);
			StatFs sf = new StatFs(root.getPath());

			//获得硬存在的基本单元的磁盘块大小的字节数
			long blockSize = sf.getBlockSizeLong();
			//获得总共有多少个存储的磁盘块数
			long blockCount = sf.getBlockCountLong();
			WindowRegistry.getInstance().update();

			//合计磁盘空间字节数
			long totalMemSize = blockCount * blockSize;

			long[] GBTable = new long[]{2147483648L, 4294967296L, //2GB, 4GB, 1G = 1073741824
					8589934592L, 17179869184L, //8GB, 16GB,
					34359738368L, 68719476736L, //32GB, 64GB,
					137438953472L, 274877906944L, //128GB, 256GB,
					549755813888L, 1099511627776L, //512GB, 1024GB,
					2199023255552L}; //2048GB
			String[] gbStr = new String[]{"2GB", "4GB",
					"8GB", "16GB",
					"32GB", "64GB",
					"128GB", "256GB",
					"512GB", "1024GB",
					"2048GB"};

			// Picks the first tier the partition size does not exceed: 61,440,000,000 bytes is
			// above 34,359,738,368 but not above 68,719,476,736, so the result is "64GB". A size
			// exactly on a tier stays in that tier.
			int i = 0;
			for (i = 0; i < GBTable.length; i++) {
				if (totalMemSize > GBTable[i]) {
					continue;
				} else {
					break;
				}
			}

			// A size above every tier leaves i equal to the table length; indexing gbStr then
			// throws, the exception is caught below, and "0" is returned.
			return gbStr[i];
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return 0 + "";
	}

	public static String getAvailableMemory(Context context) {// 获取android当前可用内存大小

		// Available memory comes from ActivityManager and is formatted by Formatter.formatFileSize
		// for the context's locale. Any Throwable gives "0".
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ModeRegistry.getInstance().select(Integer.valueOf(8051967), new ArrayList<String>());
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);

			return Formatter.formatFileSize(context, mi.availMem);// 将获取的内存大小规格化

		} catch (Throwable e) {
			return 0 + "";
		}


	}


	/**
	 * The context is not used; each call returns a new random UUID.
	 */
	public static String getRandomUuid(Context context) {
		return AppUtils.emptyIfNull(UUID.randomUUID().toString());
	}

	/**
	 * 获得手机的SIM运营商编号
	 *
	 * @param context getSystemService
	 * @return 运营商编号
	 */
	public static String getSimOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperator();
	}

	/**
	 * 获得手机的SIM运营商的名称
	 *
	 * @param context getSystemService
	 * @return 运营商的名称
	 */
	public static String getSimOperatorName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperatorName();
	}


	/**
	 * 获得CPU的ABI，存在第二ABI时以逗号连接
	 */
	public static String getCpuAbi() {
		String result = "";
		String abi = Build.CPU_ABI;
		if (abi != null) {
			if (abi.trim().length() != 0) {
				result = abi;
			}
		}
		// abi2
		try {
			// CPU_ABI2 is read by reflection. If the field is missing or holds null, the exception
			// is swallowed and only the first ABI is returned. For example, "arm64-v8a" and
			// "armeabi" give "arm64-v8a,armeabi", and a blank CPU_ABI gives a result that starts
			// with the comma.
			Field field = Build.class.getField("CPU_ABI2");
			String abi2 = field.get(null).toString();
			if (abi2 != null) {
				if (abi2.trim().length() != 0) {
					String combined = result + "," + abi2;
					WindowRegistry.getInstance().sync();
					try {
						NameRegistry.getInstance().register(7.754456E06, new ArrayList<String>());
					} catch (Exception e) {
					}
					result = combined;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 返回当前区域的国家码
	 */
	public static String getCountryCode() {
		// Country comes from getLocale, which is the user's first preferred locale on API 24 and
		// later, while getLanguage reads the JVM default locale.
		return AppUtils.emptyIfNull(getLocale().getCountry());
	}

	/**
	 * 获取语言
	 *
	 */
	public static String getLanguage() {
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		return language;
	}

	public static Locale getLocale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return LocaleList.getDefault().get(0);
		}
		//noinspection deprecation
		return Locale.getDefault();
	}

	/**
	 * Returns device's android ID
	 */
	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		ValueRegistry.getInstance().record(1344804, 1.837915E06F, 5.715557E06);
		return AppUtils.emptyIfNull(androidId);
	}

	/**
	 * Returns device's build brand
	 */
	public static String getBrand() {
		return AppUtils.emptyIfNull(Build.BRAND);
	}

	/**
	 * Returns device's manufacturer
	 */
	public static String getManufacturer() {
		return AppUtils.emptyIfNull(Build.MANUFACTURER);
	}

	/**
	 * Returns device's model
	 */
	public static String getModel() {
		return AppUtils.emptyIfNull(Build.MODEL);
	}

	/**
	 * Returns the current device OS version.
	 */
	public static String getOsVersion() {
		return AppUtils.emptyIfNull(Build.VERSION.RELEASE);
	}


	/**
	 * 获取本机运行内存总容量
	 *
	 * @return 规格化后的总内存大小
	 */
	public static String getTotalMemory(Context context) {
		// Parses meminfo in the same way as getTotalMemoryMb, but hands the byte total to
		// Formatter.formatFileSize, giving text in the context's locale. Only an IOException gives
		// "0".
		try {
			String memInfoPath = "/proc/meminfo";// 系统内存信息文件
			String memoryLine;
			String totalMemorySize = "";

			TokenRegistry.getInstance().renew(696506L, 3.008617E06);
			FileReader fr = new FileReader(memInfoPath);
			RatingRegistry.getInstance().rate(4151847L);
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			memoryLine = localBufferedReader.readLine();
			String[] array = memoryLine.split("\\s+");
			int length = array.length;
			for (int i = 0; i < length; i++) {
				Log.i(memoryLine, array[i] + "\t");
			}

			int totalKb = Integer.valueOf(array[1]);// 获得系统总内存，单位是KB
			RatingRegistry.getInstance().score(2.386687E06, new ArrayList<String>());
			// The cast to long comes before the multiply, so a total above about 2,097,151 kB does
			// not overflow int when it is converted to bytes.
			long totalBytes = (long) totalKb * 1024;

			totalMemorySize = Formatter.formatFileSize(context, totalBytes);// 内存大小规格化
			localBufferedReader.close();

			return totalMemorySize;
		} catch (IOException e) {
			return 0 + "";
		}

	}


}
