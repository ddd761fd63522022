package com.calmevel.httpmodule

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.ObservableOperator
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.Executor

/**
 * Thread switching and result handling for the Rx services: requests run on io and arrive on the
 * main thread; answers with a code other than [SUCCESS_CODE] and failed requests become an
 * [ApiException] and are passed to the [BaseResultHandler] set through HttpConfigBuilder.
 */
object RxSchedulers {

    /**
     * Any other code, including codes this object does not name, is treated as a refusal.
     */
    const val SUCCESS_CODE = 0

    /** The login has expired; the user must log in again. */
    const val USER_LOGIN_OUT_CODE = 40001

    /** The action needs a verified real name. */
    const val USER_NEED_REAL_NAME = 40003

    /** The wallet balance does not cover the action. */
    const val USER_NO_BALANCE = 40004

    /** The user has an unpaid penalty. */
    const val USER_SHOULD_PUNISH = 40005

    /** The balance does not cover a new order; the order is paid directly instead. */
    const val USER_NO_BALANCE_V2 = 40006

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Android's main thread as an Rx scheduler. */
    val mainThread: Scheduler by lazy {
        // Runs inline when already on the main thread instead of waiting for a looper turn; from
        // any other thread it posts to the main handler.
        Schedulers.from(Executor { command ->
            if (Looper.myLooper() == Looper.getMainLooper()) command.run() else mainHandler.post(command)
        })
    }

    /**
     * The request is subscribed on io, and its results are delivered on the main thread.
     */
    fun <T> io2main(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(mainThread)
    }

    /**
     * Passes successful answers on; turns refused answers and failures into [ApiException] after
     * handing them to the result handler (showError tells it whether to show the message).
     */
    @JvmOverloads
    fun <T> liftHandleResult(showError: Boolean = true): ObservableOperator<ResponseBean<T>, ResponseBean<T>> =
        ObservableOperator { downstream -> HandleResultObserver(downstream, showError) }

    /** Maps a failure to the code and message the handler and subscribers see. */
    @JvmStatic
    fun toApiException(error: Throwable): ApiException = when (error) {
        is ApiException -> error
        is retrofit2.HttpException -> ApiException(ApiException.SERVER_EXCEPTION_CODE, ApiException.SERVER_EXCEPTION_TIPS)
        is IOException -> ApiException(ApiException.HTTP_EXCEPTION_CODE, ApiException.HTTP_EXCEPTION_TIPS)
        is JsonParseException, is IllegalStateException ->
            ApiException(ApiException.SERVER_EXCEPTION_CODE, ApiException.JSON_EXCEPTION_TIPS)
        is NullPointerException -> ApiException(ApiException.NULL_DATA_EXCEPTION_CODE, ApiException.NULL_DATA_EXCEPTION_TIPS)
        else -> ApiException(ApiException.SERVER_EXCEPTION_CODE, ApiException.SERVER_EXCEPTION_TIPS)
    }

    private class HandleResultObserver<T>(
        private val downstream: Observer<in ResponseBean<T>>,
        private val showError: Boolean,
    ) : Observer<ResponseBean<T>> {
        /**
         * Set on the first terminal event or refusal; after that, events are dropped, so
         * downstream sees at most one terminal event.
         */
        private var done = false

        /**
         * Disposal passes straight through; this observer holds nothing of its own to dispose.
         */
        override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

        override fun onNext(t: ResponseBean<T>) {
            if (done) return
            if (t.code == SUCCESS_CODE) {
                downstream.onNext(t)
            } else {
                // A refused answer ends the stream. The handler is told first, then downstream
                // gets an ApiException with the same code and msg ("" when msg is null).
                done = true
                HttpManager.resultHandler?.handlerError(t.code, t.msg ?: "", showError)
                downstream.onError(ApiException(t.code, t.msg ?: ""))
            }
        }

        override fun onError(e: Throwable) {
            // An upstream error that comes after a refusal is not reported a second time.
            if (done) return
            done = true
            val apiException = toApiException(e)
            HttpManager.resultHandler?.handlerError(apiException.code, apiException.msg, showError)
            downstream.onError(apiException)
        }

        override fun onComplete() {
            if (done) return
            done = true
            downstream.onComplete()
        }
    }
}

/** Same as compose(RxSchedulers.io2main()). */
fun <T> Observable<T>.io2main(): Observable<T> = compose(RxSchedulers.io2main())

/** Same as lift(RxSchedulers.liftHandleResult(showError)). */
fun <T> Observable<out ResponseBean<T>>.liftHandleResult(showError: Boolean = true): Observable<ResponseBean<T>> =
    lift(RxSchedulers.liftHandleResult<T>(showError))
