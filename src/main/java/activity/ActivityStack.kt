/*
 * Keeps a process-wide LinkedList of activities in creation order, newest at the tail;
 * ActivityLifecycleLogger pushes each activity when it is created and removes it when it is
 * destroyed.
 */
package activity

import android.app.Activity
import java.util.LinkedList

/**
 * Activity管理栈，用于管理所有创建的Activity
 * 提供将Activity推入栈、从栈中移除Activity以及获取所有Activity的功能
 * 维护一个双端队列来存储Activity实例，按创建顺序排列，最新的Activity始终在栈顶
 */
object ActivityStack {
    // 使用LinkedList存储所有Activity
    val activities = LinkedList<Activity>()

    /**
     * 将Activity添加到管理栈中
     * 如果栈中已包含该Activity且不在栈顶，则将其移动到栈顶
     * 这样可以确保栈顶永远是最新启动的Activity
     * @param activity 要添加到栈中的Activity实例
     */
    fun pushActivity(activity: Activity) {
        if (activities.contains(activity)) {
            // 如果已经存在且不在栈顶，移到栈顶
            if (activities.last != activity) {
                // Pushing an activity that is already listed moves it to the tail rather than
                // adding it again, so this method never makes a second entry for the same
                // instance.
                activities.remove(activity)
                activities.addLast(activity) // 添加到栈顶
            }
        } else {
            activities.addLast(activity) // 添加到栈顶
        }
    }

    /**
     * 从管理栈中移除指定的Activity
     * @param activity 要移除的Activity实例
     */
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
