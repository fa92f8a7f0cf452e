/*
 * Resolves the user's plan state for a course and answers remind checks. loadState passes a
 * nonzero state straight to the callback. For 0 it asks the course API whether a plan exists, on a
 * background scheduler, and delivers 0 or -1 on the main scheduler through an observer tied to
 * owner.
 */
package com.vallenix.android.module.kaoyan.reciteword.data

import com.vallenix.android.retrofit.observer.BaseRspObserver

import unnamed.Callback
import unnamed.MainScheduler
import unnamed.MarkRenderer
import unnamed.ReciteApiFactory
import unnamed.RxSchedulers

object UserState {

    const val NO_REMIND: String = "-1"

    fun loadState(state: Int, tiCourse: String, owner: MarkRenderer, stateConsumer: Callback<Int>) {
        // A nonzero state is delivered synchronously, inside this call, with no request made.
        if (state != 0) {
            stateConsumer.accept(state)
            return
        }
        ReciteApiFactory.create(tiCourse).hasPlan()
            .subscribeOn(RxSchedulers.background())
            .observeOn(MainScheduler.get())
            .subscribe(object : BaseRspObserver<Boolean>(owner) {
                override fun onValue(success: Boolean) {
                    notifyState(success)
                }

                // 0 when the user state is valid, -1 otherwise
                private fun notifyState(success: Boolean) {
                    val notifyState = if (success) {
                        0
                    } else {
                        -1
                    }
                    stateConsumer.accept(notifyState)
                }
            })
    }

    /**
     * Only -1 is invalid, so 0 and any other value, e.g. 5, count as valid.
     */
    fun isValidState(state: Int) : Boolean {
        return state != -1
    }

    /**
     * Any string other than "-1" counts as having a remind.
     */
    fun hasRemind(remind: String) : Boolean {
        return remind != NO_REMIND
    }

}
