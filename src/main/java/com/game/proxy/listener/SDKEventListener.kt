package com.game.proxy.listener

/**
 * Callbacks for socket and request/response events; all must be implemented.
 */
abstract class SDKEventListener {
    abstract fun socketConnect() /*socket连接*/
    abstract fun socketClose() /*socket连接断开*/
    abstract fun sendRequest()/*发送请求信息*/
    abstract fun receiveRequest()/*接收到请求信息*/
    abstract fun receiveReturnRequest()/*接收到响应信息*/
    abstract fun returnRequest()/*发送响应信息*/
    abstract fun log(strLog: String)/*打印日志*/

}
