package app.legal

import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.input.key.Key
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

@OptIn(ExperimentalFoundationApi::class)
open class CrashlyticsSettingsCallback : Continuation<Any?, Any?> {

    companion object {

        /**
         * query must be a SaveableStateHolder, or the cast throws. The item is emitted inside d with the same
         * key as the item.
         */
        @JvmStatic
        @Composable
        fun ItemContent(
            itemProvider: LazyLayoutItemProvider,
            query: Any,
            index: Int,
            key: Any
        ) {
            (query as SaveableStateHolder).SaveableStateProvider(key) {
                itemProvider.Item(index, key)
            }
        }

        // код клавиши хранится в старших 32 битах
        @JvmStatic
        fun matchesKeyCode(
            throwableKey: Int,
            event: KeyEvent
        ): Boolean = (Key(event.keyCode).keyCode shr 32).toInt() == throwableKey
    }

    open fun b(
        view: View
    ) {}

    open fun c() {}

    override fun then(
        task: Task<Any?>
    ): Any? {
        // When the task did not succeed, only the task's exception is logged. The method returns
        // null in every case.
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }
}
