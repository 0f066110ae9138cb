// Stand-in for the User Messaging Platform consent library (not served here), under the obfuscated
// name the code calls: the consent form's error; c() gives its message.
package n4;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }

    public String c() {
        return getMessage();
    }
}
