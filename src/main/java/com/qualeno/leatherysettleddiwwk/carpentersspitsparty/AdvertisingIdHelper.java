/*
 * Supplies the Google advertising ID. The ID is cached in a static volatile field and in
 * preferences under "gaidKey", and it is fetched by binding to the Play services identifier
 * service and making a raw Binder transaction. getOrFetchAdvertisingId returns a cached value or
 * starts a single-thread background fetch. queryAdvertisingId refuses to run on the main thread,
 * binds the service, waits for the binder through ServiceConnectionWaiter's blocking queue, reads
 * the ID through AdvertisingIdProxy, and unbinds. Failures yield an empty string, which is also
 * what means "not known yet".
 */
package com.qualeno.leatherysettleddiwwk.carpentersspitsparty;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.qualeno.complicationssaying.TokenRegistry;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.SpUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class AdvertisingIdHelper {

    /**
     * Volatile so the background thread's write is seen by getAdvertisingId, which reads without
     * the lock.
     */
    private static volatile String advertisingId = "";
    private short sentinel = 9209;

    public static String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * Blocks until the service connects, so it must run off the main thread; on the main thread it
     * returns a fixed message instead of an ID.
     */
    public static String fetchAdvertisingId(Context context) {
        return queryAdvertisingId(context);
    }

    /**
     * Shares the class lock with getOrFetchAdvertisingId.
     */
    public static synchronized String setAdvertisingId(String id) {
        advertisingId = id;
        return id;
    }

    /**
     * Returns at once: memory first, then preferences, else starts a background fetch and returns
     * "" on this call; later calls see the result once stored. Synchronized with setAdvertisingId,
     * so the fetch's result is not overwritten here.
     */
    public static synchronized String getOrFetchAdvertisingId() {
        if (!TextUtils.isEmpty(advertisingId)) {
            return advertisingId;
        }
        advertisingId = (String) SpUtil.get(FacebookSdk.getApplicationContext(),
                "gaidKey", "");
        if (!TextUtils.isEmpty(advertisingId)) {
            return advertisingId;
        }
        // Not cached yet: query it in the background and store it for later calls.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed query returns "", which is stored, so later calls treat the ID as
                    // uncached and start another fetch.
                    AdvertisingIdHelper.setAdvertisingId(fetchAdvertisingId(FacebookSdk.getApplicationContext()));
                    SpUtil.put(FacebookSdk.getApplicationContext(), "gaidKey",
                            AdvertisingIdHelper.getAdvertisingId());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        // The thread ends once the fetch is done.
        executor.shutdown();
        // Turns a null from the preference read into "", so callers always get a non-null value.
        if (TextUtils.isEmpty(advertisingId)) {
            advertisingId = "";
        }
        return advertisingId;
    }

    private static String queryAdvertisingId(Context context) {
        // ServiceConnection callbacks arrive on the main thread, so blocking here in takeBinder
        // would never see the binder arrive.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return "Cannot call in the main thread, You must call in the other thread";
        }
        try {
            // Throws if the Play Store package is absent, and the catch below turns that into "".
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            AdvertisingIdHelper.ServiceConnectionWaiter waiter = new AdvertisingIdHelper.ServiceConnectionWaiter();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // If binding fails, the code falls through to return "".
            if (context.bindService(intent, waiter, Context.BIND_AUTO_CREATE)) {
                try {
                    final AdvertisingIdHelper.AdvertisingIdProxy advertisingIdProxy =
                            new AdvertisingIdHelper.AdvertisingIdProxy(waiter.takeBinder());
                    return advertisingIdProxy.readAdvertisingId();
                } finally {
                    // Unbinds even when the transaction throws.
                    context.unbindService(waiter);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static final class ServiceConnectionWaiter implements ServiceConnection {
        /**
         * Capacity 1 hands the single binder from the callback thread to the thread blocked in
         * takeBinder.
         */
        private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);
        /**
         * Set by the first takeBinder call, so a second call throws instead of waiting forever on
         * an empty queue.
         */
        public boolean connected = false;

        private ServiceConnectionWaiter() {
        }

        // Blocks until the service is connected; may be used only once.
        public IBinder takeBinder() throws InterruptedException {
            if (this.connected) {
                throw new IllegalStateException();
            } else {
                this.connected = true;
                return this.binderQueue.take();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks if a binder is already queued and has not been taken.
                this.binderQueue.put(service);
                TokenRegistry.getInstance().getLimit(4656661.0,
                        new ArrayList<String>());
            } catch (InterruptedException e) {
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public static final class AdvertisingIdProxy implements IInterface {

        private IBinder binder;

        public AdvertisingIdProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return this.binder;
        }

        /**
         * Sends transaction code 1 with only the interface token, rethrows any remote exception
         * through readException, then reads the ID string. Both parcels are recycled in finally,
         * even on failure.
         */
        public String readAdvertisingId() throws RemoteException {
            Parcel dataParcel = Parcel.obtain();
            Parcel replyParcel = Parcel.obtain();
            String id;
            try {
                dataParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, dataParcel, replyParcel, 0);
                replyParcel.readException();
                id = replyParcel.readString();
            } finally {
                replyParcel.recycle();
                dataParcel.recycle();
            }
            return id;
        }

        /**
         * Sends transaction code 2 with the flag written as 1 or 0, and returns true when the
         * reply int is non-zero.
         */
        public boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException {
            Parcel dataParcel = Parcel.obtain();
            Parcel replyParcel = Parcel.obtain();
            try {
                boolean result;
                dataParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                dataParcel.writeInt(limitAdTracking ? 1 : 0);
                this.binder.transact(2, dataParcel, replyParcel, 0);
                replyParcel.readException();
                result = replyParcel.readInt() != 0;
                return result;
            } finally {
                replyParcel.recycle();
                dataParcel.recycle();
            }
        }
    }
}
