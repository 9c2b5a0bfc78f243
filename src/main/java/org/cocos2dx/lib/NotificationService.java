/*
 * Shows local notifications after a delay. Callers queue messages in a static map keyed by the
 * text form of their id. A one-second timer, started when the service is created, takes out and
 * posts every message whose due time has passed. The map is shared by caller threads and the timer
 * thread and is guarded by _lock. _pause holds back delivery without dropping queued messages.
 * setInfo should run before the service is created so the channel id, the icon and the activity
 * opened by a tap are set.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class NotificationService extends Service {
	private final static String TAG = "cocos2dx";

	public static String CHANNEL_ID;
	private static String CHANNEL_NAME;


	public static int _icon;
	public static Class _contextClass;
	public static Activity _context;


	/**
	 * Keeps the last 35 characters of the package name as the channel id, and the last 35 of "<id>
	 * channel" as its name; for example, a 40-character package name loses its first 5 characters.
	 */
	public static void setInfo( Activity context, int iconID ){
		CHANNEL_ID = context.getPackageName();
		final int MaxLength = 35;
		int len = CHANNEL_ID.length() - MaxLength;
		if( len >0 ){
			CHANNEL_ID = CHANNEL_ID.substring(len);
		}
		CHANNEL_NAME = CHANNEL_ID + " channel";
		len = CHANNEL_NAME.length() - MaxLength;
		if( len >0 ){
			CHANNEL_NAME = CHANNEL_NAME.substring(len);
		}

		_context = context;
		_contextClass = context.getClass();
		_icon = iconID;
	}

	private NotificationManager mManager;
	public static NotificationService ns;
	/**
	 * The key is String.valueOf(_id), so adding a message whose id is already queued replaces the
	 * pending one.
	 */
	public static HashMap<String,NotificationMessage>_msgMap = new HashMap<String,NotificationMessage>();
	public static boolean _pause;
	public static Timer _timer = null;
	public static ReentrantLock _lock = new ReentrantLock();

	public NotificationService()
	{
		Log.i( "cocos2dx", "NotificationService.NotificationService()" );
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.i( "cocos2dx","NotificationService.onCreate()" );

		super.onCreate();
		// Only the first instance sets up the manager, the channel and the timer; ns stays set
		// until onDestroy.
		if( ns == null ){
			getManager();
			createNotificationChannel();
			Log.i( "cocos2dx","create ns" );
			ns = this;
			_timer = new Timer();
			// Runs at once and then every 1000 ms on the Timer's own thread.
			_timer.schedule(new TimerTask() {

				@Override
				public void run() {
					// 遊戲暫停時不提供服務
					if( _pause )
						return;

					long current = System.currentTimeMillis();

					List<NotificationMessage> dueMessages = new ArrayList<NotificationMessage>();

					// Due messages are collected and removed under the lock, then posted after it
					// is released, so callers adding or removing messages wait only for the map
					// work.
					_lock.lock();
					try{
						for(Map.Entry<String, NotificationMessage> entry : _msgMap.entrySet()) {
							NotificationMessage msg = entry.getValue();

							// 到時間了，收集起來
							if( msg._time <= current )
								dueMessages.add(msg);
						}

						// 將到時間的刪除掉
						for(NotificationMessage msg : dueMessages){
							_msgMap.remove(String.valueOf(msg._id));
						}

					}catch(Exception e){
						e.printStackTrace();
					}finally{
						_lock.unlock();
					}

					// 產生訊息; each message is posted on its own, so one that fails does not
					// lose the others already taken from the map.
					for(NotificationMessage msg : dueMessages){
						try{
							Log.i( "cocos2dx", "NotificationMessage:" + msg._id + "," + msg._body );
							NotificationManager manager = getManager();
							Notification.Builder builder = null;
							// From Android 8.0 the builder is given the channel id created in
							// createNotificationChannel.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {    //Android 8.0+
								builder = new Notification.Builder(ns.getApplicationContext(), CHANNEL_ID);
							} else {
								builder = new Notification.Builder(ns.getApplicationContext());
							}
							Intent nfIntent = new Intent(ns, _contextClass); //点击要打开的界面
							// setContentTitle is called twice, so the shown title is _subject, the
							// later value.
							builder.setContentTitle(msg._title)
									.setContentText(msg._body)
									.setContentTitle(msg._subject)
									.setSmallIcon(_icon)
									.setWhen(msg._time)
									.setContentIntent(PendingIntent.getActivity(ns, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE));
							Notification notification = builder.getNotification();
							// The notification is dismissed when the user taps it.
							notification.flags |= Notification.FLAG_AUTO_CANCEL;

							// When _cancelPre is set, any notification already shown with the same
							// id is cancelled before the new one is posted.
							if( msg._cancelPre )
								manager.cancel(msg._id);
							manager.notify(msg._id, notification);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			}, 0, 1000);
		}
	}

	@Override
	public void onDestroy() {
		Log.i( "cocos2dx","NotificationService.onDestroy()" );

		super.onDestroy();
		// Queued messages stay in the static map and are delivered once a new service instance
		// starts another timer.
		_timer.cancel();
		_timer = null;
		ns = null;
	
	}
	public static void setPause( boolean pause ){
		_pause = pause;
	}

	public static void removeMessage(int id) {
		Log.i( "cocos2dx", "NotificationService.removeMessage()" + id );

		_lock.lock();
		try{
			_msgMap.remove(String.valueOf(id));
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			_lock.unlock();
		}
	}

	/**
	 * Missing keys fall back to 0, false or the empty string through the opt methods; gapTime is
	 * in seconds, so gapTime 60 makes the message due 60000 ms from now. Input that fails to parse
	 * is logged and nothing is queued.
	 */
	public static void addMessage(String msg ) {
		NotificationMessage message = null;
		try{
			JSONObject obj = new JSONObject(msg);
			int id = obj.optInt("id");
			int gapTime = obj.optInt("gapTime");
			boolean cancelPre = obj.optBoolean("cancelPre");
			String title = obj.optString("title");
			String subject = obj.optString("subject");
			String body = obj.optString("body");

			message = new NotificationMessage();
			message._id = id;
			// The 1000L multiplier keeps the product in long arithmetic, so a large gapTime does
			// not overflow int.
			message._time = System.currentTimeMillis() + gapTime * 1000L;
			message._cancelPre = cancelPre;
			message._title = title;
			message._subject = subject;
			message._body = body;

			Log.i( "cocos2dx", "NotificationService.addMessage()" + msg );
		}catch(Exception e){
			e.printStackTrace();
		}

		if( message != null )
			addMessage(message);
	}

	public static void addMessage(NotificationMessage msg) {
		_lock.lock();
		try{
			_msgMap.put(String.valueOf(msg._id),msg);
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			_lock.unlock();
		}

	}

	public static void clearMessage() {
		Log.i( "cocos2dx", "NotificationService.clearMessage()" );

		_lock.lock();
		try{
			_msgMap.clear();
		}catch( Exception e ){
			e.printStackTrace();
		}finally{
			_lock.unlock();
		}
	}

	private void createNotificationChannel() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {    //Android 8.0+
			// If setInfo has not run, no channel is created.
			if (CHANNEL_ID == null) {
				Log.i( "cocos2dx", "NotificationService.createNotificationChannel() channel id is null" );
				return;
			}
			NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
					CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
			getManager().createNotificationChannel(notificationChannel);
		}
	}

	private NotificationManager getManager() {
		// The system service is looked up once and cached.
		if (mManager == null) {
			mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		}
		return mManager;
	}
}
