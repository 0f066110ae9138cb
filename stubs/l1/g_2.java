// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// product details listener.
package l1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface g_2 {
    void a(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
