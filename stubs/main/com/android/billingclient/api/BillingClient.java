// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (R8-renamed members
// as the app calls them). No Play billing service is reached: the connection succeeds at once, product
// details come from the product list put in with putProduct (the list the backend stand-in serves),
// and the client answers unpaid: the purchase screen ends USER_CANCELED and no purchase is owned,
// unless a test's own call hands it a paid purchase (queuePaidPurchase, addOwnedPurchase). A paid
// purchase stays owned until consumed. Every listener is called on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;

    // The store's side, shared by every client of the process: the product list, payments a test
    // has made for the next purchase screens, and purchases paid but not yet consumed.
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<String[]> queuedPayments = new ArrayList<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Puts a product into the store's product list, e.g. ("gem_1", "Gems", "A pack of gems", "0.99", "USD"). */
    public static void putProduct(String productId, String title, String description, String price, String currencyCode) {
        long priceAmountMicros = new BigDecimal(price).movePointRight(6).longValue();
        String formattedPrice = Currency.getInstance(currencyCode).getSymbol(Locale.US) + price;
        products.put(productId, new ProductDetails(productId, title, description,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, currencyCode)));
    }

    /** Test hook: the next purchase screen is paid, giving a purchase with this Play order id, token and signature. */
    public static void queuePaidPurchase(String orderId, String purchaseToken, String signature) {
        queuedPayments.add(new String[]{orderId, purchaseToken, signature});
    }

    /** Test hook: a purchase paid earlier and not consumed (an empty orderId is a pre-registration reward). */
    public static void addOwnedPurchase(String productId, String orderId, String profileId, String purchaseToken, String signature) {
        ownedPurchases.add(new Purchase(productId, orderId, "", profileId, purchaseToken, signature));
    }

    /** True while the purchase with this token is paid and not consumed. */
    public static boolean isOwned(String purchaseToken) {
        return findOwned(purchaseToken) != null;
    }

    /** Empties the product list, the queued payments and the owned purchases. */
    public static void reset() {
        products.clear();
        queuedPayments.clear();
        ownedPurchases.clear();
    }

    private static Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.d().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    /** isReady. */
    public boolean b() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Setup always succeeds, and onBillingServiceDisconnected is never called, unlike
                // Play, where the connection can fail or drop.
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(OK, ""));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.c();
        BillingResult result;
        List<Purchase> purchases = null;
        if (!ready) {
            result = new BillingResult(SERVICE_DISCONNECTED, "Service not connected");
        } else if (ownsProduct(productId)) {
            result = new BillingResult(ITEM_ALREADY_OWNED, "Item already owned");
        } else if (queuedPayments.isEmpty()) {
            result = new BillingResult(USER_CANCELED, "User canceled");
        } else {
            String[] payment = queuedPayments.remove(0);
            Purchase purchase = new Purchase(productId, payment[0], params.accountId, params.profileId, payment[1], payment[2]);
            ownedPurchases.add(purchase);
            purchases = new ArrayList<>();
            purchases.add(purchase);
            result = new BillingResult(OK, "");
        }
        final BillingResult purchasesResult = result;
        final List<Purchase> updatedPurchases = purchases;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(purchasesResult, updatedPurchases);
                }
            }
        });
        // No screen opens: the final outcome is returned and posted, where Play returns only
        // whether the flow launched.
        return result;
    }

    private static boolean ownsProduct(String productId) {
        for (Purchase purchase : ownedPurchases) {
            if (purchase.f().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = new BillingResult(ready ? OK : SERVICE_DISCONNECTED, "");
        // The product type in params is ignored, so all owned purchases come back; Play returns
        // only those of the asked type.
        final List<Purchase> purchases = ready ? new ArrayList<>(ownedPurchases) : new ArrayList<Purchase>();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final BillingResult result = new BillingResult(ready ? OK : SERVICE_DISCONNECTED, "");
        final List<ProductDetails> details = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (products.containsKey(product.productId)) {
                    details.add(products.get(product.productId));
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result, details);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = ready ? findOwned(params.purchaseToken) : null;
                if (purchase != null) {
                    ownedPurchases.remove(purchase);
                }
                int code = !ready ? SERVICE_DISCONNECTED : purchase != null ? OK : ITEM_NOT_OWNED;
                listener.onConsumeResponse(new BillingResult(code, ""), params.purchaseToken);
            }
        });
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Enables pending purchases; the stand-in has none. */
        public Builder b() {
            return this;
        }

        /** Build: the client keeps the listener set at this point. */
        public BillingClient a() {
            // No checks: Play's build throws without a listener or pending purchases enabled; here
            // a null listener just gets no updates.
            return new BillingClient(listener);
        }
    }
}
