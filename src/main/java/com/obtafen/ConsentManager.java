package com.obtafen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import n4.b_2;
import n4.c_2;
import n4.d_2;

public class ConsentManager {
    public static ConsentManager instance = new ConsentManager();
    Activity activity = null;
    c_2 consentInformation;

    public static ConsentManager getInstance() {
        return instance;
    }

    public void init(Context context,Activity activity) {
        this.activity = activity;
        consentInformation = d_2.a(context);
    }

    public void requestConsentInfo() {
        consentInformation
                .b()
                .addOnCompleteListener(
                        task -> onConsentInfoUpdated(task));
    }

    private void onConsentInfoUpdated(Task task) {
        if (task.isSuccessful()) {
            b_2 consentForm = (b_2)
                    task.getResult();

            consentInformation.a(activity, consentForm).addOnCompleteListener(
                    task1 -> onConsentFormDismissed(task1));

        } else {
            n4.a_2 formError = (n4.a_2) task.getException();
            formError.c();

        }
    }

    private static void onConsentFormDismissed(Task task) {

    }
}
