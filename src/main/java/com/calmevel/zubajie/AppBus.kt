/*
 * Holds app-wide RxJava PublishSubjects that pass Boolean or String signals between components;
 * subscribers receive only values emitted after they subscribe, since nothing is replayed.
 */
package com.calmevel.zubajie


import io.reactivex.subjects.PublishSubject

object AppBus {
    val refreshAccountDetailSubject: PublishSubject<Boolean> = PublishSubject.create()
    val closeConfirmOrderSubject:PublishSubject<Boolean> = PublishSubject.create()
    val refreshHomeChildFragment: PublishSubject<String> = PublishSubject.create()
    val actionConfirmBlockRefund: PublishSubject<Boolean> = PublishSubject.create()
    val registerSubject: PublishSubject<Boolean> = PublishSubject.create()
}
