/*
 * Holds the process-wide log switch that Logger and these String extensions consult. debug and
 * error route the receiver string through log, which maps each LogLevel to its android.util.Log
 * method.
 */
package app.common

import android.util.Log

/**是否允许打印log调试信息*/
private var enabled = true
fun isEnabled():Boolean{
    return enabled
}
public fun String.debug(tag: String = "VideoSDK") {
    log(LogLevel.D, tag, this)
}
public fun String.error(tag: String = "VideoSDK") {
    log(LogLevel.E, tag, this)
}

private fun log(level: LogLevel,tag:String,msg:String){
    if(!enabled){
        return
    }
    when(level){
        LogLevel.V ->Log.v(tag,msg)
        LogLevel.D ->Log.d(tag,msg)
        LogLevel.I ->Log.i(tag,msg)
        LogLevel.W ->Log.w(tag,msg)
        LogLevel.E ->Log.e(tag,msg)
    }
}
