// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// acknowledge listener.
package l1;

import com.android.billingclient.api.BillingResult;

public interface b_2 {
    void a(BillingResult billingResult);
}
