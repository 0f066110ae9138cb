package com.obtafen;

import android.app.Activity;

public interface AdController {
    public void show(Activity temp);

    public void load(Activity temp, String unitId);

    public void destroy();

}
