/*
 * Scope coroutine that wraps a delegate continuation. It exposes the delegate as its caller frame
 * when the delegate is a stack frame, and hands completion states back to the delegate.
 */
package app.coroutines.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.continuation.frame.CoroutineStackFrame;
import app.coroutine.AbstractCoroutine;
import app.dispatch.DispatchHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class StackFrameContinuation extends AbstractCoroutine implements CoroutineStackFrame {

    public final Continuation delegate;

    public StackFrameContinuation(Continuation delegate, CoroutineContext context) {
        super(context, true, true);
        this.delegate = delegate;
    }

    @Override
    public final boolean isScopeCoroutine() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // Returns null when the delegate carries no stack-frame information, which ends the frame
        // chain here.
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public void resumeUndispatched(Object state) {
        // Resumes the intercepted form of the delegate, so any continuation interceptor in its
        // context applies. resumeDirect calls the delegate itself in the current thread.
        DispatchHelper.resumeCancellable(IntrinsicsKt.intercepted(delegate), com.google.gson.internal.a_2.A(state), null);
    }

    @Override
    public void resumeDirect(Object state) {
        delegate.resumeWith(com.google.gson.internal.a_2.A(state));
    }
}
