/*
 * Relays compression progress onto the main thread: messages posted to mainHandler come back to
 * handleMessage on the main looper, which turns message codes into calls on the current listener.
 */
package app.imagecompress

import android.os.Handler
import android.os.Looper
import android.os.Message

abstract class ResultHandler<T> : Handler.Callback {
    abstract interface ResultListener<T> {
        fun onError(error: Throwable);
        fun onStart();
        fun onSuccess(value: T);
    }
    var listener: ResultListener<T>? = null
    val mainHandler = Handler(Looper.getMainLooper(), this)

    // Message codes: 0 = success, 1 = started, 2 = error
    override fun handleMessage(msg: Message): Boolean {
        // With no listener set, the message is dropped without any callback.
        if (listener == null) return false
        when(msg.what) {
            0 -> listener!!.onSuccess(msg.obj as T)
            1 -> listener!!.onStart()
            2 -> listener!!.onError(msg.obj as Throwable)
        }
        return false
    }
}
