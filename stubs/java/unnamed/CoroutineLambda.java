/*
 * Stand-in for Kotlin's suspend-lambda base. call(receiver, completion) builds a fresh instance
 * through create and runs invokeSuspend; a resumed instance runs invokeSuspend again and, once it
 * no longer suspends, hands its outcome to its completion. Resumes are dispatched through the
 * context's dispatcher, as an intercepted continuation would be. It is a Function2, so kotlinx
 * launch runs it, and a continuation, so suspend functions resume it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CoroutineLambda implements SuspendCallback, Function2<Object, Object, Object> {
    public final int arity;
    public final Continuation<Object> completion;

    protected CoroutineLambda(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(" + value + ", " + completion + ") has not been overridden");
    }

    @SuppressWarnings("unchecked")
    public Object call(Object p1, Object p2) {
        return ((CoroutineLambda) create((Continuation<Object>) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return call(p1, p2);
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        Object interceptor = context.get(ContinuationInterceptor.Key);
        if (interceptor instanceof CoroutineDispatcher && ((CoroutineDispatcher) interceptor).isDispatchNeeded(context)) {
            ((CoroutineDispatcher) interceptor).dispatch(context, () -> resume(result));
        } else {
            resume(result);
        }
    }

    private void resume(Object result) {
        CoroutineLambda current = this;
        Object param = result;
        while (true) {
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = kotlin.ResultKt.createFailure(exception);
            }
            Continuation<Object> next = current.completion;
            if (next instanceof CoroutineLambda) {
                current = (CoroutineLambda) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                } else {
                    ResultUtil.throwOnFailure(outcome);
                }
                return;
            }
        }
    }
}
