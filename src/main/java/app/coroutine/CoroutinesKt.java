package app.coroutine;

import d6.i_2;

import g5.a0;
import g5.q_2;
import g5.r_2;

import j5.f_2;

import k5.b_2;

import r5.p_2;

public abstract class CoroutinesKt {
    // Resumes the completion with a failure result, then rethrows the exception
    private static final void resumeWithException(f_2 completion, Throwable exception) {
        try {
            q_2.a_2 companion = q_2.b;
            completion.resumeWith(q_2.b(r_2.a(exception)));
            // Rethrown after the completion has been resumed, so the caller still sees the
            // original failure.
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any throw while starting is reported to the completion as a failure before being rethrown.
     */
    public static final void startCoroutine(f_2 continuation, f_2 completion) {
        try {
            f_2 intercepted = b_2.c(continuation);
            q_2.a_2 companion = q_2.b;
            i_2.b(intercepted, q_2.b(a0.a));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    /**
     * Same as startCoroutine, except the receiver and completion are bound to the function before
     * it is intercepted.
     */
    public static final void startCoroutineWithReceiver(p_2 function, Object receiver, f_2 completion) {
        try {
            f_2 intercepted = b_2.c(b_2.a(function, receiver, completion));
            q_2.a_2 companion = q_2.b;
            i_2.b(intercepted, q_2.b(a0.a));
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
