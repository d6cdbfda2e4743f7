/*
 * Runs when an ad request times out, or, for any kind other than 0 or 1, reports a finished
 * precache. Kinds 0 and 1 remove the session from the registry's pending map and from its ad view
 * listener map or interstitial map. If a listener was still registered, it is told the request was
 * not filled, and a request-failure message with the session and zone ids is sent. Other kinds
 * turn the fields into event data for the owner.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.jv;

import listener.AdCallback;
import sdk.AdColonySingleton;
import json.JsonUtils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestTimeoutTask implements Runnable {

	/**
	 * This is 0 for an ad view request and 1 for an interstitial request. Each branch casts owner
	 * to the type that branch needs.
	 */
	public final int kind;
	public final Object owner;
	public final String adSessionId;
	public final long timeAllowed;
	public final String zoneId;

	public RequestTimeoutTask(Object owner, String adSessionId, String zoneId, long timeAllowed, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.adSessionId = adSessionId;
		this.zoneId = zoneId;
		this.timeAllowed = timeAllowed;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object owner = this.owner;
		long timeAllowed = this.timeAllowed;
		String zoneId = this.zoneId;
		String adSessionId = this.adSessionId;
		switch (kind) {
			case 0:
				AdRequestRegistry adRequestRegistry = (AdRequestRegistry) owner;
				((ConcurrentHashMap) adRequestRegistry.pendingRequests).remove(adSessionId);
				// The listener is removed rather than read, so a second run for the same session
				// finds none and does nothing.
				RequestListener requestListener = (RequestListener) ((ConcurrentHashMap) adRequestRegistry.adViewListeners).remove(adSessionId);
				if (requestListener != null) {
					requestListener.onRequestNotFilled(Strings.fromZoneId(zoneId));
					JsonObject adViewFailure = new JsonObject();
					JsonUtils.putString(adViewFailure, "id", adSessionId);
					JsonUtils.putString(adViewFailure, "zone_id", zoneId);
					// Type 1 marks an ad view failure here, against 0 in the interstitial branch.
					JsonUtils.putInt(1, adViewFailure, "type");
					JsonUtils.putInt(26, adViewFailure, "request_fail_reason");
					new PageResources(1, adViewFailure, "AdSession.on_request_failure").send();
					android.support.v4.media.e_2.z(0, 0, "RequestNotFilled called due to a native timeout. " + ("Timeout set to: " + AdColonySingleton.getController().requestTimeout + " ms. ") + ("AdView request time allowed: " + timeAllowed + " ms. ") + ("AdView with adSessionId(" + adSessionId + ") - request failed."), true);
					return;
				}
				return;
			case 1:
				AdRequestRegistry adRequestRegistry2 = (AdRequestRegistry) owner;
				((ConcurrentHashMap) adRequestRegistry2.pendingRequests).remove(adSessionId);
				InterstitialAd2 interstitialAd2 = (InterstitialAd2) ((ConcurrentHashMap) adRequestRegistry2.interstitials).remove(adSessionId);
				// An interstitial with no listener is still removed, but no failure is reported.
				AdCallback adCallback = interstitialAd2 == null ? null : interstitialAd2.listener;
				if (adCallback != null) {
					adCallback.onRequestNotFilled(Strings.fromZoneId(zoneId));
					JsonObject interstitialFailure = new JsonObject();
					JsonUtils.putString(interstitialFailure, "id", adSessionId);
					JsonUtils.putString(interstitialFailure, "zone_id", zoneId);
					JsonUtils.putInt(0, interstitialFailure, "type");
					JsonUtils.putInt(26, interstitialFailure, "request_fail_reason");
					new PageResources(1, interstitialFailure, "AdSession.on_request_failure").send();
					android.support.v4.media.e_2.z(0, 0, "RequestNotFilled called due to a native timeout. " + ("Timeout set to: " + AdColonySingleton.getController().requestTimeout + " ms. ") + ("Interstitial request time allowed: " + timeAllowed + " ms. ") + ("Interstitial with adSessionId(" + adSessionId + ") - request failed."), true);
					return;
				}
				return;
			default:
				// Here the fields take other roles: the session id becomes src, the zone id
				// becomes cachedSrc, and the time allowed becomes totalDuration.
				HashMap hashMap = new HashMap<>();
				hashMap.put("event", "precacheComplete");
				hashMap.put("src", adSessionId);
				hashMap.put("cachedSrc", zoneId);
				hashMap.put("totalDuration", Long.toString(timeAllowed));
				jv.h((jv) owner, hashMap);
		}
	}
}
