/*
 * Tests drive the app's ad-URL setting through the remote-config stub: a start with the
 * remote_config.url property set fetches JSON from the test server into the active cache. Only a
 * later start or refreshAdUrl() moves ad_url from that cache into AdUrlConfig.adUrlFlow. An empty
 * or absent ad_url must leave the flow null, and a stored one must also reach the handler's
 * listeners. The property and the listener set are shared by the whole process, so each test
 * removes what it adds.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.remote.AdUrlConfig;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** The ad URL from the remote config: what the start reads, and what its fetch keeps. */
public class RemoteConfigTest extends AppTest {

    @Test
    public void startFetchesTheConfigAndTheNextStartHasTheAdUrl() throws Exception {
        // The fetches that earlier starts queued run out before the setting points at the server.
        CountDownLatch earlierFetches = new CountDownLatch(1);
        // The remote-config executor is single-threaded, so this countdown runs only after every
        // task queued before it. Waiting for it keeps a fetch left over from an earlier start from
        // running after the property is set.
        AdUrlConfig.remoteConfig.executor.execute(earlierFetches::countDown);
        assertTrue(earlierFetches.await(5, TimeUnit.SECONDS));
        // fetch() reads this property on every call; while it is unset, a fetch returns at once
        // and stores nothing.
        System.setProperty("remote_config.url", server.url("/remote-config"));
        server.setConfigFile("remote_config.json");
        try {
            restartApp();
            // The first start reads the cache before its own fetch has stored anything, so the
            // flow is still null here.
            assertNull(AdUrlConfig.adUrlFlow.getValue());
            waitFor(() -> AdUrlConfig.remoteConfig.handler.activeCache.getCached().configs.has("ad_url"));
            // Only this second start finds the fetched ad_url in the active cache.
            restartApp();
            assertEquals(server.url("/promo"), AdUrlConfig.adUrlFlow.getValue());
        } finally {
            // Cleared even when an assertion fails, so later tests never reach the server.
            System.clearProperty("remote_config.url");
        }
    }

    @Test
    public void withoutTheSettingNothingIsFetched() {
        server.setConfigFile("remote_config.json");
        // No property is set, so this fetch returns without a request and the cache gets no
        // ad_url.
        AdUrlConfig.remoteConfig.fetch();
        assertFalse(AdUrlConfig.refreshAdUrl());
        assertNull(AdUrlConfig.adUrlFlow.getValue());
    }

    @Test
    public void anEmptyOrMissingAdUrlLeavesTheFlowNull() throws Exception {
        activateAdUrl("");
        assertFalse(AdUrlConfig.refreshAdUrl());
        assertNull(AdUrlConfig.adUrlFlow.getValue());
        activateAdUrl("http://127.0.0.1:1/promo");
        AdUrlConfig.refreshAdUrl();
        // store() replaces every stored value, so the empty object removes ad_url; refreshAdUrl
        // must then report false and clear the URL that the line above set.
        AdUrlConfig.remoteConfig.handler.activeCache.store(new JSONObject());
        assertFalse(AdUrlConfig.refreshAdUrl());
        assertNull(AdUrlConfig.adUrlFlow.getValue());
    }

    @Test
    public void aStoredAdUrlReachesTheFlowAndTheListeners() throws Exception {
        CountDownLatch notified = new CountDownLatch(1);
        BiConsumer<String, ConfigContainer> listener = (key, values) -> {
            if (key.equals("ad_url")) {
                notified.countDown();
            }
        };
        // listeners is a plain set shared by the whole process, so the listener is removed in
        // finally to keep it out of later tests.
        AdUrlConfig.remoteConfig.handler.listeners.add(listener);
        try {
            activateAdUrl("http://127.0.0.1:1/promo");
            assertTrue(AdUrlConfig.refreshAdUrl());
            assertEquals("http://127.0.0.1:1/promo", AdUrlConfig.adUrlFlow.getValue());
            // The notice is awaited with a timeout instead of being checked at once.
            assertTrue(notified.await(5, TimeUnit.SECONDS));
        } finally {
            AdUrlConfig.remoteConfig.handler.listeners.remove(listener);
        }
    }
}
