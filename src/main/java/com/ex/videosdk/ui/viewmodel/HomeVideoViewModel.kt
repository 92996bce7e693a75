package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.bean.motivation.CreateTaskBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.CreatePayBean
import com.ex.videosdk.ext.util.loadingDelay
import com.zjch.common.network.base.AppException

class HomeVideoViewModel{


    /**
     * Shared no-op handlers for calls whose failures or results are deliberately dropped.
     */
    object IgnoreErrorHandler : (AppException) -> Unit {
        override fun invoke(p1: AppException) {}
    }

    object IgnoreAnyCallback : (Any) -> Unit {
        override fun invoke(p1: Any) {}
    }

    object IgnoreErrorCallback : (AppException) -> Unit {
        override fun invoke(p1: AppException) {}
    }

    private class CreateCallback(private val success: (CreateBean) -> Unit) :
        (CreateBean) -> Unit {
        override fun invoke(result: CreateBean) {
            success(result)
        }
    }

    private class ErrorSignal(private val error: () -> Unit) : (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error()
        }
    }

    private class CreatePayCallback(private val success: ((CreatePayBean) -> Unit)?) :
        (CreatePayBean) -> Unit {
        override fun invoke(result: CreatePayBean) {
            success?.invoke(result)
        }
    }

    /**
     * A null error handler makes failures a no-op instead of throwing.
     */
    private class NullableErrorCallback(private val error: ((AppException) -> Unit)?) :
        (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error?.invoke(p1)
        }
    }

    companion object {
        /**
         * Pause in milliseconds between order checks; it scales the total wait linearly with
         * maxRepeat.
         */
        private const val PAY_RECHECK_DELAY = 500L
    }

    // Re-checks the order after a delay while it is unpaid and retries remain
    private class PayCheckCallback(
        private val success: (CheckBean) -> Unit,
        private val maxRepeat: Int,
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val error: () -> Unit
    ) : (CheckBean) -> Unit {
        /**
         * A result with pay_state other than 1 does not end the check while retries remain, so a
         * pending payment is polled again rather than reported.
         */
        override fun invoke(result: CheckBean) {
            if (result.pay_state == 1) {
                success(result)
            } else if (maxRepeat > 0) {
                // Each retry passes maxRepeat - 1, so a start value of 3 allows up to 4 checks
                // with 3 pauses of 500 ms, about 1.5 s of waiting.
                loadingDelay(
                    PAY_RECHECK_DELAY,
                    PayCheckRetry(model, orderSn, maxRepeat, success, error)
                )
            } else {
                // Once retries run out, success still receives the unpaid result, so callers must
                // read pay_state themselves rather than treat success as paid.
                success(result)
            }
        }
    }

    private class PayCheckErrorCallback(
        private val maxRepeat: Int,
        private val error: () -> Unit,
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val success: (CheckBean) -> Unit
    ) : (AppException) -> Unit {
        /**
         * Failed requests draw on the same counter as unpaid results, so errors and pending states
         * together never exceed the start value of retries.
         */
        override fun invoke(ex: AppException) {
            if (maxRepeat > 0) {
                loadingDelay(
                    PAY_RECHECK_DELAY,
                    PayCheckErrorRetry(model, orderSn, maxRepeat, success, error)
                )
            } else {
                // error is reached only after the last allowed attempt fails; earlier failures are
                // silent.
                error()
            }
        }
    }

    private class CreateTaskCallback(private val success: (CreateTaskBean) -> Unit) :
        (CreateTaskBean) -> Unit {
        override fun invoke(result: CreateTaskBean) {
            success(result)
        }
    }

    private class ErrorDispatcher(private val error: () -> Unit) : (AppException) -> Unit {
        override fun invoke(p1: AppException) {
            error()
        }
    }

    private class PayCheckRetry(
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val maxRepeat: Int,
        private val success: (CheckBean) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        /**
         * A zero or negative maxRepeat gets no further retry, because both callbacks test
         * maxRepeat > 0 first.
         */
        override fun invoke() {
            model.payOrderCheck(
                orderSn,
                maxRepeat - 1,
                success,
                error
            )
        }
    }

    private class PayCheckErrorRetry(
        private val model: HomeVideoViewModel,
        private val orderSn: String,
        private val maxRepeat: Int,
        private val success: (CheckBean) -> Unit,
        private val error: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            model.payOrderCheck(
                orderSn,
                maxRepeat - 1,
                success,
                error
            )
        }
    }
}
