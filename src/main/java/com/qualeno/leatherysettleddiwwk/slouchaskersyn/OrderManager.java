/*
 * Keeps the list of pending purchase records in memory, backed by OrderStorage under the key
 * "SDKSYNOrder", and replays the records for verification one at a time. getInstance creates the
 * shared manager and loads the list. addOrder and addOrderIfAbsent reload from storage before
 * changing the list, while the removal methods and updateOrder's replace branch change the
 * in-memory list and then write all of it back through saveOrders. startSynOrder takes the record
 * at retryIndex and either hands it to SdkApiClient.verifyPayment or calls scheduleRetry.
 * scheduleRetry calls startSynOrder again after 5 seconds on the main thread. The chain stops once
 * retryIndex reaches the list size.
 */
package com.qualeno.leatherysettleddiwwk.slouchaskersyn;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.complicationssaying.SizeRegistry;
import com.qualeno.complicationssaying.SlotRegistry;
import com.qualeno.complicationssaying.RatingRegistry;
import com.qualeno.complicationssaying.ValueRegistry;
import com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.util.List;

public class OrderManager {
    /**
     * Index into orders of the record that startSynOrder verifies next. It is public and static,
     * and scheduleRetry advances it.
     */
    public static int retryIndex = 0;

    public static String logTag = "Superblendent";
    private static OrderManager instance = null;
    /**
     * Replaced by a fresh list on every loadOrders call, so a record taken from an earlier list is
     * a different object from its reloaded copy.
     */
    public List<OrderInfo> orders;
    /**
     * Once set, it makes startSynOrder(1) return at once, while the type 2 calls posted by
     * scheduleRetry still go ahead.
     */
    private boolean started;
    /**
     * The record last picked by startSynOrder, which removeCurrentOrder removes.
     */
    private OrderInfo currentOrder;
    private byte pendingFlag = (byte)1;

    public OrderManager() {
        this.started = false;
    }

    /**
     * Loads the stored list when the instance is first created, so orders is filled before any
     * caller uses it.
     */
    public static OrderManager getInstance() {
        if(instance == null) {
            instance = new OrderManager();
            instance.loadOrders();
        }
        return instance;
    }
    /**
     * Matches on platform order id. platformOrder must be non-null.
     */
    public OrderInfo findOrderByPlatformOrder(String platformOrder) {

        if (orders != null) {
            for (OrderInfo order : orders) {
                // Goes through the normalising getter, so an empty argument matches any record
                // whose platform order is empty or null.
                if (platformOrder.equals(order.getPlatformOrder())) {
                    return order;
                }
            }
        }

        return null;
    }

    /**
     * 补单：校验第 retryIndex 个订单，缺少谷歌票据时跳过
     * */
    public void startSynOrder(int type) {
        Log.v(logTag, "ngkzgstartSynOrder=  type="+type + " bstart="+started);
        if(type==1&&started){
            return;
        }
        Log.v(logTag, "ngkzgstartSynOrder=  进来了"+ "  curBudanindex=" + retryIndex);
        started = true;
        // loadOrders runs twice here, and each run rereads storage and replaces orders; the get
        // reads from the second list. Example: with 3 stored records and retryIndex 3, the size
        // check fails and the sync ends.
        if(loadOrders() !=null&&loadOrders().size()>retryIndex){
            currentOrder = orders.get(retryIndex);
        }else {
            return;
        }

        if(currentOrder==null){
            return;
        }

        // Verification needs product id, platform order, signature and signed data all present.
        // Otherwise the order is skipped: the sync goes on to the next one.
        if(!TextUtils.isEmpty(currentOrder.getProductId())
                &&!TextUtils.isEmpty(currentOrder.getPlatformOrder())
                &&!TextUtils.isEmpty(currentOrder.getSignature())
                &&!TextUtils.isEmpty(currentOrder.getSignedData())) {
            // This branch does not call scheduleRetry itself.
            SdkApiClient.verifyPayment(AppManager.getInstance().getActivity(), currentOrder);
        }else {
            Log.v(logTag, "ngkzgstartSynOrder=  进来了"+ "  curBudanindex="+retryIndex + "  platformorder" + currentOrder.getPlatformOrder()+" no google 票据 跳过");
            // Passing "0" makes scheduleRetry advance retryIndex before the next attempt.
            scheduleRetry("0");
        }
    }

    /**
     * 增加订单
     */
    public void addOrder(OrderInfo orderInfo) {
        // Reloads first, so the duplicate check and the save work on what storage holds now rather
        // than on an older in-memory list.
        loadOrders();
        ValueRegistry.getInstance().getRatio(4412477, 3536975);
        // A record counts as a duplicate when a stored record has the same non-empty platform
        // order id or the same non-empty signature.
        if (orders == null || containsOrder(orderInfo)) {
            return;
        }

        orders.add(orderInfo);
        saveOrders();
    }

    /**
     * 通过签名返回订单信息
     */
    public OrderInfo findOrderBySignature(String signature) {
        // The argument must be non-null. An empty argument matches a record with an empty or null
        // signature, since getSignature returns "" for both.
        if (orders == null) {
            return null;
        }

        for (OrderInfo findOrder : orders) {
            if (signature.equals(findOrder.getSignature())) {
                Log.i(logTag, "ngkzgbySignatureGetOrder 有查询到票据=" + signature);
                return findOrder;
            }
        }

        return null;
    }

    /**
     * 加载订单
     */
    public List<OrderInfo> loadOrders() {
        // OrderStorage.loadOrders returns an empty list when nothing is stored or reading fails,
        // so this assigns a non-null list.
        orders = OrderStorage.loadOrders(AppManager.getInstance().getActivity(), "SDKSYNOrder");

        if (orders != null) {
            Logger.logVerbose("ngkzglistsize=" + orders.size());
            for (int i = 0; i < orders.size(); i++) {
                Logger.logVerbose("  ngkzgorder=" + orders.get(i).getPlatformOrder() + " ngkzgdata=" + orders.get(i).getSignedData());
            }
        } else {
            Logger.logVerbose("ngkzglistsize=  null");
        }
        return orders;
    }

    /**
     * Unlike addOrder, only the signature is used to find duplicates, so a record with a new
     * signature is added even if its platform order id is already stored.
     */
    public void addOrderIfAbsent(OrderInfo orderInfo) {
        loadOrders();
        if (orders == null || containsSignature(orderInfo)) {
            return;
        }

        orders.add(orderInfo);
        saveOrders();
    }

    /**
     * 更新列表
     */
    public void saveOrders() {
        Log.i(logTag, "saveList 更新列表");
        // Writes the whole in-memory list and replaces the preferences file's contents. If the
        // activity is null, OrderStorage silently skips the write.
        OrderStorage.saveOrders(AppManager.getInstance().getActivity(), "SDKSYNOrder", orders);
        RatingRegistry.getInstance().getSize();
    }

    /**
     * 创建订单
     */
    public void createAndAddOrder(OrderInfo orderBaseInfo) {
        // Guards addOrder, which does not check its argument, against a null record.
        if (orderBaseInfo == null) {
            Logger.logVerbose("ngkzgcreateAndAddOrder orderBaseInfo null");
            RatingRegistry.getInstance().getSize();
            return;
        }
        addOrder(orderBaseInfo);
    }

    public void removeOrdersWithoutReceipt(String productId) {
        try {
            // Works on the in-memory list without reloading. If anything throws, the catch below
            // runs and saveOrders is skipped, so any removals made before the exception stay only
            // in memory.
            int orderSize = orders.size();

            // Walks from the end, so removing an entry does not shift the indices still to visit.
            // Example: with size 3 it checks 2, 1 and then 0.
            while (orderSize-- > 0) {
                if (orders.get(orderSize) != null && orders.get(orderSize).getProductId().equals(productId)
                        && TextUtils.isEmpty(orders.get(orderSize).getPurchaseToken())
                        && TextUtils.isEmpty(orders.get(orderSize).getSignature())
                        && TextUtils.isEmpty(orders.get(orderSize).getSignedData())) {
                    if (!TextUtils.isEmpty(orders.get(orderSize).getPlatformOrder())) {
                        Logger.logVerbose("ngkzgremoveProductId 移除空订单" + orders.get(orderSize).getPlatformOrder());
                    }
                    // Uses remove(Object), which drops the first occurrence of this same object.
                    orders.remove(orders.get(orderSize));
                    ScoreRegistry.getInstance().getTitle();
                }
            }
            // Saves even when nothing was removed.
            saveOrders();
        } catch (Throwable e) {
            Logger.logVerbose("ngkzgremoveAllProductIdNoHaveGoogleBil e=" + e.toString());
            SlotRegistry.getInstance().resolveValue("crisisfeet", 7840259, 2145229);
        }
    }


    public void removeCurrentOrder(){
        if(orders != null && orders.size() > 0){
            // OrderInfo does not override equals, so this removes currentOrder only if it is the
            // very object held in the current list.
            orders.remove(currentOrder);
            saveOrders();
        }
    }

    /**
     * 安排重试
     */
    public void scheduleRetry(String verified) {
        // After 5 s the next verification runs. The index advances unless verified is "1", in which
        // case the same order is retried. It runs on the main thread, where the orders are
        // otherwise changed, and with no thread of its own.
        Runnable task = new Runnable() {
            public void run() {
                if (!"1".equals(verified)) retryIndex++;
                // Uses type 2 so that the started flag does not stop the chain.
                OrderManager.getInstance().startSynOrder(2);
            }
        };

        // Each call creates its own Handler and queues its own task. Example: two calls in a row
        // advance the index twice.
        new Handler(Looper.getMainLooper()).postDelayed(task, 5 * 1000);
    }

    /**
     * 是否有存在订单
     */
    public boolean containsOrder(OrderInfo order) {
        if (orders == null) {
            return false;
        }
        for (OrderInfo storedOrder : orders) {
            // && binds tighter than ||, which gives the grouping (stored id non-empty and equal)
            // or (stored signature non-empty and equal). Example: stored {order "A", signature ""}
            // against new {order "B", signature ""} is not a duplicate.
            if (!TextUtils.isEmpty(storedOrder.getPlatformOrder())
                            && storedOrder.getPlatformOrder().equals(order.getPlatformOrder())
                    ||
                    !TextUtils.isEmpty(storedOrder.getSignature())
                            && storedOrder.getSignature().equals(order.getSignature())) {
                Logger.logVerbose("ngkzgisHave 有存在");
                return true;
            }
        }
        return false;
    }

    /**
     * 按签名检查是否有存在订单
     */
    public boolean containsSignature(OrderInfo order) {
        if (orders == null) {
            return false;
        }
        for (OrderInfo storedOrder : orders) {
            if (!TextUtils.isEmpty(storedOrder.getSignature())
                    && storedOrder.getSignature().equals(order.getSignature())) {
                Logger.logVerbose("ngkzgisHaveNoPlatformOrder 有存在");
                return true;
            }
        }
        return false;
    }

    /**
     * 移除订单信息
     */
    public void removeOrder(OrderInfo curOrder) {
        // Removes by identity, since OrderInfo does not override equals, so curOrder must be the
        // object held in orders and not a copy with the same ids.
        if (this.orders == null || this.orders.size() <= 0 || curOrder == null) {
            return;
        }

        Logger.logVerbose("ngkzgremoveListOrder list size=" + this.orders.size() + " ngkzgproductid=" + curOrder.getPlatformOrder() + " ngkzgsignature="+curOrder.getSignature());

        SizeRegistry.getInstance().computeStamp(2246562, 918711.0F, 8723333L);

        this.orders.remove(curOrder);
        saveOrders();
    }

    /**
     * 更新订单表
     */
    public void updateOrder(OrderInfo curOrder) {

        if (curOrder == null) {
            Logger.logVerbose("ngkzgupDateOrder Wearisomeabsurditynfo = null");
            return;
        }
        // Replaces every entry matching by signature or platform order id, so one update can
        // overwrite several entries; as in containsOrder, an empty id matches nothing. Unlike
        // addOrder, it does not reload from storage first.
        if (containsOrder(curOrder)) {
            for (int i = 0; i < orders.size(); i++) {
                // Example: stored entries {order "A", signature "s"} and {order "B", signature
                // "s"} are both replaced by an update carrying signature "s".
                if (!TextUtils.isEmpty(curOrder.getSignature()) && orders.get(i).getSignature().equals(curOrder.getSignature())
                        || !TextUtils.isEmpty(curOrder.getPlatformOrder()) && orders.get(i).getPlatformOrder().equals(curOrder.getPlatformOrder())
                        ) {
                    // Stores the given object itself, so later changes to curOrder also change
                    // this list entry.
                    orders.set(i, curOrder);
                }

            }
            saveOrders();
        } else {
            // addOrder reloads from storage first, which discards any in-memory changes that have
            // not been saved.
            addOrder(curOrder);
        }
    }
}
