/*
 * Runs one-time in-app purchases through the Play Billing client: it connects the client, loads
 * catalog prices, starts a purchase for an order, handles purchase callbacks and replays purchases
 * already owned. The client and its builder are static and shared, so initBilling must run before
 * any query, purchase or consume call, or those calls log and return. A purchase goes
 * queryInventory, then launchBillingFlow, then onPurchasesUpdated, which looks up or creates the
 * OrderInfo through OrderManager and sends it to SdkApiClient.verifyPayment; queryPurchases sends
 * owned purchases down the same verify path. consume later uses an order's purchase token, and
 * PayManager's pay state is reset at each point where a purchase attempt ends.
 */
package com.qualeno.leatherysettleddiwwk.drinkenrichedlling;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.qualeno.leatherysettleddiwwk.eggcupperceivedhttp.EventReporter;
import com.qualeno.leatherysettleddiwwk.gymallntity.Catalog;
import com.qualeno.leatherysettleddiwwk.gymallntity.Product;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderInfo;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderManager;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the purchase listener and the connection listener of the shared client, so
 * callbacks from one client always land in this object.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The single object handed out by getInstance; the anonymous listeners and queryInventory call
     * back into it through getInstance.
     */
    private static BillingManager instance;
    /**
     * Tag for every log line here; the anonymous listeners read it through getLogTag.
     */
    private static String logTag = "Hiddressinging";
    /**
     * Static and shared by every caller; it stays null until initBilling runs, and each public
     * entry point checks it for null before use.
     */
    private static BillingClient billingClient;
    /**
     * Kept so later initBilling and detachListener calls can change the listener on the same
     * builder without building a new client.
     */
    private static BillingClient.Builder billingClientBuilder;
    /**
     * Set to true by onPurchasesUpdated when purchases arrive; getPurchaseInProgress exposes it to
     * other classes.
     */
    private boolean purchaseInProgress = false;

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static bridge used from the queryInventory callback, where the private method is reached
     * through the instance passed in.
     */
    public static void launchBillingFlowFor(BillingManager manager, Activity activity, OrderInfo orderInfo, ProductDetails productDetails) {
        manager.launchBillingFlow(activity, orderInfo, productDetails);
    }

    /**
     * Builds the flow parameters for exactly one product and starts the purchase screen; it does
     * not check that the client is connected, so callers reach it only after a product query has
     * succeeded.
     */
    private void launchBillingFlow(Activity activity, OrderInfo orderInfo, ProductDetails productDetails) {
        // The list holds one entry, built from the ProductDetails returned by the query in
        // queryInventory.
        List<BillingFlowParams.ProductDetailsParams> params = new ArrayList<>();
        BillingFlowParams.ProductDetailsParams detailsParams = BillingFlowParams.ProductDetailsParams.a().setProductDetails(productDetails).a();
        params.add(detailsParams);

        // The device's Android ID, read from the application context, is attached to the purchase
        // so the server can match it later.
        String application = com.qualeno.majorityphysickbvvx.unlocktribetatic.DeviceInfo.getAndroidId(com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getApplication());

        // The platform order stored on the OrderInfo is attached as well; onPurchasesUpdated later
        // looks orders up by the value read through purchase.a().a().
        String platformOrder = orderInfo.getPlatformOrder();

        BillingFlowParams purchaseParam = BillingFlowParams.a().setProductDetailsParamsList(params).b(application).
                c(platformOrder).a();

        // The result arrives asynchronously in onPurchasesUpdated, not as a return value here.
        billingClient.launchBillingFlow(activity, purchaseParam);
    }

    /**
     * Asks the client for owned one-time purchases and sends each one to the server for
     * verification, so purchases that were paid but never verified are processed again.
     */
    private void queryPurchases(Activity activity, String skuType) {
        try {
            // Without a client nothing can be queried; the call just logs and returns.
            if (billingClient == null) {
                Log.v(logTag, "ngkzgQueryPurchases mBillingClient null");

                return;
            }

            // When b() returns false the call tries to connect and returns without querying, so
            // the caller has to call again once the connection is up.
            if (billingClient.b() == false) {
                startConnection();
                Log.v(logTag, "ngkzgQueryPurchases !mBillingClient.isReady()");
                return;
            }

            // The type is always "inapp"; the skuType argument does not take part in the query.
            QueryPurchasesParams purchaseParams = QueryPurchasesParams.a().b("inapp").a();
            billingClient.queryPurchasesAsync(purchaseParams, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                    // Only a result whose b() is 0 is read; any other value takes the error branch
                    // at the end of the callback.
                    if (result.b() == 0) {
                        if (purchases != null && purchases.size() > 0) {
                            // Each returned purchase is handled separately; a list with several
                            // purchases produces several verify requests.
                            for (Purchase purchase : purchases) {
                                String signedData = purchase.c();
                                com.qualeno.complicationssaying.ScoreRegistry.getInstance().getBase();
                                String signature = purchase.e();
                                com.qualeno.complicationssaying.WindowRegistry.getInstance().computeStamp(new HashMap(), "commentatingdiscontents", 7334139, 5235179);
                                String purchaseToken = purchase.d();
                                // An empty purchase.b() sends the purchase down the
                                // pre-registration path instead of order matching.
                                if (TextUtils.isEmpty(purchase.b())) {
                                    com.qualeno.complicationssaying.SlotRegistry.getInstance().getValue(8.674903E06F, 2963180, new HashMap(), 2.42177E06);
                                    // Defaults to 0 when the server config is missing, which
                                    // leaves the pre-registration switch off.
                                    int pre_reg_s = 0;
                                    if (com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getServerConfig() != null) {
                                        pre_reg_s = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getServerConfig().getPreRegSwitch();
                                    }
                                    // Only the exact value 1 turns the path on; any other value,
                                    // such as 0 or 2, just logs.
                                    if (pre_reg_s == 1) {
                                        Log.v(BillingManager.getLogTag(), "ngkzgQueryPurchases pre_reg_s -- > " + pre_reg_s + "开启了预注册开关");
                                        com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.preRegisterOrder(AppManager.getInstance().getActivity(), purchase);
                                    } else {
                                        Log.v(BillingManager.getLogTag(), "ngkzgQueryPurchases pre_reg_s -- > " + pre_reg_s + "预注册开关没开启");
                                    }
                                } else {
                                    // This value is the platform order used to find a local order,
                                    // the same key that onPurchasesUpdated uses.
                                    String orderId = purchase.a().a();
                                    // The log reads the first entry of purchase.f(), so that list
                                    // has to hold at least one item.
                                    Log.i(BillingManager.getLogTag(), "ngkzgQueryPurchases temporderid =" + orderId + " " + purchase.f().get(0));
                                    OrderInfo orderInfo = OrderManager.getInstance().findOrderByPlatformOrder(orderId);
                                    com.qualeno.complicationssaying.RatingRegistry.getInstance().computeTotal(8146111, 3288208, 5447106, 2228373);
                                    // A known order takes the new signed data, signature and token
                                    // before verification; unlike onPurchasesUpdated, this branch
                                    // does not call updateOrder.
                                    if (orderInfo != null) {
                                        orderInfo.setSignedData(signedData);
                                        com.qualeno.complicationssaying.OffsetRegistry.getInstance().computeCount(new HashMap(), "signpostedrisings", 6.533847E06F, 8157804);
                                        orderInfo.setSignature(signature);
                                        com.qualeno.complicationssaying.BufferRegistry.getInstance().getNames();
                                        orderInfo.setPurchaseToken(purchaseToken);
                                        com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.verifyPayment(com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getActivity(), orderInfo);//向服务器上传订单，等待验证
                                        com.qualeno.complicationssaying.ValueRegistry.getInstance().getRatio(8649771, 973721);
                                    } else {
                                        // With no local order, a new one is built from the
                                        // purchase alone and registered with OrderManager, so a
                                        // purchase made in an earlier session can still be
                                        // verified.
                                        OrderInfo orderInfo2 = new OrderInfo();
                                        orderInfo2.setPlatformOrder(orderId);
                                        orderInfo2.setSignedData(signedData);
                                        orderInfo2.setSignature(signature);
                                        orderInfo2.setPurchaseToken(purchaseToken);
                                        OrderManager.getInstance().createAndAddOrder(orderInfo2);

                                        com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.verifyPayment(com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getActivity(), orderInfo2);//向服务器上传订单，等待验证
                                        com.qualeno.complicationssaying.WindowRegistry.getInstance().readScale();
                                    }
                                }
                            }
                            Log.v(BillingManager.getLogTag(), "ngkzgQueryPurchases purchases.size=" + purchases.size());
                            com.qualeno.complicationssaying.ModeRegistry.getInstance().getRatio(1348433);
                        } else {
                            Log.v(BillingManager.getLogTag(), "ngkzgQueryPurchases purchases.size 0");
                        }
                    } else {
                        // A non-zero query result is logged and reported with PayManager's error
                        // tag; no retry happens here.
                        Log.v(BillingManager.getLogTag(), "ngkzgQueryPurchases purchasesResult null");
                        com.qualeno.complicationssaying.SizeRegistry.getInstance().computeStamp(3311309, 5994656.0F, 5186382l);
                        com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.submitErrorReport("ngkzgQueryPurchases purchasesResult null", PayManager.errorTag);
                        com.qualeno.complicationssaying.BufferRegistry.getInstance().getRatio(new HashMap(), "strategicdews");
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Lazily creates the single instance on the first call and returns the same object afterwards.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * True only when a client exists and its b() returns true; consume checks this before sending
     * a consume request.
     */
    public static boolean isReady() {
        if (billingClient != null && billingClient.b() == true) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the client is already connected; otherwise it may start a connection
     * and still return false, because the outcome arrives later in onBillingSetupFinished.
     */
    private boolean startConnection() {
        if (billingClient == null) {
            Log.i(logTag, "ngkzgStartConnection  mBillingClient null");
            return false;
        }
        // A client that exists but is not connected gets a connection attempt with this object as
        // the listener.
        if (billingClient.b() == false) {
            Log.i(logTag, "ngkzgStartConnection !mBillingClient.isReady()");
            billingClient.startConnection(this);
            return false;
        }
        return true;
    }

    /**
     * Builds the shared client on the first call and connects it; calling it again reuses that
     * client and only reconnects when b() returns false.
     */
    public void initBilling(Activity activity) {
        Log.i(logTag, "ngkzgInitBilling");

        com.qualeno.complicationssaying.ScoreRegistry.getInstance().computeIndex(new HashMap(), 8517970, 4870048.0F, "gibbonflint");
        if (billingClient == null) {
            billingClientBuilder = BillingClient.newBuilder(activity);
            // The builder is set to report purchases to this object, then b() and a() are applied
            // to finish building the client.
            billingClient = billingClientBuilder.setListener(this).b().a();
        } else {
            // On later calls only the stored builder's listener is set; the client built earlier
            // is not rebuilt.
            billingClientBuilder.setListener(this);
        }

        // Starts the connection right away, so a later query usually finds the client ready.
        startConnection();
    }

    /**
     * Turns a billing result code into a short toast by looking up a string resource by name;
     * codes outside the listed cases show nothing.
     */
    public void handleResponseCode(Activity activity, int responseCode) {
        try {
            // Holds the resource id found in the switch; the cases that break out of the switch
            // show it with the shared toast below.
            int resultCodeDesc = 0;
            switch (responseCode) {
                // Cases 1, 4 and -2 show their toast inside the case and return, so they skip the
                // shared toast after the switch.
                case 1:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "pjrudfnqckohlgmyavztwxsi");
                    Toast.makeText(activity, resultCodeDesc, Toast.LENGTH_SHORT).show();
                    com.qualeno.complicationssaying.TimingRegistry.getInstance().getTotal(new HashMap(), "informationarmies", 8464283);
                    return;
                case 2:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "jgoekwfvctnpuzqysdba");
                    break;
                case 3:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "bwoqfzjvixrackdgupeyltmhs");
                    break;
                case 4:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "wpmicyxszjhfknqdeoagtrlbv");
                    Toast.makeText(activity, resultCodeDesc, Toast.LENGTH_SHORT).show();
                    com.qualeno.complicationssaying.ScoreRegistry.getInstance().computeIndex(new HashMap(), 8517970, 4870048.0F, "gibbonflint");
                    return;
                case 5:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "rhonlvtqdyxmzbguecjif");
                    break;
                case 6:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "rltufbjapyxoinksqwze");
                    break;
                case 7:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "ewnduhbriocqayjpxmzglvkft");
                    break;
                case 8:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "dtgblxjfizwnarquohcm");
                    break;
                case -1:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "wcxrqktpesnydvjoilgz");
                    break;
                case -2:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "hcsgutqnxiladobyrvmkj");
                    Toast.makeText(activity, resultCodeDesc, Toast.LENGTH_SHORT).show();
                    com.qualeno.complicationssaying.ScoreRegistry.getInstance().computeCode(313261.0F, 8719755.0F, 5651914.0);
                    return;
                case -3:
                    resultCodeDesc = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.ResourceUtil.getStringId(activity, "xitjrqgpfsmovkwbehzncyau");
                    break;
                // Any unlisted code, for example 12, returns without a toast.
                default:
                    return;
            }
            // Shared toast for the cases that break out of the switch, such as 2, 3 or -1.
            Toast.makeText(activity, resultCodeDesc, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Looks up the one product named by the order and, when found, saves its price data on the
     * order and starts the purchase flow.
     */
    public void queryInventory(Activity activity, OrderInfo orderInfo) {

        // Both a missing order and an empty product id end the call here, without resetting the
        // pay state.
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.getProductId())) {
            Log.i(logTag, "ngkzgQueryInventory mParamsTemp or productid null");
            return;
        }

        String productId = orderInfo.getProductId();
        Log.i(logTag, "ngkzgQueryInventory productId=" + productId);
        // With no client, the pay state is reset so that another purchase attempt can start.
        if (billingClient == null) {
            Log.i(logTag, "ngkzgQueryInventory mBillingClient null");
            PayManager.getInstance().resetPayState();
            return;
        }

        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // One query entry for the order's product id, typed "inapp".
        products.add(QueryProductDetailsParams.Product.a().b(orderInfo.getProductId()).c("inapp").a());

        QueryProductDetailsParams params = QueryProductDetailsParams.a().setProductList(products).a();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                // The loading dialog is dismissed first, so it closes on success, on an empty list
                // and on failure alike.
                com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.DialogManager.getInstance().dismissLoadingDialog();
                com.qualeno.complicationssaying.TimingRegistry.getInstance().readTotal();
                // Both a result b() of 0 and a non-null list are needed; a result of 0 with a null
                // list takes the failure branch.
                if (billingResult.b() == 0 && skuDetailsList != null) {
                    Log.i(BillingManager.getLogTag(), "ngkzgQueryInventory onSkuDetailsResponse size=" + skuDetailsList.size());
                    if (skuDetailsList.size() > 0) {
                        // Each returned entry is saved on the order and starts a purchase flow;
                        // with the single id queried, that is normally one flow.
                        for (ProductDetails skuDetails : skuDetailsList) {
                            String productId = skuDetails.c();
                            ProductDetails.OneTimePurchaseOfferDetails productInfo = skuDetails.b();
                            String price = productInfo.a();
                            String title = skuDetails.e();
                            // The value from productInfo.b() is turned into a string by appending
                            // an empty string, so Product keeps the price amount as text.
                            String price_amount_micros = productInfo.b() + "";
                            String price_currency_code = productInfo.c() + "";
                            Product product = new Product();
                            product.setId(productId);
                            com.qualeno.complicationssaying.OffsetRegistry.getInstance().computeStamp(3065777l);
                            product.setPrice(price);
                            product.setTitle(title);
                            product.setPrice_amount(price_amount_micros);
                            product.setPrice_currency_code(price_currency_code);
                            // The order keeps the product as JSON, and updateOrder persists it
                            // before the purchase screen opens.
                            orderInfo.setProductData(com.qualeno.majorityphysickbvvx.unlocktribetatic.JsonMapper.toJson(product).toString());
                            com.qualeno.complicationssaying.LabelRegistry.getInstance().buildLookup(6334691.0, 7892339l, 2375287l, 4894187l);
                            OrderManager.getInstance().updateOrder(orderInfo);
                            // Starts the purchase; its result comes back through
                            // onPurchasesUpdated.
                            launchBillingFlowFor(getInstance(), activity, orderInfo, skuDetails);

                            // Event code "0" marks a product lookup that succeeded.
                            Map<String, String> event_data = new HashMap<>();
                            event_data.put("get_iap_product_info", "0");
                            event_data.put("productid", productId);
                            event_data.put("order_id", orderInfo.getPlatformOrder());

                            EventReporter.noopTrack(event_data);
                        }
                    } else {
                        PayManager.getInstance().resetPayState();
                        com.qualeno.complicationssaying.TokenRegistry.getInstance().buildMapping(2267966l);
                        ToastUtils.showToast(activity, "Googlepaycode=" + billingResult.b() + "msg=" + billingResult.a());

                        Map<String, String> event_data = new HashMap<>();
                        com.qualeno.complicationssaying.OffsetRegistry.getInstance().getTitle(3237458l, new ArrayList<String>(), new HashMap());
                        event_data.put("get_iap_product_info", "-1");
                        event_data.put("productid", orderInfo.getProductId());
                        com.qualeno.complicationssaying.OffsetRegistry.getInstance().getRatio("bravelyaccommodated", 3551130.0f, 6938342.0f);
                        event_data.put("order_id", orderInfo.getPlatformOrder());
                        EventReporter.noopTrack(event_data);

                        com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.submitErrorReport("Googlepaycode=" + billingResult.b() + "msg=" + billingResult.a(), PayManager.errorTag);
                    }
                } else {
                    handleResponseCode(activity, billingResult.b());
                    Log.v(BillingManager.getLogTag(), "ngkzgQueryInventory onSkuDetailsResponse 查询失败+" + billingResult.b() + " " + billingResult.a());
                    PayManager.getInstance().resetPayState();

                    Map<String, String> event_data = new HashMap<>();
                    event_data.put("get_iap_product_info", "-2");
                    com.qualeno.complicationssaying.NameRegistry.getInstance().computeCount(8710423.0, new ArrayList<String>());
                    event_data.put("productid", orderInfo.getProductId());
                    event_data.put("order_id", orderInfo.getPlatformOrder());
                    event_data.put("reason", billingResult.a());
                    EventReporter.noopTrack(event_data);
                    com.qualeno.complicationssaying.OffsetRegistry.getInstance().getRatio("bravelyaccommodated", 3551130.0f, 6938342.0f);
                    com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.submitErrorReport("ngkzgQueryInventory onSkuDetailsResponse 查询失败+" + billingResult.b() + " " + billingResult.a(), PayManager.errorTag);
                    com.qualeno.complicationssaying.BufferRegistry.getInstance().readStamp(5345628);
                }
            }
        });
    }

    /**
     * Consumes the order's purchase through its purchase token; when isRemove is true, the local
     * order matched by signature is removed first.
     */
    public void consume(OrderInfo orderInfo, boolean isRemove) {
        // The removal runs before the ready check, so the local order is gone even when the
        // consume below never runs.
        if (isRemove == true) {
            OrderManager.getInstance().removeOrder(OrderManager.getInstance().findOrderBySignature(orderInfo.getSignature()));
            com.qualeno.complicationssaying.LabelRegistry.getInstance().buildEntries(4247675);
        }

        // If the client is not ready, nothing is consumed and nothing is queued; the purchase
        // stays unconsumed until a later call.
        if (!isReady()) {
            Log.v(logTag, "ngkzgConsume ！isReady()");
            com.qualeno.complicationssaying.ScoreRegistry.getInstance().getScale(new ArrayList<String>());
            return;
        }

        ConsumeParams consumeParams = ConsumeParams.b().b(orderInfo.getPurchaseToken()).a();
        Log.i(logTag, "ngkzgConsume  start isRemove=" + isRemove);
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Success sends event billing_consume "0" with the product and order ids.
                if (billingResult.b() == 0) {
                    Map<String, String> event_data = new HashMap<>();
                    event_data.put("billing_consume", "0");
                    event_data.put("productid", orderInfo.getProductId());
                    event_data.put("order_id", orderInfo.getPlatformOrder());

                    com.qualeno.complicationssaying.TokenRegistry.getInstance().buildMapping(2267966l);
                    EventReporter.noopTrack(event_data);
                    Log.v(BillingManager.getLogTag(), "ngkzgConsume  success code = " + billingResult.b() + " ,  msg = " + billingResult.a());
                } else {
                    Map<String, String> event_data = new HashMap<>();
                    event_data.put("billing_consume", "0");
                    event_data.put("reason", billingResult.a());
                    event_data.put("productid", orderInfo.getProductId());
                    com.qualeno.complicationssaying.SlotRegistry.getInstance().resolveValue("hoofcensure", 3690862, 2218052);
                    event_data.put("order_id", orderInfo.getPlatformOrder());
                    EventReporter.noopTrack(event_data);

                    Log.v(BillingManager.getLogTag(), "ngkzgConsume  fail code = " + billingResult.b() + " ,  msg = " + billingResult.a());
                    com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.submitErrorReport("ngkzgConsume  fail code = " + billingResult.b() + " ,  msg = " + billingResult.a(), PayManager.errorTag);
                }
            }
        });
    }

    public void setPurchaseInProgress(boolean purchaseInProgress) {
        this.purchaseInProgress = purchaseInProgress;
    }

    /**
     * Public entry point for replaying owned purchases; it passes "inapp" to queryPurchases.
     */
    public void queryInappPurchases(Activity activity) {
        queryPurchases(activity, "inapp");
    }

    /**
     * Clears the listener on the stored builder; it does nothing if initBilling has never run.
     */
    public void detachListener(Activity activity) {
        if (billingClientBuilder != null) {
            billingClientBuilder.setListener(null);
        }
    }

    /**
     * Loads prices for every catalog product into SettingsManager: first fallback values from the
     * catalog, then store prices from the billing client.
     */
    public void queryProductDetails() {
        List<Catalog.CatalogEntry> Catalog_list = com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().getGoodsList();
        // A null or empty catalog leaves SettingsManager untouched.
        if (Catalog_list == null || Catalog_list.size() <= 0) {
            Log.i(logTag, "ngkzgGetProductIdListInfo Product_list= null");
            return;
        }

        //1根据catalog更新进内存
        for (Catalog.CatalogEntry product : Catalog_list) {
            if (product != null) {
                String productId = product.getCode();
                com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getValues().put(productId, product.getGroup());
            }
        }

        // Without a client only the catalog fallback values from the first pass stay in place.
        if (billingClient == null) {
            Log.i(logTag, "ngkzgGetProductIdListInfo mBillingClient null");
            return;
        }

        ArrayList<String> skuList = new ArrayList<String>();
        for (Catalog.CatalogEntry product : Catalog_list) {
            if (product != null) {
                String productId = product.getCode();
                Log.i(logTag, "ngkzgGetProductIdListInfo productId =" + productId);
                skuList.add(productId);

                // One SettingsItem per product code: name is the code, type is the group and value
                // is the icon; the store query fills in the other fields.
                com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem settingsItem = new com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem();
                settingsItem.setName(productId);
                settingsItem.setType(product.getGroup());
                settingsItem.setValue(product.getIcon());

                com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().put(productId, settingsItem);
                // The second pass overwrites the first value with a "$" prefix; for example, a
                // group "4.99" becomes "$4.99".
                com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getValues().put(productId, "$" + product.getGroup());
            }
        }

        List<QueryProductDetailsParams.Product> queryProducts = new ArrayList<>();

        // With no non-null catalog entries there is nothing to query and the method ends.
        if (skuList.size() <= 0) {
            Log.i(logTag, "ngkzgGetProductIdListInfo skuList = null");
            return;
        }

        // Every collected code goes into one batch query, each typed "inapp".
        for (String productId : skuList) {
            queryProducts.add(QueryProductDetailsParams.Product.a().b(productId).c("inapp").a());
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.a().setProductList(queryProducts).a();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                if (billingResult.b() == 0 && skuDetailsList != null) {
                    Log.i(BillingManager.getLogTag(), "ngkzgGetProductIdListInfo onSkuDetailsResponse size=" + skuDetailsList.size());
                    com.qualeno.complicationssaying.WindowRegistry.getInstance().getTitle();
                    // Everything inside the try is guarded: an exception is logged and ends the
                    // loop, leaving productListState unchanged.
                    try {
                        if (skuDetailsList.size() > 0) {
                            for (ProductDetails skuDetails : skuDetailsList) {
                                String productId = skuDetails.c();
                                ProductDetails.OneTimePurchaseOfferDetails productInfo = skuDetails.b();
                                long price_amount_micros = productInfo.b();
                                String price_currency_code = productInfo.c() + "";
                                com.qualeno.complicationssaying.ValueRegistry.getInstance().getLimit();
                                String price = productInfo.a();
                                // The item is looked up by the returned product id; if the lookup
                                // gives null, the setter throws, the catch logs it and later
                                // entries are skipped.
                                com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem settingsItem = (com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId);
                                // The display price text goes into category, the currency code
                                // into description, e() into note, a() into summary and the long
                                // amount from productInfo.b() into timestamp.
                                settingsItem.setCategory(price);

                                com.qualeno.complicationssaying.SizeRegistry.getInstance().computeStamp(3311309, 5994656.0F, 5186382l);
                                settingsItem = (com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId);
                                settingsItem.setDescription(price_currency_code);

                                settingsItem = (com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId);
                                settingsItem.setNote(skuDetails.e());

                                settingsItem = (com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId);
                                settingsItem.setSummary(skuDetails.a());
                                com.qualeno.complicationssaying.ValueRegistry.getInstance().getTable(5484758, 6242750.0F, 5399592.0);
                                settingsItem = (com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId);
                                settingsItem.setTimestamp(price_amount_micros);
                                // When the store price text is empty, the value falls back to the
                                // catalog group without the "$" prefix; otherwise it is the
                                // store's price text.
                                if (TextUtils.isEmpty(price)) {
                                    com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getValues().put(productId, ((com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.SettingsItem) com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getSettings().get(productId)).getType());
                                } else {
                                    com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager.getInstance().getValues().put(productId, price);
                                }
                            }

                            Log.i(BillingManager.getLogTag(), "ngkzgGetProductIdListInfo setinfomap fin");
                            // Marks the product list as loaded only after every entry was handled
                            // without an exception.
                            com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager.getInstance().productListState = 2;
                        } else {
                            Log.v(BillingManager.getLogTag(), "ngkzgGetProductIdListInfo code=" + billingResult.b() + "msg=" + billingResult.a());
                            com.qualeno.complicationssaying.SlotRegistry.getInstance().buildNames();
                        }
                    } catch (Throwable e) {
                        Log.e(BillingManager.getLogTag(), "ngkzgGetProductIdListInfo onSkuDetailsResponse e=" + e.toString());
                    }
                } else {
                    Log.v(BillingManager.getLogTag(), "ngkzgGetProductIdListInfo onSkuDetailsResponse 查下失败" + billingResult.b() + " " + billingResult.a());
                }
            }
        });
    }

    /**
     * Reports the flag set in onPurchasesUpdated; this class sets it only to true.
     */
    public boolean getPurchaseInProgress() {
        return purchaseInProgress;
    }

    //重写方法
    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; no reconnect is attempted here, but a later startConnection call connects
        // again when b() returns false.
        Log.v(logTag, "ngkzg_初始化失败:onBillingServiceDisconnected");

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // On failure the pay state is reset so that a pending purchase attempt can end; success
        // only logs.
        if (billingResult == null || billingResult.b() != 0) {
            PayManager.getInstance().resetPayState();
            Log.v(logTag, "ngkzg_startConnection:onSetupFail:code=" + billingResult.b() + ",msg= " + billingResult.a());
            com.qualeno.complicationssaying.SizeRegistry.getInstance().buildNames(9819534L, 3608789);

            return;
        }
        Log.v(logTag, "ngkzg_初始化成功:onBillingSetupFinished");
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The pay state is reset first, for every outcome, so the next purchase can start whatever
        // this callback finds.
        PayManager.getInstance().resetPayState();
        // Only a result b() of 0 with a non-null list is handled as completed purchases; 0 with a
        // null list falls through to the final log line.
        if (billingResult.b() == 0 && purchases != null) {
            setPurchaseInProgress(true);

            com.qualeno.complicationssaying.TimingRegistry.getInstance().getTotal(new ArrayList<String>(), new ArrayList<String>(), 6580218);
            // Each purchase is matched to a local order or gets a new one, then is sent for server
            // verification, followed by a success toast and a billing_callback "0" event.
            for (Purchase purchase : purchases) {
                String signedData = purchase.c();
                String signature = purchase.e();
                com.qualeno.complicationssaying.NameRegistry.getInstance().computeCount(8710423.0, new ArrayList<String>());
                String purchaseToken = purchase.d();
                String orderId = purchase.a().a();
                // The order is looked up with the value read through purchase.a().a(), passed to
                // findOrderByPlatformOrder. queryPurchases performs the same lookup, so both paths
                // must match orders the same way.
                OrderInfo orderInfo = OrderManager.getInstance().findOrderByPlatformOrder(orderId);

                // A known order is updated with the signed data, signature and token, and
                // persisted before verification.
                if (orderInfo != null) {
                    Log.v(logTag, "ngkzg_onPurchasesUpdated orderBaseInfo != null");
                    com.qualeno.complicationssaying.WindowRegistry.getInstance().readScale();
                    orderInfo.setSignedData(signedData);
                    orderInfo.setSignature(signature);
                    orderInfo.setPurchaseToken(purchaseToken);
                    com.qualeno.complicationssaying.OffsetRegistry.getInstance().readStamp(3685000, 148206.0, 9358316.0);
                    OrderManager.getInstance().updateOrder(orderInfo);
                    com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.verifyPayment(AppManager.getInstance().getActivity(), orderInfo);//向服务器上传订单，等待验证
                } else {
                    Log.v(logTag, "ngkzg_onPurchasesUpdated orderBaseInfo == null");
                    // An unknown purchase gets a new order keyed by the same order id, so
                    // verification still runs without a matching local order.
                    OrderInfo orderInfo2 = new OrderInfo();
                    orderInfo2.setPlatformOrder(orderId);
                    orderInfo2.setSignedData(signedData);
                    orderInfo2.setSignature(signature);
                    com.qualeno.complicationssaying.ModeRegistry.getInstance().computeScale(36180, new ArrayList<String>());
                    orderInfo2.setPurchaseToken(purchaseToken);

                    com.qualeno.complicationssaying.OffsetRegistry.getInstance().readStamp(3685000, 148206.0, 9358316.0);
                    OrderManager.getInstance().createAndAddOrder(orderInfo2);
                    com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.verifyPayment(AppManager.getInstance().getActivity(), orderInfo2);//向服务器上传订单，等待验证
                    // Pointing orderInfo at the new order lets the event below read its product
                    // and order ids.
                    orderInfo = orderInfo2;
                }
                String strPurchaseSuccess = AppManager.getInstance().getActivity().getString(com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils.getResourceId(AppManager.getInstance().getActivity(), "string", "yogzbkmucqftplwsnhav"));
                com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils.showToast(AppManager.getInstance().getActivity(), strPurchaseSuccess);
                Map<String, String> event_data = new HashMap<>();
                event_data.put("billing_callback", "0");
                // A newly built order has no product id set in this method, so the event's
                // productid comes from whatever OrderInfo holds by default.
                event_data.put("productid", orderInfo.getProductId());
                event_data.put("order_id", orderInfo.getPlatformOrder());
                com.qualeno.complicationssaying.LabelRegistry.getInstance().getLabel(new ArrayList<String>(), 4474949l, new ArrayList<String>(), new HashMap());
                EventReporter.noopTrack(event_data);
                com.qualeno.complicationssaying.RatingRegistry.getInstance().getSize();
            }
        } else {
            // On a failed purchase, the local order matching PayManager's current orderId is
            // removed.
            if (billingResult.b() != 0) {
                OrderInfo orderBaseInfo = OrderManager.getInstance().findOrderByPlatformOrder(PayManager.getInstance().orderId);
                OrderManager.getInstance().removeOrder(orderBaseInfo);
            }
            if (billingResult.b() != 0) {
                // Code 1 only shows its own string resource toast, with no event and no error
                // report.
                if (billingResult.b() == 1) {
                    String strPurchaseSuccess = AppManager.getInstance().getActivity().getString(com.qualeno.majorityphysickbvvx.unlocktribetatic.AppUtils.getResourceId(AppManager.getInstance().getActivity(), "string", "ftzplrhanoiwujxymekgs"));
                    com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils.showToast(AppManager.getInstance().getActivity(), strPurchaseSuccess);
                } else {
                    Log.v(logTag, "ngkzg_onPurchasesUpdated responseCode:" + billingResult.b() + ",msg:" + billingResult.a());
                    // For other codes, an empty message gives a toast with just the code; a
                    // non-empty message is also sent as the reason of a billing_callback "-1"
                    // event.
                    if (TextUtils.isEmpty(billingResult.a())) {
                        com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils.showToast(AppManager.getInstance().getActivity(), "responseCode:" + billingResult.b());
                    } else {
                        Map<String, String> event_data = new HashMap<>();
                        event_data.put("billing_callback", "-1");
                        event_data.put("reason", billingResult.a());
                        com.qualeno.complicationssaying.ValueRegistry.getInstance().computeCode(6953452l, 5363569l, new HashMap());
                        EventReporter.noopTrack(event_data);
                        com.qualeno.complicationssaying.WindowRegistry.getInstance().readScale();
                        com.qualeno.majorityphysickbvvx.unlocktribetatic.ToastUtils.showToast(AppManager.getInstance().getActivity(), "responseCode:" + billingResult.b() + ",msg:" + billingResult.a());
                    }
                    // Every failure code other than 1 is reported with PayManager's error tag.
                    com.qualeno.leatherysettleddiwwk.cresttakingenter.reenteringremainderodule.lastprinciplesdimpl.SdkApiClient.submitErrorReport("ngkzg_onPurchasesUpdated responseCode:" + billingResult.b() + ",msg:" + billingResult.a(), PayManager.errorTag);
                }
            }
            // Runs for every result that is not a purchase list, including code 0 with a null
            // list.
            Log.i(logTag, "ngkzg_0购买失败,responseCode:" + billingResult.b() + ",msg:" + billingResult.a());
        }
    }
}
