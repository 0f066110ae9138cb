/*
 * Declares the load, show and destroy calls each ad controller implements.
 */
package com.obtafen;

import android.app.Activity;

public interface AdController {
    public void show(Activity activity);

    public void load(Activity activity, String unitId);

    public void destroy();

}
