/*
 * Runs the given suspending transform on the stored value, with that value as receiver, and
 * returns the result.
 */
package datastore.actor

class TransformNewDataCoroutine<T> (private val data: T, private val transform: suspend T.() -> T) {
    suspend fun invokeSuspend(): T {
        return data.transform()
    }
}
