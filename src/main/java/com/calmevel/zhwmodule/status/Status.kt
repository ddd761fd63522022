/*
 * Integer status codes 1 to 15 for the assist, call, verify, owner-scan and operation-panel flow,
 * held as compile-time constants in a companion object. Callers pass these plain Ints to window
 * methods; for example, FloatTimeManage gives STATUS_CALL_TIME_OUT to the verify window's
 * changeStatus.
 */
package com.calmevel.zhwmodule.status

class Status {
    /**
     * Each const val is inlined as a plain Int where it is used. Nothing limits a status parameter
     * to these values, so every code must stay distinct.
     */
    companion object {
        /**待助力*/
        const val STATUS_AWAIT_ASSIST = 1;

        /**助力中*/
        const val STATUS_CALL_ING = 2;

        /**校验中*/
        const val STATUS_VERIFY_ING = 3;

        /**通话超时*/
        const val STATUS_CALL_TIME_OUT = 4;

        /**通话失败*/
        const val STATUS_CALL_FAILURE = 5;

        /**通话结束*/
        const val STATUS_CALL_SUCCEED = 6;

        /**等待客户扫码*/
        const val STATUS_OWNER_READY = 7;

        /**车主扫码完成*/
        const val STATUS_OWNER_COMPLETE_SCAN = 8;

        /**车主扫码失败*/
        const val STATUS_OWNER_FAILURE_SCAN = 9;

        /**二维码已过期*/
        const val STATUS_LOGIN_QR_CODE_OVERDUE = 10;

        /**等待车主扫码*/
        const val STATUS_AWAIT_OWNER_SCAN = 11;

        /**显示操作面板*/
        const val STATUS_SHOW_OPERATION_PANEL = 12;

        /**关闭操作面板*/
        const val STATUS_DISMISS_OPERATION_PANEL = 13;

        /**回流App重新登录*/
        const val STATUS_BACK_APP_RESTART_LOGIN = 14;
        /**登录异常后回流、显示操作面板*/
        const val STATUS_LOGIN_EXCEPTION_BACK_APP = 15;
    }
}
