// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// connection state listener.
package l1;

import com.android.billingclient.api.BillingResult;

public interface d_2 {
    void a(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
