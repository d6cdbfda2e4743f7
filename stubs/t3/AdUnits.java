// Stand-in for the app-open ad helper library (not served here): the ad units it knows.
package t3;

public enum AdUnits {
    ON_START_AD("ca-app-pub-0000000000000000/0000000003");

    public final String adUnitId;

    AdUnits(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
