/* The pass screen's launched effect: loads the passes, the payment mode and the user into the view model. */
package unnamed;

import com.fenlelio.app.AppViewModel;

import kotlin.coroutines.Continuation;

/**
 * Arity 2 is the effect's scope plus its continuation; label records how far invokeSuspend has
 * got.
 */
public final class ModelEffect extends CoroutineLambda implements Callback2 {
    public final AppViewModel viewModel;
    public final byte tag;
    private int label;

    public ModelEffect(AppViewModel viewModel, Continuation<Object> completion, byte tag) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new ModelEffect(viewModel, completion, tag);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resume, since refresh itself catches only ApiException
        // and IOException.
        ResultUtil.throwOnFailure(result);
        if (label == 0) {
            // label is set before the call, so when refresh resumes this lambda, invokeSuspend
            // skips the call and just returns Unit.
            label = 1;
            Object outcome = viewModel.refresh(this);
            // COROUTINE_SUSPENDED means refresh will resume this lambda later; returning it hands
            // control back to the caller.
            if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return UnitValue.INSTANCE;
    }
}
