/*
 * Implements premium over Play Billing for the single in-app product "premium". startConnection
 * opens the billing client and, once setup succeeds, asks for that product's details and for the
 * user's existing purchases. The product details supply the price and are what launchBillingFlow
 * needs. The purchase listener set in the constructor and the purchase query both feed
 * handlePurchases, which recomputes the premium flag from the whole list and reports it through
 * the base class.
 */
package com.tortevex.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

/**
 * Premium as one in-app product bought through Play Billing. Premium is active while a purchase
 * of that product is in the purchased state.
 */
public class PlayPremiumHelper extends BasePremiumHelper {

    private static final String TAG = "PlayPremiumHelper";
    /**
     * Must match the product id set up in the store; it is used both to query the details and to
     * recognise purchases.
     */
    public static final String PRODUCT_PREMIUM = "premium";

    private final BillingClient mBillingClient;
    private ProductDetails mProductDetails;

    /**
     * Package-private; PremiumHelperFactory builds it with the application context.
     */
    PlayPremiumHelper(Context context) {
        mBillingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> {
                    // Purchase updates from a billing flow arrive here. A non-OK result, such as a
                    // cancelled flow, or a null list leaves the premium flag as it was.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        handlePurchases(purchases);
                    }
                })
                .enablePendingPurchases()
                .build();
    }

    @Override
    public void startConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // After a failed setup nothing is queried, so the price stays null and
                // hasProductDetails stays false until startConnection is called again.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "billing setup failed: " + result.getResponseCode());
                    return;
                }
                queryProductDetails();
                queryPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs; whether to call startConnection again is left to the caller.
                Log.w(TAG, "billing service disconnected");
            }
        });
    }

    private void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_PREMIUM)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        mBillingClient.queryProductDetailsAsync(params, (result, details) -> {
            // Only an entry whose id is premium and that has a one-time offer is kept. It sets
            // both mProductDetails and the formatted price.
            for (ProductDetails d : details) {
                if (PRODUCT_PREMIUM.equals(d.getProductId()) && d.getOneTimePurchaseOfferDetails() != null) {
                    mProductDetails = d;
                    setPrice(d.getOneTimePurchaseOfferDetails().getFormattedPrice());
                }
            }
        });
    }

    private void queryPurchases() {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        mBillingClient.queryPurchasesAsync(params, (result, purchases) -> {
            // A failed query changes nothing, so a premium state known from earlier is kept.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                handlePurchases(purchases);
            }
        });
    }

    /**
     * Premium is true if any purchase covers the product and is PURCHASED, and the flag is always
     * set, even to false. For example, a single PENDING purchase of premium gives false, and a
     * later update in which it is PURCHASED gives true; an empty list reports premium as inactive.
     */
    private void handlePurchases(List<Purchase> purchases) {
        boolean premium = false;
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(PRODUCT_PREMIUM)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                premium = true;
            }
        }
        setPremium(premium);
    }

    /**
     * launchBillingFlow builds its parameters from mProductDetails, so this tells whether a
     * purchase can be started yet.
     */
    @Override
    public boolean hasProductDetails() {
        return mProductDetails != null;
    }

    /**
     * Builds a one-product flow from the loaded details; the outcome arrives through the listener
     * set in the constructor, not as a return value.
     */
    @Override
    public void launchBillingFlow(Activity activity) {
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(mProductDetails)
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        mBillingClient.launchBillingFlow(activity, params);
    }
}
