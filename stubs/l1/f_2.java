// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// consume listener, told the result and the purchase token.
package l1;

import com.android.billingclient.api.BillingResult;

public interface f_2 {
    void a(BillingResult billingResult, String purchaseToken);
}
