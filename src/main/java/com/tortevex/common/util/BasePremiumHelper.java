/*
 * Holds the premium flag and price that a store-specific subclass fills in through setPrice and
 * setPremium. Each setter stores the value first and then tells the one registered listener. A
 * listener set after a value has arrived is not told about it, so such a caller should also read
 * hasPremium and getPrice. Subclasses supply the store connection, the product lookup and the
 * purchase launch.
 */
package com.tortevex.common.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Premium state and its purchase, over a store's billing library.
 */
public abstract class BasePremiumHelper {

    public interface PremiumHelperListener {
        void onPriceLoaded(String price);

        void onPremiumActive(boolean active);
    }

    /**
     * Only one listener is held; setListener replaces the previous one, and null stops the
     * notifications.
     */
    protected PremiumHelperListener mListener;
    protected boolean mPremium;
    protected String mPrice;

    public void setListener(PremiumHelperListener listener) {
        mListener = listener;
    }

    public boolean hasPremium() {
        return mPremium;
    }

    /** The product's formatted price, null until the store has answered. */
    public String getPrice() {
        return mPrice;
    }

    /** Connects to the store, then loads the price and the user's purchases. */
    public abstract void startConnection();

    public abstract boolean hasProductDetails();

    public abstract void launchBillingFlow(Activity activity);

    /**
     * Empty here, so a store whose purchase flow does not report through activity results needs no
     * override.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void setPrice(String price) {
        mPrice = price;
        if (mListener != null) {
            mListener.onPriceLoaded(price);
        }
    }

    protected void setPremium(boolean premium) {
        mPremium = premium;
        if (mListener != null) {
            mListener.onPremiumActive(premium);
        }
    }
}
