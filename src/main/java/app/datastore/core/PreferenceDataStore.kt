/*
 * Forwards every DataStore call to delegate, except that each updateData result is cast to
 * MutablePreferences and has b set to true.
 */
package app.datastore.core

import androidx.datastore.core.DataStore

class PreferenceDataStore(@JvmField val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            val result = transform(it)
            (result as MutablePreferences).b.set(true)
            result
        }
    }
}
