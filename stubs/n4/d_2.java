// Stand-in for the User Messaging Platform consent library (not served here), under the obfuscated
// names the code calls: a(context) gives the consent information.
package n4;

import android.content.Context;

public class d_2 {
    public static c_2 a(Context context) {
        return new c_2(context);
    }
}
