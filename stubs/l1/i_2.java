// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// query purchases listener.
package l1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void a(BillingResult billingResult, List<Purchase> purchases);
}
