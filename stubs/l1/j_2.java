// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// purchases-updated listener, told what a billing flow ended in.
package l1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
