/*
 * Downloads an APK through the system DownloadManager and hands the finished file to the package
 * installer. Progress, completion and errors go back through callbacks supplied by the caller.
 * startDownload stores those callbacks in this singleton's fields, enqueues the request, and then
 * starts two watchers side by side: a broadcast receiver for the download-complete event, and a
 * background thread that polls the task every 500 ms. Both watchers read the shared downloadId,
 * and both run the same success steps: a size check, completeCallback, then installApk. Each
 * checks and sets the shared completed flag, so a watcher that finds it already set skips that
 * work. cancelDownload removes the task and unregisters the receiver, and installApk can also be
 * called on its own with a content or file URI.
 */
package com.bralalor.util

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import com.my365.util.ToastUtil
import java.io.File

/**
 * APK下载工具类
 * 提供统一的APK下载和安装功能
 */
object ApkDownloadUtil {
    
    /**
     * ID returned by enqueue for the current task; -1 means no task. Both watchers filter their
     * queries by it, and the receiver compares broadcast IDs against it, so a new startDownload or
     * a cancel changes what they look at.
     */
    private var downloadId: Long = -1L
    /**
     * Invoked from the polling thread with a whole percentage from 0 to 100, so callers that
     * update UI must switch threads themselves.
     */
    private var progressCallback: ((Int) -> Unit)? = null
    /**
     * May run on the main thread (receiver) or on the polling thread, depending on which watcher
     * handles success first.
     */
    private var completeCallback: (() -> Unit)? = null
    /**
     * Receives a readable message from validation, setup exceptions, failed statuses, undersized
     * files and missing URIs.
     */
    private var errorCallback: ((String) -> Unit)? = null
    /**
     * Kept so that both the receiver itself and cancelDownload can unregister it; it is nulled
     * once unregistered.
     */
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * Reset by each startDownload and set before the size check, so an undersized file also stops
     * the other watcher from handling success again.
     */
    private var completed: Boolean = false // 标志位：防止completeCallback被调用多次
    
    /**
     * 下载并安装APK
     */
    fun startDownload(
        context: Context,
        apkUrl: String,
        onProgress: (Int) -> Unit,
        onComplete: () -> Unit,
        onError: (String) -> Unit
    ) {
        try {
            // Callbacks are stored before validation, so even the blank-URL error reaches the
            // caller through errorCallback.
            progressCallback = onProgress
            completeCallback = onComplete
            errorCallback = onError
            completed = false // 重置标志位
            
            // A blank or whitespace-only URL is rejected before any service is touched; no task is
            // enqueued and neither watcher starts.
            if (apkUrl.isBlank()) {
                errorCallback?.invoke("下载地址无效")
                return
            }
            
            Log.d("ApkDownloadUtil", "==================== APK下载开始 ====================")
            Log.d("ApkDownloadUtil", "下载URL: $apkUrl")
            Log.d("ApkDownloadUtil", "URL长度: ${apkUrl.length}")
            
            // The safe cast turns a missing or unexpected service into null, which is reported and
            // ends the call.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                ?: run {
                    errorCallback?.invoke("系统下载服务不可用")
                    return
                }
            
            // 创建下载请求
            val request = DownloadManager.Request(Uri.parse(apkUrl))
                .apply {
                    // The title and description appear in the system download notification.
                    setTitle("示例应用")
                    setDescription("正在下载新版本...")
                    // Metered, roaming, Wi-Fi and mobile networks are all allowed, so the task is
                    // not held back waiting for a particular network type.
                    setAllowedOverMetered(true)
                    setAllowedOverRoaming(true)
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or 
                        DownloadManager.Request.NETWORK_MOBILE
                    )
                    // 设置请求头
                    addRequestHeader("User-Agent", "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36")
                    // These are sent with the HTTP request, together with the preceding
                    // browser-style User-Agent built from the OS release and device model.
                    addRequestHeader("Accept", "*/*")
                    addRequestHeader("Connection", "keep-alive")
                    // The notification stays visible after the download finishes, not only while
                    // it runs.
                    setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                }
            
            // 设置下载路径
            val fileName = "sampleapp_${System.currentTimeMillis()}.apk"
            // The millisecond timestamp gives each download a distinct name of the form
            // sampleapp_<millis>.apk, so a repeat download does not collide with an earlier file.
            Log.d("ApkDownloadUtil", "文件名: $fileName")
            
            // API 29+ saves to the public Downloads directory; older versions use the app-specific
            // external directory. installApk later handles the LOCAL_URI from either location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+：使用公共下载目录
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                Log.d("ApkDownloadUtil", "保存路径: Download/$fileName (公共目录)")
            } else {
                // Android 9及以下：使用应用专属目录
                request.setDestinationInExternalFilesDir(
                    context,
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )
                Log.d("ApkDownloadUtil", "保存路径: ${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/$fileName")
            }
            
            // 设置MIME类型
            request.setMimeType("application/vnd.android.package-archive")
            
            // 开始下载
            downloadId = downloadManager.enqueue(request)
            // enqueue returns at once with the ID. The ID is stored before the watchers start
            // because both read it on every check.
            Log.d("ApkDownloadUtil", "下载任务已创建，ID: $downloadId")
            
            // 注册广播接收器监听下载完成
            registerDownloadReceiver(context, downloadManager, onComplete, onError)
            
            // 开始轮询查询下载进度
            startProgressPolling(context, downloadManager)
            
        } catch (e: Exception) {
            // Any setup exception lands here and is reported through errorCallback. This includes
            // the IllegalArgumentException that DownloadManager.Request throws for URIs that are
            // not http or https.
            Log.e("ApkDownloadUtil", "下载APK失败", e)
            errorCallback?.invoke("下载失败: ${e.message}")
        }
    }
    
    /**
     * 注册下载完成广播接收器
     */
    private fun registerDownloadReceiver(
        context: Context,
        downloadManager: DownloadManager,
        onComplete: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Acts only on ACTION_DOWNLOAD_COMPLETE broadcasts whose ID matches downloadId. After a
        // match it unregisters itself whatever the outcome; non-matching broadcasts leave it
        // registered.
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra yields -1, which never matches a real enqueued ID.
                val broadcastDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                Log.d("ApkDownloadUtil", "==================== 收到下载广播 ====================")
                Log.d("ApkDownloadUtil", "广播下载ID: $broadcastDownloadId, 当前下载ID: $downloadId")
                
                if (broadcastDownloadId == downloadId) {
                    Log.d("ApkDownloadUtil", "✅ 下载ID匹配，开始处理完成事件")
                    // The task is re-queried because the broadcast alone does not say whether the
                    // download succeeded or failed.
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val cursor: Cursor? = downloadManager.query(query)
                    if (cursor != null && cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        val statusText = when(status) {
                            DownloadManager.STATUS_SUCCESSFUL -> "SUCCESSFUL(成功)"
                            DownloadManager.STATUS_FAILED -> "FAILED(失败)"
                            DownloadManager.STATUS_PAUSED -> "PAUSED(已暂停)"
                            DownloadManager.STATUS_RUNNING -> "RUNNING(下载中)"
                            DownloadManager.STATUS_PENDING -> "PENDING(待下载)"
                            else -> "UNKNOWN($status)"
                        }
                        // Statuses other than SUCCESSFUL and FAILED are only logged here; the
                        // cursor is closed and the receiver still unregisters.
                        Log.d("ApkDownloadUtil", "下载最终状态: $status ($statusText)")
                        
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            // 检查是否已经处理过完成事件（防止被调用多次）
                            if (completed) {
                                Log.d("ApkDownloadUtil", "已处理过完成事件（广播），跳过")
                                cursor.close()
                                return
                            }
                            // Once this is set, the polling thread returns on its next SUCCESSFUL
                            // reading without repeating the completion work.
                            completed = true // 标记为已处理
                            
                            val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            val uriString = cursor.getString(uriIndex)
                            Log.d("ApkDownloadUtil", "==================== 下载成功 ====================")
                            // Converts bytes to megabytes for the log; for example, 5,242,880
                            // bytes prints as 5.00.
                            Log.d("ApkDownloadUtil", "文件大小: $totalSize bytes (${String.format("%.2f", totalSize / 1024.0 / 1024.0)} MB)")
                            Log.d("ApkDownloadUtil", "文件URI列索引: $uriIndex")
                            Log.d("ApkDownloadUtil", "文件URI: $uriString")
                            Log.d("ApkDownloadUtil", "URI是否为null: ${uriString == null}")
                            
                            // 检查文件大小是否合理（如果小于100KB，可能是下载了错误页面）
                            if (totalSize < 100 * 1024) {
                                // The threshold is 100 * 1024 = 102,400 bytes. A 51,200-byte body
                                // is therefore reported as an error, and both completeCallback and
                                // the install are skipped.
                                cursor.close()
                                Log.e("ApkDownloadUtil", "⚠️ 警告：文件大小异常，可能下载了错误的内容")
                                errorCallback?.invoke("下载文件异常：文件大小仅${totalSize}字节，疑似下载了错误页面")
                                return
                            }
                            
                            // 关闭 cursor，避免资源泄漏
                            cursor.close()
                            
                            // 调用完成回调
                            Log.d("ApkDownloadUtil", "准备调用completeCallback...")
                            // completeCallback runs before any install attempt, so the caller
                            // learns of completion even if installation then fails or waits for
                            // permission.
                            completeCallback?.invoke()
                            Log.d("ApkDownloadUtil", "completeCallback调用完成")
                            
                            // 安装APK
                            Log.d("ApkDownloadUtil", "检查URI准备安装...")
                            // The install is gated on LOCAL_URI being present, even though the
                            // preferred content URI comes from a separate call.
                            if (uriString != null) {
                                Log.d("ApkDownloadUtil", "URI不为null，准备调用installApk")
                                // 优先使用 DownloadManager 的 getUriForDownloadedFile 获取 URI
                                val downloadedUri = downloadManager.getUriForDownloadedFile(downloadId)
                                // getUriForDownloadedFile gives a content URI, which installApk
                                // uses as is. The LOCAL_URI fallback may be a file URI, which
                                // installApk converts through FileProvider.
                                if (downloadedUri != null) {
                                    Log.d("ApkDownloadUtil", "使用DownloadManager的content URI: $downloadedUri")
                                    installApk(context, downloadedUri)
                                } else {
                                    Log.d("ApkDownloadUtil", "使用LOCAL_URI: $uriString")
                                    val uri = Uri.parse(uriString)
                                    installApk(context, uri)
                                }
                            } else {
                                // This error is reported after completeCallback has already run,
                                // so the caller can receive both.
                                Log.e("ApkDownloadUtil", "❌ URI为null，无法安装")
                                errorCallback?.invoke("无法获取下载文件")
                            }
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            // For failed tasks, COLUMN_REASON holds an ERROR_* code or an HTTP
                            // status. An unlisted value such as 404 becomes the generic message
                            // carrying that number.
                            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                            // 关闭 cursor，避免资源泄漏
                            cursor.close()
                            val reasonText = when(reason) {
                                DownloadManager.ERROR_CANNOT_RESUME -> "无法恢复下载"
                                DownloadManager.ERROR_DEVICE_NOT_FOUND -> "未找到存储设备"
                                DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "文件已存在"
                                DownloadManager.ERROR_FILE_ERROR -> "文件错误"
                                DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP数据错误"
                                DownloadManager.ERROR_INSUFFICIENT_SPACE -> "存储空间不足"
                                DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "重定向次数过多"
                                DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "未处理的HTTP代码"
                                DownloadManager.ERROR_UNKNOWN -> "未知错误"
                                else -> "下载失败(错误码:$reason)"
                            }
                            Log.e("ApkDownloadUtil", "下载失败: $reasonText")
                            errorCallback?.invoke(reasonText)
                        } else {
                            // 关闭 cursor，避免资源泄漏
                            cursor.close()
                        }
                    }
                    
                    // 注销接收器
                    try {
                        // Unregistering a receiver that is not registered throws
                        // IllegalArgumentException; that is logged here rather than propagated.
                        context.unregisterReceiver(this)
                        downloadReceiver = null
                    } catch (e: Exception) {
                        Log.e("ApkDownloadUtil", "取消注册广播接收器失败", e)
                    }
                }
            }
        }
        
        // Registered at the end, after downloadId is set, so a matching broadcast can be
        // recognised as soon as it arrives.
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Android 13+ (API 33+) 需要指定RECEIVER_NOT_EXPORTED标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ requires context-registered receivers to declare whether they are exported;
            // this one is registered as not exported.
            context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(downloadReceiver, filter)
        }
    }
    
    /**
     * 开始轮询查询下载进度
     */
    private fun startProgressPolling(context: Context, downloadManager: DownloadManager) {
        // A plain thread not tied to any lifecycle. It ends on success, failure, a missing task or
        // an exception.
        Thread {
            pollDownloadProgress(downloadManager, context)
        }.start()
    }
    
    /**
     * 轮询查询下载进度和状态
     */
    private fun pollDownloadProgress(downloadManager: DownloadManager, context: Context) {
        try {
            // Starting at -1 means the first reading can never count as stuck.
            var lastProgress = -1
            var stuckCount = 0  // 记录进度卡住的次数
            
            // downloadId is re-read on every pass, so after cancelDownload resets it to -1 the
            // query finds no row and the loop exits through the else branch.
            while (true) {
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor: Cursor? = downloadManager.query(query)
                
                if (cursor != null && cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    
                    Log.d("ApkDownloadUtil", "查询下载状态: status=$status")
                    
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // This branch covers a completion broadcast that arrives late or not
                            // at all, and runs the same success steps as the receiver.
                            Log.d("ApkDownloadUtil", "✅ 检测到下载成功状态，主动触发完成处理")
                            
                            // 检查是否已经处理过完成事件
                            if (completed) {
                                Log.d("ApkDownloadUtil", "已处理过完成事件，跳过")
                                cursor.close()
                                return
                            }
                            // This shares the flag with the receiver; if the receiver already set
                            // it, the return above ends this thread.
                            completed = true // 标记为已处理
                            
                            // 查询下载成功的详细信息
                            val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            val uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            val uriString = cursor.getString(uriIndex)
                            
                            Log.d("ApkDownloadUtil", "==================== 下载成功（进度检测） ====================")
                            Log.d("ApkDownloadUtil", "文件大小: $totalSize bytes (${String.format("%.2f", totalSize / 1024.0 / 1024.0)} MB)")
                            Log.d("ApkDownloadUtil", "文件URI列索引: $uriIndex")
                            Log.d("ApkDownloadUtil", "文件URI: $uriString")
                            Log.d("ApkDownloadUtil", "URI是否为null: ${uriString == null}")
                            
                            // 关闭 cursor，避免资源泄漏
                            cursor.close()
                            
                            // 检查文件大小是否合理
                            if (totalSize < 100 * 1024) {
                                // Same 102,400-byte threshold as the receiver; the return ends the
                                // thread without reaching the final log.
                                Log.e("ApkDownloadUtil", "⚠️ 警告：文件大小异常")
                                errorCallback?.invoke("下载文件异常：文件大小仅${totalSize}字节")
                                return
                            }
                            
                            // 调用完成回调
                            Log.d("ApkDownloadUtil", "准备调用completeCallback...")
                            // Here completeCallback runs on the polling thread, not the main
                            // thread.
                            completeCallback?.invoke()
                            Log.d("ApkDownloadUtil", "completeCallback调用完成")
                            
                            // 安装APK
                            Log.d("ApkDownloadUtil", "检查URI准备安装...")
                            if (uriString != null) {
                                Log.d("ApkDownloadUtil", "URI不为null，准备调用installApk")
                                // Same URI preference as the receiver: the content URI first, then
                                // LOCAL_URI parsed.
                                val downloadedUri = downloadManager.getUriForDownloadedFile(downloadId)
                                if (downloadedUri != null) {
                                    Log.d("ApkDownloadUtil", "使用DownloadManager的content URI: $downloadedUri")
                                    installApk(context, downloadedUri)
                                } else {
                                    Log.d("ApkDownloadUtil", "使用LOCAL_URI: $uriString")
                                    val uri = Uri.parse(uriString)
                                    installApk(context, uri)
                                }
                            } else {
                                Log.e("ApkDownloadUtil", "❌ URI为null，无法安装")
                                errorCallback?.invoke("无法获取下载文件")
                            }
                            
                            // Leaves the loop after handling success, so no further progress
                            // callbacks follow.
                            break
                        }
                        DownloadManager.STATUS_FAILED -> {
                            // Mapped the same way as in the receiver, then reported and the loop
                            // ends.
                            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                            // 关闭 cursor，避免资源泄漏
                            cursor.close()
                            val reasonText = when(reason) {
                                DownloadManager.ERROR_CANNOT_RESUME -> "无法恢复下载"
                                DownloadManager.ERROR_DEVICE_NOT_FOUND -> "未找到存储设备"
                                DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "文件已存在"
                                DownloadManager.ERROR_FILE_ERROR -> "文件错误"
                                DownloadManager.ERROR_HTTP_DATA_ERROR -> "HTTP数据错误"
                                DownloadManager.ERROR_INSUFFICIENT_SPACE -> "存储空间不足"
                                DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "重定向次数过多"
                                DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "未处理的HTTP代码"
                                DownloadManager.ERROR_UNKNOWN -> "未知错误"
                                else -> "下载失败(错误码:$reason)"
                            }
                            Log.e("ApkDownloadUtil", "下载失败: $reasonText")
                            errorCallback?.invoke(reasonText)
                            break
                        }
                        DownloadManager.STATUS_PAUSED -> {
                            // The pause reason is only logged. Polling continues, and the cursor
                            // is closed after the when block.
                            val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                            Log.w("ApkDownloadUtil", "⏸️ 下载暂停，原因代码: $reason")
                            // 继续轮询，不break
                        }
                        // Before the server reports a length, TOTAL_SIZE_BYTES can be -1 or 0. The
                        // totalSize > 0 guard then skips the division and the progress report.
                        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING -> {
                            val bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)
            val totalSize = cursor.getLong(totalSizeIndex)
            
                            if (totalSize > 0) {
                    // Long arithmetic multiplies before dividing; for example, 3,500,000 * 100 /
                    // 10,000,000 gives 35.
                    val progress = (bytesDownloaded * 100 / totalSize).toInt()
                                Log.d("ApkDownloadUtil", "下载进度: ${progress}% ($bytesDownloaded/$totalSize)")
                                
                                // 检测进度是否卡在95%及以上
                                if (progress == lastProgress && progress >= 95) {
                                    // Counts consecutive equal readings at 95% or above. Readings
                                    // of 96, 97, 97, 97 leave stuckCount at 2, because the first
                                    // 97 only resets the count and records lastProgress.
                                    stuckCount++
                                    Log.w("ApkDownloadUtil", "⚠️ 进度可能卡住: ${progress}% (卡住次数: $stuckCount)")
                                    
                                    // 卡在同一进度达10次（约5秒）时记录错误日志
                                    if (stuckCount >= 10) {
                                        // Ten equal readings at the 500 ms interval span about
                                        // five seconds. This only logs; polling continues, and the
                                        // count keeps rising, so the log repeats on each later
                                        // poll.
                                        Log.e("ApkDownloadUtil", "进度长时间卡在${progress}%，强制检查最终状态")
                                        // 下次循环会检查状态，如果是SUCCESSFUL会处理
                                    }
                                } else {
                                    // Any change, or a value below 95, resets the count.
                                    stuckCount = 0  // 进度有变化，重置计数
                                }
                    
                                lastProgress = progress
                    
                    // Reported on every poll, even when the value has not changed since the last
                    // one.
                    progressCallback?.invoke(progress)
                }
                        }
                    }
                    
                    // Closed for the PAUSED, PENDING and RUNNING branches; the SUCCESSFUL and
                    // FAILED branches close it themselves and then leave the loop.
                    cursor.close()
                } else {
                    Log.w("ApkDownloadUtil", "⚠️ 无法查询到下载任务")
                    // A null cursor or a missing row ends polling without calling any callback.
                    break
                }
                
                // 每500ms查询一次
                Thread.sleep(500)
            }
            
            Log.d("ApkDownloadUtil", "进度查询线程结束")
            
        } catch (e: Exception) {
            // Exceptions here, including InterruptedException from sleep, are only logged;
            // errorCallback is not called.
            Log.e("ApkDownloadUtil", "查询下载进度失败", e)
        }
    }
    
    /**
     * 安装APK文件
     */
    fun installApk(context: Context, uri: Uri) {
        try {
            Log.d("ApkDownloadUtil", "==================== 开始安装APK ====================")
            Log.d("ApkDownloadUtil", "URI: $uri")
            Log.d("ApkDownloadUtil", "URI scheme: ${uri.scheme}")
            Log.d("ApkDownloadUtil", "URI path: ${uri.path}")
            
            // Android 8.0+ 需要检查并申请安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Checks whether this app has the "install unknown apps" special access; without
                // it, the system will not start the install.
                val canInstall = context.packageManager.canRequestPackageInstalls()
                Log.d("ApkDownloadUtil", "Android 8.0+ 安装权限检查: $canInstall")
                
                if (!canInstall) {
                    Log.e("ApkDownloadUtil", "❌ 没有安装未知应用的权限")
                    // 跳转到系统设置页面，让用户授权
                    (context as? Activity)?.runOnUiThread {
                        openUnknownSourcesSettings(context)
                    }
                    // Settings open only when the context is an Activity. Either way the method
                    // returns without installing, so it must be called again once access is
                    // granted.
                    return
                }
            }
            
            // NEW_TASK lets a non-Activity context, such as the receiver's, start the installer.
            // The read grant lets the installer open the content URI.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            
            Log.d("ApkDownloadUtil", "Android SDK版本: ${Build.VERSION.SDK_INT}")
            
            // Android 7.0+需要使用FileProvider获取content URI
            Log.d("ApkDownloadUtil", "使用Android 7.0+安装逻辑")
            
            // 如果URI已经是content类型，直接使用
            if (uri.scheme == "content") {
                // Content URIs, such as those from getUriForDownloadedFile, need no conversion.
                Log.d("ApkDownloadUtil", "URI已经是content格式，直接使用")
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                Log.d("ApkDownloadUtil", "启动安装Intent...")
                context.startActivity(intent)
                Log.d("ApkDownloadUtil", "✅ 安装Intent已启动")
            } else if (uri.scheme == "file") {
                // 如果是file URI，需要转换为content URI
                Log.d("ApkDownloadUtil", "URI是file格式，需要转换为content URI")
                // A null path becomes an empty File, which does not exist, so it falls into the
                // not-found branch below.
                val file = File(uri.path ?: "")
                Log.d("ApkDownloadUtil", "文件路径: ${file.absolutePath}")
                Log.d("ApkDownloadUtil", "文件是否存在: ${file.exists()}")
                
                if (!file.exists()) {
                    Log.e("ApkDownloadUtil", "❌ 错误：安装文件不存在")
                    (context as? Activity)?.runOnUiThread {
                        // The toast appears only when the context is an Activity; otherwise the
                        // failure is just logged.
                        showFileNotFound()
                    }
                    return
                }
                
                // The authority is the package name plus ".fileprovider". A matching provider with
                // a path covering this file must be declared, or the call throws and the catch
                // below reports it.
                val contentUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                Log.d("ApkDownloadUtil", "转换后的content URI: $contentUri")
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                Log.d("ApkDownloadUtil", "启动安装Intent...")
                context.startActivity(intent)
                Log.d("ApkDownloadUtil", "✅ 安装Intent已启动")
            } else {
                // Any other scheme, such as http, is rejected without starting an install.
                Log.e("ApkDownloadUtil", "❌ 错误：未知的URI scheme: ${uri.scheme}")
                (context as? Activity)?.runOnUiThread {
                    showInvalidUri()
                }
                return
            }
            
        } catch (e: Exception) {
            // Catches failures such as no activity handling the intent or a FileProvider mismatch.
            // The toast appears only with an Activity context.
            Log.e("ApkDownloadUtil", "❌ 安装APK失败", e)
            Log.e("ApkDownloadUtil", "异常类型: ${e.javaClass.simpleName}")
            Log.e("ApkDownloadUtil", "异常消息: ${e.message}")
            e.printStackTrace()
            // 确保在主线程显示错误Toast
            (context as? Activity)?.runOnUiThread {
                showInstallError(e)
            }
        }
    }
    
    /**
     * 提示授权并跳转到安装未知应用的权限设置页面
     */
    private fun openUnknownSourcesSettings(context: Context) {
        // The prompt is shown before the settings screen opens, even if the jump below then fails.
        ToastUtil.toast("请先授予安装未知应用的权限")
        try {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            // The cast holds because the only caller runs this inside a block entered only for an
            // Activity context. The package URI opens this app's own entry in settings.
            intent.data = Uri.parse("package:" + (context as Activity).packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            Log.d("ApkDownloadUtil", "已跳转到权限设置页面")
        } catch (e: Exception) {
            Log.e("ApkDownloadUtil", "跳转权限设置失败", e)
        }
    }
    
    /**
     * Each of these helpers forwards fixed text to ToastUtil.toast, and each is called from inside
     * runOnUiThread.
     */
    private fun showFileNotFound() {
        ToastUtil.toast("安装文件不存在")
    }
    
    private fun showInvalidUri() {
        ToastUtil.toast("无法安装：URI格式不正确")
    }
    
    private fun showInstallError(e: Exception) {
        ToastUtil.toast("安装失败: " + e.message)
    }
    
    /**
     * 取消下载
     */
    fun cancelDownload(context: Context) {
        // Does nothing when no task is recorded.
        if (downloadId != -1L) {
            try {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                // remove cancels the task and deletes its record along with any partly downloaded
                // file.
                downloadManager?.remove(downloadId)
                // Resetting the ID makes the poller's next query find no row and exit, and makes
                // the receiver ignore any later broadcast.
                downloadId = -1L
                downloadReceiver?.let {
                    try {
                        context.unregisterReceiver(it)
                    } catch (e: Exception) {
                        Log.e("ApkDownloadUtil", "取消注册广播接收器失败", e)
                    }
                }
                // The field is cleared even if unregistering threw, so a later cancel does not try
                // again.
                downloadReceiver = null
                Log.d("ApkDownloadUtil", "下载已取消")
            } catch (e: Exception) {
                // No callback is invoked on cancel; the stored callbacks and the completed flag
                // keep their values until the next startDownload.
                Log.e("ApkDownloadUtil", "取消下载失败", e)
            }
        }
    }
}
