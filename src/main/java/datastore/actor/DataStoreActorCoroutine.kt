/*
 * Routes a q_2.a_2 message for a store: for a_3 it inspects store.g.value and calls store.f() only
 * when that value is a0_2.a, and a b_2 message is passed with the store to q_2.b. A j_2 value
 * throws IllegalStateException; c_2, l_2 and anything else return without action.
 */
package datastore.actor

import datastore.actor.a0_2
import datastore.actor.c_2
import datastore.actor.j_2
import datastore.actor.l_2
import datastore.actor.q_2

internal class DataStoreActorCoroutine<T>(
    private val store: q_2<T>
) {

    suspend fun invokeSuspend(msg: q_2.a_2) {
        when (msg) {
            is q_2.a_2.a_3 -> {
                // The branch is picked from this single read of g.value.
                val data = store.g.value
                when (data) {
                    // Already loaded or failed: nothing to do
                    is c_2 -> {
                        return
                    }
                    is l_2 -> {
                        return
                    }
                    a0_2.a -> {
                        store.f()
                        return
                    }
                    is j_2 -> throw IllegalStateException("Can't read in final state.")
                    else -> {
                        return
                    }
                }
            }
            is q_2.a_2.b_2 -> q_2.b(store, msg)
        }
    }
}
