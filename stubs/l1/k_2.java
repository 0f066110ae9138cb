// Stand-in for Play Billing (not served here), under the obfuscated names the code calls: the
// query purchases params, built as k_2.a().b(productType).a().
package l1;

public class k_2 {
    private final String productType;

    private k_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public String getProductType() {
        return productType;
    }

    public static class Builder {
        private String productType;

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        public k_2 a() {
            return new k_2(productType);
        }
    }
}
