/*
 * Three requestLaunch overloads, for a LifecycleCoroutineScope, a ViewModel's viewModelScope and
 * GlobalScope, each launch a block with a CoroutineExceptionHandler. The handler passes uncaught
 * throwables to ExceptionUtil.catchException and then to onError. Each overload runs onComplete
 * after a normal return, or before rethrowing a failure.
 */
package app.scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.utils.ExceptionUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] with a handler that reports uncaught errors to [ExceptionUtil] and [onError];
 * [onComplete] runs whether [block] finishes normally or throws.
 */
@DelicateCoroutinesApi
fun LifecycleCoroutineScope.requestLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit) = DefaultOnErrorLifecycle,
    onComplete: (() -> Unit) = DefaultOnCompleteLifecycle
): Job {

    // Receives only failures that escape the root coroutine. A CancellationException never reaches
    // it, so cancelling the Job still runs onComplete but skips ExceptionUtil and onError.
    val handler = CoroutineExceptionHandler(handler = { coroutineContext, throwable ->
        ExceptionUtil.catchException(throwable)
        onError(throwable)
    })


    return launch(handler) {
        try {
            block()
        } catch (e: Throwable) {
            // This runs before the rethrow, so onComplete always happens before the handler's
            // onError call.
            onComplete()
            throw e
        }
        onComplete()
    }

}

/**
 * Works like the lifecycle overload but launches in viewModelScope, so the job is cancelled when
 * the ViewModel is cleared.
 */
fun ViewModel.requestLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit) = DefaultOnErrorViewModel,
    onComplete: (() -> Unit) = DefaultOnCompleteViewModel
): Job {

    val handler = CoroutineExceptionHandler(handler = { coroutineContext, throwable ->
        ExceptionUtil.catchException(throwable)
        onError(throwable)
    })


    return viewModelScope.launch(handler) {
        try {
            block()
        } catch (e: Throwable) {
            onComplete()
            throw e
        }
        onComplete()
    }

}

/**
 * Launches on GlobalScope, so the job is bound to no lifecycle and runs until the block ends or
 * the returned Job is cancelled.
 */
@DelicateCoroutinesApi
fun GlobalScope.requestLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit) = DefaultOnErrorScope,
    onComplete: (() -> Unit) = DefaultOnCompleteScope
): Job {

    val handler = CoroutineExceptionHandler(handler = { coroutineContext, throwable ->
        ExceptionUtil.catchException(throwable)
        onError(throwable)
    })


    return launch(handler) {
        try {
            block()
        } catch (e: Throwable) {
            onComplete()
            throw e
        }
        onComplete()
    }

}
