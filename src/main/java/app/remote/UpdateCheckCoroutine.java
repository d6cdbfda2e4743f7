/*
 * Coroutine body that builds an update-check URL from an encoded constant and queues one request
 * whose response is parsed into UpdateData. invoke creates a fresh instance and runs invokeSuspend
 * directly, so the work happens on the caller's thread. The two RequestCallbacks instances serve
 * as the success and error listeners.
 */
package app.remote;

import android.content.Context;
import android.util.Base64;

import handlers.RequestCallbacks;
import com.smile.parkour.games.remote.model.UpdateData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import queue.RequestQueueFactory;

import kotlin.ResultKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class UpdateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final UpdateStore store;

    public UpdateCheckCoroutine(UpdateStore store, Context context, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCheckCoroutine(this.store, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A null scope and completion, as UpdateStore.load passes, survive these casts.
        UpdateCheckCoroutine coroutine = (UpdateCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(result);
        // The constant is unpacked in steps: drop two leading characters, drop the final
        // character, Base64-decode with the URL-safe alphabet, then drop two more characters from
        // the decoded text.
        String encoded = StringsKt.drop("ZhcG5odHRwczovL21vcmUtYXBwcy5ydS9jaGVjay5waHA_YnVuZGxlPQB", 2);
        // everything but the last character is decoded
        int end = encoded.length() - 1;
        // The take length is clamped at 0, so an empty input never asks for a negative count.
        byte[] decode = Base64.decode(StringsKt.take(encoded, end < 0 ? 0 : end), Base64.URL_SAFE);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(BuildConfig.UPDAT\u2026Last(1), Base64.URL_SAFE)");
        String checkUrl = StringsKt.drop(new String(decode, Charsets.UTF_8), 2);
        // The app's package name is appended as the last part of the URL before the request is
        // added to a queue for this context.
        RequestQueueFactory.create(this.context)
                .add(new NetworkRequest(checkUrl.concat("com.smile.parkour.games"), UpdateData.class, new RequestCallbacks(7), new RequestCallbacks(8)));
        return Unit.INSTANCE;
    }
}
