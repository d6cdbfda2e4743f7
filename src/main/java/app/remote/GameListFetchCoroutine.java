/*
 * A coroutine body, written as a SuspendLambda, that builds a URL from an encoded constant and
 * queues one network request whose response is parsed into RemoteResponse. create copies the
 * captured store and context into a new instance for each run. invoke runs that instance's body
 * directly, and invokeSuspend does the work. store is handed to the response callbacks, so the
 * request's result arrives later through them, not through this coroutine.
 */
package app.remote;

import android.content.Context;
import android.util.Base64;

import handlers.RequestCallbacks;
import com.smile.parkour.games.remote.model.RemoteResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import handlers.StoreCallbacks;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import queue.RequestQueueFactory;

import kotlin.ResultKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Coroutine body that queues one request parsed as RemoteResponse. It never suspends and finishes
 * as soon as the request is queued.
 */
public final class GameListFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final GameStore store;

    public GameListFetchCoroutine(GameStore store, Context context, Continuation continuation) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, continuation);
        this.store = store;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per continuation keeps the state of each run separate.
        return new GameListFetchCoroutine(this.store, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body synchronously on the calling thread and returns Unit.
        GameListFetchCoroutine coroutine = (GameListFetchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        // URL-safe Base64. The first 4 characters of the decoded text are dropped, then
        // the path suffix is appended.
        byte[] decode = Base64.decode("cjY0M2h0dHBzOi8vYnVja2V0LWhvbGRpbmcuY29tL2FwaS9yb2Jsb3gv", Base64.URL_SAFE);
        // Throws a NullPointerException if decode returned null.
        Intrinsics.checkNotNullExpressionValue(decode, "decode(BuildConfig.BASE_ADDR, Base64.URL_SAFE)");
        // The constant is decoded again on every run, and the result depends only on that
        // constant.
        String baseUrl = StringsKt.drop(new String(decode, Charsets.UTF_8), 4);
        // The queue is created from the given context, and the request is only enqueued here.
        // Network work and parsing happen after this method has already returned Unit. The request
        // takes the URL, the RemoteResponse class and two callback objects built with fixed kinds.
        RequestQueueFactory.create(this.context)
                .add(new NetworkRequest(baseUrl.concat("7y4om-h2lmhgmbk-ctnon"), RemoteResponse.class, new StoreCallbacks(this.store, 10), new RequestCallbacks(6)));
        return Unit.INSTANCE;
    }
}
