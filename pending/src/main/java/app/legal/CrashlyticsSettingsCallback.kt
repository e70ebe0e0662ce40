package app.legal

import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.Composable
import com.google.android.gms.tasks.Task
import app.auth.regcontext.J_2
import reflection.X_2

open class CrashlyticsSettingsCallback : X_2, E3.a_2 {

    companion object {

        /**
         * query must be a U.e_2, or the cast throws. The item is emitted inside d with the same
         * key as the item.
         */
        @JvmStatic
        @Composable
        fun ItemContent(
            itemProvider: z_2,
            query: Any,
            index: Int,
            key: Any
        ) {
            (query as U.e_2).d(key) {
                itemProvider.Item(index, key)
            }
        }

        // код клавиши хранится в старших 32 битах
        @JvmStatic
        fun matchesKeyCode(
            throwableKey: Int,
            event: KeyEvent
        ): Boolean = (J_2.a(event.keyCode) shr 32).toInt() == throwableKey
    }

    override fun b(
        view: View
    ) {}

    override fun c() {}

    override fun d(
        task: Task<*>
    ): Any? {
        // When task.l() is false, only the task's exception is logged. The method returns null in
        // every case.
        if (!task.l()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.h())
        }
        return null
    }
}
