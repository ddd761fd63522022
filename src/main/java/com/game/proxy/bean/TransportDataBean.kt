/*
 * Carries one transport message: a header (token, type, action, user ids), an isRequest flag, an
 * optional payload and a readSize count.
 */
package com.game.proxy.bean

import java.io.Serializable

class TransportDataBean:Serializable {
    companion object{
        /**
         * Fixed so Java serialization doesn't derive the version from the class shape.
         */
        private const val serialVersionUID = 32235625256152L
    }
    var token:String="" /*令牌*/
    var type:String=""  /*类型*/
    var action:String=""/*动作*/
    var data: ByteArray?=null /*数据*/
    var isRequest:Boolean=false /*是否是请求*/
    var userId:Long=0L
    var toUserId:Long=0L
    var readSize=0
    constructor(){
        token=""
        type=""
        action=""
        // Only this constructor sets an empty payload; the two header constructors leave data
        // null.
        data= ByteArray(0)
        isRequest=false
    }
    constructor(isRequest: Boolean, data: ByteArray?,  readSize: Int) {
        this.token =""
        this.data = data
        this.isRequest = isRequest
        this.readSize=readSize
        this.action=""
        this.type=""
    }
    constructor(token: String, userId: Long, type: String, action: String) {
        // Both header constructors always mark the message as a request and leave readSize at 0.
        this.isRequest = true
        this.token = token
        this.userId = userId
        this.type = type
        this.action = action
    }

    constructor(token: String, userId: Long, toUserId: Long, type: String, action: String) {
        this.isRequest = true
        this.token = token
        this.userId = userId
        this.type = type
        this.action = action
        this.toUserId = toUserId
    }
    public override fun toString(): String {
        // A null payload is reported as dataSize:0.
        return "userId:" + userId + "  type:" + type + " action:" + action + " isRequest:" +  isRequest+ " readSize:" +readSize+ " dataSize:" + (data?.size ?: 0)
    }
}
