/*
 * Log priorities, from verbose to error, that select the android.util.Log call.
 */
package app.common

enum class LogLevel { V, D, I, W, E }
