/*
 * Keeps a lazily created attribute map for each SocketChannel. All four methods are synchronized,
 * so creating a channel's map and updating it don't interleave across threads.
 */
package com.game.proxy.bean

import java.nio.channels.SocketChannel
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TCPParams {
    private val objAttrs: ConcurrentHashMap<SocketChannel, MutableMap<String,Any?>> = ConcurrentHashMap()
    /**
     * 对象赋值属性
     * @param socketChannel 对象
     * @param k 属性名
     * @param value 值
     */
    @Synchronized
    fun setAttr(socketChannel: SocketChannel, k: String, value: Any) {
        var pa = objAttrs[socketChannel];
        if (pa == null) {
            objAttrs[socketChannel] = HashMap()
            pa = objAttrs[socketChannel]
        }
        pa?.put(k, value);
    }
    @Synchronized
    fun getAttr(obj: Any, k: String):Any?{
        // An unknown channel or key gives null.
        return objAttrs[obj]?.get(k)
    }
    @Synchronized
    fun delAttr(socketChannel:SocketChannel,k: String,o:Any?){
        var pa = objAttrs[socketChannel];
        if (pa == null) {
            objAttrs[socketChannel] = HashMap();
            pa = objAttrs[socketChannel];
        }
        pa?.remove(k)
    }
    @Synchronized
    fun delObj(o:Any?){
        // Drops all attributes of a channel at once, whereas delAttr removes only one key and
        // leaves the channel's map in place.
        objAttrs.remove(o)

    }
}
