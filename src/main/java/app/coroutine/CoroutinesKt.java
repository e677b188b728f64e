/*
 * Starts a coroutine by intercepting its continuation with the context's dispatcher and resuming
 * it with Unit through cancellable dispatch. If starting throws, the completion is resumed with a
 * failure result and the throwable is rethrown unchecked.
 */
package app.coroutine;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function2;

public abstract class CoroutinesKt {
    // Resumes the completion with a failure result, then rethrows the exception
    private static final void resumeWithException(Continuation completion, Throwable exception) {
        try {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(exception));
            // After the completion gets the failure, the same throwable is rethrown and passed
            // through sneakyThrow so checked throwables need no declaration.
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void startCoroutine(Continuation continuation, Continuation completion) {
        try {
            // The given continuation is started directly; completion is used only on failure.
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final void startCoroutineWithReceiver(Function2 function, Object receiver, Continuation completion) {
        try {
            // Builds a continuation that runs the function with the receiver and reports to
            // completion.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable propagates; the RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
