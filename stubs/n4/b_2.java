// Stand-in for the User Messaging Platform consent library (not served here), under the obfuscated
// name the code calls: the consent form that a consent information request answers.
package n4;

public class b_2 {
}
