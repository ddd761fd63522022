/*
 * Holds optional callbacks for face-related order states in builder style. Callers register
 * lambdas through the public onX functions, and module code reads them back through the internal
 * getters and invokes whichever are non-null. Each slot holds at most one lambda, so registering
 * again replaces the earlier one, and a slot never registered stays null. Only the timeout and
 * route slots have internal setters, which also accept null to clear them.
 */
package com.calmevel.zubajie.page.order.dsl

import com.calmevel.zhwmodule.bean.GameOrderFaceVo

class FaceStatusDsl {

    private var onNoFace: (() -> Unit)? = null
    private var onFaceDismiss: (() -> Unit)? = null
    private var onFaceTimeOut: ((GameOrderFaceVo) -> Unit)? = null
    private var onRoute: ((String) -> Unit)? = null
    private var onFacing: ((GameOrderFaceVo) -> Unit)? = null

    internal fun getOnNoFace(): (() -> Unit)? {
        return onNoFace
    }

    internal fun getOnFaceDismiss(): (() -> Unit)? {
        return onFaceDismiss
    }

    internal fun getOnFaceTimeOut(): ((GameOrderFaceVo) -> Unit)? {
        return onFaceTimeOut
    }

    internal fun getOnRoute(): ((String) -> Unit)? {
        return onRoute
    }

    internal fun getOnFacing(): ((GameOrderFaceVo) -> Unit)? {
        return onFacing
    }

    fun onNoFace(block: () -> Unit) {
        this.onNoFace = block
    }

    fun onFaceDismiss(block: () -> Unit) {
        this.onFaceDismiss = block
    }

    fun onFaceTimeOut(block: (GameOrderFaceVo) -> Unit) {
        this.onFaceTimeOut = block
    }

    fun onRoute(block: (String) -> Unit) {
        this.onRoute = block
    }

    fun onFacing(block: (GameOrderFaceVo) -> Unit) {
        this.onFacing = block
    }

    /**
     * Unlike onFaceTimeOut, this takes a nullable value, so internal code can swap the timeout
     * handler or remove it.
     */
    internal fun setOnFaceTimeOut(onFaceTimeOut: ((GameOrderFaceVo) -> Unit)?) {
        this.onFaceTimeOut = onFaceTimeOut
    }

    internal fun setOnRoute(onRoute: ((String) -> Unit)?) {
        this.onRoute = onRoute
    }

}
