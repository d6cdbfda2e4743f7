// Stand-in for the app-open ad helper library (not served here): the companion object holds nothing.
package t3;

public class AppOpenCompanion {
    public AppOpenCompanion() {
    }
}
