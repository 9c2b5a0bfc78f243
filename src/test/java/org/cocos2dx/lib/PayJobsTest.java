package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.android.billingclient.api.BillingClient;
import com.jalsalia.gp.zstlActivity;
import com.qualeno.backend.BackendServer;
import com.qualeno.leatherysettleddiwwk.gymallntity.SettingsManager;
import com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil.AppManager;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderInfo;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderManager;
import com.qualeno.leatherysettleddiwwk.slouchaskersyn.OrderStorage;
import com.sdk.api.PlatformSdk;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Issue #9 and the coin screen of #10: pay, the products query and unfinished purchases, played as the game does. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private static final String CANCELLED = "The purchase was cancelled.";
    private static final String COIN_DIALOG = "dialog com.qualeno.leatherysettleddiwwk.assuredpaddlesialog.CoinConfirmDialog";

    private final BackendServer backend = GameStandIn.backend();
    private GameStandIn game;

    @Before
    public void launch() {
        // as in a new process: the SDK is not yet started and no product list has been fetched
        zstlActivity.isMySdkInited = false;
        // Resetting productListState makes launch fetch the product list again.
        AppManager.getInstance().productListState = 0;
        SettingsManager.getInstance().getValues().clear();
        BillingClient.reset(); // nothing owned or paid in the store
        game = GameStandIn.launch();
    }

    @After
    public void logOutAndQuit() {
        // Logging out here makes every test start logged out, which the refused-before-login test
        // depends on.
        game.call("sdk_logout", "");
        game.quit();
    }

    @Test
    public void anUnpaidPurchaseCreatesTheOrderShowsTheCancelToastAndDropsTheOrder() {
        BackendServer.Account player = enterGame("payer01");
        // No paid purchase is queued, so the store answers unpaid and the order is cancelled.
        game.call("sdk_pay", pay("gems_330", "4.99"));

        BackendServer.Order order = lastOrder();
        assertEquals(player.id, order.userId);
        assertEquals("gems_330", order.productId);
        // role_id comes from roleId and extension from other2 in the pay JSON.
        assertEquals("r1001", order.createParams.get("role_id"));
        assertEquals("ext-42", order.createParams.get("extension"));
        assertEquals("created", order.status);
        assertEquals(List.of(CANCELLED), game.toasts());
        // The cancelled order is not kept in local storage.
        assertTrue(OrderManager.getInstance().loadOrders().isEmpty());
    }

    @Test
    public void aPaidPurchaseIsVerifiedByTheBackendConsumedAndTracked() {
        enterGame("payer02");
        BillingClient.queuePaidPurchase("GPA.0001", "tok-paid", "sig-paid");
        game.call("sdk_pay", pay("gems_60"));

        BackendServer.Order order = lastOrder();
        assertEquals("verified", order.status);
        assertEquals("tok-paid", order.purchaseToken);
        // The purchase is consumed, so Play no longer lists it as owned.
        assertFalse(BillingClient.isOwned("tok-paid"));
        assertTrue(OrderManager.getInstance().loadOrders().isEmpty());
        assertEquals(List.of("Purchase successful."), game.toasts());
        // Revenue is 0.99, the Play price of gems_60, although the pay JSON says amount "1".
        assertTrue(logs("Adjust").contains("trackEvent token=adj_purchase callbackParameters={order_sn=" + order.orderId
                + "} revenue=0.99 currency=USD orderId=" + order.orderId));
        // The event name comes from the price: 0.99 gives purchase_099.
        assertTrue(logs("FirebaseAnalytics").contains("logEvent purchase_099 {frequency=1}"));
    }

    @Test
    public void theServerLoginReportFillsTheProductPricesFromPlay() {
        enterGame("shopper1");
        Map<String, String> prices = PlatformSdk.getInstance().getProductIdByRegionMap();
        // Each product id maps to the price string Play formats for it.
        assertEquals(Map.of("gems_60", "$0.99", "gems_330", "$4.99", "gems_1000", "$14.99"), prices);
    }

    @Test
    public void unfinishedPurchasesAreSettledOnResume() {
        enterGame("payer03");
        game.call("sdk_pay", pay("gems_60"));
        String orderId = lastOrder().orderId;
        // Play took the payment, but its answer never reached the game; and a pre-registration reward waits
        BillingClient.addOwnedPurchase("gems_60", "GPA.0002", orderId, "tok-late", "sig-late");
        BillingClient.addOwnedPurchase("gems_1000", "", "", "tok-prereg", "sig-prereg");

        // Pausing and then resuming is what settles both owned purchases.
        game.pause();
        game.resume();

        assertEquals("verified", backend.getOrder(orderId).status);
        assertEquals("tok-late", backend.getOrder(orderId).purchaseToken);
        assertTrue(backend.isPreRegistered("tok-prereg"));
        assertFalse(BillingClient.isOwned("tok-late"));
        assertFalse(BillingClient.isOwned("tok-prereg"));
    }

    @Test
    public void withCoinsAndTheCoinPopupOnThePlayerPaysWithCoins() {
        Map<String, Object> coin = setting("coin");
        // "comfirm_pop" is the backend's key as spelled; it is set back to 0 in finally.
        coin.put("comfirm_pop", 1);
        try {
            BackendServer.Account player = enterGame("coiner01");
            // gems_330 is priced 4.99, so a balance of 10 leaves 10 − 4.99 = 5.01.
            player.coinBalance = 10;
            game.call("sdk_pay", pay("gems_330"));
            assertTrue(game.events().contains(COIN_DIALOG));
            assertFalse(game.toasts().contains(CANCELLED)); // Play is not asked

            // Tapping this view in the coin dialog confirms paying with coins.
            game.click("lseaid_l_icon_image_iv");
            assertEquals("coin", lastOrder().status);
            assertEquals(5.01, player.coinBalance, 1e-9);
            assertFalse(game.screen().startsWith(COIN_DIALOG.substring("dialog ".length())));
        } finally {
            coin.put("comfirm_pop", 0);
        }
    }

    @Test
    public void payIsRefusedBeforeLoginAndWhenTappedTwiceQuickly() {
        game.call("sdk_pay", pay("gems_60"));
        assertEquals(List.of("Please log in first."), game.toasts());

        enterGame("payer04");
        int orders = backend.getOrders().size();
        // The direct dispatcher call and the immediate game call form a double tap; only the first
        // makes an order.
        zstlActivity.sdkFunctionDispather("sdk_pay", pay("gems_60"));
        game.call("sdk_pay", pay("gems_60"));
        assertTrue(game.toasts().contains("Too many taps, please try again later."));
        assertEquals(orders + 1, backend.getOrders().size());
    }

    @Test
    public void theOrderSyncSkipsAStoredOrderWithoutItsReceiptAndVerifiesTheNext() {
        enterGame("syncer01");
        // This order has no signature or signed data, so the sync skips it.
        OrderInfo noReceipt = new OrderInfo().setPlatformOrder("PO-skip");
        noReceipt.setProductId("gems_60");
        OrderInfo paid = new OrderInfo().setPlatformOrder("PO-next").setSignature("sig-next").setSignedData("data-next");
        paid.setProductId("gems_60");
        OrderStorage.saveOrders(game.activity(), "SDKSYNOrder", List.of(noReceipt, paid));
        // retryIndex is static and is reset so the sync starts from the first stored order.
        OrderManager.retryIndex = 0;
        int verifies = backend.getRequests("sdk/payVerify").size();

        OrderManager.getInstance().startSynOrder(2);
        // Gives the sync 5 s of looper time to send its requests.
        game.advance(5000);
        List<BackendServer.Request> asked = backend.getRequests("sdk/payVerify");
        // Only one verify is sent, and it is for PO-next.
        assertEquals(verifies + 1, asked.size());
        assertEquals("PO-next", asked.get(asked.size() - 1).params.get("platform_order"));
    }

    /** The player logs in and enters a server; the game reports it (dadian_zhucheng). */
    private BackendServer.Account enterGame(String name) {
        BackendServer.Account account = Player.logIn(game, name);
        game.call("sdk_setUserInfo", "{\"playerId\":\"r1001\",\"playerName\":\"Hero\",\"playerLevel\":\"12\","
                + "\"svrId\":\"s7\",\"svrName\":\"Seven\",\"key\":\"dadian_zhucheng\"}");
        return account;
    }

    /** The JSON the game hands sdk_pay. */
    private static String pay(String productId) {
        // An amount of "1" is enough because revenue is taken from the Play price, not from the
        // amount.
        return pay(productId, "1");
    }

    private static String pay(String productId, String amount) {
        return "{\"amount\":\"" + amount + "\",\"productId\":\"" + productId + "\",\"roleId\":\"r1001\",\"roleName\":\"Hero\","
                + "\"serverId\":\"s7\",\"serverName\":\"Seven\",\"other2\":\"ext-42\"}";
    }

    private BackendServer.Order lastOrder() {
        List<BackendServer.Order> orders = backend.getOrders();
        return orders.get(orders.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> setting(String key) {
        return (Map<String, Object>) backend.getSettings().get(key);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }
}
