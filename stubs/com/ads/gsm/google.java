// Stand-in for com.ads.gsm.google, the outside Application base class that FitifyApplication
// extends through super(0). Its code is not served anywhere; this is a plain Application.
package com.ads.gsm;

import android.app.Application;

public class google extends Application {
    public google(int flags) {
        super();
    }
}
