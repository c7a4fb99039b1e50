/*
 * Runs queued TransactionRequest objects one at a time, in FIFO order, over one reused HttpClient,
 * and reports every state change to stateListener. enqueue adds a request and starts processing
 * only when the processor is idle (0) or waiting on a backoff timer (4). processTransactions takes
 * the head of the queue, executes and starts it, and on a start failure either requeues it with a
 * timed retry or reports the error and moves on. pause and resume move between running and paused
 * states. A pause asked for during a request (state 3) takes effect on the next
 * processTransactions call. stateListener must be assigned before any state change, since it is
 * called without a null check.
 */
package app.transaction;

import app.audio2.ExpiryTimer;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import task.TaskRunner;
import callback.CallbackAdapter;
import com.milalia.eptt.core.common.TransactionProcessorState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.HttpClient;
import com.milalia.eptt.jcommon.NetworkPlatform;

import java.util.Iterator;
import java.util.Vector;

public final class TransactionProcessor
{
    /**
     * Requests are appended at the end and taken from index 0. A retried request is put back at
     * index 0 so it keeps its turn.
     */
    public final Vector transactions = new Vector(20, 1);
    /**
     * Set when a request is taken from the queue. This class clears it when setup fails or a
     * non-retryable start fails.
     */
    public TransactionRequest currentTransaction = null;
    /**
     * Created lazily in processTransactions and reset before each request. retainTransactions
     * cancels and drops it unless the current request's type is kept.
     */
    public HttpClient socket = null;
    /**
     * Starts paused (2), so enqueue only queues until resume is called.
     */
    public int state = 2;
    public TransactionStateListener stateListener = null;
    public final CallbackAdapter socketCallback = new CallbackAdapter(this);
    // The device token the requests carry (ConfigUpdateRequester sets it).
    public String deviceToken = null;
    public final ExpiryTimer backoffTimerTask = new ExpiryTimer(this);
    /**
     * Delay in ms for retries after the fixed-delay ones. It doubles after each use and is capped
     * at 60000. enqueue and pause put it back to 1000.
     */
    public int backoffDelay = 1000;
    /**
     * Counts failed starts of retryable requests. This class never resets it.
     */
    public int retryCount = 0;
    public final TaskRunner context;
    public final NetworkPlatform socketFactory;
    public final TimerService scheduler;
    public final EcDsaKeyStore handler;

    public TransactionProcessor(TaskRunner context, NetworkPlatform networkPlatform, TimerService timerService, EcDsaKeyStore protoHandler)
    {
        this.context = context;
        this.socketFactory = networkPlatform;
        this.scheduler = timerService;
        this.handler = protoHandler;
    }

    public final void enqueue(TransactionRequest request)
    {
        // Back-reference to this processor, set before the request can run.
        request.queue = this;
        transactions.addElement(request);
        // In backoff (4) the timer is cancelled and the delay reset, so new work triggers an
        // immediate retry of the queue head. In any other state the request just waits in the
        // queue.
        if(this.state == 0 || this.state == 4)
        {
            DebugLogger.debug1(8, "TP", ": kick transaction processor");
            DebugLogger.debug1(8, "TP", ": cancelBackoffTimer");
            backoffDelay = 1000;
            scheduler.cancelTimer(backoffTimerTask);
            processTransactions();
        } else
        {
            DebugLogger.debug2(8, "TP", ": transaction processor is ", TransactionProcessorState.getName(this.state));
        }
    }

    // Drops queued transactions whose type is not listed; returns true if any queued one was kept.
    public final boolean retainTransactions(int[] keepReqTypes)
    {
        // Set when any queued request matches a kept type, despite its name; this is the value
        // returned.
        boolean removed = false;
        int keptReqType = -1;
        boolean keepCurrent = false;
        if(currentTransaction != null)
        {
            // Types are compared against the request's state field. For example, keeping {5} with
            // queued types [5,3,5] leaves [5,5] and returns true.
            for(int i = 0; i < keepReqTypes.length && !keepCurrent; i++)
            {
                if(keepReqTypes[i] == currentTransaction.state)
                {
                    keepCurrent = true;
                    keptReqType = currentTransaction.state;
                }
            }

        }
        Iterator it = transactions.iterator();
        do
        {
            if(!it.hasNext())
            {
                break;
            }
            TransactionRequest req = (TransactionRequest)it.next();
            boolean keep = false;
            for(int j = 0; j < keepReqTypes.length && !keep; j++)
            {
                if(keepReqTypes[j] == req.state)
                {
                    removed = true;
                    keep = true;
                }
            }

            if(!keep)
            {
                DebugLogger.debug1(8, "TP: Remove non-kept message transaction: ", req.state);
                it.remove();
            }
        } while(true);
        if(socket != null)
        {
            if(keepCurrent)
            {
                DebugLogger.debug1(2, "TP: Keep current transaction. We might leak this socket. Type=", keptReqType);
            } else
            {
                socket.cancel();
            }
            socket = null;
        }
        // Forced idle without notifying stateListener.
        state = 0;
        return removed;
    }

    public final void pause()
    {
        DebugLogger.debug2(8, "TP", ": pause processing in state ", TransactionProcessorState.getName(state));
        // 0 and 4 pause at once. From 1 the in-flight request continues and the pause is deferred
        // (3). 2 and 3 are left as they are.
        if(state == 0)
        {
            state = 2;
            stateListener.onStateChanged(2);
        } else
        if(state == 1)
        {
            state = 3;
            stateListener.onStateChanged(3);
        } else
        if(state == 4)
        {
            DebugLogger.debug1(8, "TP", ": cancelBackoffTimer");
            backoffDelay = 1000;
            scheduler.cancelTimer(backoffTimerTask);
            state = 2;
            stateListener.onStateChanged(2);
        }
    }

    public final void processTransactions()
    {
        Vector execList = transactions;
        DebugLogger.debug2(2, "TP", ": ProcessTransactions: ", TransactionProcessorState.getName(state));
        // Completes a pause deferred while a request was running.
        if(state == 3)
        {
            state = 2;
            stateListener.onStateChanged(2);
            return;
        }
        if(state == 2)
        {
            return;
        }
        if(socket == null)
        {
            socket = socketFactory.createInfo();
            socket.setListener(socketCallback);
        }
        socket.reset();
        TransactionRequest next = null;
        try
        {
            // firstElement throws on an empty queue; the catch leaves next null, which means idle.
            next = (TransactionRequest)execList.firstElement();
            execList.removeElement(next);
        }
        catch(Exception ignored) { }
        if(next == null)
        {
            if(state != 0)
            {
                state = 0;
                stateListener.onStateChanged(0);
            }
            return;
        }
        if(state != 1)
        {
            state = 1;
            stateListener.onStateChanged(1);
        }
        currentTransaction = next;
        int ret = currentTransaction.execute(socket);
        if(ret < 0)
        {
            DebugLogger.debug2(1, "TP", ": Failed to setup transaction, ret=", ret);
            ((CallbackAdapter) currentTransaction.listener).onError(currentTransaction, -ret, null);
            currentTransaction = null;
            processTransactions();
        } else
        if(!socket.start())
        {
            DebugLogger.debug1(1, "TP", ": Failed to start transaction");
            // In the fixed-delay branch the state stays 1, so enqueue only queues while that timer
            // runs.
            if(next.retryable)
            {
                execList.add(0, currentTransaction);
                retryCount++;
                // The first retries use a fixed delay, later ones back off exponentially up to 60 s.
                if(retryCount <= 2)
                {
                    DebugLogger.debug1(8, "TP", ": Start backoff timer (auto retry)");
                    scheduler.setTimer(backoffTimerTask, 2000L);
                } else
                {
                    // Trace from 1000: the third failed start waits 1000 ms, the fourth 2000, and
                    // so on. Once 32000 doubles to 64000, it is capped to 60000.
                    DebugLogger.debug2(8, "TP", ": startBackoffTimer=", backoffDelay);
                    scheduler.setTimer(backoffTimerTask, backoffDelay);
                    backoffDelay *= 2;
                    if(backoffDelay == 240000)
                    {
                        backoffDelay *= 2;
                    }
                    if(backoffDelay > 60000)
                    {
                        backoffDelay = 60000;
                    }
                    state = 4;
                    stateListener.onStateChanged(4);
                }
            } else
            {
                ((CallbackAdapter) currentTransaction.listener).onError(currentTransaction, 2, null);
                currentTransaction = null;
                processTransactions();
            }
        } else
        if(state != 1)
        {
            state = 1;
            stateListener.onStateChanged(1);
        }
    }

    public final void resume()
    {
        DebugLogger.debug2(8, "TP", ": resume processing in state ", TransactionProcessorState.getName(state));
        // The in-flight request was never stopped, so undoing the deferred pause needs no restart.
        if(state == 3)
        {
            state = 1;
            stateListener.onStateChanged(1);
        } else
        if(currentTransaction == null || state != 1)
        {
            if(state != 2 && state != 4)
            {
                DebugLogger.debug2(1, "TP", ": Invalid state in resuming processing: ", TransactionProcessorState.getName(state));
            }
            if(state == 4)
            {
                scheduler.cancelTimer(backoffTimerTask);
            }
            if(transactions.size() > 0)
            {
                // State must become 1 first, because processTransactions returns at once in state
                // 2.
                if(state != 1)
                {
                    state = 1;
                    stateListener.onStateChanged(1);
                }
                processTransactions();
            } else
            if(state != 0)
            {
                state = 0;
                stateListener.onStateChanged(0);
            }
        }
    }

}
