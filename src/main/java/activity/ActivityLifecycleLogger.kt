package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.Logger as ToastUtil2

/**
 * Activity生命周期日志记录器，实现Application.ActivityLifecycleCallbacks接口
 * 用于监听Activity的生命周期变化并记录相关信息，同时管理Activity栈
 */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {

    /**
     * Activity创建时调用
     * 将新创建的Activity添加到栈中，并记录生命周期日志
     * @param activity 创建的Activity实例
     * @param savedInstanceState 保存的状态数据
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 将创建的Activity添加到栈中
        ActivityStack.pushActivity(activity)

        // 记录Activity创建事件
        ToastUtil2.debug("onActivityCreated : ${activity.localClassName}")
    }

    /**
     * Activity销毁时调用
     * 记录生命周期日志并将Activity从栈中移除
     * @param activity 销毁的Activity实例
     */
    override fun onActivityDestroyed(activity: Activity) {
        // 记录Activity销毁事件
        ToastUtil2.debug("onActivityDestroyed : ${activity.localClassName}")

        // 将销毁的Activity从栈中移除
        ActivityStack.removeActivity(activity)
    }

    /**
     * Activity暂停时调用
     * 记录Activity暂停事件的生命周期日志
     * @param activity 暂停的Activity实例
     */
    override fun onActivityPaused(activity: Activity) {
        // 记录Activity暂停事件
        ToastUtil2.debug("onActivityPaused : ${activity.localClassName}")
    }

    /**
     * Activity恢复时调用
     * 记录Activity恢复事件的生命周期日志
     * @param activity 恢复的Activity实例
     */
    override fun onActivityResumed(activity: Activity) {
        // 记录Activity恢复事件
        ToastUtil2.debug("onActivityResumed : ${activity.localClassName}")
    }

    /**
     * Activity保存实例状态时调用
     * 当前方法为空实现，用于满足接口要求
     * @param activity 要保存状态的Activity实例
     * @param outState 用于保存状态的Bundle对象
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Activity开始时调用
     * 记录Activity开始事件的生命周期日志
     * @param activity 开始的Activity实例
     */
    override fun onActivityStarted(activity: Activity) {
        // 记录Activity开始事件
        ToastUtil2.debug("onActivityStarted : ${activity.localClassName}")
    }

    /**
     * Activity停止时调用
     * 记录Activity停止事件的生命周期日志
     * @param activity 停止的Activity实例
     */
    override fun onActivityStopped(activity: Activity) {
        // 记录Activity停止事件
        ToastUtil2.debug("onActivityStopped : ${activity.localClassName}")
    }
}
