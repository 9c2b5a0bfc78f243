/*
 * Connects a Cocos2d-x game's native code to the Android platform and a platform SDK. Native code
 * calls the static helpers and sdkFunctionDispather by name, and results go back as JSON strings
 * through doCallbackImpl into the native doCallback. Most helpers dereference the static me field,
 * which is set at the start of onCreate, so they must not run before it. The SDK-dependent paths
 * (login, pay, logout, role reporting) return early until the SDK init callback sets
 * isMySdkInited. Lifecycle callbacks forward to PlatformSdk and toggle the pause flag that gates
 * the background thread draining _queue.
 */
package com.jalsalia.gp;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.api.AccountCallback;
import com.sdk.api.ServerLoginInfo;
import com.sdk.api.PlatformSdk;
import com.sdk.api.RoleInfo;
import com.sdk.api.PayInfo;
import com.sdk.api.LoginResult;
import com.jalsalia.gp.util.NotchHelper;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationService;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class zstlActivity extends Cocos2dxActivity {


	// -----------------游戏相关参数
	public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
	/**
	 * Messages waiting for native code; the thread from startCppInvokeThread takes one per pass,
	 * and only while _isPause is false.
	 */
	public static ConcurrentLinkedQueue<String> _queue = new ConcurrentLinkedQueue<String>();
	/**
	 * Starts true, so nothing is delivered before the first onResume clears it; onPause sets it
	 * again.
	 */
	public static AtomicBoolean _isPause = new AtomicBoolean(true);
	/**
	 * Set in onCreate from isSimulator and sent to native code as the "simulator" field of the
	 * "start" message.
	 */
	public static boolean _isSim = false;
	/**
	 * Set true after the login callback has been sent and false again on an account switch.
	 */
	public static boolean _isLogin = false;
	/**
	 * Cleared when native code dispatches "sdk_pno".
	 */
	public static boolean allowPCallRecord = true;
	/**
	 * Cache for getUUID; once set, later calls return it without reading preferences.
	 */
	public static String _uuid = null;
	/**
	 * True only if registering the notification icon in onCreate did not throw; every notification
	 * helper returns early while it is false.
	 */
	public static boolean notifOk = false;
	/**
	 * The running activity, assigned at the start of onCreate; static helpers use it without a
	 * null check, so they throw if called before then.
	 */
	public static zstlActivity me = null;
	/**
	 * Set true only by onInitResult(true); login, pay, logout, setUserInfo and role reporting
	 * return early while it is false.
	 */
	public static boolean isMySdkInited=false;
	/**
	 * The startup logo view; non-null while it is shown, which also keeps showNativeLogo from
	 * adding a second one.
	 */
	public static ImageView localImageView = null;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.i("FSGAME:", "onWindowFocusChanged");
		super.onWindowFocusChanged(hasFocus);
	}

	public static String roleCreateTime = "";
	
	public static boolean enableLogcatRecord = false;
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// lastHeight and lastWidth are recorded at the end of onCreate; a differing dp size is
		// only logged here, and nothing is resized.
		if (lastHeight != newConfig.screenHeightDp || lastWidth != newConfig.screenWidthDp) {
			Log.d("FSGAMEPIX","onConfigurationChanged");
		}
	}

	public static int lastHeight = 0;
	public static int lastWidth = 0;


	
	public static void setUserInfo(String name) {}

	public static void pay(String json) {}

	// -------------- JNI部分
	public static native void setPauseMode(int mode);
	public static native void doCallback(String msg);
	
	/**
	 * Delivers directly on the caller's thread; the queue path in startCppInvokeThread is the
	 * other route into doCallback.
	 */
	public static void doCallbackImpl(String msg) {
		zstlActivity.doCallback(msg);
	}

	/**
	 * The thread loops forever: when unpaused and the queue has data it delivers one message and
	 * loops again at once, otherwise it sleeps 100 ms. Delivery happens on this background thread,
	 * not the UI thread.
	 */
	public static void startCppInvokeThread() {
		Log.i("FSGAME", "startCppInvokeThread");
		new Thread(new Runnable() {
			@Override
			public void run() {

				while (true) {
					if (_isPause.get()==false && _queue.isEmpty() == false) {
						zstlActivity.doCallbackImpl(_queue.poll());
					} else {
						try {
							// An interrupt during the sleep is swallowed, so the loop keeps
							// running.
							Thread.sleep(100);
						} catch (Exception e) {

						}
					}
				}
			}
		}).start();
	}

	public static void startCrashReport() {}

	// 测试
	public static void testJavaCrash() {}
	public static void testNativeCrash() {}
	public static void testANRCrash() {}



// 工具函数
	public static String getDeviceModel() {
		// Brand and model joined by an underscore, e.g. BRAND "acme" and MODEL "X1" give
		// "acme_X1".
		return android.os.Build.BRAND + "_" + android.os.Build.MODEL;
	}

	public static String getOSInfo() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Returns the active network's type name (such as "WIFI" or "MOBILE"), or "NO_CONNECTION" when
	 * the service is missing, there is no active network, or it is not connected.
	 */
	public static String getNetWorkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);  
		if (connectivityManager == null) {
			return "NO_CONNECTION";
		}
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();  
		if (activeNetInfo == null) {
			return "NO_CONNECTION";
		}

		if (activeNetInfo.isConnected()) {
			return activeNetInfo.getTypeName();
		}

		return "NO_CONNECTION";
	}

	/**
	 * The argument is ignored. The device id is both returned and pushed at once to native code as
	 * a "sdkGetIMEICallback" message with param.result. A missing permission or a null id gives
	 * ""; any other exception returns "" with no callback.
	 */
	public static String sdk_getIMEI(String name) {
		try {
			TelephonyManager tm = (TelephonyManager) me.getSystemService(Context.TELEPHONY_SERVICE);  
			String  deviceId = ""; 
			try {
				deviceId = tm.getDeviceId();
			} catch (SecurityException se) {}

			if (deviceId == null) {
				deviceId = "";
			}

			try {
				JSONObject cb = new JSONObject();
				JSONObject param = new JSONObject();
				param.put("result", deviceId);
				cb.put("name","sdkGetIMEICallback");
				cb.put("param", param);
				doCallbackImpl(cb.toString());
			} catch (JSONException js) {
				js.printStackTrace();
			}

			return deviceId;
		} catch (Exception ee) {
			ee.printStackTrace();
		}

		return "";
	}

	/**
	 * A random UUID is stored in the default shared preferences under "identity", so the same
	 * value comes back across launches until app data is cleared. If anything throws, a fixed
	 * fallback string is cached and later calls don't retry.
	 */
	public static String getUUID() {
		if (_uuid != null) {
			return _uuid;
		}

		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(me);
			String identity = prefs.getString("identity", null);  
			if (identity == null) {
				identity = UUID.randomUUID().toString();
				// apply() writes in the background; _uuid holds the value in memory regardless.
				prefs.edit().putString("identity",identity).apply();
			} 

			_uuid = identity;
		} catch (Exception e) {
			e.printStackTrace();
			_uuid = "DEVICE_ID_UNKNOW";
		}

		return _uuid;
	}

	/**
	 * Takes a raw URL and catches every exception, so a URL no app can open is only logged.
	 */
	public static void openUrl(String url) {
		try {
			Intent intent = new  Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url)); 
			me.startActivity(intent);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Expects JSON such as {"param":["<url>"]}; only the first array element is used. A missing
	 * key or no app to handle the URL is caught and logged.
	 */
	public static void openUrlImpl(String json) {
		try {
			JSONObject js = new JSONObject(json);
			JSONArray param = js.getJSONArray("param");
			String url = param.getString(0);

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			me.startActivity(intent);
		} catch (JSONException je) {
			je.printStackTrace();
		} catch (ActivityNotFoundException ae) {
			ae.printStackTrace();
		}
	}

	/**
	 * Stores the text in a static field and posts the clipboard write to the UI thread, so "ok"
	 * returns before the write. If copy is called twice before the first post runs, both writes
	 * use the latest text.
	 */
	public static String copy(String text) {
		g_copytext = text;
		copy1();
		return "ok";
	}
	public static String g_copytext = "";
	public static void copy1()
	{
		Runnable runnableUi=new Runnable(){  
			@Override  
			public void run() {  
				ClipboardManager cmb = (ClipboardManager) me.getSystemService(Context.CLIPBOARD_SERVICE);

				cmb.setText(g_copytext);
			}  

		};    

		me.runOnUiThread(runnableUi);

	}

	public static String g_brdtext="";

	/**
	 * The argument is ignored; the clipboard is read synchronously on the caller's thread.
	 */
	public static String getclipbrd(String text) {
		return getclipbrd1();
	}
	public static String getclipbrd1()
	{

		ClipboardManager cmb = (ClipboardManager) me.getSystemService(Context.CLIPBOARD_SERVICE);

		ClipData clipData = cmb.getPrimaryClip();

		// Only the first clip item is read; no clip or an empty clip returns "" and leaves
		// g_brdtext at its previous value.
		if(clipData != null && clipData.getItemCount() > 0){

			// getText() returns null for non-text clips, which read as empty.
			CharSequence clipText = clipData.getItemAt(0).getText();
			g_brdtext = clipText == null ? "" : clipText.toString();

			return g_brdtext;
		}

		return "";


	}

	/**
	 * versionName from the package info, or "" when the lookup throws.
	 */
	public static String getVersion() {
		try {
			return me.getPackageManager().getPackageInfo(me.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	public static String getAppName() {
		try {
			return me.getPackageName();
		} catch (Exception ee) {
			ee.printStackTrace();
		}

		return "";
	}

	/**
	 * versionCode as a decimal string, e.g. 42 gives "42"; "" when the lookup throws.
	 */
	public static String getBuild() {
		try {
			PackageInfo pi = me.getPackageManager().getPackageInfo(me.getPackageName(), 0);
			return Integer.toString(pi.versionCode);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		
		return "";
	}

	/**
	 * Checks run in order and the first match returns true. Any exception, such as a null Build
	 * field, ends in false.
	 */
	public static boolean isSimulator() {
		boolean simulator = false;
		try {
			String FINGERPRINT = Build.FINGERPRINT;  
			// startsWith("generic") is case-sensitive, while the vbox and test-keys checks use the
			// lower-cased fingerprint.
			if (FINGERPRINT.startsWith("generic") || FINGERPRINT.toLowerCase().contains("vbox") || FINGERPRINT.toLowerCase().contains("test-keys")) {
				return true;
			}
			String MODEL = Build.MODEL;
			if (MODEL.contains("Emulator") || MODEL.contains("MuMu") || MODEL.contains("virtual")) {
				return true;
			}   
			String SERIAL = Build.SERIAL;
			if (SERIAL.equalsIgnoreCase("android")) {
				return true;
			}

			String MANUFACTURER = Build.MANUFACTURER;
			if (MANUFACTURER.contains("Genymotion")) {
				return true;
			}
			// 品牌和设备都以 generic 开头才算模拟器
			String BRAND = Build.BRAND;
			if (BRAND.startsWith("generic")) {
				String DEVICE = Build.DEVICE;
				if (DEVICE.startsWith("generic")) {
					return true;
				}
			}
			return false;

		} catch (Exception ee) {
			ee.printStackTrace();
		}

		return simulator;
	}

	/**
	 * Returns a string for each command name. Commands posted to the UI thread return "ok" before
	 * they run, and an unknown name also returns "ok".
	 */
	public static String sdkFunctionDispather(String name, final String arg1) {
		Log.i("FSGAMEINVOKE", name);

		if (name != null) {
			if (name.equals("__safeUrl")) {
				return "http://cb.game.example/";
			}
		}

		// "sdk_pno" only clears the flag and falls through to the final "ok".
		if(name.equals("sdk_pno")) {
			allowPCallRecord = false;
		} else if(name.equals("__ver")) {
			return "imt";
		} else if (name.equals("__nativeLogo")) {
			return "yes";
		} else if (name.equals("sdk_standby") || name.equals("sdk_removeLogo")) {
			if (name.equals("sdk_removeLogo")) {
				me.removeNativeLogo();
			}
			return "ok";
		} else if(name.equals("sdk_siteType")) {
			return "fs2got";
		} else if (name.equals("sdk_startupOrder")) {
			return "imt";
		}else if (name.equals("sdk_login")) {
			// doLogin runs on the caller's thread, not the UI thread; "ok" is returned even when
			// doLogin returns early because the SDK isn't ready.
			me.doLogin();
			return "ok";
		} else if (name.equals("sdk_manualInit")) {
			return "ok";
		} else if (name.equals("sdk_logout")) {

			// Checked here on the caller's thread, before the logout is posted.
			if(isMySdkInited == false)
			{

				return "ok";}
			me.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							PlatformSdk.getInstance().logout(me);
						}
					});

		} else if (name.equals("sdk_pay")) {


				// The init check is done inside startPay on the UI thread, not here.
				me.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							me.startPay(arg1);
						}
					});



		} else if (name.equals("sdk_setUserInfo")) {

				if(isMySdkInited == false)
				{

					return "ok";}

				me.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							me.forwardRoleEvent(arg1);
						}
					});

		} else if (name.equals("sdk_exit")) {
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						PlatformSdk.getInstance().exit(me);
					}
				});

		} else if (name.equals("sdk_directExit")) {
			// safe_exit ends the process, so whatever "ok" is returned may not be acted on.
			safe_exit();
		} else if (name.equals("sdk_hasAccountManage")) {
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {
					}
				});
		} else if (name.equals("sdk_accountManage")) {
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {
					}
				});
				return "ok";
		} else if (name.equals("sdk_getChannel")) {
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {

					}
				});
				return "ok";
		} else if (name.equals("sdk_realName")) {
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {
					}
				});
			return "ok";
		} else if (name.equals("sdk_getIMEI")) {
			// The device id is returned here and also sent to native code as a callback by
			// sdk_getIMEI.
			return sdk_getIMEI(arg1);
		} else if (name.equals("sdk_pushNotification")) {
			me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						sdk_pushNotification(arg1);
					}
				});
		} else if (name.equals("sdk_removeNotification")) {
			me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						sdk_removeNotification(arg1);
					}
				});
		} else if (name.equals("sdk_removeAllNotification")) {
			me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Checked on the UI thread when the post runs, not at dispatch time.
						if (notifOk == false) {
							return;
						}

						NotificationService.clearMessage();
					}
				});

			return "ok";
		} else if (name.equals("sdk_startService")) {
			me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.i("FSGAME","startService");
						sdk_startService();
					}
				});

			return "ok";
		} else if (name.equals("sdk_stopService")) {
			me.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						sdk_stopService();
					}
				});

			return "ok";
		} else if (name.equals("openUrl")) {
			// openUrlImpl parses arg1, so this command needs the JSON array form, not a raw URL as
			// openUrl takes.
			me.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						openUrlImpl(arg1);
					}
				});
		}

		return "ok";
	}



	/**
	 * Order on the UI thread: move the task back, finish, launch the home screen, then kill the
	 * process. The kill comes last so the home intent is sent first.
	 */
	public static void safe_exit() { 
		zstlActivity.me.runOnUiThread(new Runnable() { 
				@Override
				public void run() { 
					zstlActivity.me.moveTaskToBack(true); 
					zstlActivity.me.finish();
					Intent home = new Intent(Intent.ACTION_MAIN);  
					home.addCategory(Intent.CATEGORY_HOME);  
					home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					zstlActivity.me.startActivity(home);
					android.os.Process.killProcess(android.os.Process.myPid());	    
				} 
			}); 
	} 

	/**
	 * Returns without effect until SDK init succeeds; otherwise it starts the SDK login and sends
	 * an "SDK" event through both firebaseSubmit and adjustSubmitEventName.
	 */
	public void doLogin() {
		if(isMySdkInited == false)
		{

			return;}

		PlatformSdk.getInstance().login(this);

		PlatformSdk.getInstance().firebaseSubmit(this,"SDK");
		PlatformSdk.getInstance().adjustSubmitEventName(this, "SDK");
	}



	/**
	 * amount is parsed but not used, and the price is not passed to PayInfo. A decimal amount
	 * parses; a non-numeric one is caught with the JSON errors, and no payment starts.
	 */
	public void startPay(String json) {

		if(isMySdkInited == false)
		{

			return;}



		// productId, roleId, roleName, serverId, serverName and other2 must all be present.
		// getString throws on a missing key, the catch below ends the call, and no payment starts.
		try {

			JSONObject js = new JSONObject(json);
			Log.e("FUCKOFF",json);

			double price = Double.parseDouble(js.getString("amount"));

			ApplicationInfo appInfo = me.getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);

			String channelId = appInfo.metaData.getString("channelId");
			String pltext = js.getString("other2");
			Log.d("xxxxxxxx other",pltext);



			PayInfo payData = new PayInfo();
			payData.setProduct_id(js.getString("productId"));
			
			payData.setRole_id(js.getString("roleId"));
			payData.setRole_name(js.getString("roleName"));
			// serverId is passed as the cpsid.
			payData.setCpsid(js.getString("serverId"));
			payData.setServer_name(js.getString("serverName"));

			// other2 is passed unchanged as the payment's extension.
			payData.setExtension(js.getString("other2"));
			PlatformSdk.getInstance().pay(this,payData);


		} catch (JSONException | NumberFormatException je) {

			je.printStackTrace();

		}catch (PackageManager.NameNotFoundException pe) {
			pe.printStackTrace();
		}


	}

	/**
	 * Returns early until SDK init succeeds; reportRoleEvent checks the same flag, and any
	 * exception from it is caught here.
	 */
	public void forwardRoleEvent(String json) {
		if(isMySdkInited == false)
		{

			return;}
		try
		{
			zstlActivity.me.reportRoleEvent(json);

		} catch (Exception xe) {
			xe.printStackTrace();
		}
	}


	/**
	 * The JSON string goes to NotificationService unparsed.
	 */
	public static void sdk_pushNotification(String json) {
		if (notifOk == false) {
			return;
		}

		NotificationService.addMessage(json);
	}

	public static void sdk_removeNotification(String json) {
		if (notifOk == false) {
			return;
		}

		try {
			JSONObject js = new JSONObject(json);
			// optInt gives 0 when "id" is missing or not numeric, so removeMessage(0) is called in
			// that case.
			int id = js.optInt("id");
			NotificationService.removeMessage(id);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Queued notification messages are cleared before the service starts. started is true when
	 * startService returns a component name.
	 */
	public static void sdk_startService() {
		if (notifOk == false) {
			return ;
		}
		try {
			NotificationService.clearMessage();
			Intent service = new Intent(me, NotificationService.class);
			boolean started = me.startService(service) != null;
			Log.i("cocos2dx",  "start service " + started);
		} catch (Exception ee) {
			ee.printStackTrace();
			Log.i("cocos2dx",  "start service " + ee);
		}
	}

	/**
	 * Also clears queued messages before stopping the service.
	 */
	public static void sdk_stopService() {
		if (notifOk == false) {
			return;
		}


		try {

			NotificationService.clearMessage();
			Intent service = new Intent(me, NotificationService.class);
			me.stopService(service);
			Log.i("cocos2dx",  "stop service");
		} catch (Exception ee) {

			ee.printStackTrace();
			Log.i("cocos2dx",  "start service " + ee);
		}
	}

	private void onSdkLoginComplete() {

	}

	/**
	 * Posted to the UI thread; a second call finds localImageView null and only logs.
	 */
	public void removeNativeLogo() {
		Log.i("FSGAME", "removeNativeLogo");
		me.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						Log.d("FSGAME", "tryRmeove");

						if (zstlActivity.localImageView != null) {

							Log.d("FSGAME", "removeOk");

							mFrameLayout.removeView(zstlActivity.localImageView);
							zstlActivity.localImageView = null;
						} else {

							Log.d("FSGAME", "removeNull");

						}
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				}
			});
	}

	/**
	 * Adds a full-screen ImageView showing the "sdk_start" drawable, scaled by a matrix to the
	 * screen height and centred horizontally. Any exception is caught and logged, and the game
	 * continues without the logo.
	 */
	public void showNativeLogo() {
		Log.i("FSGAME", "startNativeLogo");

		if (localImageView != null)
		{
			return;
		}
		Log.d("FSGAME", "nativeLogo");
		try {


			FrameLayout.LayoutParams flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);// 创建一个显示logo的控件

			localImageView = new ImageView(this);
			localImageView.setScaleType(ImageView.ScaleType.MATRIX);
			localImageView.setLayoutParams(flp);
			Log.d("FSGAME", "loadingImage");


			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  
			Display display = wm.getDefaultDisplay();  
			DisplayMetrics dm = new DisplayMetrics();  
			// Real metrics include the system bar area, matching the immersive full-screen mode
			// set by hideSystemUi.
			display.getRealMetrics(dm);  


			int screenWidth = dm.widthPixels;  
			int screenHeight = dm.heightPixels;  
			
			

			String logoName ="start";

			Log.i("FSGAMEUSE:",logoName);
			int logoId = getResources().getIdentifier("sdk_"+logoName, "drawable", me.getPackageName());


			localImageView.setImageResource(logoId);
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),logoId);

			float logoWidth =bmp.getWidth();
			float logoHeight =bmp.getHeight();


			Matrix matrix = new Matrix();

			// 按屏幕高度等比缩放并居中
			float scale = screenHeight / logoHeight;

			// Example: screen 2400x1080, logo 1280x720 gives scale 1.5, scaled width 1920, dx =
			// (2400 - 1920) / 2 = 240 and dy = 0. dy is 0 up to rounding because the scaled height
			// equals the screen height, and a logo wider than the screen gives a negative dx that
			// crops both sides.
			double fdx = (screenWidth * 1.0 - scale*logoWidth)/2.0;
			// The int cast truncates toward zero, so a half-pixel offset is dropped.
			int dx = (int)fdx;
			double fdy = (screenHeight * 1.0 - scale*logoHeight)/2.0;
			int dy = (int)fdy;
			
			matrix.setScale(scale,scale);
			Log.d("FSGAMEDX", String.valueOf(dx));
			matrix.postTranslate(dx,dy);
			localImageView.setImageMatrix(matrix);
			Log.i("FSGAMEWIDTH",String.valueOf(screenWidth));
			Log.i("FSGAMEHEI",String.valueOf(screenHeight));
			
			Log.i("FSGAMEWIDTH2",String.valueOf(logoWidth));
			Log.i("FSGAMEHEI2",String.valueOf(logoHeight));

			Log.i("FSGAMESCL:",String.valueOf(screenWidth*1.0f/screenHeight));


			Log.d("FSGAMEPIX", "loadgOk");

			mFrameLayout.addView(localImageView);
		} catch(Exception xe){
			xe.printStackTrace();
		}
		Log.d("FSGAMEPIX", "End");


	}

	/**
	 * The result depends only on the platform level: false on Android 6.0 (M) and later, true
	 * below it. The target SDK version read above is only logged.
	 */
	public static boolean selfPermissionGranted(Context context,String permission){
		PackageInfo packageInfo;
		int targetSdkVersion = 1;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
			Log.d("ME", "selfPermissionGranted targetSdkVersion=" + targetSdkVersion);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		 Log.d("ME", "selfPermissionGranted permission:" + permission + " grant:false");
			return false;
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unpausing lets the queue thread deliver again, and native code is told mode 0; onPause
		// sets the flag and mode 1.
		zstlActivity._isPause.set(false);
		zstlActivity.setPauseMode(0);
		PlatformSdk.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		zstlActivity._isPause.set(true);
		zstlActivity.setPauseMode(1);
		PlatformSdk.getInstance().onPause(this);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		PlatformSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);


	}


	/**
	 * playerId, playerName, playerLevel, svrId, svrName and key must all be present, or getString
	 * throws before the switch and nothing is reported. key selects what is sent; an unlisted key
	 * sends nothing.
	 */
	public void reportRoleEvent(String json) {
		if(isMySdkInited == false)
		{

			return;}
		try {

			JSONObject jsonObject = new JSONObject(json);
			final String pid = jsonObject.getString("playerId");
			final String pname = jsonObject.getString("playerName");
			final String plevel = jsonObject.getString("playerLevel");
			final String psvid = jsonObject.getString("svrId");
			final String svrname = jsonObject.getString("svrName");
			final String key = jsonObject.getString("key");
			String value;
			String step;

			switch (key) {
				case "wizard":
					step = jsonObject.getString("step");
					// The tutorial event is sent only when step is exactly "over".
					if (step.equals("over")) {

						PlatformSdk.getInstance().firebaseSubmit(this,"tutorial_complete");
						PlatformSdk.getInstance().adjustSubmitEventName(this, "tutorial_complete");
					}
					break;
				case "enterLogin":
					PlatformSdk.getInstance().firebaseSubmit(this,"log_in");
					PlatformSdk.getInstance().adjustSubmitEventName(this, "log_in");
					break;
				case "loadStart":
					PlatformSdk.getInstance().firebaseSubmit(this,"LOADING");
					PlatformSdk.getInstance().adjustSubmitEventName(this, "LOADING");
					break;
				// "dadian_zhucheng" and "createRole" send the same server login report;
				// "createRole" also sends "create_role".
				case "dadian_zhucheng":

					ServerLoginInfo serverLoginInfo = new ServerLoginInfo();
					serverLoginInfo.setSid(psvid);
					
					serverLoginInfo.setRole_id(pid);
					serverLoginInfo.setRole_name(pname);
					serverLoginInfo.setRole_level(plevel);
					
					PlatformSdk.getInstance().serverLoginReport(this,serverLoginInfo);
					break;
				case "createRole":
					ServerLoginInfo createRoleInfo = new ServerLoginInfo();
					createRoleInfo.setSid(psvid);

					createRoleInfo.setRole_id(pid);
					createRoleInfo.setRole_name(pname);
					createRoleInfo.setRole_level(plevel);


					PlatformSdk.getInstance().serverLoginReport(this,createRoleInfo);

                                PlatformSdk.getInstance().firebaseSubmit(this,"create_role");
                                PlatformSdk.getInstance().adjustSubmitEventName(this, "create_role");
					break;
				case "playerLevelUp":
					RoleInfo roleLevelInfo = new RoleInfo();
					roleLevelInfo.setSid(psvid);

					roleLevelInfo.setRole_id(pid);
					roleLevelInfo.setRole_name(pname);
					roleLevelInfo.setRole_level(plevel);
					
					PlatformSdk.getInstance().roleLevelReport(this,roleLevelInfo);
					break;


				case "playerLevel":
					value = jsonObject.getString("value"); 
					// value is compared as an exact string: "10" matches, "010" or "10.0" do not.
					// Only 10, 14, 19, 27, 31, 50 and 55 send events, and at most one of them
					// matches.
					if (value.equals("10")) {

                        PlatformSdk.getInstance().firebaseSubmit(this,"level_10_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_10_up");
					}

                    if (value.equals("14")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_14_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_14_up");
                    }

                    if (value.equals("19")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_19_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_19_up");
                    }

					if (value.equals("27")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_27_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_27_up");
					}

                    if (value.equals("31")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_31_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_31_up");
                    }

					if (value.equals("50")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_50_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_50_up");
					}

                    if (value.equals("55")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"level_55_up");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "level_55_up");
                    }


					break;
				case "tongguan":
					// Only "40" and "100" send events; any other value sends nothing.
					value = jsonObject.getString("value"); 
					if (value.equals("40")) {

                        PlatformSdk.getInstance().firebaseSubmit(this,"complete_the_level_40");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "complete_the_level_40");
					}

                    if (value.equals("100")) {


                        PlatformSdk.getInstance().firebaseSubmit(this,"complete_the_level_100");
                        PlatformSdk.getInstance().adjustSubmitEventName(this, "complete_the_level_100");
                    }


					break;
				case "yueka30":

                    PlatformSdk.getInstance().firebaseSubmit(this,"unlock_achievement_super");
                    PlatformSdk.getInstance().adjustSubmitEventName(this, "unlock_achievement_super");

					break;

				case "zhizun30":

                    PlatformSdk.getInstance().firebaseSubmit(this,"unlock_achievement_supreme");
                    PlatformSdk.getInstance().adjustSubmitEventName(this, "unlock_achievement_supreme");

					break;
				case "superCard":

                    PlatformSdk.getInstance().firebaseSubmit(this,"unlock_achievement_lifelong");
                    PlatformSdk.getInstance().adjustSubmitEventName(this, "unlock_achievement_lifelong");

					break;

                default:
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String _initStr;


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		Log.i("FSGAME", "onCreate");
		// me is assigned before super.onCreate, so static helpers reached during the superclass's
		// setup already see this instance.
		zstlActivity.me = this;
		super.onCreate(savedInstanceState);

		hideSystemUi();

		// The logo is shown only on a fresh start, not when the activity is recreated from saved
		// state.
		if (savedInstanceState == null) {
			this.showNativeLogo();
		}

		Log.d("FSGAMEPIX","Judge simulator");

		_isSim = isSimulator();

		if (_isSim == true) {
			Log.d("FSGAMEPIX", "cocos2dx simulator mode.vao will be true");
		} else {
			Log.d("FSGAMEPIX", "Is a real machine");
		}
		Log.d("FSGAMEPIX","registerNotifcationIcon-start");
		try {
			// Package names containing ".mi" use the application icon; others use ic_launcher2
			// from Lollipop onward and the application icon below it.
			if (zstlActivity.me.getPackageName().contains(".mi")) {
				NotificationService.setInfo(zstlActivity.me, this.getApplicationInfo().icon);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				NotificationService.setInfo(zstlActivity.me, R.mipmap.ic_launcher2);

			} else {
				NotificationService.setInfo(zstlActivity.me, this.getApplicationInfo().icon);

			}

			notifOk = true;
		} catch (Exception ee) {
			notifOk = false;

			ee.printStackTrace();
		}
		Log.d("FSGAMEPIX","registerNotifcationIcon-stop");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		PlatformSdk.getInstance().init(zstlActivity.this, new AccountCallback() {
				@Override
				public void onInitResult(boolean isSuccess) {

					// On failure nothing is sent and isMySdkInited stays false, so SDK-dependent
					// commands keep doing nothing.
					if (isSuccess) {
						Log.v("MainActivity", "初始化成功");

						isMySdkInited = true;

						try { 
							JSONObject params = new JSONObject();
							params.put("name", "start");
							JSONObject param = new JSONObject();

							param.put("verFrom","sxinfo");

							param.put("companyFrom", "fs2got");

							param.put("inside_login",false);

							param.put("site_type", "fs2got2");
							param.put("no-logout", true);
							param.put("simulator", _isSim);

							param.put("login_notify", "pix/cb/quickNew/login.php/fs2got2");
							param.put("pay_notify", "pix/cb/quickNew/pay2.php/fs2got2");
							param.put("zaixian_notify", "pix/cb/quickNew/zaixian.php/fs2got2");
							param.put("jqAppId", "fs2got2");

							param.put("staticbg", true);
							param.put("staticLogin", false);
							param.put("hideLoginLogo", true);


							try {
								// When a notch is found, safeArea reports its size as the width
								// with height 0; a failure here only omits safeArea.
								if (NotchHelper.hasNotch(zstlActivity.me)) {
									int notchSize = NotchHelper.getNotchSize(zstlActivity.me);
									JSONObject safeArea = new JSONObject();
									safeArea.put("width", notchSize);
									safeArea.put("height", 0);
									param.put("safeArea", safeArea);

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							params.put("param", param);
							// The "start" message goes straight to native code on the callback's
							// thread, bypassing the queue and the pause flag.
							zstlActivity.doCallbackImpl(params.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}


				@Override
				public void onLoginSuccess(LoginResult loginInfo) {

					Log.v("MainActivity", "登录成功：" + "id=" + loginInfo.getUserId() + " isNewUser=" + loginInfo.isNewUser());

					try {

						JSONObject params = new JSONObject();
						params.put("name", "sdkLoginCallback");
						JSONObject param = new JSONObject();

						param.put("uid", loginInfo.getUserId() );
						param.put("token", loginInfo.getToken());
						param.put("username", "user");


						// channel_code comes from the PLATFORM_ID meta-data. If that lookup
						// throws, the catch below skips the callback and _isLogin stays false.
						String channel_code = me.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("PLATFORM_ID");

						param.put("channel_code", channel_code);

						params.put("param", param);
						zstlActivity.doCallbackImpl(params.toString());

						zstlActivity._isLogin = true;
						me.onSdkLoginComplete();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}


				@Override
				public void onBindAccountResult(boolean isBind) {

					Log.v("MainActivity", isBind ? "已绑定" : "未绑定");

				}


				@Override
				public void onSwitchAccountResult() {

					Log.v("MainActivity", "成功切换账号，游戏逻辑需回到进区服前，并更新用户信息");
					// An account switch sends "sdkLogoutCallback" with no param and marks the user
					// logged out.
					try {
						JSONObject params = new JSONObject();
						params.put("name", "sdkLogoutCallback");
						zstlActivity.doCallbackImpl(params.toString());
						zstlActivity._isLogin = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		Configuration config = this.getResources().getConfiguration();
		// Baseline dp size compared in onConfigurationChanged.
		lastHeight = config.screenHeightDp;
		lastWidth = config.screenWidthDp;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void hideSystemUi() {
		View decorView = getWindow().getDecorView();
		// Sticky immersive mode: the bars reappear briefly on a swipe and hide again on their own.
		int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_FULLSCREEN;
		decorView.setSystemUiVisibility(uiOptions);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override 
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told after the activity's own teardown; onStop and onRestart forward the same
        // way.
        PlatformSdk.getInstance().onDestroy(this);
    }

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

		PlatformSdk.getInstance().onStop(this);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		PlatformSdk.getInstance().onActivityResult(requestCode, resultCode, data);

	}


	@Override
	protected void onRestart() {
		super.onRestart();
		PlatformSdk.getInstance().onRestart(zstlActivity.this);

	}
}
