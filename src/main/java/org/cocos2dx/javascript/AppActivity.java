/*
 * Game activity that, once Cocos2dxActivity has created it, records itself in the static instance
 * and then, in this order, requests consent info and initialises the ad, Firebase and billing
 * managers, passing this activity twice to each manager's init.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.obtafen.AdsManager;
import com.obtafen.BillingManager;
import com.obtafen.ConsentManager;
import com.obtafen.FirebaseManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the managers are initialised, so anything they send through NativeUtils
        // during init finds the activity.
        instance = this;
        ConsentManager.getInstance().init(this, this);
        ConsentManager.getInstance().requestConsentInfo();
        AdsManager.getInstance().init(this, this);
        FirebaseManager.getInstance().init(this, this);
        BillingManager.getInstance().init(this, this);
    }
}
